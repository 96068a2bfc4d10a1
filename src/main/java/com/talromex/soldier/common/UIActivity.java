/*
 * Activity base class that sets up an immersive status bar after BaseActivity builds the layout,
 * unless a subclass returns false from isStatusBarEnabled. The ImmersionBar config is created
 * lazily once and destroyed with the activity.
 */
package com.talromex.soldier.common;

import com.gyf.barlibrary.ImmersionBar;
import com.ivying.base.BaseActivity;

/**
 * 带沉浸式状态栏的 Activity 基类
 */
public abstract class UIActivity extends BaseActivity {

    private ImmersionBar mImmersionBar;

    @Override
    protected void initLayout() {
        super.initLayout();
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
    }

    /**
     * 是否使用沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 状态栏字体深色模式
     */
    public boolean statusBarDarkFont() {
        return false;
    }

    /**
     * 沉浸式状态栏的配置对象
     */
    public ImmersionBar getStatusBarConfig() {
        // statusBarDarkFont is read only when the config is first built, so later changes in what
        // it returns do not reach this instance.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont());
        }
        return mImmersionBar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
