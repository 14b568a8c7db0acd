// Stand-in for the B4A runtime: Common, the B4A keywords (dialogs, module calls, conversions).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final File File = new File();
    public static final DateTime DateTime = new DateTime();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();

    public static class Colors {
        public static final int White = Color.WHITE, Transparent = Color.TRANSPARENT;

        public static int ARGB(int a, int r, int g, int b) { return Color.argb(a, r, g, b); }

        public static int RGB(int r, int g, int b) { return Color.rgb(r, g, b); }
    }

    public static void Log(String s) {
        System.out.println(s);
        Log.i("B4A", String.valueOf(s));
    }

    public static char Chr(int code) { return (char) code; }

    public static boolean Not(boolean b) { return !b; }

    public static int DipToCurrent(int dip) { return (int) (dip * Density); }

    public static int PerXToCurrent(float percent, BA ba) { return (int) (size(ba, true) * percent / 100); }

    public static int PerYToCurrent(float percent, BA ba) { return (int) (size(ba, false) * percent / 100); }

    private static int size(BA ba, boolean width) {
        BA a = ba == null ? null : ba.findActivityBA();
        View v = a == null ? null : a.vg;
        if (v != null) {
            int s = width ? v.getWidth() : v.getHeight();
            if (s <= 0 && v.getLayoutParams() != null) s = width ? v.getLayoutParams().width : v.getLayoutParams().height;
            if (s > 0) return s;
        }
        Context c = ba != null && ba.context != null ? ba.context : BA.applicationContext;
        android.util.DisplayMetrics dm = c.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static Object Sender(BA ba) { return BA.senderHolder.get(); }

    public static Exception LastException(BA ba) { return ba.getLastException(); }

    public static String SmartStringFormatter(String format, Object value) {
        String f = format == null ? "" : format.toLowerCase(BA.cul);
        if (f.equals("date") || f.equals("time") || f.equals("datetime")) {
            long t = (long) BA.ObjectToNumber(value);
            return f.equals("date") ? DateTime.Date(t) : f.equals("time") ? DateTime.Time(t) : DateTime.Date(t) + " " + DateTime.Time(t);
        }
        if (value instanceof Number) return BA.NumberToString(((Number) value).doubleValue());
        return BA.ObjectToString(value);
    }

    public static List ArrayToList(Object[] arr) {
        List l = new List();
        l.Initialize();
        for (Object o : arr) l.Add(o);
        return l;
    }

    public static Map createMap(Object[] kv) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < kv.length; i += 2) m.Put(kv[i], kv[i + 1]);
        return m;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        // An IOException is wrapped here in a RuntimeException, unlike B4A's LoadBitmap, which
        // declares and throws the IOException itself.
        try { b.Initialize(dir, file); } catch (IOException e) { throw new RuntimeException(e); }
        return b;
    }

    private static Activity dialogOwner(BA ba) {
        Activity a = ba == null ? null : ba.findActivity();
        return a != null && !a.isFinishing() ? a : BA.lastActivity();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) { ProgressDialogShow2(ba, text, true); }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        Msgbox.showProgress(dialogOwner(ba), text, cancelable);
    }

    public static void ProgressDialogHide() { Msgbox.hideProgress(); }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                              Bitmap icon, BA ba) {
        Activity a = dialogOwner(ba);
        if (a == null) return DialogResponse.CANCEL;
        final int[] res = {Msgbox.UNSET};
        AlertDialog d = builder(a, message, title, positive, cancel, negative, icon, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface di, int which) { res[0] = which; }
        }).create();
        return Msgbox.showModal(a, d, res, message);
    }

    static AlertDialog.Builder builder(Activity a, CharSequence message, CharSequence title, String positive, String cancel,
                                       String negative, Bitmap icon, DialogInterface.OnClickListener l) {
        AlertDialog.Builder b = new AlertDialog.Builder(a);
        if (message != null && message.length() > 0) b.setMessage(message);
        if (title != null && title.length() > 0) b.setTitle(title);
        if (positive != null && positive.length() > 0) b.setPositiveButton(positive, l);
        if (cancel != null && cancel.length() > 0) b.setNeutralButton(cancel, l);
        if (negative != null && negative.length() > 0) b.setNegativeButton(negative, l);
        if (icon != null) b.setIcon(new BitmapDrawable(a.getResources(), icon));
        return b;
    }

    /** Shows a message box and returns at once; the answer is raised as msgbox_result(int). */
    public static void MsgboxAsync(CharSequence message, CharSequence title, final BA ba) {
        // Returns nothing in this stub, whereas B4A's MsgboxAsync returns an object that can be
        // passed to Wait For as the sender of msgbox_result; the event raised here has a null
        // sender.
        Activity a = dialogOwner(ba);
        final boolean[] done = {false};
        if (a == null) return;
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface di, int which) {
                if (done[0]) return;
                done[0] = true;
                ba.raiseEvent2(null, true, "msgbox_result", false, which);
            }
        };
        final AlertDialog d = builder(a, message, title, "OK", "", "", null, l).create();
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface di) {
                if (done[0]) return;
                done[0] = true;
                ba.raiseEvent2(null, true, "msgbox_result", false, DialogResponse.CANCEL);
            }
        });
        d.show();
    }

    /** Modal list; returns the chosen index or DialogResponse.CANCEL. */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        Activity a = dialogOwner(ba);
        if (a == null) return DialogResponse.CANCEL;
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++) texts[i] = BA.ObjectToCharSequence(items.Get(i));
        final int[] res = {Msgbox.UNSET};
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface di, int which) {
                res[0] = which;
                di.dismiss();
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(a);
        if (title != null && title.length() > 0) b.setTitle(title);
        if (checkedItem >= 0) b.setSingleChoiceItems(texts, checkedItem, l);
        else b.setItems(texts, l);
        return Msgbox.showModal(a, b.create(), res, title);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.addWaiter(event, ba, rs, sender);
    }

    /** The Intent for an activity given as an Intent, a Class or a module name. */
    public static Intent intentFor(Context ctx, Object target) {
        if (target instanceof Intent) return (Intent) target;
        try {
            Class<?> c = target instanceof Class ? (Class<?>) target
                    : Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(target).toLowerCase(BA.cul));
            return new Intent(ctx, c);
        } catch (ClassNotFoundException e) { throw new RuntimeException(e); }
    }

    public static void StartActivity(BA ba, Object activity) {
        Activity a = ba == null ? null : ba.findActivity();
        Context ctx = a != null && !a.isFinishing() ? a : BA.applicationContext;
        Intent i = intentFor(ctx, activity);
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    /** True when the activity module is not in the foreground (or the service is not created). */
    public static boolean IsPaused(BA ba, Object module) {
        Class<?> c = module instanceof Class ? (Class<?>) module : null;
        if (c == null) return true;
        BA p = (BA) BA.staticField(c, "processBA");
        if (p == null) return true;
        if (Service.class.isAssignableFrom(c)) return p.service == null;
        return BA.staticField(c, "mostCurrent") == null || p.isActivityPaused();
    }

    public static void CallSubDelayed(BA ba, Object module, String sub) { callDelayed(ba, module, sub, new Object[0]); }

    public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
        callDelayed(ba, module, sub, new Object[] {arg});
    }

    public static void CallSubDelayed3(BA ba, Object module, String sub, Object arg1, Object arg2) {
        callDelayed(ba, module, sub, new Object[] {arg1, arg2});
    }

    private static void callDelayed(BA ba, final Object module, final String sub, final Object[] args) {
        final String name = sub.toLowerCase(BA.cul);
        if (!(module instanceof Class)) {
            final BA target = module instanceof anywheresoftware.b4a.B4AClass.ImplB4AClass
                    ? ((anywheresoftware.b4a.B4AClass.ImplB4AClass) module).ba : ba;
            BA.handler.post(new Runnable() { public void run() { target.raiseEvent2(null, true, name, false, args); } });
            return;
        }
        final Class<?> c = (Class<?>) module;
        Runnable call = new Runnable() {
            public void run() {
                BA p = (BA) BA.staticField(c, "processBA");
                if (p != null) {
                    p.raiseEvent2(null, true, name, false, args);
                    return;
                }
                for (Method m : c.getDeclaredMethods())
                    if (m.getName().equalsIgnoreCase("_" + name) && Modifier.isStatic(m.getModifiers())) {
                        try { m.invoke(null, args); } catch (Exception e) { throw new RuntimeException(e); }
                        return;
                    }
            }
        };
        boolean isActivity = Activity.class.isAssignableFrom(c), isService = Service.class.isAssignableFrom(c);
        if ((!isActivity && !isService) || !IsPaused(ba, c)) {
            BA.handler.post(call);
            return;
        }
        if (!BA.addDelayed(c.getName(), call, true)) return;
        if (isActivity) StartActivity(ba, c);
        else BA.applicationContext.startService(new Intent(BA.applicationContext, c));
    }
}
