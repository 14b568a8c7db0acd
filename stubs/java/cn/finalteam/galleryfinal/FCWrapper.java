// Stand-in for GalleryFinal's picker options; the settings are only kept.
package cn.finalteam.galleryfinal;

public class FCWrapper {
    public boolean edit, crop, preview, rotate, multi;
    public int cropWidth, cropHeight;

    public void init() { }
    public void setEnableEdit(boolean b) { edit = b; }
    public void setEnableCrop(boolean b) { crop = b; }
    public void setEnablePreview(boolean b) { preview = b; }
    public void setEnableRotate(boolean b) { rotate = b; }
    public void setMutiSelect(boolean b) { multi = b; }
    public void setCropWidth(int w) { cropWidth = w; }
    public void setCropHeight(int h) { cropHeight = h; }
}
