// Stand-in for B4A's LayoutBuilder: the designer scripts' auto-scale (setScaleRate/scaleAll) and their view map entries.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import java.util.LinkedHashMap;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scale = 1;
	public static class ViewWrapperAndAnchor {
		@SuppressWarnings("rawtypes") public ViewWrapper vw;
		@SuppressWarnings("rawtypes") public ViewWrapperAndAnchor(ViewWrapper vw) { this.vw = vw; }
	}
	/** scale = 1 + rate * ((screen width + height in dip) / (320 + 430) - 1). */
	public static void setScaleRate(double rate) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		scale = 1 + rate * ((dm.widthPixels / dm.density + dm.heightPixels / dm.density) / (320 + 430) - 1);
	}
	/** Multiplies every view's left, top, width, height (and text size) by the current scale. */
	@SuppressWarnings("rawtypes")
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper vw = a.vw;
			vw.setLeft((int) (vw.getLeft() * scale));
			vw.setTop((int) (vw.getTop() * scale));
			vw.setWidth((int) (vw.getWidth() * scale));
			vw.setHeight((int) (vw.getHeight() * scale));
			View v = (View) vw.getObject();
			if (v instanceof TextView) ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * scale));
		}
	}
}
