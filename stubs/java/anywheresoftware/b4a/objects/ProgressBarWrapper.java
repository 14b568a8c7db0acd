// Stand-in for B4A's ProgressBarWrapper (horizontal ProgressBar, 0-100).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override protected View newView(Context c) { ProgressBar p = new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal); p.setMax(100); return p; }
	public int getProgress() { return getObject().getProgress(); }
	public void setProgress(int v) { getObject().setProgress(v); }
}
