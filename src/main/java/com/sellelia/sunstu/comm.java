/*
 * Static helpers of a code module. _process_globals reads server.properties from the assets into
 * the API, image and location-picker roots and creates the image loader and string utilities, so
 * it has to run before _combinpic, _loadimg or _loadimground are used. Login state and user info
 * are kept through g_store under the keys islogin and userinfo. The remaining methods are
 * stateless helpers for view styling, toasts, logging, string conversion and date formatting.
 */
package com.sellelia.sunstu;

import anywheresoftware.b4a.BA;

public class comm {
private static comm mostCurrent = new comm();
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Initialize must be called before use so IsInitialized reads true; it starts the code at 0 and
 * both strings empty.
 */
public static class _netres{
public boolean IsInitialized;
public int nCode;
public String sData;
public String msg;
public void Initialize() {
IsInitialized = true;
nCode = 0;
sData = "";
msg = "";
}
}
public static class _payitem{
public boolean IsInitialized;
public void Initialize() {
IsInitialized = true;
}
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Empty until _process_globals fills them; a key absent from server.properties also leaves its
 * value empty.
 */
public static String _sapiroot = "";
public static String _simgroot = "";
public static String _slocpicker = "";
public static anywheresoftware.b4a.objects.uil.UILWrapper _myuil = null;
public static anywheresoftware.b4a.objects.StringUtils _su = null;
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
public static String  _addnomoreitem(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,com.sellelia.sunstu.clscustomlistview _clv) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(_ba,"");
// The panel is attached to the activity at full width (-1) and 50dip high while its layout loads,
// then detached, because a view that still has a parent cannot be added to the list; it goes in
// with the value -1.
_act.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (-1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pnl.LoadLayout("item_nomore",_ba);
_pnl.RemoveView();
_clv._add(_pnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(Object)(-1));
return "";
}
/**
 * Enabling and styling change together: the button gets a 5dip rounded background in one fixed
 * color when enabled and another when disabled.
 */
public static String  _chgsubmitbtn(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _btn,boolean _enabled) throws Exception{
android.graphics.drawable.GradientDrawable _gd = null;
_gd = new android.graphics.drawable.GradientDrawable();
_gd.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
if (_enabled) { 
_gd.setColor((int) (0xff009bff));
 }else {
_gd.setColor((int) (0xffcccccc));
 };
_btn.setEnabled(_enabled);
_btn.setBackground((android.graphics.drawable.Drawable)(_gd));
return "";
}
/**
 * Null or empty gives an empty string, and an http or https URL in any letter case is returned as
 * is. One slash is dropped when both sides have one, so root x/ with path /a.jpg gives x/a.jpg; no
 * slash is inserted when neither side has one.
 */
public static String  _combinpic(BA _ba,String _path) throws Exception{
if (_path == null || _path.length()<1) { 
return "";};
if (_path.toLowerCase().startsWith("http://") || _path.toLowerCase().startsWith("https://")) { 
return _path;};
if (_simgroot.endsWith("/") && _path.startsWith("/")) { 
return _simgroot+_path.substring((int) (1));};
return _simgroot+_path;
}
/**
 * Never returns null: a stored raw map is wrapped, and any other stored value or a missing key
 * yields a new empty map.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getuserinfo(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
Object _o = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_o = g_store._get(_ba,"userinfo");
if (_o instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_o));
 }else {
_m.Initialize();
 };
return _m;
}
/**
 * Hides the soft keyboard through the focused view's window token; without an activity or a
 * focused view it does nothing.
 */
public static String  _hideime(BA _ba) throws Exception{
android.app.Activity _act = null;
_act = _ba.activity;
if (_act != null && _act.getCurrentFocus() != null) { 
((android.view.inputmethod.InputMethodManager)(_act.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(_act.getCurrentFocus().getWindowToken(),(int) (0));
 };
return "";
}
/**
 * A missing islogin key reads as false.
 */
public static boolean  _islogin(BA _ba) throws Exception{
return BA.ObjectToBoolean(g_store._getdef(_ba,"islogin",(Object)(anywheresoftware.b4a.keywords.Common.False)));
}
public static String  _l(BA _ba,String _s) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(_s);
return "";
}
/**
 * Only ImageView targets are loaded; any other view is silently ignored, and _loadimground follows
 * the same rule.
 */
public static String  _loadimg(BA _ba,String _url,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
if (_v.getObject() instanceof android.widget.ImageView) { 
_myuil.DisplayImage(_url,(android.widget.ImageView)(_v.getObject()));
 };
return "";
}
public static String  _loadimground(BA _ba,String _url,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _bordercolor,float _borderwidth) throws Exception{
if (_v.getObject() instanceof android.widget.ImageView) { 
_myuil.DisplayImageRound(_url,(android.widget.ImageView)(_v.getObject()),_bordercolor,_borderwidth);
 };
return "";
}
public static String  _process_globals() throws Exception{
anywheresoftware.b4a.objects.collections.Map _conf = null;
_myuil = new anywheresoftware.b4a.objects.uil.UILWrapper();
_su = new anywheresoftware.b4a.objects.StringUtils();
// Each setting falls back to an empty string when its key is absent.
_conf = anywheresoftware.b4a.objects.streams.File.ReadMap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"server.properties");
_sapiroot = BA.ObjectToString(_conf.GetDefault((Object)("apiroot"),(Object)("")));
_simgroot = BA.ObjectToString(_conf.GetDefault((Object)("imgroot"),(Object)("")));
_slocpicker = BA.ObjectToString(_conf.GetDefault((Object)("locpicker"),(Object)("")));
return "";
}
/**
 * The corner radius is taken in raw pixels, while the 1dip stroke is scaled for density.
 */
public static String  _setedtblackrect(BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _edt,int _radius,int _bordercolor,int _fillcolor) throws Exception{
android.graphics.drawable.GradientDrawable _gd = null;
_gd = new android.graphics.drawable.GradientDrawable();
_gd.setCornerRadius(_radius);
_gd.setStroke(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_bordercolor);
_gd.setColor(_fillcolor);
_edt.setBackground((android.graphics.drawable.Drawable)(_gd));
return "";
}
/**
 * Transparent fill, with a 1dip fixed-color border and 5dip corners only when _border is true; the
 * 5dip horizontal padding is set after the background so it is the padding that stays.
 */
public static String  _setedtstyle2(BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _edt,boolean _border) throws Exception{
android.graphics.drawable.GradientDrawable _gd = null;
_gd = new android.graphics.drawable.GradientDrawable();
_gd.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (_border) { 
_gd.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_gd.setStroke(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xffcccccc));
 };
_edt.setBackground((android.graphics.drawable.Drawable)(_gd));
((android.view.View)(_edt.getObject())).setPadding(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0));
return "";
}
public static String  _setlogin(BA _ba,boolean _b) throws Exception{
g_store._put(_ba,"islogin",(Object)(_b));
return "";
}
/**
 * Stores the underlying raw map, not the wrapper, which is the type _getuserinfo checks for when
 * reading it back.
 */
