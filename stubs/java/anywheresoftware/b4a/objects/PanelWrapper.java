// Stand-in for B4A's PanelWrapper: a FrameLayout-based panel holding absolutely placed views.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	/** A FrameLayout that keeps its layout-params size even inside a ScrollView. */
	public static class B4APanel extends FrameLayout {
		public B4APanel(Context c) { super(c); }
		@Override protected void onMeasure(int ws, int hs) {
			ViewGroup.LayoutParams p = getLayoutParams();
			if (p != null && p.width >= 0) ws = MeasureSpec.makeMeasureSpec(p.width, MeasureSpec.EXACTLY);
			if (p != null && p.height >= 0) hs = MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY);
			super.onMeasure(ws, hs);
		}
	}
	@Override protected View newView(Context c) { return new B4APanel(c); }
	public void AddView(View v, int left, int top, int width, int height) { addTo(getObject(), v, left, top, width, height); }
	public ConcreteViewWrapper GetView(int i) { return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(i)); }
	public void RemoveAllViews() { getObject().removeAllViews(); }
	public List GetAllViewsRecursive() {
		List l = new List(); l.Initialize();
		addAll(getObject(), l);
		return l;
	}
	private static void addAll(ViewGroup g, List l) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			l.Add(v);
			if (v instanceof ViewGroup) addAll((ViewGroup) v, l);
		}
	}
	public void LoadLayout(String name, BA ba) { LayoutLoader.load(ba, getObject(), name, getWidth(), getHeight()); }
}
