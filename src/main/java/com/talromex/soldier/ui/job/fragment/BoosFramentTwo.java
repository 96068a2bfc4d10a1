package com.talromex.soldier.ui.job.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.common.MyLazyFragment;

/**
 * Shows the content string passed to the constructor. It is kept only in a field and is set once
 * in initView.
 */
public class BoosFramentTwo extends MyLazyFragment {
    @BindView(R.id.text_context)TextView text_context;
    String content;
    public BoosFramentTwo(String content) {
        this.content=content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.boosframenttwo_actiivty;
    }

    @Override
    protected void initView() {
        text_context.setText(content);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleId() {
        return 0;
    }

}
