// Stand-in for the B4A runtime: Notification object; the settings are ignored, as the app never posts it.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
    public void Initialize() { }

    public void setIcon(String name) { }

    public void setLight(boolean b) { }

    public void setVibrate(boolean b) { }

    public void setSound(boolean b) { }

    public void setAutoCancel(boolean b) { }

    public void setOnGoingEvent(boolean b) { }

    /** Title, text and the activity (Class, module name or Intent) opened when the notification is tapped. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        if (activity instanceof android.content.Intent || activity instanceof Class) return;
        try {
            Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
