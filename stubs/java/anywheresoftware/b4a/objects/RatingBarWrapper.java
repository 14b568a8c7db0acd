// Stand-in for B4A's RatingBarWrapper (RatingBar; valuechanged(float, boolean) event).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import anywheresoftware.b4a.BA;

public class RatingBarWrapper extends ViewWrapper<RatingBar> {
	@Override protected View newView(Context c) { RatingBar r = new RatingBar(c); r.setNumStars(5); r.setStepSize(1); return r; }
	@Override public void innerInitialize(final BA ba, final String ev, boolean keep) {
		super.innerInitialize(ba, ev, keep);
		if (ev.length() > 0 && ba.subExists(ev + "_valuechanged"))
			getObject().setOnRatingBarChangeListener((r, v, user) -> ba.raiseEvent(r, ev + "_valuechanged", v, user));
	}
	public float getRating() { return getObject().getRating(); }
	public void setRating(float v) { getObject().setRating(v); }
}
