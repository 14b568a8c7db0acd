// Stand-in for the B4A runtime: Notification object, posted through NotificationManager on a channel.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
    public static final String CHANNEL = "default";
    private int icon, defaults;
    private boolean autoCancel, ongoing, initialized;
    private CharSequence title = "", body = "";
    private PendingIntent content;

    public void Initialize() {
        initialized = true;
        setIcon("icon");
    }

    public boolean IsInitialized() { return initialized; }

    public void setIcon(String name) {
        Context c = BA.applicationContext;
        icon = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
        if (icon == 0) icon = android.R.drawable.ic_dialog_info;
    }

    private void flag(int f, boolean b) { defaults = b ? defaults | f : defaults & ~f; }

    public void setLight(boolean b) { flag(Notification.DEFAULT_LIGHTS, b); }

    public void setVibrate(boolean b) { flag(Notification.DEFAULT_VIBRATE, b); }

    public void setSound(boolean b) { flag(Notification.DEFAULT_SOUND, b); }

    public void setAutoCancel(boolean b) { autoCancel = b; }

    public void setOnGoingEvent(boolean b) { ongoing = b; }

    /** Title, text and the activity (Class, module name or Intent) opened when the notification is tapped. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Context c = BA.applicationContext;
        this.title = title;
        this.body = body;
        Intent i;
        try {
            i = activity instanceof Intent ? (Intent) activity : new Intent(c, activity instanceof Class ? (Class<?>) activity
                    : Class.forName(c.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        content = PendingIntent.getActivity(c, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public Notification build() {
        Context c = BA.applicationContext;
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm.getNotificationChannel(CHANNEL) == null)
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        Notification.Builder b = new Notification.Builder(c, CHANNEL).setSmallIcon(icon).setContentTitle(title)
                .setContentText(body).setAutoCancel(autoCancel).setOngoing(ongoing).setDefaults(defaults);
        if (content != null) b.setContentIntent(content);
        return b.build();
    }

    public void Notify(int id) {
        ((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, build());
    }

    public void Cancel(int id) {
        ((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }
}
