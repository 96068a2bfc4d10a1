/*
 * Shows a static screen. It supplies only its layout and title view id and does no setup in
 * initView or initData.
 */
package com.talromex.soldier.ui.activity;

import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;

public class NewestActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_newest;
    }

    @Override
    protected int getTitleId() {
        return R.id.text;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
