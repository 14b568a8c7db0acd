// Stand-in for B4A's TextViewWrapper: text properties shared by Label, Button, EditText, RadioButton, CheckBox.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() { return getObject().getText().toString(); }
	public void setText(CharSequence s) { getObject().setText(s); }
	/** In sp, as B4A. */
	public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }
	public void setTextSize(float sp) { getObject().setTextSize(sp); }
	public void setTextColor(int c) { getObject().setTextColor(c); }
}
