/*
 * Hosts the app's main screen: a non-swipeable pager of five fragment pages driven by five bottom
 * text tabs. Each tab click records a 1-based tab number in tab, recolors the tabs through
 * setSelected and jumps the pager to that number minus one. initData builds the pages in order
 * home, talent, position, job and center, selects the first tab, may check the server for a newer
 * app version, and stores the company id fetched for the launch intent's id. The center page can
 * switch the screen to the position or job page through two callbacks. Key events go to the
 * visible page first, and leaving the screen with back takes two presses that also end the
 * process.
 */
package com.talromex.soldier.ui.main;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ivying.base.BaseFragmentAdapter;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.GongsijianJieBean;
import com.talromex.soldier.bean.UpBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.ActivityStackManager;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.dialog.ShowDialogBBGX;
import com.talromex.soldier.util.DataUtils;
import com.talromex.soldier.util.DoubleClickHelper;
import com.talromex.soldier.util.NoScrollViewPager;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.RxAppTool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Call;

public class HomePageActivity extends MyActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.vp_home_pager)
    public NoScrollViewPager vpHomePager;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvTeaching)
    TextView tvTeaching;
    @BindView(R.id.tvMine)
    TextView tvMine;
    @BindView(R.id.llMessage)
    TextView llMessage;
    @BindView(R.id.tvDemo)
    TextView tvDemo;
    /**
     * Holds the five pages in insertion order; their positions 0 to 4 are the pager indexes used
     * by onClick and by the center page callbacks.
     */
    private BaseFragmentAdapter<MyLazyFragment> mPagerAdapter;
    /**
     * Last value handed over by the center page's type callback before it switches to the position
     * page; 0 until that callback fires.
     */
    public int types = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.home_page_activity;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        // One listener, onClick, serves all five tabs and tells them apart by view id.
        tvHome.setOnClickListener(this);
        tvTeaching.setOnClickListener(this);
        tvMine.setOnClickListener(this);
        tvDemo.setOnClickListener(this);
        llMessage.setOnClickListener(this);
        Log.i("Dsalkjdnmkjasd", "initView");
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the exit hint; a second press that DoubleClickHelper reports
        // as a double click sends the task to the background and, 300 ms later, finishes every
        // activity in the stack manager and kills the process with System.exit.
        if (DoubleClickHelper.isOnDoubleClick()) {
            moveTaskToBack(false);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 销毁掉所有的界面
                    ActivityStackManager.getInstance().finishAllActivities();
                    // 销毁进程
                    System.exit(0);
                }
            }, 300);
        } else {
            toast(getResources().getString(R.string.home_exit_hint));
        }
    }

    @Override
    protected void initData() {
        // The order of addFragment calls fixes each tab's pager index: 0 home, 1 talent, 2
        // position, 3 job, 4 center.
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        mPagerAdapter.addFragment(HomeFragment.newInstance());
        mPagerAdapter.addFragment(TalentFragment.newInstance());
        PositionFragment.newInstance();
        PositionFragment positionFragment = PositionFragment.newInstance();
        mPagerAdapter.addFragment(positionFragment);
        mPagerAdapter.addFragment(JobFragment.newInstance());
        CenterFragment centerFragment = CenterFragment.newInstance();
        mPagerAdapter.addFragment(centerFragment);

        vpHomePager.setAdapter(mPagerAdapter);
        // The limit equals the page count (5), so the pager keeps every page alive instead of
        // recreating distant ones when the user jumps between tabs.
        vpHomePager.setOffscreenPageLimit(mPagerAdapter.getCount());
        // Highlights the first tab to match the pager's initial item 0.
        setSelected(1);
        // The update check runs only when a non-empty "starpage" value has been saved in
        // preferences.
        if (!SPUtils.getInstance().getString("starpage").equals("")) {
            isupDate();
        }
        getdata();
        // Tab 4 maps to pager index 3, the job page.
        centerFragment.setOnclickSelect(new CenterFragment.onclickSelect() {
            @Override
            public void select() {
                tab = 4;
                setSelected(tab);
                vpHomePager.setCurrentItem(3, false);
            }
        });
        // Stores the chosen type in the field before showing the position page at index 2 as tab
        // 3.
        centerFragment.setOnclickType(new CenterFragment.onclickType() {
            @Override
            public void onclickType(int types) {
                HomePageActivity.this.types = types;
                tab = 3;
                setSelected(tab);
                vpHomePager.setCurrentItem(2, false);
            }
        });
    }

    /**
     * 检查更新
     */
    public void isupDate() {
        Log.i("asdhbasjhdbn", "isupDate: " + RxAppTool.getAppVersionName(HomePageActivity.this));
        // Posts the installed version name to the update endpoint; the reply is parsed as an
        // UpBean.
        OkHttpUtils.post()
                .url(HttpConstants.url + "app.php?c=android")
                .addParams("version", RxAppTool.getAppVersionName(HomePageActivity.this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UpBean bean = JSON.parseObject(response, UpBean.class);
                        if (bean.isSuccess()) {
                            Log.e("cheng", "进入成功");
                            // When compareVersion of the installed name against the server's
                            // version is below zero, the update dialog gets the update text list
                            // and the whole bean; a result of zero or more leaves the screen
                            // unchanged.
                            if (DataUtils.compareVersion(RxAppTool.getAppVersionName(HomePageActivity.this).toString(), bean.getData().getVersion()) >= 0) {
                            } else {
                                List<String> update_content = bean.getData().getUpdate_content();

                                new ShowDialogBBGX(HomePageActivity.this, update_content, bean).show();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the "user_type" preference is rewritten to "2" each time the
        // screen returns.
        SPUtils.getInstance().put("user_type", "2");
        Intent intent = getIntent();
        // A true "setting" extra in the launch intent forces the first tab and pager index 0;
        // because the intent is read on each resume, that jump repeats whenever the screen comes
        // back.
        boolean isMine = intent.getBooleanExtra("setting", false);
        if (isMine) {
            tab = 1;
            setSelected(tab);
            vpHomePager.setCurrentItem(0, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the page listener and the adapter before the base class tears down the
        // activity.
        vpHomePager.removeOnPageChangeListener(this);
        vpHomePager.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The visible page gets the key first; only when it returns false does the activity's
        // default key handling run.
        MyLazyFragment fragment = mPagerAdapter.getCurrentFragment();
        if (fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Takes the 1-based tab number, 1 to 5, colors the matching tab green and all others with the
     * main color, and marks only that one selected; any other number leaves every tab unselected.
     * Example: 3 highlights llMessage only.
     */
    public void setSelected(int position) {
        tvHome.setTextColor(position == 1 ? getResources().getColor(R.color.green) : getResources().getColor(R.color.mainf));
        tvTeaching.setTextColor(position == 2 ? getResources().getColor(R.color.green) : getResources().getColor(R.color.mainf));
        llMessage.setTextColor(position == 3 ? getResources().getColor(R.color.green) : getResources().getColor(R.color.mainf));
        tvMine.setTextColor(position == 4 ? getResources().getColor(R.color.green) : getResources().getColor(R.color.mainf));
        tvDemo.setTextColor(position == 5 ? getResources().getColor(R.color.green) : getResources().getColor(R.color.mainf));

        tvHome.setSelected(position == 1);
        tvTeaching.setSelected(position == 2);
        llMessage.setSelected(position == 3);
        tvMine.setSelected(position == 4);
        tvDemo.setSelected(position == 5);
    }

    /**
     * Current 1-based tab, one more than the pager index it was shown with; starts at 1.
     */
    public int tab = 1;

    @Override
    public void onClick(View view) {
        // Each case sets tab, updates the highlight and jumps to index tab - 1 without scroll
        // animation; the demo tab switches the pager before updating the highlight.
        switch (view.getId()) {
            case R.id.tvHome:
                tab = 1;
                setSelected(tab);
                vpHomePager.setCurrentItem(0, false);
                break;
            case R.id.tvTeaching:
                tab = 2;
                setSelected(tab);
                vpHomePager.setCurrentItem(1, false);
                break;
            case R.id.llMessage:
                tab = 3;
                setSelected(tab);
                vpHomePager.setCurrentItem(2, false);
                break;
            case R.id.tvMine:
                tab = 4;
                setSelected(tab);
                vpHomePager.setCurrentItem(3, false);
                break;
            case R.id.tvDemo:
                vpHomePager.setCurrentItem(4, false);
                tab = 5;
                setSelected(tab);
                break;

        }
    }

    public void getdata() {

        // Requests the company profile with the saved token and the launch intent's "id" extra,
        // and on success saves its company id under "companyid" in preferences.
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getGongsiJianjie(SPUtils.getInstance().getString("token"), getIntent().getStringExtra("id"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<GongsijianJieBean>() {
                               @Override
                               public void accept(GongsijianJieBean gongsijianJieBean) throws Exception {
                                   if (gongsijianJieBean.isSuccess()) {
                                       SPUtils.getInstance().put("companyid", gongsijianJieBean.getData().getCompany_id());
                                   } else {
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
    }
}
