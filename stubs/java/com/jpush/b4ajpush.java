// Stand-in for the JPush push library: delivers no push.
package com.jpush;

import anywheresoftware.b4a.BA;

public class b4ajpush {
    static String alias;

    public void InitSdk(BA ba, String event, boolean debug) { }

    public void setAliasAndTags(String a) { alias = a; }

    public String GetLibVer() { return "stub"; }

    /** Test hook: the alias last set. */
    public static String getAlias() { return alias; }
}
