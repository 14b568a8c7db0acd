// Stand-in for B4A's ColorDrawable: a solid (optionally rounded, bordered) GradientDrawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import anywheresoftware.b4a.AbsObjectWrapper;

public class ColorDrawable extends AbsObjectWrapper<Drawable> {
	public void Initialize(int color, int cornerRadius) { Initialize2(color, cornerRadius, 0, 0); }
	public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
		GradientDrawable g = new GradientDrawable();
		g.setColor(color);
		g.setCornerRadius(cornerRadius);
		if (borderWidth > 0) g.setStroke(borderWidth, borderColor);
		setObject(g);
	}
}
