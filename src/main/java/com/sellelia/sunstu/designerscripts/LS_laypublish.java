/*
 * Scales all views, then makes scrollview1 start 5 scaled units below panel1 and run to the bottom
 * of the layout.
 */
package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_laypublish{

public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
//scale all views
//automatically scale all the views with left, top, width and height
LayoutBuilder.scaleAll(views);

views.get("scrollview1").vw.setTop ((int)((views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight()+ (5.0d * scale))));
// The height repeats the top expression, so the bottom lands on height. With panel1 ending at 120,
// scale 2 and height 1000, the top is 130 and the height is 870.
views.get("scrollview1").vw.setHeight((int)(((1.0d * height)) - ((views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight()+(5.0d * scale)))));



}

}
