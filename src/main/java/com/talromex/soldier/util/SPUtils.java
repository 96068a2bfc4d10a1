/*
 * Keeps one shared instance over the private preferences file "soldier". Every read and write
 * looks the file up again through the application context, and the static getters read fixed keys.
 */
package com.talromex.soldier.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talromex.soldier.common.MyApplication;

/**
 * SharedPreferences 工具：没有存过的字符串取出为 ""
 */
public final class SPUtils {

    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences("soldier", Context.MODE_PRIVATE);
    }

    /**
     * Missing keys read as "", and getInt reads them as 0. A caller therefore cannot tell an unset
     * value from one stored as empty or zero.
     */
    public String getString(String key) {
        return sp().getString(key, "");
    }

    public int getInt(String key) {
        return sp().getInt(key, 0);
    }

    /**
     * apply writes to disk in the background, but the next read through sp() already sees the new
     * value.
     */
    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static String getToken() {
        return getInstance().getString("token");
    }

    public static String getShareTitle() {
        return getInstance().getString("share_title");
    }

    public static String getShareSubTitle() {
        return getInstance().getString("share_subtitle");
    }
}
