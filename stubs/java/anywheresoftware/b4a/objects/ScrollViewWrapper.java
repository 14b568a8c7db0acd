// Stand-in for B4A's ScrollViewWrapper: a vertical ScrollView holding one inner panel; optional scrollchanged(int) event.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	/** innerHeight in pixels. */
	public void Initialize(BA ba, int innerHeight) { Initialize2(ba, innerHeight, ""); }
	public void Initialize2(final BA ba, int innerHeight, String eventName) {
		ScrollView sv = new ScrollView(ctx(ba));
		sv.setFillViewport(false);
		PanelWrapper.B4APanel inner = new PanelWrapper.B4APanel(sv.getContext());
		sv.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
		setObject(sv);
		final String ev = eventName == null ? "" : eventName.toLowerCase(BA.cul);
		innerInitialize(ba, ev, false);
		if (ev.length() > 0 && ba.subExists(ev + "_scrollchanged"))
			sv.setOnScrollChangeListener((v, x, y, ox, oy) -> { if (y != oy) ba.raiseEvent(v, ev + "_scrollchanged", y); });
	}
	public PanelWrapper getPanel() { return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0)); }
	public void setScrollPosition(int y) { getObject().scrollTo(0, y); }
}
