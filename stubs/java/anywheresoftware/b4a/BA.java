// Stand-in for the B4A runtime: BA, the event context of a module (event routing, pause state, delayed calls).
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    static WeakReference<Activity> lastResumed;
    static final HashMap<String, ArrayList<Runnable>> delayed = new HashMap<String, ArrayList<Runnable>>();
    static final ArrayList<Object[]> waiters = new ArrayList<Object[]>();
    static final java.util.Set<Throwable> reported = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<Throwable, Boolean>());
    static final java.util.HashSet<String> starting = new java.util.HashSet<String>();

    public final Context context;
    public final Activity activity;
    public Service service;
    public final BA processBA;
    public final String className;
    public final Object eventsTarget;
    public final BALayout vg;
    public HashMap<String, Method> htSubs;
    public SharedProcessBA sharedProcessBA;
    private boolean paused;
    private Exception lastException;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface IterableList {
        Object Get(int index);
        int getSize();
    }

    public static abstract class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public BA(Context ctx, BALayout layout, BA processBA, String pkg, String className) {
        context = ctx;
        activity = ctx instanceof Activity ? (Activity) ctx : null;
        vg = layout;
        this.processBA = processBA;
        this.className = className;
        if (ctx != null) applicationContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
            htSubs = new HashMap<String, Method>();
            eventsTarget = null;
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
            eventsTarget = ctx;
        }
    }

    public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String className) {
        context = parent.context;
        activity = parent.activity;
        vg = parent.vg;
        processBA = parent.root();
        sharedProcessBA = parent.sharedProcessBA;
        service = parent.service;
        this.className = className;
        eventsTarget = instance;
        this.htSubs = htSubs;
    }

    public BA root() { return processBA == null ? this : processBA.root(); }

    public void loadHtSubs(Class<?> c) {
        if (htSubs == null) htSubs = new HashMap<String, Method>();
        for (Method m : c.getDeclaredMethods()) {
            if (!m.getName().startsWith("_")) continue;
            m.setAccessible(true);
            htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) { return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul)); }

    public void raiseEvent(Object sender, String event, Object... params) { raiseEvent2(sender, false, event, false, params); }

    /**
     * In this stub throwErrorIfMissing is ignored, so an event with no matching sub gives null; in
     * B4A a true value makes a missing sub raise an error.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        String ev = event.toLowerCase(cul);
        if (params == null) params = new Object[0];
        Object[] w = takeWaiter(ev, sender);
        if (w != null) {
            resumeSub((BA) w[1], (ResumableSub) w[2], params);
            return null;
        }
        if (!allowDuringPause && root().paused) {
            LogInfo("ignoring event: " + ev);
            return null;
        }
        Method m = htSubs == null ? null : htSubs.get(ev);
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(ev, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
                senderHolder.set(sender);
            }
            if (m == null) return null;
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, fitArgs(m, params));
        } catch (Throwable t) {
            RuntimeException e = fail(t);
            if (e != null) throw e;
            return null;
        } finally {
            senderHolder.set(prev);
        }
    }

    /** Records an error of a sub; asks the starter's application_error once per error: null = handled there (returned False). */
    private RuntimeException fail(Throwable t) {
        if (t instanceof InvocationTargetException && t.getCause() != null) t = t.getCause();
        Exception e = t instanceof Exception ? (Exception) t : new RuntimeException(t);
        RuntimeException r = e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        synchronized (reported) {
            if (reported.contains(e) || reported.contains(r)) return r;
            reported.add(e);
            reported.add(r);
        }
        setLastException(e);
        Log.e("B4A", "Error in event", t);
        BA s = starterBA();
        if (s != null && s != this && s.subExists("application_error")) {
            anywheresoftware.b4a.objects.B4AException be = new anywheresoftware.b4a.objects.B4AException();
            be.setObject(e);
            if (Boolean.FALSE.equals(s.raiseEvent2(null, true, "application_error", false, be, Log.getStackTraceString(e)))) return null;
        }
        return r;
    }

    private static BA starterBA() {
        try {
            return (BA) staticField(Class.forName(applicationContext.getPackageName() + ".starter"), "processBA");
        } catch (Throwable e) {
            return null;
        }
    }

    /** A module's static field (processBA, mostCurrent), read by reflection; null when it has none. */
    public static Object staticField(Class<?> c, String name) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object[] fitArgs(Method m, Object[] params) {
        Class<?>[] pt = m.getParameterTypes();
        if (pt.length == params.length) return params;
        Object[] a = new Object[pt.length];
        for (int i = 0; i < a.length; i++) {
            if (i < params.length) a[i] = params[i];
            else if (pt[i] == boolean.class) a[i] = false;
            else if (pt[i].isPrimitive()) a[i] = pt[i] == int.class ? (Object) 0 : pt[i] == long.class ? (Object) 0L
                    : pt[i] == float.class ? (Object) 0f : pt[i] == double.class ? (Object) 0d : null;
        }
        return a;
    }

    private Object[] takeWaiter(String ev, Object sender) {
        synchronized (waiters) {
            for (Iterator<Object[]> it = waiters.iterator(); it.hasNext(); ) {
                Object[] w = it.next();
                if (!w[0].equals(ev)) continue;
                if (w[3] != null ? w[3] == sender : ((BA) w[1]).root() == root()) {
                    it.remove();
                    return w;
                }
            }
        }
        return null;
    }

    public static void addWaiter(String event, BA ba, ResumableSub rs, Object sender) {
        synchronized (waiters) { waiters.add(new Object[] {event.toLowerCase(cul), ba, rs, sender}); }
    }

    private void resumeSub(BA ba, ResumableSub rs, Object[] params) {
        try {
            rs.resume(ba, params);
        } catch (Throwable t) {
            RuntimeException e = ba.fail(t);
            if (e != null) throw e;
        }
    }

    public void raiseEventFromUI(final CharSequence sender, final String event) {
        handler.post(new Runnable() { public void run() { raiseEvent2(sender, false, event, false); } });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(new Runnable() { public void run() { raiseEvent2(sender, true, event, throwErrorIfMissing, params); } });
    }

    public boolean runHook(String hook, Object target, Object[] args) { return false; }

    /**
     * In this stub every activity result is dropped; the B4A runtime passes it to the callback
     * registered when an activity was started for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

    public boolean isActivityPaused() { return root().paused; }

    public void setActivityPaused(boolean value) {
        BA r = root();
        r.paused = value;
        Activity a = findActivity();
        if (value) {
            if (a != null) Msgbox.closeFor(a);
            return;
        }
        if (a != null) lastResumed = new WeakReference<Activity>(a);
        ArrayList<Runnable> q;
        synchronized (delayed) {
            q = delayed.remove(r.className);
            starting.remove(r.className);
        }
        if (q != null) for (Runnable run : q) handler.post(run);
    }

    /** Queues a call until the module's process BA is un-paused (activity resumed / service created); with start: true if that module is not being started yet. */
    public static boolean addDelayed(String className, Runnable r, boolean start) {
        synchronized (delayed) {
            ArrayList<Runnable> q = delayed.get(className);
            if (q == null) delayed.put(className, q = new ArrayList<Runnable>());
            q.add(r);
            return start && starting.add(className);
        }
    }

    /** The activity of this BA, else the current activity of its process. */
    public Activity findActivity() {
        if (activity != null) return activity;
        WeakReference<BA> w = sharedProcessBA == null ? null : sharedProcessBA.activityBA;
        BA a = w == null ? null : w.get();
        return a == null ? null : a.activity;
    }

    /** The activity BA of this BA's process (this one when it has a layout). */
    public BA findActivityBA() {
        if (vg != null) return this;
        WeakReference<BA> w = sharedProcessBA == null ? null : sharedProcessBA.activityBA;
        return w == null ? null : w.get();
    }

    public static Activity lastActivity() {
        Activity a = lastResumed == null ? null : lastResumed.get();
        return a == null || a.isFinishing() ? null : a;
    }

    public void setLastException(Exception e) { root().lastException = e; }

    public Exception getLastException() { return root().lastException; }

    public static void resetStatics() {
        synchronized (delayed) {
            delayed.clear();
            starting.clear();
        }
        synchronized (waiters) { waiters.clear(); }
        lastResumed = null;
    }

    public static void LogInfo(String s) {
        System.out.println(s);
        Log.i("B4A", s);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
        return Double.toString(d);
    }

    public static String NumberToString(float f) {
        if (f == Math.rint(f) && Math.abs(f) < 1e15) return Long.toString((long) f);
        return Float.toString(f);
    }

    public static String NumberToString(int i) { return Integer.toString(i); }

    public static String ObjectToString(Object o) {
        if (o instanceof Double) return NumberToString(((Double) o).doubleValue());
        if (o instanceof Float) return NumberToString(((Float) o).floatValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        if (o instanceof Boolean) throw new NumberFormatException("Not a number: " + o);
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        if (o instanceof Number) return ((Number) o).doubleValue() != 0;
        String s = String.valueOf(o).trim();
        if (s.equalsIgnoreCase("true")) return true;
        if (s.equalsIgnoreCase("false")) return false;
        throw new IllegalArgumentException("Not a boolean: " + s);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue()) return i;
            } else if (test == null ? v == null : test.equals(v)) return i;
        }
        return -1;
    }
}
