/*
 * Shows the signed-in user's resume summary in a pull-to-refresh page and opens the screens for
 * editing it. When setup runs, initData wires the refresh gesture and title bar, then either asks
 * the user to log in or loads the resume. Each onResume either clears the page when the stored
 * token is empty or reloads it. getData and getData2 send the same request, cancelled through the
 * shared mDisposables, and fill the same views. Both also store resumeId, which the click handlers
 * later pass to the editing activities.
 */
package com.talromex.soldier.ui.job.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.ResumeInfoBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.LoginActivity;
import com.talromex.soldier.ui.job.activity.CurriculumVitaeVIPActivity;
import com.talromex.soldier.ui.job.activity.EmploymentIntentionActivity;
import com.talromex.soldier.ui.job.activity.ResumeSettingsActivity;
import com.talromex.soldier.util.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class ThreeFragment extends MyLazyFragment {

    /**
     * ButterKnife fills these fields from the layout returned by getLayoutId, so they must stay
     * non-private. Their names must match view ids in that layout.
     */
    @BindView(R.id.vip_resume_management_title)
    TitleBar mVipResumeManagementTitle;
    @BindView(R.id.re_layout)
    SwipeRefreshLayout mReLayout;
    @BindView(R.id.vip_resume_management_head_image)
    CircleImageView mVipResumeManagementHeadImage;
    @BindView(R.id.vip_resume_management_name)
    TextView mVipResumeManagementName;
    @BindView(R.id.vip_resume_management_image)
    ImageView mVipResumeManagementImage;
    @BindView(R.id.vip_resume_management_information)
    TextView mVipResumeManagementInformation;
    @BindView(R.id.vip_resume_management_experience)
    TextView mVipResumeManagementExperience;
    @BindView(R.id.vip_resume_management_level)
    TextView mVipResumeManagementLevel;
    @BindView(R.id.vip_resume_management_phone)
    TextView mVipResumeManagementPhone;
    @BindView(R.id.vip_resume_management_fy)
    TextView mVipResumeManagementFy;
    @BindView(R.id.vip_resume_management_fy_text)
    TextView mVipResumeManagementFyText;
    @BindView(R.id.vip_resume_management_phone_text)
    TextView mVipResumeManagementPhoneText;
    @BindView(R.id.vip_resume_management_fu_linearlayou)
    LinearLayout mVipResumeManagementFuLinearlayou;
    @BindView(R.id.vip_resume_management_state)
    TextView mVipResumeManagementState;
    @BindView(R.id.vip_resume_management_state_text)
    TextView mVipResumeManagementStateText;
    @BindView(R.id.vip_resume_management_address)
    TextView mVipResumeManagementAddress;
    @BindView(R.id.vip_resume_management_address_text)
    TextView mVipResumeManagementAddressText;
    @BindView(R.id.vip_resume_management_linearlayout)
    LinearLayout mVipResumeManagementLinearlayout;
    @BindView(R.id.vip_resume_management_zt_linearlayou)
    LinearLayout mVipResumeManagementZtLinearlayou;
    @BindView(R.id.vip_resume_management_position)
    TextView mVipResumeManagementPosition;
    @BindView(R.id.vip_resume_management_position_text)
    TextView mVipResumeManagementPositionText;
    @BindView(R.id.vip_resume_management_position_linear_layou)
    LinearLayout mVipResumeManagementPositionLinearLayou;
    @BindView(R.id.vip_resume_management_money)
    TextView mVipResumeManagementMoney;
    @BindView(R.id.vip_resume_management_money_text)
    TextView mVipResumeManagementMoneyText;
    @BindView(R.id.vip_resume_management_money_linearlayou)
    LinearLayout mVipResumeManagementMoneyLinearlayou;
    @BindView(R.id.vip_resume_management_work)
    TextView mVipResumeManagementWork;
    @BindView(R.id.vip_resume_management_work_text)
    TextView mVipResumeManagementWorkText;
    @BindView(R.id.vip_resume_management_work_linearlayou)
    LinearLayout mVipResumeManagementWorkLinearlayou;
    @BindView(R.id.vip_resume_management_industry)
    LinearLayout mVipResumeManagementIndustry;
    @BindView(R.id.vip_resume_management_industry_text)
    TextView mVipResumeManagementIndustryText;
    @BindView(R.id.vip_resume_management_zz_linear_layou)
    LinearLayout mVipResumeManagementZzLinearLayou;
    @BindView(R.id.ll)
    RelativeLayout mLl;
    @BindView(R.id.vip_resume_management_qzyx)
    RelativeLayout mVipResumeManagementQzyx;
    @BindView(R.id.vip_resume_management_qzyx_text)
    TextView mVipResumeManagementQzyxText;
    @BindView(R.id.vip_resume_management_edit_text)
    ImageView mVipResumeManagementEditText;

    /**
     * Takes no arguments. All content is loaded later from the stored token, so a bare instance is
     * enough.
     */
    public static ThreeFragment newInstance() {
        return new ThreeFragment();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the parent's setting, so this page shows the status bar exactly when the base
        // class default would not.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_resume_management;
    }

    @Override
    protected int getTitleId() {
        return R.id.vip_resume_management_title;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty stored token counts as signed out. The page then shows the placeholder head,
        // removes the rank badge and blanks every value field, while the static labels stay as
        // they are.
        if (SPUtils.getInstance().getString("token").equals("")){
            Glide.with(getContext()).load(R.mipmap.ic_placeholder_user_head).into(mVipResumeManagementHeadImage);
            mVipResumeManagementImage.setImageDrawable(null);
            mVipResumeManagementInformation.setText("");
            mVipResumeManagementExperience.setText("");
            mVipResumeManagementFyText.setText("");
            mVipResumeManagementStateText.setText("");
            mVipResumeManagementAddressText.setText("");
            mVipResumeManagementPositionText.setText("");
            mVipResumeManagementIndustryText.setText("");
            mVipResumeManagementMoneyText.setText("");
            mVipResumeManagementWorkText.setText("");
            mVipResumeManagementPhoneText.setText("");
            mVipResumeManagementName.setText("");
        }else{
            // Reloads on every resume, so changes saved in the activities opened from this page
            // appear when the user comes back.
            getData2();
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onDestroyView() {
        // Runs before super so pending requests are disposed while the views still exist, and
        // their callbacks never run after the view is gone. clear() rather than dispose() keeps
        // the container usable, so a recreated view can add new requests to it.
        mDisposables.clear();
        super.onDestroyView();
    }

    /**
     * Holds the most recent value passed to setUserVisibleHint.
     */
    boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

    }

    @Override
    protected void initData() {
        // A manual refresh calls getData. Unlike the onResume path, this can redirect an
        // unfinished resume to the edit form.
        mReLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        mVipResumeManagementTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The settings screen needs a token. Without one, the same login dialog used
                // elsewhere in this class is shown instead.
                if (TextUtils.isEmpty(SPUtils.getToken())){
                    // The negative button's listener is empty, so tapping it only dismisses the
                    // dialog, which AlertDialog does by default.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                            .setTitle("请登录")
                            .setMessage("此功能需要先登陆")
                            .setPositiveButton("确定", (dialog, which) -> {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                            });//显示按钮并设置文本及监听
                    builder.show();
                }else {
                    startActivity(new Intent(getContext(), ResumeSettingsActivity.class));
                }
            }
        });
        Log.d("sssss", "initData");
        // First load when the fragment sets up. With no token, no request is sent and only the
        // login dialog appears. onResume separately handles blanking the fields.
        if (TextUtils.isEmpty(SPUtils.getToken())){
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                    .setTitle("请登录")
                    .setMessage("此功能需要先登陆")
                    .setPositiveButton("确定", (dialog, which) -> {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                    });//显示按钮并设置文本及监听
            builder.show();
        }else {
            getData();
        }
    }

    /**
     * Set by each successful response from getData or getData2. It stays null until the first
     * response arrives, so a click before then passes null to the started activity.
     */
    private String resumeId;

    /**
     * Final and shared by both loaders, so onDestroyView can cancel whatever is still in flight
     * with one call.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Requests the resume for the stored token through RetrofitUtils and applies RxHelper's
     * scheduler transform before the UI callbacks run. A height of "-1" is treated as an unfilled
     * resume: a toast is shown and the edit form opens in mode "-1". Any other value fills the
     * whole summary.
     */
    private void getData() {
        mDisposables.add(RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getResumeInfo(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ResumeInfoBean>() {
                    @Override
                    public void accept(ResumeInfoBean bean) throws Exception {
                        // Stops the refresh spinner before anything else. A later exception in
                        // this callback then cannot leave the spinner running.
                        mReLayout.setRefreshing(false);
                        // Stored before the height check, because the "-1" branch passes resumeId
                        // to the edit form straight away.
                        resumeId=bean.getData().getResume_id();
                        Glide.with(getContext()).load(HttpConstants.imageurl + bean.getData().getPhoto()).into(mVipResumeManagementHeadImage);
                        mVipResumeManagementName.setText(bean.getData().getName());
                        // Compares the string with "-1", not a number, so a height such as "170"
                        // takes the else branch. The photo and name set just above remain visible
                        // in both cases.
                        if (bean.getData().getHeight().equals("-1")) {
                            ToastUtils.show("请填写信息");
                            CurriculumVitaeVIPActivity.start(getContext(),resumeId,"-1");
                        }else {
                            Glide.with(getContext()).load(HttpConstants.imageurl + bean.getData().getPhoto()).into(mVipResumeManagementHeadImage);
                            mVipResumeManagementName.setText(bean.getData().getName());
                            // A card_index of "0" always shows the unverified icon, whatever the
                            // rank. Otherwise ranks "1", "2" and "3" pick one of three icons. Any
                            // other rank leaves the image unchanged from before.
                            if (bean.getData().getCard_index().equals("0")){
                                mVipResumeManagementImage.setImageResource(R.mipmap.icon_no_verify);
                            }else {
                                switch (bean.getData().getRank()){
                                    case "1":
                                        mVipResumeManagementImage.setImageResource(R.mipmap.icon_soldier);
                                        break;
                                    case "2":
                                        mVipResumeManagementImage.setImageResource(R.mipmap.icon_sergeant);
                                        break;
                                    case "3":
                                        mVipResumeManagementImage.setImageResource(R.mipmap.icon_cadre);
                                        break;
                                }
                            }
                            // Only is_marry "0" maps to the first label; every other value,
                            // including an empty one, maps to the second.
                            String isMarry = "未婚";
                            if (!bean.getData().getIs_marry().equals("0")) {
                                isMarry = "已婚";
                            }
                            // Builds one line from sex, height, age, nation and marital label
                            // joined by " · ". For example, height "175" and age "30" produce
                            // "…175cm · 30岁 …". The units are appended here, so the server values
                            // are expected to be bare numbers.
                            mVipResumeManagementInformation.setText(bean.getData().getSex() + " · " + bean.getData().getHeight() + "cm · " + bean.getData().getAge() + "岁 · "
                                    + bean.getData().getNation() + " · " + isMarry);
                            mVipResumeManagementExperience.setText(bean.getData().getEducation_name() + " · " + bean.getData().getWork_time_name() + "工作经验");
                            // Joins the start and end of the active period with "至". For example,
                            // start A and end B display as "A至B".
                            mVipResumeManagementFyText.setText(bean.getData().getActive_start() + "至" + bean.getData().getActive_end());
                            mVipResumeManagementPhoneText.setText(bean.getData().getPhone());

                            Log.d("ssss", "accept: " + bean.getData().getWork_status());
                            // Four status codes map to fixed labels. An unknown code leaves the
                            // previously shown text in place, so a stale label can remain after a
                            // refresh.
                            switch (bean.getData().getWork_status()) {
                                case "1":
                                    mVipResumeManagementStateText.setText("离职-随时到岗");
                                    break;
                                case "2":
                                    mVipResumeManagementStateText.setText("在职-月内到岗");
                                    break;
                                case "3":
                                    mVipResumeManagementStateText.setText("在职-考虑机会");
                                    break;
                                case "4":
                                    mVipResumeManagementStateText.setText("在职-暂不考虑");
                                    break;
                            }
                            // Both this line and the work-location line below use the bean's
                            // getters spelled getLoaction. They read different fields: the
                            // personal address here, and the resume's preferred work location
                            // below.
                            mVipResumeManagementAddressText.setText(bean.getData().getLoaction());
                            mVipResumeManagementPositionText.setText(bean.getData().getResume_name());
                            mVipResumeManagementMoneyText.setText(bean.getData().getResume_money_name());
                            mVipResumeManagementWorkText.setText(bean.getData().getResume_loaction());
                            mVipResumeManagementIndustryText.setText(bean.getData().getResume_sector_name());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On any failure the spinner is stopped and the fields keep their previous
                        // contents. No message is shown.
                        mReLayout.setRefreshing(false);
                    }
                }));
    }

    /**
     * Same request and field mapping as getData, used from onResume. It differs in two ways: when
     * height is "-1" it updates only the photo, name and resumeId and opens nothing, and the
     * experience line has no trailing suffix.
     */
    private void getData2() {
        mDisposables.add(RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getResumeInfo(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ResumeInfoBean>() {
                    @Override
                    public void accept(ResumeInfoBean bean) throws Exception {
                        mReLayout.setRefreshing(false);
                        resumeId=bean.getData().getResume_id();
                        Glide.with(getContext()).load(HttpConstants.imageurl + bean.getData().getPhoto()).into(mVipResumeManagementHeadImage);
                        mVipResumeManagementName.setText(bean.getData().getName());
                        // Because it does not redirect, returning from the edit form with the
                        // resume still unfilled does not reopen the form, whereas a manual refresh
                        // would.
                        if (!bean.getData().getHeight().equals("-1")) {
                            Glide.with(getContext()).load(HttpConstants.imageurl + bean.getData().getPhoto()).into(mVipResumeManagementHeadImage);
                            mVipResumeManagementName.setText(bean.getData().getName());

                            if (bean.getData().getCard_index().equals("0")){
                                mVipResumeManagementImage.setImageResource(R.mipmap.icon_no_verify);
                            }else {
                                switch (bean.getData().getRank()){
                                    case "1":
                                        mVipResumeManagementImage.setImageResource(R.mipmap.icon_soldier);
                                        break;
                                    case "2":
                                        mVipResumeManagementImage.setImageResource(R.mipmap.icon_sergeant);
                                        break;
                                    case "3":
                                        mVipResumeManagementImage.setImageResource(R.mipmap.icon_cadre);
                                        break;
                                }
                            }


                            String isMarry = "未婚";
                            if (!bean.getData().getIs_marry().equals("0")) {
                                isMarry = "已婚";
                            }
                            mVipResumeManagementInformation.setText(bean.getData().getSex() + " · " + bean.getData().getHeight() + "cm · " + bean.getData().getAge() + "岁 · "
                                    + bean.getData().getNation() + " · " + isMarry);
                            // Omits the "工作经验" suffix that getData appends. The same resume can
                            // therefore show slightly different text depending on which loader ran
                            // last.
                            mVipResumeManagementExperience.setText(bean.getData().getEducation_name() + " · " + bean.getData().getWork_time_name());
                            mVipResumeManagementFyText.setText(bean.getData().getActive_start() + "至" + bean.getData().getActive_end());
                            mVipResumeManagementPhoneText.setText(bean.getData().getPhone());

                            Log.d("ssss", "accept: " + bean.getData().getWork_status());
                            switch (bean.getData().getWork_status()) {
                                case "1":
                                    mVipResumeManagementStateText.setText("离职-随时到岗");
                                    break;
                                case "2":
                                    mVipResumeManagementStateText.setText("在职-月内到岗");
                                    break;
                                case "3":
                                    mVipResumeManagementStateText.setText("在职-考虑机会");
                                    break;
                                case "4":
                                    mVipResumeManagementStateText.setText("在职-暂不考虑");
                                    break;
                            }
                            mVipResumeManagementAddressText.setText(bean.getData().getLoaction());
                            mVipResumeManagementPositionText.setText(bean.getData().getResume_name());
                            mVipResumeManagementMoneyText.setText(bean.getData().getResume_money_name());
                            mVipResumeManagementWorkText.setText(bean.getData().getResume_loaction());
                            mVipResumeManagementIndustryText.setText(bean.getData().getResume_sector_name());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Mirrors the error path of getData: the spinner stops and the rest of the
                        // page is left untouched.
                        mReLayout.setRefreshing(false);
                    }
                }));
    }

    /**
     * Both tappable areas check for a token first. Without one they show the login dialog; with
     * one they open an editor for the current resumeId.
     */
    @OnClick({R.id.ll, R.id.vip_resume_management_edit_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll:
                if (TextUtils.isEmpty(SPUtils.getToken())){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                            .setTitle("请登录")
                            .setMessage("此功能需要先登陆")
                            .setPositiveButton("确定", (dialog, which) -> {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                            });//显示按钮并设置文本及监听
                    builder.show();
                }else {
                    // Opens the resume form with mode "2". getData opens the same form with "-1"
                    // when the resume is unfilled.
                    CurriculumVitaeVIPActivity.start(getContext(),resumeId,"2");
                }
                break;
            case R.id.vip_resume_management_edit_text:
                if (TextUtils.isEmpty(SPUtils.getToken())){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                            .setTitle("请登录")
                            .setMessage("此功能需要先登陆")
                            .setPositiveButton("确定", (dialog, which) -> {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                            });//显示按钮并设置文本及监听
                    builder.show();
                }else {
                    // Opens the job-intention editor with the same resumeId and mode "2" used for
                    // the resume form above.
                    EmploymentIntentionActivity.start(getContext(),resumeId,"2");
                }
                break;
        }
    }
}
