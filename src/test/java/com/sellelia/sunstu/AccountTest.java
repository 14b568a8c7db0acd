/*
 * Robolectric tests that drive the app's account screens through a Phone helper against a stub
 * server, then check both the UI and the server's stored records. The tests cover login checks and
 * logout, registering an ordinary account, a stale session sending the user back to login, and the
 * resume form with its checks, pickers and uploads. Modal dialogs block the tap that opens them,
 * so the dialog helpers post their answer to the main looper first, and the answer runs once the
 * dialog is up. Each test builds its own Phone in p.
 */
package com.sellelia.sunstu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.objects.ViewWrapper;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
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
        // Scans the stub server's users list for the given mobile number and returns null when
        // none matches.
        for (Map<String, Object> u : (java.util.List<Map<String, Object>>) Phone.server.data().get("users")) if (mobile.equals(u.get("mobile"))) return u;
        return null;
    }

    @Test
    public void loginChecksFieldsAndPasswordThenShowsTheUserAndLogsOut() throws Exception {
        // Logging in with both fields empty must be refused with a toast.
        p = new Phone().launch().login("", "");
        assertEquals("请输入手机号和密码", toast());
        actlogin.mostCurrent._edtmobile.setText("13800000001");
        actlogin.mostCurrent._edtpassword.setText("bad");
        tap(actlogin.mostCurrent._btnlogin);
        // A wrong password keeps the login screen on top.
        assertTrue(toast().contains("密码错误"));
        assertTrue(p.top() instanceof actlogin);
        actlogin.mostCurrent._edtpassword.setText("123456");
        tap(actlogin.mostCurrent._btnlogin);
        actmain m = actmain.mostCurrent;
        assertSame(m, p.top());
        assertTrue(m._plogined.getVisible());
        assertEquals("李明\n手机号:13800000001", m._lbluserinfo.getText());
        assertEquals("u_stu", com.jpush.b4ajpush.getAlias());
        android.graphics.drawable.Drawable head = null;
        // The header image loads asynchronously, so this polls up to 250 times at 20 ms (about 5
        // s), settling the looper each time, until a circle drawable appears.
        for (int i = 0; i < 250 && !((head = ((android.widget.ImageView) m._ivheader.getObject()).getDrawable()) instanceof CircleBitmapDisplayer.CircleDrawable); i++) { Thread.sleep(20); p.settle(); }
        // strokePaint is a private field, read by reflection to check that the avatar's border is
        // white.
        java.lang.reflect.Field stroke = CircleBitmapDisplayer.CircleDrawable.class.getDeclaredField("strokePaint");
        stroke.setAccessible(true);
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.Paint) stroke.get(head)).getColor());
        // The last request must be the profile fetch, sent with the stored userkey as its session
        // id.
        StubServer.Req prof = Phone.server.received.get(Phone.server.received.size() - 1);
        assertEquals("private/users/profile", prof.path);
        assertEquals(g_store._get(m.activityBA, "userkey"), prof.sid);

        tap(m._shezhi);
        assertTrue(p.screen().contains("当前版本\n1.0\n退出登录"));
        // Queued before the tap on row 1 so that the confirmation dialog the row opens is
        // accepted.
        ok();
        p.tapRow(actsettings.mostCurrent._clv, 1);
        assertSame(m, p.top());
        assertFalse(comm._islogin(m.activityBA));
        assertTrue(m._punlogin.getVisible());
        assertEquals("", g_store._get(m.activityBA, "userkey"));
        tap(m._shezhi);
        // Once logged out, settings no longer offers the logout row.
        assertFalse(p.screen().contains("退出登录"));
    }

    @Test
    public void registersAnOrdinaryAccount() throws Exception {
        p = new Phone().launch();
        tap(actmain.mostCurrent._pbotwode);
        tap(actmain.mostCurrent._lblregister);
        actregister r = actregister.mostCurrent;
        // Submitting with empty fields gives the same prompt as login.
        p.tap(p.view("立即注册"));
        assertEquals("请输入手机号和密码", toast());
        // Chooses the ordinary-user type, which the server record below must show as isStudent
        // false.
        tap(r._lblcommuser);
        r._edtmobile.setText("13600000009");
        r._edtpassword.setText("654321");
        p.tap(p.view("立即注册"));
        assertTrue(p.top() instanceof actmain);
        assertEquals(false, user("13600000009").get("isStudent"));
    }

    @Test
    public void expiredSessionLogsOut() throws Exception {
        p = new Phone().launch().login("13800000001", "123456");
        // Replacing the session key with a value the server does not know makes the next private
        // request fail as expired.
        g_store._put(actmain.mostCurrent.activityBA, "userkey", "stale");
        tap(actmain.mostCurrent._pjifen);
        assertTrue(p.top() instanceof actlogin);
        assertTrue(toast().contains("登录状态过期"));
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
        // DatePicker months count from 0, so month 2 is March, which gives 2002-03-03.
        answer(() -> { InputDialog.DateDialog.lastPicker.updateDate(2002, 2, 3); dlg().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); });
        tap(j._lblbirthday);
        assertEquals("2002-03-03", j._lblbirthday.getText());
        // Picks list item 2 of the education dialog.
        answer(() -> shadowOf(dlg()).clickOnItem(2));
        tap(j._lblselxueli);
        assertEquals("高中", j._lblselxueli.getText());

        j._edtalipay.setText("");
        // Each ok() is queued before a submit so that the error dialog it raises is dismissed.
        ok();
        tap(j._btnsubmit);
        assertEquals("支付宝不能为空!", shadowOf(dlg()).getMessage());
        j._edtalipay.setText("li@example.com");
        // An ID number of 11 digits is under the 15-digit minimum.
        j._edtids.setText("65010220010");
        ok();
        tap(j._btnsubmit);
        assertEquals("身份证号码不能小于15位!", shadowOf(dlg()).getMessage());

        // A 3-byte temp file serves as the picked picture; each pass hands it to the gallery stub,
        // taps one of three upload targets, and checks that the matching server field now holds an
        // upload/ path.
        java.io.File f = java.io.File.createTempFile("pic", ".png");
        java.nio.file.Files.write(f.toPath(), new byte[] {1, 2, 3});
        String[] ups = {"avatar", "idCardUrl", "studentCardUrl"};
        ViewWrapper<?>[] src = {j._lblselheadimg, j._psfz, j._pxsz};
        for (int i = 0; i < 3; i++) {
            cn.finalteam.galleryfinal.gfWrapper.handPhotoForTest(f.getPath());
            tap(src[i]);
            assertTrue(String.valueOf(user("13800000001").get(ups[i])).startsWith("upload/"));
        }

        j._edtname.setText("李明明");
        // An 18-digit ID passes the length check, so the submit saves and returns to the main
        // screen.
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
