/*
 * Hosts a form screen for posting or editing a job listing on the B4A runtime. Android lifecycle
 * callbacks relay to a shared process-wide BA object, which raises the underscore-prefixed static
 * subs below by name. onCreate builds the layout holder, then WaitForLayout polls until the holder
 * has a width, and afterFirstLayout creates the activity BA, runs the globals sub and raises
 * activity_create and activity_resume. Form state lives on the static mostCurrent instance,
 * chiefly the _pd map: the label click handlers and _showedit fill it, and _btntijiao_click
 * validates and posts it. _jobdone handles the server reply, either finishing after an edit or
 * starting payment for a new post.
 */
package com.sellelia.sunstu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can add menu items to this screen. Most members are static
 * because the generated subs reach the live screen only through mostCurrent.
 */
public class actpublish extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, ResumeMessage and every
	 * generated sub read it, so a paused or replaced instance stops receiving work.
	 */
	public static actpublish mostCurrent;
	/**
	 * Reset to false in each onCreate and set once WaitForLayout sees a nonzero width. Later polls
	 * see it and return, so afterFirstLayout does not run twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout completes, and passed to activity_create as its
	 * firsttime argument. Because it is static, it stays false for later instances in the same
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances. It holds the
	 * subs loaded from this class and routes events and hooks.
	 */
	public static BA processBA;
	/**
	 * Created only in afterFirstLayout, so it is null while the first layout is pending. onResume
	 * relies on that null.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu. It stays
     * null until the first item is added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, set in onPause and cleared in
     * onDestroy. A later onCreate finishes that instance so that only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches the result of subExists, looked up on the first key press so later presses skip the
     * lookup. Null means not yet checked; onKeyUpSubExist works the same way for key release.
     */
    private Boolean onKeySubExist;
    private Boolean onKeyUpSubExist;

    /**
     * Only the first creation in a process builds processBA and sets the device scale. A later
     * creation instead finishes any earlier instance still held in previousOne.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
		
			processBA = new BA(this.getApplicationContext(), null, null, "com.sellelia.sunstu", "com.sellelia.sunstu.actpublish");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (actpublish).");
				previous.finish();
			}
		}
        // Keeps the process flagged as paused from here until afterFirstLayout clears the flag.
        processBA.setActivityPaused(true); 
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Drops the link to any previous activity BA; afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);

        setContentView(layout);
		// Reset here so a recreated instance polls again; WaitForLayout returns at once while this
		// is true.
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Layout waiting starts here only when the starter helper returns true. Otherwise the
        // helper is given waitForLayout to run itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
	/**
	 * Polls on the main handler every 5 ms until the layout has a nonzero width, then runs
	 * afterFirstLayout once. It returns without reposting when mostCurrent is null, so a pause
	 * during the wait ends the polling.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of zero means no layout pass has happened yet, so the check is retried in 5
			// ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params as fixed values before
			// the generated subs build views on them.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and wrapper, runs the globals subs, then raises activity_create and
	 * activity_resume. The mostCurrent checks at the start and after activity_create stop the
	 * sequence if another instance became current meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.sellelia.sunstu", "com.sellelia.sunstu.actpublish");
        
        // Publishes the new activity BA weakly through the shared process BA, replacing the null
        // set in onCreate.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the static view id counter before any layout is loaded for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL on the first creation and CREATE with the objects the
        // shell needs, then rebinds the wrapper to the activity BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.sellelia.sunstu.actpublish", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals, and both run before activity_create, so
        // the event sees the fresh wrappers and _pd that the globals sub creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actpublish) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has run, so the firsttime argument is true just once
		// per process.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actpublish) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, invalidateOptionsMenu is called by reflection so that items queued
        // during activity_create reach the menu. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
              try {
                    android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
              } catch (Exception e) {
                    e.printStackTrace();
              }
        }
    }

	/**
	 * Only queues the item; it appears when onCreateOptionsMenu next runs.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button by reflection when activity_actionbarhomeclick exists,
	 * and lets a hook take over. Otherwise it adds one entry per queued item, or returns false
	 * when none are queued, which shows no menu. Each entry's listener raises the item's event
	 * name in lowercase plus _click.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has handled the menu, so the queued items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is reached by reflection and only on API 11 and up. Items marked
            // addToBar go to the action bar when there is room.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home item raises activity_actionbarhomeclick; every other item goes to
    // the base class.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Runs the hook, then returns true so the menu is shown whatever the hook returns.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to their matching hooks.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raises activity_windowfocuschanged only when that sub exists; without it, focus changes go
     * no further than the base class.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event name plus _click with the item title as sender. It returns true so
	 * Android treats the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used by _btntijiao_click as the target passed to _dopostreqmap, so the reply reaches this
     * class's _jobdone.
     */
    public static Class<?> getObject() {
		return actpublish.class;
	}
	/**
	 * A hook that returns true consumes the key first. When activity_keypress exists, Back on API
	 * 18 and up is posted to run after this callback and is reported as consumed at once. Other
	 * keys run the sub immediately and reach the base class only if runDirectly returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null) {
			onKeySubExist = processBA.subExists("activity_keypress");
		}
		if (onKeySubExist) {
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
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly treats a null or true reply from activity_keypress as consumed. A false reply to
	 * Back finishes the activity and still reports consumed, while false for any other key returns
	 * false so onKeyDown passes the key on. kc carries the key code when the check runs through
	 * run.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
     * Follows the onKeyDown pattern without the Back case: a null or true reply from
     * activity_keyup consumes the key, and false passes it to the base class.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null) {
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		}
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
		// Stores the new intent so later getIntent calls see it instead of the intent that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early if the first layout never completed (_activity is null) or another instance is
     * current. Otherwise it dismisses message boxes, raises activity_pause with the finishing
     * state, marks the process paused and clears mostCurrent, which cancels pending WaitForLayout
     * and ResumeMessage runs. An instance paused without finishing is kept in previousOne for the
     * next onCreate to finish.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actpublish) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne whichever instance is destroyed, so a later onCreate has nothing to
	 * finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current. Only when afterFirstLayout has already run does it post
     * activity_resume; on the first resume activityBA is null and afterFirstLayout raises the
     * event itself, so it is not raised twice.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the post runs. A pause in between clears mostCurrent and so cancels the
     * event.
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
            BA.LogInfo("** Activity (actpublish) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Gives the result to processBA first, then runs the hook with only the request and result
     * codes; the data intent is not passed to the hook.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which gives the current instance fresh wrappers for its fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission, pairing each name with whether its
     * grant result equals PERMISSION_GRANTED. An empty permissions array raises nothing.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Finds the main class of the app package by name and calls its initializeProcessGlobals by
     * reflection. Any failure, such as a missing class or method, is rethrown unchecked and ends
     * the activity's creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtaddressdetail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtjzname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtlxdh = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtlxr = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtprice = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtrenshu = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtworkcontent = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselectdate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselectworkarea = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbany = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbdayly = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbjsany = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbweekend = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbworkday = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _btntijiao = null;
/**
 * Request body for the job post. Pickers and _activity_resume add keys as the user chooses,
 * _btntijiao_click copies the text fields in, and _showedit replaces the map with the listing
 * being edited.
 */
