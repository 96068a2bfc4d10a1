/*
 * Activity that inflates the interview-info layout and does nothing else: no setup, no data
 * loading, and a title id of 0.
 */
package com.talromex.soldier.ui.activity;

import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;

public class IntervVewInfoActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inter_view_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
