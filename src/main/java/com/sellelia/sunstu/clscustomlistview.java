/*
 * Builds a vertically scrolling list by stacking caller-supplied panels inside a ScrollView's
 * inner panel, each wrapped in a full-width holder placed at the running content height plus a
 * divider gap. _items and _panels are parallel lists, so the value and the holder of one entry
 * share an index. A click on a holder finds that index at click time and reflectively calls the
 * callback's "_" + event name + "_itemclick" method, and a vertical scroll raises
 * "_svscrollchanged" the same way. _initialize must run before any add, and _designercreateview
 * attaches the scroll view to a base panel.
 */
package com.sellelia.sunstu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clscustomlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is filled once by the first instance's loadHtSubs and reused by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call, so a repeated initialize keeps the same BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sellelia.sunstu.clscustomlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which replaces every list and view with a fresh
        // object, so any state set before initialize is lost.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.sellelia.sunstu.clscustomlistview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.collections.List _panels = null;
/**
 * Gap in pixels inserted before every item except the first, set to 2 dip by _initialize.
 */
public float _dividerheight = 0f;
/**
 * Bottom edge of the last item or custom divider, and also the height given to the scroll view's
 * inner panel.
 */
public int _contentheight = 0;
public String _eventname = "";
/**
 * Either a Class, whose static handlers are called, or an instance whose declared methods are
 * searched.
 */
public Object _callback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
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
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_panels = new anywheresoftware.b4a.objects.collections.List();
_dividerheight = 0f;
_contentheight = 0;
_eventname = "";
_callback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Example with a 2-pixel divider: the first add of height 60 at content 0 goes at top 0 and leaves
 * content 60; a second add of height 40 goes at top 62 and leaves content 102.
 */
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _top = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_p.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (-1),_itemheight);
_top = _contentheight;
// The check is on _panels, not on _contentheight, so a custom divider added to an empty list gets
// no extra gap after it.
if (_panels.getSize()>0) { 
_top = (int) (_top+_dividerheight);};
_sv.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_top,(int) (-1),_itemheight);
// Both lists grow together, keeping value and holder at the same index.
_items.Add(_value);
_panels.Add((Object)(_p.getObject()));
_contentheight = (int) (_top+_itemheight);
_sv.getPanel().setHeight(_contentheight);
final android.view.View _pv = (android.view.View)(_p.getObject());
_pv.setOnClickListener(new android.view.View.OnClickListener() {
public void onClick(android.view.View _v) {
// The index is looked up at click time; a holder no longer in _panels, as after _clear, gives -1
// and raises nothing.
int _index = _panels.IndexOf((Object)(_pv));
if (_index >= 0) { 
// The handler must take exactly two parameters, the index and the stored value, because _raise
// matches on parameter count.
_raise(_pv,"_itemclick",new Object[] {_index,_items.Get(_index)});};
}
});
return "";
}
/**
 * Adds blank space with no view, so _panels does not grow and a following _add still inserts the
 * normal divider gap.
 */
public String  _addcustomdivider(int _height) throws Exception{
_contentheight = (int) (_contentheight+_height);
_sv.getPanel().setHeight(_contentheight);
return "";
}
public String  _addtextitem(String _text,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _w = 0;
int _h = 0;
// The scroll view may not be laid out yet, so the width falls back to the base panel and then to
// the screen width.
_w = _sv.getWidth();
if (_w<=0) { 
_w = _mbase.IsInitialized() ? _mbase.getWidth() : 0;};
if (_w<=0) { 
_w = ba.context.getResources().getDisplayMetrics().widthPixels;};
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.getObject().setGravity(android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.LEFT);
_lbl.getObject().setTextColor((int) (0xff333333));
_lbl.setTextSize((float) (16));
_lbl.setText(BA.ObjectToCharSequence(_text));
// The label is inset 10 dip on each side and 2 dip from the top; its 20-dip height is temporary
// and only sets up the width for measuring.
_pnl.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_h = comm._su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_text));
// Every row is at least 50 dip tall: measured text of 30 dip gives 40, raised to 50; text of 70
// dip gives 80.
_h = (int) (Math.max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Leaves 2 dip of margin above and below the label within the row.
_lbl.setHeight((int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_add(_pnl,_h,_value);
return "";
}
public String  _clear() throws Exception{
_sv.getPanel().RemoveAllViews();
_items.Clear();
_panels.Clear();
_contentheight = 0;
_sv.getPanel().setHeight((int) (0));
// Resets the scroll offset so a refilled list starts at the top.
_sv.setScrollPosition((int) (0));
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
// The scroll view fills the base panel, which is also kept as a width fallback for _addtextitem.
_mbase.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// Returns the caller's panel (child 0 of the holder), not the holder; an index outside 0 to size-1
// fails in the List lookup.
_p.setObject((android.view.ViewGroup)(((android.view.ViewGroup)(_panels.Get(_index))).getChildAt((int) (0))));
return _p;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _vcallback,String _veventname) throws Exception{
// Must come first because it resets the globals that the lines below then set.
innerInitialize(_ba);
_callback = _vcallback;
// Lowercased, so handler method names must use the lowercase event name.
_eventname = _veventname.toLowerCase();
_dividerheight = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_items.Initialize();
_panels.Initialize();
_sv.Initialize(ba,(int) (0));
((android.view.View)(_sv.getObject())).setOnScrollChangeListener(new android.view.View.OnScrollChangeListener() {
public void onScrollChange(android.view.View _v,int _x,int _y,int _oldx,int _oldy) {
// Only vertical changes raise the event, passing the new y offset.
if (_y != _oldy) { 
_raise(_v,"_svscrollchanged",new Object[] {_y});};
}
});
return "";
}
/**
 * Invokes only the first declared method with the built name and matching parameter count; with no
 * match nothing happens. The sender is held in BA.senderHolder during the call and the previous
 * value is restored afterwards. A handler's exception is recorded as the BA's last exception when
 * it is an Exception and then rethrown wrapped.
 */
private void _raise(Object _sender,String _event,Object[] _args) {
Class<?> _c = _callback instanceof Class ? (Class<?>) _callback : _callback.getClass();
Object _target = _callback instanceof Class ? null : _callback;
String _name = "_" + _eventname + _event;
for (java.lang.reflect.Method _m : _c.getDeclaredMethods()) {
if (_m.getName().equals(_name) && _m.getParameterTypes().length == _args.length) { 
Object _old = BA.senderHolder.get();
BA.senderHolder.set(_sender);
try {
// Lets handlers that are not public be invoked.
_m.setAccessible(true);
_m.invoke(_target,_args);
} catch (java.lang.reflect.InvocationTargetException e) {
Throwable _t = e.getCause();
if (_t instanceof Exception) { ba.setLastException((Exception) _t); };
throw new RuntimeException(_t);
} catch (IllegalAccessException e) {
throw new RuntimeException(e);
} finally {
BA.senderHolder.set(_old);
};
return;
 };
}
}
/**
 * Records the sender but always reports SubNotFound, so no sub is dispatched by name through this
 * delegator.
 */
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
