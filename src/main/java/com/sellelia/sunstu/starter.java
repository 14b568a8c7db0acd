/*
 * Android service that starts the B4A runtime for the app's process and then runs the app's own
 * startup work in _service_create: image loader, persistent store, crash reporting, location,
 * push, and a batch of HTTP GET requests. Each request carries a job name, and _jobdone uses that
 * name to send the response to a parser and save the result in g_store. The static processBA and
 * mostCurrent are shared by every method here, so the static event methods work only while a
 * service instance exists. Push callbacks show a notification and bring actmain forward.
 */
package com.sellelia.sunstu;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends  android.app.Service{
	/**
	 * Receiver that forwards any broadcast to this service, putting the original intent under the
	 * "b4a_internal_intent" extra so the start handler can recover it.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
 			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			// A null intent is allowed; the service is then started without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static methods below reach instance fields
     * through it, so calling them while no instance exists dereferences null.
     */
    static starter mostCurrent;
	/**
	 * Created once per process; the null check in onCreate keeps the process-wide setup from
	 * running again when the service is recreated.
	 */
	public static BA processBA;
    private ServiceHelper _service;
     /**
      * Passed as the target of HTTP requests, which is how their results come back to _jobdone in
      * this class.
      */
     public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.sellelia.sunstu", "com.sellelia.sunstu.starter");
			if (BA.isShellModeRuntimeCheck(processBA))
				processBA.raiseEvent2(null, true, "SHELL", false);
								
            try {
                // Runs the main module's process globals by reflection before loadHtSubs; any
                // failure is rethrown unchecked, so creation aborts instead of continuing without
                // those globals.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
				c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills htSubs with this class's event methods, which handleStart later looks up by
			// lowercase name.
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A fresh helper is made for every instance, even when processBA survives from an earlier
        // one.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.sellelia.sunstu.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // onDestroy sets this back to paused.
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		// Runs starts that onStartCommand queued with addWaitForLayout.
		ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback delegates to onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the start cannot be handled yet, it is queued until the layouts are ready
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {public void run() {
    			// Taken when StarterHelper accepts the start right away.
    			handleStart(intent);
    		}})) {
			// The queued runnable raises service_create again before handling the start, then
			// removes itself from the wait list.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {


			@Override
			public void run() {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Service (starter) Create **");
				processBA.raiseEvent(null, "service_create");
				handleStart(intent);
				ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		});
		}
        // The hook runs whether the start was handled now or queued.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY the system does not recreate the service with a null intent after
		// killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// When no service_start method was loaded, nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// An IntentWrapper is built only when the handler declares a parameter; _service_start
    		// declares one, so it takes this branch.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        // Cleared after service_destroy is raised, so that event's handler can still reach the
        // service.
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; the service can only be started.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Module references that the static methods read through mostCurrent, such as _parsehelper, _comm
 * and _g_store.
 */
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
/**
 * Static wrappers created in _process_globals; _lastpos holds the latest location fix.
 */
public static com.bugly.buglywrapper _bugly = null;
public static com.zaiten.amaplocation.AMapLocationWrapper _lastpos = null;
public com.sellelia.sunstu.g_store _g_store = null;
public static com.zaiten.amaplocation.amapwrapper _amapc = null;
public static com.jpush.b4ajpush _jpush = null;
// Number of network requests still pending; decremented in _jobdone
public static int _nlast = 0;
/**
 * Takes a single fix: location updates stop as soon as the first result arrives.
 */
