/*
 * Shows three SubStaionAuditFragment pages in a ViewPager with matching TabLayout tabs. initView
 * fills a title list and a fragment list in the same order. SubTabViewpagerAdapter then serves
 * fragment i with title i, and the tab layout builds its tabs from those titles.
 */
package com.talromex.soldier.ui.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.ui.main.SubStaionAuditFragment;

import java.util.ArrayList;
import java.util.List;

//分站审核
public class SubStationAuditActivity extends MyActivity {
    @BindView(R.id.sub_station_audit_tab)
    TabLayout sub_station_audit_tab;
    @BindView(R.id.sub_station_audit_viewpage)
    ViewPager sub_station_audit_viewpage;

    /**
     * The two lists are index-aligned. getCount reads only fragmentList, so a fragment added
     * without a matching title makes getPageTitle throw IndexOutOfBoundsException.
     */
    List<String> TitleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_station_audit;
    }

    @Override
    protected int getTitleId() {
        return R.id.text;
    }

    @Override
    protected void initView() {

        TitleList.add("待审核");
        TitleList.add("已通过");
        TitleList.add("未通过");
        // The fragments are built with the ints 0, 3 and -1, paired by position with the three
        // titles added above.
        fragmentList.add(new SubStaionAuditFragment(0));
        fragmentList.add(new SubStaionAuditFragment(3));
        fragmentList.add(new SubStaionAuditFragment(-1));
        SubTabViewpagerAdapter subTabViewpagerAdapter = new SubTabViewpagerAdapter(getSupportFragmentManager(), TitleList, fragmentList);
        sub_station_audit_viewpage.setAdapter(subTabViewpagerAdapter);
        // This runs after setAdapter, so the tabs are created from the adapter's getCount and
        // getPageTitle.
        sub_station_audit_tab.setupWithViewPager(sub_station_audit_viewpage);

    }

    @Override
    protected void initData() {

    }

    public class SubTabViewpagerAdapter extends FragmentPagerAdapter {
        List<String> TitleList;
        List<Fragment> fragmentList;

        public SubTabViewpagerAdapter(@NonNull FragmentManager fm, List<String> TitleList, List<Fragment> fragmentList) {
            super(fm);
            this.TitleList = TitleList;
            this.fragmentList = fragmentList;
        }

        /**
         * This form leaves both lists null, so getItem, getCount and getPageTitle would throw
         * until the lists are assigned.
         */
        public SubTabViewpagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            // The page count comes from fragmentList alone. TitleList must be at least as long.
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TitleList.get(position);
        }
    }
}