public anywheresoftware.b4a.objects.collections.Map _pd = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselsex = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselzhuanqu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselzhiweileixing = null;
/**
 * Set by _showedit. It selects the update endpoint on submit and makes _jobdone finish instead of
 * starting payment. activity_create and globals reset it to false.
 */
public static boolean _isedit = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblsellocation = null;
/**
 * One-shot flag set by _lblsellocation_click; the next _activity_resume copies the stored
 * coordinates once and clears it.
 */
public static boolean _isgetloc = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblhoursperday = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpriceunit = null;
public com.sellelia.sunstu.paycls _paycls = null;
/**
 * One-shot flag set by _lblselectworkarea_click and consumed by _activity_resume in the same way.
 */
public static boolean _gocityselect = false;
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
 * Loads laypublish, then moves _panel2 into the scroll view's inner panel at full width, first
 * sizing that panel to _panel2's height so the whole form can scroll. Every EditText anywhere
 * under _panel2 gets the common style. _pd and the pay helper are then initialised, the contact
 * fields filled and edit mode cleared.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _o = null;
mostCurrent._activity.LoadLayout("laypublish",mostCurrent.activityBA);
// A view that still has a parent cannot be added to another container, so _panel2 is detached
// first.
mostCurrent._panel2.RemoveView();
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panel2.getHeight());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._panel2.getObject()),(int) (0),(int) (0),(int) (-1),mostCurrent._panel2.getHeight());
_o = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group6 = mostCurrent._panel2.GetAllViewsRecursive();
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
// One wrapper is reused for each view, and the instanceof test limits the styling to EditText
// views.
_o.setObject((android.view.View)(group6.Get(index6)));
if (_o.getObjectOrNull() instanceof android.widget.EditText) { 
mostCurrent._comm._setedtstyle2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_o.getObject()))),anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
// Starts from an empty map, so nothing from a previous creation is kept.
mostCurrent._pd.Initialize();
mostCurrent._paycls._initialize(mostCurrent.activityBA,mostCurrent._activity);
_initviews();
_isedit = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Handles the return from the location and city screens through their one-shot flags. After a
 * location pick it copies longitude and latitude from _g_store into _pd and logs them. After a
 * city pick it shows the stored city and puts its name and id into _pd, using fixed defaults when
 * none were stored.
 */
