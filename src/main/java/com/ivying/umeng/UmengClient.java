package com.ivying.umeng;

import android.app.Activity;

/**
 * Stand-in for the Umeng analytics client (an analytics service): records nothing.
 */
public final class UmengClient {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
