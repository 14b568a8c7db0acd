// Stand-in for B4A's Map: a wrapper of an insertion-ordered Map.MyMap (LinkedHashMap).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends LinkedHashMap<Object, Object> { }
	public void Initialize() { setObject(new MyMap()); }
	public void Put(Object k, Object v) { getObject().put(k, v); }
	public Object Get(Object k) { return getObject().get(k); }
	public Object GetDefault(Object k, Object def) { MyMap m = getObject(); return m.containsKey(k) ? m.get(k) : def; }
	public boolean ContainsKey(Object k) { return getObject().containsKey(k); }
	public Object Remove(Object k) { return getObject().remove(k); }
	public int getSize() { return getObject().size(); }
	/**
	 * Walks from the first entry on each call, so looping over all indexes takes quadratic time;
	 * B4A's map reuses its iterator between calls.
	 */
	private Object at(int i, boolean key) {
		Iterator<java.util.Map.Entry<Object, Object>> it = getObject().entrySet().iterator();
		for (int n = 0; n < i; n++) it.next();
		java.util.Map.Entry<Object, Object> e = it.next();
		return key ? e.getKey() : e.getValue();
	}
	public Object GetKeyAt(int i) { return at(i, true); }
	public Object GetValueAt(int i) { return at(i, false); }
	public List Keys() { List l = new List(); l.setObject(new ArrayList<Object>(getObject().keySet())); return l; }
}
