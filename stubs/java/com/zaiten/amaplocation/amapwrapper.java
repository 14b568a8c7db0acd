// Stand-in for the AMap location client: there is no fix here unless a test hands one while location is started.
package com.zaiten.amaplocation;

import anywheresoftware.b4a.BA;

public class amapwrapper {
    BA ba;
    String event;
    boolean started;

    public void Init(BA ba, String event) { this.ba = ba; this.event = event.toLowerCase(); }

    public void StartLocation() { started = true; }

    public void StopLocation() { started = false; }

    /** Test hook: the phone gets this fix, raised as onlocationchanged while location is started. */
    public void fixForTest(final AMapLocationWrapper loc) {
        if (started) BA.handler.post(new Runnable() { public void run() { ba.raiseEvent(amapwrapper.this, event + "_onlocationchanged", loc); } });
    }
}
