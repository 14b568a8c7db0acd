// Stand-in for B4A's CSBuilder: a SpannableStringBuilder with a stack of open spans.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import java.util.ArrayDeque;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayDeque<Object[]> open = new ArrayDeque<>();
	public void Initialize() { setObject(new SpannableStringBuilder()); open.clear(); }
	private CSBuilder push(Object span) { open.push(new Object[] {span, getObject().length()}); return this; }
	public CSBuilder Append(CharSequence s) { getObject().append(s); return this; }
	/**
	 * Color is the only span this stub can open. B4A's CSBuilder also offers Bold, Size, Typeface
	 * and others, each closed by Pop.
	 */
	public CSBuilder Color(int c) { return push(new ForegroundColorSpan(c)); }
	public CSBuilder Pop() {
		Object[] s = open.pop();
		getObject().setSpan(s[0], (Integer) s[1], getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}
	/** An image of w x h pixels on one placeholder character. */
	public CSBuilder Image(Bitmap b, int w, int h, boolean alignBottom) {
		BitmapDrawable d = new BitmapDrawable(BA.applicationContext.getResources(), b);
		d.setBounds(0, 0, w, h);
		int start = getObject().length();
		getObject().append("_");
		getObject().setSpan(new ImageSpan(d, alignBottom ? ImageSpan.ALIGN_BOTTOM : ImageSpan.ALIGN_BASELINE), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}
}