public static String  _activity_resume() throws Exception{
String _a = "";
if (_isgetloc) { 
_isgetloc = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pd.Put((Object)("longitude"),mostCurrent._g_store._get(mostCurrent.activityBA,"longitude"));
mostCurrent._pd.Put((Object)("latitude"),mostCurrent._g_store._get(mostCurrent.activityBA,"latitude"));
_a = BA.ObjectToString(mostCurrent._g_store._get(mostCurrent.activityBA,"longitude"));
anywheresoftware.b4a.keywords.Common.Log(_a+","+BA.ObjectToString(mostCurrent._g_store._get(mostCurrent.activityBA,"latitude")));
mostCurrent._lblsellocation.setText(BA.ObjectToCharSequence("已选择"));
 };
if (_gocityselect) { 
_gocityselect = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblselectworkarea.setText(BA.ObjectToCharSequence(mostCurrent._g_store._getdef(mostCurrent.activityBA,"selcity","乌鲁木齐")));
// The area is read back from the label and trimmed, so _pd holds the text the user sees.
mostCurrent._pd.Put((Object)("area"),(Object)(mostCurrent._lblselectworkarea.getText().trim()));
mostCurrent._pd.Put((Object)("areaId"),(Object)(mostCurrent._g_store._getdef(mostCurrent.activityBA,"selcityid","5cff5cc421a94ca0afab8ed372a04bc1")));
 };
return "";
}
/**
 * Sets payMethod and timeType from the radio buttons, then checks the fields in a fixed order and
 * passes only the first failing message to comm._tl. Each step that passes writes its value into
 * _pd, so a failed submit leaves the earlier values in the map. When every check passes it shows a
 * progress dialog and posts _pd as the publish job, to the update path in edit mode and the v1
 * path otherwise.
 */
