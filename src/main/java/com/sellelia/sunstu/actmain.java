/*
 * Runs the app's home screen as one activity that links Android lifecycle callbacks to named event
 * subs through a shared process BA. onCreate waits for the first layout pass, then
 * afterFirstLayout resets the per-activity fields and raises activity_create and activity_resume,
 * which load the main layout and build the home list and the "mine" page. UI handlers set the
 * job-list filter, check login before opening account screens, and start other activities; HTTP
 * replies for requests made with getObject() as target come back through _jobdone, routed by job
 * name. A pull to refresh asks the starter service to reload data, and a one-second timer rebuilds
 * the home list once that finishes, while a speech recognizer can fill the search box.
 */
package com.sellelia.sunstu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import de.amberhome.strefresh.AHSwipeToRefresh;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.xlzbw.xunfei.xunfeiwrapper;

/**
 * Main activity of the app. The static fields hold state for the whole process and survive
 * activity recreation, except _bexit and _divh; those and the instance fields are reset on each
 * create through _globals.
 */
public class actmain extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance that owns the screen. It is set in onCreate and onResume and cleared in
	 * onPause. Every static handler below reaches its views through it, so those handlers only
	 * work while an instance is current.
	 */
	public static actmain mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width for the current creation, and reset to false by
	 * each onCreate, so a stale poll stops at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process. It is passed as the FirstTime
	 * argument and cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Points to an instance that was paused without finishing. The next onCreate finishes it if it
     * is still alive and is a different object, so only one copy of this screen stays open.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is built once per process; loadHtSubs indexes this class's event subs so that
        // raiseEvent can find them by lowercase name.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.sellelia.sunstu", "com.sellelia.sunstu.actmain");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
			// Only reached when processBA already exists, that is, on a later creation in the same
			// process.
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (actmain).");
				previous.finish();
			}
		}
        // Events raised before the first layout pass treat the activity as paused;
        // afterFirstLayout clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the old instance's BA from the shared process BA. A new one is stored in
        // afterFirstLayout, once views can exist.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
        // Reset here so the runnable created next polls for this instance and is not stopped by an
        // earlier pass.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The first poll is posted 5 ms out only when startFromActivity returns true;
        // waitForLayout is also handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a width, then runs
	 * afterFirstLayout once on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// A poll that arrives after onPause cleared mostCurrent does nothing.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the poll reschedules
			// itself.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params before create adds any view.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Guards against a poll that fires for an instance already replaced by a newer one.
        if (this != mostCurrent)
			return;
		// The activity BA ties event raising to this instance's layout; it is shared through a
		// weak reference so the process BA does not keep the activity alive.
		activityBA = new BA(this, layout, processBA, "com.sellelia.sunstu", "com.sellelia.sunstu.actmain");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids start again from 0 for each creation.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode SHELL is raised once per process, and CREATE hands over the context before
        // _activity is wrapped again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.sellelia.sunstu.actmain", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main's initializeProcessGlobals; then _globals makes fresh
        // wrappers for this instance. Both must run before activity_create, which binds its layout
        // to those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actmain) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so that event alone sees true.
		isFirst = false;
		// If activity_create led to another instance becoming current, this one skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actmain) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Resume is raised directly here because onResume skipped it while activityBA was still
        // null.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
	        	// Rebuilds the menu from the menuItems that create has added. Called through
	        	// reflection, as invalidateOptionsMenu does not exist below API 11.
	        	Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection failures are just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false shows no menu when nothing was added.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items marked addToBar go to the action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, and a click raises "<name>_click" with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home item raises activity_actionbarhomeclick and is consumed; any other item
    // goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown after the hook runs.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

     /**
      * Returns the class object that StartActivity, CallSubDelayed and the HTTP helpers take as
      * the target module.
      */
     public static Class<?> getObject() {
		return actmain.class;
	}
    /**
     * These cache whether the key subs exist. They are null until the first key event, then stay
     * fixed for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any sub is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and up, Back is posted and reported as handled at once, so
            // activity_keypress runs after the key event has finished.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
				Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run activity_keypress now; a false result lets the default handling
				// see the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means handled. False on Back finishes the activity: for
			// example a second Back within 3 s, when _activity_keypress returns false.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same caching as onKeyDown; activity_keyup can consume the key by returning true or
		// nothing.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the one that created
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when create never got past the layout wait, so no pause event is
        // raised.
        if (_activity == null)
            return;
        // An instance that is no longer current raises no pause, since a newer one owns the
        // screen.
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // isFinishing is passed as UserClosed, true when the activity is closing and not just
        // going to the background.
        BA.LogInfo("** Activity (actmain) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this, static handlers that read mostCurrent must not run until onResume or
        // onCreate sets it again.
        mostCurrent = null;
        // Only an instance that is not finishing is kept, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on destroy so the next onCreate does not try to finish this instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised directly; ResumeMessage checks later that this
        	// instance is still the current one.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// Dropped if another instance became current or this one has been collected in the
			// meantime.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actmain) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The process BA gets the result first, then the hook, which receives only the two codes
		// and not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals sub with no arguments; it rebuilds every per-instance field on
		// mostCurrent.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event is raised per permission, in the order requested; true means granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
            
    }

public Common __c = null;
/**
 * Auto-swipe timer for the banner. It is created once per process in _process_globals and started
 * again by _initviews on each create.
 */
public static Timer _tmrautoswip = null;
/**
 * When true at resume it triggers a data refresh, and it is cleared first so the refresh runs
 * once.
 */
public static boolean _fromselcity = false;
/**
 * Armed by the first Back press and cleared by the 3 s _tmr tick, so a second press in that window
 * closes the screen.
 */
public static boolean _bexit = false;
/**
 * Divider height for the end of the home list; copied from g in create and reset to 0 in _globals.
 */
public static int _divh = 0;
/**
 * Bottom tab icons indexed 0 for home and 1 for "mine". Arrays ending in 1 hold the selected look,
 * as _swbotbtnbyidx applies them.
 */
public CanvasWrapper.BitmapWrapper[] _botbmp0 = null;
public CanvasWrapper.BitmapWrapper[] _botbmp1 = null;
public LabelWrapper _lblbotshouye = null;
public LabelWrapper _lblbotsousuo = null;
public LabelWrapper _lblbotwode = null;
public LabelWrapper _lblbotxinxi = null;
public PanelWrapper _pbotshouye = null;
public PanelWrapper _pbotsousuo = null;
public PanelWrapper _pbotwode = null;
public PanelWrapper _pbotxinxi = null;
public TabStripViewPager _tabstrip1 = null;
/**
 * Bottom tab panels and labels in the same 0 home, 1 mine order; _globals leaves them empty and
 * _initviews fills them.
 */
public PanelWrapper[] _botps = null;
public LabelWrapper[] _botlbls = null;
public PanelWrapper _pbot = null;
public EditTextWrapper _edtsearch = null;
public LabelWrapper _lbllocation = null;
public LabelWrapper _lblpublish = null;
public LabelWrapper _phvoicebtn = null;
public PanelWrapper _plocation = null;
public PanelWrapper _pr1 = null;
public com.sellelia.sunstu.clscustomlistview _clv1 = null;
public PanelWrapper _typbtn1 = null;
public PanelWrapper _typbtn2 = null;
public PanelWrapper _typbtn4 = null;
public AHViewPager _vplunbo = null;
public AHPageContainer _mp1vplunbopages = null;
public com.sellelia.sunstu.pageswitcher _pslunbo = null;
public PanelWrapper _lunbopanel = null;
public com.sellelia.sunstu.clscustomlistview _clv2 = null;
public LabelWrapper _btnssyxtg = null;
public LabelWrapper _btnssjjpx = null;
public LabelWrapper _btnsscyfw = null;
public LabelWrapper _btnssmscs = null;
public LabelWrapper _btnssxsjz = null;
public LabelWrapper _btnssgyfl = null;
public LabelWrapper _btnsscyjn = null;
public LabelWrapper _btnsskfhw = null;
public LabelWrapper _btnsswlcc = null;
public LabelWrapper _btnzhyc = null;
public LabelWrapper _btnsxdiqu = null;
public LabelWrapper _btnsxzhiwei = null;
public LabelWrapper _btnsxjsfs = null;
public LabelWrapper _btnsxxb = null;
/**
 * Query filters for the job list request: areaId, typeId, category and sex. A fresh empty map is
 * made on each create, so filters start cleared.
 */
public Map _mcurfilter = null;
public com.sellelia.sunstu.clscustomlistview _clv3 = null;
public LabelWrapper _shoucang = null;
public LabelWrapper _pinjia = null;
public LabelWrapper _shezhi = null;
public LabelWrapper _guanyu = null;
public LabelWrapper _bangzhu = null;
public LabelWrapper _tixian = null;
public PanelWrapper _pfabu = null;
public PanelWrapper _pjianli = null;
public PanelWrapper _pjianzhi = null;
public PanelWrapper _pjifen = null;
public LabelWrapper _lblregister = null;
public LabelWrapper _lbllogin = null;
public ImageViewWrapper _ivheader = null;
public com.sellelia.sunstu.clsitemmgr _itemmgr = null;
public LabelWrapper _lbluserinfo = null;
public PanelWrapper _punlogin = null;
public PanelWrapper _plogined = null;
public LabelWrapper _wodetousu = null;
public LabelWrapper _wodezixun = null;
public ScrollViewWrapper _sv4 = null;
public PanelWrapper _proot4 = null;
public xunfeiwrapper _xf = null;
/**
 * Back-press window timer; its tick event is "tmr".
 */
