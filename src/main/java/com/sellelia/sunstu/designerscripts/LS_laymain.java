/*
 * Lays out a tab strip above a bottom bar, places two item panels inside the bar and sets pyyss
 * across the bar's upper area. The order matters because later positions read values set earlier:
 * tabstrip1 is sized before pbot, and pbot before the item panels.
 */
package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_laymain{

public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
//tab strip fills the top 90%, bottom bar takes the rest
views.get("pbot").vw.setLeft((int)((0.0d * width)));
views.get("pbot").vw.setWidth((int)(((1.0d * width)) - ((0.0d * width))));

views.get("tabstrip1").vw.setLeft((int)((0.0d * width)));
views.get("tabstrip1").vw.setWidth((int)(((1.0d * width)) - ((0.0d * width))));
views.get("tabstrip1").vw.setTop ((int)((0.0d * height)));
views.get("tabstrip1").vw.setHeight((int)(((0.9d * height)) - ((0.0d * height))));

// pbot starts one scaled unit below the tab strip. With height 1000 and scale 2, the tab strip
// ends at 900, so pbot's top is 902 and its height is 98.
views.get("pbot").vw.setTop ((int)((views.get("tabstrip1").vw.getTop()+views.get("tabstrip1").vw.getHeight()+(1.0d * scale))));
views.get("pbot").vw.setHeight((int)(((1.0d * height)) - ((views.get("tabstrip1").vw.getTop()+views.get("tabstrip1").vw.getHeight()+(1.0d * scale)))));

views.get("pbotshouye").vw.setHeight(views.get("pbot").vw.getHeight());

views.get("lblbotshouye").vw.setWidth(views.get("pbotshouye").vw.getWidth());
// Puts the label right under the icon. The icon's top is never changed here, so reading it before
// the icon's left is set gives the same result.
views.get("lblbotshouye").vw.setTop (views.get("ivshouye").vw.getTop()+views.get("ivshouye").vw.getHeight());

views.get("ivshouye").vw.setLeft((int)((views.get("pbotshouye").vw.getWidth() / 2d) - (views.get("ivshouye").vw.getWidth()/2)));
views.get("pbotshouye").vw.setLeft((int)((0.15d * width) - (views.get("pbotshouye").vw.getWidth() / 2)));

views.get("pbotwode").vw.setHeight(views.get("pbot").vw.getHeight());

// This uses pbotshouye's width rather than pbotwode's, so both bottom labels get the same width.
views.get("lblbotwode").vw.setWidth(views.get("pbotshouye").vw.getWidth());
views.get("lblbotwode").vw.setTop (views.get("ivwode").vw.getTop()+views.get("ivwode").vw.getHeight());

// The two item panels are centered at 15% and 85% of the layout width.
views.get("pbotwode").vw.setLeft((int)((0.85d * width) - (views.get("pbotwode").vw.getWidth() / 2)));
views.get("ivwode").vw.setLeft((int)((views.get("pbotwode").vw.getWidth() / 2d) - (views.get("ivwode").vw.getWidth()/2)));

views.get("pyyss").vw.setLeft((int)((0.5d * width) - (views.get("pyyss").vw.getWidth() / 2)));
// pbot's top is added to pbotshouye's top, treating pbotshouye as relative to pbot. pyyss's bottom
// then sits 12 scaled units below pbotshouye's bottom.
views.get("pyyss").vw.setTop ((int)((views.get("pbot").vw.getTop()+views.get("pbotshouye").vw.getTop()+views.get("pbotshouye").vw.getHeight()+(12.0d * scale)) - (views.get("pyyss").vw.getHeight())));



}

}
