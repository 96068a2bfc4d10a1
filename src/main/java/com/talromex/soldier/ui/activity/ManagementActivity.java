/*
 * Uses a layout whose container holds a single JobFragment.
 */
package com.talromex.soldier.ui.activity;

import android.widget.FrameLayout;

import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.ui.main.JobFragment;

public class ManagementActivity extends MyActivity {

    private FrameLayout viewById;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_management;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
         viewById = findViewById(R.id.fragmentlayout);
        // Each initView call puts a new JobFragment in the container, replacing any fragment
        // already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentlayout,JobFragment.newInstance()).commit();

    }
}
