/*
 * Builds and sends HTTP requests through httpjob and turns JSON response bodies into values or
 * entries in g_store. Each request method creates an httpjob carrying the caller's tag and
 * callback object, then calls _addsessioncookie, which takes the session key from _readck.
 * _getstatus reduces a body to a comm._netres holding a code, data and message, and reacts to code
 * 99 by clearing the login state. The parse methods read the top-level data member and either
 * return a list or store it in g_store. _updatecookie pulls one cookie out of response headers and
 * keeps it in g_store's configuration.
 */
package com.sellelia.sunstu;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class parsehelper {
/**
 * Every method below is static, so none of them reads this instance or the fields that follow.
 */
private static parsehelper mostCurrent = new parsehelper();
public Common __c = null;
public httputils2service _httputils2service = null;
public main _main = null;
public acttixian _acttixian = null;
public actjianzhidetail _actjianzhidetail = null;
public actmain _actmain = null;
public actmessages _actmessages = null;
public actmypublish _actmypublish = null;
public actmypoints _actmypoints = null;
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
public static Object getObject() {
// The module is never handed out as an object, so any call here throws.
throw new RuntimeException("Code module does not support this method.");
}
// Adds the session cookie to the request when the user is logged in.
public static String  _addsessioncookie(BA _ba,httpjob _job) throws Exception{
// When comm._islogin returns false no header is added, and the request goes out without a sid
// cookie.
if (comm._islogin(_ba)==false) {
 }else {
// The value is "sid=" plus whatever _readck returns, so an empty key still yields the header
// "sid=".
_job._getrequest().SetHeader("Cookie","sid="+_readck(_ba));
 };
// The returned empty string carries no result; the response reaches the callback object given to
// the job.
return "";
}
/**
 * Sends a GET for _url; _tag and _cbinterface go to the job so the response can be matched to this
 * call.
 */
public static String  _dogetreq(BA _ba,Object _cbinterface,String _tag,String _url,String[] _headersarr) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _httpjob1 = null;
_httpjob1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
// Binds the job to _ba.processBA when it is set, otherwise to _ba itself; every request method and
// _getstatus make the same choice.
_httpjob1._initialize(_ba.processBA == null ? _ba : _ba.processBA,_tag,_cbinterface);
// A null array selects _download; otherwise the array is passed as-is to _download2.
if (_headersarr== null) {
_httpjob1._download(_url);
 }else {
_httpjob1._download2(_url,_headersarr);
 };
comm._l(_ba,_url);
// The cookie is added after the download call, which creates the request object that _getrequest()
// returns.
_addsessioncookie(_ba,_httpjob1);
return "";
}
/**
 * Sends a GET whose query string is built from the map's keys and URL-encoded values.
 */
public static String  _dogetreqmap(BA _ba,Object _cbinterface,String _tag,String _url,anywheresoftware.b4a.objects.collections.Map _pars_maps) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _httpjob1 = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _partmp = null;
String _one = "";
_httpjob1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_httpjob1._initialize(_ba.processBA == null ? _ba : _ba.processBA,_tag,_cbinterface);
_partmp = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_partmp.Initialize();
_one = "";
_partmp.Initialize();
// Build the query string as key=value pairs joined by '&'.
{
final anywheresoftware.b4a.BA.IterableList _keys = _pars_maps.Keys();
final int _keycount = _keys.getSize()
;int _index = 0;
;
for (; _index < _keycount;_index++){
_one = BA.ObjectToString(_keys.Get(_index));
// Each pair gets a leading '&', so {a:1, b:2} first builds "&a=<enc 1>&b=<enc 2>".
_partmp.Append("&"+_one+"="+comm._urlencode(_ba,BA.ObjectToString(_pars_maps.GetDefault((Object)(_one),(Object)(""))))+"");
 }
};
// Strips that first '&', leaving "a=<enc 1>&b=<enc 2>"; with an empty map the builder stays empty
// and nothing is removed.
if (_partmp.getLength()>0) { 
_partmp.Remove((int) (0),(int) (1));};
// The '?' is always appended, so an empty map gives a URL ending in "?".
_url = _url+"?"+_partmp.ToString();
_httpjob1._download(_url);
comm._l(_ba,_url);
_addsessioncookie(_ba,_httpjob1);
return "";
}
/**
 * Posts the array's key/value pairs as a body built by _param2str.
 */