public Timer _tmr = null;
public LabelWrapper _wodeluqu = null;
public AHSwipeToRefresh _cvstr = null;
/**
 * One-second poll started by a refresh; its tick rebuilds the home list once the starter reports
 * it is done.
 */
public Timer _refushtmr = null;
public com.sellelia.sunstu.clsframeanimation _clsfadraw = null;
public ImageViewWrapper _ivwode = null;
public ImageViewWrapper _ivshouye = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _phead = null;
public httputils2service _httputils2service = null;
public com.sellelia.sunstu.main _main = null;
public com.sellelia.sunstu.acttixian _acttixian = null;
public com.sellelia.sunstu.actjianzhidetail _actjianzhidetail = null;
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
 * Delegates to main's initializeProcessGlobals through reflection; any failure is rethrown
 * unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must load first: it binds the views to the wrappers created in _globals, and
// everything after this uses them.
mostCurrent._activity.LoadLayout("laymain",mostCurrent.activityBA);
mostCurrent._itemmgr._initialize(mostCurrent.activityBA,mostCurrent._activity);
// Starts the speech recognizer with the app id from g; its events arrive at the subs prefixed
// "xf".
mostCurrent._xf.init(mostCurrent.activityBA,"xf",mostCurrent._g._sxunfeiappid);
// The divider height comes from g. It is kept in the static so _initviews and the refresh tick
// build the list with it.
_divh = mostCurrent._g._divh;
_initviews();
// Both flags are passed false to checkUpgrade on the starter's _bugly object.
mostCurrent._starter._bugly.checkUpgrade(Common.False,Common.False);
// The frame animation is attached to the activity and shown while a refresh waits for data.
mostCurrent._clsfadraw._initialize(mostCurrent.activityBA,mostCurrent._activity);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// False lets the key fall through, which for Back means finishing the activity.
boolean _res = false;
_res = Common.False;
// the first back press only arms a 3 s timer; a second press within it is passed on and closes the activity
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (_bexit==Common.False) { 
// The tmr tick fires 3000 ms later and disarms _bexit.
mostCurrent._tmr.Initialize(processBA,"tmr",(long) (3000));
mostCurrent._tmr.setEnabled(Common.True);
_bexit = Common.True;
mostCurrent._comm._t(mostCurrent.activityBA,"再按一次返回键退出");
_res = Common.True;
}
 };