public static String  _amap_onlocationchanged(com.zaiten.amaplocation.AMapLocationWrapper _loc) throws Exception{
_amapc.StopLocation();
_lastpos = _loc;
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Sends seven public requests, plus three private ones for a logged-in user, each tagged with a
 * job name that _jobdone switches on; _nlast is set to the count issued, for example 7 + 3 = 10
 * when logged in.
 */
public static String  _initnetdata() throws Exception{
_nlast = (int) (7);
mostCurrent._parsehelper._dogetreq(processBA,getObject(),"banner",mostCurrent._comm._sapiroot+"public/links/index",(String[])(anywheresoftware.b4a.keywords.Common.Null));
// The three job lists ask for 5 items in the stored current city, using a fixed default id when
// none is stored.
mostCurrent._parsehelper._dogetreq(processBA,getObject(),"syjp",mostCurrent._comm._sapiroot+"public/jobs/good",new String[]{"pageSize",BA.NumberToString(5),"areaId",BA.ObjectToString(mostCurrent._g_store._getdef(processBA,"curcityid","5cff5cc421a94ca0afab8ed372a04bc1"))});
mostCurrent._parsehelper._dogetreq(processBA,getObject(),"jrtj",mostCurrent._comm._sapiroot+"public/jobs/new",new String[]{"pageSize",BA.NumberToString(5),"areaId",BA.ObjectToString(mostCurrent._g_store._getdef(processBA,"curcityid","5cff5cc421a94ca0afab8ed372a04bc1"))});
mostCurrent._parsehelper._dogetreq(processBA,getObject(),"cnxh",mostCurrent._comm._sapiroot+"public/jobs/like",new String[]{"pageSize",BA.NumberToString(5),"areaId",BA.ObjectToString(mostCurrent._g_store._getdef(processBA,"curcityid","5cff5cc421a94ca0afab8ed372a04bc1"))});
mostCurrent._parsehelper._dogetreq(processBA,getObject(),"area",mostCurrent._comm._sapiroot+"public/areas/citiesAndDistricts",(String[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._parsehelper._dogetreq(processBA,getObject(),"zwlx",mostCurrent._comm._sapiroot+"public/jobTypes",(String[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._parsehelper._dogetreq(processBA,getObject(),"conf",mostCurrent._comm._sapiroot+"public/conf",(String[])(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._comm._islogin(processBA)) { 
_nlast = (int) (_nlast+3);
mostCurrent._parsehelper._dogetreq(processBA,getObject(),"myfavzw",mostCurrent._comm._sapiroot+"private/jobCollections/my",(String[])(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._parsehelper._dogetreq(processBA,getObject(),"mymsg",mostCurrent._comm._sapiroot+"private/sysmsgs/my",(String[])(anywheresoftware.b4a.keywords.Common.Null));
// The third private request, tagged "updateui", is sent by this call.
_updateuserinfo();
 };
return "";
}
/**
 * Callback for every finished request: it lowers the pending count, reads the status envelope, and
 * on code 0 routes the body by job name. Most results are saved in g_store under the job name
 * itself; the banner goes to "shouyebanner", favourites to "favjzlist", and messages and user info
 * are handled inside parsehelper.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _resp = "";
com.sellelia.sunstu.comm._netres _nr = null;
// Lowered before the success check, so failed requests also count as finished.
_nlast = (int) (_nlast-1);
if (_job._success) { 
_resp = _job._getstring();
try {
_nr = mostCurrent._parsehelper._getstatus(processBA,_resp);
if (_nr.nCode==0) { 
// The index follows the order of this name list: for example "jrtj" is fifth and maps to case 4. A
// name not in the list matches no case and is ignored.
switch (BA.switchObjectToInt(_job._jobname,"banner","syjp","myfavzw","mymsg","jrtj","updateui","cnxh","area","zwlx","conf")) {
case 0: {
_parsebanner(_resp);
 break; }
case 1: {
mostCurrent._g_store._put(processBA,"syjp",(java.util.List)(mostCurrent._parsehelper._parsezhiweilist(processBA,_resp).getObject()));
 break; }
case 2: {
_parsefavzw(_resp);
 break; }
case 3: {
mostCurrent._parsehelper._parsemymsg(processBA,_resp);
 break; }
case 4: {
mostCurrent._g_store._put(processBA,"jrtj",(java.util.List)(mostCurrent._parsehelper._parsezhiweilist(processBA,_resp).getObject()));
 break; }
case 5: {
mostCurrent._parsehelper._parseuserinfo(processBA,_resp);
 break; }
case 6: {
mostCurrent._g_store._put(processBA,"cnxh",(java.util.List)(mostCurrent._parsehelper._parsezhiweilist(processBA,_resp).getObject()));
 break; }
case 7: {
mostCurrent._g_store._put(processBA,"area",(Object)(mostCurrent._parsehelper._parsearea(processBA,_resp).getObject()));
 break; }
case 8: {
mostCurrent._g_store._put(processBA,"zwlx",(Object)(_parsezwlx(_resp).getObject()));
 break; }
case 9: {
mostCurrent._g_store._put(processBA,"conf",(Object)(_parseconf(_resp).getObject()));
 break; }
}
;
 }else {
// A non-zero code stores nothing and shows the job name with the server's message through _tl.
mostCurrent._comm._tl(processBA,_job._jobname+"出错:"+_nr.msg);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
 };
// Release runs after success, failure and parse errors alike.
_job._release();
return "";
}
/**
 * On connect, a logged-in user is registered with the push service under an alias; nothing is set
 * when the user is disconnected or logged out.
 */
public static String  _jpush_connect(boolean _connected) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("jpushconnected:"+BA.ObjectToString(_connected));
if (_connected) { 
if (mostCurrent._comm._islogin(processBA)) { 
// Alias is the user id, falling back to the mobile number
_jpush.setAliasAndTags(BA.ObjectToString(mostCurrent._comm._getuserinfo(processBA).GetDefault((Object)("id"),(Object)(mostCurrent._comm._getuserinfo(processBA).GetDefault((Object)("mobile"),(Object)("13800138000"))))));
 };
 };
return "";
}
public static String  _jpush_initok(String _regid) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("jpushinitok:"+_regid);
return "";
}
public static String  _jpush_msg(String _tit,String _msg) throws Exception{
mostCurrent._comm._tl(processBA,"pushmsg:"+_tit+_msg);
return "";
}
/**
 * Builds an auto-cancelling notification with light, vibration and sound that opens actmain when
 * tapped, and also shows the title and text through _tl.
 */
public static String  _jpush_notify(String _tit,String _ct) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _nt = null;
_nt = new anywheresoftware.b4a.objects.NotificationWrapper();
_nt.Initialize();
_nt.setIcon("icon");
_nt.setLight(anywheresoftware.b4a.keywords.Common.True);
_nt.setVibrate(anywheresoftware.b4a.keywords.Common.True);
_nt.setSound(anywheresoftware.b4a.keywords.Common.True);
_nt.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_nt.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_nt.SetInfoNew(processBA,BA.ObjectToCharSequence(_tit),BA.ObjectToCharSequence(_ct),(Object)(mostCurrent._actmain.getObject()));
// The fixed id 1 means a later push replaces the earlier notification rather than adding another.
_nt.Notify((int) (1));
mostCurrent._comm._tl(processBA,_tit+anywheresoftware.b4a.keywords.Common.CRLF+_ct);
return "";
}
public static String  _jpush_onclick() throws Exception{
// actmain is started only when it is paused; when it is already in the foreground nothing happens.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._actmain.getObject()))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actmain.getObject()));};
return "";
}
/**
 * Reduces the banner response's data.list to maps holding only "picurl" and "url". For example,
 * the item {"picurl":"a.png","url":"u"} becomes {picurl: a.png after _combinpic, url: "u"}. The
 * list is saved as "shouyebanner".
 */
public static String  _parsebanner(String _res) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _msg = "";
int _code = 0;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _saved = null;
anywheresoftware.b4a.objects.collections.Map _ml = null;
int _i = 0;
String _picurl = "";
String _url = "";
anywheresoftware.b4a.objects.collections.Map _sm = null;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_res);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _jp.NextObject();
_msg = BA.ObjectToString(_m.GetDefault((Object)("msg"),(Object)("")));
_code = (int)(BA.ObjectToNumber(_m.GetDefault((Object)("code"),(Object)(0))));
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_m.Get((Object)("data"))));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.setObject((java.util.List)(_data.Get((Object)("list"))));
_saved = new anywheresoftware.b4a.objects.collections.List();
_saved.Initialize();
_ml = new anywheresoftware.b4a.objects.collections.Map();
{
final int step = 1;
// The inclusive limit is size - 1, so an empty list runs the loop zero times and stores an empty
// list.
final int limit = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// _ml only wraps each item for reading, so one wrapper can be reused across iterations.
_ml.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i)));
_picurl = BA.ObjectToString(_ml.GetDefault((Object)("picurl"),(Object)("")));
_url = BA.ObjectToString(_ml.GetDefault((Object)("url"),(Object)("")));
// A new map per item is required; reusing one would make every entry in _saved the same object
// holding the last item.
_sm = new anywheresoftware.b4a.objects.collections.Map();
_sm.Initialize();
_picurl = mostCurrent._comm._combinpic(processBA,_picurl);
_picurl = mostCurrent._comm._combinpic(processBA,_picurl);
_sm.Put((Object)("picurl"),(Object)(_picurl));
_sm.Put((Object)("url"),(Object)(_url));
_saved.Add((Object)(_sm.getObject()));
 }
};
mostCurrent._g_store._put(processBA,"shouyebanner",(Object)(_saved.getObject()));
return "";
}
/**
 * Returns the response's data object wrapped as a Map, which _jobdone stores as "conf".
 */
