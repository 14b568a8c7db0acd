// Stand-in for B4A's CompoundButtonWrapper with RadioButtonWrapper and CheckBoxWrapper: checked state and checkedchange(boolean) events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() { return getObject().isChecked(); }
	public void setChecked(boolean b) { getObject().setChecked(b); }
	@Override public void innerInitialize(final BA ba, final String ev, boolean keepOldObject) {
		super.innerInitialize(ba, ev, keepOldObject);
		final boolean radio = getObject() instanceof RadioButton;
		final boolean raise = ev.length() > 0 && ba.subExists(ev + "_checkedchange");
		if (radio || raise) getObject().setOnCheckedChangeListener((b, checked) -> {
			// RadioButtons sharing a parent form one group, as in B4A.
			if (radio && checked && b.getParent() instanceof ViewGroup) {
				ViewGroup g = (ViewGroup) b.getParent();
				for (int i = 0; i < g.getChildCount(); i++) { View o = g.getChildAt(i); if (o != b && o instanceof RadioButton) ((RadioButton) o).setChecked(false); }
			}
			if (raise) ba.raiseEvent(b, ev + "_checkedchange", checked);
		});
	}
	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override protected View newView(Context c) { return new RadioButton(c); }
	}
	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override protected View newView(Context c) { return new CheckBox(c); }
	}
}