return _res;
}
/**
 * Nothing is saved on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Runs on every resume: the unread badge and city label first, then the login panels, then an
// optional refresh.
_updatemsgcnt();
_logined();
// Refreshes only after returning from the city picker, so the home list matches the city just
// chosen.
if (_fromselcity==Common.True) { 
_fromselcity = Common.False;
_cvstr_refresh();
 };
return "";
}
public static String  _ahstrclv2_refresh() throws Exception{
// The dialog is hidden in _jobdone when the clv2 reply arrives.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("正在加载"));
_reqrefushclv2();
return "";
}
public static String  _bangzhu_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._acthelpartlist.getObject()));
return "";
}
public static String  _btnsscyfw_click() throws Exception{
// All nine ss buttons and _btnzhyc call _test with the clicked label, which shows that label's
// text in a message box.
_test((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _btnsscyjn_click() throws Exception{
_test((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _btnssgyfl_click() throws Exception{
_test((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _btnssjjpx_click() throws Exception{
_test((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _btnsskfhw_click() throws Exception{
_test((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _btnssmscs_click() throws Exception{
_test((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _btnsswlcc_click() throws Exception{
_test((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _btnssxsjz_click() throws Exception{
_test((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _btnssyxtg_click() throws Exception{
_test((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _btnsxdiqu_click() throws Exception{
int _idx = 0;
List _li = null;
List _lst = null;
Map _m = null;
int _i = 0;
_li = new List();
_li.Initialize();
_lst = new List();
// The area list is read from g_store; each entry is a map with a "name" shown in the picker and an
// "id" sent as the filter.
_lst.setObject((java.util.List)(mostCurrent._g_store._get(mostCurrent.activityBA,"area")));
_m = new Map();
{
final int limit47 = _lst.getSize();
for (_i = 0 ; _i < limit47; _i++) {
_m.setObject((Map.MyMap)(_lst.Get(_i)));
_li.Add(_m.GetDefault((Object)("name"),(Object)("")));
 }
};
// A negative result, as on cancel, leaves the filter and the label as they were.
_idx = Common.InputList(_li,BA.ObjectToCharSequence("选择地区"),(int) (-1),mostCurrent.activityBA);
if (_idx>-1) { 
// The label shows the chosen text followed by a space and the same trailing glyph the other filter
// buttons use.
mostCurrent._btnsxdiqu.setText(BA.ObjectToCharSequence(BA.ObjectToString(_li.Get(_idx))+" "+BA.ObjectToString(Common.Chr((int) (0xf0dd)))));
_m = new Map();
_m.setObject((Map.MyMap)(_lst.Get(_idx)));
// _li was built in the same order as _lst, so the picked index finds the matching map. For
// example, the third name stores the id of _lst entry 2.
mostCurrent._mcurfilter.Put((Object)("areaId"),_m.GetDefault((Object)("id"),(Object)("")));
 };
// The list is requested again even when nothing was picked.
_ahstrclv2_refresh();
return "";
}
public static String  _btnsxjsfs_click() throws Exception{
int _idx = 0;
List _li = null;
_li = new List();
_li.Initialize();
_li.AddAll(Common.ArrayToList(new String[]{"周末","日结","钟点工"}));
_idx = Common.InputList(_li,BA.ObjectToCharSequence("选择专区"),(int) (-1),mostCurrent.activityBA);
if (_idx>-1) { 
mostCurrent._btnsxjsfs.setText(BA.ObjectToCharSequence(BA.ObjectToString(_li.Get(_idx))+" "+BA.ObjectToString(Common.Chr((int) (0xf0dd)))));
// category is the index plus one: the first choice stores 1 and the third stores 3.
mostCurrent._mcurfilter.Put((Object)("category"),(Object)(_idx+1));
 };
_ahstrclv2_refresh();
return "";
}
public static String  _btnsxxb_click() throws Exception{
int _idx = 0;
List _li = null;
_li = new List();
_li.Initialize();
_li.AddAll(Common.ArrayToList(new String[]{"男","女","不限"}));
_idx = Common.InputList(_li,BA.ObjectToCharSequence("选择性别"),(int) (-1),mostCurrent.activityBA);
if (_idx>-1) { 
mostCurrent._btnsxxb.setText(BA.ObjectToCharSequence(BA.ObjectToString(_li.Get(_idx))+" "+BA.ObjectToString(Common.Chr((int) (0xf0dd)))));
// sex stores the chosen text itself, not an index.
mostCurrent._mcurfilter.Put((Object)("sex"),_li.Get(_idx));
 };
_ahstrclv2_refresh();
return "";
}
public static String  _btnsxzhiwei_click() throws Exception{
int _idx = 0;
List _li = null;
List _lst = null;
Map _m = null;
int _i = 0;
_li = new List();
_li.Initialize();
_lst = new List();
_lst.setObject((java.util.List)(mostCurrent._g_store._get(mostCurrent.activityBA,"zwlx")));
_m = new Map();
{
final int limit82 = _lst.getSize();
for (_i = 0 ; _i < limit82; _i++) {
_m.setObject((Map.MyMap)(_lst.Get(_i)));
_li.Add(_m.GetDefault((Object)("name"),(Object)("")));
 }
};
_idx = Common.InputList(_li,BA.ObjectToCharSequence("选择职位类型"),(int) (-1),mostCurrent.activityBA);
if (_idx>-1) { 
mostCurrent._btnsxzhiwei.setText(BA.ObjectToCharSequence(BA.ObjectToString(_li.Get(_idx))+" "+BA.ObjectToString(Common.Chr((int) (0xf0dd)))));
_m = new Map();
_m.setObject((Map.MyMap)(_lst.Get(_idx)));
// typeId comes from the same index of the "zwlx" list used to build the picker.
mostCurrent._mcurfilter.Put((Object)("typeId"),_m.GetDefault((Object)("id"),(Object)("")));
 };
_ahstrclv2_refresh();
return "";
}
public static String  _btnzhyc_click() throws Exception{
_test((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _clv1_itemclick(int _index,Object _value) throws Exception{
Map _m = null;
// Only map values open a detail screen. Other values, such as the -1 stored with the header panel
// pr1, are ignored.
if (_value instanceof Map.MyMap) { 
_m = new Map();
_m.setObject((Map.MyMap)(_value));
mostCurrent._itemmgr._reqjianzhidetail(_m);
 };
return "";
}
public static String  _clv1_svscrollchanged(int _depth) throws Exception{
// the header fades in while the list scrolls down
if (_depth<(150*17) && _depth>10) { 
// Alpha is depth divided by 10, cut to an int: depth 500 gives alpha 50 and 2540 gives 254. Below
// 10 the header is transparent, and from 2550 it is fully opaque.
mostCurrent._phead.setColor(Common.Colors.ARGB((int)(_depth/(double)10),(int) (0x00),(int) (0x9b),(int) (0xff)));
 }else 
if (_depth<10) { 
mostCurrent._phead.setColor(Common.Colors.ARGB((int) (0),(int) (0x00),(int) (0x9b),(int) (0xff)));
 }else {
mostCurrent._phead.setColor(Common.Colors.ARGB((int) (255),(int) (0x00),(int) (0x9b),(int) (0xff)));
 };
return "";
}
public static String  _clv2_itemclick(int _index,Object _value) throws Exception{
Map _m = null;
if (_value instanceof Map.MyMap) { 
_m = new Map();
_m.setObject((Map.MyMap)(_value));
mostCurrent._itemmgr._reqjianzhidetail(_m);
 };
return "";
}
public static String  _cvstr_refresh() throws Exception{
// initnetdata runs in the starter service; _refushtmr then checks once a second whether it has
// finished.
Common.CallSubDelayed(processBA,(Object)(mostCurrent._starter.getObject()),"initnetdata");
mostCurrent._refushtmr.Initialize(processBA,"refushtmr",(long) (1000));
mostCurrent._refushtmr.setEnabled(Common.True);
// The pull spinner stops at once; the frame animation shows progress until the tick hides it.
mostCurrent._cvstr.setRefreshing(Common.False);
mostCurrent._clsfadraw._show();
return "";
}
public static String  _edtsearch_enterpressed() throws Exception{
// Trimmed text that is empty only hides the keyboard.
if (mostCurrent._edtsearch.getText().trim().length()>0) { 
// The search URL joins the API root, the current city id (a fixed default id when none is stored)
// and the URL-encoded keyword; actzhiweilist's show receives it with a title.
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._actzhiweilist.getObject()),"show",(Object)(Common.createMap(new Object[] {(Object)("url"),(Object)(mostCurrent._comm._sapiroot+"public/jobs/kw?areaId="+BA.ObjectToString(mostCurrent._g_store._getdef(mostCurrent.activityBA,"curcityid","5cff5cc421a94ca0afab8ed372a04bc1"))+"&kw="+mostCurrent._comm._urlencode(mostCurrent.activityBA,mostCurrent._edtsearch.getText().trim())),(Object)("title"),(Object)("搜索:"+mostCurrent._edtsearch.getText().trim())})));
 }else {
mostCurrent._comm._hideime(mostCurrent.activityBA);
 };
return "";
}
public static String  _globals() throws Exception{
// Arrays start with length 0, so these loops do nothing; _initviews puts the real two-element
// arrays in place.
mostCurrent._botbmp0 = new CanvasWrapper.BitmapWrapper[(int) (0)];
{
int d0 = mostCurrent._botbmp0.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._botbmp0[i0] = new CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._botbmp1 = new CanvasWrapper.BitmapWrapper[(int) (0)];
{
int d0 = mostCurrent._botbmp1.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._botbmp1[i0] = new CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._lblbotshouye = new LabelWrapper();
mostCurrent._lblbotsousuo = new LabelWrapper();
mostCurrent._lblbotwode = new LabelWrapper();
mostCurrent._lblbotxinxi = new LabelWrapper();
mostCurrent._pbotshouye = new PanelWrapper();
mostCurrent._pbotsousuo = new PanelWrapper();
mostCurrent._pbotwode = new PanelWrapper();
mostCurrent._pbotxinxi = new PanelWrapper();
mostCurrent._tabstrip1 = new TabStripViewPager();
mostCurrent._botps = new PanelWrapper[(int) (0)];
{
int d0 = mostCurrent._botps.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._botps[i0] = new PanelWrapper();
}
}
;
mostCurrent._botlbls = new LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._botlbls.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._botlbls[i0] = new LabelWrapper();
}
}
;
mostCurrent._pbot = new PanelWrapper();
mostCurrent._edtsearch = new EditTextWrapper();
mostCurrent._lbllocation = new LabelWrapper();
mostCurrent._lblpublish = new LabelWrapper();
mostCurrent._phvoicebtn = new LabelWrapper();
mostCurrent._plocation = new PanelWrapper();
mostCurrent._pr1 = new PanelWrapper();
mostCurrent._clv1 = new com.sellelia.sunstu.clscustomlistview();
mostCurrent._typbtn1 = new PanelWrapper();
mostCurrent._typbtn2 = new PanelWrapper();
mostCurrent._typbtn4 = new PanelWrapper();
mostCurrent._vplunbo = new AHViewPager();
mostCurrent._mp1vplunbopages = new AHPageContainer();
mostCurrent._pslunbo = new com.sellelia.sunstu.pageswitcher();
mostCurrent._lunbopanel = new PanelWrapper();
mostCurrent._clv2 = new com.sellelia.sunstu.clscustomlistview();
mostCurrent._btnssyxtg = new LabelWrapper();
mostCurrent._btnssjjpx = new LabelWrapper();
mostCurrent._btnsscyfw = new LabelWrapper();
mostCurrent._btnssmscs = new LabelWrapper();
mostCurrent._btnssxsjz = new LabelWrapper();
mostCurrent._btnssgyfl = new LabelWrapper();
mostCurrent._btnsscyjn = new LabelWrapper();
mostCurrent._btnsskfhw = new LabelWrapper();
mostCurrent._btnsswlcc = new LabelWrapper();
mostCurrent._btnzhyc = new LabelWrapper();
mostCurrent._btnsxdiqu = new LabelWrapper();
mostCurrent._btnsxzhiwei = new LabelWrapper();
mostCurrent._btnsxjsfs = new LabelWrapper();
mostCurrent._btnsxxb = new LabelWrapper();
// Filters start empty for each new instance, so a recreated screen requests the unfiltered list.
mostCurrent._mcurfilter = new Map();
mostCurrent._clv3 = new com.sellelia.sunstu.clscustomlistview();
mostCurrent._shoucang = new LabelWrapper();
mostCurrent._pinjia = new LabelWrapper();
mostCurrent._shezhi = new LabelWrapper();
mostCurrent._guanyu = new LabelWrapper();
mostCurrent._bangzhu = new LabelWrapper();
mostCurrent._tixian = new LabelWrapper();
mostCurrent._pfabu = new PanelWrapper();
mostCurrent._pjianli = new PanelWrapper();
mostCurrent._pjianzhi = new PanelWrapper();
mostCurrent._pjifen = new PanelWrapper();
mostCurrent._lblregister = new LabelWrapper();
mostCurrent._lbllogin = new LabelWrapper();
mostCurrent._ivheader = new ImageViewWrapper();
mostCurrent._itemmgr = new com.sellelia.sunstu.clsitemmgr();
mostCurrent._lbluserinfo = new LabelWrapper();
mostCurrent._punlogin = new PanelWrapper();
mostCurrent._plogined = new PanelWrapper();
mostCurrent._wodetousu = new LabelWrapper();
mostCurrent._wodezixun = new LabelWrapper();
mostCurrent._sv4 = new ScrollViewWrapper();
mostCurrent._proot4 = new PanelWrapper();
mostCurrent._xf = new xunfeiwrapper();
mostCurrent._tmr = new Timer();
// Resets the Back-press window on each create.
_bexit = Common.False;
mostCurrent._wodeluqu = new LabelWrapper();
mostCurrent._cvstr = new AHSwipeToRefresh();
mostCurrent._refushtmr = new Timer();
mostCurrent._clsfadraw = new com.sellelia.sunstu.clsframeanimation();
mostCurrent._ivwode = new ImageViewWrapper();
mostCurrent._ivshouye = new ImageViewWrapper();
_divh = (int) (0);
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._phead = new PanelWrapper();
return "";
}
public static String  _guanyu_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._actaboutus.getObject()));
return "";
}
public static String  _imglunbo_click() throws Exception{
ImageViewWrapper _iv = null;
String _url = "";
_iv = new ImageViewWrapper();
_iv.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
_url = BA.ObjectToString(_iv.getTag());
// Links of 4 characters or fewer are rejected: an empty tag or "abc" shows a toast with that
// value.
if (_url.length()>4) { 
mostCurrent._comm._showurl(mostCurrent.activityBA,_url);
 }else {
mostCurrent._comm._tl(mostCurrent.activityBA,"链接地址非法:"+_url);
 };
return "";
}
public static String  _initviews() throws Exception{
int _i = 0;
List _lst = null;
ImageViewWrapper _iv = null;
PanelWrapper _p = null;
Map _m = null;
int _ih = 0;
CSBuilder _source = null;
// Loads both icon sets: entry 0 for home and entry 1 for "mine", which is the order _swbotbtnbyidx
// expects.
mostCurrent._botbmp0 = new CanvasWrapper.BitmapWrapper[]{Common.LoadBitmap(File.getDirAssets(),"botshouye0.png"),Common.LoadBitmap(File.getDirAssets(),"botwode0.png")};
mostCurrent._botbmp1 = new CanvasWrapper.BitmapWrapper[]{Common.LoadBitmap(File.getDirAssets(),"botshouye1.png"),Common.LoadBitmap(File.getDirAssets(),"botwode1.png")};
mostCurrent._botps = new PanelWrapper[]{mostCurrent._pbotshouye,mostCurrent._pbotwode};
mostCurrent._botlbls = new LabelWrapper[]{mostCurrent._lblbotshouye,mostCurrent._lblbotwode};
// Tab page 0 gets layout mp1, which holds the search box, banner and header views used below.
mostCurrent._tabstrip1.LoadLayout("mp1",BA.ObjectToCharSequence("首页"));
// A corner radius of half the height gives the search box rounded ends.
mostCurrent._comm._setedtblackrect(mostCurrent.activityBA,mostCurrent._edtsearch,(int) (mostCurrent._edtsearch.getHeight()/(double)2),-5053954,Common.Colors.White);
mostCurrent._mp1vplunbopages.Initialize(mostCurrent.activityBA);
_lst = new List();
_lst.setObject((java.util.List)(mostCurrent._g_store._get(mostCurrent.activityBA,"shouyebanner")));
// Banner pages are built only when "shouyebanner" holds at least one entry, so the indicator and
// auto-swipe start only then.
if (_lst!= null && _lst.IsInitialized() && _lst.getSize()>0) { 
{
final int limit49 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; _i <= limit49; _i++) {
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_iv = new ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"imglunbo");
// Width and height -1 make the image fill the page.
_p.AddView((View)(_iv.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
_m = new Map();
_m.setObject((Map.MyMap)(_lst.Get(_i)));
// The tag holds the link that _imglunbo_click opens; the image comes from "picurl".
_iv.setTag(_m.GetDefault((Object)("url"),(Object)("")));
Common.Log(BA.ObjectToString(_iv.getTag()));
mostCurrent._comm._loadimg(mostCurrent.activityBA,BA.ObjectToString(_m.GetDefault((Object)("picurl"),(Object)(""))),(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_iv.getObject()))));
mostCurrent._mp1vplunbopages.AddPage((View)(_p.getObject()),"");
 }
};
mostCurrent._vplunbo.setPageContainer(mostCurrent._mp1vplunbopages);
// The indicator gets one dot per page added, for example 3 for three banner entries.
mostCurrent._pslunbo._initialize(mostCurrent.activityBA,mostCurrent._mp1vplunbopages.getCount());
mostCurrent._pslunbo._add2parent(mostCurrent._lunbopanel);
// The tmrauto tick moves to the next banner page every 3 s.
_tmrautoswip.Initialize(processBA,"tmrauto",(long) (3000));
_tmrautoswip.setEnabled(Common.True);
 };
mostCurrent._panel1.BringToFront();
mostCurrent._clv1._dividerheight = (float) (0);
// The panel pr1 leaves the mp1 layout and becomes the first list item, stored with value -1 so
// item clicks ignore it.
mostCurrent._pr1.RemoveView();
mostCurrent._phead.setColor(Common.Colors.Transparent);
mostCurrent._phead.BringToFront();
mostCurrent._clv1._add(mostCurrent._pr1,mostCurrent._pr1.getHeight(),(int) (-1));
// The list's scroll view moves into the swipe-to-refresh container, so pulling it raises
// cvstr_refresh.
mostCurrent._clv1._sv.RemoveView();
mostCurrent._clv1._sv.getPanel().setColor(-920325);
mostCurrent._cvstr.AddView((View)(mostCurrent._clv1._sv.getObject()));
// Three sections follow in fixed order, each a colored title and then items from a g_store list; a
// missing or empty list leaves only the title.
mostCurrent._itemmgr._loadjianzhititle("精品推荐",-622198,mostCurrent._clv1);
_lst = new List();
_lst.setObject((java.util.List)(mostCurrent._g_store._get(mostCurrent.activityBA,"syjp")));
if (_lst.IsInitialized() && _lst.getSize()>0) { 
{
final int limit82 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; _i <= limit82; _i++) {
mostCurrent._itemmgr._loadjianzhiitem((Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_lst.Get(_i)))),mostCurrent._clv1);
 }
};
 };
mostCurrent._itemmgr._loadjianzhititle("今日推荐",-11416331,mostCurrent._clv1);
_lst = new List();
_lst.setObject((java.util.List)(mostCurrent._g_store._get(mostCurrent.activityBA,"jrtj")));
if (_lst.IsInitialized() && _lst.getSize()>0) { 
{
final int limit91 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; _i <= limit91; _i++) {
mostCurrent._itemmgr._loadjianzhiitem((Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_lst.Get(_i)))),mostCurrent._clv1);
 }
};
 };
mostCurrent._itemmgr._loadjianzhititle("猜你喜欢",-10066330,mostCurrent._clv1);
_lst = new List();
_lst.setObject((java.util.List)(mostCurrent._g_store._get(mostCurrent.activityBA,"cnxh")));
if (_lst.IsInitialized() && _lst.getSize()>0) { 
{
final int limit100 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; _i <= limit100; _i++) {
mostCurrent._itemmgr._loadjianzhiitem((Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_lst.Get(_i)))),mostCurrent._clv1);
 }
};
 };
// A divider of height _divh closes the list; _divh was set in create before this sub ran.
mostCurrent._clv1._addcustomdivider(_divh);
// icon size for the "my" page entries
_ih = Common.DipToCurrent((int) (20));
// Tab page 1 gets layout mp4, the "mine" page.
mostCurrent._tabstrip1.LoadLayout("mp4",BA.ObjectToCharSequence("我的"));
mostCurrent._proot4.RemoveView();
// The scroll view height is the screen height minus the bottom label. For example, 1920 px minus a
// 150 px label gives 1770 px.
mostCurrent._sv4.setHeight((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lblbotwode.getHeight()));
mostCurrent._sv4.getPanel().AddView((View)(mostCurrent._proot4.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._proot4.getHeight());
// The inner panel gets proot4's height, so the scroll range covers the whole page.
mostCurrent._sv4.getPanel().setHeight(mostCurrent._proot4.getHeight());
_source = new CSBuilder();
_source.Initialize();
// Each entry is an icon _ih pixels square, a line break and a caption. _source is initialized
// again before each entry so the texts do not add up.
_source.Image(Common.LoadBitmap(File.getDirAssets(),"wytx@2x.png").getObject(),_ih,_ih,Common.True).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("我要提现"));
mostCurrent._tixian.setText(BA.ObjectToCharSequence(_source.getObject()));
_source.Initialize();
_source.Image(Common.LoadBitmap(File.getDirAssets(),"wdsc@2x.png").getObject(),_ih,_ih,Common.True).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("我的收藏"));
mostCurrent._shoucang.setText(BA.ObjectToCharSequence(_source.getObject()));
_source.Initialize();
_source.Image(Common.LoadBitmap(File.getDirAssets(),"wdpj@2x.png").getObject(),_ih,_ih,Common.True).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("我的评价"));
mostCurrent._pinjia.setText(BA.ObjectToCharSequence(_source.getObject()));
_source.Initialize();
_source.Image(Common.LoadBitmap(File.getDirAssets(),"bzxx@2x.png").getObject(),_ih,_ih,Common.True).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("帮助信息"));
mostCurrent._bangzhu.setText(BA.ObjectToCharSequence(_source.getObject()));
_source.Initialize();
_source.Image(Common.LoadBitmap(File.getDirAssets(),"gywm@2x.png").getObject(),_ih,_ih,Common.True).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("关于我们"));
mostCurrent._guanyu.setText(BA.ObjectToCharSequence(_source.getObject()));
_source.Initialize();
_source.Image(Common.LoadBitmap(File.getDirAssets(),"sz@2x.png").getObject(),_ih,_ih,Common.True).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("设置"));
mostCurrent._shezhi.setText(BA.ObjectToCharSequence(_source.getObject()));
_source.Initialize();
_source.Image(Common.LoadBitmap(File.getDirAssets(),"wdts@2x.png").getObject(),_ih,_ih,Common.True).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("我的投诉"));
mostCurrent._wodetousu.setText(BA.ObjectToCharSequence(_source.getObject()));
_source.Initialize();
_source.Image(Common.LoadBitmap(File.getDirAssets(),"wdzx@2x.png").getObject(),_ih,_ih,Common.True).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("我的咨询"));
mostCurrent._wodezixun.setText(BA.ObjectToCharSequence(_source.getObject()));
_source.Initialize();
_source.Image(Common.LoadBitmap(File.getDirAssets(),"sddjl@2x.png").getObject(),_ih,_ih,Common.True).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("收到的简历"));
mostCurrent._wodeluqu.setText(BA.ObjectToCharSequence(_source.getObject()));
// Shows the logged-in panel right away when a session already exists.
if (mostCurrent._comm._islogin(mostCurrent.activityBA)) { 
_logined();
 };
// Starts on the home tab with its selected icon.
_swbotbtnbyidx((int) (0));
return "";
}
public static String  _ivheader_click() throws Exception{
// Clicking the header does nothing while logged out.
if (mostCurrent._comm._islogin(mostCurrent.activityBA)) { 
Common.StartActivity(processBA,(Object)(mostCurrent._actmyjianli.getObject()));
 };
return "";
}
public static String  _jobdone(httpjob _j) throws Exception{
String _str = "";
com.sellelia.sunstu.comm._netres _nr = null;
JSONParser _parser = null;
Map _root = null;
String _msg = "";
int _code = 0;
Map _data = null;
List _lst = null;
Map _m = null;
String _s = "";
int _opat = 0;
int _state = 0;
int _i = 0;
Common.ProgressDialogHide();
// A failed job shows its error message. A successful one is checked by parsehelper, where nCode 0
// means the reply is valid.
if (_j._success == Common.False) { 
mostCurrent._comm._tl(mostCurrent.activityBA,_j._errormessage);
}else {
_str = _j._getstring();
_nr = mostCurrent._parsehelper._getstatus(mostCurrent.activityBA,_str);
if (_nr.nCode==0) { 
// The lowercased job name chooses the branch: "clv2" is 0, "reqzxj" is 1 and "uppoints" is 2. Any
// other name does nothing here.
switch (BA.switchObjectToInt(_j._jobname.toLowerCase(),"clv2","reqzxj","uppoints")) {
case 0: {
_lst = mostCurrent._parsehelper._parsezhiweilist(mostCurrent.activityBA,_str);
// The list is cleared even when the reply has no jobs, and a no-more item is always added at the
// end.
mostCurrent._clv2._clear();
if (_lst.getSize()>0) { 
_m = new Map();
{
final int limit21 = _lst.getSize();
for (_i = 0 ; _i < limit21; _i++) {
_m.setObject((Map.MyMap)(_lst.Get(_i)));
mostCurrent._itemmgr._loadjianzhiitem(_m,mostCurrent._clv2);
 }
};
 };
mostCurrent._comm._addnomoreitem(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._clv2);
 break; }
case 1: {
_parser = new JSONParser();
_parser.Initialize(_str);
_root = new Map();
_root = _parser.NextObject();
_msg = BA.ObjectToString(_root.GetDefault((Object)("msg"),(Object)("")));
_code = (int) (BA.ObjectToNumber(_root.GetDefault((Object)("code"),(Object)(0))));
_data = new Map();
_data.setObject((Map.MyMap)(_root.Get((Object)("data"))));
// The data map is stored as "zxjinfo" before the state decides what to show.
mostCurrent._g_store._put(mostCurrent.activityBA,"zxjinfo",(Object)(_data.getObject()));
_m = _data;
_opat = (int) (BA.ObjectToNumber(_m.GetDefault((Object)("opAt"),(Object)(0))));
_s = BA.ObjectToString(_m.GetDefault((Object)("realName"),(Object)("")));
_s = BA.ObjectToString(_m.GetDefault((Object)("opAtStr"),(Object)("")));
_s = BA.ObjectToString(_m.GetDefault((Object)("createTime"),(Object)("")));
_s = BA.ObjectToString(_m.GetDefault((Object)("mobile"),(Object)("")));
_s = BA.ObjectToString(_m.GetDefault((Object)("id"),(Object)("")));
_s = BA.ObjectToString(_m.GetDefault((Object)("complete"),(Object)("")));
_s = BA.ObjectToString(_m.GetDefault((Object)("userName"),(Object)("")));
_s = BA.ObjectToString(_m.GetDefault((Object)("opBy"),(Object)("")));
_s = BA.ObjectToString(_m.GetDefault((Object)("delFlag"),(Object)("")));
_s = BA.ObjectToString(_m.GetDefault((Object)("userId"),(Object)("")));
_s = BA.ObjectToString(_m.GetDefault((Object)("enabled"),(Object)("")));
_state = (int) (BA.ObjectToNumber(_m.GetDefault((Object)("state"),(Object)(0))));
// State 0 or 3 opens actreqstuarea, 2 and 1 show a status toast, and any other state does nothing.
switch (_state) {
case 0: 
case 3: {
Common.StartActivity(processBA,(Object)(mostCurrent._actreqstuarea.getObject()));
 break; }
case 2: {
mostCurrent._comm._tl(mostCurrent.activityBA,"您的助学金申请已经通过,请等待工作人员联系您");
 break; }
case 1: {
mostCurrent._comm._tl(mostCurrent.activityBA,"您提交的信息正在审核中,请耐心等待");
 break; }
}
;
 break; }
case 2: {
_parser = new JSONParser();
_parser.Initialize(_str);
_root = new Map();
_root = _parser.NextObject();
_msg = BA.ObjectToString(_root.GetDefault((Object)("msg"),(Object)("")));
_code = (int) (BA.ObjectToNumber(_root.GetDefault((Object)("code"),(Object)(0))));
_data = new Map();
_data.setObject((Map.MyMap)(_root.Get((Object)("data"))));
// The profile data from the "uppoints" request is saved through comm._setuserinfo.
mostCurrent._comm._setuserinfo(mostCurrent.activityBA,_data);
 break; }
}
;
 }else {
// A non-zero nCode shows the job name followed by the server message.
mostCurrent._comm._tl(mostCurrent.activityBA,"错误:"+_j._jobname+_nr.msg);
 };
 };
// The job is released on every path, including failure.
_j._release();
return "";
}
public static String  _lbllocation_click() throws Exception{
// Opens the city picker through showPicker with True and the key "curcity".
Common.CallSubDelayed3(processBA,(Object)(mostCurrent._actselectcity.getObject()),"showPicker",(Object)(Common.True),(Object)("curcity"));
return "";
}
public static String  _lbllogin_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
return "";
}
public static String  _lblpublish_click() throws Exception{
if (mostCurrent._comm._islogin(mostCurrent.activityBA)==Common.False) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"请先登录");
Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
}else {
// When logged in, the publish label opens actmessages; when logged out, it sends the user to login
// first.
Common.StartActivity(processBA,(Object)(mostCurrent._actmessages.getObject()));
 };
return "";
}
public static String  _lblregister_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._actregister.getObject()));
return "";
}
public static String  _loadmainmsgitem(Map _m,com.sellelia.sunstu.clscustomlistview _clv) throws Exception{
int _lh = 0;
PanelWrapper _p1 = null;
PanelWrapper _p2 = null;
ImageViewWrapper _iv = null;
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
int _unread = 0;
_p1 = new PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"");
// The temporary host panel is half the screen tall.
_lh = Common.PerYToCurrent((float) (50),mostCurrent.activityBA);
// The hidden host is added to the activity so the loaded layout gets real sizes before its child
// is taken out.
mostCurrent._activity.AddView((View)(_p1.getObject()),(int) (0),(int) (0),(int) (-1),_lh);
_p1.setVisible(Common.False);
_p1.LoadLayout("item_mainmsg",mostCurrent.activityBA);
_p2 = new PanelWrapper();
// Child 0 of the host is the item root, and its children are, in order, the image, the title and
// the unread badge.
_p2.setObject((ViewGroup)(_p1.GetView((int) (0)).getObject()));
_iv = new ImageViewWrapper();
_iv.setObject((ImageView)(_p2.GetView((int) (0)).getObject()));
_lbl1 = new LabelWrapper();
_lbl1.setObject((TextView)(_p2.GetView((int) (1)).getObject()));
_lbl2 = new LabelWrapper();
_lbl2.setObject((TextView)(_p2.GetView((int) (2)).getObject()));
_lbl1.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("title"),(Object)("空标题"))));
// "img" is used as a ready bitmap, with no default.
_iv.setBitmap((Bitmap)(_m.Get((Object)("img"))));
_unread = (int) (BA.ObjectToNumber(_m.GetDefault((Object)("unread"),(Object)(0))));
_lbl2.setTag(_m.GetDefault((Object)("title"),(Object)("空")));
// The badge shows the count only when it is positive; 0 or a missing value hides it.
if (_unread>0) { 
_lbl2.setText(BA.ObjectToCharSequence(_unread));
_lbl2.setVisible(Common.True);
 }else {
_lbl2.setText(BA.ObjectToCharSequence(0));
_lbl2.setVisible(Common.False);
 };
// The child is detached before the host is removed, so it can be placed in the list and the host
// dropped.
_p2.RemoveView();
_p1.RemoveView();
// The item height is the child's laid-out height, and the whole map is stored as the item value.
_clv._add(_p2,_p2.getHeight(),(Object)(_m.getObject()));
return "";
}
public static String  _logined() throws Exception{
Map _m = null;
String _picurl = "";
if (mostCurrent._comm._islogin(mostCurrent.activityBA)) { 
mostCurrent._plogined.setVisible(Common.True);
mostCurrent._punlogin.setVisible(Common.False);
_m = new Map();
_m.setObject((Map.MyMap)(mostCurrent._g_store._get(mostCurrent.activityBA,"userinfo")));
// A missing "userinfo" becomes an empty map so the GetDefault calls below return their defaults.
if (Common.Not(_m.IsInitialized())) { 
_m.Initialize();
 };
mostCurrent._lbluserinfo.setText(BA.ObjectToCharSequence(BA.ObjectToString(_m.GetDefault((Object)("username"),(Object)("张三")))+"\n手机号:"+BA.ObjectToString(_m.GetDefault((Object)("mobile"),(Object)("13800138000")))));
_picurl = BA.ObjectToString(_m.GetDefault((Object)("avatar"),(Object)("")));
// An empty avatar keeps the current image; otherwise the path is made complete and loaded round
// with a 1 dip white border.
if (_picurl.length()>0) { 
_picurl = mostCurrent._comm._combinpic(mostCurrent.activityBA,_picurl);
mostCurrent._comm._loadimground(mostCurrent.activityBA,_picurl,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._ivheader.getObject()))),Common.Colors.White,Common.DipToCurrent((int) (1)));
 };
// The push alias is the user id, then the mobile if there is no id, then a fixed fallback.
mostCurrent._starter._jpush.setAliasAndTags(BA.ObjectToString(_m.GetDefault((Object)("id"),_m.GetDefault((Object)("mobile"),(Object)("13800138000")))));
// Asks for the profile; _jobdone's "uppoints" branch saves the reply.
mostCurrent._parsehelper._dogetreq(mostCurrent.activityBA,getObject(),"uppoints",mostCurrent._comm._sapiroot+"private/users/profile",(String[])(Common.Null));
}else {
// Logged out: shows the default avatar and swaps the panels.
mostCurrent._ivheader.setBitmap(Common.LoadBitmap(File.getDirAssets(),"mrtx.png").getObject());
mostCurrent._plogined.setVisible(Common.False);
mostCurrent._punlogin.setVisible(Common.True);
 };
return "";
}
public static String  _pbotshouye_click() throws Exception{
_swbotbtnbyidx((int) (0));
return "";
}
public static String  _pbotsousuo_click() throws Exception{
// Index 1 is the "mine" page in the two-page tab strip, and also the "mine" icon in
// _swbotbtnbyidx.
_swbotbtnbyidx((int) (1));
return "";
}
public static String  _pbotwode_click() throws Exception{
// The tab strip has two pages and clamps 3 to the last one, "mine"; its page-selected event then
// swaps the icons.
_swbotbtnbyidx((int) (3));
return "";
}
public static String  _pbotxinxi_click() throws Exception{
_swbotbtnbyidx((int) (2));
return "";
}
public static String  _pfabu_click() throws Exception{
if (mostCurrent._comm._islogin(mostCurrent.activityBA)==Common.False) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"请先登录");
Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
}else {
// Accounts flagged isStudent cannot publish; a missing flag counts as false.
if (BA.ObjectToBoolean(mostCurrent._comm._getuserinfo(mostCurrent.activityBA).GetDefault((Object)("isStudent"),(Object)(Common.False)))) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"学生不能发布");
}else {
Common.StartActivity(processBA,(Object)(mostCurrent._actmypublish.getObject()));
 };
 };
return "";
}
public static String  _phvoicebtn_click() throws Exception{
// Recognition results come back through _xf_onxfresult; errors come through _xf_onxferror.
mostCurrent._xf.start(mostCurrent.activityBA);
return "";
}
public static String  _pinjia_click() throws Exception{
if (mostCurrent._comm._islogin(mostCurrent.activityBA)==Common.False) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"请先登录");
Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
}else {
Common.StartActivity(processBA,(Object)(mostCurrent._actratemgr.getObject()));
 };
return "";
}
public static String  _pjianli_click() throws Exception{
if (mostCurrent._comm._islogin(mostCurrent.activityBA)==Common.False) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"请先登录");
Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
}else {
Common.StartActivity(processBA,(Object)(mostCurrent._actmyjianli.getObject()));
 };
return "";
}
public static String  _pjianzhi_click() throws Exception{
if (mostCurrent._comm._islogin(mostCurrent.activityBA)==Common.False) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"请先登录");
Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
}else {
Common.StartActivity(processBA,(Object)(mostCurrent._actmyzhiweilist.getObject()));
 };
return "";
}
public static String  _pjifen_click() throws Exception{
if (mostCurrent._comm._islogin(mostCurrent.activityBA)==Common.False) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"请先登录");
Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
}else {
Common.StartActivity(processBA,(Object)(mostCurrent._actmypoints.getObject()));
 };
return "";
}
public static String  _plocation_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the banner timer object outlives each activity instance.
_tmrautoswip = new Timer();
_fromselcity = Common.False;
return "";
}
public static String  _pyyss_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._actvoicerec.getObject()));
return "";
}
public static String  _refushtmr_tick() throws Exception{
int _i = 0;
List _lst = null;
ImageViewWrapper _iv = null;
PanelWrapper _p = null;
Map _m = null;
// waits until the starter service has finished loading, then rebuilds the home list
if (mostCurrent._starter._nlast<1) { 
mostCurrent._clsfadraw._hide();
mostCurrent._refushtmr.setEnabled(Common.False);
mostCurrent._cvstr.setRefreshing(Common.False);
// The list is cleared and then rebuilt in the same order as _initviews. The banner timer is not
// started again here.
mostCurrent._clv1._clear();
mostCurrent._comm._setedtblackrect(mostCurrent.activityBA,mostCurrent._edtsearch,(int) (mostCurrent._edtsearch.getHeight()/(double)2),-5053954,Common.Colors.White);
// The page container is rebuilt from scratch so banner changes from the reload show up.
mostCurrent._mp1vplunbopages.Initialize(mostCurrent.activityBA);
_lst = new List();
_lst.setObject((java.util.List)(mostCurrent._g_store._get(mostCurrent.activityBA,"shouyebanner")));
if (_lst!= null && _lst.IsInitialized() && _lst.getSize()>0) { 
{
final int limit6 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; _i <= limit6; _i++) {
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_iv = new ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"imglunbo");
_p.AddView((View)(_iv.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
_m = new Map();
_m.setObject((Map.MyMap)(_lst.Get(_i)));
_iv.setTag(_m.GetDefault((Object)("url"),(Object)("")));
mostCurrent._comm._loadimg(mostCurrent.activityBA,BA.ObjectToString(_m.GetDefault((Object)("picurl"),(Object)(""))),(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_iv.getObject()))));
mostCurrent._mp1vplunbopages.AddPage((View)(_p.getObject()),"");
 }
};
mostCurrent._vplunbo.setPageContainer(mostCurrent._mp1vplunbopages);
mostCurrent._pslunbo._initialize(mostCurrent.activityBA,mostCurrent._mp1vplunbopages.getCount());
mostCurrent._pslunbo._add2parent(mostCurrent._lunbopanel);
 };
mostCurrent._panel1.BringToFront();
mostCurrent._clv1._dividerheight = (float) (0);
mostCurrent._pr1.RemoveView();
mostCurrent._phead.setColor(Common.Colors.Transparent);
mostCurrent._phead.BringToFront();
// pr1 goes back in as the first item with value -1, as in _initviews.
mostCurrent._clv1._add(mostCurrent._pr1,mostCurrent._pr1.getHeight(),(int) (-1));
mostCurrent._clv1._sv.RemoveView();
mostCurrent._clv1._sv.getPanel().setColor(-920325);
mostCurrent._cvstr.AddView((View)(mostCurrent._clv1._sv.getObject()));
mostCurrent._itemmgr._loadjianzhititle("精品推荐",-622198,mostCurrent._clv1);
_lst = new List();
_lst.setObject((java.util.List)(mostCurrent._g_store._get(mostCurrent.activityBA,"syjp")));
if (_lst.IsInitialized() && _lst.getSize()>0) { 
{
final int limit47 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; _i <= limit47; _i++) {
mostCurrent._itemmgr._loadjianzhiitem((Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_lst.Get(_i)))),mostCurrent._clv1);
 }
};
 };
mostCurrent._itemmgr._loadjianzhititle("今日推荐",-11416331,mostCurrent._clv1);
_lst = new List();
_lst.setObject((java.util.List)(mostCurrent._g_store._get(mostCurrent.activityBA,"jrtj")));
if (_lst.IsInitialized() && _lst.getSize()>0) { 
{
final int limit54 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; _i <= limit54; _i++) {
mostCurrent._itemmgr._loadjianzhiitem((Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_lst.Get(_i)))),mostCurrent._clv1);
 }
};
 };
mostCurrent._itemmgr._loadjianzhititle("猜你喜欢",-10066330,mostCurrent._clv1);
_lst = new List();
_lst.setObject((java.util.List)(mostCurrent._g_store._get(mostCurrent.activityBA,"cnxh")));
if (_lst.IsInitialized() && _lst.getSize()>0) { 
{
final int limit61 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; _i <= limit61; _i++) {
mostCurrent._itemmgr._loadjianzhiitem((Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_lst.Get(_i)))),mostCurrent._clv1);
 }
};
 };
mostCurrent._clv1._addcustomdivider(_divh);
 };
return "";
}
public static String  _reqrefushclv2() throws Exception{
// The filter map goes with the list request; the reply reaches _jobdone as job "clv2".
mostCurrent._parsehelper._dogetreqmap(mostCurrent.activityBA,getObject(),"clv2",mostCurrent._comm._sapiroot+"public/jobs/list",mostCurrent._mcurfilter);
return "";
}
/**
 * Starts the zone request as a resumable sub. There is no parent instance; the sub's state is kept
 * in the resumable sub's own fields.
 */
