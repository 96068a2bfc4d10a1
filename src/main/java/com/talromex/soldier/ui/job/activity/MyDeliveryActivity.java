/*
 * Shows four pages of MyDeliveryFragment under a TabLayout, one page for each label in titles.
 * initData creates the fragments with ids "1" to "4" and wraps them, together with the titles, in
 * a TabFragmentAdapter. It then attaches that adapter to the pager and links the tabs to the
 * pager.
 */
package com.talromex.soldier.ui.job.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.ui.job.adapter.TabFragmentAdapter;
import com.talromex.soldier.ui.job.fragment.MyDeliveryFragment;

import java.util.ArrayList;
import java.util.List;

public class MyDeliveryActivity extends MyActivity {
    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.my_delivery_tablayout)
    TabLayout mMyDeliveryTablayout;
    @BindView(R.id.my_delivery_viewpage)
    ViewPager mMyDeliveryViewpage;
    /**
     * Tab labels. Their order must match the fragment list, because index i labels the fragment
     * created with id i+1.
     */
    String[] titles = {"已投递","被查看","邀面试","不合适"};

    private List<Fragment> mFragments = new ArrayList<>();
    private TabFragmentAdapter mTabFragmentAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_delivery;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        mFragments.add(MyDeliveryFragment.newInstance("1"));
        mFragments.add(MyDeliveryFragment.newInstance("2"));
        mFragments.add(MyDeliveryFragment.newInstance("3"));
        mFragments.add(MyDeliveryFragment.newInstance("4"));
        mTabFragmentAdapter = new TabFragmentAdapter(mFragments, titles, getSupportFragmentManager(), this);
        // A limit of 4 covers every page, so all four lists stay created while the user switches
        // tabs.
        mMyDeliveryViewpage.setOffscreenPageLimit(4);
        mMyDeliveryViewpage.setAdapter(mTabFragmentAdapter);
        mMyDeliveryViewpage.setCurrentItem(0);
        // Must run after setAdapter, because TabLayout builds its tabs from the adapter attached
        // at this point.
        mMyDeliveryTablayout.setupWithViewPager(mMyDeliveryViewpage);
    }

    @Override
    protected int getTitleId() {
        // Points to the TitleBar that is also bound to mTitle.
        return R.id.title;
    }
}
