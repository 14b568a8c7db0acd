/*
 * Scales all views, then lays out a row of four buttons by hand. Each button is a quarter of the
 * width less 1 scaled unit, with 1 scaled unit between buttons, and the vl views are placed on
 * button edges.
 */
package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layzhuanqu{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
String itemwidth;
views.get("btnsxdiqu").vw.setLeft((int)((1)*scale));
// the width is kept as a string, as the designer script declares it
itemwidth = BA.NumberToString(width/(double)4-(1)*scale);
views.get("btnsxdiqu").vw.setWidth((int)(Double.parseDouble(itemwidth)));
views.get("btnzqtype").vw.setWidth((int)(Double.parseDouble(itemwidth)));
// Each left reads the previous button's width, so that width must be set first. At width 1080 and
// scale 2 the lefts are 2, 272, 542 and 812, and the last button ends at 1080.
views.get("btnzqtype").vw.setLeft((int)((views.get("btnsxdiqu").vw.getLeft())+views.get("btnsxdiqu").vw.getWidth()+(1)*scale));
views.get("btnsxzhiwei").vw.setLeft((int)((views.get("btnzqtype").vw.getLeft())+views.get("btnzqtype").vw.getWidth()+(1)*scale));
views.get("btnsxzhiwei").vw.setWidth((int)(Double.parseDouble(itemwidth)));
views.get("btnsxxb").vw.setWidth((int)(Double.parseDouble(itemwidth)));
views.get("btnsxxb").vw.setLeft((int)((views.get("btnsxzhiwei").vw.getLeft())+views.get("btnsxzhiwei").vw.getWidth()+(1)*scale));
// Each vl view is put on the right edge of the button named on its line.
views.get("vl1").vw.setLeft((int)((views.get("btnsxdiqu").vw.getLeft())+views.get("btnsxdiqu").vw.getWidth()));
views.get("vl4").vw.setLeft((int)((views.get("btnzqtype").vw.getLeft())+views.get("btnzqtype").vw.getWidth()));
views.get("vl2").vw.setLeft((int)((views.get("btnsxzhiwei").vw.getLeft())+views.get("btnsxzhiwei").vw.getWidth()));
views.get("vl3").vw.setLeft((int)((views.get("btnsxzhiwei").vw.getLeft())+views.get("btnsxzhiwei").vw.getWidth()));
return;
}
}
