// Stand-in for the JPush push library: InitSdk reports a registration and a connection; a push arrives only when a test delivers one.
package com.jpush;

import anywheresoftware.b4a.BA;

public class b4ajpush {
    static String alias;
    BA ba;
    String event;

    public void InitSdk(BA ba, String event, boolean debug) {
        this.ba = ba; this.event = event.toLowerCase();
        raise("initok", java.util.UUID.randomUUID().toString());
        raise("connect", true);
    }

    public void setAliasAndTags(String a) { alias = a; }

    /**
     * Fixed value, unlike JPush, which returns its version.
     */
    public String GetLibVer() { return "stub"; }

    /** Test hook: the alias last set. */
    public static String getAlias() { return alias; }

    /** Raises ev into the module that set it up: "initok" and "connect" from InitSdk; a push ("msg", "notify", "onclick") only from a test's own call. */
    public void raise(String ev, Object... params) { ba.raiseEventFromDifferentThread(this, null, 0, event + "_" + ev, false, params); }
}
