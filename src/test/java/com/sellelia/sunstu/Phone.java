package com.sellelia.sunstu;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.samples.httputils2.httpjob;

import java.io.InputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Properties;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Plays the phone for the tests: runs what the app starts, keeps the back stack, waits for http jobs. */
public class Phone {
    /**
     * Shared by all Phone instances; newServer replaces it, so only one server holds the app's
     * port at a time.
     */
    static StubServer server;
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    final HashMap<String, Service> services = new HashMap<>();

    /** A new stub server with the sample data, on the port that the app's settings name. */
    static StubServer newServer() throws Exception {
        // Stopped first so that its port is free for the new server.
        if (server != null) server.stop();
        Properties p = new Properties();
        // Read relative to the working directory, so the tests must run from the project root.
        try (InputStream in = new java.io.FileInputStream("src/main/assets/server.properties")) { p.load(in); }
        // URI.getPort gives -1 when apiroot names no port.
        server = new StubServer(java.net.URI.create(p.getProperty("apiroot")).getPort(), Paths.get("stubs/server/data.json"));
        server.start();
        return server;
    }

    /** A new process: the modules' statics as B4A finds them when the app starts. */
    static void newProcess() throws Exception {
        // Needs the compiled classes in target/classes. listFiles gives null when that folder is
        // missing, and the loop then fails with a NullPointerException.
        for (java.io.File f : new java.io.File("target/classes/com/sellelia/sunstu").listFiles()) {
            String n = f.getName();
            // Inner classes ($ in the name) are left alone; only top-level modules are reset.
            if (!n.endsWith(".class") || n.contains("$")) continue;
            Class<?> c = Class.forName("com.sellelia.sunstu." + n.replace(".class", ""));
            for (java.lang.reflect.Field fd : c.getDeclaredFields()) {
                // Finals are skipped, because reflection cannot set a static final field.
                if (!java.lang.reflect.Modifier.isStatic(fd.getModifiers()) || java.lang.reflect.Modifier.isFinal(fd.getModifiers())) continue;
                String fn = fd.getName();
                fd.setAccessible(true);
                // In the last condition && binds tighter than ||. So mostCurrent is cleared only
                // in Activity subclasses, while processBA and previousOne are cleared in every
                // class that has them.
                if (fn.equals("isFirst")) fd.set(null, true);
                else if (fn.equals("afterFirstLayout") || fn.equals("processGlobalsRun")) fd.set(null, false);
                else if (fn.equals("processBA") || fn.equals("mostCurrent") && Activity.class.isAssignableFrom(c) || fn.equals("previousOne")) fd.set(null, null);
            }
        }
        // Zeroed so that settle does not wait for jobs counted by an earlier test.
        java.lang.reflect.Field pending = httpjob.class.getDeclaredField("PENDING");
        pending.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicInteger) pending.get(null)).set(0);
        anywheresoftware.b4a.BA.resetStatics();
        // Each entry is split at its last dot into class and field. Booleans become false and
        // other fields null; a field of another primitive type would make Field.set throw.
        for (String sf : new String[] {"com.jpush.b4ajpush.alias", "org.xlzbw.xunfei.xunfeiwrapper.handed", "cn.finalteam.galleryfinal.gfWrapper.handed", "com.zaiteng.pingxxwrap.nextSuccess"}) {
            java.lang.reflect.Field fd = Class.forName(sf.substring(0, sf.lastIndexOf('.'))).getDeclaredField(sf.substring(sf.lastIndexOf('.') + 1));
            fd.setAccessible(true);
            fd.set(null, fd.getType() == boolean.class ? false : null);
        }
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.reset();
    }

    /** Starts the app from the manifest's launcher activity and follows it until it settles. */
    public Phone launch() throws Exception {
        newServer();
        return start();
    }

    /** Starts the app in a new process against the server as it is. */
    public Phone start() throws Exception {
        // Emptied before the restart, so settle never resumes or destroys controllers of an
        // earlier run.
        stack.clear();
        services.clear();
        newProcess();
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity, which then fails at the next line.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Drops activities queued before this launch. Robolectric only records the start below,
        // and settle builds the activity from that record.
        shadowOf(app).clearNextStartedActivities();
        app.startActivity(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return settle();
    }

    /** Runs the main looper, the started services and activities, until nothing is in flight. */
    public Phone settle() throws Exception {
        ShadowApplication sa = shadowOf(RuntimeEnvironment.getApplication());
        // Ends after ten rounds in a row with no work, and any work resets the count. There is no
        // upper bound, so a job that never ends or an endless chain of starts keeps this loop
        // running.
        for (int quiet = 0; quiet < 10; ) {
            boolean busy = false;
            // Advances the main looper's clock by 20 ms and runs whatever falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent si;
            while ((si = sa.getNextStartedService()) != null) {
                busy = true;
                startService(si);
            }
            Intent ai;
            while ((ai = sa.getNextStartedActivity()) != null) {
                busy = true;
                startActivity(ai);
            }
            // A finishing top is destroyed, and the activity under it is restarted and resumed, as
            // on returning to it.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                busy = true;
                ActivityController<? extends Activity> c = stack.pop();
                c.pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
            }
            // Jobs run on other threads in real time. The sleep gives them that time, and their
            // results reach the main looper in a later round.
            if (httpjob.pending() > 0) {
                busy = true;
                Thread.sleep(10);
            }
            quiet = busy ? 0 : quiet + 1;
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent si) throws Exception {
        // Only explicit intents work, since getComponent is null otherwise.
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(si.getComponent().getClassName());
        // One instance per class, as on Android: a repeated start only calls onStartCommand again.
        Service s = services.get(cls.getName());
        if (s == null) {
            s = Robolectric.buildService(cls, si).create().get();
            services.put(cls.getName(), s);
        }
        // Flags are 0 and the start id is always 1.
        s.onStartCommand(si, 0, 1);
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent ai) throws Exception {
        ComponentName cn = ai.getComponent();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
        // The old top is only paused and stopped. It stays on the stack so it can be restarted
        // when the new one finishes.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, ai);
        stack.push(c);
        c.setup();
    }

    /** The activity on top of the back stack. */
    public Activity top() {
        // peek gives null on an empty stack, so this throws NullPointerException.
        return stack.peek().get();
    }

    /** The back key, as the user presses it on the top activity. */
    public Phone back() throws Exception {
        Activity a = top();
        // Down, then up, as a real key press sends them.
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        return settle();
    }

    /** A tap on the view, then the app runs until it settles. */
    public Phone tap(View v) throws Exception {
        v.performClick();
        return settle();
    }

    /** The texts of the visible views of the top activity, one per line. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        texts(top().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // An invisible or gone view hides its whole subtree, and empty texts add no line.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Logs in as a user does: the 我的 tab, 登录, the two fields and the button. */
    public Phone login(String mobile, String password) throws Exception {
        // Uses the modules' current instances, so actmain must be on top, and actlogin must be up
        // after the second tap.
        tap(actmain.mostCurrent._pbotwode.getObject());
        tap(actmain.mostCurrent._lbllogin.getObject());
        actlogin.mostCurrent._edtmobile.setText(mobile);
        actlogin.mostCurrent._edtpassword.setText(password);
        return tap(actlogin.mostCurrent._btnlogin.getObject());
    }

    /** As launch, with the fresh sample data edited before the app starts. */
    public Phone launch(java.util.function.Consumer<java.util.Map<String, Object>> edit) throws Exception {
        newServer();
        // Edited before start, so the app's first request already sees the change.
        edit.accept(server.data());
        return start();
    }

    /** The visible view of the top activity that shows this text. */
    public View view(String text) { return find(top().getWindow().getDecorView(), text); }

    private static View find(View v, String t) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // Only an exact whole-text match counts. The first hit in depth-first order wins, and the
        // result is null when there is none.
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View f = find(((ViewGroup) v).getChildAt(i), t); if (f != null) return f; }
        return null;
    }

    /** A tap on row i of a list. */
    public Phone tapRow(clscustomlistview clv, int i) throws Exception { return tap((View) clv._panels.Get(i)); }
}
