// Stand-in for B4A's TextViewWrapper: text properties shared by Label, Button, EditText, RadioButton, CheckBox.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() { return getObject().getText().toString(); }
	public void setText(CharSequence s) { getObject().setText(s); }
	/** In sp, as B4A. */
	public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }
	public void setTextSize(float sp) { getObject().setTextSize(sp); }
	public int getTextColor() { return getObject().getCurrentTextColor(); }
	public void setTextColor(int c) { getObject().setTextColor(c); }
	public int getGravity() { return getObject().getGravity(); }
	public void setGravity(int g) { getObject().setGravity(g); }
	public Typeface getTypeface() { return getObject().getTypeface(); }
	public void setTypeface(Typeface t) { getObject().setTypeface(t); }
	public void setSingleLine(boolean b) { getObject().setSingleLine(b); }
}
