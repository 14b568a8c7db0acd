/*
 * Robolectric tests cover a job's detail screen as the Phone harness logs in different accounts
 * against the StubServer: the apply button's states and refusals, favouriting, the map and company
 * pages, rating employers from "my jobs", and the student-aid form. Tests change the stub's tables
 * in place through rec and add, often after a screen has loaded, so the app's displayed state and
 * the server's answer disagree on purpose. Posted form values are checked through posts, and modal
 * confirmations are answered from a background thread by answerNextDialog.
 */
package com.sellelia.sunstu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    Phone p;

    @SuppressWarnings("unchecked")
    static Map<String, Object> rec(String table, String id) {
        // Returns the first record of the table whose "id" equals id, or null when none does; the
        // map is the one held in the table list, so put changes the stub's data.
        for (Object o : (List<?>) Phone.server.data().get(table)) if (id.equals(((Map<?, ?>) o).get("id"))) return (Map<String, Object>) o;
        return null;
    }

    @SuppressWarnings("unchecked")
    static void add(String table, Object... kv) {
        // kv alternates keys and values; an odd length throws ArrayIndexOutOfBoundsException, and
        // LinkedHashMap keeps the fields in the order given.
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        ((List<Object>) Phone.server.data().get(table)).add(m);
    }

    /** The row of the list whose value is the job with this id, or this string. */
    static ViewGroup row(clscustomlistview clv, String key) {
        // A row matches when its item is a map whose "id" equals key, or when the item itself
        // equals key, as with non-job rows like "address" and "company".
        for (int i = 0; i < clv._items.getSize(); i++) {
            Object v = clv._items.Get(i);
            if (key.equals(v instanceof Map ? ((Map<?, ?>) v).get("id") : v)) return (ViewGroup) clv._panels.Get(i);
        }
        throw new AssertionError("no row " + key);
    }

    /**
     * p.tap returns the Phone, so calls can be chained.
     */
    Phone open(clscustomlistview clv, String key) throws Exception { return p.tap(row(clv, key)); }

    static clscustomlistview home() { return actmain.mostCurrent._clv1; }

    static actjianzhidetail detail() { return actjianzhidetail.mostCurrent; }

    static List<StubServer.Req> posts(String path) {
        List<StubServer.Req> l = new ArrayList<>();
        for (StubServer.Req r : Phone.server.received) if (r.method.equals("POST") && r.path.equals(path)) l.add(r);
        return l;
    }

    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    static void has(String s, String... parts) { for (String x : parts) assertTrue(x + " in " + s, s.contains(x)); }

    /** Answers the next modal dialog with OK once it shows (its loop runs what is posted to the main looper). */
    static void answerNextDialog() {
        // The dialog that is already latest is remembered, so only a newer one is answered.
        Dialog before = ShadowDialog.getLatestDialog();
        // Polls up to 500 times at 10 ms, about 5 seconds, skipping progress dialogs and ones not
        // yet showing; the click is posted to the main looper because the modal dialog's loop is
        // what runs posted tasks while the tap is blocked.
        Thread t = new Thread(() -> {
            for (int i = 0; i < 500; i++) {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != before && d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) {
                    // -1 is the value of AlertDialog.BUTTON_POSITIVE.
                    new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) d).getButton(-1).performClick());
                    return;
                }
                try { Thread.sleep(10); } catch (InterruptedException e) { return; }
            }
        });
        // As a daemon thread a poller that never finds its dialog does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    @Test
    public void detailShowsTheJobAndEachApplyState() throws Exception {
        p = new Phone().launch().login("13800000001", "123456");
        open(home(), "j1");
        has(p.screen(), "商场周末促销员", "120元/天", "招聘人数:5人", "结算方式:任意", "工作时间: 2024-01-06 - 2030-12-31",
                "工作地点: 天山区 大巴扎商场一楼", "薪资福利: 任意 120元", "职位描述: 周末在商场门口推广饮品", "公司信息: 天山人力服务有限公司",
                "已报名用户: 王芳", "精品推荐", "日结传单派发", "\uf006收藏");
        assertEquals("报名参加", detail()._lblbaoming.getText());
        p.tap(detail()._lblbaoming.getObject());
        // This account may only join jobs in the student zone, so applying to j1 is refused with a
        // toast.
        assertEquals("您的账户只能参与学生专区的职位", toast());
        open(detail()._clscustomlistview1, "j6");
        has(p.screen(), "图书馆整理", "30积分/天");
        assertEquals("已结束", detail()._lblbaoming.getText());
        assertFalse(detail()._lblbaoming.getEnabled());
        // An application in state 1 for j4 turns the button into "报名已结束", and tapping it only
        // repeats that text as a toast.
        add("applications", "id", "a9", "jobId", "j4", "employeeId", "u_per", "employerId", "u_com", "state", 1L);
        open(detail()._clscustomlistview1, "j4");
        assertEquals("报名已结束", detail()._lblbaoming.getText());
        p.tap(detail()._lblbaoming.getObject());
        assertEquals("报名已结束", toast());
        p.back();
        open(home(), "j5");
        has(p.screen(), "校园代理", "50积分/天", "薪资福利: 周结 50积分");
        assertEquals("已报名", detail()._lblbaoming.getText());
        // None of these state checks may post an application.
        assertTrue(posts("private/jobApplications").isEmpty());
    }

    @Test
    public void applyNeedsLoginKeepsTheZoneRulesAndIsRefusedTwice() throws Exception {
        p = new Phone().launch();
        open(home(), "j3");
        p.tap(detail()._lblbaoming.getObject());
        assertEquals("请先登录", toast());
        assertTrue(p.top() instanceof actlogin);
        // Two backs leave the login screen and then the detail screen, after which the second
        // account logs in.
        p.back().back().login("13700000003", "123456");
        open(home(), "j5");
        p.tap(detail()._lblbaoming.getObject());
        assertEquals("您的账户不能参加学生专区的职位", toast());
        p.back();
        open(home(), "j3");
        // Armed before the tap, because applying opens a confirmation that blocks until it is
        // answered; after OK the app returns to actmain.
        answerNextDialog();
        p.tap(detail()._lblbaoming.getObject());
        assertEquals("j3", posts("private/jobApplications").get(0).p.get("jobId"));
        assertTrue(p.top() instanceof actmain);
        open(home(), "j3");
        assertEquals("已报名", detail()._lblbaoming.getText());
        p.back();
        open(home(), "j4");
        // The application is added after the detail has loaded, so the button still offers to
        // apply and it is the server that refuses; the app then stays on the detail screen.
        add("applications", "id", "a9", "jobId", "j4", "employeeId", "u_per", "employerId", "u_com", "state", 0L);
        p.tap(detail()._lblbaoming.getObject());
        assertEquals("操作失败:您已报名该职位", toast());
        assertTrue(p.top() instanceof actjianzhidetail);
    }

    @Test
    public void favouriteUnfavouriteAndTheFavouritesList() throws Exception {
        p = new Phone().launch().login("13800000001", "123456");
        open(home(), "j1");
        // Each tap toggles the favourite: the first posts to jobCollections and the second to
        // jobCollections/cancel, both with the job id.
        p.tap(detail()._lblfav.getObject());
        has(detail()._lblfav.getText(), "已收藏");
        assertEquals("j1", posts("private/jobCollections").get(0).p.get("jobId"));
        p.tap(detail()._lblfav.getObject());
        assertFalse(detail()._lblfav.getText().contains("已收藏"));
        assertEquals("j1", posts("private/jobCollections/cancel").get(0).p.get("jobId"));
        // After cancelling, the favourites list must hold the other favourites but not j1.
        p.back().tap(actmain.mostCurrent._pbotwode.getObject()).tap(actmain.mostCurrent._shoucang.getObject());
        has(p.screen(), "我的收藏", "小学数学家教", "校园代理");
        assertFalse(p.screen().contains("商场周末促销员"));
        open(actmyfavoreite.mostCurrent._clv, "j4");
        has(p.screen(), "小学数学家教", "已收藏");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void addressOpensTheMapAndCompanyShowsItsProfileAndRatings() throws Exception {
        p = new Phone().launch().login("13800000001", "123456");
        open(home(), "j1");
        // The address row opens the web view on a map marker built from the job's coordinates and
        // title.
        row(detail()._clscustomlistview1, "address").performClick();
        assertTrue(p.settle().top() instanceof actwebview);
        has(shadowOf((android.webkit.WebView) actwebview.mostCurrent._webview1.getObject()).getLastLoadedUrl(), "https://uri.amap.com/marker?position=87.6305,43.7793&name=商场周末促销员");
        p.back();
        open(detail()._clscustomlistview1, "company");
        has(p.screen(), "天山人力服务有限公司", "成立时间:2015-06-18", "注册资金:500万元", "注册地址:乌鲁木齐市天山区解放北路88号",
                "本地灵活用工服务机构", "公司评价", "工作安排合理，结算及时。", "图书馆整理", "现场管理有序，餐补到位。", "展会礼仪");
        p.back().tap(detail()._lblfav.getObject());
        assertEquals("j1", posts("private/jobCollections").get(0).p.get("jobId"));
        p.back();
        // Pointing opBy at a missing company makes the company page fail with an alert; pressing
        // OK must leave the user on the job detail.
        rec("jobs", "j2").put("opBy", "nobody");
        open(home(), "j2");
        open(detail()._clscustomlistview1, "company");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("公司不存在", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(-1).performClick();
        assertTrue(p.settle().top() instanceof actjianzhidetail);
    }

    @Test
    public void myJobsRateTheEmployerOnceTheJobHasEnded() throws Exception {
        p = new Phone().launch().login("13700000003", "123456");
        // Moving j1's end date into the past makes it ended, so its rate control appears.
        rec("jobs", "j1").put("endDate", "2024-01-31");
        p.tap(actmain.mostCurrent._pjianzhi.getObject());
        has(p.screen(), "我的兼职", "商场周末促销员", "展会礼仪", "日结传单派发");
        clscustomlistview clv = actmyzhiweilist.mostCurrent._clv;
        // Child 5 of a row's first child is the rate control: "已评价" for an already rated job and
        // GONE for one that cannot be rated yet.
        TextView rated = (TextView) ((ViewGroup) row(clv, "j7").getChildAt(0)).getChildAt(5);
        assertEquals("已评价", rated.getText().toString());
        assertEquals(View.GONE, ((ViewGroup) row(clv, "j2").getChildAt(0)).getChildAt(5).getVisibility());
        p.tap(((ViewGroup) row(clv, "j1").getChildAt(0)).getChildAt(5));
        assertEquals("商场周末促销员", actsendrate.mostCurrent._lbljob.getText());
        // An empty comment is refused before anything is sent.
        p.tap(actsendrate.mostCurrent._btnsubmit.getObject());
        assertEquals("请填写评价内容", toast());
        actsendrate.mostCurrent._edtcontent.setText("安排合理");
        p.tap(actsendrate.mostCurrent._btnsubmit.getObject());
        Map<String, String> sent = posts("private/EmployeeRatings").get(0).p;
        // The rating goes out with application a3, which belongs to j1, and a rating of 5 that the
        // test never set.
        assertEquals(Arrays.asList("a3", "5", "安排合理"), Arrays.asList(sent.get("applicationId"), sent.get("rating"), sent.get("comment")));
        assertEquals("评价成功", toast());
        assertTrue(p.top() instanceof actmyzhiweilist);
        clv = actmyzhiweilist.mostCurrent._clv;
        assertEquals("已评价", ((TextView) ((ViewGroup) row(clv, "j1").getChildAt(0)).getChildAt(5)).getText().toString());
        open(clv, "j7");
        has(p.screen(), "展会礼仪", "已结束");
    }

    @Test
    public void ratingsShowBothWays() throws Exception {
        p = new Phone().launch().login("13800000001", "123456");
        p.tap(actmain.mostCurrent._pbotwode.getObject()).tap(actmain.mostCurrent._pinjia.getObject());
        has(p.screen(), "我的评价", "工作安排合理，结算及时。", "认真负责，准时到岗。", "天山人力服务有限公司", "李明");
    }

    @Test
    public void studentAidAsksForTheFormThenShowsTheState() throws Exception {
        p = new Phone().launch().login("13800000001", "123456");
        // Called directly instead of through a view; with no aid record yet it opens the form with
        // the logged-in mobile filled in, and both name and mobile are required.
        actmain._reqzxjinfo();
        assertTrue(p.settle().top() instanceof actreqstuarea);
        assertEquals("13800000001", actreqstuarea.mostCurrent._edtmobile.getText());
        p.tap(actreqstuarea.mostCurrent._btnsubmit.getObject());
        assertEquals("请填写姓名和手机号", toast());
        actreqstuarea.mostCurrent._edtrealname.setText("李明");
        p.tap(actreqstuarea.mostCurrent._btnsubmit.getObject());
        assertEquals("李明", posts("private/users/stuinfo").get(0).p.get("realName"));
        assertTrue(p.top() instanceof actmain);
        // Once submitted, the record in the stub is pending, so the next call only toasts; setting
        // its state to 2 changes the toast to the approved message.
        actmain._reqzxjinfo();
        p.settle();
        assertEquals("您提交的信息正在审核中,请耐心等待", toast());
        ((Map<String, Object>) ((List<?>) Phone.server.data().get("stuinfos")).get(0)).put("state", 2L);
        actmain._reqzxjinfo();
        p.settle();
        assertEquals("您的助学金申请已经通过,请等待工作人员联系您", toast());
    }
}
