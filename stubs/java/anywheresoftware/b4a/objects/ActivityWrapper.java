// Stand-in for B4A's ActivityWrapper: the activity's root layout (the BALayout set as content view).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends ViewWrapper<ViewGroup> {
	private BA ba;
	public ActivityWrapper() { }
	public ActivityWrapper(BA ba, String name) { reinitializeForShell(ba, name); }
	public void reinitializeForShell(BA ba, String name) {
		this.ba = ba;
		if (ba.vg != null) { setObject(ba.vg); return; }
		ViewGroup content = ((Activity) ba.context).findViewById(android.R.id.content);
		setObject(content.getChildCount() > 0 && content.getChildAt(0) instanceof ViewGroup ? (ViewGroup) content.getChildAt(0) : content);
	}
	public void AddView(View v, int left, int top, int width, int height) { addTo(getObject(), v, left, top, width, height); }
	public void LoadLayout(String name, BA ba) { LayoutLoader.load(ba, getObject(), name, getWidth(), getHeight()); }
	public void Finish() { ba.activity.finish(); }
}
