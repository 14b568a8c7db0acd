// Stand-in for B4A's StringUtils library
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
	/** Height in pixels the text needs at the TextView's width (padding included). */
	public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
		int w = tv.getWidth();
		ViewGroup.LayoutParams p = tv.getLayoutParams();
		if (w <= 0 && p != null && p.width > 0) w = p.width;
		if (w <= 0) w = tv.getResources().getDisplayMetrics().widthPixels;
		w = Math.max(1, w - tv.getPaddingLeft() - tv.getPaddingRight());
		if (text == null) text = "";
		StaticLayout sl = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), w)
			.setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
			.setIncludePad(tv.getIncludeFontPadding()).build();
		return sl.getHeight() + tv.getPaddingTop() + tv.getPaddingBottom();
	}
}
