// Stand-in for the AMap location client: there is no fix here unless a test hands one while location is started.
package com.zaiten.amaplocation;

import anywheresoftware.b4a.BA;

public class amapwrapper {
    BA ba;
    String event;
    boolean started;

    public void Init(BA ba, String event) { this.ba = ba; this.event = event.toLowerCase(); }

    /**
     * Requests no location, unlike AMap.
     */
    public void StartLocation() { started = true; }

    public void StopLocation() { started = false; }

    /** Test hook: the phone gets this fix, raised as onlocationchanged while location is started. */
    public void fixForTest(AMapLocationWrapper loc) {
        if (started) ba.raiseEventFromDifferentThread(this, null, 0, event + "_onlocationchanged", false, new Object[] {loc});
    }
}
