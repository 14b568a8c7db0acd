/*
 * Builds the rows of several scrolling lists (job postings, a publisher's own jobs, applications
 * received, ratings, notices and point changes) and handles the taps and HTTP replies tied to
 * those rows. Each _load method inflates a named layout into a temporary panel attached to _act,
 * picks child views by index, fills them from a Map of server data, detaches the row and passes it
 * to a clscustomlistview with a map or string as its value. Click handlers read the Map stored in
 * the tapped label's tag. They either forward it to another activity through CallSubDelayed2 or
 * send a request through parsehelper with this object as the job target. _jobdone then routes each
 * reply by its job name ("jzdetail", "accept", "reject" or "reqzhifu"). _initialize must run
 * before any loader, because every loader adds its host panel to _act.
 */
package com.sellelia.sunstu;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsitemmgr
extends B4AClass.ImplB4AClass
implements BA.SubDelegator {
    /**
     * Static, so it is shared by every instance: the first innerInitialize fills it from this
     * class's methods, and later instances pass the filled table straight to their BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Activity that each loader temporarily attaches its host panel to, so the layout has a real
     * parent while it is loaded. _class_globals resets it to an empty wrapper, and _initialize
     * then replaces it with the caller's activity.
     */
    public ActivityWrapper _act = null;
    /**
     * Payment helper created in _class_globals. _lbldel_click initializes it with the activity
     * before sending the "reqzhifu" request, and the "reqzhifu" branch of _jobdone hands it the
     * charge string. That branch relies on the initialization having happened first.
     */
    public paycls _clspay = null;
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
    public actcompanydetail _actcompanydetail = null;
    public actsendratetost _actsendratetost = null;
    public g_store _g_store = null;

    /**
     * Creates this instance's BA only once, so repeated calls keep the same BA. The first instance
     * of the class also loads the sub table into htSubs. Either branch at the end runs
     * class_globals, which resets _act and _clspay.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.sellelia.sunstu.clsitemmgr");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", clsitemmgr.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Runs from innerInitialize, so any value _act held before is replaced here with an empty
     * wrapper, and a fresh paycls replaces the previous one.
     */
    public String _class_globals() throws Exception {
        this._act = new ActivityWrapper();
        this._clspay = new paycls();
        return "";
    }

    /**
     * The order matters: innerInitialize runs class_globals, which wipes _act. Assigning act
     * before that call would leave the loaders with an empty wrapper instead of the caller's
     * activity.
     */
    public String _initialize(BA ba, ActivityWrapper act) throws Exception {
        this.innerInitialize(ba);
        this._act = act;
        return "";
    }

    /**
     * Receives every request this class sends and hides the progress dialog that each request path
     * showed. There are three outcomes: a transport failure gives a toast, a non-zero server
     * status gives a message box, and success is routed by job name. The job is released after
     * whichever outcome applies.
     */
    public String _jobdone(httpjob j) throws Exception {
        Common.ProgressDialogHide();
        if (j._success) {
            String res = j._getstring();
            // parsehelper._getstatus reads the status from the raw body. Only nCode 0 is treated
            // as success here, and any other code goes to the message box at the else branch.
            comm._netres status = parsehelper._getstatus(this.ba, res);
            if (status.nCode == 0) {
                // switchObjectToInt returns the position of the job name in the list that follows.
                // For example, "accept" gives 1 and "reqzhifu" gives 3. A name not in the list
                // matches no case, so nothing happens apart from the release.
                switch (BA.switchObjectToInt(j._jobname, "jzdetail", "accept", "reject", "reqzhifu")) {
                    case 0: {
                        try {
                            // The detail reply is parsed again from the raw string because
                            // _getstatus only returned the status. The "data" object is passed
                            // whole to the detail activity's showDetail, queued through
                            // CallSubDelayed2.
                            JSONParser parser = new JSONParser();
                            parser.Initialize(res);
                            Map root = new Map();
                            root = parser.NextObject();
                            String msg = BA.ObjectToString(root.GetDefault("msg", (Object)""));
                            int code = (int)BA.ObjectToNumber(root.GetDefault("code", (Object)0));
                            Map data = new Map();
                            data.setObject((Map.MyMap)root.Get("data"));
                            Common.CallSubDelayed2(this.ba, this._actjianzhidetail.getObject(), "showDetail", data);
                        }
                        catch (Exception e) {
                            // Any failure while parsing or queuing the detail call ends up here.
                            // The exception text is shown as a toast through comm._tl, and the
                            // method continues to the release.
                            this.ba.setLastException(e);
                            comm._tl(this.ba, BA.ObjectToString(Common.LastException(this.ba)));
                        }
                        break;
                    }
                    case 1: {
                        // Accept and reject replies only show a confirmation toast. The list row
                        // keeps its old labels until the list is loaded again.
                        comm._tl(this.ba, "录用成功");
                        break;
                    }
                    case 2: {
                        comm._tl(this.ba, "提交成功");
                        break;
                    }
                    case 3: {
                        try {
                            // The charge reply carries a "charge" value inside "data". It is
                            // turned into a string and handed to _clspay._dopaystr, which depends
                            // on _lbldel_click having already initialized _clspay.
                            JSONParser parser = new JSONParser();
                            parser.Initialize(res);
                            Map root = new Map();
                            root = parser.NextObject();
                            Map data = new Map();
                            data.setObject((Map.MyMap)root.Get("data"));
                            String payres = BA.ObjectToString(data.Get((Object)"charge"));
                            comm._tl(this.ba, "提交成功开始支付");
                            this._clspay._dopaystr(payres);
                        }
                        catch (Exception e) {
                            // A parse or payment failure is logged and its message is shown as a
                            // toast. The job is still released afterwards.
                            this.ba.setLastException(e);
                            Common.Log(BA.ObjectToString(Common.LastException(this.ba)));
                            comm._tl(this.ba, Common.LastException(this.ba).getMessage());
                        }
                        break;
                    }
                }
            } else {
                // A non-zero status shows the server's message in a modal box whose title is the
                // error caption.
                Common.Msgbox(BA.ObjectToCharSequence((Object)status.msg), BA.ObjectToCharSequence((Object)"错误"), this.ba);
            }
        } else {
            // The job name and error text are joined without a separator, for example "accept"
            // followed directly by the error message.
            comm._tl(this.ba, j._jobname + j._errormessage);
        }
        // Frees the job's resources. This happens after all three outcomes, so the caller does not
        // need to release the job again.
        j._release();
        return "";
    }

    /**
     * The tag is the application map that _loadrecjianliitem stored on this label. The action
     * depends on the label text, which that loader chose from the application state. The hire text
     * leads to a confirmation and an accept request, and the rate text opens the rating screen.
     * Every other text ("已聘请", "已结束", "已拒绝", "已评价") makes the tap do nothing.
     */
    public String _lblaccept_click() throws Exception {
        LabelWrapper lblsender = new LabelWrapper();
        lblsender.setObject((TextView)Common.Sender(this.ba));
        Map application = new Map();
        application.setObject((Map.MyMap)lblsender.getTag());
        // equalsIgnoreCase compares the text to the hire label, which _loadrecjianliitem sets only
        // when the state is 0 and the job has not expired.
        if (lblsender.getText().equalsIgnoreCase("聘请")) {
            Map resume = new Map();
            resume.setObject((Map.MyMap)application.Get((Object)"resume"));
            Map job = new Map();
            job.setObject((Map.MyMap)application.Get((Object)"job"));
            // The request is sent only when the user confirms. A missing name or title falls back to "无名" or an empty string.
            if (Common.DialogResponse.POSITIVE == Common.Msgbox2(BA.ObjectToCharSequence((Object)("确定要聘请" + BA.ObjectToString(resume.GetDefault("name", (Object)"无名")) + "作为" + BA.ObjectToString(job.GetDefault("title", (Object)"")) + "兼职项目的人选吗？")), BA.ObjectToCharSequence((Object)"确认录用"), "确定", "取消", "", (Bitmap)Common.Null, this.ba)) {
                // The dialog is shown before the request starts and is hidden again at the top of
                // _jobdone when the "accept" reply arrives.
                Common.ProgressDialogShow(this.ba, BA.ObjectToCharSequence((Object)"正在提交"));
                // The URL is comm._sapiroot followed by the accept path and the application id. A
                // missing id puts the literal "emptyid" in the path. The job name "accept" sends
                // the reply to case 1 of _jobdone.
                parsehelper._dopostreqstr(this.ba, this, "accept", comm._sapiroot + "private/jobApplications/accept/" + BA.ObjectToString(application.GetDefault("id", (Object)"emptyid")), "", "");
            }
        } else if (lblsender.getText().equalsIgnoreCase("评价")) {
            // For the rate text, the whole application map is forwarded to the show sub of
            // _actsendratetost.
            Common.CallSubDelayed2(this.ba, this._actsendratetost.getObject(), "show", application);
        }
        return "";
    }

    /**
     * Reads the job map from the tapped label's tag. It then prepares _clspay with the current
     * activity before asking the server for a charge. The reply comes back as "reqzhifu", and
     * _jobdone passes its charge string to _clspay.
     */
    public String _lbldel_click() throws Exception {
        LabelWrapper lblsender = new LabelWrapper();
        lblsender.setObject((TextView)Common.Sender(this.ba));
        Map job = new Map();
        job.setObject((Map.MyMap)lblsender.getTag());
        this._clspay._initialize(this.ba, this._act);
        Common.ProgressDialogShow(this.ba, BA.ObjectToCharSequence((Object)"正在发起支付"));
        // A GET to the charge path plus the job id. If the id is missing, the URL ends in a bare
        // slash. No extra request parameters are passed.
        parsehelper._dogetreq(this.ba, this, "reqzhifu", comm._sapiroot + "private/jobs/charge/" + BA.ObjectToString(job.GetDefault("id", (Object)"")), (String[])Common.Null);
        return "";
    }

    /**
     * Forwards the job map stored on the edit label by _loadpubjianzhiitem to the showEdit sub of
     * _actpublish, which is queued with CallSubDelayed2.
     */
    public String _lbledit_click() throws Exception {
        LabelWrapper lblsender = new LabelWrapper();
        lblsender.setObject((TextView)Common.Sender(this.ba));
        Map job = new Map();
        job.setObject((Map.MyMap)lblsender.getTag());
        Common.CallSubDelayed2(this.ba, this._actpublish.getObject(), "showEdit", job);
        return "";
    }

    /**
     * The tag is the application item that _loadmyjianzhiitem stored on the rate label, with its
     * nested "job" map. It is forwarded unchanged to the show sub of _actsendrate.
     */
    public String _lblrate_click() throws Exception {
        LabelWrapper lblsender = new LabelWrapper();
        lblsender.setObject((TextView)Common.Sender(this.ba));
        Map application = new Map();
        application.setObject((Map.MyMap)lblsender.getTag());
        Common.CallSubDelayed2(this.ba, this._actsendrate.getObject(), "show", application);
        return "";
    }

    /**
     * Works like the hire path of _lblaccept_click but sends a rejection and does not check the
     * label text. _loadrecjianliitem hides this label once the application is hired or rejected,
     * or its job has ended. A missing resume name falls back to "无名" in the prompt.
     */
    public String _lblunaccept_click() throws Exception {
        LabelWrapper lblsender = new LabelWrapper();
        lblsender.setObject((TextView)Common.Sender(this.ba));
        Map application = new Map();
        application.setObject((Map.MyMap)lblsender.getTag());
        Map resume = new Map();
        resume.setObject((Map.MyMap)application.Get((Object)"resume"));
        Map job = new Map();
        job.setObject((Map.MyMap)application.Get((Object)"job"));
        if (Common.DialogResponse.POSITIVE == Common.Msgbox2(BA.ObjectToCharSequence((Object)("确定要拒绝" + BA.ObjectToString(resume.GetDefault("name", (Object)"无名")) + "作为" + BA.ObjectToString(job.GetDefault("title", (Object)"")) + "兼职项目的人选吗？")), BA.ObjectToCharSequence((Object)"确认不录用"), "确定", "取消", "", (Bitmap)Common.Null, this.ba)) {
            Common.ProgressDialogShow(this.ba, BA.ObjectToCharSequence((Object)"正在提交"));
            // The job name "reject" sends the reply to case 2 of _jobdone. A missing id again
            // becomes the literal "emptyid" in the path.
            parsehelper._dopostreqstr(this.ba, this, "reject", comm._sapiroot + "private/jobApplications/reject/" + BA.ObjectToString(application.GetDefault("id", (Object)"emptyid")), "", "");
        }
        return "";
    }

    /**
     * Builds one rating row from an item that must contain "employer" and "jobApplication" maps.
     * Children 0 to 4 of the row are, in order, the avatar, the user name, the comment, the job
     * title and the date. The layout's child order is therefore part of this method's contract.
     */
    public String _loaditemcompanyeval(Map item, clscustomlistview clslv) throws Exception {
        PanelWrapper pnlbg = new PanelWrapper();
        pnlbg.Initialize(this.ba, "");
        // Width -1 is Android's match-parent value, and the height is 50 percent of the screen
        // height. Attaching the host to the activity gives the loaded layout a parent to size
        // against before the row is moved into the list.
        this._act.AddView((View)pnlbg.getObject(), 0, 0, -1, Common.PerYToCurrent(50.0f, this.ba));
        pnlbg.setVisible(false);
        pnlbg.LoadLayout("item_companyeval", this.ba);
        PanelWrapper pnlitem = new PanelWrapper();
        // The row is the first child of the loaded layout, and its own children are looked up by
        // index below.
        pnlitem = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlbg.GetView(0).getObject());
        Map employer = new Map();
        Map jobapplication = new Map();
        employer.setObject((Map.MyMap)item.Get((Object)"employer"));
        jobapplication.setObject((Map.MyMap)item.Get((Object)"jobApplication"));
        ImageViewWrapper imgavatar = new ImageViewWrapper();
        imgavatar = (ImageViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (View)pnlitem.GetView(0).getObject());
        String strurl = BA.ObjectToString(employer.GetDefault("avatar", (Object)""));
        LabelWrapper lblusername = new LabelWrapper();
        lblusername = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(1).getObject());
        LabelWrapper lblcomment = new LabelWrapper();
        lblcomment = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(2).getObject());
        LabelWrapper lbljobtitle = new LabelWrapper();
        lbljobtitle = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(3).getObject());
        LabelWrapper lbldate = new LabelWrapper();
        lbldate = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(4).getObject());
        // Each missing field falls back to a fixed text. Examples are "无名" for the name, "无内容" for
        // the comment and "职位名称" for the job, while a missing date becomes empty.
        lblusername.setText(BA.ObjectToCharSequence((Object)employer.GetDefault("username", (Object)"无名")));
        lblcomment.setText(BA.ObjectToCharSequence((Object)item.GetDefault("comment", (Object)"无内容")));
        lbljobtitle.setText(BA.ObjectToCharSequence((Object)jobapplication.GetDefault("jobName", (Object)"职位名称")));
        lbldate.setText(BA.ObjectToCharSequence((Object)item.GetDefault("opAtStr", (Object)"")));
        // The avatar is requested only for a non-empty URL. Otherwise the image view keeps
        // whatever the layout gave it.
        if (strurl.length() > 0) {
            comm._loadimg(this.ba, strurl, (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)imgavatar.getObject()));
        }
        // The row is detached from the host first, then the host is detached from the activity. An
        // Android view can have only one parent, so the row must be free before clslv._add places
        // it. The height passed is the row's current height, and the item map becomes the list
        // value.
        pnlitem.RemoveView();
        pnlbg.RemoveView();
        clslv._add(pnlitem, pnlitem.getHeight(), item.getObject());
        return "";
    }

    /**
     * Builds a public job row. Unlike the other loaders, the host panel itself goes into the list
     * and stays visible, while the inner row stays inside it. Label indexes 5 and 6 of the row are
     * not read, and index 7 holds the pay-cycle label.
     */
    public String _loadjianzhiitem(Map jb, clscustomlistview clslv) throws Exception {
        PanelWrapper pnlbg = new PanelWrapper();
        pnlbg.Initialize(this.ba, "");
        this._act.AddView((View)pnlbg.getObject(), 0, 0, -1, Common.PerYToCurrent(50.0f, this.ba));
        pnlbg.setVisible(true);
        pnlbg.LoadLayout("item_jianzhi", this.ba);
        PanelWrapper pnlitem = new PanelWrapper();
        pnlitem = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlbg.GetView(0).getObject());
        ImageViewWrapper imgtitle = new ImageViewWrapper();
        imgtitle = (ImageViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (View)pnlitem.GetView(0).getObject());
        LabelWrapper lbltitle = new LabelWrapper();
        lbltitle = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(1).getObject());
        LabelWrapper lblworkplace = new LabelWrapper();
        lblworkplace = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(2).getObject());
        LabelWrapper lbldate = new LabelWrapper();
        lbldate = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(3).getObject());
        LabelWrapper lblsalary = new LabelWrapper();
        lblsalary = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(4).getObject());
        LabelWrapper lblunit = new LabelWrapper();
        lblunit = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(7).getObject());
        // A missing category counts as 0, which gets the money unit.
        int category = (int)BA.ObjectToNumber(jb.GetDefault("category", (Object)0));
        CSBuilder cs = new CSBuilder();
        cs.Initialize();
        String unitname = "";
        // The color span opened here stays open until the Pop below. The salary, unit, slash and
        // period are therefore all colored. For example, salary 15, category 0 and payMethod 1
        // give "15元/小时", with "日结" in the unit label.
        cs.Color(-7609113).Append(BA.ObjectToCharSequence(jb.GetDefault("salary", (Object)"0")));
        // category 4 pays in points instead of money
        if (category == 4) {
            cs.Append(BA.ObjectToCharSequence((Object)"积分"));
        } else {
            cs.Append(BA.ObjectToCharSequence((Object)"元"));
        }
        cs.Append(BA.ObjectToCharSequence((Object)"/"));
        // payMethod is turned into a string and then parsed by comm._str2int with default 0. Any
        // value outside 0 to 3 matches no case. For example, payMethod 5 with salary 15 and
        // category 0 leaves "15元/" and an empty unit label.
        switch (BA.switchObjectToInt(comm._str2int(this.ba, BA.ObjectToString(jb.GetDefault("payMethod", (Object)0)), 0), 0, 1, 2, 3)) {
            case 0: {
                unitname = "任意";
                cs.Append(BA.ObjectToCharSequence((Object)"天"));
                break;
            }
            case 1: {
                unitname = "日结";
                cs.Append(BA.ObjectToCharSequence((Object)"小时"));
                break;
            }
            case 2: {
                unitname = "周结";
                cs.Append(BA.ObjectToCharSequence((Object)"天"));
                break;
            }
            // Case 3 appends the day period but leaves unitname empty, so the unit label ends up
            // blank.
            case 3: {
                cs.Append(BA.ObjectToCharSequence((Object)"天"));
            }
        }
        lblunit.setText(BA.ObjectToCharSequence((Object)unitname));
        // Closing the color span here is what limits the coloring to the salary text built above.
        cs.Pop();
        lblsalary.setText(BA.ObjectToCharSequence((Object)cs.getObject()));
        CSBuilder titlestr = new CSBuilder();
        titlestr.Initialize();
        // The flag image is drawn at 11 dip square, converted to pixels for the current screen.
        int sizetag = Common.DipToCurrent(11);
        titlestr.Append(BA.ObjectToCharSequence((Object)(BA.ObjectToString(jb.GetDefault("title", (Object)"标题")) + " ")));
        if (BA.ObjectToBoolean(jb.GetDefault("good", (Object)false))) {
            // A job marked "good" gets the asset bitmap after its title. The last argument true
            // asks CSBuilder to align the image to the text bottom, while the other loaders pass
            // false.
            titlestr.Image(Common.LoadBitmap(File.getDirAssets(), "jingpin@2x.png").getObject(), sizetag, sizetag, true);
        }
        String strimg = BA.ObjectToString(jb.GetDefault("titleImageThumb", (Object)""));
        if (strimg.length() > 0) {
            // The thumbnail path goes through comm._combinpic and is drawn with rounded corners
            // and a white 1 dip border. An empty path skips loading entirely.
            comm._loadimground(this.ba, comm._combinpic(this.ba, strimg), (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)imgtitle.getObject()), Common.Colors.White, Common.DipToCurrent(1));
        }
        // Area and workplace are joined with a space, falling back to a fixed area name.
        // comm._strcut then applies a limit of 6 before a glyph prefix is added.
        String strwp = BA.ObjectToString(jb.GetDefault("area", (Object)"乌鲁木齐市")) + " " + BA.ObjectToString(jb.GetDefault("workplace", (Object)""));
        lblworkplace.setText(BA.ObjectToCharSequence((Object)(BA.ObjectToString(Character.valueOf(Common.Chr(61505))) + " " + comm._strcut(this.ba, strwp, 6))));
        // The dates are shown as "start-end". If both are missing, the label shows only the prefix
        // and "-".
        lbldate.setText(BA.ObjectToCharSequence((Object)(BA.ObjectToString(Character.valueOf(Common.Chr(61463))) + " " + BA.ObjectToString(jb.GetDefault("startDate", (Object)"")) + "-" + BA.ObjectToString(jb.GetDefault("endDate", (Object)"")))));
        lbltitle.setText(BA.ObjectToCharSequence((Object)titlestr.getObject()));
        pnlbg.RemoveView();
        // The host panel is added as the list item, while the height is taken from the inner row.
        // The job map becomes the value returned for this row.
        clslv._add(pnlbg, pnlitem.getHeight(), jb.getObject());
        return "";
    }

    /**
     * Adds a section header. One of three hidden sub-panels in the loaded header is made visible,
     * depending on text inside tag. The checks run in order, so a tag containing both "精品" and
     * "今日" picks sub-panel 0. Any other tag picks sub-panel 2.
     */
    public String _loadjianzhititle(String tag, int len, clscustomlistview clslv) throws Exception {
        PanelWrapper pnlins = new PanelWrapper();
        pnlins.Initialize(this.ba, "");
        pnlins.setVisible(false);
        // Width and height -1 make the host match its parent while the layout is loaded. The host
        // stays hidden throughout.
        this._act.AddView((View)pnlins.getObject(), 0, 0, -1, -1);
        pnlins.LoadLayout("item_header", this.ba);
        PanelWrapper pnlitem = new PanelWrapper();
        pnlitem = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlins.GetView(0).getObject());
        PanelWrapper pnltitle = new PanelWrapper();
        if (tag.indexOf("精品") > -1) {
            pnltitle = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlitem.GetView(0).getObject());
        } else if (tag.indexOf("今日") > -1) {
            pnltitle = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlitem.GetView(1).getObject());
        } else {
            pnltitle = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlitem.GetView(2).getObject());
        }
        pnltitle.setVisible(true);
        pnlitem.RemoveView();
        // The list value is "header:" plus the tag, so a list handler can tell header rows apart
        // from rows that carry a map.
        clslv._add(pnlitem, pnlitem.getHeight(), "header:" + tag);
        pnlins.RemoveView();
        return "";
    }

    /**
     * Uses the right-hand text as the row's list value. Callers that need a different value call
     * _loadlrtextitem2 directly.
     */
    public String _loadlrtextitem(String leftstring, String rightstring, clscustomlistview clslv) throws Exception {
        this._loadlrtextitem2(leftstring, rightstring, clslv, (Object)rightstring);
        return "";
    }

    /**
     * Adds a row with a left and a right label, filled with the two strings as given. The tag can
     * be any object and is stored as the list value.
     */
    public String _loadlrtextitem2(String leftstring, String rightstring, clscustomlistview clslv, Object tag) throws Exception {
        PanelWrapper pnlins = new PanelWrapper();
        pnlins.Initialize(this.ba, "");
        pnlins.setVisible(false);
        this._act.AddView((View)pnlins.getObject(), 0, 0, -1, -1);
        pnlins.LoadLayout("item_lrtext", this.ba);
        PanelWrapper pnlitem = new PanelWrapper();
        pnlitem = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlins.GetView(0).getObject());
        LabelWrapper lblleft = new LabelWrapper();
        lblleft = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(0).getObject());
        LabelWrapper lblright = new LabelWrapper();
        lblright = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(1).getObject());
        lblleft.setText(BA.ObjectToCharSequence((Object)leftstring));
        lblright.setText(BA.ObjectToCharSequence((Object)rightstring));
        // The row leaves its host before it is added to the list, and the host is removed from the
        // activity afterwards.
        pnlitem.RemoveView();
        clslv._add(pnlitem, pnlitem.getHeight(), tag);
        pnlins.RemoveView();
        return "";
    }

    /**
     * Builds a row for one of the user's own applications. The item holds a nested "job" map,
     * which supplies most of the text. The salary is always shown per hour in money, whatever the
     * category or pay method. For example, salary 20 and payMethod 2 give "20元/小时 | 周结".
     */
    public String _loadmyjianzhiitem(Map item, clscustomlistview clslv) throws Exception {
        PanelWrapper pnlbg = new PanelWrapper();
        Map job = new Map();
        job.setObject((Map.MyMap)item.Get((Object)"job"));
        pnlbg.Initialize(this.ba, "");
        this._act.AddView((View)pnlbg.getObject(), 0, 0, -1, Common.PerYToCurrent(50.0f, this.ba));
        pnlbg.setVisible(false);
        pnlbg.LoadLayout("item_myjianzhi", this.ba);
        PanelWrapper pnlitem = new PanelWrapper();
        pnlitem = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlbg.GetView(0).getObject());
        ImageViewWrapper imgtitle = new ImageViewWrapper();
        imgtitle = (ImageViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (View)pnlitem.GetView(0).getObject());
        LabelWrapper lbltitle = new LabelWrapper();
        lbltitle = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(1).getObject());
        LabelWrapper lblworkplace = new LabelWrapper();
        lblworkplace = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(2).getObject());
        LabelWrapper lbldate = new LabelWrapper();
        lbldate = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(3).getObject());
        LabelWrapper lblsalary = new LabelWrapper();
        lblsalary = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(4).getObject());
        LabelWrapper lblrate = new LabelWrapper();
        lblrate = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(5).getObject());
        CSBuilder cs = new CSBuilder();
        cs.Initialize();
        String unitname = "";
        // payMethod 3 or any unknown value leaves unitname empty, so the salary text ends with a
        // bare " | ".
        switch (BA.switchObjectToInt(comm._str2int(this.ba, BA.ObjectToString(job.GetDefault("payMethod", (Object)0)), 0), 0, 1, 2, 3)) {
            case 0: {
                unitname = "任意";
                break;
            }
            case 1: {
                unitname = "日结";
                break;
            }
            case 2: {
                unitname = "周结";
            }
        }
        // Pop closes the color span right after the salary, so the separator and the pay-cycle
        // name keep the default color.
        cs.Color(-546699).Append(BA.ObjectToCharSequence((Object)(BA.ObjectToString(job.GetDefault("salary", (Object)"0")) + "元/小时"))).Pop().Append(BA.ObjectToCharSequence((Object)" | ")).Append(BA.ObjectToCharSequence((Object)unitname));
        lblsalary.setText(BA.ObjectToCharSequence((Object)cs.getObject()));
        CSBuilder titlestr = new CSBuilder();
        titlestr.Initialize();
        // The flag image here is 13 dip square and is not bottom-aligned, unlike the 11 dip
        // bottom-aligned image in _loadjianzhiitem.
        int sizetag = Common.DipToCurrent(13);
        titlestr.Append(BA.ObjectToCharSequence((Object)(BA.ObjectToString(job.GetDefault("title", (Object)"标题")) + " ")));
        if (BA.ObjectToBoolean(job.GetDefault("good", (Object)false))) {
            titlestr.Image(Common.LoadBitmap(File.getDirAssets(), "jingpin@2x.png").getObject(), sizetag, sizetag, false);
        }
        String strimg = BA.ObjectToString(job.GetDefault("titleImageThumb", (Object)""));
        if (strimg.length() > 0) {
            comm._loadimg(this.ba, comm._combinpic(this.ba, strimg), (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)imgtitle.getObject()));
        }
        String strwp = BA.ObjectToString(job.GetDefault("area", (Object)"乌鲁木齐市")) + " " + BA.ObjectToString(job.GetDefault("workplace", (Object)""));
        lblworkplace.setText(BA.ObjectToCharSequence((Object)(BA.ObjectToString(Character.valueOf(Common.Chr(61505))) + " " + comm._strcut(this.ba, strwp, 6))));
        lbldate.setText(BA.ObjectToCharSequence((Object)(BA.ObjectToString(Character.valueOf(Common.Chr(61463))) + " " + BA.ObjectToString(job.GetDefault("startDate", (Object)"")) + "-" + BA.ObjectToString(job.GetDefault("endDate", (Object)"")))));
        // Once the user has rated, the label text changes and the label is disabled, so
        // _lblrate_click cannot be triggered again for this row.
        if (BA.ObjectToBoolean(item.GetDefault("employeeRated", (Object)false))) {
            lblrate.setText(BA.ObjectToCharSequence((Object)"已评价"));
            lblrate.setEnabled(false);
        }
        Common.Log(BA.ObjectToString(item.GetDefault("expired", (Object)false)));
        // The rate label is shown only for expired applications. For an unexpired one, it is
        // hidden, whatever the rated flag set above.
        if (BA.ObjectToBoolean(item.GetDefault("expired", (Object)false))) {
            lblrate.setVisible(true);
        } else {
            lblrate.setVisible(false);
            Common.Log("未结束");
        }
        // The whole application item, not only the job, is stored on the label, because
        // _lblrate_click forwards it to the rating screen.
        lblrate.setTag(item.getObject());
        lbltitle.setText(BA.ObjectToCharSequence((Object)titlestr.getObject()));
        pnlitem.RemoveView();
        pnlbg.RemoveView();
        // The list value is the nested job map, not the application item.
        clslv._add(pnlitem, pnlitem.getHeight(), job.getObject());
        return "";
    }

    /**
     * Builds a point-change row. The row's children are reason at index 0, amount at 1 and time at
     * 2, even though they are fetched out of that order. The reason is shortened by comm._strcut
     * with a limit of 8, and the growth value is shown as given, defaulting to "0".
     */
    public String _loadmypointitem(Map point, clscustomlistview clslv) throws Exception {
        PanelWrapper pnlins = new PanelWrapper();
        pnlins.Initialize(this.ba, "");
        pnlins.setVisible(false);
        this._act.AddView((View)pnlins.getObject(), 0, 0, -1, -1);
        pnlins.LoadLayout("item_pointchg", this.ba);
        PanelWrapper pnlitem = new PanelWrapper();
        pnlitem = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlins.GetView(0).getObject());
        LabelWrapper lblres = new LabelWrapper();
        lblres = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(0).getObject());
        LabelWrapper lbltime = new LabelWrapper();
        lbltime = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(2).getObject());
        LabelWrapper lblnum = new LabelWrapper();
        lblnum = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(1).getObject());
        String reason = comm._strcut(this.ba, BA.ObjectToString(point.GetDefault("reason", (Object)"变动原因")), 8);
        lblres.setText(BA.ObjectToCharSequence((Object)reason));
        lbltime.setText(BA.ObjectToCharSequence((Object)point.GetDefault("opAtStr", (Object)"")));
        lblnum.setText(BA.ObjectToCharSequence((Object)point.GetDefault("growth", (Object)"0")));
        Common.Log(lblnum.getText());
        // The host is removed from the activity before the row is removed from the host. Both
        // orders leave the row without a parent before clslv._add.
        pnlins.RemoveView();
        pnlitem.RemoveView();
        clslv._add(pnlitem, pnlitem.getHeight(), point.getObject());
        pnlins.RemoveView();
        return "";
    }

    /**
     * Builds a system-message row. The time label is child 0 of the row, and child 1 is an inner
     * panel whose children 1 and 2 are the title and content. The title is always the fixed
     * system-message text.
     */
    public String _loadnoticeitem_sysmsg(Map item, clscustomlistview clslv) throws Exception {
        PanelWrapper pnlins = new PanelWrapper();
        pnlins.Initialize(this.ba, "");
        pnlins.setVisible(false);
        this._act.AddView((View)pnlins.getObject(), 0, 0, -1, -1);
        pnlins.LoadLayout("item_notice", this.ba);
        PanelWrapper pnlitem = new PanelWrapper();
        pnlitem = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlins.GetView(0).getObject());
        PanelWrapper pnlbg = new PanelWrapper();
        pnlbg = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlitem.GetView(1).getObject());
        LabelWrapper lblcontent = new LabelWrapper();
        lblcontent = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlbg.GetView(2).getObject());
        LabelWrapper lbltime = new LabelWrapper();
        lbltime = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(0).getObject());
        LabelWrapper lbltitle = new LabelWrapper();
        lbltitle = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlbg.GetView(1).getObject());
        lbltitle.setText(BA.ObjectToCharSequence((Object)"系统消息"));
        // Content falls back to "标题" when missing and is shortened by comm._strcut with a limit of
        // 46.
        String content = comm._strcut(this.ba, BA.ObjectToString(item.GetDefault("content", (Object)"标题")), 46);
        lblcontent.setText(BA.ObjectToCharSequence((Object)content));
        lbltime.setText(BA.ObjectToCharSequence((Object)item.GetDefault("opAtStr", (Object)"")));
        pnlitem.RemoveView();
        clslv._add(pnlitem, pnlitem.getHeight(), item.getObject());
        pnlins.RemoveView();
        return "";
    }

    /**
     * Builds an inquiry row from the same layout as _loadnoticeitem_sysmsg. Here the title comes
     * from the item and is cut with a limit of 10, and the content depends on whether a reply
     * exists.
     */
    public String _loadnoticeitem_zixun(Map item, clscustomlistview clslv) throws Exception {
        PanelWrapper pnlins = new PanelWrapper();
        pnlins.Initialize(this.ba, "");
        pnlins.setVisible(false);
        this._act.AddView((View)pnlins.getObject(), 0, 0, -1, -1);
        pnlins.LoadLayout("item_notice", this.ba);
        PanelWrapper pnlitem = new PanelWrapper();
        pnlitem = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlins.GetView(0).getObject());
        PanelWrapper pnlbg = new PanelWrapper();
        pnlbg = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlitem.GetView(1).getObject());
        LabelWrapper lblcontent = new LabelWrapper();
        lblcontent = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlbg.GetView(2).getObject());
        LabelWrapper lbltime = new LabelWrapper();
        lbltime = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(0).getObject());
        LabelWrapper lbltitle = new LabelWrapper();
        lbltitle = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlbg.GetView(1).getObject());
        String title = comm._strcut(this.ba, BA.ObjectToString(item.GetDefault("title", (Object)"")), 10);
        lbltitle.setText(BA.ObjectToCharSequence((Object)title));
        // Any state other than "未答复" (compared case-insensitively) counts as answered. In that
        // case the item must carry a "comments" list with at least one entry, and only its first
        // entry is used.
        if (!comm._tostr(this.ba, item.GetDefault("state", (Object)"")).equalsIgnoreCase("未答复")) {
            List commentlst = new List();
            commentlst.setObject((java.util.List)item.Get((Object)"comments"));
            Map comment = new Map();
            comment.setObject((Map.MyMap)commentlst.Get(0));
            // The question and the reply are joined and then cut together with a limit of 46. A
            // long question can therefore push the reply text out of the label.
            String content = comm._strcut(this.ba, BA.ObjectToString(item.GetDefault("content", (Object)"标题")) + "\n答复:" + BA.ObjectToString(comment.GetDefault("content", (Object)"")), 46);
            lblcontent.setText(BA.ObjectToCharSequence((Object)content));
        } else {
            // For an unanswered item, only the question is cut, and the unanswered marker is
            // appended after the cut, so it always shows.
            String content = comm._strcut(this.ba, BA.ObjectToString(item.GetDefault("content", (Object)"标题")), 46);
            lblcontent.setText(BA.ObjectToCharSequence((Object)(content + "\n未答复")));
        }
        lbltime.setText(BA.ObjectToCharSequence((Object)item.GetDefault("opAtStr", (Object)"")));
        pnlitem.RemoveView();
        clslv._add(pnlitem, pnlitem.getHeight(), item.getObject());
        pnlins.RemoveView();
        return "";
    }

    /**
     * Builds a row for a job the user published. State 0 to 3 picks the status word, and the
     * submit label is shown for states 0 and 3 and hidden for 1 and 2. Any other state leaves the
     * status label empty and the submit label as the layout set it.
     */
    public String _loadpubjianzhiitem(Map jb, clscustomlistview clslv) throws Exception {
        PanelWrapper pnlbg = new PanelWrapper();
        pnlbg.Initialize(this.ba, "");
        this._act.AddView((View)pnlbg.getObject(), 0, 0, -1, Common.PerYToCurrent(50.0f, this.ba));
        pnlbg.setVisible(false);
        pnlbg.LoadLayout("item_pubjianzhi", this.ba);
        PanelWrapper pnlitem = new PanelWrapper();
        pnlitem = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlbg.GetView(0).getObject());
        ImageViewWrapper imgtitle = new ImageViewWrapper();
        imgtitle = (ImageViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (View)pnlitem.GetView(0).getObject());
        LabelWrapper lbltitle = new LabelWrapper();
        lbltitle = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(1).getObject());
        LabelWrapper lblstatus = new LabelWrapper();
        lblstatus = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(2).getObject());
        LabelWrapper lblsubmit = new LabelWrapper();
        lblsubmit = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(4).getObject());
        LabelWrapper lbledit = new LabelWrapper();
        lbledit = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlitem.GetView(3).getObject());
        CSBuilder cs = new CSBuilder();
        cs.Initialize();
        // The color span is opened before the switch, and each case pops it right after the status
        // word. In state 2 the appended time is therefore uncolored.
        cs.Color(-8276248);
        // The submit label carries the job map as its tag, for the click handler bound to it in
        // the layout.
        lblsubmit.setTag(jb.getObject());
        switch (BA.switchObjectToInt(jb.GetDefault("state", (Object)0), 0, 1, 2, 3)) {
            case 0: {
                cs.Append(BA.ObjectToCharSequence((Object)"待提交")).Pop();
                lblsubmit.setVisible(true);
                break;
            }
            case 1: {
                cs.Append(BA.ObjectToCharSequence((Object)"待审核")).Pop();
                lblsubmit.setVisible(false);
                break;
            }
            case 2: {
                cs.Append(BA.ObjectToCharSequence((Object)"已发布")).Pop().Append(BA.ObjectToCharSequence(jb.GetDefault("opAtStr", (Object)"")));
                lblsubmit.setVisible(false);
                break;
            }
            case 3: {
                cs.Append(BA.ObjectToCharSequence((Object)"未通过")).Pop();
                lblsubmit.setVisible(true);
                break;
            }
        }
        lblstatus.setText(BA.ObjectToCharSequence((Object)cs.getObject()));
        CSBuilder titlestr = new CSBuilder();
        titlestr.Initialize();
        int sizetag = Common.DipToCurrent(13);
        titlestr.Append(BA.ObjectToCharSequence((Object)(BA.ObjectToString(jb.GetDefault("title", (Object)"标题")) + " ")));
        if (BA.ObjectToBoolean(jb.GetDefault("good", (Object)false))) {
            titlestr.Image(Common.LoadBitmap(File.getDirAssets(), "jingpin@2x.png").getObject(), sizetag, sizetag, false);
        }
        String strimg = BA.ObjectToString(jb.GetDefault("titleImageThumb", (Object)""));
        if (strimg.length() > 0) {
            comm._loadimg(this.ba, comm._combinpic(this.ba, strimg), (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)imgtitle.getObject()));
        }
        BA.ObjectToString(jb.GetDefault("area", (Object)"乌鲁木齐市"));
        Common.Log("state:" + BA.ObjectToString(jb.GetDefault("state", (Object)0)));
        // The edit label gets the same job map, which _lbledit_click forwards to the publish
        // screen.
        lbledit.setTag(jb.getObject());
        // Edit is offered only when the state equals 1 and chargeState is 0 or 1. If chargeState
        // is missing, the first lookup's default -1 fails but the second lookup's default 0
        // matches, so a state-1 job without that key still shows the edit label.
        if (jb.GetDefault("state", (Object)0).equals(1) && (jb.GetDefault("chargeState", -1).equals(0) || jb.GetDefault("chargeState", (Object)0).equals(1))) {
            lbledit.setVisible(true);
        } else {
            lbledit.setVisible(false);
        }
        lbltitle.setText(BA.ObjectToCharSequence((Object)titlestr.getObject()));
        pnlitem.RemoveView();
        pnlbg.RemoveView();
        // The inner row is what goes into the list, with the job map as its value.
        clslv._add(pnlitem, pnlitem.getHeight(), jb.getObject());
        return "";
    }

    /**
     * Builds a rating row. isme picks whose side is shown. When true, the current user's name and
     * avatar from comm._getuserinfo are shown, with the item's employerName in the company label.
     * When false, the item's employeeName and userName are shown with the employer's avatar. Here
     * pnlitem is the host and pnlinner the row, and the row's children are avatar, name, job,
     * date, message and company at indexes 0 to 5.
     */
    public String _loadrateitem(Map item, clscustomlistview clslv, boolean isme) throws Exception {
        PanelWrapper pnlitem = new PanelWrapper();
        pnlitem.Initialize(this.ba, "");
        pnlitem.setVisible(false);
        this._act.AddView((View)pnlitem.getObject(), 0, 0, -1, -1);
        Map job = new Map();
        job.setObject((Map.MyMap)item.Get((Object)"jobApplication"));
        pnlitem.LoadLayout("itemeval", this.ba);
        PanelWrapper pnlinner = new PanelWrapper();
        pnlinner = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlitem.GetView(0).getObject());
        LabelWrapper lblmsg = new LabelWrapper();
        lblmsg = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlinner.GetView(4).getObject());
        LabelWrapper lbldate = new LabelWrapper();
        lbldate = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlinner.GetView(3).getObject());
        LabelWrapper lbljob = new LabelWrapper();
        lbljob = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlinner.GetView(2).getObject());
        LabelWrapper lblusername = new LabelWrapper();
        lblusername = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlinner.GetView(1).getObject());
        ImageViewWrapper imgavatar = new ImageViewWrapper();
        imgavatar = (ImageViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (View)pnlinner.GetView(0).getObject());
        String strurl = "";
        Map employer = new Map();
        employer.setObject((Map.MyMap)item.Get((Object)"employer"));
        LabelWrapper lblcompanyname = new LabelWrapper();
        lblcompanyname = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlinner.GetView(5).getObject());
        if (isme) {
            lblcompanyname.setText(BA.ObjectToCharSequence((Object)item.GetDefault("employerName", (Object)"")));
            lblusername.setText(BA.ObjectToCharSequence((Object)comm._getuserinfo(this.ba).GetDefault("username", (Object)"")));
            strurl = BA.ObjectToString(comm._getuserinfo(this.ba).GetDefault("avatar", (Object)""));
            if (strurl != null && strurl.length() > 0) {
                // The avatar is drawn rounded with a transparent 1 dip border.
                comm._loadimground(this.ba, comm._combinpic(this.ba, strurl), (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)imgavatar.getObject()), Common.Colors.Transparent, Common.DipToCurrent(1));
            }
        } else {
            // Both branches load the avatar the same way, rounded with a transparent 1 dip border,
            // and only when the URL is non-empty.
            lblcompanyname.setText(BA.ObjectToCharSequence((Object)item.GetDefault("employeeName", (Object)"")));
            lblusername.setText(BA.ObjectToCharSequence((Object)item.GetDefault("userName", (Object)"")));
            strurl = BA.ObjectToString(employer.GetDefault("avatar", (Object)""));
            if (strurl != null && strurl.length() > 0) {
                comm._loadimground(this.ba, comm._combinpic(this.ba, strurl), (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)imgavatar.getObject()), Common.Colors.Transparent, Common.DipToCurrent(1));
            }
        }
        // The comment falls back to "内容" and the date to an empty string.
        lblmsg.setText(BA.ObjectToCharSequence((Object)item.GetDefault("comment", (Object)"内容")));
        lbldate.setText(BA.ObjectToCharSequence((Object)item.GetDefault("opAtStr", (Object)"")));
        // The row is detached, added to the list with the item map as its value, and then the host
        // leaves the activity.
        pnlinner.RemoveView();
        clslv._add(pnlinner, pnlinner.getHeight(), item.getObject());
        pnlitem.RemoveView();
        return "";
    }

    /**
     * Builds a row for an application received by the employer. Child 0 of the loaded layout is
     * the row. Its children 0 to 5 are avatar, title, school, applied time, hire label and reject
     * label. The application map must hold nested "employee", "resume" and "job" maps, which are
     * read below.
     */
    public String _loadrecjianliitem(Map jl, clscustomlistview clslv) throws Exception {
        PanelWrapper pnlitem = new PanelWrapper();
        pnlitem.Initialize(this.ba, "");
        pnlitem.setVisible(false);
        this._act.AddView((View)pnlitem.getObject(), 0, 0, -1, -1);
        pnlitem.LoadLayout("item_jianli", this.ba);
        PanelWrapper pnlbg = new PanelWrapper();
        pnlbg = (PanelWrapper)AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (View)pnlitem.GetView(0).getObject());
        LabelWrapper lblappliedtitle = new LabelWrapper();
        lblappliedtitle = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlbg.GetView(1).getObject());
        ImageViewWrapper imgavatar = new ImageViewWrapper();
        imgavatar = (ImageViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (View)pnlbg.GetView(0).getObject());
        LabelWrapper lblschool = new LabelWrapper();
        lblschool = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlbg.GetView(2).getObject());
        LabelWrapper lblappliedat = new LabelWrapper();
        lblappliedat = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlbg.GetView(3).getObject());
        LabelWrapper lblaccept = new LabelWrapper();
        lblaccept = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlbg.GetView(4).getObject());
        LabelWrapper lblunaccept = new LabelWrapper();
        lblunaccept = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (View)pnlbg.GetView(5).getObject());
        // The "imgurl" field is loaded first with no border. If the employee has an avatar, a
        // second, bordered request for the same image view is issued further down.
        comm._loadimground(this.ba, BA.ObjectToString(jl.GetDefault("imgurl", (Object)"")), (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)imgavatar.getObject()), 0, 0.0f);
        int mstate = (int)BA.ObjectToNumber(jl.GetDefault("mstate", (Object)0));
        Map item = new Map();
        int opat = (int)BA.ObjectToNumber(jl.GetDefault("opAt", (Object)0));
        String employerRated = BA.ObjectToString(jl.GetDefault("employerRated", (Object)""));
        String endDate = BA.ObjectToString(jl.GetDefault("endDate", (Object)""));
        String payments = BA.ObjectToString(jl.GetDefault("payments", (Object)""));
        String employerName = BA.ObjectToString(jl.GetDefault("employerName", (Object)""));
        String employeeRatingId = BA.ObjectToString(jl.GetDefault("employeeRatingId", (Object)""));
        Map employee = new Map();
        employee.setObject((Map.MyMap)jl.Get((Object)"employee"));
        int opAt = (int)BA.ObjectToNumber(employee.GetDefault("opAt", (Object)0));
        String firstMenus = BA.ObjectToString(employee.GetDefault("firstMenus", (Object)""));
        String customMenu = BA.ObjectToString(employee.GetDefault("customMenu", (Object)""));
        String roles = BA.ObjectToString(employee.GetDefault("roles", (Object)""));
        int frozeCredit = (int)BA.ObjectToNumber(employee.GetDefault("frozeCredit", (Object)0));
        String isPlatform = BA.ObjectToString(employee.GetDefault("isPlatform", (Object)""));
        String isOnline = BA.ObjectToString(employee.GetDefault("isOnline", (Object)""));
        String units = BA.ObjectToString(employee.GetDefault("units", (Object)""));
        String customMenus = BA.ObjectToString(employee.GetDefault("customMenus", (Object)""));
        String delFlag = BA.ObjectToString(employee.GetDefault("delFlag", (Object)""));
        String loginSidebar = BA.ObjectToString(employee.GetDefault("loginSidebar", (Object)""));
        String isPerson = BA.ObjectToString(employee.GetDefault("isPerson", (Object)""));
        String loginTheme = BA.ObjectToString(employee.GetDefault("loginTheme", (Object)""));
        String loginIp = BA.ObjectToString(employee.GetDefault("loginIp", (Object)""));
        String disabled = BA.ObjectToString(employee.GetDefault("disabled", (Object)""));
        String id = BA.ObjectToString(employee.GetDefault("id", (Object)""));
        int loginAt = (int)BA.ObjectToNumber(employee.GetDefault("loginAt", (Object)0));
        String menus = BA.ObjectToString(employee.GetDefault("menus", (Object)""));
        int credit = (int)BA.ObjectToNumber(employee.GetDefault("credit", (Object)0));
        String email = BA.ObjectToString(employee.GetDefault("email", (Object)""));
        String isStudent = BA.ObjectToString(employee.GetDefault("isStudent", (Object)""));
        String opAtStr = BA.ObjectToString(employee.GetDefault("opAtStr", (Object)""));
        int availableCredit = (int)BA.ObjectToNumber(employee.GetDefault("availableCredit", (Object)0));
        String alipay = BA.ObjectToString(employee.GetDefault("alipay", (Object)""));
        String loginname = BA.ObjectToString(employee.GetDefault("loginname", (Object)""));
        int level = (int)BA.ObjectToNumber(employee.GetDefault("level", (Object)0));
        String mobile = BA.ObjectToString(employee.GetDefault("mobile", (Object)""));
        String avatar = BA.ObjectToString(employee.GetDefault("avatar", (Object)""));
        String isCompany = BA.ObjectToString(employee.GetDefault("isCompany", (Object)""));
        String opBy = BA.ObjectToString(employee.GetDefault("opBy", (Object)""));
        int loginCount = (int)BA.ObjectToNumber(employee.GetDefault("loginCount", (Object)0));
        String secondMenus = BA.ObjectToString(employee.GetDefault("secondMenus", (Object)""));
        String unit = BA.ObjectToString(employee.GetDefault("unit", (Object)""));
        String createTime = BA.ObjectToString(employee.GetDefault("createTime", (Object)""));
        String loginScroll = BA.ObjectToString(employee.GetDefault("loginScroll", (Object)""));
        String unitid = BA.ObjectToString(employee.GetDefault("unitid", (Object)""));
        String loginBoxed = BA.ObjectToString(employee.GetDefault("loginBoxed", (Object)""));
        String loginPjax = BA.ObjectToString(employee.GetDefault("loginPjax", (Object)""));
        String username = BA.ObjectToString(employee.GetDefault("username", (Object)""));
        String dFlag = BA.ObjectToString(jl.GetDefault("delFlag", (Object)""));
        String enabled = BA.ObjectToString(jl.GetDefault("enabled", (Object)""));
        boolean expired = BA.ObjectToBoolean(jl.GetDefault("expired", (Object)false));
        String resumeId = BA.ObjectToString(jl.GetDefault("resumeId", (Object)""));
        String employerRatingId = BA.ObjectToString(jl.GetDefault("employerRatingId", (Object)""));
        String employer = BA.ObjectToString(jl.GetDefault("employer", (Object)""));
        int state = (int)BA.ObjectToNumber(jl.GetDefault("state", (Object)0));
        String id2 = BA.ObjectToString(jl.GetDefault("id", (Object)""));
        String jobName = BA.ObjectToString(jl.GetDefault("jobName", (Object)""));
        Map resume = new Map();
        resume.setObject((Map.MyMap)jl.Get((Object)"resume"));
        String birthday = BA.ObjectToString(resume.GetDefault("birthday", (Object)""));
        int opAt2 = (int)BA.ObjectToNumber(resume.GetDefault("opAt", (Object)0));
        String opAtStr2 = BA.ObjectToString(resume.GetDefault("opAtStr", (Object)""));
        String education = BA.ObjectToString(resume.GetDefault("education", (Object)""));
        String address = BA.ObjectToString(resume.GetDefault("address", (Object)""));
        String idCard = BA.ObjectToString(resume.GetDefault("idCard", (Object)""));
        String sex = BA.ObjectToString(resume.GetDefault("sex", (Object)""));
        String mobile2 = BA.ObjectToString(resume.GetDefault("mobile", (Object)""));
        String updateTime = BA.ObjectToString(resume.GetDefault("updateTime", (Object)""));
        String userName = BA.ObjectToString(resume.GetDefault("userName", (Object)""));
        String opBy2 = BA.ObjectToString(resume.GetDefault("opBy", (Object)""));
        String delFlag2 = BA.ObjectToString(resume.GetDefault("delFlag", (Object)""));
        String userId = BA.ObjectToString(resume.GetDefault("userId", (Object)""));
        String enabled2 = BA.ObjectToString(resume.GetDefault("enabled", (Object)""));
        String major = BA.ObjectToString(resume.GetDefault("major", (Object)""));
        String school = BA.ObjectToString(resume.GetDefault("school", (Object)""));
        String createTime2 = BA.ObjectToString(resume.GetDefault("createTime", (Object)""));
        String graduated = BA.ObjectToString(resume.GetDefault("graduated", (Object)""));
        String name = BA.ObjectToString(resume.GetDefault("name", (Object)""));
        String id3 = BA.ObjectToString(resume.GetDefault("id", (Object)""));
        String entrance = BA.ObjectToString(resume.GetDefault("entrance", (Object)""));
        String employeeName = BA.ObjectToString(jl.GetDefault("employeeName", (Object)""));
        String opAtStr3 = BA.ObjectToString(jl.GetDefault("opAtStr", (Object)""));
        String employeeId = BA.ObjectToString(jl.GetDefault("employeeId", (Object)""));
        String userName2 = BA.ObjectToString(jl.GetDefault("userName", (Object)""));
        String opBy3 = BA.ObjectToString(jl.GetDefault("opBy", (Object)""));
        String employeeRated = BA.ObjectToString(jl.GetDefault("employeeRated", (Object)""));
        String jobId = BA.ObjectToString(jl.GetDefault("jobId", (Object)""));
        String employerId = BA.ObjectToString(jl.GetDefault("employerId", (Object)""));
        String createTime3 = BA.ObjectToString(jl.GetDefault("createTime", (Object)""));
        Map job = new Map();
        job.setObject((Map.MyMap)jl.Get((Object)"job"));
        int opAt3 = (int)BA.ObjectToNumber(job.GetDefault("opAt", (Object)0));
        String endDate2 = BA.ObjectToString(job.GetDefault("endDate", (Object)""));
        String applied = BA.ObjectToString(job.GetDefault("applied", (Object)""));
        int latitude = (int)BA.ObjectToNumber(job.GetDefault("latitude", (Object)0));
        String typeName = BA.ObjectToString(job.GetDefault("typeName", (Object)""));
        int timeType = (int)BA.ObjectToNumber(job.GetDefault("timeType", (Object)0));
        String collected = BA.ObjectToString(job.GetDefault("collected", (Object)""));
        String title = BA.ObjectToString(job.GetDefault("title", (Object)""));
        int salary = (int)BA.ObjectToNumber(job.GetDefault("salary", (Object)0));
        int topTime = (int)BA.ObjectToNumber(job.GetDefault("topTime", (Object)0));
        String dFlag2 = BA.ObjectToString(job.GetDefault("delFlag", (Object)""));
        String good = BA.ObjectToString(job.GetDefault("good", (Object)""));
        String enabled3 = BA.ObjectToString(job.GetDefault("enabled", (Object)""));
        int number = (int)BA.ObjectToNumber(job.GetDefault("number", (Object)0));
        String titleImageThumb = BA.ObjectToString(job.GetDefault("titleImageThumb", (Object)""));
        // Whether the job has ended comes from the nested job's "expired" flag, not from the
        // application's own flag. The labels below use this value.
        boolean jobexpired = BA.ObjectToBoolean(job.GetDefault("expired", (Object)false));
        int payMethod = (int)BA.ObjectToNumber(job.GetDefault("payMethod", (Object)0));
        String employeeNames = BA.ObjectToString(job.GetDefault("employeeNames", (Object)""));
        String id4 = BA.ObjectToString(job.GetDefault("id", (Object)""));
        int longitude = (int)BA.ObjectToNumber(job.GetDefault("longitude", (Object)0));
        String area = BA.ObjectToString(job.GetDefault("area", (Object)""));
        String publishTime = BA.ObjectToString(job.GetDefault("publishTime", (Object)""));
        String opAtStr4 = BA.ObjectToString(job.GetDefault("opAtStr", (Object)""));
        String sex2 = BA.ObjectToString(job.GetDefault("sex", (Object)""));
        String requirement = BA.ObjectToString(job.GetDefault("requirement", (Object)""));
        String userName3 = BA.ObjectToString(job.GetDefault("userName", (Object)""));
        String opBy4 = BA.ObjectToString(job.GetDefault("opBy", (Object)""));
        String titleImage = BA.ObjectToString(job.GetDefault("titleImage", (Object)""));
        String areaId = BA.ObjectToString(job.GetDefault("areaId", (Object)""));
        String createTime4 = BA.ObjectToString(job.GetDefault("createTime", (Object)""));
        String typeId = BA.ObjectToString(job.GetDefault("typeId", (Object)""));
        int category = (int)BA.ObjectToNumber(job.GetDefault("category", (Object)0));
        String workplace = BA.ObjectToString(job.GetDefault("workplace", (Object)""));
        String startDate = BA.ObjectToString(job.GetDefault("startDate", (Object)""));
        String startDate2 = BA.ObjectToString(jl.GetDefault("startDate", (Object)""));
        String employerRating = BA.ObjectToString(jl.GetDefault("employerRating", (Object)""));
        String employeeRating = BA.ObjectToString(jl.GetDefault("employeeRating", (Object)""));
        // The employee avatar goes through comm._combinpic and is drawn rounded with a white 1 dip
        // border.
        if (avatar.length() > 0) {
            comm._loadimground(this.ba, comm._combinpic(this.ba, avatar), (ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)imgavatar.getObject()), Common.Colors.White, Common.DipToCurrent(1));
        }
        // The title reads as the resume name, "应聘" and the job title, cut by comm._strcut with a
        // limit of 20. Missing names leave that side empty.
        String nicetag = BA.ObjectToString(resume.GetDefault("name", (Object)"")) + " 应聘 " + BA.ObjectToString(job.GetDefault("title", (Object)""));
        lblappliedtitle.setText(BA.ObjectToCharSequence((Object)comm._strcut(this.ba, nicetag, 20)));
        // The application's createTime is shown as given, without any formatting.
        lblappliedat.setText(BA.ObjectToCharSequence(jl.GetDefault("createTime", (Object)"")));
        // The school and major fall back to fixed unknown-school and unknown-major texts and are
        // joined with " | ".
        String schoolstr = BA.ObjectToString(resume.GetDefault("school", (Object)"未知大学")) + " | " + BA.ObjectToString(resume.GetDefault("major", (Object)"未知专业"));
        lblschool.setText(BA.ObjectToCharSequence((Object)schoolstr));
        // Both action labels carry the same application map. _lblaccept_click and
        // _lblunaccept_click read their resume, job and id from it.
        lblaccept.setTag(jl.getObject());
        lblunaccept.setTag(jl.getObject());
        // State 0 is pending, 1 is hired and 9 is rejected. Any other state leaves both labels
        // with their layout texts and visibility. The texts set here are exactly what
        // _lblaccept_click compares against.
        switch (state) {
            case 0: {
                // An open job shows hire and reject. Once the job has expired, the row shows the
                // ended text and hides the reject label.
                if (Common.Not(jobexpired)) {
                    lblaccept.setText(BA.ObjectToCharSequence((Object)"聘请"));
                    lblunaccept.setText(BA.ObjectToCharSequence((Object)"拒绝"));
                    break;
                }
                lblaccept.setText(BA.ObjectToCharSequence((Object)"已结束"));
                lblunaccept.setVisible(false);
                break;
            }
            case 1: {
                lblaccept.setText(BA.ObjectToCharSequence((Object)"已聘请"));
                lblunaccept.setVisible(false);
                // A hired application on an expired job offers rating until the employer has
                // rated. The string field is converted back to a boolean for that check.
                if (jobexpired) {
                    if (Common.Not(BA.ObjectToBoolean((Object)employerRated))) {
                        lblaccept.setText(BA.ObjectToCharSequence((Object)"评价"));
                        break;
                    }
                    lblaccept.setText(BA.ObjectToCharSequence((Object)"已评价"));
                }
                break;
            }
            // A rejected application shows the rejected text and hides the reject label.
            case 9: {
                lblaccept.setText(BA.ObjectToCharSequence((Object)"已拒绝"));
                lblunaccept.setVisible(false);
            }
        }
        // The row leaves the host and goes into the list with the application map as its value,
        // and then the host is removed from the activity.
        pnlbg.RemoveView();
        clslv._add(pnlbg, pnlbg.getHeight(), jl.getObject());
        pnlitem.RemoveView();
        return "";
    }

    /**
     * Requests a job's details from the public jobs path with the job id. The reply arrives as
     * "jzdetail" and is handed to the detail activity's showDetail. The dialog is shown after the
     * request is queued and is hidden when _jobdone runs.
     */
    public String _reqjianzhidetail(Map job) throws Exception {
        parsehelper._dogetreq(this.ba, this, "jzdetail", comm._sapiroot + "public/jobs/" + BA.ObjectToString(job.GetDefault("id", (Object)"")), (String[])Common.Null);
        Common.ProgressDialogShow(this.ba, BA.ObjectToCharSequence((Object)"正在获取详情"));
        return "";
    }

    /**
     * Records the sender so that Common.Sender, used by every click handler here, can return the
     * tapped label. It returns SubNotFound for every sub name and handles none of them itself.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