public static String  _dopostreqarr(BA _ba,Object _cbinterface,String _tag,String _url,String[] _parameters,String _content_type) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _httpjob = null;
_httpjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
_httpjob._initialize(_ba.processBA == null ? _ba : _ba.processBA,_tag,_cbinterface);
// The body is built from key/value pairs whose values are URL-encoded here. A non-form Content-Type passed
// by the caller does not change this encoding.
_httpjob._poststring(_url,_param2str(_ba,_parameters));
_addsessioncookie(_ba,_httpjob);
// A null or empty _content_type falls back to the form type; a non-empty one replaces it on the
// request that _poststring created.
if (_content_type!= null && _content_type.length()>=1) { 
_httpjob._getrequest().SetContentType(_content_type);
 }else {
_httpjob._getrequest().SetContentType("application/x-www-form-urlencoded");
 };
return "";
}
/**
 * Same as _dopostreqarr, but the body comes from the map through _param2str_map.
 */
public static String  _dopostreqmap(BA _ba,Object _cbinterface,String _tag,String _url,anywheresoftware.b4a.objects.collections.Map _pars_maps,String _content_type) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _httpjob = null;
_httpjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
_httpjob._initialize(_ba.processBA == null ? _ba : _ba.processBA,_tag,_cbinterface);
_httpjob._poststring(_url,_param2str_map(_ba,_pars_maps));
_addsessioncookie(_ba,_httpjob);
if (_content_type!= null && _content_type.length()>=1) { 
_httpjob._getrequest().SetContentType(_content_type);
 }else {
_httpjob._getrequest().SetContentType("application/x-www-form-urlencoded");
 };
return "";
}
/**
 * Posts _postdata unchanged, with no encoding applied here.
 */
public static String  _dopostreqstr(BA _ba,Object _cbinterface,String _tag,String _url,String _postdata,String _content_type) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _httpjob = null;
_httpjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
_httpjob._initialize(_ba.processBA == null ? _ba : _ba.processBA,_tag,_cbinterface);
_httpjob._poststring(_url,_postdata);
if (_content_type!= null && _content_type.length()>=1) { 
_httpjob._getrequest().SetContentType(_content_type);
 }else {
_httpjob._getrequest().SetContentType("application/x-www-form-urlencoded");
 };
// Setting the cookie after the content type makes no difference, since both are separate headers
// on the same request.
_addsessioncookie(_ba,_httpjob);
return "";
}
/**
 * Uploads one file as a multipart POST under the form field _keyname.
 */
public static String  _douploadfile(BA _ba,Object _cbinterface,String _tag,String _url,String _filepath,String _keyname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _httpjob = null;
anywheresoftware.b4a.objects.collections.List _fields = null;
anywheresoftware.b4a.samples.httputils2.httpjob._multipartfiledata _mfd = null;
_httpjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
_httpjob._initialize(_ba.processBA == null ? _ba : _ba.processBA,_tag,_cbinterface);
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_mfd = new anywheresoftware.b4a.samples.httputils2.httpjob._multipartfiledata();
_mfd.Initialize();
_mfd.KeyName = _keyname;
_mfd.FileName = _filepath;
_fields.Add((Object)(_mfd));
// The name/value map wraps Null, so the multipart body carries only the file part.
_httpjob._postmultipart(_url,(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(Common.Null))),_fields);
comm._l(_ba,"uploadFile:"+_filepath);
_addsessioncookie(_ba,_httpjob);
return "";
}
/**
 * Parses the body as one JSON object. For example, {"code":1,"data":"ok"} gives nCode 1, sData
 * "ok" and msg "", while a body without a "code" key gives nCode 0 and keeps the initial sData and
 * msg.
 */
public static comm._netres  _getstatus(BA _ba,String _str) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
comm._netres _netres1 = null;
_netres1 = new comm._netres();
_netres1.Initialize();
try {
_parser1 = new anywheresoftware.b4a.objects.collections.JSONParser();
// A body that is not a JSON object, such as "[1]" or plain text, throws here and is handled by the
// catch.
_parser1.Initialize(_str);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser1.NextObject();
if (_m.ContainsKey((Object)("code"))) {
// A "code" value that cannot be read as a number also throws and so ends up as 400.
_netres1.nCode = (int) (BA.ObjectToNumber(_m.GetDefault((Object)("code"),(Object)(0))));
// A nested object or array in "data" becomes its Java string form, not JSON text.
_netres1.sData = BA.ObjectToString(_m.Get((Object)("data")));
_netres1.msg = BA.ObjectToString(_m.GetDefault((Object)("msg"),(Object)("")));
 }else {
_netres1.nCode = (int) (0);
 };
 } 
       catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// 400 marks a body that could not be read, and the exception message goes into sData.
