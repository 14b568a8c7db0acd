// Stand-in for the AHViewPager library's AHPageContainer: the pages (views + titles) of an AHViewPager.
package de.amberhome.viewpager;

import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TabStripViewPager;

public class AHPageContainer {
	TabStripViewPager.Pages pages;
	public void Initialize(BA ba) { pages = new TabStripViewPager.Pages(); pages.ba = ba; }
	public void AddPage(View v, String title) { pages.add(v, title); }
	public int getCount() { return pages.getCount(); }
	public View GetPageObject(int i) { return pages.views.get(i); }
}
