/*
 * Shows one company's details, followed by the ratings it has received, in a scrolling custom list
 * on the B4A runtime. onCreate builds the shared process context and polls with WaitForLayout
 * until the root layout has a width. afterFirstLayout then runs the globals and raises
 * activity_create and activity_resume, which load the list layout. _show stores the caller's map
 * and requests the details. _jobdone runs a resumable state machine for each response: the detail
 * response fills _data, and _loadpbase builds the detail panels and requests the ratings. The
 * ratings response adds one list item per rating. The static subs reach the UI only through
 * mostCurrent, so they need a live, laid-out instance.
 */
package com.sellelia.sunstu;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actcompanydetail extends Activity implements B4AActivity{
    /**
     * The visible instance. onCreate and onResume set it and onPause clears it, so static subs and
     * posted runnables that read it see null while the activity is paused.
     */
    public static actcompanydetail mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the layout has a width, which
	 * ends the polling and lets afterFirstLayout run only once per creation.
	 */
	static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised, and passed to that
     * event as its first-time flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context created by the first onCreate and reused by later instances. It loads
	 * this class's event subs, and every event and hook goes through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so only one instance stays alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
        /**
         * Cached subExists results: null means not yet checked, so each lookup runs at most once
         * per instance.
         */
        private Boolean onKeySubExist = null;
        private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public LabelWrapper _lblback = null;
public LabelWrapper _lbltitle = null;
public clscustomlistview _clv = null;
/**
 * Holds the map passed to _show, then the company detail object, then the ratings page object.
 * _loadpbase reads it, so the detail response must be stored before that sub runs.
 */
public anywheresoftware.b4a.objects.collections.Map _data = null;
public LabelWrapper _lblcompanyname = null;
public LabelWrapper _lblcreatedate = null;
public LabelWrapper _lblregmoney = null;
public LabelWrapper _lbladdress = null;
public LabelWrapper _lblintro = null;
/**
 * Turns each rating map into a list item.
 */
public clsitemmgr _itemmgr = null;
public httputils2service _httputils2service = null;
public main _main = null;
public acttixian _acttixian = null;
public actjianzhidetail _actjianzhidetail = null;
public actmain _actmain = null;
public actmessages _actmessages = null;
public actmypublish _actmypublish = null;
public actmypoints _actmypoints = null;
public parsehelper _parsehelper = null;
public actsettings _actsettings = null;
public actvoicerec _actvoicerec = null;
public actreqstuarea _actreqstuarea = null;
public actmyjianli _actmyjianli = null;
public actzhuanqu _actzhuanqu = null;
public actregister _actregister = null;
public actpublish _actpublish = null;
public actlogin _actlogin = null;
public starter _starter = null;
public actwebview _actwebview = null;
public comm _comm = null;
public actaboutus _actaboutus = null;
public actselectcity _actselectcity = null;
public g _g = null;
public actzhiweilist _actzhiweilist = null;
public actsendrate _actsendrate = null;
public actnotices _actnotices = null;
public actratemgr _actratemgr = null;
public actrecjianli _actrecjianli = null;
public actmyzhiweilist _actmyzhiweilist = null;
public actmyfavoreite _actmyfavoreite = null;
public acthelpartlist _acthelpartlist = null;
public actsendratetost _actsendratetost = null;
public g_store _g_store = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process creates processBA. A later instance instead
        // finishes a stale paused instance that is still around.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.sellelia.sunstu",
                    "com.sellelia.sunstu.actcompanydetail");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (actcompanydetail).");
                previous.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the previous instance's activity context; afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Create events need real view sizes, so WaitForLayout polls every 5 ms until the layout
        // has a width. When the starter helper returns false, the poll is not posted here; the
        // runnable has been handed to the helper instead.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have taken over during the wait; in that case this one builds
        // nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.sellelia.sunstu", "com.sellelia.sunstu.actcompanydetail");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids are numbered from zero again for this activity's views.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.sellelia.sunstu.actcompanydetail", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals run first, then _globals creates the wrappers that activity_create
            // and later subs use.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (actcompanydetail) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Raising activity_create runs event code that may pause this instance and clear
            // mostCurrent, so the resume steps check again.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actcompanydetail) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu exists only from API level 11, so it is reached by
                // reflection.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler sub for it exists. It is
            // reached by reflection, like the other newer APIs here.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu. Otherwise the items collected by
        // addMenuItem are added; with neither, false is returned and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lower-cased with the runtime's locale so the raised click
                // event matches the sub name.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises the action bar event and is consumed; other items get the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return actcompanydetail.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts as consumed. It becomes the default handling only when neither the hook nor the
        // key sub consumes the key.
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // The back key is handled asynchronously on newer devices
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    // The back key is consumed at once. HandleKeyDelayed later finishes the
                    // activity if the sub declines it.
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Other keys run the sub at once; an unconsumed key falls through to the default
                // handling.
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // A null result from the sub counts as consumed.
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the initialized, current instance reports a pause; the late pause of a replaced
        // instance is ignored.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (actcompanydetail) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // A paused instance that is not finishing is remembered so the next onCreate can
            // finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null on the first resume, where afterFirstLayout raises resume
        // itself. Later resumes post a ResumeMessage so the event runs after the lifecycle call
        // returns.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result intent goes only to processBA; the hook receives just the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event per permission, with the grant flag taken from the matching index of
        // grantResults.
        for (int index = 0; index < permissions.length; index++) {
            // Each permission is reported with a boolean, true when granted.
            Object[] args = {permissions[index], grantResults[index] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // The main class is found by package name. Any failure is rethrown unchecked, which
            // stops activity creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * State machine for one finished HTTP job. Each case is one step, and state names the next; the
 * loop runs until state is -1 or a wait returns. While catchState is non-zero, an exception jumps
 * to that state instead of propagating.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(com.sellelia.sunstu.actcompanydetail parent,httpjob _thj) {
this.parent = parent;
this._thj = _thj;
}
com.sellelia.sunstu.actcompanydetail parent;
httpjob _thj;
int _r = 0;
String _str = "";
comm._netres _nr = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
String _msg = "";
int _code = 0;
List _list = null;
int _pageno = 0;
int _pagesize = 0;
anywheresoftware.b4a.objects.collections.Map _collist = null;
BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The progress dialog from _show is hidden for every response, successful or not.
Common.ProgressDialogHide();
if (true) break;

case 1:
// A failed job goes to state 27, which toasts its error message. Both paths end in state 28, which
// releases the job.
this.state = 28;
if (_thj._success) { 
this.state = 3;
}else {
this.state = 27;
}if (true) break;

case 3:
this.state = 4;
_str = _thj._getstring();
if (true) break;

case 4:
// errors raised from state 6 on are handled in state 24
this.state = 25;
this.catchState = 24;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 24;
// A non-zero nCode from the parsed status goes to state 21, which shows the message and closes the
// activity.
_nr = parsehelper._getstatus(mostCurrent.activityBA,_str);
if (true) break;

case 7:
this.state = 22;
if (_nr.nCode==0) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 19;
// switchObjectToInt gives the index of the matching job name: 0 for the detail request, 1 for the
// ratings request. Any other name matches neither, and state stays 19, so nothing is done.
switch (BA.switchObjectToInt(_thj._jobname,"qyxq","pjlst")) {
case 0:
this.state = 12;
break;
case 1:
this.state = 14;
break;
}
if (true) break;

case 12:
// company details loaded: show them and request the ratings
this.state = 19;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_msg = BA.ObjectToString(_root.GetDefault("msg",""));
_code = (int)(BA.ObjectToNumber(_root.GetDefault("code",0)));
// _data now wraps the response's data object, which _loadpbase reads next.
mostCurrent._data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get("data")));
_loadpbase();
// The ratings request is keyed by opBy from the detail data, with a fallback when absent. Its
// response comes back to _jobdone under the second job name.
parsehelper._dogetreq(mostCurrent.activityBA,actcompanydetail.getObject(),"pjlst",comm._sapiroot+"public/EmployeeRatings/received/"+BA.ObjectToString(mostCurrent._data.GetDefault("opBy","empty")),(String[])(Common.Null));
if (true) break;

