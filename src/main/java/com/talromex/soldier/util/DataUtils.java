package com.talromex.soldier.util;

/**
 * Small helpers for file paths and version names.
 */
public final class DataUtils {

    /**
     * The name after the last '/', e.g. "/sdcard/a/v.mp4" gives "v.mp4".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Compares two version names numerically, one dot-separated part at a time, e.g. "1.9" is
     * lower than "1.10". Returns a negative number, zero or a positive number.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String s = i < x.length ? x[i].replaceAll("\\D.*", "") : "";
            String t = i < y.length ? y[i].replaceAll("\\D.*", "") : "";
            long p = s.isEmpty() ? 0 : Long.parseLong(s);
            long q = t.isEmpty() ? 0 : Long.parseLong(t);
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