public static String  _btntijiao_click() throws Exception{
// If no button in a group is checked, the key keeps its earlier value, such as one loaded by
// _showedit.
if (mostCurrent._rbjsany.getChecked()) { 
mostCurrent._pd.Put((Object)("payMethod"),(Object)(0));};
if (mostCurrent._rbdayly.getChecked()) { 
mostCurrent._pd.Put((Object)("payMethod"),(Object)(1));};
if (mostCurrent._rbweekend.getChecked()) { 
mostCurrent._pd.Put((Object)("timeType"),(Object)(2));};
// Weekend maps to 2, workday to 1 and any to 0; _showedit reads the same numbers back.
if (mostCurrent._rbworkday.getChecked()) { 
mostCurrent._pd.Put((Object)("timeType"),(Object)(1));};
if (mostCurrent._rbany.getChecked()) { 
mostCurrent._pd.Put((Object)("timeType"),(Object)(0));};
if ((mostCurrent._edtjzname.getText().trim().length()<1)) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"职位名称不能为空!");
 }else {
mostCurrent._pd.Put((Object)("title"),(Object)(mostCurrent._edtjzname.getText().trim()));
if ((mostCurrent._edtrenshu.getText().trim().length()<1)) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"招聘人数不能为空!");
 }else {
mostCurrent._pd.Put((Object)("number"),(Object)(mostCurrent._edtrenshu.getText().trim()));
// area, sex, category and startDate are checked only through _pd, because pickers set them rather
// than text fields.
if (mostCurrent._comm._strlen(mostCurrent.activityBA,mostCurrent._pd.GetDefault((Object)("area"),(Object)("")))<1) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"工作区域不能为空!");
 }else {
if (mostCurrent._comm._strlen(mostCurrent.activityBA,mostCurrent._pd.GetDefault((Object)("sex"),(Object)("")))<1) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"性别不能为空!");
 }else {
if ((mostCurrent._edtprice.getText().trim().length()<1)) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"工资不能为空!");
 }else {
mostCurrent._pd.Put((Object)("salary"),(Object)(mostCurrent._edtprice.getText().trim()));
if ((mostCurrent._edtworkcontent.getText().trim().length()<1)) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"工作内容不能为空!");
 }else {
if (mostCurrent._comm._strlen(mostCurrent.activityBA,mostCurrent._pd.GetDefault((Object)("category"),(Object)("")))<1) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"发布区域不能为空!");
 }else {
mostCurrent._pd.Put((Object)("requirement"),(Object)(mostCurrent._edtworkcontent.getText().trim()));
// Only startDate is required here; endDate can be absent when the second date dialog was
// cancelled.
if (mostCurrent._comm._strlen(mostCurrent.activityBA,mostCurrent._pd.GetDefault((Object)("startDate"),(Object)("")))<1) { 
mostCurrent._comm._tl(mostCurrent.activityBA,"开始结束日期不能为空!");
 }else {
// workplace is copied without a check, so an empty address passes.
mostCurrent._pd.Put((Object)("workplace"),(Object)(mostCurrent._edtaddressdetail.getText().trim()));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("正在提交"));
if (_isedit) { 
mostCurrent._parsehelper._dopostreqmap(mostCurrent.activityBA,actpublish.getObject(),"publish",mostCurrent._comm._sapiroot+"private/jobs/update",mostCurrent._pd,"");
 }else {
mostCurrent._parsehelper._dopostreqmap(mostCurrent.activityBA,actpublish.getObject(),"publish",mostCurrent._comm._sapiroot+"private/jobs/v1",mostCurrent._pd,"");
 };
 }
 }
 }
 }
 }
 }
 }
 }
return "";
}
/**
 * Calls comm._chgsubmitbtn with true only while the trimmed text of _edtlxdh is longer than 10
 * characters: 11 characters give true and 10 give false.
 */
public static String  _edtlxdh_textchanged(String _old,String _new) throws Exception{
mostCurrent._comm._chgsubmitbtn(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btntijiao.getObject()))),(_new.trim().length()>10));
return "";
}
/**
 * Creates fresh, unbound wrappers for every view, plus a new _pd and pay helper, and resets the
 * three flags. LoadLayout in _activity_create later binds the view wrappers to the loaded views.
 */
public static String  _globals() throws Exception{
mostCurrent._edtaddressdetail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtjzname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtlxdh = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtlxr = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtprice = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtrenshu = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtworkcontent = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblselectdate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblselectworkarea = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rbany = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbdayly = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbjsany = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbweekend = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbworkday = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btntijiao = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pd = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._lblselsex = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblselzhuanqu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblselzhiweileixing = new anywheresoftware.b4a.objects.LabelWrapper();
_isedit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblsellocation = new anywheresoftware.b4a.objects.LabelWrapper();
_isgetloc = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblhoursperday = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpriceunit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paycls = new com.sellelia.sunstu.paycls();
_gocityselect = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Fills _edtlxr and _edtlxdh from the userinfo map in _g_store, using empty text for missing keys,
 * then calls comm._chgsubmitbtn on the submit label with false.
 */
public static String  _initviews() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._g_store._get(mostCurrent.activityBA,"userinfo")));
mostCurrent._edtlxr.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("username"),(Object)(""))));
mostCurrent._edtlxdh.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("mobile"),(Object)(""))));
mostCurrent._comm._chgsubmitbtn(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btntijiao.getObject()))),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hides the progress dialog. For a successful publish job whose _getstatus code is 0, it parses
 * the JSON reply: in edit mode it shows a success box and finishes, otherwise it hands the charge
 * from the data object to _dopaystr. A nonzero status shows the server message, a failed job shows
 * its error message, and an exception while handling is stored and its message shown.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
