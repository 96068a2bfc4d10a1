/*
 * Shows a job seeker's profile card and three counters, and sends taps on its rows to other
 * screens. Each onResume resets the counters and the avatar, installs a pull-to-refresh listener
 * and calls getData. getData toggles the login and profile views from the stored token, cancels
 * any earlier request and fetches the user center info. The success handler fills the card and
 * sets isResume, isCertify, isCertifySuccess, substa_type and id, which onViewClicked later reads
 * to pick the real-name and substation destinations. A response with cmd "popup_to_login" wipes
 * the stored token and returns the view to its logged-out state, and onPause cancels any pending
 * request.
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
import com.talromex.soldier.R;
import com.talromex.soldier.bean.UserCenterInfoBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.ExamineActivity;
import com.talromex.soldier.ui.activity.IdentityIDActivity;
import com.talromex.soldier.ui.activity.LoginActivity;
import com.talromex.soldier.ui.activity.SettingActivity;
import com.talromex.soldier.ui.activity.ShenHeInfoActivityu;
import com.talromex.soldier.ui.activity.StatusActivity;
import com.talromex.soldier.ui.activity.SubStationAuditActivity;
import com.talromex.soldier.ui.activity.SubstationActivity;
import com.talromex.soldier.ui.activity.WebViewActivity;
import com.talromex.soldier.ui.job.activity.AboutMeActivity;
import com.talromex.soldier.ui.job.activity.CollectionPositionActivity;
import com.talromex.soldier.ui.job.activity.CurriculumVitaeVIPActivity;
import com.talromex.soldier.ui.job.activity.FootprintsActivity;
import com.talromex.soldier.ui.job.activity.IdentityIDSuccessActivity;
import com.talromex.soldier.ui.job.activity.InvitePartnerActivity;
import com.talromex.soldier.ui.job.activity.MyDeliveryActivity;
import com.talromex.soldier.ui.job.activity.RecoveryActivity;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ForFragment extends MyLazyFragment {
    public static ForFragment newInstance() {
        return new ForFragment();
    }

    @BindView(R.id.image_head)
    CircleImageView mImageHead;
    @BindView(R.id.tv_pass_num)
    TextView mTvPassNum;
    @BindView(R.id.tv_wait_num)
    TextView mTvWaitNum;
    @BindView(R.id.tv_rec_sum)
    TextView mTvRecSum;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.image_certify)
    ImageView mIvCertify;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_grade_certify)
    TextView mTvGradeCertify;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_gs)
    TextView mTvGs;
    @BindView(R.id.linear)
    LinearLayout mLinear;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.tv_info)
    LinearLayout mTvInfo;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.rl_go)
    RelativeLayout mRlGo;
    @BindView(R.id.srfl)
    SwipeRefreshLayout mSrfl;

    @BindView(R.id.image_go)
    ImageView mImageGo;
    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;
    @BindView(R.id.rl_real_name)
    RelativeLayout mRlRealName;
    @BindView(R.id.tv_wz)
    TextView mTvWz;
    @BindView(R.id.ll_my_footprints)
    LinearLayout mLlMyFootprints;
    @BindView(R.id.ll_my_collection)
    LinearLayout mLlMyCollection;
    @BindView(R.id.rl_partner)
    RelativeLayout mRlPartner;
    @BindView(R.id.rl_sub_station)
    RelativeLayout mRlSubStation;
    @BindView(R.id.rl_setting)
    RelativeLayout mRlSetting;
    @BindView(R.id.rl_about_me)
    RelativeLayout mRlAboutMe;
    @BindView(R.id.rl_help_center)
    RelativeLayout mRlHelpCenter;
    @BindView(R.id.rl_feedback)
    RelativeLayout mRlFeedback;
    @BindView(R.id.tv_fenzhan)
    TextView tv_fenzhan;
    @BindView(R.id.rl_invite_recovery)
    RelativeLayout mRlInviteRecovery;
    @BindView(R.id.rl_invite_select)
    RelativeLayout rl_invite_select;
    @BindView(R.id.tv_tel)
    TextView mTvTel;

    /**
     * True when the fetched profile height is not "-1". It keeps its default false until a
     * successful response arrives, so the real-name row shows the complete-info dialog before
     * then.
     */
    private boolean isResume;
    /**
     * True only when card_status is exactly "1". The real-name row uses it, when verification has
     * not succeeded, to choose between the review screen and the ID entry screen.
     */
    private boolean isCertify;
    /**
     * Holds substation_status from the last successful response. While it is still null, the
     * substation row ignores taps after the login check.
     */
    private String substa_type;
    /**
     * Holds substation_index. It is sent as the "id" extra only when substa_type is "2".
     */
    private String id;
    /**
     * False when card_index is exactly "0" and true for any other string, so "3" and "-1" both
     * count as success here.
     */
    private boolean isCertifySuccess;
    /**
     * The single in-flight user center request. getData replaces it, disposing the old one first,
     * and onPause disposes it.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.job_for_fragment;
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

    @Override
    public void onResume() {
        super.onResume();
        Log.i("daksmdklamsd", "onResume: 99");
        // The listener is installed again on every resume. setRefreshing(false) runs right after
        // getData starts the request, so the spinner stops without waiting for the response.
        mSrfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                mSrfl.setRefreshing(false);
            }
        });
        // Counters and avatar are reset before each fetch, so values from an earlier session or
        // account do not stay on screen while loading or after a failed request.
        mTvPassNum.setText("0");
        mTvWaitNum.setText("0");
        mTvRecSum.setText("0");
        Glide.with(getContext()).load(R.mipmap.ic_placeholder_user_head).into(mImageHead);
        getData();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    private void getData() {
        // The token check only decides which header views are visible. The request below still
        // goes out with whatever "token" string is stored, even an empty one.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            mTvLogin.setVisibility(View.VISIBLE);
            mRlGo.setVisibility(View.GONE);
        } else {
            mTvLogin.setVisibility(View.GONE);
            mRlGo.setVisibility(View.VISIBLE);
        }
        Log.d("ssss", "getData");
        // Disposing the previous subscription means a refresh and a resume never both write into
        // the views; only the newest request's callbacks run.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getUserCenterInfo(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<UserCenterInfoBean>() {
                    @Override
                    public void accept(UserCenterInfoBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            // A height of "-1" marks an incomplete profile. The same test below
                            // decides whether the complete-info prompt or the detail block is
                            // shown.
                            if (bean.getData().getHeight().equals("-1")) {
                                isResume = false;
                            } else {
                                isResume = true;
                            }
                            if (bean.getData().getCard_status().equals("1")) {
                                isCertify = true;
                            } else {
                                isCertify = false;
                            }
                            Log.d("ssss", "aaaa: " + bean.getData().getCard_index());

                            if (bean.getData().getCard_index().equals("0")) {
                                isCertifySuccess = false;
                            } else {
                                isCertifySuccess = true;

                                Log.d("ssss", "accept: " + bean.getData().getCard_index());
                            }

                            if (bean.getData().getHeight().equals("-1")) {
                                mTvComplete.setVisibility(View.VISIBLE);
                                mTvInfo.setVisibility(View.GONE);
                            } else {
                                mTvComplete.setVisibility(View.GONE);
                                mTvInfo.setVisibility(View.VISIBLE);
                                // Example: sex "M", height "175", age "25", nation "X" and
                                // is_marry "1" give "M ·175cm · 25岁 · X · 已婚"; any is_marry other
                                // than "1" takes the second suffix.
                                String s = bean.getData().getSex() + " ·" + bean.getData().getHeight() + "cm · " + bean.getData().getAge() + "岁 · " + bean.getData().getNation() + " · ";
                                String s1;
                                if (bean.getData().getIs_marry().equals("1")) {
                                    s1 = s + "已婚";
                                } else {
                                    s1 = s + "未婚";
                                }
                                mTvSex.setText(s1);
                                mTvGradeCertify.setText(bean.getData().getEducation_name() + "·" + bean.getData().getWork_time_name() + "工作经验");
                                mTvStatus.setText("求职状态：" + bean.getData().getWork_status_name());

                            }

                            Log.i("Dsakjdnasd", "accept: " + bean.getData().getSubstation_status());
                            substa_type = bean.getData().getSubstation_status();
                            // Only status "3" relabels the substation row; every other status
                            // leaves the label from the layout untouched.
                            if (substa_type.equals("3")) {
                                tv_fenzhan.setText("分站中心");
                            }
                            id = bean.getData().getSubstation_index();

                            // The photo field is appended to HttpConstants.imageurl, so it is
                            // treated as a path relative to that base.
                            Glide.with(getContext()).load(HttpConstants.imageurl + bean.getData().getPhoto()).into(mImageHead);
                            mTvName.setText(bean.getData().getName());
                            // card_index is parsed as an int here. A positive value picks the
                            // badge by rank: 1 and 2 have their own icons, and every other rank
                            // gets the cadre icon. Zero or a negative value shows the unverified
                            // icon.
                            if (Integer.parseInt(bean.getData().getCard_index()) > 0) {
                                if (Integer.parseInt(bean.getData().getRank()) == 1) {
                                    mIvCertify.setImageResource(R.mipmap.icon_soldier);
                                } else if (Integer.parseInt(bean.getData().getRank()) == 2) {
                                    mIvCertify.setImageResource(R.mipmap.icon_sergeant);
                                } else {
                                    mIvCertify.setImageResource(R.mipmap.icon_cadre);
                                }
                            } else {
                                mIvCertify.setImageResource(R.mipmap.icon_no_verify);
                            }
                            // Counter mapping: deliver_num goes to mTvRecSum, book_num to
                            // mTvWaitNum and foot_num to mTvPassNum.
                            mTvRecSum.setText(String.valueOf(bean.getData().getDeliver_num()));
                            mTvWaitNum.setText(String.valueOf(bean.getData().getBook_num()));
                            mTvPassNum.setText(String.valueOf(bean.getData().getFoot_num()));
                        } else {
                            // Unsuccessful responses with any other cmd change nothing, leaving
                            // the zeros and placeholder set in onResume.
                            if ("popup_to_login".equals(bean.getCmd())) {
                                Glide.with(getContext()).load(R.mipmap.ic_placeholder_user_head).into(mImageHead);
                                // Clearing the stored token makes later getData calls and the
                                // click checks treat the user as logged out.
                                SPUtils.getInstance().put("token", "");
                                mTvPassNum.setText("0");
                                mTvWaitNum.setText("0");
                                mTvRecSum.setText("0");
                                mTvComplete.setVisibility(View.VISIBLE);
                                mTvInfo.setVisibility(View.GONE);
                                mTvLogin.setVisibility(View.VISIBLE);
                                mRlGo.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @OnClick({2131296733, 2131297162, 2131297454, 2131297161, 2131297164, 2131297155, 2131297396, 2131297167,
            2131297171, 2131297154, 2131297158, 2131297441, 2131297148, 2131297169, 2131296927, 2131296925, 2131296926})
    public void onViewClicked(View view) {
        // Most rows require a non-empty token and show an error toast and return otherwise.
        // tv_complete, tv_login, rl_feedback, rl_help_center, rl_about_me and rl_invite_select
        // open without that check.
        switch (view.getId()) {
            case R.id.ll_my_collection:
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    RxToast.error("请先登录!");
                    return;
                }
                startActivity(new Intent(getContext(), CollectionPositionActivity.class));
                break;
            case R.id.ll_my_footprints:
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    RxToast.error("请先登录!");
                    return;
                }
                startActivity(new Intent(getContext(), FootprintsActivity.class));
                break;
            case R.id.ll_my_send:
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    RxToast.error("请先登录!");
                    return;
                }
                startActivity(new Intent(getContext(), MyDeliveryActivity.class));
                break;
            case R.id.rl_go:
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    RxToast.error("请先登录!");
                    return;
                }

                CurriculumVitaeVIPActivity.start(getContext(), "", "");
                break;


            case R.id.rl_invite_recovery:
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    RxToast.error("请先登录!");
                    return;
                }
                startActivity(new Intent(getContext(), RecoveryActivity.class));
                break;
            case R.id.rl_partner:
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    RxToast.error("请先登录!");
                    return;
                }
                startActivity(new Intent(getContext(), InvitePartnerActivity.class));
                break;
            case R.id.rl_real_name:
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    RxToast.error("请先登录!");
                    return;
                }
                Log.d("ssss", "dddddd: " + isCertifySuccess);
                // Decision order: if isResume is false, a dialog offers to complete the profile.
                // Otherwise isCertifySuccess leads to the success screen, then isCertify leads to
                // the review screen, and if neither is set the ID entry screen opens. For example,
                // isResume true, isCertifySuccess false and isCertify true opens ExamineActivity.
                if (isResume) {
 
                    if (isCertifySuccess) {
                         startActivity(new Intent(getContext(), IdentityIDSuccessActivity.class));
                    } else {
                        if (isCertify) {
                            ExamineActivity.start(getContext());
                        } else {
                            startActivity(new Intent(getContext(), IdentityIDActivity.class));
                        }
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("完善信息");
                    builder.setMessage("请先填写信息才能实名认证");
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        // Unlike rl_go and tv_complete, which pass "" as the last argument, this
                        // path passes "-1".
                        CurriculumVitaeVIPActivity.start(getContext(), "", "-1");
                    });
                    // The negative button only dismisses the dialog.
                    builder.setNegativeButton("取消", (dialog, which) -> {

                    });
                    builder.show();
                }

                break;
            case R.id.rl_setting:
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    RxToast.error("请先登录!");
                    return;
                }
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.rl_sub_station:
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    RxToast.error("请先登录!");
                    return;
                }

                if (substa_type != null) {
                    Intent intent = null;
                    // Status mapping: "1" opens SubstationActivity, "2" opens ShenHeInfoActivityu
                    // with the id extra, "3" opens SubStationAuditActivity and "4" opens
                    // ShenHeInfoActivityu without an id. The chosen screen also gets the raw
                    // status as "type".
                    if (substa_type.equals("1")) {
                        intent = new Intent(getActivity(), SubstationActivity.class);
                    } else if (substa_type.equals("2")) {
                        Log.i("dsalkdmnaksmd", "onClick: " + id);
                        intent = new Intent(getActivity(), ShenHeInfoActivityu.class);
                        intent.putExtra("id", id);
                    } else if (substa_type.equals("3")) {
                        intent = new Intent(getActivity(), SubStationAuditActivity.class);
                    } else if (substa_type.equals("4")) {
                        intent = new Intent(getActivity(), ShenHeInfoActivityu.class);
                    }

                    intent.putExtra("type", substa_type);
                    startActivity(intent);
                }


                break;
            // Opens the resume editor without a login check, the same call rl_go makes after its
            // check.
            case R.id.tv_complete:
                CurriculumVitaeVIPActivity.start(getContext(), "", "");
                break;
            case R.id.tv_login:
                // The LoginActivity is started with a fixed "star" extra; nothing in this fragment
                // reads a result from it.
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("star", "grd");
                startActivity(intent);
                break;

            case R.id.rl_feedback:
                // The feedback and help rows both open WebViewActivity with a title and a page
                // path as "url". The two rows differ only in those two extras.
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("title", "意见反馈");
                intent2.putExtra("url", "fankui.php");
                startActivity(intent2);

                break;

            case R.id.rl_help_center:

                Intent intent3 = new Intent(getActivity(), WebViewActivity.class);
                intent3.putExtra("title", "帮助中心");
                intent3.putExtra("url", "helpList.php");
                startActivity(intent3);

                break;

            case R.id.rl_about_me:
                // About and the status selector open directly, with no login check and no extras.
                startActivity(new Intent(getContext(), AboutMeActivity.class));
                break;

            case R.id.rl_invite_select:
                startActivity(new Intent(getActivity(), StatusActivity.class));
                break;
        }
    }
}
