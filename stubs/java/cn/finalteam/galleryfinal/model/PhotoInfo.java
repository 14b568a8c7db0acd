// Stand-in for GalleryFinal's picked-photo type.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {
    private final String path;

    public PhotoInfo(String path) { this.path = path; }

    public String getPhotoPath() { return path; }
}
