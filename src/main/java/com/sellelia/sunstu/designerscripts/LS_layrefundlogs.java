/*
 * Places the two paging buttons on either side of the horizontal center, each 10 scaled units from
 * it, and does not scale the other views.
 */
package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_layrefundlogs{

public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
//place the paging buttons on either side of the center
views.get("btnprepage").vw.setLeft((int)((0.5d * width) - (10.0d * scale)-(views.get("btnprepage").vw.getWidth())));

// btnnextpage's left edge mirrors btnprepage's right edge across the center.
views.get("btnnextpage").vw.setLeft((int)((0.5d * width) + (10.0d * scale)));


}

}
