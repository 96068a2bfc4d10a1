package com.talromex.soldier.util;

import android.os.SystemClock;

/**
 * Tells a second press within 1.5 s of the one before (e.g. back twice to exit).
 */
public final class DoubleClickHelper {

    private static final long TIME = 1500;
    private static long sLastTime;

    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (sLastTime != 0 && now - sLastTime < TIME) {
            sLastTime = 0;
            return true;
        }
        sLastTime = now;
        return false;
    }
}
