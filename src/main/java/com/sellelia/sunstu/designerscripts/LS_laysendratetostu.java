package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

/**
 * Scales all views, then places edtratecontent 10 scaled pixels below ratingbar4.
 */
public class LS_laysendratetostu{

public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
//scale all views
//automatically scale all the views with left, top, width and height
LayoutBuilder.scaleAll(views);

// Uses the scaled top and height of ratingbar4, so this must stay after scaleAll.
views.get("edtratecontent").vw.setTop ((int)((views.get("ratingbar4").vw.getTop()+views.get("ratingbar4").vw.getHeight()+(10.0d * scale))));



}

}
