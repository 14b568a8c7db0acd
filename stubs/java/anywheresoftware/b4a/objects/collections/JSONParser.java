// Stand-in for B4A's JSONParser/JSONGenerator: JSON text <-> Map.MyMap / java.util.ArrayList trees (android org.json underneath).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import anywheresoftware.b4a.AbsObjectWrapper;

public class JSONParser {
	private JSONTokener tokener;
	public void Initialize(String text) { tokener = new JSONTokener(text); }
	public Map NextObject() throws JSONException {
		Map m = new Map(); m.setObject((Map.MyMap) convert(new JSONObject(tokener))); return m;
	}

	/** JSONObject -> Map.MyMap, JSONArray -> ArrayList, JSONObject.NULL -> null, recursively. */
	public static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o; Map.MyMap m = new Map.MyMap();
			for (Iterator<String> it = j.keys(); it.hasNext(); ) { String k = it.next(); m.put(k, convert(j.get(k))); }
			return m;
		}
		if (o instanceof JSONArray) {
			JSONArray a = (JSONArray) o; ArrayList<Object> l = new ArrayList<Object>(a.length());
			for (int i = 0; i < a.length(); i++) l.add(convert(a.get(i)));
			return l;
		}
		return o == JSONObject.NULL ? null : o;
	}

	public static class JSONGenerator {
		private Object root;
		public void Initialize(Map m) { root = m.getObject(); }
		public String ToString() { StringBuilder sb = new StringBuilder(); write(sb, root); return sb.toString(); }
		private static void write(StringBuilder sb, Object o) {
			if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObjectOrNull();
			if (o == null) sb.append("null");
			else if (o instanceof java.util.Map) {
				sb.append('{'); boolean first = true;
				for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
					if (!first) sb.append(','); first = false;
					sb.append(JSONObject.quote(String.valueOf(e.getKey()))).append(':'); write(sb, e.getValue());
				}
				sb.append('}');
			} else if (o instanceof java.util.List || o instanceof Object[]) {
				java.util.List<?> l = o instanceof Object[] ? java.util.Arrays.asList((Object[]) o) : (java.util.List<?>) o;
				sb.append('['); for (int i = 0; i < l.size(); i++) { if (i > 0) sb.append(','); write(sb, l.get(i)); } sb.append(']');
			} else if (o instanceof Boolean) sb.append(o);
			else if (o instanceof Number) {
				try { sb.append(JSONObject.numberToString((Number) o)); } catch (JSONException e) { sb.append("null"); }
			} else sb.append(JSONObject.quote(String.valueOf(o)));
		}
	}
}
