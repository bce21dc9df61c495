package com.BravaRel.magic_touch_effect.letest.supermodel;

/**
 * A folder that holds photos: its name and path, its first photo as the cover, and how many
 * photos it holds.
 */
public class superAlbumModel {

    private String folderName;
    private String folderPath;
    private String coverPath;
    private int photoCount;

    public superAlbumModel(String folderName, String folderPath, String coverPath, int photoCount) {
        this.folderName = folderName;
        this.folderPath = folderPath;
        this.coverPath = coverPath;
        this.photoCount = photoCount;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getPhotoCount() {
        return photoCount;
    }
}
