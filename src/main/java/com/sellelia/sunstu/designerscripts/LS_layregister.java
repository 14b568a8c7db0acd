/*
 * Centers panel2 horizontally and splits its width between lblstu and lblcommuser, with
 * lblcommuser right-aligned.
 */
package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_layregister{

public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
views.get("panel2").vw.setLeft((int)((0.5d * width) - (views.get("panel2").vw.getWidth() / 2)));

views.get("lblstu").vw.setWidth((int)((views.get("panel2").vw.getWidth() / 2d)));

views.get("lblcommuser").vw.setWidth(views.get("lblstu").vw.getWidth());
// The left edge is computed from panel2's width, not its left, so the position is relative to
// panel2. A panel width of 301 gives lblstu 150 and lblcommuser a left of 151.
views.get("lblcommuser").vw.setLeft (views.get("panel2").vw.getWidth()-views.get("lblcommuser").vw.getWidth());



}

}