_netres1.nCode = (int) (400);
_netres1.sData = Common.LastException(_ba).getMessage();
 };
// Code 99: the session has expired, so log out and open the login screen.
if (_netres1.nCode==99) {
// The raw body is logged before the login state is cleared.
Common.Log(_str);
comm._setlogin(_ba,false);
comm._tl(_ba,"登录状态过期，请重新登录");
// The login activity is started from the process BA when one exists.
Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,actlogin.getObject());
 };
return _netres1;
}
public static String  _param2str(BA _ba,String[] _pars) throws Exception{
int _i = 0;
String _rtmp = "";
String _rtn = "";
// The array holds key/value pairs: pars[2*i] is a key, pars[2*i+1] its value.
{
final int _step = 1;
// The pair count is length/2. For 4 elements the limit is 1 (i = 0, 1); for 5 it is int(1.5) = 1,
// so the last element is skipped; for 0 it is -1 and the loop does not run.
final int _limit = (int) ((_pars.length/(double)2)-1);
_i = (int) (0) ;
for (;_i <= _limit ;_i = _i + _step ) {
// Only _rtn, which holds the encoded values, is returned.
_rtn = _rtn+_pars[(int) (2*_i)]+"="+Common.SmartStringFormatter("",comm._urlencode(_ba,_pars[(int) (2*_i+1)]))+"&";
// _rtmp keeps the values unencoded and is used only for the log line below.
_rtmp = _rtmp+_pars[(int) (2*_i)]+"="+_pars[(int) (2*_i+1)]+"&";
 }
};
// Drops the trailing '&' that the loop leaves after the last pair; with no pair there is none.
if (_rtn.length()>0) { 
_rtn = _rtn.substring((int) (0),(int) (_rtn.length()-1));};
Common.Log("par2strOrg:"+_rtmp);
return _rtn;
}
/**
 * Joins the map into key=value pairs separated by '&', visiting entries by index in map order.
 */
public static String  _param2str_map(BA _ba,anywheresoftware.b4a.objects.collections.Map _pars_maps) throws Exception{
int _i = 0;
String _r = "";
String _rtmp = "";
{
final int _step = 1;
final int _limit = (int) (_pars_maps.getSize()-1);
_i = (int) (0) ;
for (;_i <= _limit ;_i = _i + _step ) {
// Keys are inserted as they are; only values pass through comm._urlencode.
_r = _r+Common.SmartStringFormatter("",_pars_maps.GetKeyAt(_i))+"="+Common.SmartStringFormatter("",comm._urlencode(_ba,BA.ObjectToString(_pars_maps.GetValueAt(_i))))+"&";
_rtmp = _rtmp+Common.SmartStringFormatter("",_pars_maps.GetKeyAt(_i))+"="+Common.SmartStringFormatter("",comm._urlencode(_ba,BA.ObjectToString(_pars_maps.GetValueAt(_i))))+"&";
 }
};
// Trims the trailing '&'. For {a:1, b:2} the result is "a=<enc 1>&b=<enc 2>", and an empty map
// returns "".
if (_r.length()>0) { 
_r = _r.substring((int) (0),(int) (_r.length()-1));
_rtmp = _rtmp.substring((int) (0),(int) (_rtmp.length()-1));};
Common.Log("par2str:"+_r);
Common.Log("par2strOrg:"+_rtmp);
return _r;
}
/**
 * Returns the top-level "data" member as a List.
 */
