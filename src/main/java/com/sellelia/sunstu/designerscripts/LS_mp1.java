/*
 * Places a few views by hand, without scaling: plocation gets a quarter of the width, phvoicebtn
 * and label5 are set against edtsearch and lblpublish, typbtn4 is centred, and pr1 is sized to
 * hold panel1.
 */
package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_mp1{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
views.get("plocation").vw.setWidth((int)((width)/(double)4));
// phvoicebtn's right edge ends 7 scaled units inside edtsearch's right edge.
views.get("phvoicebtn").vw.setLeft((int)((views.get("edtsearch").vw.getLeft())+views.get("edtsearch").vw.getWidth()-(7)*scale-views.get("phvoicebtn").vw.getWidth()));
views.get("label5").vw.setLeft((int)((views.get("lblpublish").vw.getLeft())+(5)*scale-views.get("label5").vw.getWidth()));
final String defheight = BA.NumberToString((80)*scale);
views.get("typbtn4").vw.setLeft((int)(width*(double)0.5-views.get("typbtn4").vw.getWidth()/2));
// pr1's height reaches 10 scaled units past panel1's bottom.
views.get("pr1").vw.setHeight((int)((views.get("panel1").vw.getTop())+views.get("panel1").vw.getHeight()+(10)*scale));
return;
}
}
