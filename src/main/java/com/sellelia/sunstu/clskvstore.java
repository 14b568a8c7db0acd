/*
 * Keeps a string-keyed map of values in memory and mirrors it to a JSON file. _initialize binds
 * the store to a directory and file, loads any JSON object already in that file into _data, and
 * merges in entries put before it was called. _put changes the map and then rewrites the whole
 * file through _save, while _get only reads the map. Until _initialize supplies a non-empty file
 * name, _save writes nothing, so earlier puts live only in memory.
 */
package com.sellelia.sunstu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clskvstore extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it from
     * the class and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call, so a second _initialize keeps the same BA but
        // still reruns class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sellelia.sunstu.clskvstore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.sellelia.sunstu.clskvstore.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _sdir = "";
public String _sfile = "";
public anywheresoftware.b4a.objects.collections.Map _data = null;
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

/**
 * Run from innerInitialize; it gives _data a fresh empty map, which is why _initialize keeps the
 * old map in _pending before calling innerInitialize.
 */
public String  _class_globals() throws Exception{
_sdir = "";
_sfile = "";
_data = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Returns null both for a missing key and before any map exists; since _put removes a key on null,
 * a stored value is never null.
 */
public Object  _get(String _key) throws Exception{
if (_data == null || _data.IsInitialized()==false) { 
return null;};
return _data.GetDefault((Object)(_key),(Object)(null));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _dir,String _file) throws Exception{
anywheresoftware.b4a.objects.collections.Map _pending = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
int _i = 0;
_pending = _data;
innerInitialize(_ba);
_sdir = _dir;
_sfile = _file;
_data.Initialize();
if (anywheresoftware.b4a.objects.streams.File.Exists(_sdir,_sfile)) { 
// A read or parse failure is logged and leaves an empty map, so a damaged file does not stop
// initialization and the next _save overwrites it.
try {
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(anywheresoftware.b4a.objects.streams.File.ReadString(_sdir,_sfile));
_data = _jp.NextObject();
} 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("clskvstore: "+e.toString());
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
};
 };
// Earlier puts win over file values: pending {a=1} with file {a=0, b=2} ends as {a=1, b=2} and is
// written back at once. With nothing pending, the file is left as it was.
if (_pending != null && _pending.IsInitialized() && _pending.getSize()>0) { 
{
final int limit1 = (int) (_pending.getSize()-1);
for (_i = (int) (0) ; _i <= limit1; _i++) {
_data.Put(_pending.GetKeyAt(_i),_pending.GetValueAt(_i));
 }
};
_save();
 };
return "";
}
/**
 * Creates the map on demand so puts made before _initialize are kept; a null value deletes the key
 * rather than storing null. Every call rewrites the file.
 */
public String  _put(String _key,Object _value) throws Exception{
if (_data == null || _data.IsInitialized()==false) { 
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
 };
if (_value == null) { 
_data.Remove((Object)(_key));
 }else {
_data.Put((Object)(_key),_value);
 };
_save();
return "";
}
public String  _save() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jg = null;
java.io.OutputStream _out = null;
if (_sfile.length()<1) { 
return "";};
_jg = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jg.Initialize(_data);
// FileOutputStream truncates the file, so each save replaces the whole content with the current
// map as UTF-8 JSON; the finally block closes the stream even when the write fails.
_out = new java.io.FileOutputStream(new java.io.File(_sdir,_sfile));
try {
_out.write(_jg.ToString().getBytes("UTF-8"));
} finally {
_out.close();
};
return "";
}
/**
 * Records the sender and reports every sub name as not found, so no sub is dispatched through this
 * path.
 */
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
