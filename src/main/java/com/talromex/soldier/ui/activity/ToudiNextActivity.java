/*
 * Confirmation screen shown after an invitation is submitted. It offers two actions: the OK text
 * closes this screen, and the record text opens `DeliveryRecordActvity` on top of it. It loads no
 * data, so `initData` is empty.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;

public class ToudiNextActivity extends MyActivity {
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_record)
    TextView mTvRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.toudinect_actiivty;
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
        // Binding fills `tv_ok` and `mTvRecord`; it must run before the listeners below are
        // attached to them.
        ButterKnife.bind(this);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen stays in the back stack beneath the record screen, because it does
                // not call `finish()` here.
                startActivity(new Intent(getBaseContext(), DeliveryRecordActvity.class));
            }
        });
    }
}
