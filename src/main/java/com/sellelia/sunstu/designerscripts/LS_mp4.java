/*
 * Lays out a profile screen without scaling. A square header image and the login panels are
 * centred, panel1 is split into two columns of panels, and panel2 holds three rows of three equal
 * items whose columns come from the first row. Later rows copy lefts, and some tops, from views
 * set earlier, and the heights of panel2 and proot4 come from the bottom row, so the order of the
 * lines matters.
 */
package com.sellelia.sunstu.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_mp4{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
views.get("ivheader").vw.setWidth((int)((55)*scale));
// The height copies the width just set, which makes a 55 by 55 scaled square.
views.get("ivheader").vw.setHeight(views.get("ivheader").vw.getWidth());
views.get("ivheader").vw.setLeft((int)((width)*0.5-views.get("ivheader").vw.getWidth()/2));
views.get("lbllogin").vw.setLeft((int)((views.get("punlogin").vw.getWidth())/(double)2-views.get("lbllogin").vw.getWidth()/(double)2-views.get("lbllogin").vw.getWidth()/2));
views.get("lblregister").vw.setLeft((int)((views.get("lbllogin").vw.getLeft())+views.get("lbllogin").vw.getWidth()+(1)*scale));
views.get("plogined").vw.setLeft((int)(width*(double)0.5-views.get("plogined").vw.getWidth()/2));
views.get("punlogin").vw.setLeft((int)(width*(double)0.5-views.get("punlogin").vw.getWidth()/2));
// With panel1 width 1000 and scale 2, pjianli is 500 - 22 = 478 wide, while pjianzhi starts at 502
// and is 1000 - 20 - 502 = 478 wide.
views.get("pjianli").vw.setWidth((int)(views.get("panel1").vw.getWidth()/(double)2-(11)*scale));
views.get("pjianzhi").vw.setLeft((int)((views.get("panel1").vw.getWidth())/(double)2+(1)*scale));
views.get("pjianzhi").vw.setWidth((int)((views.get("panel1").vw.getWidth())-(10)*scale-(views.get("panel1").vw.getWidth()/(double)2+(1)*scale)));
views.get("pfabu").vw.setWidth((int)(views.get("pjianli").vw.getWidth()));
views.get("pjifen").vw.setLeft((int)(views.get("pjianzhi").vw.getLeft()));
// This works out to pjianzhi's own width, so pjifen spans the same column.
views.get("pjifen").vw.setWidth((int)(views.get("pjianzhi").vw.getLeft()+views.get("pjianzhi").vw.getWidth()-views.get("pjianzhi").vw.getLeft()));
// three items share the row; the width is kept as a string, as the designer script declares it
final String itemwidth = BA.NumberToString(Double.parseDouble(BA.NumberToString(views.get("panel2").vw.getWidth()-(20)*scale))/(double)3-(0.5)*scale);
views.get("tixian").vw.setWidth((int)(Double.parseDouble(itemwidth)));
views.get("tixian").vw.setLeft((int)((10)*scale));
views.get("shoucang").vw.setWidth((int)(Double.parseDouble(itemwidth)));
// The columns are tixian at 10 scaled units from the left, shoucang 1 scaled unit after it, and
// pinjia ending 10 scaled units before panel2's right edge. With the numbers above, the lefts are
// 20, 341 and 661.
views.get("shoucang").vw.setLeft((int)((views.get("tixian").vw.getLeft())+views.get("tixian").vw.getWidth()+(1)*scale));
views.get("pinjia").vw.setWidth((int)(Double.parseDouble(itemwidth)));
views.get("pinjia").vw.setLeft((int)((views.get("panel2").vw.getWidth())-(10)*scale-views.get("pinjia").vw.getWidth()));
views.get("bangzhu").vw.setWidth((int)(Double.parseDouble(itemwidth)));
// The second row reuses the first row's columns and takes its top from guanyu.
views.get("wodeluqu").vw.setLeft((int)(views.get("tixian").vw.getLeft()));
views.get("wodeluqu").vw.setTop((int)(views.get("guanyu").vw.getTop()));
views.get("wodeluqu").vw.setWidth((int)(Double.parseDouble(itemwidth)));
views.get("guanyu").vw.setLeft((int)(views.get("shoucang").vw.getLeft()));
views.get("guanyu").vw.setWidth((int)(Double.parseDouble(itemwidth)));
views.get("shezhi").vw.setWidth((int)(Double.parseDouble(itemwidth)));
views.get("shezhi").vw.setLeft((int)(views.get("pinjia").vw.getLeft()));
// In the third row, bangzhu takes shezhi's column and wodetousu's top.
views.get("bangzhu").vw.setLeft((int)(views.get("shezhi").vw.getLeft()));
views.get("bangzhu").vw.setTop((int)(views.get("wodetousu").vw.getTop()));
views.get("wodezixun").vw.setWidth((int)(Double.parseDouble(itemwidth)));
views.get("wodezixun").vw.setLeft((int)(views.get("tixian").vw.getLeft()));
views.get("wodetousu").vw.setWidth((int)(Double.parseDouble(itemwidth)));
views.get("wodetousu").vw.setLeft((int)((views.get("wodezixun").vw.getLeft())+views.get("wodezixun").vw.getWidth()+(1)*scale));
// panel2 grows to 6 scaled units below wodezixun, and proot4 to 10 scaled units below panel2, so
// panel2's height must be set first; label9 and label10 below read it too.
views.get("panel2").vw.setHeight((int)((views.get("wodezixun").vw.getTop())+views.get("wodezixun").vw.getHeight()+(6)*scale));
views.get("proot4").vw.setHeight((int)((views.get("panel2").vw.getTop())+views.get("panel2").vw.getHeight()+(10)*scale));
// label5 and label6 are placed at the vertical and horizontal middle of panel1.
views.get("label5").vw.setTop((int)((views.get("panel1").vw.getHeight())/(double)2));
views.get("label6").vw.setLeft((int)((views.get("panel1").vw.getWidth())/(double)2));
// label7 and label8 sit on the bottoms of the first two rows, and label9 and label10 on the right
// edges of the first two columns, taking panel2's full height.
views.get("label7").vw.setTop((int)(views.get("tixian").vw.getTop()+views.get("tixian").vw.getHeight()));
views.get("label8").vw.setTop((int)(views.get("wodeluqu").vw.getTop()+views.get("wodeluqu").vw.getHeight()));
views.get("label9").vw.setLeft((int)(views.get("tixian").vw.getLeft()+views.get("tixian").vw.getWidth()));
views.get("label10").vw.setLeft((int)(views.get("shoucang").vw.getLeft()+views.get("shoucang").vw.getWidth()));
views.get("label9").vw.setHeight((int)(views.get("panel2").vw.getHeight()));
views.get("label10").vw.setHeight((int)(views.get("label9").vw.getHeight()));
return;
}
}
