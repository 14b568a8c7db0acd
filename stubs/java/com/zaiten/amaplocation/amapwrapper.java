// Stand-in for the AMap location client: reports no fix.
package com.zaiten.amaplocation;

import anywheresoftware.b4a.BA;

public class amapwrapper {
    public void Init(BA ba, String event) { }

    public void StartLocation() { }

    public void StopLocation() { }
}
