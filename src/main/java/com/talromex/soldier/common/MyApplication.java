/*
 * Keeps the running Application in a static field during onCreate and starts ToastUtils there.
 * Both static getters depend on onCreate having run first, because sApplication is null until
 * then.
 */
package com.talromex.soldier.common;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;

/**
 * 应用入口：初始化各个库
 */
public class MyApplication extends Application {

    private static MyApplication sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        ToastUtils.init(this);
    }

    public static Context getAppContext() {
        return sApplication.getApplicationContext();
    }

    public static Context getContext() {
        return sApplication;
    }
}
