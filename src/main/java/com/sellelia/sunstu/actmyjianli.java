/*
 * Hosts a form where the signed-in user edits profile details and uploads an avatar, an ID-card
 * photo and, for students, a student-card photo. The Android lifecycle methods create a
 * process-wide BA runtime and forward lifecycle, key, menu and permission events into it by name.
 * Once the first layout has been measured, afterFirstLayout builds the activity BA and raises
 * activity_create, which _activity_create handles: it loads the layout, fills the form from the
 * map returned by comm._getuserinfo and wraps the root panel in a scroll view. Click handlers open
 * pickers or the gallery; uploads and the save request go through parsehelper with a job name, and
 * _jobdone dispatches each server reply by that name. The handlers reach the form's views through
 * the static mostCurrent.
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

/**
 * Implements B4AActivity so the BA runtime can drive this activity and register menu items; the
 * form's state lives in instance fields that the static handlers reach through mostCurrent.
 */
public class actmyjianli extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared to null in onPause; WaitForLayout and ResumeMessage
	 * check it before touching the instance.
	 */
	public static actmyjianli mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout; it stops a second poll from
	 * running afterFirstLayout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; afterFirstLayout passes it as the
	 * firsttime argument and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate in the process and reused by every later instance, so event
	 * routing survives activity recreation.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout builds it; onResume relies on that null to skip posting a resume
	 * before create has run.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing; the next onCreate finishes it so only one
     * instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Filled on the first key down by asking BA whether activity_keypress exists; null means it
     * has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in this process: build the BA, load the handler subs of this class and
		// record the screen density that later dip conversions use.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.sellelia.sunstu", "com.sellelia.sunstu.actmyjianli");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (actmyjianli).");
				previous.finish();
			}
		}
        // Kept paused until afterFirstLayout or a ResumeMessage clears it, so events are not
        // treated as coming from a resumed activity too early.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView; Android throws if a feature is requested
		// after content is set.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Drops the shared link to the old activity BA; afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout poll is posted after 5 ms only when startFromActivity returns true; the same
        // runnable is also handed to the starter helper as an argument.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
            /**
             * Passed to the parsehelper request calls as the owner of each job name that _jobdone
             * later switches on.
             */
            public static Class<?> getObject() {
		return actmyjianli.class;
	}
	/**
	 * Keeps only a weak reference so a queued message does not hold a finished activity in memory;
	 * run does nothing unless that activity is still mostCurrent.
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
            BA.LogInfo("** Activity (actmyjianli) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// BA receives the result first, then any hook registered for onactivityresult.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which _globals handles by creating fresh view wrappers and a new
     * user map; afterFirstLayout calls it on every creation, before activity_create.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * For permissions [A, B] with results [GRANTED, DENIED], two events are raised: (A, true) then
     * (B, false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Anything but PERMISSION_GRANTED is reported as denied. One event is raised per
            // permission, in request order.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    // Process globals are initialized through the main module.
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivhead = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnsubmit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtaddr = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtmyphone = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtschoolname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtzhuanye = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbirthday = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblruxuenianfen = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselheadimg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselxueli = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _proot = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbbiyeno = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbbiyeyes = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbnan = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rbnv = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public Object _ion = null;
public cn.finalteam.galleryfinal.gfWrapper _gf = null;
/**
 * Profile fields keyed by name; _activity_create reads it, _btnsubmit_click and _jobdone update
 * it, and it is written back through comm and g_store.
 */
public anywheresoftware.b4a.objects.collections.Map _userinfo = null;
/**
 * Picker options set once in _activity_create and passed to every openGallerySingle2 call.
 */
