// Stand-in for the JPush push library: delivers no push unless a test calls deliver.
package com.jpush;

import anywheresoftware.b4a.BA;

public class b4ajpush {
    static b4ajpush last;
    static String alias;
    BA ba;
    String event;

    public void InitSdk(BA ba, String event, boolean debug) { this.ba = ba; this.event = event.toLowerCase(); last = this; }

    public void setAliasAndTags(String a) { alias = a; }

    public String GetLibVer() { return "stub"; }

    /** Test hook: the alias last set. */
    public static String getAlias() { return alias; }

    /** Test hook: delivers a notification push (title, content); false if the SDK was not initialized. */
    public static boolean deliver(final String title, final String content) {
        final b4ajpush j = last;
        if (j == null) return false;
        BA.handler.post(new Runnable() { public void run() { j.ba.raiseEvent(j, j.event + "_notify", title, content); } });
        return true;
    }
}
