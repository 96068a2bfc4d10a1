/*
 * MyActivity subclass that returns 0 for both its layout id and title id, and leaves initView and
 * initData empty.
 */
package com.talromex.soldier.ui.activity;

import com.talromex.soldier.common.MyActivity;

public class GunanYuMyActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
