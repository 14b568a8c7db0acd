package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

/**
 * Scales all views, then stretches item_diqu so that it ends where item_timerange starts.
 */
public class LS_item_myjianzhi{

public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
//scale all views
//automatically scale all the views with left, top, width and height
LayoutBuilder.scaleAll(views);

// Must run after scaleAll so both lefts are already scaled; if item_timerange sits left of
// item_diqu, the width comes out negative.
views.get("item_diqu").vw.setWidth(views.get("item_timerange").vw.getLeft() - views.get("item_diqu").vw.getLeft());



}

}
