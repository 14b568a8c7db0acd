package com.sellelia.sunstu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    Phone p;

    static AlertDialog dlg() { return (AlertDialog) ShadowDialog.getLatestDialog(); }
    /** Answers the next modal dialog with r, as the user would. */
    static void answer(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
    static void ok() { answer(() -> dlg().getButton(AlertDialog.BUTTON_POSITIVE).performClick()); }
    void tap(ViewWrapper<?> w) throws Exception { p.tap((View) w.getObject()); }
    static String toast() { return ShadowToast.getTextOfLatestToast(); }
    static Map<String, Object> user(String mobile) {
        for (Map<String, Object> u : (java.util.List<Map<String, Object>>) Phone.server.data().get("users")) if (mobile.equals(u.get("mobile"))) return u;
        return null;
    }
    StubServer.Req last(String path) {
        StubServer.Req r = null;
        for (StubServer.Req x : Phone.server.received) if (x.path.endsWith(path)) r = x;
        return r;
    }

    @Test
    public void loginChecksFieldsAndPasswordThenShowsTheUserAndLogsOut() throws Exception {
        p = new Phone().launch().login("", "");
        assertEquals("请输入手机号和密码", toast());
        actlogin.mostCurrent._edtmobile.setText("13800000001");
        actlogin.mostCurrent._edtpassword.setText("bad");
        tap(actlogin.mostCurrent._btnlogin);
        assertTrue(toast(), toast().contains("密码错误"));
        assertTrue(p.top() instanceof actlogin);
        actlogin.mostCurrent._edtpassword.setText("123456");
        tap(actlogin.mostCurrent._btnlogin);
        actmain m = actmain.mostCurrent;
        assertSame(m, p.top());
        assertTrue(m._plogined.getVisible());
        assertEquals("李明\n手机号:13800000001", m._lbluserinfo.getText());
        assertEquals("u_stu", com.jpush.b4ajpush.getAlias());
        StubServer.Req prof = last("private/users/profile");
        assertEquals("GET", prof.method);
        assertEquals(g_store._get(m.activityBA, "userkey"), prof.sid);

        tap(m._shezhi);
        assertTrue(p.screen(), p.screen().contains("当前版本\n1.0\n退出登录"));
        ok();
        p.tapRow(actsettings.mostCurrent._clv, 1);
        assertSame(m, p.top());
        assertFalse(comm._islogin(m.activityBA));
        assertTrue(m._punlogin.getVisible());
        assertEquals("", g_store._get(m.activityBA, "userkey"));
        tap(m._shezhi);
        assertFalse(p.screen().contains("退出登录"));
    }

    @Test
    public void registersAnOrdinaryAccount() throws Exception {
        p = new Phone().launch();
        tap(actmain.mostCurrent._pbotwode);
        tap(actmain.mostCurrent._lblregister);
        actregister r = actregister.mostCurrent;
        p.tap(p.view("立即注册"));
        assertEquals("请输入手机号和密码", toast());
        tap(r._lblcommuser);
        r._edtmobile.setText("13600000009");
        r._edtpassword.setText("654321");
        p.tap(p.view("立即注册"));
        assertTrue(p.top() instanceof actmain);
        assertEquals(false, user("13600000009").get("isStudent"));
        p.login("13600000009", "654321");
        assertTrue(actmain.mostCurrent._lbluserinfo.getText().contains("13600000009"));
    }

    @Test
    public void expiredSessionLogsOut() throws Exception {
        p = new Phone().launch().login("13800000001", "123456");
        g_store._put(actmain.mostCurrent.activityBA, "userkey", "stale");
        tap(actmain.mostCurrent._pjifen);
        assertTrue(p.top() instanceof actlogin);
        assertTrue(toast(), toast().contains("登录状态过期"));
        assertFalse(comm._islogin(actlogin.mostCurrent.activityBA));
    }

    @Test
    public void resumeFormChecksSavesAndUploads() throws Exception {
        p = new Phone().launch().login("13800000001", "123456");
        tap(actmain.mostCurrent._pjianli);
        actmyjianli j = actmyjianli.mostCurrent;
        assertEquals("李明", j._edtname.getText());
        assertEquals("新疆大学", j._edtschoolname.getText());
        assertTrue(j._pxsz.getVisible());
        answer(() -> { InputDialog.DateDialog.lastPicker.updateDate(2002, 2, 3); dlg().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); });
        tap(j._lblbirthday);
        assertEquals("2002-03-03", j._lblbirthday.getText());
        answer(() -> { InputDialog.DateDialog.lastPicker.updateDate(2019, 8, 1); dlg().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); });
        tap(j._lblruxuenianfen);
        assertEquals("2019", j._lblruxuenianfen.getText());
        answer(() -> shadowOf(dlg()).clickOnItem(2));
        tap(j._lblselxueli);
        assertEquals("高中", j._lblselxueli.getText());

        j._edtalipay.setText("");
        ok();
        tap(j._btnsubmit);
        assertEquals("支付宝不能为空!", shadowOf(dlg()).getMessage());
        j._edtalipay.setText("li@example.com");
        j._edtids.setText("65010220010");
        ok();
        tap(j._btnsubmit);
        assertEquals("身份证号码不能小于15位!", shadowOf(dlg()).getMessage());
        assertNull(last("private/users/profile").p.get("alipay"));

        java.io.File f = java.io.File.createTempFile("pic", ".png");
        java.nio.file.Files.write(f.toPath(), new byte[] {1, 2, 3});
        String[][] ups = {{"avatar", "avatar"}, {"idcard", "idCardUrl"}, {"stucard", "studentCardUrl"}};
        View[] src = {(View) j._lblselheadimg.getObject(), (View) j._psfz.getObject(), (View) j._pxsz.getObject()};
        for (int i = 0; i < 3; i++) {
            cn.finalteam.galleryfinal.gfWrapper.handPhotoForTest(f.getPath());
            p.tap(src[i]);
            assertEquals("POST", last("private/users/" + ups[i][0]).method);
            assertTrue(String.valueOf(user("13800000001").get(ups[i][1])).startsWith("upload/"));
        }
        assertEquals(user("13800000001").get("avatar"), comm._getuserinfo(j.activityBA).Get("avatar"));

        j._edtname.setText("李明明");
        j._edtids.setText("650102200203030011");
        tap(j._btnsubmit);
        assertTrue(p.top() instanceof actmain);
        Map<String, Object> u = user("13800000001");
        assertEquals("李明明", u.get("username"));
        assertEquals("2002-03-03", u.get("birthday"));
        assertEquals("li@example.com", u.get("alipay"));
        assertTrue(actmain.mostCurrent._lbluserinfo.getText().startsWith("李明明\n"));
    }
}