public static anywheresoftware.b4a.objects.collections.Map  _parseconf(String _res) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _ret = null;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_res);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _jp.NextObject();
_ret = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_m.Get((Object)("data"))));
return _ret;
}
/**
 * Saves the data.list of the favourites response in g_store as "favjzlist".
 */
public static String  _parsefavzw(String _res) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _msg = "";
int _code = 0;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _pageno = 0;
int _pagesize = 0;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_res);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _jp.NextObject();
_msg = BA.ObjectToString(_m.GetDefault((Object)("msg"),(Object)("")));
_code = (int)(BA.ObjectToNumber(_m.GetDefault((Object)("code"),(Object)(0))));
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_m.Get((Object)("data"))));
_pageno = (int)(BA.ObjectToNumber(_data.GetDefault((Object)("pageNo"),(Object)(0))));
_pagesize = (int)(BA.ObjectToNumber(_data.GetDefault((Object)("pageSize"),(Object)(0))));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.setObject((java.util.List)(_data.Get((Object)("list"))));
mostCurrent._g_store._put(processBA,"favjzlist",(Object)(_lst.getObject()));
return "";
}
/**
 * Returns the response's data array itself as a list, which _jobdone stores as "zwlx".
 */
public static anywheresoftware.b4a.objects.collections.List  _parsezwlx(String _res) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _msg = "";
int _code = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_res);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _jp.NextObject();
_msg = BA.ObjectToString(_m.GetDefault((Object)("msg"),(Object)("")));
_code = (int)(BA.ObjectToNumber(_m.GetDefault((Object)("code"),(Object)(0))));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.setObject((java.util.List)(_m.Get((Object)("data"))));
return _lst;
}
/**
 * Creates the library wrappers once per process; _initnetdata overwrites the pending count when
 * service_create runs.
 */
