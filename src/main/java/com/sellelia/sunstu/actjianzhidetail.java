/*
 * An Android activity that shows the details of one job posting and connects the Android lifecycle
 * to the BA event subs further down. onCreate builds the process-wide processBA once, sets an
 * empty BALayout and lets WaitForLayout poll until it has a size. afterFirstLayout then creates
 * the per-instance activityBA, runs the globals and raises activity_create and activity_resume.
 * _showdetail fills the custom list from a job map and sets the favourite and apply labels. The
 * click subs post requests whose job names ("baoming", "fav", "unfav") _jobdone later uses to pick
 * how to update the screen. State is shared through statics, above all mostCurrent, which every
 * static sub reads its widgets from.
 */
package com.sellelia.sunstu;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Each instance bridges Android callbacks to named events raised on processBA, and most callbacks
 * also pass a lower-case hook name to runHook.
 */
public class actjianzhidetail extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so the static subs below can reach
	 * widgets only while an instance is in front.
	 */
	public static actjianzhidetail mostCurrent;
	/**
	 * Reset to false by each onCreate and set true once WaitForLayout has seen a measured layout,
	 * which stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to it as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and reused by later instances, so it outlives
	 * any single activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Being false, it makes onCreate request a window without a title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * so at most one such instance lingers.
     */
    public static WeakReference<Activity> previousOne;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first creation in the process builds processBA, loads the sub table and sets
        // the device scale; later creations reuse it and close the older instance instead.
        if (processBA == null) {
            
        processBA = new BA(this.getApplicationContext(), null, null, "com.sellelia.sunstu", "com.sellelia.sunstu.actjianzhidetail");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            // The identity check stops a recreated instance from finishing itself when previousOne
            // still points to it.
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (actjianzhidetail).");
         
                previous.finish();
            }
        }
        // The activity stays marked paused until afterFirstLayout or a ResumeMessage clears the
        // flag.
        processBA.setActivityPaused(true);
		
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Drops the shared reference to an older instance's activityBA until afterFirstLayout
		// stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		    
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // waitForLayout is handed to startFromActivity, and only when that call returns true is it
        // posted here with a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its layout params to
	 * the measured size and runs afterFirstLayout once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the runnable posts
			// itself again and tries later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs only for the current instance; the order is activityBA, activity wrapper, process
	 * globals, this activity's globals, then activity_create and activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.sellelia.sunstu", "com.sellelia.sunstu.actjianzhidetail");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Reset before this instance creates any view wrappers.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode a SHELL event is raised only on the first creation, while CREATE with all
        // the runtime objects is raised every time.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.sellelia.sunstu.actjianzhidetail", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The globals must run before activity_create, because _activity_create initializes
        // _mcurjz and _itemmgr, which _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actjianzhidetail) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have let a newer instance become current, and in that case this one
		// skips raising resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actjianzhidetail) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection on API 11 and above so the options menu is rebuilt
				// with any items added during create.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, so it stays null when no menu items are added.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		
		// On API 11 and above the action bar home button is enabled only when an
		// activity_actionbarhomeclick sub exists to receive it.
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation, and the menu items below are then not
		// added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android to show no menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items are placed in the action bar only when addToBar is set, and only
				        // if there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased, so an item named "mnuShare" raises "mnushare_click"
			// with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button is routed to activity_actionbarhomeclick.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and the menu is always reported as ready to show.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Binds one menu item to the event name it raises when tapped.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * The class object is used as the target for StartActivity, CallSubDelayed2 and the request
     * callbacks in _dofavjz and _lblbaoming_click.
     */
    public static Class<?> getObject() {
		return actjianzhidetail.class;
	}
	/**
	 * A hook that returns true consumes the key first; otherwise activity_keypress decides, when
	 * that sub exists.
	 */
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // The subExists lookup is done once per instance and cached in onKeySubExist.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above the back key is consumed at once and its handler runs later on
            // the handler queue, so finishing happens after onKeyDown has returned.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
			}
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return false;
	}
    /**
     * Both caches stay null until the first key event of their kind.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Boolean res =  onKeyDownHandler(keyCode, event);
        // Only a false result passes the key on to the default handling.
        if (res == null || res == true) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress, where a null or true result means the handler consumed the key; a
     * false result for the back key finishes the activity, and false for any other key (for
     * example volume) passes it to the default handling.
     */
    private class HandleKeyDelayed implements Runnable {
		int kc;
        public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Handled like onKeyDown, with a hook first and a cached check for an activity_keyup sub,
		// but without the delayed back-key path.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that a later getIntent returns it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when the first layout never completed (_activity is still null) or when a newer
        // instance is already current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed as the UserClosed argument of activity_pause.
        BA.LogInfo("** Activity (actjianzhidetail) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes the ResumeMessage and WaitForLayout runnables that are still
        // queued do nothing.
        mostCurrent = null;

        // Only an instance that is paused but not finishing is remembered, so that the next
        // onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override 
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference on every destroy, not only for the instance that was remembered.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // A null activityBA means the first layout has not run yet; afterFirstLayout then raises
        // resume itself, so it is not posted here and resume is not raised twice.
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
     /**
      * Posted from onResume and run after it returns; it does nothing if the instance it holds is
      * no longer current by then.
      */
     private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actjianzhidetail) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result is forwarded with its data before the hook runs, and the hook receives only
		// the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one event for each permission, so a request for two permissions where only the
        // first is granted gives two events, with true and then false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Looks up the main class of the package by reflection, and any failure is rethrown as a
     * RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public com.sellelia.sunstu.clscustomlistview _clscustomlistview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbaoming = null;
/**
 * The job map now on screen; _showdetail replaces it, and the click subs read its id, title and
 * coordinates.
 */
public anywheresoftware.b4a.objects.collections.Map _mcurjz = null;
public com.sellelia.sunstu.clsitemmgr _itemmgr = null;
/**
 * Static; set from the job's category in _showdetail and read by _loadjianzhiheadtitle, where 4
 * selects points instead of currency.
 */
public static int _category = 0;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.sellelia.sunstu.main _main = null;
public com.sellelia.sunstu.acttixian _acttixian = null;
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
/**
 * LoadLayout runs first, followed by initialization of the map and the item manager that _globals
 * created.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("layjianzhidetail",mostCurrent.activityBA);
mostCurrent._mcurjz.Initialize();
mostCurrent._itemmgr._initialize(mostCurrent.activityBA,mostCurrent._activity);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Chooses by position and value: position 2 opens a map link, a Map value is a recommended job
 * whose detail is requested, and the string "company" sends the current job to actcompanydetail.
 */
public static String  _clscustomlistview1_itemclick(int _position,Object _value) throws Exception{
String _posstr = "";
String _latitude = "";
String _longitude = "";
String _url = "";
anywheresoftware.b4a.objects.collections.Map _item = null;
//position 2 is the work address: show it on the map
if (_position==2) { 
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(mostCurrent._mcurjz));
// Missing keys fall back to empty strings, so the link may carry an empty position or name.
_posstr = BA.ObjectToString(mostCurrent._mcurjz.GetDefault((Object)("title"),(Object)("")));
_latitude = BA.ObjectToString(mostCurrent._mcurjz.GetDefault((Object)("latitude"),(Object)("")));
_longitude = BA.ObjectToString(mostCurrent._mcurjz.GetDefault((Object)("longitude"),(Object)("")));
// Longitude comes before latitude, so latitude "31.2" with longitude "121.4" gives
// position=121.4,31.2, followed by the job title and the app label.
_url = "https://uri.amap.com/marker?position="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_longitude))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_latitude))+"&name="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_posstr))+"&src="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.B4AApplication.getLabelName()))+"&coordinate=gaode&callnative=0";
anywheresoftware.b4a.keywords.Common.Log(_url);
mostCurrent._comm._showurl(mostCurrent.activityBA,_url);
 }else if((_value) instanceof anywheresoftware.b4a.objects.collections.Map.MyMap) { 
//a recommended job was clicked
_item = new anywheresoftware.b4a.objects.collections.Map();
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_value));
mostCurrent._itemmgr._reqjianzhidetail(_item);
 }else if((_value) instanceof String && "company".equalsIgnoreCase(BA.ObjectToString(_value))) { 
// Delivers the current job map to the show sub of actcompanydetail through a delayed call.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(com.sellelia.sunstu.actcompanydetail.getObject()),"show",(Object)(mostCurrent._mcurjz));
 };