public cn.finalteam.galleryfinal.FCWrapper _gfc = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtalipay = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtids = null;
/**
 * The first child view of _pxsz and _psfz shows the card photo; after an upload the tag holds the
 * returned path.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pxsz = null;
public anywheresoftware.b4a.objects.PanelWrapper _psfz = null;
public anywheresoftware.b4a.objects.LabelWrapper _label29 = null;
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
 * Runs after _globals has made fresh wrappers, so LoadLayout can bind the layout's views into
 * them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _temp = null;
boolean _is_biye = false;
String _sidcardurl = "";
String _sstudentcardurl = "";
String _sxsz = "";
String _ssfz = "";
mostCurrent._activity.LoadLayout("laymyjianli",mostCurrent.activityBA);
mostCurrent._userinfo = mostCurrent._comm._getuserinfo(mostCurrent.activityBA);
mostCurrent._sv.Initialize(mostCurrent.activityBA,mostCurrent._activity.getHeight());
mostCurrent._gfc.init();
mostCurrent._gfc.setEnableEdit(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gfc.setEnableCrop(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gfc.setEnablePreview(anywheresoftware.b4a.keywords.Common.True);
// A 100 dip square crop; at density 2.0 this is 200 px for both width and height.
int _icropwidthheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
mostCurrent._gfc.setEnableRotate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gfc.setMutiSelect(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gfc.setCropWidth(_icropwidthheight);
mostCurrent._gfc.setCropHeight(_icropwidthheight);
// The map value is compared with True by equals; a missing key defaults to False, so such users
// get the shorter instruction and a hidden student-card panel.
if ((mostCurrent._userinfo.GetDefault((Object)("isStudent"),(Object)(anywheresoftware.b4a.keywords.Common.False))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
mostCurrent._label29.setText(BA.ObjectToCharSequence(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05a))))+" 请学生本人手持身份证原件、手持学生证原件拍照上传"));
mostCurrent._pxsz.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._label29.setText(BA.ObjectToCharSequence(BA.ObjectToString(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05a))))+" 请您手持身份证原件拍照上传"));
mostCurrent._pxsz.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The event prefix gf routes picker results to _gf_onhanldersuccess and _gf_onhanlderfailure.
mostCurrent._gf.Init(processBA,"gf",mostCurrent._gf.GREEN);
// The root panel is taken out of the loaded layout and re-added inside the scroll view, which sits
// 50 dip from the top at full width and 100%y minus 45 dip high; a 1280 px tall screen at density
// 2.0 gives top 100 and height 1190.
mostCurrent._proot.RemoveView();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))));
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._proot.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._proot.getHeight());
// Setting the inner panel to the form's height makes the scroll range cover the whole form.
mostCurrent._sv.getPanel().setHeight(mostCurrent._proot.getHeight());
_temp = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 // Apply the shared edit text style to every EditText of the form.
{
// GetAllViewsRecursive also returns views nested in child panels; the single _temp wrapper is
// reused for each one.
final anywheresoftware.b4a.BA.IterableList group29 = mostCurrent._proot.GetAllViewsRecursive();
final int groupLen29 = group29.getSize()
;int index29 = 0;
;
for (; index29 < groupLen29;index29++){
_temp.setObject((android.view.View)(group29.Get(index29)));
// instanceof is false for null, so an empty wrapper is skipped.
if (_temp.getObjectOrNull() instanceof android.widget.EditText) { 
mostCurrent._comm._setedtstyle2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.EditTextWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_temp.getObject()))),anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
// The avatar is loaded only when the stored value is non-empty; its value is first passed through
// comm._combinpic.
if ("".equalsIgnoreCase(BA.ObjectToString(mostCurrent._userinfo.GetDefault((Object)("avatar"),(Object)("")))) == false) { 
mostCurrent._comm._loadimground(mostCurrent.activityBA,mostCurrent._comm._combinpic(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._userinfo.GetDefault((Object)("avatar"),(Object)("")))),(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ivhead.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
mostCurrent._edtname.setText(BA.ObjectToCharSequence(mostCurrent._userinfo.GetDefault((Object)("username"),(Object)(""))));
// The comparison ignores case, and a missing sex key defaults to the first radio value, which
// checks _rbnan.
if ("男".equalsIgnoreCase(BA.ObjectToString(mostCurrent._userinfo.GetDefault((Object)("sex"),(Object)("男"))))) { 
mostCurrent._rbnan.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbnv.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._rbnan.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbnv.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._lblbirthday.setText(BA.ObjectToCharSequence(mostCurrent._userinfo.GetDefault((Object)("birthday"),(Object)(""))));
// If the stored graduated value cannot be converted to a boolean, the exception is logged and the
// form shows not graduated instead of aborting creation.
try {
_is_biye = BA.ObjectToBoolean(mostCurrent._userinfo.GetDefault((Object)("graduated"),(Object)(anywheresoftware.b4a.keywords.Common.False)));
 } 
       catch (Exception e152) {
			processBA.setLastException(e152);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
_is_biye = anywheresoftware.b4a.keywords.Common.False;
 };
// The two graduation radios are always set to opposite states.
mostCurrent._rbbiyeyes.setChecked(_is_biye);
mostCurrent._rbbiyeno.setChecked(anywheresoftware.b4a.keywords.Common.Not(_is_biye));
mostCurrent._edtschoolname.setText(BA.ObjectToCharSequence(mostCurrent._userinfo.GetDefault((Object)("school"),(Object)(""))));
mostCurrent._lblselxueli.setText(BA.ObjectToCharSequence(mostCurrent._userinfo.GetDefault((Object)("education"),(Object)(""))));
mostCurrent._edtzhuanye.setText(BA.ObjectToCharSequence(mostCurrent._userinfo.GetDefault((Object)("major"),(Object)(""))));
mostCurrent._lblruxuenianfen.setText(BA.ObjectToCharSequence(mostCurrent._userinfo.GetDefault((Object)("entrance"),(Object)(""))));
mostCurrent._edtmyphone.setText(BA.ObjectToCharSequence(mostCurrent._userinfo.GetDefault((Object)("mobile"),(Object)(""))));
mostCurrent._edtaddr.setText(BA.ObjectToCharSequence(mostCurrent._userinfo.GetDefault((Object)("address"),(Object)(""))));
mostCurrent._edtalipay.setText(BA.ObjectToCharSequence(mostCurrent._userinfo.GetDefault((Object)("alipay"),(Object)(""))));
mostCurrent._edtids.setText(BA.ObjectToCharSequence(mostCurrent._userinfo.GetDefault((Object)("idCard"),(Object)(""))));
// The submit button starts disabled; _edtids_textchanged enables it once the ID field has more
// than 10 characters after trimming.
mostCurrent._comm._chgsubmitbtn(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btnsubmit.getObject()))),anywheresoftware.b4a.keywords.Common.False);
// Each card photo is loaded only when _combinpic returns a non-empty string; otherwise the panel's
// first view keeps its layout content.
_sidcardurl = BA.ObjectToString(mostCurrent._userinfo.GetDefault((Object)("idCardUrl"),(Object)("")));
_sstudentcardurl = BA.ObjectToString(mostCurrent._userinfo.GetDefault((Object)("studentCardUrl"),(Object)("")));
_sxsz = mostCurrent._comm._combinpic(mostCurrent.activityBA,_sstudentcardurl);
if (_sxsz.length()>0) { 
mostCurrent._comm._loadimg(mostCurrent.activityBA,_sxsz,mostCurrent._pxsz.GetView((int) (0)));};
_ssfz = mostCurrent._comm._combinpic(mostCurrent.activityBA,_sidcardurl);
if (_ssfz.length()>0) { 
mostCurrent._comm._loadimg(mostCurrent.activityBA,_ssfz,mostCurrent._psfz.GetView((int) (0)));};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Checks run in order and the first failure shows a message box and returns without saving; a
 * field of spaces only fails the first check, and an ID text of 14 characters fails the second.
 */