case 14:
// ratings list loaded
this.state = 15;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_msg = BA.ObjectToString(_root.GetDefault("msg",""));
_code = (int)(BA.ObjectToNumber(_root.GetDefault("code",0)));
// A fresh wrapper holds the ratings page. Its page fields default to 0, and its list entry must be
// a list of maps.
mostCurrent._data = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get("data")));
_pageno = (int)(BA.ObjectToNumber(mostCurrent._data.GetDefault("pageNo",0)));
_pagesize = (int)(BA.ObjectToNumber(mostCurrent._data.GetDefault("pageSize",0)));
_list = new List();
_list.setObject((java.util.List)(mostCurrent._data.Get("list")));
if (true) break;

case 15:
this.state = 18;
// The loop is states 29 (test), 17 (body) and 30 (increment). With 3 ratings it passes 29→17→30
// three times; then index 3 fails the test and the path runs 29→18→19→22→25→28.
_collist = new anywheresoftware.b4a.objects.collections.Map();
group = _list;
index = 0;
groupLen = group.getSize();
this.state = 29;
if (true) break;

case 17:
this.state = 30;
Common.Log("ff");
mostCurrent._itemmgr._loaditemcompanyeval(_collist,mostCurrent._clv);
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
if (true) break;

case 21:
this.state = 22;
// The sub returns after registering for msgbox_result. That event resumes it at state 31 with the
// chosen button, after which the error is logged and the activity closed.
Common.MsgboxAsync(BA.ObjectToCharSequence(_nr.msg),BA.ObjectToCharSequence("错误"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 31;
return;
case 31:
this.state = 22;
_r = (Integer) result[0];
comm._l(mostCurrent.activityBA,_nr.msg);
mostCurrent._activity.Finish();
if (true) break;

case 22:
this.state = 25;
if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
// Exceptions raised in states 6 to 21 end here and are shown as a toast of the last exception.
comm._tl(mostCurrent.activityBA,BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
if (true) break;

case 25:
this.state = 28;
this.catchState = 0;
if (true) break;

case 27:
this.state = 28;
comm._tl(mostCurrent.activityBA,_thj._errormessage);
if (true) break;

case 28:
this.state = -1;
_thj._release();
if (true) break;

case 29:
this.state = 18;
if (index < groupLen) {
this.state = 17;
_collist.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group.Get(index)));}
if (true) break;

case 30:
this.state = 29;
index++;
if (true) break;
}
        } catch (Exception e) {
            // With no handler state the exception propagates; otherwise it is recorded and the
            // loop continues at the handler.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}

}
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded first because the list view and title label are used right after it.
mostCurrent._activity.LoadLayout("clvwithheader",mostCurrent.activityBA);
// The item manager is initialized with the activity whose layout is now loaded.
mostCurrent._itemmgr._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("公司详情"));
mostCurrent._clv._sv.getPanel().setColor(-1117190);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs from afterFirstLayout for each new instance, so each one starts with new, uninitialized
 * wrappers and an empty _data.
 */
