/*
 * Shows a confirmation screen after the phone number changes; its only action, the tv_ok button,
 * closes it.
 */
package com.talromex.soldier.ui.activity;

import butterknife.OnClick;

import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;

public class ModifyPhoneSuccessActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.actvity_midufy_phone_success;
    }
    @Override
    protected int getTitleId() {
        return R.id.title;
    }
    @Override
    protected void initView() {
    }
    @Override
    protected void initData() {
    }
    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // Returns to the screen below, since ModifyPhoneActivity finished itself when it opened
        // this one.
        finish();
    }
}
