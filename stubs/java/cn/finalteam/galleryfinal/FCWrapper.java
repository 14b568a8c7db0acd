// Stand-in for GalleryFinal's picker options; the settings are ignored.
package cn.finalteam.galleryfinal;

/**
 * Every setter here is empty, unlike GalleryFinal, which applies them.
 */
public class FCWrapper {
    public void init() { }
    public void setEnableEdit(boolean b) { }
    public void setEnableCrop(boolean b) { }
    public void setEnablePreview(boolean b) { }
    public void setEnableRotate(boolean b) { }
    public void setMutiSelect(boolean b) { }
    public void setCropWidth(int w) { }
    public void setCropHeight(int h) { }
}
