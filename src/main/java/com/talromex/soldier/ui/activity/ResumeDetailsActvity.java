/*
 * Shows one candidate's resume and sets up follow-up actions that depend on how the screen was
 * opened. initView reads the Intent extras and uses send, type and type2 to choose which buttons
 * show, their labels and their click handlers. initData then loads the resume by user id
 * (initResume), by delivery record (initJob), or both. Both loaders fill the same views and store
 * resume_id for the title bar's complaint dialog. The status extra picks what the buttons do next:
 * mark the delivery unsuitable, open the interview invitation screen, or confirm a pass. Every
 * request sends the token saved in SPUtils and goes through RxHelper's scheduler helper before
 * subscribing.
 */
package com.talromex.soldier.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.InappropriateBean;
import com.talromex.soldier.bean.ResumeDetailsBean;
import com.talromex.soldier.bean.ResumeDetailsEnterpriseBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.dialog.PhoneDialog;
import com.talromex.soldier.ui.dialog.TousuDialog;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

/**
 *    简历详情
 */
public class ResumeDetailsActvity extends MyActivity {


    @BindView(R.id.jlxq_retire_image)
    ImageView mJlxqRetireImage;//退役身份标识
    @BindView(R.id.jlxq_title)
    TitleBar mTitleBar;
    @BindView(R.id.jxq_contact_text)
    TextView mResumDetailsContact;//联系
    @BindView(R.id.jlxq_interview_text)
    TextView mResumeDetailsInterview;//面试
    @BindView(R.id.jlxq_name)
    TextView mResumeDetailsName;//名字
    @BindView(R.id.jlxq_image)
    CircleImageView mResumeDetailsImageView;//头像
    @BindView(R.id.jlxq_information)
    TextView mResumeDetailsInformation;//基础信息
    @BindView(R.id.jlxq_experience)
    TextView mResumeDetailsExperience;//工作经历
    @BindView(R.id.jlxq_fy_text)
    TextView mResumeDetailsService;//服役期
    @BindView(R.id.jlxq_phone_text)
    TextView mResumeDetailsPhone;//电话
    @BindView(R.id.jlxq_state_text)
    TextView mResumeDetailsState;//状态
    @BindView(R.id.jlxq_address_text)
    TextView mResumeDetailsAddress;//城市
    @BindView(R.id.jlxq_position_text)
    TextView mResumeDetailsPosition;//职位
    @BindView(R.id.jlxq_money_text)
    TextView mResumeDetailsMoney;//薪资
    @BindView(R.id.jlxq_work_text)
    TextView mResumeDetailsWork;//所在地
    @BindView(R.id.jlxq_inappropriate)
    TextView mResumeDetailsInappropriate;//不合适
    /**
     * Row holding the action buttons; it is hidden as a whole when status is "4" or "5".
     */
    @BindView(R.id.jlxq_re_button)
    RelativeLayout mJlxqReButton;
    /**
     * Send button; shown only when the send extra is "1", and hidden when that extra is absent.
     */
    @BindView(R.id.tv_send)
    TextView mTvSend;
    /**
     * user_id, deliver_id and status come from the Intent extras. resume_id (and user_id when
     * the screen was opened by deliver_id) is filled by initResume's or initJob's response, so it
     * stays null until then.
     */
    private String user_id, deliver_id,status,resume_id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_jlxq;
    }

    /**
     * Only user_id is put in the Intent, so send, type, type2, deliver_id and status read as null.
     * The send button is hidden, the type and type2 checks are skipped, no status branch runs, and
     * only initResume loads data.
     */
    public static void start(Context context, String userid) {
        Intent intent = new Intent(context, ResumeDetailsActvity.class);
        intent.putExtra("user_id", userid);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Binding must come first; until it runs, every @BindView field above is null and the
        // calls below would fail.
        ButterKnife.bind(this);
        // Opened through start(), this is the only extra that is set. Another caller may pass
        // deliver_id and status instead, in which case initJob later overwrites user_id.
        user_id = getIntent().getStringExtra("user_id");
        Log.e("alsijgewgwege", "" + user_id);
        getIntent().getStringExtra("type");
        deliver_id = getIntent().getStringExtra("deliver_id");
        Log.e("jianliid", "" + deliver_id);
        status = getIntent().getStringExtra("status");
        Log.e("asijgege", "" + status);
        // Three cases: null hides the send button; "1" shows it and hides the interview and
        // unsuitable buttons; any other value leaves all three as the layout defines them.
        String send = getIntent().getStringExtra("send");
        if(send == null){
            mTvSend.setVisibility(View.GONE);
        } else if (send.equals("1")) {
            mTvSend.setVisibility(View.VISIBLE);
            mResumeDetailsInterview.setVisibility(View.GONE);
            mResumeDetailsInappropriate.setVisibility(View.GONE);

            // A view keeps only its latest click listener, so this handler is replaced by the
            // identical contact handler set a few steps below.
            mResumDetailsContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //在这里联系他
                    new PhoneDialog.Builder(ResumeDetailsActvity.this).settype("拨打电话：" + mResumeDetailsPhone.getText().toString()).show();
                }
            });
            mTvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping send only shows a toast; no request is made from this screen.
                    Toast.makeText(ResumeDetailsActvity.this, "已投递", Toast.LENGTH_SHORT).show();

                }
            });
        }

        // A null or empty type leaves the unsuitable button as laid out; "0" hides it and any
        // other value shows it.
        if (getIntent().getStringExtra("type") != null && !getIntent().getStringExtra("type").equals("")) {
            if (getIntent().getStringExtra("type").equals("0")) {
                mResumeDetailsInappropriate.setVisibility(View.GONE);
            } else {
                mResumeDetailsInappropriate.setVisibility(View.VISIBLE);

            }
        }
        // The label chosen here drives the interview listener below, which compares the text. A
        // type2 of "0" makes the button open ToudiActivity; any other value gives a label that the
        // listener ignores.
        if (getIntent().getStringExtra("type2") != null && !getIntent().getStringExtra("type2").equals("")) {
            if (getIntent().getStringExtra("type2").equals("0")) {
                mResumeDetailsInterview.setText("邀请投递");

            } else {
                mResumeDetailsInterview.setText("邀请面试");

            }
        }
        // Does nothing unless the label reads 邀请投递. For status "1" or "2", initData relabels the
        // button and replaces this listener with one that opens InterVIewActivity.
        mResumeDetailsInterview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //邀请投递
                if (mResumeDetailsInterview.getText().toString().equals("邀请投递")) {
                    Intent intent = new Intent(ResumeDetailsActvity.this, ToudiActivity.class);
                    // The key here is "userid", without an underscore. user_id may come from the
                    // Intent or may have been replaced by initJob's response.
                    intent.putExtra("userid", user_id);
                    startActivity(intent);
                }
            }
        });
        // The dialog text is read from the phone view at tap time, so the number is empty until a
        // resume response has filled that view.
        mResumDetailsContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //在这里联系他
                new PhoneDialog.Builder(ResumeDetailsActvity.this).settype("拨打电话：" + mResumeDetailsPhone.getText().toString()).show();

            }
        });
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

                ResumeDetailsActvity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                Log.i("dsaljndasjlkd", "onRightClick: "+user_id+"   "+resume_id);
                // Both ids are whatever the fields hold at tap time. resume_id is null until a
                // response arrives, and user_id is also null when the screen was opened with
                // deliver_id alone.
                new TousuDialog.Builder(ResumeDetailsActvity.this).setUserid(user_id,resume_id).show();

            }
        });
    }

    @Override
    protected void initData() {
        // Both loaders run if both extras are present. They write the same views, so the response
        // that arrives last is what stays on screen.
        if (user_id != null){
            initResume(user_id);
        }
        if (deliver_id != null) {
            initJob(deliver_id);
            Log.e("xiangqing", ""+deliver_id);
        }
        // Statuses "1" and "2" set up the same three handlers. Status "3" hides the interview
        // button and turns contact into a 待入职 button that confirms the pass. Statuses "4" and "5"
        // hide the whole button row. Any other value keeps the setup from initView.
        if(status != null){
            if(status.equals("1")){
                mResumeDetailsInappropriate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // initInappropriate only starts the request; finish() follows at once,
                        // without waiting for the reply.
                        initInappropriate(deliver_id);
                        finish();
                    }
                });
                mResumeDetailsInterview.setText("邀请面试");
                mResumeDetailsInterview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands the delivery id to the interview screen; this branch does not pass
                        // user_id.
                        Intent intent = new Intent(getBaseContext(),InterVIewActivity.class);
                        intent.putExtra("deliver_id",deliver_id);
                        startActivity(intent);
                    }
                });
                // Resets the label in case the layout or initView set another one, and replaces
                // the contact handler with the phone dialog.
                mResumDetailsContact.setText("联系TA");
                mResumDetailsContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new PhoneDialog.Builder(ResumeDetailsActvity.this).settype("拨打电话：" + mResumeDetailsPhone.getText().toString()).show();
                    }
                });
            }else if(status.equals("2")){
                // Status "2" gets exactly the same handlers and labels as status "1".
                Log.e("daimianshi", ""+status);
                mResumeDetailsInappropriate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initInappropriate(deliver_id);
                        finish();

                    }
                });
                mResumeDetailsInterview.setText("邀请面试");
                mResumeDetailsInterview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getBaseContext(),InterVIewActivity.class);
                        intent.putExtra("deliver_id",deliver_id);
                        startActivity(intent);

                    }
                });
                mResumDetailsContact.setText("联系TA");
                mResumDetailsContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        new PhoneDialog.Builder(ResumeDetailsActvity.this).settype("拨打电话：" + mResumeDetailsPhone.getText().toString()).show();
                    }
                });
            }else if(status.equals("3")){
                mResumeDetailsInappropriate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initInappropriate(deliver_id);
                        finish();
                    }
                });
                mResumeDetailsInterview.setVisibility(View.GONE);
                // Repurposes the contact button: in this state it no longer dials but confirms the
                // candidate through passInterview.
                mResumDetailsContact.setText("待入职");
                mResumDetailsContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // As with the unsuitable action, the screen closes right after the request
                        // is started.
                        passInterview(deliver_id);
                        finish();
                    }
                });
            }else if(status.equals("4")){
                mJlxqReButton.setVisibility(View.GONE);
            }else if (status.equals("5")){
                mJlxqReButton.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Marks the delivery unsuitable. A reply with isSuccess false shows the server's cmd as an
     * error and passes it to isToken, then stops; success shows a toast. Any thrown error only
     * shows 请求失败.
     */
    private void initInappropriate(String deliver_id) {
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getNoResumeZSL(SPUtils.getInstance().getString("token"), deliver_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<InappropriateBean>() {
                    @Override
                    public void accept(InappropriateBean inappropriateBean) throws Exception {
                        if (!inappropriateBean.isSuccess()) {
                            RxToast.error(inappropriateBean.getCmd());
                            isToken(inappropriateBean.getCmd(), ResumeDetailsActvity.this);
                            return;
                        }
                        Toast.makeText(ResumeDetailsActvity.this, "面试不合适", Toast.LENGTH_SHORT).show();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxToast.error("请求失败");
                    }
                });
    }

    @Override
    protected int getTitleId() {

        // The same TitleBar id that mTitleBar is bound to.
        return R.id.jlxq_title;
    }

    /**
     * Works like initInappropriate but calls the pass endpoint. On an unsuccessful reply it shows
     * no error toast and only hands cmd to isToken.
     */
    public void passInterview(final String deliver_id) {

        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getPassInterviewZSL(SPUtils.getInstance().getString("token"), deliver_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<InappropriateBean>() {
                    @Override
                    public void accept(InappropriateBean inappropriateBean) throws Exception {
                        if (!inappropriateBean.isSuccess()) {
                            isToken(inappropriateBean.getCmd(), ResumeDetailsActvity.this);
                            return;
                        }
                        Toast.makeText(ResumeDetailsActvity.this,  "面试成功", Toast.LENGTH_SHORT).show();


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxToast.error("请求失败");
                    }
                });
    }

    /**
     * 按投递记录加载简历详情
     * @param deliver_id
     */
    private void initJob(String deliver_id) {

        // This loads the candidate through the delivery record. Compared with initResume, the
        // views get rank instead of position_name and province_now instead of localhost, the age
        // is suffixed with 岁.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getResumeDetailsEnterpriseZSL(SPUtils.getInstance().getString("token"), deliver_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ResumeDetailsEnterpriseBean>() {
                    @Override
                    public void accept(ResumeDetailsEnterpriseBean resumeDetailsBean) throws Exception {
                        if (!resumeDetailsBean.isSuccess()) {
                            isToken(resumeDetailsBean.getCmd(), ResumeDetailsActvity.this);
                        }
                        Log.e("xingqing", "成功的面试");
                        // Replacing user_id here means later taps on ToudiActivity or the
                        // complaint dialog use the candidate from the delivery record, not the
                        // Intent's user_id.
                        user_id = resumeDetailsBean.getData().getUser_id();
                        resume_id = resumeDetailsBean.getData().getResume_id();
                        mResumeDetailsName.setText(resumeDetailsBean.getData().getName());
                        // The parts are joined with 「·」 and the age gets 岁. For example, sex 男,
                        // height 175, age 25, nation 汉族 and is_marry 未婚 give 男·175cm·25岁·汉族·未婚.
                        mResumeDetailsInformation.setText(resumeDetailsBean.getData().getSex()+"·"+resumeDetailsBean.getData().getHeight()+"cm·"+resumeDetailsBean.getData().getAge()+"岁·"+resumeDetailsBean.getData().getNation()+"·"+resumeDetailsBean.getData().getIs_marry());
                        // For example, education 本科 and work_time 3年 give 本科·3年工作经验.
                        mResumeDetailsExperience.setText(resumeDetailsBean.getData().getEducation()+"·"+resumeDetailsBean.getData().getWork_time()+"工作经验");
                        // Start and end of service are joined with 至, so the view reads start至end.
                        mResumeDetailsService.setText(resumeDetailsBean.getData().getActive_start()+"至"+resumeDetailsBean.getData().getActive_end());
                        mResumeDetailsPhone.setText(resumeDetailsBean.getData().getPhone());
                        mResumeDetailsState.setText(resumeDetailsBean.getData().getWork_status());
                        // City and district are joined with a hyphen, as city-district.
                        mResumeDetailsAddress.setText(resumeDetailsBean.getData().getCity()+"-"+resumeDetailsBean.getData().getDistrict());
                        mResumeDetailsPosition.setText(resumeDetailsBean.getData().getRank());
                        mResumeDetailsMoney.setText(resumeDetailsBean.getData().getSalary());
                        mResumeDetailsWork.setText(resumeDetailsBean.getData().getProvince_now());
                        // photo is appended to HttpConstants.imageurl, so it is expected to be a
                        // path under that base address.
                        Glide.with(getBaseContext()).load(HttpConstants.imageurl+ resumeDetailsBean.getData().getPhoto()).into(mResumeDetailsImageView);
                        // Card status 1 picks a badge by exact match on the rank text. A rank
                        // matching none of the three strings leaves the image unchanged. Status 2
                        // shows the unverified badge, and any other status keeps the layout's
                        // image.
                        if (resumeDetailsBean.getData().getCard_status() == 1){
                            if (resumeDetailsBean.getData().getRank().equals("退役士兵")){
                                mJlxqRetireImage.setImageResource(R.mipmap.icon_soldier);
                            }else if (resumeDetailsBean.getData().getRank().equals("退役士官")){
                                mJlxqRetireImage.setImageResource(R.mipmap.icon_sergeant);
                            }else if (resumeDetailsBean.getData().getRank().equals("自主择业干部")){
                                mJlxqRetireImage.setImageResource(R.mipmap.icon_cadre);
                            }
                        }else if (resumeDetailsBean.getData().getCard_status() == 2){
                            mJlxqRetireImage.setImageResource(R.mipmap.icon_no_verify);
                        }

                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This failure is only logged; unlike initResume, the user sees no toast.
                        Log.e("xingqing", throwable.getMessage());

                    }
                });


    }

    /**
     *  简历详情
     */
    public void initResume(String userid) {
        // Loads by user id. Compared with initJob, the age has no 岁 suffix, the position view
        // shows position_name, the location view shows localhost, and user_id is left unchanged.
        Log.i("daskljdmasmd", "initResume: "+userid);
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getResumeInfoZSL(SPUtils.getInstance().getString("token"), userid)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ResumeDetailsBean>() {
                    @Override
                    public void accept(ResumeDetailsBean resumeDetailsBean) throws Exception {

                        if (!resumeDetailsBean.isSuccess()) {
                            isToken(resumeDetailsBean.getCmd(), ResumeDetailsActvity.this);
                        }
                        // Only resume_id is taken from this response, because user_id already
                        // identifies the candidate.
                        resume_id = resumeDetailsBean.getData().getResume_id();
                        Log.i("dsakjndasd", "accept: "+resume_id);
                        mResumeDetailsName.setText(resumeDetailsBean.getData().getName());
                        // Same layout as in initJob except the age is written bare. For example,
                        // 男·175cm·25·汉族·未婚.
                        mResumeDetailsInformation.setText(resumeDetailsBean.getData().getSex()+"·"+resumeDetailsBean.getData().getHeight()+"cm·"+resumeDetailsBean.getData().getAge()+"·"+resumeDetailsBean.getData().getNation()+"·"+resumeDetailsBean.getData().getIs_marry());
                        mResumeDetailsExperience.setText(resumeDetailsBean.getData().getEducation()+"·"+resumeDetailsBean.getData().getWork_time()+"工作经验");
                        mResumeDetailsService.setText(resumeDetailsBean.getData().getActive_start()+"至"+resumeDetailsBean.getData().getActive_end());
                        mResumeDetailsPhone.setText(resumeDetailsBean.getData().getPhone());
                        mResumeDetailsState.setText(resumeDetailsBean.getData().getWork_status());
                        mResumeDetailsAddress.setText(resumeDetailsBean.getData().getCity()+"-"+resumeDetailsBean.getData().getDistrict());
                        mResumeDetailsPosition.setText(resumeDetailsBean.getData().getPosition_name());
                        mResumeDetailsMoney.setText(resumeDetailsBean.getData().getSalary());
                        mResumeDetailsWork.setText(resumeDetailsBean.getData().getLocalhost());
                        Glide.with(getBaseContext()).load(HttpConstants.imageurl + resumeDetailsBean.getData().getPhoto()).into(mResumeDetailsImageView);
                        // The badge is still chosen from rank, even though the position view here
                        // shows position_name rather than rank.
                        if (resumeDetailsBean.getData().getCard_status() == 1){
                            if (resumeDetailsBean.getData().getRank().equals("退役士兵")){
                                mJlxqRetireImage.setImageResource(R.mipmap.icon_soldier);
                            }else if (resumeDetailsBean.getData().getRank().equals("退役士官")){
                                mJlxqRetireImage.setImageResource(R.mipmap.icon_sergeant);
                            }else if (resumeDetailsBean.getData().getRank().equals("自主择业干部")){
                                mJlxqRetireImage.setImageResource(R.mipmap.icon_cadre);
                            }
                        }else if (resumeDetailsBean.getData().getCard_status() == 2){
                            mJlxqRetireImage.setImageResource(R.mipmap.icon_no_verify);
                        }

                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any thrown error, network or parsing, ends here with the generic 请求失败
                        // toast.
                        RxToast.error("请求失败");
                    }
                });


    }
}
