/*
 * Shows a loading indicator as a full-screen overlay on an activity, cycling a centered image
 * through four asset bitmaps. _initialize loads the frames, builds the overlay with an 80-dip
 * rounded, semi-transparent image view, and sets up a 150 ms timer whose ticks reach _tmr_tick.
 * _show and _hide each flip the shared _showing flag, add or remove the overlay, and enable or
 * disable the timer; repeated calls to either return early. _initialize must run before _show,
 * since the overlay is null until then.
 */
package com.sellelia.sunstu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsframeanimation extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // ba is created only once, so a repeated initialize keeps the same BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sellelia.sunstu.clsframeanimation");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which resets the views, the timer, the frames and the
        // flags.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.sellelia.sunstu.clsframeanimation.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _act = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
public anywheresoftware.b4a.objects.Timer _tmr = null;
public android.widget.FrameLayout _overlay = null;
/**
 * Slots whose bitmap failed to load stay null and are skipped by _tmr_tick.
 */
public android.graphics.Bitmap[] _frames = null;
/**
 * Index of the next frame to draw, kept within 0 to length-1.
 */
public int _idx = 0;
/**
 * Guards against adding or removing the overlay twice.
 */
public boolean _showing = false;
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

public String  _class_globals() throws Exception{
_act = new anywheresoftware.b4a.objects.ActivityWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_tmr = new anywheresoftware.b4a.objects.Timer();
_overlay = null;
_frames = new android.graphics.Bitmap[0];
_idx = 0;
_showing = false;
return "";
}
public String  _hide() throws Exception{
// The timer is stopped even when nothing is showing.
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_showing==false) { 
return "";};
_showing = anywheresoftware.b4a.keywords.Common.False;
// Removal only happens while the overlay is attached to a ViewGroup.
if (_overlay.getParent() instanceof android.view.ViewGroup) { 
((android.view.ViewGroup)(_overlay.getParent())).removeView(_overlay);};
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ma) throws Exception{
int _i = 0;
android.graphics.drawable.GradientDrawable _gd = null;
int _size = 0;
innerInitialize(_ba);
_act = _ma;
// Four slots for loading1.png to loading4.png; a failed load ends the loop, leaving that slot and
// the later ones null while earlier bitmaps stay, and initialization continues after the error is
// logged.
_frames = new android.graphics.Bitmap[4];
try {
for (_i = (int) (0) ; _i < 4; _i++) {
_frames[_i] = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"loading"+BA.NumberToString(_i+1)+".png").getObject();
}
} 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("clsframeanimation: "+e.toString());
};
_overlay = new android.widget.FrameLayout(ba.context);
_iv.Initialize(ba,"");
_size = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80));
_gd = new android.graphics.drawable.GradientDrawable();
_gd.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
// Semi-transparent black behind the frame, with corners rounded by 8 dip.
_gd.setColor((int) (0x99000000));
_iv.getObject().setBackground(_gd);
_iv.getObject().setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
_iv.getObject().setPadding(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_overlay.addView((android.view.View)(_iv.getObject()),new android.widget.FrameLayout.LayoutParams(_size,_size,android.view.Gravity.CENTER));
// The event name "tmr" routes each 150 ms tick to _tmr_tick; the timer stays disabled until _show.
_tmr.Initialize(ba,"tmr",(long) (150));
return "";
}
public String  _show() throws Exception{
if (_showing) { 
return "";};
_showing = anywheresoftware.b4a.keywords.Common.True;
// Drawing the first frame before attaching keeps the overlay from appearing blank until the first
// tick.
_idx = 0;
_tmr_tick();
// -1 width and height make the overlay cover the whole activity.
_act.AddView((android.view.View)(_overlay),(int) (0),(int) (0),(int) (-1),(int) (-1));
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _tmr_tick() throws Exception{
// A null slot returns without advancing _idx, so the animation stalls: if the third load failed,
// frames 0 and 1 are shown and frame 1 then stays on screen.
if (_frames.length==0 || _frames[_idx % _frames.length] == null) { 
return "";};
_iv.setBitmap(_frames[_idx % _frames.length]);
// Wraps around, so after index 3 the next tick draws frame 0.
_idx = (int) ((_idx+1) % _frames.length);
return "";
}
/**
 * Records the sender but always reports SubNotFound.
 */
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
