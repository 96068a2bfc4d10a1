/*
 * Base fragment that inflates and binds its layout once and keeps the root view across view
 * re-creation. It defers initView and initData until the fragment is first visible to the user,
 * and later visibility calls onRefreshNetData instead. Loading starts either in onActivityCreated,
 * when the fragment is already visible, or in setUserVisibleHint once the root view exists. The
 * isLazyLoad flag is checked by both callers, so the init pair runs once per instance. Most other
 * methods forward to the host MyActivity captured in onAttach.
 */
package com.talromex.soldier.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载 Fragment：第一次对用户可见时才 initView / initData，之后再次可见时 onRefreshNetData
 */
public abstract class MyLazyFragment extends Fragment {

    protected MyActivity mActivity;

    private View mRootView;
    private Unbinder mButterKnife;
    private boolean isLazyLoad;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment may only be attached to a MyActivity; any other host throws
        // ClassCastException here.
        mActivity = (MyActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only on the first call and reused afterwards. A getLayoutId of
        // 0 or less leaves it null, so the fragment shows no view.
        if (mRootView == null && getLayoutId() > 0) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            mButterKnife = ButterKnife.bind(this, mRootView);
        }
        // A reused root may still be attached to the container from an earlier view creation.
        // Removing it from that parent lets it be returned again without the "child already has a
        // parent" error.
        ViewGroup parent = mRootView == null ? null : (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a hint that was set before the view existed: setUserVisibleHint skipped the load
        // then because mRootView was null, so it runs here.
        if (getUserVisibleHint() && !isLazyLoad) {
            initLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onCreateView are ignored here and picked up later by
        // onActivityCreated.
        if (isVisibleToUser && mRootView != null) {
            if (!isLazyLoad) {
                initLazyLoad();
            } else {
                onRefreshNetData();
            }
        }
    }

    private void initLazyLoad() {
        // The flag is set first, so from now on every visible hint goes to onRefreshNetData
        // instead.
        isLazyLoad = true;
        initView();
        initData();
    }

    /**
     * 已加载过的页面再次可见时刷新数据
     */
    protected void onRefreshNetData() {
    }

    protected abstract int getLayoutId();

    protected int getTitleId() {
        return 0;
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 是否使用沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        return false;
    }

    public MyActivity getBindingActivity() {
        return mActivity;
    }

    /**
     * Searches the fragment's own root view, so it only works after onCreateView has inflated a
     * layout.
     */
    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    /**
     * 在 Activity 的布局中查找（布局加入 Activity 之后才能找到）
     */
    public <V extends View> V findActivityViewById(int id) {
        return mActivity.findViewById(id);
    }

    public void isToken(String code, Activity activity) {
        mActivity.isToken(code, activity);
    }

    public void finish() {
        mActivity.finish();
    }

    public void toast(CharSequence text) {
        mActivity.toast(text);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mActivity.postDelayed(r, delayMillis);
    }

    public void showLoading() {
        mActivity.showLoading();
    }

    public void showComplete() {
        mActivity.showComplete();
    }

    public void showEmpty() {
        mActivity.showEmpty();
    }

    /**
     * 按键事件：返回 true 表示已处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mButterKnife stays null when no layout was inflated, so there is nothing to unbind.
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
    }
}
