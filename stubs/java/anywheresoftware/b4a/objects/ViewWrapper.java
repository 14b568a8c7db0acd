// Stand-in for B4A's ViewWrapper: absolute position/size in pixels on the view's layout params, common properties, click events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** The view Initialize creates; subclasses override. */
	protected View newView(Context c) { return new View(c); }

	@SuppressWarnings("unchecked")
	public void Initialize(BA ba, String eventName) {
		setObject((T) newView(ctx(ba)));
		innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(BA.cul), false);
	}
	/** Gives the view an id and attaches the listeners whose subs exist (ev = lower-case event name). */
	public void innerInitialize(final BA ba, final String ev, boolean keepOldObject) {
		View v = getObject();
		if (v.getId() == View.NO_ID) v.setId(++lastId);
		if (ev.length() == 0) return;
		if (ba.subExists(ev + "_click")) v.setOnClickListener(x -> ba.raiseEvent(x, ev + "_click"));
		if (ba.subExists(ev + "_longclick")) v.setOnLongClickListener(x -> { ba.raiseEvent(x, ev + "_longclick"); return true; });
	}
	public static Context ctx(BA ba) { return ba != null && ba.context != null ? ba.context : BA.applicationContext; }

	/** Adds v to parent at (l,t) with size (w,h) in pixels; -1/-2 = match/wrap. */
	public static void addTo(ViewGroup parent, View v, int l, int t, int w, int h) {
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(w, h, Gravity.TOP | Gravity.LEFT);
		p.leftMargin = l; p.topMargin = t;
		parent.addView(v, p);
	}
	/** Size in pixels: the layout params size, else the measured size, else the parent's size less margins. */
	public static int size(View v, boolean w) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		int s = p == null ? ViewGroup.LayoutParams.WRAP_CONTENT : (w ? p.width : p.height);
		if (s >= 0) return s;
		int m = w ? v.getWidth() : v.getHeight();
		if (m > 0 || s != ViewGroup.LayoutParams.MATCH_PARENT) return m;
		if (v.getParent() instanceof View) {
			int ps = size((View) v.getParent(), w);
			if (p instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) p;
				ps -= w ? mp.leftMargin + mp.rightMargin : mp.topMargin + mp.bottomMargin;
			}
			return ps;
		}
		DisplayMetrics dm = v.getResources().getDisplayMetrics();
		return w ? dm.widthPixels : dm.heightPixels;
	}
	private ViewGroup.LayoutParams lp() {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) { p = new FrameLayout.LayoutParams(size(v, true), size(v, false), Gravity.TOP | Gravity.LEFT); v.setLayoutParams(p); }
		return p;
	}
	private void apply(ViewGroup.LayoutParams p) { getObject().setLayoutParams(p); }
	public int getLeft() { ViewGroup.LayoutParams p = lp(); return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).leftMargin : getObject().getLeft(); }
	public int getTop() { ViewGroup.LayoutParams p = lp(); return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : getObject().getTop(); }
	public int getWidth() { return size(getObject(), true); }
	public int getHeight() { return size(getObject(), false); }
	public void setLeft(int l) { ViewGroup.LayoutParams p = lp(); if (p instanceof ViewGroup.MarginLayoutParams) { ((ViewGroup.MarginLayoutParams) p).leftMargin = l; apply(p); } }
	public void setTop(int t) { ViewGroup.LayoutParams p = lp(); if (p instanceof ViewGroup.MarginLayoutParams) { ((ViewGroup.MarginLayoutParams) p).topMargin = t; apply(p); } }
	public void setWidth(int w) { ViewGroup.LayoutParams p = lp(); p.width = w; apply(p); }
	public void setHeight(int h) { ViewGroup.LayoutParams p = lp(); p.height = h; apply(p); }

	public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
	public void setVisible(boolean b) { getObject().setVisibility(b ? View.VISIBLE : View.GONE); }
	public boolean getEnabled() { return getObject().isEnabled(); }
	public void setEnabled(boolean b) { getObject().setEnabled(b); }
	public Object getTag() { return getObject().getTag(); }
	public void setTag(Object o) { getObject().setTag(o); }
	/** Keeps the corner radius of a rounded background (ColorDrawable), as B4A does. */
	public void setColor(int c) {
		Drawable d = getObject().getBackground();
		if (d instanceof GradientDrawable) { ((GradientDrawable) d).mutate(); ((GradientDrawable) d).setColor(c); getObject().invalidate(); }
		else getObject().setBackgroundColor(c);
	}
	public void setBackground(Drawable d) { getObject().setBackground(d); }
	public void BringToFront() { View v = getObject(); v.bringToFront(); if (v.getParent() instanceof View) ((View) v.getParent()).invalidate(); }
	public void RemoveView() { View v = getObject(); if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v); }
}