String _jres = "";
com.sellelia.sunstu.comm._netres _nr = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mres = null;
String _nmsg = "";
int _code = 0;
String _charge = "";
anywheresoftware.b4a.objects.collections.Map _mdata = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_j._success /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
_jres = _j._getstring /*String*/ ();
// Only the name publish matches a case; a job with any other name is just released.
try { switch (BA.switchObjectToInt(_j._jobname /*String*/ ,"publish")) {
case 0: {
_nr = mostCurrent._parsehelper._getstatus(mostCurrent.activityBA,_jres);
if (_nr.nCode /*int*/ ==0) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jres);
mostCurrent._comm._l(mostCurrent.activityBA,_jres);
_mres = new anywheresoftware.b4a.objects.collections.Map();
_mres = _parser.NextObject();
_nmsg = BA.ObjectToString(_mres.GetDefault((Object)("msg"),(Object)("")));
_code = (int) (BA.ObjectToNumber(_mres.GetDefault((Object)("code"),(Object)(0))));
_mdata = new anywheresoftware.b4a.objects.collections.Map();
_mdata.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mres.Get((Object)("data"))));
if (_isedit) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("提交成功"),BA.ObjectToCharSequence("成功"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
// charge comes from the reply's data object and reaches the pay helper as a string.
_charge = BA.ObjectToString(_mdata.Get((Object)("charge")));
mostCurrent._comm._tl(mostCurrent.activityBA,"提交成功开始支付");
mostCurrent._paycls._dopaystr(_charge);
 };
 }else {
mostCurrent._comm._tl(mostCurrent.activityBA,"发布职位出错:"+_nr.msg /*String*/ );
mostCurrent._comm._l(mostCurrent.activityBA,_jres);
 };
 break; }
}
;
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
mostCurrent._comm._tl(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 }else {
mostCurrent._comm._tl(mostCurrent.activityBA,_j._errormessage /*String*/ );
 };
// The job is released after every branch above has run.
_j._release /*String*/ ();
return "";
}
/**
 * Closes the screen without posting anything in _pd.
 */
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * InputList returns the chosen index, or a negative value on cancel. Index i stores i + 1 hours,
 * so the first entry gives 1 and the last gives 8.
 */
public static String  _lblhoursperday_click() throws Exception{
int _i = 0;
_i = anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1","2","3","4","5","6","7","8"}),BA.ObjectToCharSequence("选择每天工时"),(int) (-1),mostCurrent.activityBA);
if (_i>-1) { 
mostCurrent._pd.Put((Object)("hoursPerDay"),(Object)(_i+1));
mostCurrent._lblhoursperday.setText(BA.ObjectToCharSequence("每天工作"+BA.NumberToString(_i+1)+"小时"));
 };
return "";
}
/**
 * Shows a date dialog for the start and, only if it is confirmed, shows the same dialog object
 * again for the end, without resetting its ticks. Each confirmed date goes into _pd through
 * comm._ts2date. The label shows both dates only after the end is confirmed; cancelling the end
 * keeps the new startDate with no endDate.
 */
