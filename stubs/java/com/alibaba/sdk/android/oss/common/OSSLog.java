/* Stand-in for the OSS SDK log: writes to Android's log. */
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public class OSSLog {

    public static void logError(String msg) {
        Log.e("OSS", msg);
    }
}
