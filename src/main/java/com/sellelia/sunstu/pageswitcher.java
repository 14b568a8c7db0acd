/*
 * Builds a row of small round dot views inside a panel to show which page is current, with one dot
 * per page and the current one drawn brighter. _initialize sets the dot count and resets the
 * current index. _add2parent removes any earlier indicator row from the panel, builds one dot per
 * page, adds the row over the whole panel, and then repaints the dots. _setpageindicator records
 * the index and gives every dot a fresh oval background: opaque white for the selected dot,
 * half-transparent white for the rest. _initialize must run before _add2parent because the count
 * fixes the size of the dot array; calling _setpageindicator earlier only stores the index, which
 * _add2parent later applies.
 */
package com.sellelia.sunstu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class pageswitcher extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded from the class once by the first instance and then shared
     * by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this instance's BA only once, then resets the fields through _class_globals: by
	 * reflection in shell mode, otherwise by raising class_globals through ba.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sellelia.sunstu.pageswitcher");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.sellelia.sunstu.pageswitcher.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Number of dots to build; _add2parent sizes _dots from it.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public int _count = 0;
/**
 * Highlighted page, kept so that a rebuilt row shows the same dot as selected.
 */
public int _curidx = 0;
/**
 * The horizontal row holding the dots; it is tagged so that a later _add2parent can find and
 * remove it.
 */
public android.widget.LinearLayout _row = null;
/**
 * One view per page, replaced on each _add2parent, so its length is the count at the time of the
 * last build.
 */
public android.view.View[] _dots = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.sellelia.sunstu.main _main = null;
public com.sellelia.sunstu.acttixian _acttixian = null;
public com.sellelia.sunstu.actjianzhidetail _actjianzhidetail = null;
public com.sellelia.sunstu.actmain _actmain = null;
public com.sellelia.sunstu.actmessages _actmessages = null;
public com.sellelia.sunstu.actmypublish _actmypublish = null;
public com.sellelia.sunstu.actmypoints _actmypoints = null;
public com.sellelia.sunstu.parsehelper _parsehelper = null;
public com.sellelia.sunstu.actsettings _actsettings = null;
public com.sellelia.sunstu.actvoicerec _actvoicerec = null;
public com.sellelia.sunstu.actreqstuarea _actreqstuarea = null;
public com.sellelia.sunstu.actmyjianli _actmyjianli = null;
public com.sellelia.sunstu.actzhuanqu _actzhuanqu = null;
public com.sellelia.sunstu.actregister _actregister = null;
public com.sellelia.sunstu.actpublish _actpublish = null;
public com.sellelia.sunstu.actlogin _actlogin = null;
public com.sellelia.sunstu.starter _starter = null;
public com.sellelia.sunstu.actwebview _actwebview = null;
public com.sellelia.sunstu.comm _comm = null;
public com.sellelia.sunstu.actaboutus _actaboutus = null;
public com.sellelia.sunstu.actselectcity _actselectcity = null;
public com.sellelia.sunstu.g _g = null;
public com.sellelia.sunstu.actzhiweilist _actzhiweilist = null;
public com.sellelia.sunstu.actsendrate _actsendrate = null;
public com.sellelia.sunstu.actnotices _actnotices = null;
public com.sellelia.sunstu.actratemgr _actratemgr = null;
public com.sellelia.sunstu.actrecjianli _actrecjianli = null;
public com.sellelia.sunstu.actmyzhiweilist _actmyzhiweilist = null;
public com.sellelia.sunstu.actmyfavoreite _actmyfavoreite = null;
public com.sellelia.sunstu.acthelpartlist _acthelpartlist = null;
public com.sellelia.sunstu.actcompanydetail _actcompanydetail = null;
public com.sellelia.sunstu.actsendratetost _actsendratetost = null;
public com.sellelia.sunstu.g_store _g_store = null;

public String  _add2parent(anywheresoftware.b4a.objects.PanelWrapper _parent) throws Exception{
android.view.ViewGroup _pg = null;
int _i = 0;
int _size = 0;
_pg = (android.view.ViewGroup)(_parent.getObject());
// Walks the children backwards so that removing one does not shift the indices still to be
// visited; every earlier indicator row goes, so calling this twice leaves one row.
for (_i = (int) (_pg.getChildCount()-1) ; _i >= 0; _i--) {
if ("pageswitcher".equals(_pg.getChildAt(_i).getTag())) { 
_pg.removeViewAt(_i);};
}
// Each dot is 8 dip square with 3 dip of margin on each side, so 5 dots take 5 × (8 + 6) = 70 dip,
// centred in the row.
_size = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
_row = new android.widget.LinearLayout(ba.context);
_row.setTag("pageswitcher");
_row.setOrientation(android.widget.LinearLayout.HORIZONTAL);
_row.setGravity(android.view.Gravity.CENTER);
// A count of 0 gives an empty row; a negative count makes Java throw NegativeArraySizeException
// here.
_dots = new android.view.View[_count];
for (_i = (int) (0) ; _i < _count; _i++) {
_dots[_i] = new android.view.View(ba.context);
android.widget.LinearLayout.LayoutParams _lp = new android.widget.LinearLayout.LayoutParams(_size,_size);
_lp.setMargins(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (0));
_row.addView(_dots[_i],_lp);
}
// -1 is Android's MATCH_PARENT value, so the row covers the panel, and CENTER gravity puts the
// dots in its middle.
_parent.AddView((android.view.View)(_row),(int) (0),(int) (0),(int) (-1),(int) (-1));
// Re-applies the stored index, which may have been set before the dots existed.
_setpageindicator(_curidx);
return "";
}
/**
 * Leaves _dots as an empty array rather than null, so _setpageindicator can run before any row is
 * built.
 */
public String  _class_globals() throws Exception{
_count = 0;
_curidx = 0;
_row = null;
_dots = new android.view.View[0];
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _ncount) throws Exception{
innerInitialize(_ba);
_count = _ncount;
_curidx = 0;
return "";
}
/**
 * With count 3 and index 1, dots 0 and 2 get 0x80ffffff (alpha 128 of 255, about half) and dot 1
 * gets opaque white; an index outside 0..count-1 leaves every dot dim but is still stored.
 */
public String  _setpageindicator(int _index) throws Exception{
int _i = 0;
android.graphics.drawable.GradientDrawable _gd = null;
_curidx = _index;
for (_i = (int) (0) ; _i < _dots.length; _i++) {
_gd = new android.graphics.drawable.GradientDrawable();
_gd.setShape(android.graphics.drawable.GradientDrawable.OVAL);
if (_i==_index) { 
_gd.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_gd.setColor((int) (0x80ffffff));
 };
_dots[_i].setBackground(_gd);
}
return "";
}
/**
 * Handles no sub itself: it records the sender and returns SubNotFound for every name.
 */
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
