/*
 * Shows the details of one job application, fetched by its id, and the steps it has passed
 * through. start() puts the id in the launching Intent, and getData() reads it back. getData()
 * runs from initData() and again on every onActivityResult(). It requests the record with the
 * stored token and fills the header, the timeline rows and the interview block. The status string
 * picks which rows are visible and which time goes in the header. Status "3" also sets the
 * address, phone and evaluation click handlers, each of which uses the fetched record.
 */
package com.talromex.soldier.ui.job.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.DeliveryDetailBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.DateUtils;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.InterviewEvaluationActivity;
import com.talromex.soldier.util.MapNaviUtils;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

public class DeliveryDetailsSuccessActivity extends MyActivity  {


    @BindView(R.id.delivery_details_success_return)
    ImageView mDeliveryDetailsSuccessReturn;
    @BindView(R.id.delivery_details_success_text)
    TextView mDeliveryDetailsSuccessText;
    /**
     * Holds show_time. The field below it holds the header time, which the status switch picks:
     * add_time, look_time, refuse_time or get_time.
     */
    @BindView(R.id.deliver_details_success_time_tv)
    TextView mDeliverDetailsSuccessTimeTv;
    @BindView(R.id.deliver_details_success_time)
    TextView mDeliverDetailsSuccessTime;
    @BindView(R.id.eliver_details_success_image)
    ImageView mEliverDetailsSuccessImage;
    @BindView(R.id.eliver_details_success_name)
    TextView mEliverDetailsSuccessName;
    @BindView(R.id.eliver_details_success_footprint)
    TextView mEliverDetailsSuccessFootprint;
    @BindView(R.id.adapter_footprint_money)
    TextView mAdapterFootprintMoney;
    @BindView(R.id.eliver_details_success_state)
    TextView mEliverDetailsSuccessState;
    @BindView(R.id.deliver_details_success_right)
    ImageView mDeliverDetailsSuccessRight;
    /**
     * Keeps its layout text unless the status is "4" or "3"; each of those replaces it with its
     * own message.
     */
    @BindView(R.id.examine_success)
    TextView mExamineSuccess;
    @BindView(R.id.examine_success_time)
    TextView mExamineSuccessTime;
    @BindView(R.id.examine_success_resume)
    TextView mExamineSuccessResume;
    @BindView(R.id.examine_error)
    TextView mExamineError;
    @BindView(R.id.examine_error_time)
    TextView mExamineErrorTime;
    @BindView(R.id.examine_error_zoo)
    TextView mExamineErrorZoo;
    @BindView(R.id.examine_error_time_resume)
    TextView mExamineErrorTimeResume;
    @BindView(R.id.examine_zoo)
    TextView mExamineZoo;
    /**
     * Timeline rows by status: mExamineFirst is shown for "1" to "4", mExamineErrorRelativer for
     * "2", "3" and "4", and this row only for "3" and "4".
     */
    @BindView(R.id.examine_success_relativel)
    RelativeLayout mExamineSuccessRelativel;
    @BindView(R.id.examine_error_relativer)
    RelativeLayout mExamineErrorRelativer;
    @BindView(R.id.examine_first)
    RelativeLayout mExamineFirst;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.deliver_details_stay_image)
    CircleImageView mDeliverDetailsStayImage;
    @BindView(R.id.delivery_details_stay_name_position)
    TextView mDeliveryDetailsStayNamePosition;
    @BindView(R.id.somphone)
    ImageView mSomphone;
    @BindView(R.id.delver_details_interview_time)
    TextView mDelverDetailsInterviewTime;
    @BindView(R.id.delver_details_interview_phone_text)
    TextView mDelverDetailsInterviewPhoneText;
    @BindView(R.id.delver_details_interview_phone)
    TextView mDelverDetailsInterviewPhone;
    @BindView(R.id.delver_details_interview_address_tv)
    TextView mDelverDetailsInterviewAddressTv;
    @BindView(R.id.delver_details_interview_address)
    TextView mDelverDetailsInterviewAddress;
    @BindView(R.id.delver_details_interview_remarks)
    TextView mDelverDetailsInterviewRemarks;
    @BindView(R.id.linear)
    LinearLayout mLinear;
    /**
     * The interview block is visible only for status "3". It is hidden for "1", "2" and "4", and
     * "5" leaves it as it was.
     */
    @BindView(R.id.invite_info)
    LinearLayout mInviteInfo;
    @BindView(R.id.examine_zoo_three)
    TextView mExamineZooThree;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    /**
     * The evaluation entry, shown only when the status is "3", whatever the switch below does.
     */
    @BindView(R.id.ll_hide_evaluation)
    LinearLayout mLlHideEvaluation;
    @BindView(R.id.rl_detail_go)
    RelativeLayout mRlDetailGo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_details_success;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * Stores the application id under the key "id", the same key getData() reads. Starting this
     * activity any other way leaves that extra null, and the null is sent in the request.
     */
    public static void start(Context mContext,String id){
        Intent intent = new Intent(mContext,DeliveryDetailsSuccessActivity.class);
        intent.putExtra("id",id);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The back image closes the screen; no other control is wired here.
        mDeliveryDetailsSuccessReturn.setOnClickListener(view -> finish());

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Refetches whenever any result arrives, whatever its request or result code, so that values
     * such as status and comment_index are current after returning from another screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getData();
        Log.d("ssssss", "onActivityResult: sssss");
    }

    /**
     * Builds the request from the Intent id and the "token" preference, applies RxHelper's
     * transformer, and binds the response in the success consumer. Both consumers call
     * showComplete(), so the loading state started here clears on success and on failure alike.
     */
    private void getData(){
        String id = getIntent().getStringExtra("id");
        Log.d("asdasdasdsa", "accepaaat: "+ id);
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getMyDeliverInfo(SPUtils.getInstance().getString("token"),id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<DeliveryDetailBean>() {
                    @Override
                    public void accept(DeliveryDetailBean deliveryDetailBean) throws Exception {
                        showComplete();
                        final DeliveryDetailBean.DataEntity data = deliveryDetailBean.getData();
                        Log.d("aaasa", "da: "+data.toString());

                        // Example: status "3" with comment_index "0" shows the evaluation prompt,
                        // while "3" with comment_index "2" shows the already-evaluated label. Any
                        // other status hides the entry.
                        if(data.getStatus().equals("3")){
                            mLlHideEvaluation.setVisibility(View.VISIBLE);
                            if(!data.getComment_index().equals("0")){
                                mTvStatus.setText("已评价");
                            }else{
                                mTvStatus.setText("对本次面试进行评价");
                            }
                        }else{
                            mLlHideEvaluation.setVisibility(View.GONE);
                        }

                        // Image paths from the record are relative and are prefixed with
                        // HttpConstants.imageurl. The HR photo is loaded here for every status and
                        // again in the "3" branch.
                        Glide.with(DeliveryDetailsSuccessActivity.this).load(HttpConstants.imageurl+data.getCompany_logo()).into(mEliverDetailsSuccessImage);
                        Glide.with(DeliveryDetailsSuccessActivity.this).load(HttpConstants.imageurl+data.getHr_photo()).into(mDeliverDetailsStayImage);
                        Log.d("sssss", "company log: "+HttpConstants.imageurl+data.getCompany_logo());

                        mEliverDetailsSuccessName.setText(data.getPosition_name());
                        // Company name and type are joined with one space. The evaluation screen
                        // later receives the same joined string.
                        mEliverDetailsSuccessState.setText(data.getCompany_name()+" "+data.getCompany_type_name());
                        // Example: location "A", schooling "B" and work age "C" display as "A | B
                        // | C". The same format is built again for the evaluation screen.
                        mEliverDetailsSuccessFootprint.setText(data.getShow_location()+" | "+data.getSchooling_name()+" | "+data.getWork_age_limit_name());
                        mAdapterFootprintMoney.setText(data.getSalary_name());
                        mDeliverDetailsSuccessTimeTv.setText(data.getShow_time());
                        // These defaults must run before the status switch. The "4" branch
                        // overwrites the first with refuse_time, so moving these lines below the
                        // switch would undo it.
                        mExamineSuccessTime.setText(DateUtils.timedate(data.getGet_time()));
                        mExamineErrorTime.setText(DateUtils.timedate(data.getLook_time()));
                        mExamineErrorTimeResume.setText(DateUtils.timedate(data.getAdd_time()));

                        // Opens the job detail screen for this record's position_id. This handler
                        // is set for every status, and a new lambda capturing the latest record
                        // replaces it on each fetch.
                        mRlDetailGo.setOnClickListener(v -> {
                            Intent intent = new Intent(DeliveryDetailsSuccessActivity.this, JobZHiweiInfoActiivty.class);
                            intent.putExtra("id", data.getPosition_id());
                            startActivity(intent);
                        });

                        Log.d("ssdd", "accept: " + data.getStatus());
                        // Matches the status string exactly. There is no default branch, so an
                        // unlisted status shows only the fields filled above. Status "5" changes
                        // text but no visibility.
                        switch (data.getStatus()) {
                            case "1":
                                Log.i("sadjklansdsa", "accept: " + DateUtils.timedate(data.getAdd_time()));
                                mDeliveryDetailsSuccessText.setText("投递成功");
                                // The header and the add-time row both show add_time, formatted by
                                // DateUtils.timedate.
                                mDeliverDetailsSuccessTime.setText(DateUtils.timedate(data.getAdd_time()));
                                mExamineErrorTimeResume.setText(DateUtils.timedate(data.getAdd_time()));
                                mExamineSuccessRelativel.setVisibility(View.GONE);
                                mExamineErrorRelativer.setVisibility(View.GONE);
                                mExamineFirst.setVisibility(View.VISIBLE);
                                mInviteInfo.setVisibility(View.GONE);
                                break;
                            case "2":
                                mDeliveryDetailsSuccessText.setText("被查看");
                                // The header shows look_time. The look-time row was already filled
                                // before the switch.
                                mDeliverDetailsSuccessTime.setText(DateUtils.timedate(data.getLook_time()));
                                mExamineSuccessRelativel.setVisibility(View.GONE);
                                mExamineErrorRelativer.setVisibility(View.VISIBLE);
                                mExamineFirst.setVisibility(View.VISIBLE);
                                mInviteInfo.setVisibility(View.GONE);
                                break;
                            case "4":
                                mDeliveryDetailsSuccessText.setText("不合适");
                                // Refuse_time goes into the header and replaces get_time in
                                // mExamineSuccessTime, which is why the defaults must run first.
                                mDeliverDetailsSuccessTime.setText(DateUtils.timedate(data.getRefuse_time()));
                                mExamineSuccessTime.setText(DateUtils.timedate(data.getRefuse_time()));
                                mExamineSuccessRelativel.setVisibility(View.VISIBLE);
                                mExamineErrorRelativer.setVisibility(View.VISIBLE);
                                mExamineFirst.setVisibility(View.VISIBLE);
                                mExamineSuccess.setText("简历被标记为不合适，感谢您的投递");
                                mInviteInfo.setVisibility(View.GONE);
                                break;
                            case "3":
                                mDeliveryDetailsSuccessText.setText("邀面试");
                                // The header shows get_time, which matches the default already in
                                // mExamineSuccessTime.
                                mDeliverDetailsSuccessTime.setText(DateUtils.timedate(data.getGet_time()));
                                mExamineSuccessRelativel.setVisibility(View.VISIBLE);
                                mExamineErrorRelativer.setVisibility(View.VISIBLE);
                                mExamineFirst.setVisibility(View.VISIBLE);
                                mExamineSuccess.setText("已被邀请面试");
                                mInviteInfo.setVisibility(View.VISIBLE);

                                // Tries the first map app, then the second, and otherwise shows an
                                // error toast. Only the company address string is passed; the
                                // numeric and string arguments are all 0 or "".
                                mDelverDetailsInterviewAddress.setOnClickListener(v -> {
                                    if (MapNaviUtils.isBaiduMapInstalled()) {
                                        MapNaviUtils.openBaiDuNavi(DeliveryDetailsSuccessActivity.this, 0, 0, "", 0, 0, data.getCompany_address());
                                    } else if (MapNaviUtils.isGdMapInstalled()) {
                                        MapNaviUtils.openGaoDeNavi(DeliveryDetailsSuccessActivity.this, 0, 0, "", 0, 0, data.getCompany_address());
                                    } else {
                                        RxToast.error("请安装地图应用");
                                    }
                                });

                                mSomphone.setOnClickListener(v -> {
                                    // ACTION_DIAL opens the dialer with the number filled in but
                                    // does not place the call, so no call permission is needed.
                                    // The number is "tel:" followed by the record's phone.
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:"+data.getPhone()));
                                    startActivity(intent);
                                });

                                //评论
                                mLlHideEvaluation.setOnClickListener(v ->
                                        InterviewEvaluationActivity.start(DeliveryDetailsSuccessActivity.this, data.getDeliver_id(), data.getPosition_id(), data.getCompany_id(), HttpConstants.imageurl + data.getCompany_logo(), data.getPosition_name(), data.getCompany_name() + " " + data.getCompany_type_name(), data.getShow_location() + " | " + data.getSchooling_name() + " | " + data.getWork_age_limit_name(), data.getSalary_name(), data.getShow_time(),data.getComment_index()));

                                Glide.with(DeliveryDetailsSuccessActivity.this).load(HttpConstants.imageurl+data.getHr_photo()).into(mDeliverDetailsStayImage);
                                // Example: HR name "X" with position "Y" displays as "X . Y".
                                mDeliveryDetailsStayNamePosition.setText(data.getHr_name()+" . "+data.getHr_position());
                                mDelverDetailsInterviewTime.setText(DateUtils.timedate(data.getInterview_date()));
                                mDelverDetailsInterviewPhone.setText(data.getPhone());
                                mDelverDetailsInterviewAddress.setText(data.getCompany_address());
                                // Concatenating "" turns a null note into the text "null" rather
                                // than passing null to setText. The "5" branch passes the note
                                // unchanged.
                                mDelverDetailsInterviewRemarks.setText(data.getInterview_note()+"");
                                break;
                            case "5":
                                // Fills the same interview fields as "3" but sets no click
                                // handlers and does not change the interview block's visibility.
                                mDeliveryDetailsStayNamePosition.setText(data.getHr_name()+" . "+data.getHr_position());
                                mDeliveryDetailsSuccessText.setText("面试成功");
                                mDelverDetailsInterviewTime.setText(DateUtils.timedate(data.getInterview_date()));
                                mDelverDetailsInterviewPhone.setText(data.getPhone());
                                mDelverDetailsInterviewAddress.setText(data.getCompany_address());
                                mDelverDetailsInterviewRemarks.setText(data.getInterview_note());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Any failure, including a network error or an exception thrown while binding
                    // in the success consumer, ends here. It is only logged, and the views keep
                    // whatever text they had before.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        Log.d("aaasa", "throwable: "+throwable.getMessage());
                    }
                });
    }
}