public static String  _btnsubmit_click() throws Exception{
if (mostCurrent._edtalipay.getText().trim().length()<1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("支付宝不能为空!"),BA.ObjectToCharSequence("错误"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._edtids.getText().length()<15) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("身份证号码不能小于15位!"),BA.ObjectToCharSequence("错误"),mostCurrent.activityBA);
if (true) return "";
 };
// The edited values overwrite the same map loaded in _activity_create; the phone field is not read
// here.
mostCurrent._userinfo.Put((Object)("username"),(Object)(mostCurrent._edtname.getText().trim()));
if (mostCurrent._rbnan.getChecked()) { 
mostCurrent._userinfo.Put((Object)("sex"),(Object)("男"));
 }else {
mostCurrent._userinfo.Put((Object)("sex"),(Object)("女"));
 };
mostCurrent._userinfo.Put((Object)("birthday"),mostCurrent._lblbirthday.getText());
mostCurrent._userinfo.Put((Object)("idCard"),(Object)(mostCurrent._edtids.getText().trim()));
if (mostCurrent._rbbiyeyes.getChecked()) { 
mostCurrent._userinfo.Put((Object)("graduated"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 }else {
mostCurrent._userinfo.Put((Object)("graduated"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 };
mostCurrent._userinfo.Put((Object)("school"),(Object)(mostCurrent._edtschoolname.getText().trim()));
mostCurrent._userinfo.Put((Object)("education"),mostCurrent._lblselxueli.getText());
mostCurrent._userinfo.Put((Object)("major"),(Object)(mostCurrent._edtzhuanye.getText().trim()));
mostCurrent._userinfo.Put((Object)("entrance"),mostCurrent._lblruxuenianfen.getText());
mostCurrent._userinfo.Put((Object)("address"),(Object)(mostCurrent._edtaddr.getText().trim()));
mostCurrent._userinfo.Put((Object)("alipay"),(Object)(mostCurrent._edtalipay.getText().trim()));
// The map is stored through comm before the request, then the progress dialog stays up until
// _jobdone hides it.
mostCurrent._comm._setuserinfo(mostCurrent.activityBA,mostCurrent._userinfo);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("正在提交"));
// The whole map is posted under job name updateui, which _jobdone handles as case 1.
mostCurrent._parsehelper._dopostreqmap(mostCurrent.activityBA,getObject(),"updateui",mostCurrent._comm._sapiroot+"private/users/profile",mostCurrent._userinfo,"");
return "";
}
/**
 * Enables submit only while the trimmed text is longer than 10 characters: 11 characters enable
 * it, 10 disable it; _btnsubmit_click still requires 15.
 */
public static String  _edtids_textchanged(String _old,String _new) throws Exception{
mostCurrent._comm._chgsubmitbtn(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btnsubmit.getObject()))),_new.trim().length()>10);
return "";
}
/**
 * The error text is passed to comm._tl; the request code is not used.
 */
