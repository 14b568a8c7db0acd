/*
 * Scales all views, then centers the image and the app-name label horizontally and lines the
 * version label up on the app-name label's center line.
 */
package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_itemaboutus{

public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
//scale all views
//automatically scale all the views with left, top, width and height
LayoutBuilder.scaleAll(views);

views.get("imageview1").vw.setLeft((int)((0.5d * width) - (views.get("imageview1").vw.getWidth() / 2)));

views.get("lblappname").vw.setLeft((int)((0.5d * width) - (views.get("lblappname").vw.getWidth() / 2)));

// This runs after lblappname has moved, so it reads the new left edge. Centering on that label's
// midpoint keeps both labels on one vertical center line even when their widths differ.
views.get("lblver").vw.setLeft(views.get("lblappname").vw.getLeft() + (views.get("lblappname").vw.getWidth()/2) - (views.get("lblver").vw.getWidth()/2));



}

}
