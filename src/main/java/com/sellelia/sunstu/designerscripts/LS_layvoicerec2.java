/*
 * Places the voice screen's views by hand, without scaling: three views are centred across the
 * width, then punlogin is set near the bottom and the rest are placed from it.
 */
package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layvoicerec2{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
views.get("imageview2").vw.setLeft((int)((width)*0.5-views.get("imageview2").vw.getWidth()/2));
views.get("imageview1").vw.setLeft((int)((width)*0.5-views.get("imageview1").vw.getWidth()/2));
views.get("punlogin").vw.setLeft((int)((width)*0.5-views.get("punlogin").vw.getWidth()/2));
// punlogin's bottom edge sits at 90% of height; centring a 200-wide view at width 1080 gives left
// 540 - 100 = 440.
views.get("punlogin").vw.setTop((int)((height)*0.9-views.get("punlogin").vw.getHeight()));
// This reads the punlogin top set just above, so it must stay after that line.
views.get("imageview1").vw.setTop((int)((views.get("punlogin").vw.getTop())-(20)*scale-views.get("imageview1").vw.getHeight()));
// lblok and lblrespeak flank the middle of punlogin's width, 5 scaled units each side, measured
// from 0 rather than from punlogin's left.
views.get("lblok").vw.setLeft((int)((views.get("punlogin").vw.getWidth())/(double)2-(5)*scale-views.get("lblok").vw.getWidth()));
views.get("lblrespeak").vw.setLeft((int)((views.get("punlogin").vw.getWidth())/(double)2+(5)*scale));
return;
}
}