public static anywheresoftware.b4a.objects.collections.List  _parsearea(BA _ba,String _strjson) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _code = 0;
String _msg = "";
anywheresoftware.b4a.objects.collections.List _aexplist = null;
_parser1 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser1.Initialize(_strjson);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser1.NextObject();
_msg = BA.ObjectToString(_m.GetDefault((Object)("msg"),(Object)("")));
_code = (int)(BA.ObjectToNumber(_m.GetDefault((Object)("code"),(Object)(0))));
_aexplist = new anywheresoftware.b4a.objects.collections.List();
// The cast throws if "data" is not an array, and a missing "data" leaves the List wrapping null.
_aexplist.setObject((java.util.List)(_m.Get((Object)("data"))));
return _aexplist;
}
/**
 * Returns data.list from a paged response; "data" must be an object and "list" an array, or the
 * casts throw.
 */
public static anywheresoftware.b4a.objects.collections.List  _parsemyjifen(BA _ba,String _strjson) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _dic = null;
int _code = 0;
String _msg = "";
int _page = 0;
int _perpage = 0;
anywheresoftware.b4a.objects.collections.List _dlst = null;
_parser1 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser1.Initialize(_strjson);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser1.NextObject();
_code = (int)(BA.ObjectToNumber(_m.GetDefault((Object)("code"),(Object)(0))));
_msg = BA.ObjectToString(_m.GetDefault((Object)("msg"),(Object)("")));
_dic = new anywheresoftware.b4a.objects.collections.Map();
_dic.setObject((Map.MyMap)(_m.Get((Object)("data"))));
_page = (int)(BA.ObjectToNumber(_dic.GetDefault((Object)("pageNo"),(Object)(0))));
_perpage = (int)(BA.ObjectToNumber(_dic.GetDefault((Object)("pageSize"),(Object)(0))));
_dlst = new anywheresoftware.b4a.objects.collections.List();
_dlst.setObject((java.util.List)(_dic.Get((Object)("list"))));
return _dlst;
}
/**
 * Stores the unread count and the message list in g_store and returns nothing useful.
 */
public static String  _parsemymsg(BA _ba,String _strjson) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _dic = null;
int _code = 0;
String _msg = "";
int _page = 0;
int _perpage = 0;
int _unread = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
_parser1 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser1.Initialize(_strjson);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser1.NextObject();
_code = (int)(BA.ObjectToNumber(_m.GetDefault((Object)("code"),(Object)(0))));
_msg = BA.ObjectToString(_m.GetDefault((Object)("msg"),(Object)("")));
_dic = new anywheresoftware.b4a.objects.collections.Map();
_dic.setObject((Map.MyMap)(_m.Get((Object)("data"))));
// The unread count defaults to 0 when data has no "unread" key.
_unread = (int)(BA.ObjectToNumber(_dic.GetDefault((Object)("unread"),(Object)(0))));
// The count is stored before the list is read, so a failing list cast still leaves the new count
// in g_store.
g_store._put(_ba,"mysysmsgunread",_unread);
_page = (int)(BA.ObjectToNumber(_dic.GetDefault((Object)("pageNo"),(Object)(0))));
_perpage = (int)(BA.ObjectToNumber(_dic.GetDefault((Object)("pageSize"),(Object)(0))));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.setObject((java.util.List)(_dic.Get((Object)("list"))));
g_store._put(_ba,"mysysmsg",(Object)(_lst.getObject()));
return "";
}
/**
 * Stores data.list in g_store under the name the caller passes, so one parser serves several
 * lists.
 */
public static String  _parsemyzixun(BA _ba,String _strjson,String _gstorename) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _dic = null;
int _code = 0;
String _msg = "";
int _page = 0;
int _perpage = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
_parser1 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser1.Initialize(_strjson);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser1.NextObject();
_code = (int)(BA.ObjectToNumber(_m.GetDefault((Object)("code"),(Object)(0))));
_msg = BA.ObjectToString(_m.GetDefault((Object)("msg"),(Object)("")));
_dic = new anywheresoftware.b4a.objects.collections.Map();
_dic.setObject((Map.MyMap)(_m.Get((Object)("data"))));
_page = (int)(BA.ObjectToNumber(_dic.GetDefault((Object)("pageNo"),(Object)(0))));
_perpage = (int)(BA.ObjectToNumber(_dic.GetDefault((Object)("pageSize"),(Object)(0))));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.setObject((java.util.List)(_dic.Get((Object)("list"))));
g_store._put(_ba,_gstorename,(Object)(_lst.getObject()));
return "";
}
/**
 * Keeps the whole "data" object in g_store under "userinfo"; nothing is returned.
 */