public static void  _reqzhuanqu(int _typ) throws Exception{
// The parent is null; parent.mostCurrent still works because Java resolves a static field by the
// declared type without reading the reference.
ResumableSub_reqZhuanqu rsub = new ResumableSub_reqZhuanqu(null,_typ);
rsub.resume(processBA, null);
}
// state machine: builds the zone request, waits for the http job and forwards the banner list to actzhuanqu
public static class ResumableSub_reqZhuanqu extends BA.ResumableSub {
public ResumableSub_reqZhuanqu(actmain parent,int _typ) {
this.parent = parent;
this._typ = _typ;
}
/**
 * Always null when started from _reqzhuanqu; it is only used to name static members.
 */
actmain parent;
int _typ;
Map _m = null;
httpjob _hj = null;
String _str = "";
JSONParser _parser = null;
Map _root = null;
String _msg = "";
int _code = 0;
Map _data = null;
int _pageno = 0;
int _pagesize = 0;
String _type = "";
List _list = null;
List _lst = null;
Map _collist = null;
String _picurl = "";
String _url = "";
Map _m1 = null;
BA.IterableList group;
int index;
int groupLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new Map();
_m.Initialize();
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("正在获取数据"));
break;

case 1:
this.state = 18;
// Cases 0 to 7 map to states 3, 5, and so on up to 17; for example _typ 4 goes to state 11 and the
// URL "public/links/new". Other values go straight to 18 with an empty map.
switch (_typ) {
case 0: 
this.state = 3;
break;
case 1: 
this.state = 5;
break;
case 2: 
this.state = 7;
break;
case 3: 
this.state = 9;
break;
case 4: 
this.state = 11;
break;
case 5: 
this.state = 13;
break;
case 6: 
this.state = 15;
break;
case 7: 
this.state = 17;
break;
default:
break;
}
break;

