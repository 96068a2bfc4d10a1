/*
 * Common base for the app's screens, built on UIActivity. Each instance registers with
 * ActivityStackManager in initActivity and unregisters in onDestroy. It binds ButterKnife views
 * during initLayout and unbinds them on destroy, and forwards resume and pause to UmengClient.
 * When the layout has a TitleBar at getTitleId(), it connects that bar to the title and click
 * callbacks. It also offers toast helpers and loading, empty and error overlays, all routed
 * through one StatusManager.
 */
package com.talromex.soldier.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ivying.umeng.UmengClient;
import com.talromex.soldier.helper.ActivityStackManager;
import com.talromex.soldier.ui.activity.StatusActivity;
import com.talromex.soldier.util.SPUtils;
import com.talromex.soldier.util.StatusManager;

/**
 * ClassName  MyActivity
 */
public abstract class MyActivity extends UIActivity implements OnTitleBarListener {

    private Unbinder mButterKnife;
    /**
     * One instance per activity, shared by all the show methods below.
     */
    private final StatusManager mStatusManager = new StatusManager();

    @Override
    protected void initActivity() {
        super.initActivity();
        ActivityStackManager.getInstance().onActivityCreated(this);

    }

    @Override
    protected void initLayout() {
        super.initLayout();
        // 设置标题栏点击事件
        if (getTitleId() > 0 && findViewById(getTitleId()) instanceof TitleBar) {
            ((TitleBar) findViewById(getTitleId())).setOnTitleBarListener(this);
        }
        mButterKnife = ButterKnife.bind(this);
        initOrientation();
    }

    /**
     * 初始化屏幕方向：默认竖屏显示
     */
    protected void initOrientation() {
        // Forces portrait only when nothing was requested, so an orientation set in the manifest
        // or by a subclass is kept.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void setTitle(@StringRes int id) {
        // Goes through the CharSequence overload, so a string resource also reaches the TitleBar.
        setTitle(getText(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        // 设置标题栏的标题
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    /**
     * 获取标题栏对象
     */
    public TitleBar getTitleBar() {
        // Returns null when getTitleId() is zero or negative or the view with that id is not a
        // TitleBar, so callers must check the result.
        if (getTitleId() > 0 && findViewById(getTitleId()) instanceof TitleBar) {
            return (TitleBar) findViewById(getTitleId());
        }
        return null;
    }

    public void isToken(String code, Activity activity) {
        // code must not be null, since equals is called on it. Only "popup_to_login" acts: the
        // stored login is cleared and StatusActivity opens with "setting" set to true. Other codes
        // do nothing.
        if (code.equals("popup_to_login")) {//帐号异常
            clearLogin();
            Intent intent1=new Intent(activity, StatusActivity.class);
            intent1.putExtra("setting",true);
            startActivityFinish(intent1);
        }
    }

    /**
     * Forgets the stored login. The keys are overwritten with empty strings, not removed;
     * user_type is not among them and keeps its value.
     */
    protected void clearLogin() {
        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("phone", "");
        SPUtils.getInstance().put("userid", "");
        SPUtils.getInstance().put("companyid", "");
        SPUtils.getInstance().put("city_id", "");
        SPUtils.getInstance().put("video_pic", "");
    }


    @Override
    public void onLeftClick(View v) {
        // The title bar's left button behaves like the system back key.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    /**
     * @see UmengClient#onResume(android.app.Activity)
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reported after super.onResume, while onPause reports before super.onPause, so the Umeng
        // calls sit inside the superclass's resume/pause pair.
        UmengClient.onResume(this);
    }

    /**
     * @see UmengClient#onPause(android.app.Activity)
     */
    @Override
    protected void onPause() {
        UmengClient.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mButterKnife stays null if initLayout never ran, so the unbind is guarded.
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
        // 回收Activity
        ActivityStackManager.getInstance().onActivityDestroyed(this);
    }

    /**
     * 显示吐司
     */
    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int text) {
        ToastUtils.show(getString(text));
    }

    public void toast(Object object) {
        ToastUtils.show(object);
    }

    public final MyApplication getMyApplication() {
        return (MyApplication) getApplication();
    }

    public void log(Object o) {
    }

    //-----------------------------加载状态-----------------------------//

    public void showLoading() {
        // Unlike the overlays below, loading receives the activity itself rather than its content
        // view.
        mStatusManager.showLoading(this);
    }

    public void showComplete() {
        mStatusManager.showComplete();
    }

    public void showEmpty() {
        mStatusManager.showEmpty(getContentView());
    }

    public void showhied() {
        mStatusManager.showhied();
    }


    public void showError() {
        mStatusManager.showError(getContentView());
    }

    public void showLayout(@DrawableRes int id, @StringRes int resId) {
        mStatusManager.showLayout(getContentView(), id, resId);
    }

    public void showLayout(Drawable drawable, CharSequence text) {
        mStatusManager.showLayout(getContentView(), drawable, text);
    }


}