public static String  _parseuserinfo(BA _ba,String _strjson) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _dic = null;
int _code = 0;
String _msg = "";
_parser1 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser1.Initialize(_strjson);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser1.NextObject();
_code = (int)(BA.ObjectToNumber(_m.GetDefault((Object)("code"),(Object)(0))));
_msg = BA.ObjectToString(_m.GetDefault((Object)("msg"),(Object)("")));
_dic = new anywheresoftware.b4a.objects.collections.Map();
_dic.setObject((Map.MyMap)(_m.Get((Object)("data"))));
g_store._put(_ba,"userinfo",(Object)(_dic.getObject()));
return "";
}
/**
 * Returns data.list, reading the paged response the same way _parsemyjifen does.
 */
public static anywheresoftware.b4a.objects.collections.List  _parsezhiweilist(BA _ba,String _strjson_org) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _dic = null;
int _code = 0;
String _msg = "";
int _page = 0;
int _perpage = 0;
anywheresoftware.b4a.objects.collections.List _lst = null;
String _dtype = "";
_parser1 = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser1.Initialize(_strjson_org);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser1.NextObject();
_code = (int)(BA.ObjectToNumber(_m.GetDefault((Object)("code"),(Object)(0))));
_msg = BA.ObjectToString(_m.GetDefault((Object)("msg"),(Object)("")));
_dic = new anywheresoftware.b4a.objects.collections.Map();
_dic.setObject((Map.MyMap)(_m.Get((Object)("data"))));
_page = (int)(BA.ObjectToNumber(_dic.GetDefault((Object)("pageNo"),(Object)(0))));
_perpage = (int)(BA.ObjectToNumber(_dic.GetDefault((Object)("pageSize"),(Object)(0))));
_dtype = BA.ObjectToString(_dic.GetDefault((Object)("type"),(Object)("")));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.setObject((java.util.List)(_dic.Get((Object)("list"))));
return _lst;
}
/**
 * Holds no process-wide state, so there is nothing to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
// Reads the stored session key, falling back to the cookie file in the internal directory.
public static String  _readck(BA _ba) throws Exception{
String _data_back = "";
// g_store is checked before the cookie file. The file is read only when the store holds no
// key or an empty one.
_data_back = BA.ObjectToString(g_store._getdef(_ba,"userkey",(Object)("")));
// An empty key and a missing key both lead to the file, since the default is "".
if (_data_back.length()<1) { 
if (File.Exists(File.getDirInternal(),"mycookie.cfg")) { 
_data_back = File.ReadString(File.getDirInternal(),"mycookie.cfg");
 };
 };
// Only the length is logged, never the key itself.
Common.Log("insertCK length:"+_data_back.length());
// If both sources are empty, the message goes to comm._tl and "" is still returned, so callers
// must accept an empty key.
if (_data_back.length()<1) { 
comm._tl(_ba,"读取cookie失败");
 };
return _data_back;
}
// Extracts the kaopu_cookiename cookie from the Set-Cookie header and stores it.
public static String  _updatecookie(BA _ba,anywheresoftware.b4a.objects.collections.Map _headers) throws Exception{
String _nck_value = "";
int _istart = 0;
int _iend = 0;
// A missing Set-Cookie header gives "", which fails the search below and returns "".
_nck_value = BA.ObjectToString(_headers.GetDefault((Object)("Set-Cookie"),(Object)("")));
// Only the first occurrence of the cookie name is used.
_istart = _nck_value.indexOf("kaopu_cookiename");
if (_istart >= 0) {
// The search for ';' starts after the cookie name's first character, so it finds the end of this
// cookie.
_iend = _nck_value.indexOf(";",(int) (_istart+1));
// For "a=1; kaopu_cookiename=xyz; Path=/" the start is 5 and the ';' is at 25, giving
// "kaopu_cookiename=xyz;" with the ';' kept; with no later ';' the rest of the string is taken.
_nck_value = _iend >= 0 ? _nck_value.substring(_istart,(int) ((_iend+1))) : _nck_value.substring(_istart);
 }else {
_nck_value = "";
 };
if (_nck_value.length()>0) { 
Common.Log("cookie updated");
// The value goes under "cookie" in g_store's configuration, which is not the "userkey" entry that
// _readck reads.
g_store._conf._put("cookie",(Object)(_nck_value));
 };
return _nck_value;
}
}