case 3:
this.state = 18;
_m.Put((Object)("title"),(Object)("周末专区"));
_m.Put((Object)("url"),(Object)("public/links/weekend"));
break;

case 5:
this.state = 18;
_m.Put((Object)("title"),(Object)("日结专区"));
_m.Put((Object)("url"),(Object)("public/links/day"));
break;

case 7:
this.state = 18;
_m.Put((Object)("title"),(Object)("校园专区"));
_m.Put((Object)("url"),(Object)("public/links/school"));
break;

case 9:
this.state = 18;
_m.Put((Object)("title"),(Object)("钟点工专区"));
_m.Put((Object)("url"),(Object)("public/links/hour"));
break;

case 11:
this.state = 18;
_m.Put((Object)("url"),(Object)("public/links/new"));
_m.Put((Object)("title"),(Object)("急招专区"));
break;

case 13:
this.state = 18;
_m.Put((Object)("url"),(Object)("public/links/highpayed"));
_m.Put((Object)("title"),(Object)("高薪专区"));
break;

case 15:
this.state = 18;
_m.Put((Object)("url"),(Object)("public/links/near"));
_m.Put((Object)("title"),(Object)("离我最近"));
break;

// Type 7 puts no URL, so the request goes to the bare API root.
case 17:
this.state = 18;
break;

