/*
 * Launches the app on a fresh stub server and checks that the main layout's views are bound to
 * actmain's fields and placed by its designer script: the tab strip at 0.9 of the content height,
 * the bottom bar one density unit below it, and the list's scroll view inside its container panel.
 */
package com.sellelia.sunstu;

import static org.junit.Assert.*;

import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    @Test
    public void layoutsBindTheirViewsAndRunTheirDesignerScripts() throws Exception {
        new Phone().launch();
        actmain a = actmain.mostCurrent;
        View root = a.getWindow().getDecorView().findViewById(android.R.id.content);
        View tabs = a._tabstrip1.getObject(), pbot = a._pbot.getObject();
        // The cast truncates toward zero, so with a content height of 1001 pixels the expected
        // height is 900, not 901.
        assertEquals((int) (0.9 * root.getHeight()), tabs.getHeight());
        assertEquals(tabs.getBottom() + (int) Common.Density, pbot.getTop());
        assertEquals(pbot.getHeight(), a._pbotshouye.getHeight());
        assertSame(a._clv1._sv.getObject().getParent(), a._cvstr.getObject());
    }
}
