// Stand-in for B4A's layout (.bal) loader: builds the views of assets/<name>.json, binds module fields, attaches events, runs LS_<name>.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONObject;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import de.amberhome.strefresh.AHSwipeToRefresh;
import de.amberhome.viewpager.AHViewPager;

public class LayoutLoader {
	private static Typeface fontAwesome;
	private static Object fontAssets;

	/** The FontAwesome typeface (assets/fontawesome.ttf), cached per AssetManager. */
	public static Typeface fontAwesome(Context c) {
		if (fontAwesome == null || fontAssets != c.getAssets()) { fontAwesome = Typeface.createFromAsset(c.getAssets(), "fontawesome.ttf"); fontAssets = c.getAssets(); }
		return fontAwesome;
	}

	/** Loads layout `name` into root (pw x ph pixels) with ba; returns the designer-script map. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static LinkedHashMap<String, ViewWrapperAndAnchor> load(BA ba, ViewGroup root, String name, int pw, int ph) {
		try {
			Context c = ViewWrapper.ctx(ba);
			float d = c.getResources().getDisplayMetrics().density;
			// Layouts are read here from assets/<name>.json, unlike B4A's loader, which reads the
			// designer's binary .bal file.
			JSONArray arr = new JSONObject(File.ReadString(File.getDirAssets(), name + ".json")).getJSONArray("views");
			Object target = target(ba);
			String pkg = target.getClass().getName().substring(0, target.getClass().getName().lastIndexOf('.'));
			HashMap<String, ViewGroup> containers = new HashMap<>();
			HashMap<String, int[]> sizes = new HashMap<>();
			LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
			for (int i = 0; i < arr.length(); i++) {
				JSONObject j = arr.getJSONObject(i);
				String vname = j.getString("name"), key = vname.toLowerCase(BA.cul);
				String type = j.optString("type", "Panel"), ev = j.optString("event", vname).toLowerCase(BA.cul);
				String pn = j.optString("parent", "").toLowerCase(BA.cul);
				ViewGroup parent = pn.isEmpty() ? root : containers.get(pn);
				if (parent == null) throw new RuntimeException("Layout " + name + ": parent not found: " + pn);
				int[] ps = pn.isEmpty() ? new int[] {pw, ph} : sizes.get(pn);
				int l = px(j, "left", 0, d), t = px(j, "top", 0, d), w = px(j, "width", -1, d), h = px(j, "height", -1, d);
				if (w < 0) w = ps[0] - l;
				if (h < 0) h = ps[1] - t;
				int[] inner = {w, h};
				ViewWrapper vw = null;
				Object bind;
				switch (type) {
					case "Panel": vw = new PanelWrapper(); break;
					case "Label": vw = new LabelWrapper(); break;
					case "Button": vw = new ButtonWrapper(); break;
					case "EditText": vw = new EditTextWrapper(); break;
					case "ImageView": vw = new ImageViewWrapper(); break;
					case "RadioButton": vw = new CompoundButtonWrapper.RadioButtonWrapper(); break;
					case "CheckBox": vw = new CompoundButtonWrapper.CheckBoxWrapper(); break;
					case "ProgressBar": vw = new ProgressBarWrapper(); break;
					case "WebView": vw = new WebViewWrapper(); break;
					case "RatingBar": vw = new RatingBarWrapper(); break;
				}
				if (vw != null) {
					// properties first, listeners after: initial text/checked raise no events
					vw.setObject(vw.newView(c));
					ViewWrapper.addTo(parent, (View) vw.getObject(), l, t, w, h);
					apply((View) vw.getObject(), j, c, d);
					vw.innerInitialize(ba, ev, false);
					bind = vw;
				} else if (type.equals("ScrollView")) {
					ScrollViewWrapper s = new ScrollViewWrapper();
					inner[1] = px(j, "scrollHeight", -1, d);
					if (inner[1] < 0) inner[1] = h;
					s.Initialize2(ba, inner[1], ev);
					ViewWrapper.addTo(parent, s.getObject(), l, t, w, h);
					apply(s.getObject(), j, c, d);
					containers.put(key, s.getPanel().getObject());
					vw = s; bind = s;
				} else if (type.equals("AHSwipeToRefresh") || type.equals("AHViewPager") || type.equals("TabStrip")) {
					vw = type.equals("TabStrip") ? new TabStripViewPager() : type.equals("AHViewPager") ? new AHViewPager() : new AHSwipeToRefresh();
					vw.Initialize(ba, ev);
					ViewWrapper.addTo(parent, (View) vw.getObject(), l, t, w, h);
					apply((View) vw.getObject(), j, c, d);
					bind = vw;
				} else {
					// CustomView class of the app: base panel at the position, then _initialize and _designercreateview
					PanelWrapper base = new PanelWrapper();
					base.Initialize(ba, "");
					ViewWrapper.addTo(parent, base.getObject(), l, t, w, h);
					LabelWrapper lbl = new LabelWrapper();
					lbl.setObject(new TextView(c));
					apply(lbl.getObject(), j, c, d);
					if (!j.optBoolean("visible", true)) base.setVisible(false);
					Map props = new Map();
					props.setObject((Map.MyMap) JSONParser.convert(j));
					Object cv = Class.forName(pkg + "." + type).getConstructor().newInstance();
					invoke(cv, "_initialize", ba, target instanceof android.app.Activity ? target.getClass() : target, ev);
					invoke(cv, "_designercreateview", base, lbl, props);
					vw = base; bind = cv;
				}
				View view = (View) vw.getObject();
				if (vw instanceof PanelWrapper && bind == vw) containers.put(key, (ViewGroup) view);
				if (containers.containsKey(key)) sizes.put(key, inner);
				bindField(target, key, bind, view);
				ConcreteViewWrapper cvw = new ConcreteViewWrapper();
				cvw.setObject(view);
				views.put(key, new ViewWrapperAndAnchor(cvw));
			}
			Class<?> ls = null;
			try { ls = Class.forName(pkg + ".designerscripts.LS_" + name.toLowerCase(BA.cul)); } catch (ClassNotFoundException e) { }
			if (ls != null) ls.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, pw, ph, d);
			return views;
		} catch (InvocationTargetException e) {
			Throwable x = e.getCause();
			throw x instanceof RuntimeException ? (RuntimeException) x : new RuntimeException(x);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static int px(JSONObject j, String k, int def, float d) {
		if (!j.has(k)) return def;
		double v = j.optDouble(k, def);
		return v < 0 ? (int) v : (int) Math.round(v * d);
	}

	/** The object whose `_name` fields receive the views: the activity (activity BA) or the class instance (class BA). */
	static Object target(BA ba) {
		return ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
	}