public static String  _gf_onhanlderfailure(int _requestcode,String _errormsg) throws Exception{
mostCurrent._comm._tl(mostCurrent.activityBA,_errormsg);
return "";
}
/**
 * Only the first picked photo is used, which matches the single-select setting from
 * _activity_create.
 */
public static String  _gf_onhanldersuccess(int _requestcode,anywheresoftware.b4a.objects.collections.List _resultlist) throws Exception{
cn.finalteam.galleryfinal.model.PhotoInfo _pi = null;
_pi = (cn.finalteam.galleryfinal.model.PhotoInfo)(_resultlist.Get((int) (0)));
anywheresoftware.b4a.keywords.Common.Log(_pi.getPhotoPath());
 // Request codes: 0 avatar, 1 ID card, 2 student card.
switch (_requestcode) {
case 0: {
// Each request code picks an endpoint and a job name: 0 uploadhead, 1 sfz, 2 xsz, matching the
// cases in _jobdone; any other code uploads nothing.
mostCurrent._parsehelper._douploadfile(mostCurrent.activityBA,getObject(),"uploadhead",mostCurrent._comm._sapiroot+"private/users/avatar",_pi.getPhotoPath(),"file");
 break; }
case 1: {
mostCurrent._parsehelper._douploadfile(mostCurrent.activityBA,getObject(),"sfz",mostCurrent._comm._sapiroot+"private/users/idcard",_pi.getPhotoPath(),"file");
 break; }
case 2: {
mostCurrent._parsehelper._douploadfile(mostCurrent.activityBA,getObject(),"xsz",mostCurrent._comm._sapiroot+"private/users/stucard",_pi.getPhotoPath(),"file");
 break; }
}
;
return "";
}
/**
 * Runs before activity_create on every creation, so each instance starts with unbound wrappers and
 * an empty user map until LoadLayout and _getuserinfo fill them.
 */