public static String  _lblselectdate_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _inputd = null;
int _i = 0;
anywheresoftware.b4a.keywords.constants.DialogResponse _diares = null;
anywheresoftware.b4a.keywords.constants.DialogResponse _diares2 = null;
_inputd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_inputd.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_i = (int) (_inputd.Show("选择开始日期","选择日期","确定","取消","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
_diares = anywheresoftware.b4a.keywords.Common.DialogResponse;
if (_i==_diares.POSITIVE) { 
mostCurrent._pd.Put((Object)("startDate"),(Object)(mostCurrent._comm._ts2date(mostCurrent.activityBA,_inputd.getDateTicks())));
_i = (int) (_inputd.Show("选择结束日期","选择日期","确定","取消","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
_diares2 = anywheresoftware.b4a.keywords.Common.DialogResponse;
if (_i==_diares2.POSITIVE) { 
mostCurrent._pd.Put((Object)("endDate"),(Object)(mostCurrent._comm._ts2date(mostCurrent.activityBA,_inputd.getDateTicks())));
mostCurrent._lblselectdate.setText(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._pd.GetDefault((Object)("startDate"),(Object)("")))+" 到 "+BA.ObjectToString(mostCurrent._pd.GetDefault((Object)("endDate"),(Object)("")))));
 };
 };
return "";
}
/**
 * Sets the flag before showPicker is called on the city screen with false and the selcity key. The
 * choice is read in _activity_resume when this screen resumes.
 */
public static String  _lblselectworkarea_click() throws Exception{
_gocityselect = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._actselectcity.getObject()),"showPicker",(boolean)(anywheresoftware.b4a.keywords.Common.False),(Object)("selcity"));
return "";
}
/**
 * Sets the flag before getloc is called on the web view screen; _activity_resume reads the stored
 * coordinates afterwards.
 */
public static String  _lblsellocation_click() throws Exception{
_isgetloc = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._actwebview.getObject()),"getloc");
return "";
}
/**
 * Stores the chosen label text itself as sex, so _pd holds one of the three listed strings.
 */
public static String  _lblselsex_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _names = null;
int _i = 0;
_names = new anywheresoftware.b4a.objects.collections.List();
_names.Initialize();
_names.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"男","女","不限"}));
_i = anywheresoftware.b4a.keywords.Common.InputList(_names,BA.ObjectToCharSequence("选性别"),(int) (-1),mostCurrent.activityBA);
if (_i>-1) { 
mostCurrent._lblselsex.setText(BA.ObjectToCharSequence(_names.Get(_i)));
mostCurrent._pd.Put((Object)("sex"),(Object)(mostCurrent._lblselsex.getText()));
 };
return "";
}
/**
 * Lists the name of every map in the zwlx list from _g_store, using empty text when a map has no
 * name. On a choice it shows the name and stores that map's id as typeId, or an empty string if
 * the map has no id.
 */
public static String  _lblselzhiweileixing_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _links = null;
anywheresoftware.b4a.objects.collections.List _names = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
_names = new anywheresoftware.b4a.objects.collections.List();
_names.Initialize();
_links = new anywheresoftware.b4a.objects.collections.List();
_links.setObject((java.util.List)(mostCurrent._g_store._get(mostCurrent.activityBA,"zwlx")));
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step6 = 1;
final int limit6 = (int) (_links.getSize()-1);
_i = (int) (0) ;
// This loop starts at 0 and runs up to size - 1. An empty zwlx list gives no entries,
// and the list index then matches the position in _links.
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_links.Get(_i)));
_names.Add(_m.GetDefault((Object)("name"),(Object)("")));
 }
};
_i = anywheresoftware.b4a.keywords.Common.InputList(_names,BA.ObjectToCharSequence("选择职位类型"),(int) (-1),mostCurrent.activityBA);
if (_i >-1) { 
mostCurrent._lblselzhiweileixing.setText(BA.ObjectToCharSequence(_names.Get(_i)));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_links.Get(_i)));
mostCurrent._pd.Put((Object)("typeId"),(Object)(_m.GetDefault((Object)("id"),(Object)(""))));
 };
return "";
}
/**
 * Stores the chosen index plus one as category: the first entry gives 1 and the third gives 3.
 * _showedit maps these numbers back through the same three names in the same order.
 */
public static String  _lblselzhuanqu_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _names = null;
int _i = 0;
_names = new anywheresoftware.b4a.objects.collections.List();
_names.Initialize();
_names.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"周末","日结","钟点工"}));
_i = anywheresoftware.b4a.keywords.Common.InputList(_names,BA.ObjectToCharSequence("选择发布专区"),(int) (-1),mostCurrent.activityBA);
if (_i>-1) { 
mostCurrent._lblselzhuanqu.setText(BA.ObjectToCharSequence(_names.Get(_i)));
mostCurrent._pd.Put((Object)("category"),(Object)(_i+1));
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Each pay radio updates the unit label only when it becomes checked; the unchecked event leaves
 * the label alone.
 */
public static String  _rbdayly_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._lblpriceunit.setText(BA.ObjectToCharSequence("每小时"));
 };
