/*
 * Robolectric tests of the employer's side of the app, logged in as the employer account against a
 * stub server. They cover the list of published jobs with per-state labels, edit and pay cells,
 * the publish form's field checks, pickers, location callback and payment, and the handling of
 * received resumes with hire, reject and rate. Helpers read the stub server's records and
 * requests, find list cells by record id, and pre-answer modal dialogs by posting to the main
 * looper before the tap that opens them. pingxxwrap stubs supply the payment outcome.
 */
package com.sellelia.sunstu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.zaiteng.pingxxwrap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer.Req;

@RunWith(RobolectricTestRunner.class)
public class EmployerTest {
    /**
     * Both constants are dialog button ids for getButton.
     */
    static final int OK = AlertDialog.BUTTON_POSITIVE, CANCEL = AlertDialog.BUTTON_NEUTRAL;

    static Phone employer() throws Exception {
        return new Phone().launch().login("13900000002", "123456");
    }

    /** Answers the next `times` modal dialogs: a button, or (item >= 0) a list item. */
    static void answer(int button, int item, int times) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (item >= 0) shadowOf(d).clickOnItem(item);
            else d.getButton(button).performClick();
            if (times > 1) answer(button, item, times - 1);
        });
    }

    static void answer(int button, int item) { answer(button, item, 1); }

    /** Answers with button the modal dialog that shows after the tap's http reply. */
    static void answerShown(int button) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                if (d == null || !d.isShowing() || d instanceof android.app.ProgressDialog) new Handler(Looper.getMainLooper()).post(this);
                else d.getButton(button).performClick();
            }
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> rec(String table, String id) {
        for (Object o : (List<?>) Phone.server.data().get(table)) if (id.equals(((Map<?, ?>) o).get("id"))) return (Map<String, Object>) o;
        return null;
    }

    /**
     * Every request the stub server received on exactly this path, in arrival order.
     */
    static List<Req> sent(String path) {
        return Phone.server.received.stream().filter(r -> r.path.equals(path)).toList();
    }

    /**
     * Finds the row whose item map has this id and returns child i of its panel, failing the test
     * if no row matches.
     */
    static TextView cell(clscustomlistview clv, String id, int i) throws Exception {
        for (int n = 0; n < clv._items.getSize(); n++)
            if (id.equals(((Map<?, ?>) clv._items.Get(n)).get("id"))) return (TextView) clv._getpanel(n).GetView(i).getObject();
        throw new AssertionError("no row " + id);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    @Test
    public void publishedRowsShowStatesEditAndPayOwnJobsOnly() throws Exception {
        Phone p = employer();
        // Sets states so that the list shows each state label.
        rec("jobs", "j1").put("state", 1L);
        rec("jobs", "j2").put("state", 3L);
        p.tap(actmain.mostCurrent._pfabu.getObject());
        clscustomlistview clv = actmypublish.mostCurrent._clv;
        String s = p.screen();
        for (String st : new String[] {"待提交", "待审核", "已发布", "未通过"}) assertTrue(s, s.contains(st));
        // Cell 3 (edit) must be visible for j1 but not for j10, and cell 4 (pay) hidden for j1.
        assertEquals(View.VISIBLE, cell(clv, "j1", 3).getVisibility());
        assertNotEquals(View.VISIBLE, cell(clv, "j10", 3).getVisibility());
        assertNotEquals(View.VISIBLE, cell(clv, "j1", 4).getVisibility());

        // Another user as operator makes the server refuse the charge, so only one charge request
        // is sent and no payment is started for j2.
        rec("jobs", "j2").put("opBy", "u_per");
        answerShown(OK);
        p.tap(cell(clv, "j2", 4));
        assertEquals("无权操作该职位", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, sent("private/jobs/charge/j2").size());
        assertFalse(String.valueOf(pingxxwrap.lastCharge()).contains("\"j2\""));

        // Editing j1 sends an update with its id and returns to the list showing the new title.
        p.tap(cell(clv, "j1", 3));
        actpublish a = (actpublish) p.top();
        assertEquals("商场周末促销员", a._edtjzname.getText());
        a._edtjzname.setText("商场促销员");
        a._edtlxdh.setText("13900000009");
        answerShown(OK);
        p.tap(a._btntijiao.getObject());
        Req r = sent("private/jobs/update").get(0);
        assertEquals("j1", r.p.get("id"));
        assertEquals("商场促销员", rec("jobs", "j1").get("title"));
        assertTrue(p.top() instanceof actmypublish);
        assertTrue(p.screen().contains("商场促销员"));

        // With the payment stub set to succeed, paying j10 sends a charge with order_no j10 and
        // ends on the main screen.
        pingxxwrap.answerSuccessForTest();
        p.tap(cell(actmypublish.mostCurrent._clv, "j10", 4));
        assertEquals(1, sent("private/jobs/charge/j10").size());
        assertTrue(pingxxwrap.lastCharge().contains("\"order_no\":\"j10\""));
        assertEquals("支付成功", toast());
        assertTrue(p.top() instanceof actmain);
    }

    @Test
    public void publishFormChecksEachFieldPicksAndPays() throws Exception {
        Phone p = employer();
        p.tap(actmain.mostCurrent._pfabu.getObject());
        p.tap(find(p.top().getWindow().getDecorView(), "发布"));
        actpublish a = (actpublish) p.top();
        a._edtlxdh.setText("13900000009");
        // Each submit reports only the first empty field, so the loop fills that field and the
        // next submit reports the next one, checking all eight in this order; the phone number is
        // set first, so it is never reported.
        String[] msgs = {"职位名称", "招聘人数", "工作区域", "性别", "工资", "工作内容", "发布区域", "开始结束日期"};
        for (int i = 0; i < msgs.length; i++) {
            p.tap(a._btntijiao.getObject());
            assertEquals(msgs[i] + "不能为空!", toast());
            switch (i) {
                case 0: a._edtjzname.setText("展会派单"); break;
                case 1: a._edtrenshu.setText("2"); break;
                case 2:
                    p.tap(a._lblselectworkarea.getObject());
                    assertTrue(p.top() instanceof actselectcity);
                    // Stands in for the city picker by writing its result to the store before
                    // going back.
                    g_store._put(actselectcity.processBA, "selcity", "天山区");
                    g_store._put(actselectcity.processBA, "selcityid", "a_tsq");
                    p.back();
                    assertEquals("天山区", a._lblselectworkarea.getText());
                    break;
                // List item 1 gives sex 女 in the posted form below.
                case 3: answer(0, 1); p.tap(a._lblselsex.getObject()); break;
                case 4: a._edtprice.setText("20"); break;
                case 5: a._edtworkcontent.setText("派发传单"); break;
                case 6: answer(0, 1); p.tap(a._lblselzhuanqu.getObject()); break;
                case 7: answer(OK, -1, 2); p.tap(a._lblselectdate.getObject()); break;
            }
        }
        // Type item 0 and hours item 3 give typeId t1 and hoursPerDay 4 in the posted form.
        answer(0, 0);
        p.tap(a._lblselzhiweileixing.getObject());
        answer(0, 3);
        p.tap(a._lblhoursperday.getObject());
        a._rbdayly.setChecked(true);
        assertEquals("每小时", a._lblpriceunit.getText());
        p.tap(a._lblsellocation.getObject());
        WebView w = actwebview.mostCurrent._webview1.getObject();
        assertEquals(comm._slocpicker, shadowOf(w).getLastLoadedUrl());
        // latng decodes to "43.8,87.6", which becomes latitude 43.8 and longitude 87.6; true means
        // the page load is handled by the app.
        assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "http://callback/?name=x&latng=43.8%2C87.6&addr=y"));
        p.settle();
        assertSame(a, p.top());
        assertEquals("已选择", a._lblsellocation.getText());

        // Without the success stub, payment fails, yet the form has already been posted to
        // private/jobs/v1.
        p.tap(a._btntijiao.getObject());
        assertTrue(toast(), toast().startsWith("支付失败"));
        assertSame(a, p.top());
        Map<String, String> f = sent("private/jobs/v1").get(0).p;
        // Both dates were accepted at their defaults, so both equal today.
        String today = java.time.LocalDate.now().toString();
        String[][] want = {{"title", "展会派单"}, {"number", "2"}, {"area", "天山区"}, {"areaId", "a_tsq"}, {"sex", "女"}, {"salary", "20"},
                {"requirement", "派发传单"}, {"category", "2"}, {"startDate", today}, {"endDate", today}, {"typeId", "t1"}, {"hoursPerDay", "4"},
                {"payMethod", "1"}, {"timeType", "0"}, {"latitude", "43.8"}, {"longitude", "87.6"}};
        for (String[] kv : want) assertEquals(kv[0], kv[1], f.get(kv[0]));

        // With payment answered as success, the same submit goes on to the list showing the new
        // job.
        pingxxwrap.answerSuccessForTest();
        p.tap(a._btntijiao.getObject());
        assertEquals("支付成功", toast());
        assertTrue(p.top() instanceof actmypublish);
        assertTrue(p.screen().contains("展会派单"));
    }

    @Test
    public void receivedResumesHireRejectAndRate() throws Exception {
        Phone p = employer();
        // State 0 makes a3 open to rejection, and the name change must show in the list.
        rec("applications", "a3").put("state", 0L);
        rec("users", "u_stu").put("username", "李明明");
        p.tap(actmain.mostCurrent._wodeluqu.getObject());
        clscustomlistview clv = actrecjianli.mostCurrent._clv;
        assertTrue(cell(clv, "a2", 1).getText().toString().startsWith("李明明 应聘"));
        assertEquals("已拒绝", cell(clv, "a5", 4).getText().toString());
        assertEquals("已评价", cell(clv, "a1", 4).getText().toString());
        assertEquals("拒绝", cell(clv, "a2", 5).getText().toString());

        // Cancelling the hire confirmation sends nothing; accepting sends the request and shows a
        // toast.
        answer(CANCEL, -1);
        p.tap(cell(clv, "a2", 4));
        assertTrue(sent("private/jobApplications/accept/a2").isEmpty());
        answer(OK, -1);
        p.tap(cell(clv, "a2", 4));
        assertEquals("录用成功", toast());
        answer(OK, -1);
        p.tap(cell(clv, "a3", 5));
        assertEquals(1, sent("private/jobApplications/reject/a3").size());

        // Cell 4 of a4 opens the rating screen for that applicant.
        p.tap(cell(clv, "a4", 4));
        actsendratetost r = (actsendratetost) p.top();
        assertEquals("王芳", r._lblname.getText());
        r._edtratecontent.setText("认真");
        p.tap(find(p.top().getWindow().getDecorView(), "提交"));
        Req q = sent("private/EmployerRatings").get(0);
        assertEquals("a4", q.p.get("applicationId"));
        assertEquals("认真", q.p.get("comment"));
        assertTrue(p.top() instanceof actrecjianli);
        // After the rating the list is read again and shows a2 hired, a3 rejected and a4 rated.
        clv = actrecjianli.mostCurrent._clv;
        assertEquals("已聘请", cell(clv, "a2", 4).getText().toString());
        assertEquals("已拒绝", cell(clv, "a3", 4).getText().toString());
        assertEquals("已评价", cell(clv, "a4", 4).getText().toString());
    }
}
