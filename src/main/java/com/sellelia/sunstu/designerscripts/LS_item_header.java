/*
 * Centers three panels horizontally in the layout and leaves every other view at its designer
 * position. With width 720 and a panel width of 301, the left edge is 360 - 150 = 210, because the
 * half width is integer-divided.
 */
package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_item_header{

public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);

//center the panels horizontally
views.get("panel2").vw.setLeft((int)((0.5d * width) - (views.get("panel2").vw.getWidth() / 2)));

views.get("panel3").vw.setLeft((int)((0.5d * width) - (views.get("panel3").vw.getWidth() / 2)));

views.get("panel4").vw.setLeft((int)((0.5d * width) - (views.get("panel4").vw.getWidth() / 2)));



}

}