return "";
}
/**
 * Shows a progress dialog and posts the job id to the add or cancel endpoint; the job name "fav"
 * or "unfav" selects the branch in _jobdone, which also hides the dialog.
 */
public static String  _dofavjz(String _id,boolean _bfav) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("正在提交"));
if (_bfav) { 
mostCurrent._parsehelper._dopostreqmap(mostCurrent.activityBA,(Object)(getObject()),"fav",mostCurrent._comm._sapiroot+"private/jobCollections",anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("jobId"),(Object)(_id)}),"");
 }else {
mostCurrent._parsehelper._dopostreqmap(mostCurrent.activityBA,(Object)(getObject()),"unfav",mostCurrent._comm._sapiroot+"private/jobCollections/cancel",anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("jobId"),(Object)(_id)}),"");
 };
return "";
}
public static String  _globals() throws Exception{
// Creates every wrapper and the current-job map afresh for each new instance, and resets _category
// to 0.
mostCurrent._clscustomlistview1 = new com.sellelia.sunstu.clscustomlistview();
mostCurrent._lblback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfav = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbaoming = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mcurjz = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._itemmgr = new com.sellelia.sunstu.clsitemmgr();
_category = 0;
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
com.sellelia.sunstu.comm._netres _res = null;
anywheresoftware.b4a.objects.CSBuilder _favsb = null;
// The dialog is hidden on every outcome, including network failure.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
_res = mostCurrent._parsehelper._getstatus(mostCurrent.activityBA,_job._getstring());
// An operation counts as done only when the HTTP job succeeded and the parsed status code is 0;
// otherwise the toast shows the server message.
if (_res.nCode==0) { 
// The job name's index among the listed names selects the case: "baoming" gives 0, "fav" 1 and
// "unfav" 2, and any other name matches no case.
switch (BA.switchObjectToInt(_job._jobname,"baoming","fav","unfav")) {
case 0: {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("报名成功"),BA.ObjectToCharSequence("提示"),mostCurrent.activityBA);
// After a successful application the message box is shown and the activity closes.
mostCurrent._activity.Finish();
 break; }
case 1: {
mostCurrent._comm._tl(mostCurrent.activityBA,"收藏成功");
_favsb = new anywheresoftware.b4a.objects.CSBuilder();
_favsb.Initialize();
// The favourited text must contain "已收藏", because _lblfav_click searches for it to decide whether
// the next tap cancels.
_favsb.Color((int) (0xfffb5b30)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf005)))).Pop().Append(BA.ObjectToCharSequence(" 已收藏"));
mostCurrent._lblfav.setText(BA.ObjectToCharSequence(_favsb.getObject()));
 break; }