case 18:
this.state = 23;
// Every type except 2 passes through state 20, where its title is replaced; for example _typ 4
// ends with the title set there, not the one from state 11.
if (_typ!=2) { 
this.state = 20;
}
break;

case 20:
this.state = 23;
_m.Put((Object)("title"),(Object)("工作大厅"));
break;

case 23:
this.state = 24;
_hj = new httpjob();
// The job has an empty name and targets actmain; WaitFor suspends the sub until jobdone fires for
// this job.
_hj._initialize(processBA,"",actmain.getObject());
_hj._download(parent.mostCurrent._comm._sapiroot+BA.ObjectToString(_m.GetDefault((Object)("url"),(Object)(""))));
Common.WaitFor("jobdone", processBA, this, (Object)(_hj));
// Resume continues at state 40 with the finished job in result[0].
this.state = 40;
return;

case 40:
this.state = 24;
_hj = (httpjob) result[0];
Common.ProgressDialogHide();
break;

case 24:
// A success goes on to parse the reply; a failure skips to state 39, which only releases the job.
this.state = 39;
if (_hj._success) { 
this.state = 26;
}else {
this.state = 38;
}
break;

case 26:
this.state = 27;
_str = _hj._getstring();
break;

case 27:
this.state = 36;
// A non-zero nCode shows an error toast and skips the banner list.
if (parent.mostCurrent._parsehelper._getstatus(parent.mostCurrent.activityBA,_str).nCode==0) { 
this.state = 29;
}else {
this.state = 35;
}
break;

