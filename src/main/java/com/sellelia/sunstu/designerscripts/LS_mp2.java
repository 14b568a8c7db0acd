/*
 * Lays out a row of four filter buttons without scaling. Each button gets the same width and sits
 * 1 scaled unit to the right of the one before, starting from btnsxdiqu's current left. The vl
 * views mark the right edges of the first three buttons.
 */
package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_mp2{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
final String widthmargin = BA.NumberToString(width/(double)5);
String itemwidth;
// the width is kept as a string, as the designer script declares it; a quarter width less 1 scaled
// unit per button, at width 1080 and scale 2 that is 268
itemwidth = BA.NumberToString(width/(double)4-(1)*scale);
views.get("btnsxdiqu").vw.setWidth((int)(Double.parseDouble(itemwidth)));
// Each left reads the previous button's width, so that width is set before it. With btnsxdiqu at
// 0, scale 2 and width 268, the lefts are 270, 540 and 810.
views.get("btnsxzhiwei").vw.setLeft((int)((views.get("btnsxdiqu").vw.getLeft())+views.get("btnsxdiqu").vw.getWidth()+(1)*scale));
views.get("btnsxzhiwei").vw.setWidth((int)(Double.parseDouble(itemwidth)));
views.get("btnsxjsfs").vw.setWidth((int)(Double.parseDouble(itemwidth)));
views.get("btnsxjsfs").vw.setLeft((int)((views.get("btnsxzhiwei").vw.getLeft())+views.get("btnsxzhiwei").vw.getWidth()+(1)*scale));
views.get("btnsxxb").vw.setWidth((int)(Double.parseDouble(itemwidth)));
views.get("btnsxxb").vw.setLeft((int)((views.get("btnsxjsfs").vw.getLeft())+views.get("btnsxjsfs").vw.getWidth()+(1)*scale));
views.get("vl1").vw.setLeft((int)((views.get("btnsxdiqu").vw.getLeft())+views.get("btnsxdiqu").vw.getWidth()));
views.get("vl2").vw.setLeft((int)((views.get("btnsxzhiwei").vw.getLeft())+views.get("btnsxzhiwei").vw.getWidth()));
views.get("vl3").vw.setLeft((int)((views.get("btnsxjsfs").vw.getLeft())+views.get("btnsxjsfs").vw.getWidth()));
return;
}
}
