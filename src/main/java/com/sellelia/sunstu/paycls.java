/*
 * Starts a payment through a wrapper object for the activity that owns it, and reacts to the
 * result. `_initialize` builds the per-class runtime, resets the fields through class_globals,
 * stores the activity and registers the wrapper under the "px" event prefix. `_dopay` turns a Map
 * into JSON text and `_dopaystr` passes text as given; both call createPayment. The result comes
 * back through `_px_paymentresult`, which closes the activity only on success.
 */
package com.sellelia.sunstu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class paycls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method table is loaded by the first instance that initializes and then reused
     * by later instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA is built once per instance, so a second `_initialize` call keeps the existing one
        // but still re-runs class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sellelia.sunstu.paycls");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event.
        // Either way every field is reset.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.sellelia.sunstu.paycls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _act = null;
public double _dtot = 0;
public com.sellelia.sunstu.comm._payitem _pid = null;
public int _apitype = 0;
public com.zaiteng.pingxxwrap _px = null;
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
// Fresh objects replace anything set earlier, including the activity and the payment wrapper.
_act = new anywheresoftware.b4a.objects.ActivityWrapper();
_dtot = 0;
_pid = new com.sellelia.sunstu.comm._payitem();
_apitype = 0;
_px = new com.zaiteng.pingxxwrap();
return "";
}
public String  _dopay(anywheresoftware.b4a.objects.collections.Map _pars) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsg = null;
String _jstr = "";
// serialize the payment parameters to JSON before handing them to the payment SDK
_jsg = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsg.Initialize(_pars);
_jstr = "";
// The generator is initialized from the whole map, so every entry in it becomes part of the JSON
// handed to createPayment.
_jstr = _jsg.ToString();
_px.createPayment(_jstr);
return "";
}
public String  _dopaystr(String _pstr) throws Exception{
_px.createPayment(_pstr);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ma) throws Exception{
innerInitialize(_ba);
// Must follow innerInitialize, because class_globals would otherwise replace the stored activity
// with an empty wrapper.
_act = _ma;
// results are raised back as the "px" event prefix (px_paymentresult)
_px.init(ba,"px",(boolean)(anywheresoftware.b4a.keywords.Common.True));
return "";
}
public String  _px_paymentresult(String _id,String _resultcode,String _resultmsg) throws Exception{
_comm._l(ba,_id);
// Matching is on the lowercased id, so "Success" or "SUCCESS" gives case 0; any other id, such as
// "cancel", falls to the default branch.
switch (BA.switchObjectToInt(_id.toLowerCase(),"success")) {
case 0: {
_comm._tl(ba,"支付成功");
_act.Finish();
 break; }
default: {
// The id, code and message are joined without separators, for example "cancel", "-1" and "abort"
// become "cancel-1abort".
_comm._tl(ba,"支付失败:"+_id+_resultcode+_resultmsg);
 break; }
}
;
return "";
}
/**
 * Records the sender, then always returns SubNotFound, so no sub is run from here.
 */
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