case 29:
this.state = 30;
_parser = new JSONParser();
_parser.Initialize(_str);
_root = new Map();
_root = _parser.NextObject();
_msg = BA.ObjectToString(_root.GetDefault((Object)("msg"),(Object)("")));
_code = (int) (BA.ObjectToNumber(_root.GetDefault((Object)("code"),(Object)(0))));
_data = new Map();
_data.setObject((Map.MyMap)(_root.Get((Object)("data"))));
_pageno = (int) (BA.ObjectToNumber(_data.GetDefault((Object)("pageNo"),(Object)(0))));
_pagesize = (int) (BA.ObjectToNumber(_data.GetDefault((Object)("pageSize"),(Object)(0))));
_type = BA.ObjectToString(_data.GetDefault((Object)("type"),(Object)("")));
_list = new List();
// "list" in the data map holds the banner entries read in the loop below.
_list.setObject((java.util.List)(_data.Get((Object)("list"))));
_lst = new List();
_lst.Initialize();
break;

case 30:
this.state = 33;
_collist = new Map();
// This loop runs through states 41, 32 and 42: 41 checks the index, 32 handles one entry, and 42
// moves the index forward.
group = _list;
index = 0;
groupLen = group.getSize();
this.state = 41;
break;

case 41:
this.state = 33;
if (index < groupLen) {
this.state = 32;
_collist.setObject((Map.MyMap)(group.Get(index)));
}
break;

case 42:
this.state = 41;
index++;
break;

case 32:
this.state = 42;
_picurl = BA.ObjectToString(_collist.GetDefault((Object)("picurl"),(Object)("")));
_url = BA.ObjectToString(_collist.GetDefault((Object)("url"),(Object)("")));
_m1 = new Map();
_m1.Initialize();
_m1.Put((Object)("url"),(Object)(_url));
// Each entry keeps its link and a complete picture path made by comm._combinpic.
_m1.Put((Object)("picurl"),(Object)(parent.mostCurrent._comm._combinpic(parent.mostCurrent.activityBA,_picurl)));
_lst.Add((Object)(_m1.getObject()));
break;

case 33:
this.state = 36;
// The list is cached under "zqbanner" plus the type, for example "zqbanner4".
parent.mostCurrent._g_store._put(parent.mostCurrent.activityBA,"zqbanner"+BA.NumberToString(_typ),(Object)(_lst.getObject()));
// actzhuanqu's showdata receives the title, URL, type and banner list; a missing title falls back
// to the default given here.
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._actzhuanqu.getObject()),"showdata",(Object)(Common.createMap(new Object[] {(Object)("title"),(Object)(_m.GetDefault((Object)("title"),(Object)("校园专区"))),(Object)("url"),_m.GetDefault((Object)("url"),(Object)("")),(Object)("typ"),(Object)(_typ),(Object)("bannerlst"),(Object)(_lst.getObject())})));
break;

case 35:
this.state = 36;
parent.mostCurrent._comm._tl(parent.mostCurrent.activityBA,"获取专区数据出错");
break;

case 36:
this.state = 39;
break;

case 38:
this.state = 39;
break;

case 39:
this.state = -1;
// The job is released on success, on a server error and on a network failure alike.
_hj._release();
break;

default:
break;
            }
        }
    }
}
public static String  _reqzxjinfo() throws Exception{
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("正在获取状态"));
// The reply reaches _jobdone as "reqzxj", which routes by the returned state.
mostCurrent._parsehelper._dogetreq(mostCurrent.activityBA,getObject(),"reqzxj",mostCurrent._comm._sapiroot+"private/users/stuinfo",(String[])(Common.Null));
return "";
}
public static String  _shezhi_click() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._actsettings.getObject()));
return "";
}
public static String  _shoucang_click() throws Exception{
if (mostCurrent._comm._islogin(mostCurrent.activityBA)==Common.False) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"请先登录");
Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
}else {
Common.StartActivity(processBA,(Object)(mostCurrent._actmyfavoreite.getObject()));
 };
return "";
}
public static String  _swbotbtnbyidx(int _i) throws Exception{
// Index 0 selects the home icon and 1 the "mine" icon; other indexes keep the icons and only
// scroll.
switch (_i) {
case 0: {
mostCurrent._ivshouye.setBitmap(mostCurrent._botbmp1[(int) (0)].getObject());
mostCurrent._ivwode.setBitmap(mostCurrent._botbmp0[(int) (1)].getObject());
 break; }
case 1: {
mostCurrent._ivshouye.setBitmap(mostCurrent._botbmp0[(int) (0)].getObject());
mostCurrent._ivwode.setBitmap(mostCurrent._botbmp1[(int) (1)].getObject());
 break; }
default: {
 break; }
}
;
// The scroll is animated and may raise pageselected, which sets the icons for the new position.
mostCurrent._tabstrip1.ScrollTo(_i,Common.True);
return "";
}
public static String  _tabstrip1_pageselected(int _position) throws Exception{
_swbotbtnbyidx(_position);
return "";
}
public static String  _test(LabelWrapper _lb) throws Exception{
// Shows the label's text in a message box titled "tips".
Common.Msgbox(BA.ObjectToCharSequence(_lb.getText()),BA.ObjectToCharSequence("tips"),mostCurrent.activityBA);
return "";
}
public static String  _tixian_click() throws Exception{
Map _m = null;
if (mostCurrent._comm._islogin(mostCurrent.activityBA)==Common.False) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"请先登录");
Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
}else {
_m = mostCurrent._comm._getuserinfo(mostCurrent.activityBA);
// An empty "alipay" entry in the user info sends the user to actmyjianli first.
if (BA.ObjectToString(_m.GetDefault((Object)("alipay"),(Object)(""))).length()<1) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"请先绑定支付宝");
Common.StartActivity(processBA,(Object)(mostCurrent._actmyjianli.getObject()));
}else {
Common.StartActivity(processBA,(Object)(mostCurrent._acttixian.getObject()));
 };
 };
