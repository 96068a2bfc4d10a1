/*
 * Gives activities a fixed start-up order: onCreate calls initActivity, which sets the layout,
 * then the views, then the data. Subclasses supply getLayoutId, initView and initData. One
 * main-thread Handler is shared by all instances, and each delayed post is tagged with the posting
 * activity, so onDestroy drops only that activity's callbacks.
 */
package com.ivying.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity 基类：布局 -> 控件 -> 数据
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window exists before setContentView is called.
        initActivity();
    }

    @Override
    protected void onDestroy() {
        // Only runnables posted with this activity as their token are removed, so none of them run
        // after destroy.
        HANDLER.removeCallbacksAndMessages(this);
        super.onDestroy();
    }

    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    /**
     * 设置布局：id 大于 0 时才设置
     */
    protected void initLayout() {
        // A return of 0 or less skips setContentView entirely.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    protected abstract int getLayoutId();

    /**
     * 标题栏 id，没有标题栏时为 0
     */
    protected int getTitleId() {
        return 0;
    }

    protected abstract void initView();

    protected abstract void initData();

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * 布局的根 View
     */
    public ViewGroup getContentView() {
        // Child 0 of the content frame is the root of the layout set in initLayout; with no layout
        // set, getChildAt gives null and so does this method.
        return (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 启动新界面并关闭当前界面
     */
    public void startActivityFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        // Goes through postAtTime with this activity as token so onDestroy can cancel by token.
        // For example, delayMillis 500 at uptime 10000 runs at uptime 10500.
        return HANDLER.postAtTime(r, this, SystemClock.uptimeMillis() + delayMillis);
    }
}
