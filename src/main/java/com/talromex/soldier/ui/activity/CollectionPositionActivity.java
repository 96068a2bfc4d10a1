/*
 * A screen that only gives MyActivity its layout and title bar id; its view and data setup hooks
 * do nothing.
 */
package com.talromex.soldier.ui.activity;

import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;

public class CollectionPositionActivity extends MyActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_position;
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
