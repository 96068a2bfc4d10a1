/*
 * Shows the job page: a title bar whose left button closes the host activity and whose right
 * button opens the add screen only for a certified account, above two tabs, recruiting and taken
 * down, each backed by its own child fragment in a pager. initView finds the tab strip and pager
 * and wires the title bar; initData then builds the parallel title and fragment lists and attaches
 * them to the tab strip and pager.
 */
package com.talromex.soldier.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.PositionListBan;
import com.talromex.soldier.bean.UserInfoBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.AddActivity;
import com.talromex.soldier.ui.adapter.TABFragmentPagerAdapter;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class JobFragment extends MyLazyFragment {


    @BindView(R.id.title)
    TitleBar mTitle;
    private List<PositionListBan.DataBean> positionListBans = new ArrayList<>();

    private TABFragmentPagerAdapter mTabFragmentPagerAdapter;

    private List<Fragment> fragments;

    private List<String> listTitles;

    /**
     * Looked up in initView and used in initData, so initView has to run first.
     */
    private TabLayout mJobTablayou;
    private ViewPager mJobFragmentViewpage;
    private String type;

    public static JobFragment newInstance() {
        JobFragment fragment = new JobFragment();
        return fragment;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class's setting for this page.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_fragnemt;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        mJobTablayou = (TabLayout) findActivityViewById(R.id.job_tablayou);
        mJobFragmentViewpage = (ViewPager) findActivityViewById(R.id.job_viewpage);


        mTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Fetches the current user with the saved token; a successful reply whose
                // authentication_status equals "3" opens AddActivity, any other status shows the
                // certification prompt.
                RetrofitUtils.getDefault(HttpConstants.url)
                        .create(MainService.class)
                        .getuserinfo(SPUtils.getInstance().getString("token"))
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<UserInfoBean>() {
                            @Override
                            public void accept(UserInfoBean userInfoBean) throws Exception {
                                if (userInfoBean.isSuccess()) {
                                    userInfoBean.getData();
                                    if (userInfoBean.getData().getAuthentication_status().equals("3")) {
                                        startActivity(new Intent(getActivity(), AddActivity.class));
                                    } else {
                                        Toast.makeText(mActivity, "请先完成企业认证", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // On a failed reply the cmd code goes to isToken and the
                                    // server message is shown.
                                    isToken(userInfoBean.getCmd(), getActivity());
                                    Toast.makeText(mActivity, userInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        });
    }

    @Override
    protected void initData() {
        // Titles and fragments are kept in matching order, so tab 0 is recruiting (RecruitFragment
        // built with "1") and tab 1 is taken down (DismountFragment built with "2").
        listTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        listTitles.add("正在招聘");
        listTitles.add("已下架");
        RecruitFragment recuriutFragment1 = new RecruitFragment("1");
        fragments.add(recuriutFragment1);
        DismountFragment recuriutFragment2 = new DismountFragment("2");
        fragments.add(recuriutFragment2);
        // The adapter is built on the fragment's child FragmentManager.
        mTabFragmentPagerAdapter = new TABFragmentPagerAdapter(getChildFragmentManager(), listTitles, fragments);
        // setupWithViewPager registers for adapter changes, so setting the adapter right after it
        // still fills the tabs with the adapter's page titles.
        mJobTablayou.setupWithViewPager(mJobFragmentViewpage);
        mJobFragmentViewpage.setAdapter(mTabFragmentPagerAdapter);
    }

}
