// Stand-in for the Ping++ payment library: answers every payment unpaid unless a test calls answerSuccessForTest.
package com.zaiteng;

import anywheresoftware.b4a.BA;

public class pingxxwrap {
    static boolean nextSuccess;
    static String lastCharge;
    BA ba;
    String event;

    public void init(BA ba, String event, boolean debug) { this.ba = ba; this.event = event.toLowerCase(); }

    /**
     * Opens no payment channel, unlike Ping++.
     */
    public void createPayment(String charge) {
        lastCharge = charge;
        final boolean ok = nextSuccess;
        nextSuccess = false;
        BA.handler.post(new Runnable() { public void run() {
            if (ok) ba.raiseEvent(pingxxwrap.this, event + "_paymentresult", "success", "0", "");
            else ba.raiseEvent(pingxxwrap.this, event + "_paymentresult", "fail", "-1", "unpaid");
        } });
    }

    /** Test hook: the next createPayment answers "success" (one shot). */
    public static void answerSuccessForTest() { nextSuccess = true; }

    /** Test hook: the charge JSON last handed to createPayment. */
    public static String lastCharge() { return lastCharge; }
}
