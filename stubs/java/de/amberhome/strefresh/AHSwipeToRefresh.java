// Stand-in for the AHSwipeToRefresh library: wraps the support SwipeRefreshLayout; refresh() event.
package de.amberhome.strefresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHSwipeToRefresh extends ViewWrapper<SwipeRefreshLayout> {
	public void Initialize(final BA ba, String eventName) {
		final SwipeRefreshLayout s = new SwipeRefreshLayout(ctx(ba));
		setObject(s);
		final String ev = eventName.toLowerCase(BA.cul);
		innerInitialize(ba, ev, false);
		if (ba.subExists(ev + "_refresh")) s.setOnRefreshListener(() -> ba.raiseEvent(s, ev + "_refresh"));
	}
	/** The scrollable content, filling the container. */
	public void AddView(View v) {
		if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
		getObject().addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	public boolean getRefreshing() { return getObject().isRefreshing(); }
	public void setRefreshing(boolean b) { getObject().setRefreshing(b); }
}
