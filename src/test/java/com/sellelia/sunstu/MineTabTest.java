/*
 * Robolectric tests walk the entries of the "mine" tab for a logged-out user, a student account,
 * an employer account and a third account without a bound Alipay account. Each entry is tapped
 * through the Phone harness, and opens checks which activity comes to the top before going back to
 * actmain, so every check starts from the same screen. The points page test also pages the points
 * list, refreshes it, and drives the withdraw form's validation against the stub's points table.
 */
package com.sellelia.sunstu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    Phone p;

    static String toast() { return ShadowToast.getTextOfLatestToast(); }
    /**
     * Unwraps the ViewWrapper to the Android view the harness can tap.
     */
    void tap(ViewWrapper<?> w) throws Exception { p.tap((View) w.getObject()); }
    /** Taps the entry and checks which screen opens (or that none does: null). */
    void opens(ViewWrapper<?> w, Class<? extends Activity> c) throws Exception {
        tap(w);
        if (c == null) { assertTrue(p.top() instanceof actmain); return; }
        assertEquals(c, p.top().getClass());
        p.back();
    }

    @Test
    public void loggedOutEntriesAskForLoginOthersOpen() throws Exception {
        p = new Phone().launch();
        actmain m = actmain.mostCurrent;
        tap(m._pbotwode);
        assertTrue(m._punlogin.getVisible());
        for (ViewWrapper<?> w : new ViewWrapper<?>[] {m._pjianli, m._pjianzhi, m._pfabu, m._pjifen, m._tixian, m._shoucang, m._pinjia, m._wodeluqu, m._wodezixun, m._lblpublish}) {
            // Resetting before each entry makes the toast assertion see only the toast from this
            // entry.
            ShadowToast.reset();
            opens(w, actlogin.class);
            assertEquals("请先登录", toast());
        }
        opens(m._ivheader, null);
        tap(m._guanyu);
        assertTrue(p.screen().contains("版本 1.0"));
        p.back();
        tap(m._bangzhu);
        assertTrue(p.screen().contains("帮助信息\n如何报名兼职\n"));
        // The task re-posts itself until a showing AlertDialog that is not a progress dialog
        // exists, then presses OK, so it answers the dialog opened by the row tap below whenever
        // that dialog appears.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
                if (d == null || !d.isShowing() || d instanceof android.app.ProgressDialog) new android.os.Handler(android.os.Looper.getMainLooper()).post(this);
                else d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            }
        });
        p.tapRow(acthelpartlist.mostCurrent._clv, 2);
        assertTrue(String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains("提现到支付宝"));
    }

    @Test
    public void studentEntries() throws Exception {
        p = new Phone().launch().login("13800000001", "123456");
        actmain m = actmain.mostCurrent;
        opens(m._ivheader, actmyjianli.class);
        opens(m._pjianli, actmyjianli.class);
        opens(m._pjianzhi, actmyzhiweilist.class);
        opens(m._pjifen, actmypoints.class);
        opens(m._tixian, acttixian.class);
        opens(m._shoucang, actmyfavoreite.class);
        opens(m._pinjia, actratemgr.class);
        // A student can neither publish jobs nor view applicants; both entries only toast and stay
        // on actmain.
        opens(m._pfabu, null);
        assertEquals("学生不能发布", toast());
        opens(m._wodeluqu, null);
        assertTrue(toast().contains("不具备发起兼职的权限"));

        tap(m._wodezixun);
        String s = p.screen();
        assertTrue(s.contains("我的咨询\n"));
        // Each consultation shows its title and question, then either "未答复" or the answer;
        // complaints are listed on their own screen.
        assertTrue(s.contains("学生专区报名\n学生专区的职位可以报名几个？\n未答复"));
        assertTrue(s.contains("如何提现\n积分怎样提现到支付宝？\n答复:在我的"));
        assertFalse(s.contains("结算延迟"));
        p.back();
        tap(m._wodetousu);
        s = p.screen();
        assertTrue(s.contains("我的投诉\n") && s.contains("结算延迟") && !s.contains("如何提现"));
        p.back();
        tap(m._pbotshouye);
        // On the home tab this label opens the message list, which must show only this user's
        // messages.
        tap(m._lblpublish);
        s = p.screen();
        assertTrue(p.top() instanceof actmessages);
        assertTrue(s.contains("系统消息\n您报名的职位《图书馆整理》") && s.contains("欢迎使用"));
        assertFalse(s.contains("奶茶店"));
    }

    @Test
    public void employerEntriesAndNoAlipay() throws Exception {
        p = new Phone().launch().login("13900000002", "123456");
        opens(actmain.mostCurrent._pfabu, actmypublish.class);
        opens(actmain.mostCurrent._wodeluqu, actrecjianli.class);
        // Logging in again switches accounts; this account has no Alipay binding, so withdraw
        // toasts and opens the resume screen instead.
        p.login("13700000003", "123456");
        tap(actmain.mostCurrent._tixian);
        assertEquals("请先绑定支付宝", toast());
        assertTrue(p.top() instanceof actmyjianli);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void pointsPageAndWithdraw() throws Exception {
        p = new Phone().launch().login("13800000001", "123456");
        List<Map<String, Object>> pts = (List<Map<String, Object>>) Phone.server.data().get("points");
        // Eight extra records for this user; the first page then shows 10 rows and the second 2,
        // so the user already had 4 records.
        for (int i = 10; i < 18; i++) pts.add(new java.util.HashMap<>(Map.of("userId", "u_stu", "reason", "签到" + i, "growth", "+1", "opAtStr", "2025-01-" + i)));
        tap(actmain.mostCurrent._pjifen);
        actmypoints a = actmypoints.mostCurrent;
        assertEquals("可用积分: 200", a._lbljine.getText());
        assertEquals(70, a._pbexp.getProgress());
        assertEquals(10, a._clv._panels.getSize());
        assertTrue(p.screen().contains("签到17\n+1\n2025-01-17"));
        p.tap(p.view("下一页"));
        assertEquals(2, a._clv._panels.getSize());
        assertTrue(p.screen().contains("注册奖励"));
        // Paging past the last page only toasts and keeps the current 2 rows.
        p.tap(p.view("下一页"));
        assertEquals("没有更多了", toast());
        assertEquals(2, a._clv._panels.getSize());
        p.tap(p.view("上一页"));
        assertEquals(10, a._clv._panels.getSize());
        // The record is changed in the stub and the refresh handler is called directly; it must
        // reload the list and clear the refreshing flag.
        pts.get(3).put("reason", "新积分");
        actmypoints._ahstr_refresh();
        assertTrue(p.settle().screen().contains("新积分"));
        assertFalse(a._ahstr.getRefreshing());

        p.tap(p.view("提现"));
        acttixian t = acttixian.mostCurrent;
        assertEquals("支付宝账号: 13800000001\n可提现积分: 200", t._lblinfo.getText());
        // Empty text, 0, more than the 200 points available, a decimal and a non-number are all
        // refused with the same toast, and the form stays open.
        for (String bad : new String[] {"", "0", "201", "1.5", "abc"}) {
            ShadowToast.reset();
            t._edtamount.setText(bad);
            p.tap(p.view("提交"));
            assertEquals("请输入1到200之间的整数", toast());
        }
        assertTrue(p.top() instanceof acttixian);
        // A valid amount returns to the same points page with 200 − 50 = 150 left and a "-50"
        // withdrawal row.
        t._edtamount.setText("50");
        p.tap(p.view("提交"));
        assertSame(a, p.top());
        assertEquals("可用积分: 150", a._lbljine.getText());
        assertTrue(p.screen().contains("提现\n-50"));
    }
}
