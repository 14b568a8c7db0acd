/*
 * Shows a web page and can serve as a location picker. After the first layout pass,
 * afterFirstLayout builds the per-instance BA and runs the globals, which create _webview1, and
 * activity_create loads the layout. Other modules load pages through _show(url) or _getloc; both
 * act on mostCurrent, so they need an instance whose globals have already run. Each navigation
 * passes through _webview1_overrideurl. A URL carrying a latng pair stores latitude and longitude
 * in g_store and closes the screen; any other URL loads normally. The lifecycle callbacks keep the
 * shared static state (mostCurrent, processBA, previousOne) in step with the foreground instance.
 */
package com.sellelia.sunstu;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actwebview extends Activity implements B4AActivity{
	/**
	 * The static subs act on this instance, which is non-null only between onCreate or onResume
	 * and the next onPause.
	 */
	public static actwebview mostCurrent;
	/**
	 * Guards afterFirstLayout against a second run within one creation.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance for the lifetime of the process; only the first onCreate creates
	 * it.
	 */
	public static BA processBA;
	/**
	 * Null until the first layout pass has completed.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Lets the next creation finish an instance that was left paused in the background.
     */
    public static WeakReference<Activity> previousOne;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.sellelia.sunstu", "com.sellelia.sunstu.actwebview");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			// Finishing the old instance keeps only one actwebview alive.
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (actwebview).");
				previous.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Drops the old instance's BA before the replacement is built in afterFirstLayout.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The poll for the first layout is posted only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
            /**
             * Used by other modules as the target class for delayed sub calls.
             */
            public static Class<?> getObject() {
		return actwebview.class;
	}
	/**
	 * Raises activity_resume only if the instance it captured is still mostCurrent when the
	 * message runs.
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
            BA.LogInfo("** Activity (actwebview) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Dispatches to _globals, which creates a new _webview1 for this instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission produces its own event carrying its name and whether it was granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Runs the main module's process globals by reflection and turns any failure into a
     * RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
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
 * Loads "laywebview"; no page is opened here, only through _show or _getloc.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("laywebview",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Opens the location picker page whose URL is held in module _comm.
 */
public static String  _getloc() throws Exception{
mostCurrent._webview1.LoadUrl(mostCurrent._comm._slocpicker);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Loads any URL passed by the caller; the URL is not checked here.
 */
public static String  _show(String _url) throws Exception{
mostCurrent._webview1.LoadUrl(_url);
return "";
}
/**
 * Returning true tells the web view the URL was handled, so the page is not loaded; false lets
 * navigation continue.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
String _latng = "";
// the location picker calls back with latng=latitude,longitude
_latng = android.net.Uri.parse(_url).getQueryParameter("latng");
// A missing parameter or a value without a comma lets the page load normally.
if (_latng == null || _latng.indexOf(",") < 0) return false;
// For example, "39.9, 116.4" splits at the first comma into "39.9" and "116.4" after trimming,
// while "1,2,3" gives "1" and "2,3"; the values are stored as text without checking that they are
// numbers.
mostCurrent._g_store._put(mostCurrent.activityBA,"latitude",(Object)(_latng.substring(0,_latng.indexOf(",")).trim()));
mostCurrent._g_store._put(mostCurrent.activityBA,"longitude",(Object)(_latng.substring(_latng.indexOf(",")+1).trim()));
// The screen closes as soon as a location has been stored.
mostCurrent._activity.Finish();
return true;
}
/**
 * activity_keypress returning null or true consumes the key; false on Back finishes the activity,
 * and any other key returns false.
 */
private class HandleKeyDelayed implements Runnable{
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
    /**
     * Reposts itself every 5 ms while the root width is 0; once it is measured, the layout params
     * are pinned and afterFirstLayout is called.
     */
    static class WaitForLayout implements Runnable {
    	public void run() {
    		if (afterFirstLayout)
    			return;
    		// Stops polling if the activity was paused before it had a size.
    		if (mostCurrent == null)
    			return;
    		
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
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.sellelia.sunstu", "com.sellelia.sunstu.actwebview");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the layout about to be loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.sellelia.sunstu.actwebview", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Both sets of globals run before activity_create, because _activity_create's layout load
        // needs _webview1 to exist.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actwebview) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may change which instance is current, so resume is skipped if this
		// instance is no longer mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actwebview) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt through reflection so that items registered during create
        // are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        }
            catch (Exception e) {
                e.printStackTrace();
            }
	        // A hook returning true has built the menu itself, so the registered items are not
	        // added.
	        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
	            return true;
		// With no registered items there is no menu to show.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the item's lowercased event name plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
				
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; any other item goes to the superclass.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // After the hooks, the keypress sub decides the key. Back on API 18 or later is deferred
        // to the handler and reported as consumed at once.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// The key-up sub lookup runs once and is cached.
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
		// Stores the new intent so that later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised if creation has not completed or another instance is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actwebview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause gets isFinishing as userClosed before the screen is marked paused.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Once mostCurrent is null, queued resume and layout runnables ignore this instance.
        mostCurrent = null;
        // A finishing instance is not kept in previousOne, so the next onCreate has nothing to
        // finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // For the first start, afterFirstLayout raises the resume event instead of this message.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}


}
