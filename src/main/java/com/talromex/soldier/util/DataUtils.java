package com.talromex.soldier.util;

/**
 * Small helpers for file paths.
 */
public final class DataUtils {

    /**
     * The name after the last '/', e.g. "/sdcard/a/v.mp4" gives "v.mp4".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
