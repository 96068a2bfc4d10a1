/* Stand-in for the PictureSelector picked-file record: a file of the device the user picked. */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String fileName;

    public LocalMedia(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }
}
