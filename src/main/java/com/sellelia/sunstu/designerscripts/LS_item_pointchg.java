package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

/**
 * Scales all views, then lays label1, label2 and label3 out in a row at 45%, 10% and the remainder
 * of the width.
 */
public class LS_item_pointchg{

public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
//scale all views
//automatically scale all the views with left, top, width and height
LayoutBuilder.scaleAll(views);

//place the three labels side by side across the full width
views.get("label1").vw.setWidth((int)((0.45d * width)));

// label2 starts where label1 ends, so label1 must be sized first.
views.get("label2").vw.setLeft((int)(views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()));
views.get("label2").vw.setWidth((int)((0.1d * width)));

// label3 takes what is left: on a 720 px screen with label1 at left 0, label1 is 324, label2 is 72
// and label3 is 720 - 396 = 324.
views.get("label3").vw.setLeft((int)(views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth()));
views.get("label3").vw.setWidth((int)((1.0d * width) - (views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth())));



}

}
