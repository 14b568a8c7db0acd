/*
 * Process-wide key/value access layered over a single clskvstore, with a HashMap cache in front of
 * it. _get serves from the cache and falls back to the store, caching only non-null results. _put
 * unwraps B4A wrappers and writes the raw value to both the cache and the store, and a null value
 * removes the key from both. _process_globals must run first, since both fields are null before
 * it.
 */
package com.sellelia.sunstu;

import anywheresoftware.b4a.BA;

public class g_store {
private static g_store mostCurrent = new g_store();
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created without a file here; until _conf._initialize is called with a file name, its _save skips
 * writing and values live only in memory, and those values are then merged into the loaded file.
 */
public static com.sellelia.sunstu.clskvstore _conf = null;
public static java.util.HashMap<String,Object> _cache = null;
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
public static Object  _get(BA _ba,String _key) throws Exception{
Object _v = null;
// A missing key is never cached, so every lookup of it reaches the store.
if (_cache.containsKey(_key)) { 
return _cache.get(_key);};
_v = _conf._get(_key);
if (_v != null) { 
_cache.put(_key,_v);};
return _v;
}
/**
 * A missing key and a key whose value was removed both give _def.
 */
public static Object  _getdef(BA _ba,String _key,Object _def) throws Exception{
Object _v = null;
_v = _get(_ba,_key);
if (_v == null) { 
return _def;};
return _v;
}
public static String  _process_globals() throws Exception{
_conf = new com.sellelia.sunstu.clskvstore();
_cache = new java.util.HashMap<String,Object>();
return "";
}
public static String  _put(BA _ba,String _key,Object _value) throws Exception{
// Unwrapping keeps raw objects in both the cache and the store, so readers such as
// comm._getuserinfo see the raw map; a wrapper that yields null deletes the key.
if (_value instanceof anywheresoftware.b4a.AbsObjectWrapper) { 
_value = ((anywheresoftware.b4a.AbsObjectWrapper<?>)(_value)).getObjectOrNull();};
if (_value == null) { 
_cache.remove(_key);
 }else {
_cache.put(_key,_value);
 };
// The store then removes or sets the key itself and rewrites its file.
_conf._put(_key,_value);
return "";
}
}
