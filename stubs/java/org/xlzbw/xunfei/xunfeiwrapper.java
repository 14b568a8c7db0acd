// Stand-in for the iFlytek speech recogniser: there is none here, so start raises onxferror unless a test hands a result.
package org.xlzbw.xunfei;

import anywheresoftware.b4a.BA;

public class xunfeiwrapper {
    static String handed;
    static int initFailure;
    BA ba;
    String event;

    public void init(BA ba, String event, String appId) {
        this.ba = ba; this.event = event.toLowerCase();
        final int code = initFailure;
        initFailure = 0;
        if (code != 0) BA.handler.post(new Runnable() { public void run() { xunfeiwrapper.this.ba.raiseEvent(xunfeiwrapper.this, xunfeiwrapper.this.event + "_xfiniterror", code); } });
    }

    /**
     * Records nothing, unlike iFlytek; only a handed result answers.
     */
    public void start(BA callerBa) {
        final String json = handed;
        handed = null;
        BA.handler.post(new Runnable() { public void run() {
            if (json == null) ba.raiseEvent(xunfeiwrapper.this, event + "_onxferror", 20001, "no recogniser");
            else ba.raiseEvent(xunfeiwrapper.this, event + "_onxfresult", json);
        } });
    }

    /** Test hook: the next start answers with this result JSON (one shot). */
    public static void handResultForTest(String json) { handed = json; }

    /** Test hook: the next init fails with this code (one shot). */
    public static void failInitForTest(int code) { initFailure = code; }
}
