/*
 * Robolectric tests of what the starter service does at boot. They check that it fills the
 * process-wide store the home tab reads, and that a logged-in boot also loads the user's
 * favourites, messages and profile. They also raise push and location events on the starter's
 * objects and check the resulting toasts, notification, alias and last position, and they check
 * that the home tab still opens when the stub server is stopped. All lookups go through g_store
 * with the starter's processBA.
 */
package com.sellelia.sunstu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.zaiten.amaplocation.AMapLocationWrapper;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BootTest {
    /**
     * Reads a key from the shared store through the starter's process BA.
     */
    static Object get(String key) throws Exception {
        return g_store._get(starter.processBA, key);
    }

    @Test
    public void starterFillsTheStoreBeforeTheHomeTab() throws Exception {
        new Phone().launch();
        assertEquals(0, starter._nlast);
        // The stub data supplies three banner entries.
        assertEquals(3, ((List<?>) get("shouyebanner")).size());
        for (String k : new String[] {"syjp", "jrtj", "cnxh", "area", "zwlx"})
            assertFalse(k, ((List<?>) get(k)).isEmpty());
        assertTrue(get("area").toString().contains("5cff5cc421a94ca0afab8ed372a04bc1"));
        assertTrue(get("conf") instanceof Map);
        // With nobody logged in, favourites are never fetched.
        assertNull(get("favjzlist"));
    }

    @Test
    public void loggedInBootAlsoFetchesTheUsersData() throws Exception {
        Phone p = new Phone().launch().login("13800000001", "123456");
        // Starting again while logged in runs the boot path that also loads the user's data.
        p.start();
        assertTrue(p.top() instanceof actmain);
        assertEquals(0, starter._nlast);
        assertEquals(2, ((List<?>) get("favjzlist")).size());
        assertFalse(((List<?>) get("mysysmsg")).isEmpty());
        assertNotNull(get("mysysmsgunread"));
        assertEquals("李明", ((Map<?, ?>) get("userinfo")).get("username"));
    }

    @Test
    public void pushAndLocationEventsReachTheStarter() throws Exception {
        Phone p = new Phone().launch().login("13800000001", "123456");
        // The starter logs this line when the push service connects.
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("jpushconnected:true")));
        // Clearing the alias first shows that raising connect sets it again.
        starter._jpush.setAliasAndTags(null);
        starter._jpush.raise("connect", true);
        p.settle();
        assertEquals("u_stu", com.jpush.b4ajpush.getAlias());
        starter._jpush.raise("notify", "新职位", "促销员");
        p.settle();
        assertEquals("新职位\n促销员", ShadowToast.getTextOfLatestToast());
        // The notification with id 1 must carry the title and text of the push and open actmain.
        android.app.Notification n = shadowOf((android.app.NotificationManager) p.top().getSystemService("notification")).getNotification(1);
        assertEquals("新职位 促销员 " + actmain.class.getName(), n.extras.get("android.title") + " " + n.extras.get("android.text") + " "
                + shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        starter._jpush.raise("msg", "通知", "明天见");
        p.settle();
        assertEquals("pushmsg:通知明天见", ShadowToast.getTextOfLatestToast());
        // Leaving the main screen first lets the test check that onclick brings actmain back to
        // the top.
        p.tap((android.view.View) actmain.mostCurrent._shezhi.getObject());
        starter._jpush.raise("onclick");
        assertTrue(p.settle().top() instanceof actmain);
        AMapLocationWrapper fix = new AMapLocationWrapper();
        // The fix is passed straight through, so _lastpos must be the very same object.
        starter._amapc.fixForTest(fix);
        p.settle();
        assertSame(fix, starter._lastpos);
    }

    @Test
    public void homeTabOpensAlsoWhenTheServerIsDown() throws Exception {
        // Stopping the new stub server makes every request fail during boot.
        Phone.newServer().stop();
        Phone p = new Phone().start();
        assertTrue(p.top() instanceof actmain);
        assertEquals(0, starter._nlast);
    }
}
