// Stand-in for the B4A wrapper of Universal Image Loader (comm._myuil): hands on to the real com.nostra13.universalimageloader 1.9.5.
package anywheresoftware.b4a.objects.uil;

import android.widget.ImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import anywheresoftware.b4a.BA;

public class UILWrapper {
	public final Object FIT_XY = ImageView.ScaleType.FIT_XY;
	/** Scale type given to every ImageView before an image is displayed into it (null = leave it). */
	public Object defScaleType;

	public void init(BA ba, String eventName) {
		ImageLoader il = ImageLoader.getInstance();
		if (il.isInited()) il.destroy();
		il.init(ImageLoaderConfiguration.createDefault(ba.context != null ? ba.context.getApplicationContext() : BA.applicationContext));
	}
	private static DisplayImageOptions.Builder options() { return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true); }
	public void DisplayImage(String url, ImageView iv) {
		if (defScaleType != null) iv.setScaleType((ImageView.ScaleType) defScaleType);
		ImageLoader.getInstance().displayImage(url, iv, options().build());
	}
	public void DisplayImageRound(String url, ImageView iv, int borderColor, float borderWidth) {
		if (defScaleType != null) iv.setScaleType((ImageView.ScaleType) defScaleType);
		ImageLoader.getInstance().displayImage(url, iv, options().displayer(new CircleBitmapDisplayer(borderColor, borderWidth)).build());
	}
}
