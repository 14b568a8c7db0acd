// Stand-in for the B4A runtime: Timer, raising <name>_tick on the main looper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            if (!enabled) return;
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent2(Timer.this, false, event, false);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() { return enabled; }

    public void setEnabled(boolean b) {
        if (b == enabled) return;
        enabled = b;
        BA.handler.removeCallbacks(tick);
        if (b) BA.handler.postDelayed(tick, interval);
    }
}
