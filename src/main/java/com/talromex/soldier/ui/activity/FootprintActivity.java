/*
 * Shows the activity_footprin layout with R.id.text as its title view, and does no setup of its
 * own in initView or initData.
 */
package com.talromex.soldier.ui.activity;

import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;

public class FootprintActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_footprin;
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