case 2: {
mostCurrent._comm._tl(mostCurrent.activityBA,"取消收藏成功");
_favsb = new anywheresoftware.b4a.objects.CSBuilder();
_favsb.Initialize();
_favsb.Color((int) (0xfffb5b30)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf006)))).Pop().Append(BA.ObjectToCharSequence(" 收藏"));
mostCurrent._lblfav.setText(BA.ObjectToCharSequence(_favsb.getObject()));
// Only the cancel branch re-enables the label; the add branch leaves its enabled state as it was.
mostCurrent._lblfav.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 }else {
mostCurrent._comm._tl(mostCurrent.activityBA,"操作失败:"+_res.msg);
 };
 }else {
mostCurrent._comm._tl(mostCurrent.activityBA,_job._errormessage);
 };
// The job is released on every path, after its string has been read.
_job._release();
return "";
}
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Requires login; a tap sends an application only when the label shows "报名参加", and any other label
 * text (for example "已报名") is just shown as a toast.
 */
public static String  _lblbaoming_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _curuser = null;
//applying requires a login
if (mostCurrent._comm._islogin(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"请先登录");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(com.sellelia.sunstu.actlogin.getObject()));
 }else {
if (mostCurrent._lblbaoming.getText().equalsIgnoreCase("报名参加")) { 
_curuser = mostCurrent._comm._getuserinfo(mostCurrent.activityBA);
if (BA.ObjectToBoolean(_curuser.GetDefault((Object)("isStudent"),(Object)(anywheresoftware.b4a.keywords.Common.False)))) { 
//student accounts may only apply to student-area jobs (category 4)
if ((mostCurrent._lblbaoming.getTag()).equals((Object)(4)) == false) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"您的账户只能参与学生专区的职位");
if (true) return "";
 };
 }else { //需要过滤掉学生专区的
if ((mostCurrent._lblbaoming.getTag()).equals((Object)(4))) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"您的账户不能参加学生专区的职位");
if (true) return "";
 };
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("正在提交"));
// The job id comes from the current job map, with an empty string when it is missing, and the job
// name "baoming" routes the reply in _jobdone.
mostCurrent._parsehelper._dopostreqmap(mostCurrent.activityBA,(Object)(getObject()),"baoming",mostCurrent._comm._sapiroot+"private/jobApplications",anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("jobId"),(Object)(mostCurrent._mcurjz.GetDefault((Object)("id"),(Object)("")))}),"");
 }else {
mostCurrent._comm._tl(mostCurrent.activityBA,mostCurrent._lblbaoming.getText());
 };
 };
