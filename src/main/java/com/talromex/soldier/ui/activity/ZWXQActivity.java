/*
 * Activity subclass with empty setup hooks that reports zero for both its layout id and its title
 * id.
 */
package com.talromex.soldier.ui.activity;

import com.talromex.soldier.common.MyActivity;

public class ZWXQActivity extends MyActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
