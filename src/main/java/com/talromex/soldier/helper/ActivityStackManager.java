/*
 * Singleton list of live activities, fed by onActivityCreated and onActivityDestroyed, so that
 * finishAllActivities can finish each one.
 */
package com.talromex.soldier.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity) {
        mActivities.add(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 销毁所有的 Activity
     */
    public void finishAllActivities() {
        // Iterating over a copy keeps the loop valid even if mActivities changes while the
        // activities are being finished.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }
}
