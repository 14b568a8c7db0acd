/*
 * Centers ivlevel, aligns pbexp, lbljine and lbltixian to its center line, places lbllevel and
 * lbllevel2 on either side of pbexp, and puts the paging buttons either side of the screen center.
 * If proot is shorter than the height left below panel1, proot is stretched to fill that space and
 * its lower children are restacked upward from its bottom.
 */
package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_laypoints{

public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
views.get("ivlevel").vw.setLeft((int)((0.5d * width) - (views.get("ivlevel").vw.getWidth() / 2)));

views.get("pbexp").vw.setLeft(views.get("ivlevel").vw.getLeft() + (views.get("ivlevel").vw.getWidth()/2) - (views.get("pbexp").vw.getWidth()/2));
// lbllevel ends exactly at pbexp's left edge, and lbllevel2 starts at pbexp's right edge.
views.get("lbllevel").vw.setLeft (views.get("pbexp").vw.getLeft()-views.get("lbllevel").vw.getWidth());
views.get("lbllevel2").vw.setLeft((int)(views.get("pbexp").vw.getLeft()+views.get("pbexp").vw.getWidth()));

views.get("lbljine").vw.setLeft(views.get("ivlevel").vw.getLeft() + (views.get("ivlevel").vw.getWidth()/2) - (views.get("lbljine").vw.getWidth()/2));

views.get("lbltixian").vw.setLeft(views.get("ivlevel").vw.getLeft() + (views.get("ivlevel").vw.getWidth()/2) - (views.get("lbltixian").vw.getWidth()/2));

// Leaves a 20-scaled-unit gap around the center. With width 720, scale 2 and a button width of
// 100, btnprepage starts at 240 and btnnextpage at 380.
views.get("btnprepage").vw.setLeft((int)((0.5d * width) - (10.0d * scale) - (views.get("btnprepage").vw.getWidth())));

views.get("btnnextpage").vw.setLeft((int)((0.5d * width) + (10.0d * scale)));
//stretch the root panel to the screen bottom when it is shorter
if (views.get("proot").vw.getHeight()<((1.0d * height) - (views.get("panel1").vw.getHeight()))) {
views.get("proot").vw.setHeight((int)(((1.0d * height)) - (views.get("panel1").vw.getHeight())));
// label4 sits on proot's bottom edge. btnprepage goes 5 scaled units above label4, and btnnextpage
// is bottom-aligned with btnprepage.
views.get("label4").vw.setTop (views.get("proot").vw.getHeight()-views.get("label4").vw.getHeight());
views.get("btnprepage").vw.setTop ((int)((views.get("label4").vw.getTop()-(5.0d * scale)) - (views.get("btnprepage").vw.getHeight())));
views.get("btnnextpage").vw.setTop (views.get("btnprepage").vw.getTop()+views.get("btnprepage").vw.getHeight()-views.get("btnnextpage").vw.getHeight());
views.get("ahstr").vw.setTop (views.get("panel3").vw.getTop()+views.get("panel3").vw.getHeight());
// ahstr fills the space from panel3's bottom to 5 scaled units above btnnextpage, so it has to be
// set after the buttons are placed.
views.get("ahstr").vw.setHeight((int)(((views.get("btnnextpage").vw.getTop()-(5.0d * scale))) - ((views.get("panel3").vw.getTop()+views.get("panel3").vw.getHeight()))));
}


}

}