return "";
}
public static String  _lblfav_click() throws Exception{
//adding to favourites requires a login
if (mostCurrent._comm._islogin(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"请先登录");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(com.sellelia.sunstu.actlogin.getObject()));
 }else {
// A label containing "已收藏" means the job is favourited, so the tap cancels; otherwise it adds,
// using "emptyid" when the job map has no id.
if (mostCurrent._lblfav.getText().indexOf("已收藏")>-1) { 
_dofavjz(BA.ObjectToString(mostCurrent._mcurjz.GetDefault((Object)("id"),(Object)("emptyid"))),anywheresoftware.b4a.keywords.Common.False);
 }else {
_dofavjz(BA.ObjectToString(mostCurrent._mcurjz.GetDefault((Object)("id"),(Object)("emptyid"))),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Builds the list header from a job map; the layout is loaded into a hidden temporary panel, its
 * first child panel is filled and moved into the list, and the temporary panel is removed.
 */
public static String  _loadjianzhiheadtitle(anywheresoftware.b4a.objects.collections.Map _item,com.sellelia.sunstu.clscustomlistview _cl) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _tmppnl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblheadtitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsalary = null;
anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
anywheresoftware.b4a.objects.CSBuilder _sb = null;
int _paymethod = 0;
String _paystr = "";
//the header layout is loaded into a hidden panel, then moved into the list
_tmppnl = new anywheresoftware.b4a.objects.PanelWrapper();
_tmppnl.Initialize(mostCurrent.activityBA,"");
_tmppnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The hidden panel is attached to the activity at full size before LoadLayout runs.
mostCurrent._activity.AddView((android.view.View)(_tmppnl.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
_tmppnl.LoadLayout("item_jianzhi_head",mostCurrent.activityBA);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_tmppnl.GetView((int) (0)).getObject()));
_lblheadtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsalary = new anywheresoftware.b4a.objects.LabelWrapper();
_lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
// Depends on the child order in item_jianzhi_head (title, salary, info); reordering that layout
// breaks these casts.
_lblheadtitle.setObject((android.widget.TextView)(_pnl.GetView((int) (0)).getObject()));
_lblsalary.setObject((android.widget.TextView)(_pnl.GetView((int) (1)).getObject()));
_lblinfo.setObject((android.widget.TextView)(_pnl.GetView((int) (2)).getObject()));
_lblheadtitle.setText(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf111)))+" "+BA.ObjectToString(_item.GetDefault((Object)("title"),(Object)("无名")))));
_sb = new anywheresoftware.b4a.objects.CSBuilder();
_sb.Initialize();
// A missing payMethod counts as 0, and values outside 0 to 2 keep the fallback label "未知".
_paymethod = (int) (BA.ObjectToNumber(_item.GetDefault((Object)("payMethod"),(Object)(0))));
_paystr = "未知";
switch (_paymethod) {
case 0: {
_paystr = "任意";
 break; }
case 1: {
_paystr = "日结";
 break; }
case 2: {
_paystr = "周结";
 break; }
}
;
//student-area jobs are paid in points
if (_category==4) {
if (_paymethod==1) {
_lblsalary.setText(BA.ObjectToCharSequence(BA.ObjectToString(_item.GetDefault((Object)("salary"),(Object)(0)))+"积分/小时"));
 }else {
_lblsalary.setText(BA.ObjectToCharSequence(BA.ObjectToString(_item.GetDefault((Object)("salary"),(Object)(0)))+"积分/天"));
 };
 }else {
if (_paymethod==1) {
_lblsalary.setText(BA.ObjectToCharSequence(BA.ObjectToString(_item.GetDefault((Object)("salary"),(Object)(0)))+"元/小时"));
 }else {
_lblsalary.setText(BA.ObjectToCharSequence(BA.ObjectToString(_item.GetDefault((Object)("salary"),(Object)(0)))+"元/天"));
 };
 };