public static String  _globals() throws Exception{
mostCurrent._lblback = new LabelWrapper();
mostCurrent._lbltitle = new LabelWrapper();
mostCurrent._clv = new clscustomlistview();
mostCurrent._data = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._lblcompanyname = new LabelWrapper();
mostCurrent._lblcreatedate = new LabelWrapper();
mostCurrent._lblregmoney = new LabelWrapper();
mostCurrent._lbladdress = new LabelWrapper();
mostCurrent._lblintro = new LabelWrapper();
mostCurrent._itemmgr = new clsitemmgr();
return "";
}
public static void  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _thj) throws Exception{
// Each finished request starts its own state machine at state 0. The parent is null because the
// steps reach the UI through mostCurrent.
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_thj);
rsub.resume(processBA, null);
}
public static void  _msgbox_result(int _r) throws Exception{
}
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Reads the detail fields from _data, defaulting each to an empty string or 0 when its key is
 * absent.
 */
public static String  _loadpbase() throws Exception{
String _id = "";
String _address = "";
int _frozecredit = 0;
String _loginname = "";
String _alipay = "";
String _mobile = "";
String _username = "";
int _credit = 0;
String _establisheddate = "";
int _level = 0;
String _businessscope = "";
String _registeredcapital = "";
String _avatar = "";
String _intro = "";
String _name = "";
int _availablecredit = 0;
anywheresoftware.b4a.objects.PanelWrapper _pm = null;
anywheresoftware.b4a.objects.PanelWrapper _pl = null;
anywheresoftware.b4a.objects.PanelWrapper _pr = null;
anywheresoftware.b4a.objects.PanelWrapper _header = null;
int _spdiv = 0;
_availablecredit = (int)(BA.ObjectToNumber(mostCurrent._data.GetDefault("availableCredit",(Object)(0))));
_alipay = BA.ObjectToString(mostCurrent._data.GetDefault("alipay",(Object)("")));
_address = BA.ObjectToString(mostCurrent._data.GetDefault("address",(Object)("")));
_establisheddate = BA.ObjectToString(mostCurrent._data.GetDefault("establishedDate",(Object)("")));
_loginname = BA.ObjectToString(mostCurrent._data.GetDefault("loginname",(Object)("")));
_level = (int)(BA.ObjectToNumber(mostCurrent._data.GetDefault("level",(Object)(0))));
_mobile = BA.ObjectToString(mostCurrent._data.GetDefault("mobile",(Object)("")));
_frozecredit = (int)(BA.ObjectToNumber(mostCurrent._data.GetDefault("frozeCredit",(Object)(0))));
_businessscope = BA.ObjectToString(mostCurrent._data.GetDefault("businessScope",(Object)("")));
_avatar = BA.ObjectToString(mostCurrent._data.GetDefault("avatar",(Object)("")));
_registeredcapital = BA.ObjectToString(mostCurrent._data.GetDefault("registeredCapital",(Object)("")));
_intro = BA.ObjectToString(mostCurrent._data.GetDefault("intro",(Object)("")));
_name = BA.ObjectToString(mostCurrent._data.GetDefault("name",(Object)("")));
_id = BA.ObjectToString(mostCurrent._data.GetDefault("id",(Object)("")));
_credit = (int)(BA.ObjectToNumber(mostCurrent._data.GetDefault("credit",(Object)(0))));
_username = BA.ObjectToString(mostCurrent._data.GetDefault("username",(Object)("")));
// The temporary panel is created with an empty event name, so it raises no events.
_pm = new anywheresoftware.b4a.objects.PanelWrapper();
_pm.Initialize(mostCurrent.activityBA,"");
// The temporary panel is added at the top, half the screen high, so the loaded layout gets
// real dimensions before its child panels are moved into the list.
mostCurrent._activity.AddView((android.view.View)(_pm.getObject()),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(50),mostCurrent.activityBA));
_pm.LoadLayout("laycompanydetail",mostCurrent.activityBA);
_pl = new anywheresoftware.b4a.objects.PanelWrapper();
_pr = new anywheresoftware.b4a.objects.PanelWrapper();
// The detail layout is expected to have the basic info panel as child 0 and the intro panel as
// child 1.
_pl.setObject((android.view.ViewGroup)(_pm.GetView((int)(0)).getObject()));
mostCurrent._lblcompanyname.setText(BA.ObjectToCharSequence(_name));
mostCurrent._lblcreatedate.setText(BA.ObjectToCharSequence("成立时间:"+_establisheddate));
mostCurrent._lblregmoney.setText(BA.ObjectToCharSequence("注册资金:"+_registeredcapital));
mostCurrent._lbladdress.setText(BA.ObjectToCharSequence("注册地址:"+_address));
// A 10 dip gap is inserted after each detail panel.
_spdiv = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10));
_pr.setObject((android.view.ViewGroup)(_pm.GetView((int)(1)).getObject()));
mostCurrent._lblintro.setText(BA.ObjectToCharSequence(_intro));
// size the intro label to fit its text
mostCurrent._lblintro.setHeight(comm._su.MeasureMultilineTextHeight(mostCurrent._lblintro.getObject(),BA.ObjectToCharSequence(mostCurrent._lblintro.getText())));
// The intro panel height is the label bottom plus 8 dip of padding, for example top 40, label
// height 120 and 8 dip at density 1 give 168.
_pr.setHeight((int)(mostCurrent._lblintro.getTop()+mostCurrent._lblintro.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8))));
// A view can have only one parent, so each panel is detached from the temporary panel before the
// list adds it with its current height.
_pl.RemoveView();
mostCurrent._clv._add(_pl,_pl.getHeight(),"");
mostCurrent._clv._addcustomdivider(_spdiv);
_pr.RemoveView();
mostCurrent._clv._add(_pr,_pr.getHeight(),"");
mostCurrent._clv._addcustomdivider(_spdiv);
// The same temporary panel is reused to load the ratings header.
_pm.RemoveAllViews();
_pm.LoadLayout("item_companypingjiaheader",mostCurrent.activityBA);
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_header.setObject((android.view.ViewGroup)(_pm.GetView((int)(0)).getObject()));
// The header panel is moved into the list above the ratings; the temporary panel is removed so
// nothing of it stays on the activity.
_header.RemoveView();
mostCurrent._clv._add(_header,_header.getHeight(),"");
_pm.RemoveView();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Needs a created activity and a map whose opBy value identifies the company. The dialog shown
 * here stays up until _jobdone hides it.
 */