	private static void invoke(Object o, String name, Object... args) throws Exception {
		for (Method m : o.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length) { m.invoke(o, args); return; }
		throw new RuntimeException(o.getClass().getName() + " has no " + name);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void bindField(Object target, String key, Object bind, View view) throws Exception {
		Field f = null;
		for (Class<?> k = target.getClass(); k != null && f == null; k = k.getSuperclass())
			try { f = k.getDeclaredField("_" + key); } catch (NoSuchFieldException e) { }
		if (f == null) return;
		Class<?> ft = f.getType();
		Object v;
		if (ft.isInstance(bind)) v = bind;
		else if (AbsObjectWrapper.class.isAssignableFrom(ft)) { v = ft.getConstructor().newInstance(); ((AbsObjectWrapper) v).setObject(view); }
		else if (ft.isInstance(view)) v = view;
		else return;
		f.setAccessible(true);
		f.set(Modifier.isStatic(f.getModifiers()) ? null : target, v);
	}

	static int gravity(String s) {
		int g = 0;
		for (String p : s.toUpperCase(java.util.Locale.ROOT).split("\\|")) {
			switch (p.trim()) {
				case "CENTER": g |= Gravity.CENTER; break;
				case "CENTER_HORIZONTAL": g |= Gravity.CENTER_HORIZONTAL; break;
				case "CENTER_VERTICAL": g |= Gravity.CENTER_VERTICAL; break;
				case "LEFT": g |= Gravity.LEFT; break;
				case "RIGHT": g |= Gravity.RIGHT; break;
				case "TOP": g |= Gravity.TOP; break;
				case "BOTTOM": g |= Gravity.BOTTOM; break;
				case "FILL": g |= Gravity.FILL; break;
			}
		}
		return g;
	}

	static int color(Object o) { return o instanceof Number ? ((Number) o).intValue() : Color.parseColor(o.toString()); }

	/** Applies the optional JSON properties to a freshly created view. */
	private static void apply(View v, JSONObject j, Context c, float d) throws Exception {
		if (j.has("color")) {
			if (j.has("cornerRadius")) {
				GradientDrawable g = new GradientDrawable();
				g.setColor(color(j.get("color")));
				g.setCornerRadius((float) (j.getDouble("cornerRadius") * d));
				v.setBackground(g);
			} else v.setBackgroundColor(color(j.get("color")));
		}
		if (j.has("image")) {
			try (InputStream in = File.OpenInput(File.getDirAssets(), j.getString("image"))) {
				android.graphics.Bitmap b = BitmapFactory.decodeStream(in);
				if (v instanceof ImageView) ((ImageView) v).setImageBitmap(b);
				else v.setBackground(new BitmapDrawable(c.getResources(), b));
			}
		}
		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			if (v instanceof EditText) {
				tv.setSingleLine(j.optBoolean("singleLine", true));
				String it = j.optString("inputType", "");
				if (it.equals("NUMBER")) tv.setInputType(InputType.TYPE_CLASS_NUMBER);
				else if (it.equals("PHONE")) tv.setInputType(InputType.TYPE_CLASS_PHONE);
				else if (it.equals("DECIMAL")) tv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				if (j.optBoolean("password", false)) tv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				if (j.has("hint")) tv.setHint(j.getString("hint"));
			} else if (j.has("singleLine")) tv.setSingleLine(j.getBoolean("singleLine"));
			if (!(v instanceof CompoundButton)) tv.setGravity(v instanceof android.widget.Button ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.LEFT);
			if (j.has("gravity")) tv.setGravity(gravity(j.getString("gravity")));
			if (j.has("text")) tv.setText(j.getString("text"));
			if (j.has("textSize")) tv.setTextSize((float) j.getDouble("textSize"));
			if (j.has("textColor")) tv.setTextColor(color(j.get("textColor")));
			String tf = j.optString("typeface", "");
			if (tf.equals("FONTAWESOME")) tv.setTypeface(fontAwesome(c));
			else if (tf.equals("DEFAULT_BOLD")) tv.setTypeface(Typeface.DEFAULT_BOLD);
			else if (tf.equals("MONOSPACE")) tv.setTypeface(Typeface.MONOSPACE);
			else if (tf.equals("SERIF")) tv.setTypeface(Typeface.SERIF);
		}
		if (v instanceof CompoundButton) ((CompoundButton) v).setChecked(j.optBoolean("checked", false));
		if (v instanceof RatingBar) { if (j.has("max")) ((RatingBar) v).setNumStars(j.getInt("max")); }
		else if (v instanceof ProgressBar && j.has("max")) ((ProgressBar) v).setMax(j.getInt("max"));
		if (j.has("tag")) v.setTag(j.get("tag"));
		if (!j.optBoolean("visible", true)) v.setVisibility(View.GONE);
		if (!j.optBoolean("enabled", true)) v.setEnabled(false);
	}
}