_sb.Append(BA.ObjectToCharSequence("招聘人数:")).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (92),(int) (49))).Append(BA.ObjectToCharSequence(_item.GetDefault((Object)("number"),(Object)(1)))).Pop().Append(BA.ObjectToCharSequence("人  |  结算方式:")).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (92),(int) (49))).Append(BA.ObjectToCharSequence(_paystr)).Pop();
_lblinfo.setText(BA.ObjectToCharSequence(_sb.getObject()));
// The child panel must leave its old parent before the list can add it, since an Android view can
// have only one parent.
_pnl.RemoveView();
// Its current height is used as the list item height, and "header" is the value that item reports.
_cl._add(_pnl,_pnl.getHeight(),(Object)("header"));
_tmppnl.RemoveView();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Makes the map the current job, clears the list and rebuilds it in order: header, work time,
 * address, pay, description, company, applicants, then recommended jobs; finally it sets the
 * favourite label and the apply button.
 */
public static String  _showdetail(anywheresoftware.b4a.objects.collections.Map _mjz) throws Exception{
String _address = "";
int _opat = 0;
String _bus = "";
String _publishtime = "";
String _enddate = "";
String _sex = "";
String _requirement = "";
String _title = "";
String _type = "";
String _salary = "";
int _toptime = 0;
String _username = "";
String _opby = "";
String _delflag = "";
String _good = "";
String _enabled = "";
String _areaid = "";
String _createtime = "";
String _paymethod = "";
String _state = "";
String _id = "";
String _workplace = "";
String _startdate = "";
boolean _collected = false;
boolean _expired = false;
boolean _applied = false;
boolean _full = false;
int _divheight = 0;
String _strwork = "";
anywheresoftware.b4a.objects.collections.List _itemlist = null;
int _i = 0;
anywheresoftware.b4a.objects.CSBuilder _favsb = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bd = null;
mostCurrent._mcurjz = _mjz;
mostCurrent._clscustomlistview1._clear();
_address = BA.ObjectToString(_mjz.GetDefault((Object)("area"),(Object)("")));
_opat = (int) (BA.ObjectToNumber(_mjz.GetDefault((Object)("opAt"),(Object)(0))));
_bus = BA.ObjectToString(_mjz.GetDefault((Object)("bus"),(Object)("")));
_publishtime = BA.ObjectToString(_mjz.GetDefault((Object)("publishTime"),(Object)("")));
_enddate = BA.ObjectToString(_mjz.GetDefault((Object)("endDate"),(Object)("")));
_sex = BA.ObjectToString(_mjz.GetDefault((Object)("sex"),(Object)("")));
_requirement = BA.ObjectToString(_mjz.GetDefault((Object)("requirement"),(Object)("")));
_title = BA.ObjectToString(_mjz.GetDefault((Object)("title"),(Object)("")));
_category = (int) (BA.ObjectToNumber(_mjz.GetDefault((Object)("category"),(Object)(0))));
_type = BA.ObjectToString(_mjz.GetDefault((Object)("type"),(Object)("")));
_salary = BA.ObjectToString(_mjz.GetDefault((Object)("salary"),(Object)("")));
_toptime = (int) (BA.ObjectToNumber(_mjz.GetDefault((Object)("topTime"),(Object)(0))));
_username = BA.ObjectToString(_mjz.GetDefault((Object)("userName"),(Object)("")));
_opby = BA.ObjectToString(_mjz.GetDefault((Object)("opBy"),(Object)("")));
_delflag = BA.ObjectToString(_mjz.GetDefault((Object)("delFlag"),(Object)("")));
_good = BA.ObjectToString(_mjz.GetDefault((Object)("good"),(Object)("")));
_enabled = BA.ObjectToString(_mjz.GetDefault((Object)("enabled"),(Object)("")));
_areaid = BA.ObjectToString(_mjz.GetDefault((Object)("areaId"),(Object)("")));
_createtime = BA.ObjectToString(_mjz.GetDefault((Object)("createTime"),(Object)("")));
_paymethod = BA.ObjectToString(_mjz.GetDefault((Object)("payMethod"),(Object)("")));
_state = BA.ObjectToString(_mjz.GetDefault((Object)("state"),(Object)("")));
_id = BA.ObjectToString(_mjz.GetDefault((Object)("id"),(Object)("")));
_workplace = BA.ObjectToString(_mjz.GetDefault((Object)("workplace"),(Object)("")));
_startdate = BA.ObjectToString(_mjz.GetDefault((Object)("startDate"),(Object)("")));
_full = BA.ObjectToBoolean(_mjz.GetDefault((Object)("fullHired"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_loadjianzhiheadtitle(_mjz,mostCurrent._clscustomlistview1);
_divheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._clscustomlistview1._addcustomdivider(_divheight);
_strwork = "工作时间: "+_startdate+" - "+_enddate;
mostCurrent._clscustomlistview1._addtextitem(_strwork,(Object)("date"));
mostCurrent._clscustomlistview1._addtextitem("工作地点: "+_address+" "+_workplace,(Object)("address"));
mostCurrent._clscustomlistview1._addcustomdivider(_divheight);
// The text is converted with 0 as the fallback argument; value 3 matches an index but has no case,
// so "3" stays as the raw digit in the pay line.
switch (BA.switchObjectToInt(mostCurrent._comm._str2int(mostCurrent.activityBA,_paymethod,(int) (0)),(Object)(0),(Object)(1),(Object)(2),(Object)(3))) {
case 0: {
_paymethod = "任意";
 break; }
case 1: {
_paymethod = "日结";
 break; }
case 2: {
_paymethod = "周结";
 break; }
}
;
//student-area jobs are paid in points
if (_category==4) {
mostCurrent._clscustomlistview1._addtextitem("薪资福利: "+_paymethod+" "+_salary+"积分",(Object)("price"));
 }else {
mostCurrent._clscustomlistview1._addtextitem("薪资福利: "+_paymethod+" "+_salary+"元",(Object)("price"));
 };
mostCurrent._clscustomlistview1._addtextitem("职位描述: "+_requirement,(Object)("info"));
mostCurrent._clscustomlistview1._addcustomdivider((int) (_divheight*2));
mostCurrent._clscustomlistview1._addtextitem("公司信息: "+_username,(Object)("company"));
// When the map has no employeeNames key, a fixed default string is shown.
mostCurrent._clscustomlistview1._addtextitem("已报名用户: "+BA.ObjectToString(_mjz.GetDefault((Object)("employeeNames"),(Object)("张三,李四,王五"))),(Object)("employeeNames"));
mostCurrent._itemmgr._loadjianzhititle("精品推荐",(int) (0xfff6818a),mostCurrent._clscustomlistview1);
_itemlist = new anywheresoftware.b4a.objects.collections.List();
// The recommended jobs come from the store under "syjp"; each element must be a map, and an empty
// list gives a limit of -1, so the loop does not run.
_itemlist.setObject((java.util.List)(mostCurrent._g_store._get(mostCurrent.activityBA,"syjp")));
{
final int step466 = 1;
final int limit466 = (int) (_itemlist.getSize()-1);
for (_i = (int) (0) ; (step466 > 0 && _i <= limit466) || (step466 < 0 && _i >= limit466); _i = ((int)(0 + _i + step466)) ) {
mostCurrent._itemmgr._loadjianzhiitem((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_itemlist.Get(_i)))),mostCurrent._clscustomlistview1);
 }
};
try {
// A value that cannot be converted is logged and treated as not favourited instead of stopping the
// rest of the screen setup.
_collected = BA.ObjectToBoolean(_mjz.GetDefault((Object)("collected"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e463) {
			processBA.setLastException(e463);
_collected = false;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
_favsb = new anywheresoftware.b4a.objects.CSBuilder();
_favsb.Initialize();
if (_collected) { 
_favsb.Color((int) (0xfffb5b30)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf005)))).Pop().Append(BA.ObjectToCharSequence("已收藏"));
 }else {
_favsb.Color((int) (0xfffb5b30)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf006)))).Pop().Append(BA.ObjectToCharSequence("收藏"));
 };
