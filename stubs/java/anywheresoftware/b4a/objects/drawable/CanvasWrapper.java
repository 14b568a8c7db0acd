// Stand-in for B4A's CanvasWrapper; only its nested BitmapWrapper (bitmaps from assets or files) is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String file) throws IOException { InitializeSample(dir, file, 0, 0); }
		public void InitializeSample(String dir, String file, int maxW, int maxH) throws IOException {
			BitmapFactory.Options o = new BitmapFactory.Options();
			if (maxW > 0 && maxH > 0) {
				o.inJustDecodeBounds = true;
				try (InputStream in = File.OpenInput(dir, file)) { BitmapFactory.decodeStream(in, null, o); }
				int s = 1; while (o.outWidth / (s * 2) >= maxW && o.outHeight / (s * 2) >= maxH) s *= 2;
				o = new BitmapFactory.Options(); o.inSampleSize = s;
			}
			Bitmap b;
			try (InputStream in = File.OpenInput(dir, file)) { b = BitmapFactory.decodeStream(in, null, o); }
			if (b == null) throw new IOException("Error loading bitmap: " + file);
			setObject(b);
		}
	}
}
