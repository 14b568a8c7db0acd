// Stand-in for the AHViewPager library's AHViewPager: a support ViewPager over an AHPageContainer; pagechanged(int) event.
package de.amberhome.viewpager;

import android.support.v4.view.ViewPager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<ViewPager> {
	public void Initialize(final BA ba, String eventName) {
		final ViewPager vp = new ViewPager(ctx(ba));
		setObject(vp);
		final String ev = eventName.toLowerCase(BA.cul);
		innerInitialize(ba, ev, false);
		if (ba.subExists(ev + "_pagechanged")) vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override public void onPageSelected(int position) { ba.raiseEvent(vp, ev + "_pagechanged", position); }
		});
	}
	public void setPageContainer(AHPageContainer c) { getObject().setAdapter(c.pages); }
	public int getCurrentPage() { return getObject().getCurrentItem(); }
	public void setCurrentPage(int i) { getObject().setCurrentItem(i); }
}