public static String  _globals() throws Exception{
mostCurrent._ivhead = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnsubmit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtaddr = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtmyphone = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtschoolname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtzhuanye = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbirthday = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblruxuenianfen = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblselheadimg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblselxueli = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._proot = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._rbbiyeno = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbbiyeyes = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbnan = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbnv = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._ion = new Object();
mostCurrent._gf = new cn.finalteam.galleryfinal.gfWrapper();
mostCurrent._userinfo = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._gfc = new cn.finalteam.galleryfinal.FCWrapper();
mostCurrent._edtalipay = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtids = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pxsz = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._psfz = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label29 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The progress dialog is hidden first for every reply, including uploads that showed none; a
 * failed job shows its error message and a reply with a non-zero status code shows the server
 * message.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _jsonstr = "";
com.sellelia.sunstu.comm._netres _nres = null;
anywheresoftware.b4a.objects.collections.JSONParser _jparser = null;
anywheresoftware.b4a.objects.collections.Map _mretobj = null;
int _nretcode = 0;
String _msg = "";
String _sheadimg = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success) { 
_jsonstr = _job._getstring();
_nres = mostCurrent._parsehelper._getstatus(mostCurrent.activityBA,_jsonstr);
if (_nres.nCode==0) { 
// switchObjectToInt maps the job name to its index in the list: uploadhead 0, updateui 1, xsz 2,
// sfz 3; any other name falls through and does nothing.
switch (BA.switchObjectToInt(_job._jobname,"uploadhead","updateui","xsz","sfz")) {
case 0: {
mostCurrent._comm._tl(mostCurrent.activityBA,"头像上传成功");
// The avatar path is read from the reply's data key by parsing the JSON again; it is shown
// rounded, saved in the map and stored in g_store under userinfo.
_jparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparser.Initialize(_jsonstr);
_mretobj = new anywheresoftware.b4a.objects.collections.Map();
_mretobj = _jparser.NextObject();
_nretcode = 0;
_msg = BA.ObjectToString(_mretobj.GetDefault((Object)("msg"),(Object)("")));
_nretcode = (int) (BA.ObjectToNumber(_mretobj.GetDefault((Object)("code"),(Object)(0))));
_sheadimg = BA.ObjectToString(_mretobj.GetDefault((Object)("data"),(Object)("")));
mostCurrent._comm._loadimground(mostCurrent.activityBA,mostCurrent._comm._combinpic(mostCurrent.activityBA,_sheadimg),(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ivhead.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._userinfo.Put((Object)("avatar"),(Object)(_sheadimg));
mostCurrent._g_store._put(mostCurrent.activityBA,"userinfo",(Object)(mostCurrent._userinfo.getObject()));
 break; }
case 1: {
mostCurrent._comm._tl(mostCurrent.activityBA,"保存成功");
// After a successful save the updated map is stored and the activity closes.
mostCurrent._g_store._put(mostCurrent.activityBA,"userinfo",(Object)(mostCurrent._userinfo.getObject()));
mostCurrent._activity.Finish();
 break; }
case 2: {
// The tag records the returned path even when empty; the image is reloaded only for a non-empty
// path.
mostCurrent._pxsz.setTag((Object)(_nres.sData));
if (_nres.sData.length()>0) { 
mostCurrent._comm._loadimg(mostCurrent.activityBA,mostCurrent._comm._combinpic(mostCurrent.activityBA,_nres.sData),mostCurrent._pxsz.GetView((int) (0)));};
 break; }
case 3: {
mostCurrent._psfz.setTag((Object)(_nres.sData));
if (_nres.sData.length()>0) { 
mostCurrent._comm._loadimg(mostCurrent.activityBA,mostCurrent._comm._combinpic(mostCurrent.activityBA,_nres.sData),mostCurrent._psfz.GetView((int) (0)));};
 break; }
}
;
 }else {
mostCurrent._comm._tl(mostCurrent.activityBA,_nres.msg);
 };
 }else {
mostCurrent._comm._tl(mostCurrent.activityBA,_job._errormessage);
 };
// Reached on every path that does not throw, so each job is released once.
_job._release();
return "";
}
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The dialog starts at the current time; on a positive answer the chosen ticks are formatted by
 * comm._ts2date, and cancel leaves the label unchanged.
 */
public static String  _lblbirthday_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dialog = null;
int _res = 0;
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dialog.setDateTicks(DateTime.getNow());
_res = _dialog.Show("选择生日","选择生日","确定","取消","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_res == anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._lblbirthday.setText(BA.ObjectToCharSequence(mostCurrent._comm._ts2date(mostCurrent.activityBA,_dialog.getDateTicks())));
 };
return "";
}
/**
 * Only the year of the chosen date is shown, so any day in a year gives the same label.
 */
