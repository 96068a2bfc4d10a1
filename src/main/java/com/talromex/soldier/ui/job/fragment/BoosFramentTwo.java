package com.talromex.soldier.ui.job.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.common.MyLazyFragment;

/**
 * Shows the content string passed to the constructor. It is kept in a field and in the arguments,
 * and is set once in initView.
 */
public class BoosFramentTwo extends MyLazyFragment {
    @BindView(R.id.text_context)TextView text_context;
    String content;
    public BoosFramentTwo() {
    }

    public BoosFramentTwo(String content) {
        this.content=content;
        Bundle args = new Bundle();
        args.putString("content", content);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (content == null && getArguments() != null) {
            content = getArguments().getString("content");
        }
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
