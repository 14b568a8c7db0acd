// Stand-in for the AMap location client: reports no fix unless a test calls simulateFix.
package com.zaiten.amaplocation;

import anywheresoftware.b4a.BA;

public class amapwrapper {
    static amapwrapper last;
    BA ba;
    String event;
    boolean running;

    public void Init(BA ba, String event) { this.ba = ba; this.event = event.toLowerCase(); last = this; }

    public void StartLocation() { running = true; }

    public void StopLocation() { running = false; }

    /** Test hook: delivers loc as a fix to the last initialized client if it is locating; false if none is. */
    public static boolean simulateFix(final AMapLocationWrapper loc) {
        final amapwrapper w = last;
        if (w == null || !w.running) return false;
        BA.handler.post(new Runnable() { public void run() { w.ba.raiseEvent(w, w.event + "_onlocationchanged", loc); } });
        return true;
    }
}