public static String  _setuserinfo(BA _ba,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
g_store._put(_ba,"userinfo",(Object)(_m.getObject()));
return "";
}
/**
 * Sent with CallSubDelayed2, so the web view activity's show sub receives the URL once that
 * activity is running.
 */
public static String  _showurl(BA _ba,String _url) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_ba,(Object)(actwebview.getObject()),"show",(Object)(_url));
return "";
}
/**
 * Parses as a double and truncates toward zero: " 3.9 " gives 3, "-2.5" gives -2, and "1e10" gives
 * Integer.MAX_VALUE because the cast saturates. Null or unparsable text returns _def after the
 * exception is recorded.
 */
public static int  _str2int(BA _ba,String _s,int _def) throws Exception{
try {
return (int) (Double.parseDouble(_s.trim()));
} 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
return _def;
}
}
/**
 * Keeps the first _n characters; _n must not be negative, or substring throws.
 */
public static String  _strcut(BA _ba,String _s,int _n) throws Exception{
if (_s.length()>_n) { 
return _s.substring((int) (0),_n);};
return _s;
}
/**
 * Null counts as length 0; anything else is measured as its string form.
 */
public static int  _strlen(BA _ba,Object _o) throws Exception{
if (_o == null) { 
return (int) (0);};
return BA.ObjectToString(_o).length();
}
public static String  _t(BA _ba,String _s) throws Exception{
android.widget.Toast.makeText(BA.applicationContext,_s,android.widget.Toast.LENGTH_SHORT).show();
return "";
}
public static String  _tl(BA _ba,String _s) throws Exception{
android.widget.Toast.makeText(BA.applicationContext,_s,android.widget.Toast.LENGTH_LONG).show();
return "";
}
public static String  _tostr(BA _ba,Object _o) throws Exception{
if (_o == null) { 
return "";};
return BA.ObjectToString(_o);
}
/**
 * Ticks are milliseconds since the epoch, formatted in the device's default time zone; Locale.US
 * keeps the digits ASCII.
 */
public static String  _ts2date(BA _ba,long _ticks) throws Exception{
return new java.text.SimpleDateFormat("yyyy-MM-dd",java.util.Locale.US).format(new java.util.Date(_ticks));
}
/**
 * Form encoding in UTF-8: spaces become plus signs, so "a b&c" gives "a+b%26c".
 */
public static String  _urlencode(BA _ba,String _s) throws Exception{
return java.net.URLEncoder.encode(_s,"UTF-8");
}
}
