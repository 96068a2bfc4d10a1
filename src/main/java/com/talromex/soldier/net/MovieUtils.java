/*
 * Returns the device model name as reported by Build.MODEL.
 */
package com.talromex.soldier.net;

import android.os.Build;

/**
 * 设备信息
 */
public class MovieUtils {

    public static String getDevice() {
        return Build.MODEL;
    }
}
