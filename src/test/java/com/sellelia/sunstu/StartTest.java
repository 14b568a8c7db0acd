/*
 * Drives the app through a Phone on a fresh stub server and checks three things: the home tab
 * shows the sample data of the saved city, the bottom bar switches the tab pager, and the back key
 * must be pressed twice close together to finish the main activity.
 */
package com.sellelia.sunstu;

import static org.junit.Assert.*;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheHomeTabOfTheSavedCity() throws Exception {
        Phone p = new Phone().launch();
        assertTrue(p.top() instanceof actmain);
        assertEquals(3, actmain.mostCurrent._mp1vplunbopages.getCount());
        String s = p.screen();
        for (String w : new String[] {"精品推荐", "今日推荐", "猜你喜欢", "乌鲁木齐", "日结传单派发", "商场周末促销员"})
            assertTrue(w, s.contains(w));
        // The message marks this as a job of another city, so its absence shows that the home list
        // is filtered by the saved city.
        assertFalse("a job of 昌吉", s.contains("超市理货员"));
    }

    @Test
    public void bottomBarSwitchesToMineAndBack() throws Exception {
        Phone p = new Phone().launch();
        ViewPager tabs = (ViewPager) actmain.mostCurrent._tabstrip1.getObject();
        p.tap(actmain.mostCurrent._pbotwode.getObject());
        assertEquals(1, tabs.getCurrentItem());
        assertTrue(actmain.mostCurrent._punlogin.getObject().isShown());
        assertEquals("登录", actmain.mostCurrent._lbllogin.getText());
        p.tap(actmain.mostCurrent._pbotshouye.getObject());
        assertEquals(0, tabs.getCurrentItem());
    }

    @Test
    public void backKeyTwiceWithinThreeSecondsCloses() throws Exception {
        Phone p = new Phone().launch();
        p.back();
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(p.top().isFinishing());
        // Four seconds of idle time pass the three-second window, so the next press counts as a
        // first press again and shows the toast once more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Clearing the toasts makes the next assertion see a toast shown by that press, not the
        // one left from the first.
        ShadowToast.reset();
        p.back();
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        actmain a = (actmain) p.top();
        // The activity is kept in a before this press because settle pops a finishing activity off
        // the stack, and top() would then have nothing to return.
        p.back();
        assertTrue(a.isFinishing());
    }
}
