// Stand-in for B4A's EditTextWrapper: EditText with textchanged(old,new), enterpressed, focuschanged(boolean) events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override protected View newView(Context c) {
		EditText e = new EditText(c);
		e.setSingleLine(true);
		e.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		return e;
	}
	@Override public void innerInitialize(final BA ba, final String ev, boolean keepOldObject) {
		super.innerInitialize(ba, ev, keepOldObject);
		if (ev.length() == 0) return;
		final EditText e = getObject();
		if (ba.subExists(ev + "_textchanged")) e.addTextChangedListener(new TextWatcher() {
			String old = "";
			public void beforeTextChanged(CharSequence s, int a, int b, int c) { old = s.toString(); }
			public void onTextChanged(CharSequence s, int a, int b, int c) { ba.raiseEvent(e, ev + "_textchanged", old, s.toString()); }
			public void afterTextChanged(Editable s) { }
		});
		if (ba.subExists(ev + "_enterpressed")) e.setOnEditorActionListener((v, id, k) -> { ba.raiseEvent(e, ev + "_enterpressed"); return true; });
		if (ba.subExists(ev + "_focuschanged")) e.setOnFocusChangeListener((v, f) -> ba.raiseEvent(e, ev + "_focuschanged", f));
	}
}
