// Stand-in for B4A's TabStripViewPager: a support ViewPager whose pages are panels loaded from layouts; pageselected(int) event.
package anywheresoftware.b4a.objects;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import anywheresoftware.b4a.BA;

public class TabStripViewPager extends ViewWrapper<ViewPager> {
	/** Page views and titles, kept on the ViewPager as its adapter (so any wrapper of the view sees them). */
	public static class Pages extends PagerAdapter {
		public final ArrayList<View> views = new ArrayList<>();
		public final ArrayList<CharSequence> titles = new ArrayList<>();
		public BA ba;
		@Override public int getCount() { return views.size(); }
		@Override public boolean isViewFromObject(View v, Object o) { return v == o; }
		@Override public Object instantiateItem(ViewGroup c, int i) {
			View v = views.get(i);
			if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
			c.addView(v);
			return v;
		}
		@Override public void destroyItem(ViewGroup c, int i, Object o) { c.removeView((View) o); }
		@Override public CharSequence getPageTitle(int i) { return titles.get(i); }
		@Override public int getItemPosition(Object o) { int i = views.indexOf(o); return i < 0 ? POSITION_NONE : i; }
		public void add(View v, CharSequence title) { views.add(v); titles.add(title); notifyDataSetChanged(); }
	}
	public void Initialize(final BA ba, String eventName) {
		final ViewPager vp = new ViewPager(ctx(ba));
		Pages p = new Pages(); p.ba = ba;
		vp.setAdapter(p);
		vp.setOffscreenPageLimit(20);
		setObject(vp);
		final String ev = eventName.toLowerCase(BA.cul);
		innerInitialize(ba, ev, false);
		if (ba.subExists(ev + "_pageselected")) vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override public void onPageSelected(int position) { ba.raiseEvent(vp, ev + "_pageselected", position); }
		});
	}
	/** Adds a page and loads the layout into it with the BA that loaded the TabStrip. */
	public void LoadLayout(String layout, CharSequence title) {
		Pages p = (Pages) getObject().getAdapter();
		PanelWrapper.B4APanel page = new PanelWrapper.B4APanel(getObject().getContext());
		page.setLayoutParams(new ViewPager.LayoutParams());
		int w = getWidth(), h = getHeight();
		p.add(page, title);
		LayoutLoader.load(p.ba, page, layout, w, h);
	}
	public void ScrollTo(int index, boolean smooth) {
		int n = getObject().getAdapter().getCount();
		getObject().setCurrentItem(Math.max(0, Math.min(index, n - 1)), smooth);
	}
}
