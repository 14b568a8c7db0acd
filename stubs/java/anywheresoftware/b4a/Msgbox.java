// Stand-in for the B4A runtime: Msgbox, modal dialogs run by pumping the main looper until answered.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    /** A modal dialog left unanswered while the main looper stays idle this long (and no http job is in flight) fails the test. */
    public static long idleLimitMs = 20000;
    public static final int UNSET = Integer.MIN_VALUE;
    static final ArrayList<Object[]> open = new ArrayList<Object[]>();
    static Dialog progress;
    static Activity progressOwner;

    public static void dismiss(boolean includeProgress) {
        isDismissing = true;
        for (Object[] o : new ArrayList<Object[]>(open))
            if (((Activity) o[1]).isFinishing()) close((Dialog) o[0]);
        if (includeProgress && progressOwner != null && progressOwner.isFinishing()) hideProgress();
    }

    /** Closes the dialogs owned by an activity that is being paused. */
    public static void closeFor(Activity a) {
        for (Object[] o : new ArrayList<Object[]>(open)) if (o[1] == a) close((Dialog) o[0]);
        if (progressOwner == a) hideProgress();
    }

    private static void close(Dialog d) {
        try { d.dismiss(); } catch (Exception e) { Log.w("B4A", e); }
    }

    public static void showProgress(Activity a, CharSequence text, boolean cancelable) {
        if (progress != null && progressOwner == a && progress.isShowing()) {
            ((android.app.ProgressDialog) progress).setMessage(text);
            return;
        }
        hideProgress();
        if (a == null || a.isFinishing()) return;
        android.app.ProgressDialog p = new android.app.ProgressDialog(a);
        p.setMessage(text);
        p.setCancelable(cancelable);
        p.show();
        progress = p;
        progressOwner = a;
    }

    public static void hideProgress() {
        if (progress != null) close(progress);
        progress = null;
        progressOwner = null;
    }

    /** Shows d (owned by a) and runs the main looper until res[0] is set; a dismiss without answer gives CANCEL. */
    public static int showModal(Activity a, Dialog d, final int[] res, CharSequence message) {
        if (a == null || a.isFinishing() || Looper.myLooper() != Looper.getMainLooper()) return DialogResponse.CANCEL;
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface di) { if (res[0] == UNSET) res[0] = DialogResponse.CANCEL; }
        });
        Object[] entry = {d, a};
        open.add(entry);
        try {
            d.show();
            loop(res, message);
        } finally {
            open.remove(entry);
            if (d.isShowing()) close(d);
        }
        return res[0] == UNSET ? DialogResponse.CANCEL : res[0];
    }

    /** Dispatches main-looper messages until res[0] is set; throws when the dialog is left unanswered (a test aid: B4A waits for the user). */
    public static void loop(int[] res, CharSequence message) {
        MessageQueue q = Looper.myQueue();
        long idle = 0;
        while (res[0] == UNSET) {
            if (q.isIdle()) {
                if (anywheresoftware.b4a.samples.httputils2.httpjob.pending() == 0 && (idle += 10) > idleLimitMs)
                    throw new IllegalStateException("modal dialog not answered: " + message);
                try { Thread.sleep(10); } catch (InterruptedException e) { return; }
                continue;
            }
            idle = 0;
            Message m = (Message) call(NEXT, q);
            if (m == null) return;
            Handler h = m.getTarget();
            if (h != null) h.dispatchMessage(m);
            call(RECYCLE, m);
        }
    }

    private static final Method NEXT = method(MessageQueue.class, "next"), RECYCLE = method(Message.class, "recycleUnchecked");

    private static Method method(Class<?> c, String name) {
        try {
            Method m = c.getDeclaredMethod(name);
            m.setAccessible(true);
            return m;
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    private static Object call(Method m, Object o) {
        try { return m.invoke(o); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