return "";
}
public static String  _rbjsany_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._lblpriceunit.setText(BA.ObjectToCharSequence("每天"));
 };
return "";
}
/**
 * Puts the screen in edit mode and fills it from m. It looks up the type name by typeId, then
 * makes m itself the request map, so a later submit sends back the same map with the changed
 * fields. Fields fall back to defaults for missing keys, and timeType and payMethod choose the
 * radio buttons to check.
 */
public static String  _showedit(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
anywheresoftware.b4a.objects.collections.List _links = null;
String _typeid = "";
anywheresoftware.b4a.objects.collections.Map _item = null;
int _i = 0;
int _category = 0;
String[] _cates = null;
String _sex = "";
_isedit = anywheresoftware.b4a.keywords.Common.True;
_links = new anywheresoftware.b4a.objects.collections.List();
_links.setObject((java.util.List)(mostCurrent._g_store._get(mostCurrent.activityBA,"zwlx")));
_typeid = BA.ObjectToString(_m.GetDefault((Object)("typeId"),(Object)("")));
_item = new anywheresoftware.b4a.objects.collections.Map();
{
final int step6 = 1;
final int limit6 = (int) (_links.getSize()-1);
_i = (int) (0) ;
// Each matching id sets the label, so with duplicate ids the last match wins; with no match the
// label keeps its text.
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_links.Get(_i)));
if (_typeid.compareTo(BA.ObjectToString(_item.GetDefault((Object)("id"),(Object)(""))))==0) { 
mostCurrent._lblselzhiweileixing.setText(BA.ObjectToCharSequence(_item.GetDefault((Object)("name"),(Object)(""))));
 };
 }
};
// category defaults to 1 and indexes _cates directly, so 1, 2 and 3 give the names in the same
// order as _lblselzhuanqu_click.
_category = (int) (BA.ObjectToNumber(_m.GetDefault((Object)("category"),(Object)(1))));
// categories start at 1, index 0 is a placeholder
_cates = new String[]{"","周末","日结","钟点工"};
// From here _pd and m are the same map object, so later picks and _btntijiao_click write into the
// caller's map.
mostCurrent._pd = _m;
mostCurrent._lblselzhuanqu.setText(BA.ObjectToCharSequence(_cates[_category]));
mostCurrent._edtjzname.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("title"),(Object)(""))));
mostCurrent._edtrenshu.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("number"),(Object)(1))));
mostCurrent._lblselectworkarea.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("area"),(Object)(""))));
mostCurrent._edtaddressdetail.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("workplace"),(Object)(""))));
_sex = BA.ObjectToString(_m.GetDefault((Object)("sex"),(Object)("")));
mostCurrent._lblselsex.setText(BA.ObjectToCharSequence(_sex));
mostCurrent._edtprice.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("salary"),(Object)(""))));
mostCurrent._edtworkcontent.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("requirement"),(Object)(""))));
// timeType 0, 1 and 2 check any, workday and weekend respectively, mirroring _btntijiao_click;
// other values leave the radios as they were.
switch ((int) (BA.ObjectToNumber(_m.GetDefault((Object)("timeType"),(Object)(0))))) {
case 0: {
mostCurrent._rbweekend.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbworkday.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbany.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
mostCurrent._rbweekend.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbworkday.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbany.setChecked(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
mostCurrent._rbweekend.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbworkday.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbany.setChecked(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
// payMethod 2 unchecks both pay radios. A submit without a new choice therefore leaves payMethod
// at 2 from the loaded map, because _btntijiao_click writes it only when a button is checked.
switch ((int) (BA.ObjectToNumber(_m.GetDefault((Object)("payMethod"),(Object)(0))))) {
case 0: {
mostCurrent._rbjsany.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbdayly.setChecked(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
mostCurrent._rbjsany.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbdayly.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._rbjsany.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbdayly.setChecked(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
// The dates are read from _pd, now m, so a listing without dates shows only the separator.
mostCurrent._lblselectdate.setText(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._pd.GetDefault((Object)("startDate"),(Object)("")))+" 到 "+BA.ObjectToString(mostCurrent._pd.GetDefault((Object)("endDate"),(Object)("")))));
return "";
}
}
