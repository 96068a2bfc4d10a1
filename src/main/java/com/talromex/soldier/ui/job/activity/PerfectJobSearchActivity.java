/*
 * Shows the activity_perfect_job_search layout with R.id.title as its title view. initView and
 * initData are empty, so the activity only displays that layout.
 */
package com.talromex.soldier.ui.job.activity;

import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;

public class PerfectJobSearchActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_job_search;
    }
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }
}