mostCurrent._lblfav.setText(BA.ObjectToCharSequence(_favsb.getObject()));
try {
// Same fallback as above: an applied value that cannot be converted counts as false.
_applied = BA.ObjectToBoolean(_mjz.GetDefault((Object)("applied"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e471) {
			processBA.setLastException(e471);
_applied = false;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
_expired = BA.ObjectToBoolean(_mjz.GetDefault((Object)("expired"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
_bd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
//the category is kept in the tag for the student-area check on apply
mostCurrent._lblbaoming.setTag((Object)(_category));
// Expired wins over everything else; a full job is grey in both cases but stays enabled when not
// applied, so a tap only toasts its text; an applied job is disabled; only an open, unapplied job
// gets the enabled accent-coloured apply text.
if (_expired) { 
mostCurrent._lblbaoming.setText(BA.ObjectToCharSequence("已结束"));
mostCurrent._lblbaoming.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_bd.Initialize((int) (0xffdddddd),(int) (0));
mostCurrent._lblbaoming.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
 }else {
if (_full) { 
if (_applied) { 
mostCurrent._lblbaoming.setText(BA.ObjectToCharSequence("已报名"));
mostCurrent._lblbaoming.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_bd.Initialize((int) (0xffdddddd),(int) (0));
mostCurrent._lblbaoming.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
 }else {
mostCurrent._lblbaoming.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbaoming.setText(BA.ObjectToCharSequence("报名已结束"));
_bd.Initialize((int) (0xffdddddd),(int) (0));
mostCurrent._lblbaoming.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
 };
 }else {
if (_applied) { 
mostCurrent._lblbaoming.setText(BA.ObjectToCharSequence("已报名"));
mostCurrent._lblbaoming.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_bd.Initialize((int) (0xffdddddd),(int) (0));
mostCurrent._lblbaoming.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
 }else {
mostCurrent._lblbaoming.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbaoming.setText(BA.ObjectToCharSequence("报名参加"));
_bd.Initialize((int) (0xfffb5b30),(int) (0));
mostCurrent._lblbaoming.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
 };
 };
 };
return "";
}
}