public static String  _lblruxuenianfen_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dialog = null;
int _res = 0;
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dialog.setDateTicks(DateTime.getNow());
_res = _dialog.Show("选择入学年份","选择年份","确定","取消","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_res == anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._lblruxuenianfen.setText(BA.ObjectToCharSequence(DateTime.GetYear(_dialog.getDateTicks())));
 };
return "";
}
/**
 * Request code 0 marks the result as an avatar in _gf_onhanldersuccess.
 */
public static String  _lblselheadimg_click() throws Exception{
mostCurrent._gf.openGallerySingle2(0,mostCurrent._gfc);
return "";
}
public static String  _lblselxueli_click() throws Exception{
String[] _xueli = null;
int _i = 0;
_xueli = new String[]{"小学","初中","高中","大学"};
// InputList returns the chosen index; a negative result, as on cancel, leaves the label unchanged.
_i = anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_xueli),BA.ObjectToCharSequence("选择学历"),(int) (-1),mostCurrent.activityBA);
if (_i>-1) { 
mostCurrent._lblselxueli.setText(BA.ObjectToCharSequence(_xueli[_i]));};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Request code 1 uploads the ID-card photo.
 */
public static String  _psfz_click() throws Exception{
mostCurrent._gf.openGallerySingle2(1,mostCurrent._gfc);
return "";
}
/**
 * Request code 2 uploads the student-card photo.
 */
public static String  _pxsz_click() throws Exception{
mostCurrent._gf.openGallerySingle2(2,mostCurrent._gfc);
return "";
}
/**
 * A null or true result from activity_keypress consumes the key; false on the back key finishes
 * the activity; false on any other key lets onKeyDown fall back to the default handling.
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
     * Polls every 5 ms until the layout has a non-zero width, then fixes the layout params to the
     * measured size before running afterFirstLayout; it stops early if that already ran or no
     * instance is current.
     */
    static class WaitForLayout implements Runnable {
    	public void run() {
    		if (afterFirstLayout)
    			return;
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
    /**
     * Order matters: the activity BA and wrapper must exist before the globals are created, and
     * _globals must run before activity_create so LoadLayout has wrappers to fill.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.sellelia.sunstu", "com.sellelia.sunstu.actmyjianli");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.sellelia.sunstu.actmyjianli", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actmyjianli) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after activity_create; if another instance has become current, the resume
		// steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actmyjianli) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection so that menu items
        // added during create are built.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items are only collected here; onCreateOptionsMenu turns them into real menu entries.
	 */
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
	            // The home button is enabled only when an activity_actionbarhomeclick handler
	            // exists; a failure in this reflection is printed and ignored.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        }
            catch (Exception e) {
                e.printStackTrace();
            }
	        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
	            return true;
		// With no collected items the method returns false, so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// setShowAsAction is available from API 11 and called by reflection.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry raises its lower-cased event name plus _click when tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
				
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; other items fall to the default
    // handling.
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
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is answered as consumed at once and the event is raised
			// from a posted runnable, so the decision to finish is made after onKeyDown returns.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised if the activity pauses before afterFirstLayout has run or when it is
        // no longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actmyjianli) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is true when the activity is finishing; mostCurrent is cleared after the
        // event, and a non-finishing instance is kept in previousOne for the next onCreate to
        // finish.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume is posted rather than run, and ResumeMessage checks again that this instance
        // is still current when it runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}


}
