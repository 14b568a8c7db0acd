// Stand-in for the B4A runtime: Notification object, posted through Android's NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class NotificationWrapper {
    private final Context c = BA.applicationContext;
    private int icon, defaults;
    private boolean autoCancel, ongoing;
    private CharSequence title, body;
    private Intent intent;

    /**
     * Initialize sets no defaults in this stub, so sound, light and vibration stay off until their
     * setters are called, unlike B4A, whose Initialize turns all three on.
     */
    public void Initialize() { }

    public void setIcon(String name) { icon = c.getResources().getIdentifier(name, "drawable", c.getPackageName()); }

    public void setLight(boolean b) { if (b) defaults |= Notification.DEFAULT_LIGHTS; }

    public void setVibrate(boolean b) { if (b) defaults |= Notification.DEFAULT_VIBRATE; }

    public void setSound(boolean b) { if (b) defaults |= Notification.DEFAULT_SOUND; }

    public void setAutoCancel(boolean b) { autoCancel = b; }

    public void setOnGoingEvent(boolean b) { ongoing = b; }

    /** Title, text and the activity (Class, module name or Intent) opened when the notification is tapped. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        this.title = title;
        this.body = body;
        intent = Common.intentFor(c, activity);
    }

    public void Notify(int id) {
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel("b4a", "b4a", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(c, "b4a");
        } else b = new Notification.Builder(c);
        b.setSmallIcon(icon).setDefaults(defaults).setAutoCancel(autoCancel).setOngoing(ongoing).setContentTitle(title).setContentText(body)
                .setContentIntent(PendingIntent.getActivity(c, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        nm.notify(id, b.build());
    }
}
