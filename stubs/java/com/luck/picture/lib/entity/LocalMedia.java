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

    /* The stand-in picker neither crops nor compresses, so a pick has no cropped or compressed copy. */
    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }
}