public static String  _show(anywheresoftware.b4a.objects.collections.Map _data_to_load) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("正在加载详情"));
// A wrapper of its own: the detail response replaces its map, not the caller's.
mostCurrent._data = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._data.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_data_to_load.getObject()));
parsehelper._dogetreq(mostCurrent.activityBA,actcompanydetail.getObject(),"qyxq",comm._sapiroot+"private/users/company/"+BA.ObjectToString(_data_to_load.GetDefault("opBy","empty")),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}

    /**
     * Holds only a weak reference, so a posted message does not keep a destroyed activity alive.
     * It raises resume only if that activity is still current when it runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (actcompanydetail.mostCurrent != null && actcompanydetail.mostCurrent == activity.get()) {
                actcompanydetail.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actcompanydetail) Resume **");
                actcompanydetail.processBA.raiseEvent(actcompanydetail.mostCurrent._activity, "activity_resume",
                        (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A false result means the sub declined the key: back then finishes the activity directly,
         * and other keys report unhandled. A true or null result counts as consumed.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) actcompanydetail.processBA.raiseEvent2(actcompanydetail.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    actcompanydetail.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Raises the item's click event with the menu title as the sender, and always consumes
            // the click.
            actcompanydetail.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polling stops once the layout is marked done or no instance is current.
            if (!actcompanydetail.afterFirstLayout && actcompanydetail.mostCurrent != null) {
                if (actcompanydetail.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The root layout params are fixed to the measured size before
                    // afterFirstLayout runs.
                    actcompanydetail.mostCurrent.layout.getLayoutParams().height = actcompanydetail.mostCurrent.layout.getHeight();
                    actcompanydetail.mostCurrent.layout.getLayoutParams().width = actcompanydetail.mostCurrent.layout.getWidth();
                    actcompanydetail.afterFirstLayout = true;
                    actcompanydetail.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
