// Stand-in for the Bugly crash-report and upgrade library: only logs.
package com.bugly;

import android.util.Log;

public class buglywrapper {
    /**
     * Only logs, unlike Bugly.
     */
    public void startCatching(String appId) { Log.i("B4A", "bugly: startCatching " + appId); }

    public void checkUpgrade(boolean manual, boolean silent) { Log.i("B4A", "bugly: checkUpgrade " + manual + " " + silent); }
}
