/*
 * A plain AppCompatDialog whose only addition is a constructor taking a theme resource.
 */
package com.ivying.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 对话框基类
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
