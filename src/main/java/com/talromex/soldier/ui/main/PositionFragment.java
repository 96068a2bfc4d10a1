/*
 * Shows a tab strip over a pager of four JobManagementFragment pages, opening on the page index
 * held in the hosting HomePageActivity's types field. initData calls setinit, which fills titles
 * and pages in the same order so tab i shows the page built with index i, and onRefreshNetData
 * selects the activity's page again on later refreshes. Both paths cast getActivity() to
 * HomePageActivity, so that activity must host this fragment.
 */
package com.talromex.soldier.ui.main;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.talromex.soldier.R;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.ui.adapter.TABFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PositionFragment extends MyLazyFragment {
    @BindView(R.id.position_fragment_tab)
    TabLayout mPositionFragmentTab;
    @BindView(R.id.position_fragment_page)
    ViewPager mPositionFragmentPage;
    private List<String> listString;
    private List<Fragment> fragments;
    private TABFragmentPagerAdapter mTabFragmentPagerAdapter;

    public static PositionFragment newInstance() {
        PositionFragment fragment = new PositionFragment();
        return fragment;
    }

    int type = -1;

    @Override
    protected void initView() {
        ButterKnife.bind(getActivity());

    }




    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    protected void initData() {

        setinit();
    }

    @Override
    protected void onRefreshNetData() {
        super.onRefreshNetData();
        HomePageActivity activity = (HomePageActivity) getActivity();
        // Guards against a refresh arriving before the pager field has been set.
        if (mPositionFragmentPage != null) {
            mPositionFragmentPage.setCurrentItem(activity.types);
        }
    }

    public void setinit() {
        Log.i("daslkjdmnasmd", "setinit: 1");
        listString = new ArrayList<>();
        fragments = new ArrayList<>();
        listString.add("收到的简历");
        listString.add("待面试");
        listString.add("面试成功");
        listString.add("不合适");
        // Each loop index is passed to newInstance, so the four pages get indices 0 to 3, matching
        // the four titles in order.
        for (int i = 0; i < listString.size(); i++) {
            JobManagementFragment fragment = new JobManagementFragment();
            fragment = JobManagementFragment.newInstance(i);
            fragments.add(fragment);
        }
        mTabFragmentPagerAdapter = new TABFragmentPagerAdapter(getChildFragmentManager(), listString, fragments);
        // setupWithViewPager makes the tab strip follow adapter changes, so the tabs are built
        // from the adapter set on the next line.
        mPositionFragmentTab.setupWithViewPager(mPositionFragmentPage);
        mPositionFragmentPage.setAdapter(mTabFragmentPagerAdapter);
        HomePageActivity activity = (HomePageActivity) getActivity();
        // ViewPager clamps the index, so a types value outside 0 to 3 lands on the first or last
        // page.
        mPositionFragmentPage.setCurrentItem(activity.types);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.position_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

}
