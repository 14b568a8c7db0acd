// Stand-in for GalleryFinal (the phone's gallery): fails with "no gallery" unless a test hands it a photo file.
package cn.finalteam.galleryfinal;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import cn.finalteam.galleryfinal.model.PhotoInfo;

public class gfWrapper {
    static String handed;
    public int GREEN = 0xFF4CAF50;
    BA ba;
    String event;

    public void Init(BA ba, String event, int themeColor) { this.ba = ba; this.event = event.toLowerCase(); }

    /**
     * Opens no gallery, unlike GalleryFinal; picks only a handed path.
     */
    public void openGallerySingle2(final int requestCode, FCWrapper fc) {
        final String path = handed;
        handed = null;
        BA.handler.post(new Runnable() { public void run() {
            if (path == null) { ba.raiseEvent(gfWrapper.this, event + "_onhanlderfailure", requestCode, "no gallery"); return; }
            List l = new List();
            l.Initialize();
            l.Add(new PhotoInfo(path));
            ba.raiseEvent(gfWrapper.this, event + "_onhanldersuccess", requestCode, l);
        } });
    }

    /** Test hook: the next openGallerySingle2 picks this file (one shot). */
    public static void handPhotoForTest(String path) { handed = path; }
}
