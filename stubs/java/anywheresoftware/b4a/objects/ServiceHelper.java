// Stand-in for the B4A runtime: ServiceHelper, service support and the starter-service start-up order.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    public ServiceHelper(Service service) { }

    public static void init() {}

    public static class StarterHelper {
        static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
        static boolean startRequested;

        /** Returns true when the starter service is ready; otherwise starts it and keeps the runnable until it is. */
        public static boolean startFromActivity(BA processBA, Runnable r, boolean dontStart) {
            Context ctx = BA.applicationContext;
            Class<?> c;
            try {
                c = Class.forName(ctx.getPackageName() + ".starter");
            } catch (ClassNotFoundException e) {
                return true;
            }
            BA s = (BA) BA.staticField(c, "processBA");
            if (s != null && s.service != null) return true;
            waiting.add(r);
            if (!startRequested) {
                startRequested = true;
                ctx.startService(new Intent(ctx, c));
            }
            return false;
        }

        public static void runWaitForLayouts() {
            startRequested = false;
            ArrayList<Runnable> l = new ArrayList<Runnable>(waiting);
            waiting.clear();
            for (Runnable r : l) BA.handler.post(r);
        }

        public static boolean onStartCommand(BA ba, Runnable r) {
            if (ba == null || ba.service == null) return false;
            r.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) { waiting.add(r); }

        public static void removeWaitForLayout() {}

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(intent);
            return w;
        }

        /**
         * The foreground and baClass arguments are ignored here, so the service always starts with
         * startService; B4A starts it as a foreground service when foreground is set.
         */
        public static void startServiceFromReceiver(Context ctx, Intent intent, boolean foreground, Class<?> baClass) {
            ctx.startService(intent);
        }

        public static void reset() {
            waiting.clear();
            startRequested = false;
        }
    }
}