public static String  _process_globals() throws Exception{
_nlast = (int) (9);
_bugly = new com.bugly.buglywrapper();
_lastpos = new com.zaiten.amaplocation.AMapLocationWrapper();
_amapc = new com.zaiten.amaplocation.amapwrapper();
_jpush = new com.jpush.b4ajpush();
return "";
}
/**
 * The store must be opened before _initnetdata, because the requests read "curcityid" from it.
 */
public static String  _service_create() throws Exception{
mostCurrent._comm._myuil.init(processBA,"uil");
mostCurrent._g_store._conf._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gstore.dat");
// Images loaded through this loader default to FIT_XY scaling.
mostCurrent._comm._myuil.defScaleType = mostCurrent._comm._myuil.FIT_XY;
_bugly.startCatching(mostCurrent._g._sbuglyid);
_initnetdata();
// The "amap" and "jpush" event prefixes route callbacks to _amap_onlocationchanged and the _jpush_
// methods in this class.
_amapc.Init(processBA,"amap");
_amapc.StartLocation();
_jpush.InitSdk(processBA,"jpush",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log("jpushver:"+_jpush.GetLibVer());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Empty, but its declared parameter makes handleStart build and pass an IntentWrapper.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Requests the user profile as job "updateui", which _jobdone hands to _parseuserinfo.
 */
public static String  _updateuserinfo() throws Exception{
mostCurrent._parsehelper._dogetreq(processBA,getObject(),"updateui",mostCurrent._comm._sapiroot+"private/users/profile",(String[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
}