return "";
}
public static String  _tmr_tick() throws Exception{
// The timer stops after one tick, so the Back window lasts 3 s.
mostCurrent._tmr.setEnabled(Common.False);
_bexit = Common.False;
return "";
}
public static String  _tmrauto_tick() throws Exception{
// Wraps back to the first page after the last: with 3 pages, page 2 goes to 0 and page 1 goes to
// 2.
if (mostCurrent._vplunbo.getCurrentPage()==mostCurrent._mp1vplunbopages.getCount()-1) { 
mostCurrent._vplunbo.setCurrentPage((int) (0));
 }else {
mostCurrent._vplunbo.setCurrentPage((int) (mostCurrent._vplunbo.getCurrentPage()+1));
 };
return "";
}
public static String  _typbtn1_click() throws Exception{
// typbtn1 and typbtn5 both request type 4; typbtn6 and typbtn7 request 5 and 6.
_reqzhuanqu((int) (4));
return "";
}
public static String  _typbtn2_click() throws Exception{
// typbtn2, typbtn3 and typbtn4 only show the same "not yet open" message.
Common.Msgbox(BA.ObjectToCharSequence("尚未开通敬请期待"),BA.ObjectToCharSequence("提示"),mostCurrent.activityBA);
return "";
}
public static String  _typbtn3_click() throws Exception{
Common.Msgbox(BA.ObjectToCharSequence("尚未开通敬请期待"),BA.ObjectToCharSequence("提示"),mostCurrent.activityBA);
return "";
}
public static String  _typbtn4_click() throws Exception{
Common.Msgbox(BA.ObjectToCharSequence("尚未开通敬请期待"),BA.ObjectToCharSequence("提示"),mostCurrent.activityBA);
return "";
}
public static String  _typbtn5_click() throws Exception{
_reqzhuanqu((int) (4));
return "";
}
public static String  _typbtn6_click() throws Exception{
_reqzhuanqu((int) (5));
return "";
}
public static String  _typbtn7_click() throws Exception{
_reqzhuanqu((int) (6));
return "";
}
public static String  _updatemsgcnt() throws Exception{
PanelWrapper _p = null;
LabelWrapper _lb2 = null;
// The two blocks fail separately, so a missing badge view still lets the city label update.
try { 
_p = new PanelWrapper();
// the first entry of clv3 is the message item, view 2 is its unread badge
_p = mostCurrent._clv3._getpanel((int) (0));
_lb2 = new LabelWrapper();
_lb2.setObject((TextView)(_p.GetView((int) (2)).getObject()));
// The badge shows the stored unread count, or 0 when none is stored.
_lb2.setText(BA.ObjectToCharSequence(mostCurrent._g_store._getdef(mostCurrent.activityBA,"mysysmsgunread",(Object)(0))));
 } 
       catch (Exception e0) {
			// The error is recorded as the last exception and logged, not rethrown.
			processBA.setLastException(e0);
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
try { 
mostCurrent._lbllocation.setText(BA.ObjectToCharSequence(mostCurrent._g_store._getdef(mostCurrent.activityBA,"curcity",(Object)("乌鲁木齐"))));
// Names longer than 4 characters use size 12, so a 5-character city gets 12 and a 2-character city
// keeps 14.
if (mostCurrent._lbllocation.getText().length()>4) { 
mostCurrent._lbllocation.setTextSize((float) (12));
 }else {
mostCurrent._lbllocation.setTextSize((float) (14));
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
public static String  _vplunbo_pagechanged(int _position) throws Exception{
// Keeps the indicator dots in step with swipes and auto-swipes alike.
mostCurrent._pslunbo._setpageindicator(_position);
return "";
}
public static String  _wodeluqu_click() throws Exception{
if (mostCurrent._comm._islogin(mostCurrent.activityBA)) { 
Common.Log(BA.ObjectToString(mostCurrent._comm._getuserinfo(mostCurrent.activityBA).GetDefault((Object)("isStudent"),(Object)(Common.False))));
// Only accounts without the isStudent flag can open actrecjianli; students get a toast.
if (Common.Not(BA.ObjectToBoolean(mostCurrent._comm._getuserinfo(mostCurrent.activityBA).GetDefault((Object)("isStudent"),(Object)(Common.False))))) { 
Common.StartActivity(processBA,(Object)(mostCurrent._actrecjianli.getObject()));
}else {
mostCurrent._comm._tl(mostCurrent.activityBA,"您的账户类型是学生，不具备发起兼职的权限");
 };
}else {
mostCurrent._comm._tl(mostCurrent.activityBA,"请先登录");
Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
 };
return "";
}
public static String  _wodetousu_click() throws Exception{
// systyp 4 marks complaints
mostCurrent._g_store._put(mostCurrent.activityBA,"systyp",(Object)(4));
// Type and caption are stored in g_store just before actnotices opens.
mostCurrent._g_store._put(mostCurrent.activityBA,"systypstr",(Object)("我的投诉"));
Common.StartActivity(processBA,(Object)(mostCurrent._actnotices.getObject()));
return "";
}
public static String  _wodezixun_click() throws Exception{
if (mostCurrent._comm._islogin(mostCurrent.activityBA)==Common.False) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"请先登录");
Common.StartActivity(processBA,(Object)(mostCurrent._actlogin.getObject()));
}else {
// systyp 1 marks inquiries
mostCurrent._g_store._put(mostCurrent.activityBA,"systyp",(Object)(1));
// Same pattern as complaints, with type 1; here login is checked first.
mostCurrent._g_store._put(mostCurrent.activityBA,"systypstr",(Object)("我的咨询"));
Common.StartActivity(processBA,(Object)(mostCurrent._actnotices.getObject()));
 };
return "";
}
public static String  _xf_onxferror(int _errorcode,String _description) throws Exception{
// The recognizer's description is added after a fixed prefix.
mostCurrent._comm._tl(mostCurrent.activityBA,"语音识别发生错误:"+_description);
return "";
}
public static String  _xf_onxfresult(String _msg) throws Exception{
JSONParser _js = null;
Map _root = null;
int _bg = 0;
String _ls = "";
int _sn = 0;
List _li = null;
Map _m = null;
int _i = 0;
List _lst3 = null;
Map _m3 = null;
int _j = 0;
int _sc = 0;
String _w = "";
int _wbg = 0;
StringBuilderWrapper _result = null;
_js = new JSONParser();
_js.Initialize(_msg);
_root = new Map();
_root = _js.NextObject();
// bg, ls and sn are read from the top level of the result JSON.
_bg = (int) (BA.ObjectToNumber(_root.GetDefault((Object)("bg"),(Object)(0))));
_ls = BA.ObjectToString(_root.GetDefault((Object)("ls"),(Object)("")));
_sn = (int) (BA.ObjectToNumber(_root.GetDefault((Object)("sn"),(Object)(0))));
_li = new List();
// "ws" is a list of maps; each has a "cw" list of candidate maps with a word "w" and a score "sc".
_li.setObject((java.util.List)(_root.Get((Object)("ws"))));
_result = new StringBuilderWrapper();
_result.Initialize();
if (_li.getSize()>0) { 
_m = new Map();
{
final int limit4 = _li.getSize();
for (_i = 0 ; _i < limit4; _i++) {
_m.setObject((Map.MyMap)(_li.Get(_i)));
_lst3 = new List();
_lst3.setObject((java.util.List)(_m.Get((Object)("cw"))));
_m3 = new Map();
{
final int limit13 = _lst3.getSize();
for (_j = 0 ; _j < limit13; _j++) {
_m3.setObject((Map.MyMap)(_lst3.Get(_j)));
_sc = (int) (BA.ObjectToNumber(_m3.GetDefault((Object)("sc"),(Object)(0))));
_w = BA.ObjectToString(_m3.GetDefault((Object)("w"),(Object)("")));
// Words are added only when "ls" equals "false", ignoring case, and every candidate of every entry
// is added. For example, ws [{cw:[{w:"part"}]},{cw:[{w:"time"}]}] gives "parttime".
if (_ls.equalsIgnoreCase("false")) { 
_result.Append(_w);
 };
 }
};
_wbg = (int) (BA.ObjectToNumber(_m.GetDefault((Object)("bg"),(Object)(0))));
 }
};
 };
// A blank result leaves the search box unchanged.
if (_result.ToString().trim().length()>0) { 
mostCurrent._edtsearch.setText(BA.ObjectToCharSequence(_result.ToString().trim()));
 };
return "";
}
public static String  _xf_xfiniterror(int _resultcode) throws Exception{
// The result code is shown with the message so a failed start can be told apart.
mostCurrent._comm._tl(mostCurrent.activityBA,"讯飞模块初始化失败:"+BA.NumberToString(_resultcode)+"，无法使用语音输入功能");
return "";
}
}
