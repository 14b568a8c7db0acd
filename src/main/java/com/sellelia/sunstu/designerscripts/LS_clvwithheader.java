package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

/**
 * Layout script for this layout; runs once per layout load with the screen size in pixels and the
 * display scale.
 */
public class LS_clvwithheader{

public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scale rate has to be set before scaleAll, since scaleAll reads it.
LayoutBuilder.setScaleRate(0.300);
//scale all views
//automatically scale all the views with left, top, width and height
LayoutBuilder.scaleAll(views);

}

}
