// Stand-in for B4A's ImageViewWrapper (ImageView, FIT_XY like B4A's default Gravity.FILL).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override protected View newView(Context c) { ImageView iv = new ImageView(c); iv.setScaleType(ImageView.ScaleType.FIT_XY); return iv; }
	public void setBitmap(Bitmap b) { getObject().setImageBitmap(b); }
}
