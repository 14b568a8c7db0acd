// Stand-in for the B4A runtime: BALayout, the absolute-position root view of an activity.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BALayout extends FrameLayout {
    private static float deviceScale = 1f;

    public BALayout(Context context) { super(context); }

    public static void setDeviceScale(float scale) {
        deviceScale = scale;
        anywheresoftware.b4a.keywords.Common.Density = scale;
    }

    public static float getDeviceScale() { return deviceScale; }

    /** Absolute position in pixels: left/top margins plus size, gravity TOP|LEFT. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int left, int top, int width, int height) {
            super(width, height, Gravity.TOP | Gravity.LEFT);
            leftMargin = left;
            topMargin = top;
        }
    }
}
