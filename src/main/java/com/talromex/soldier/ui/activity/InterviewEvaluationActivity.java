/*
 * Shows a delivered job's summary and either collects or displays ratings for position, company
 * and interviewer. start packs ten strings into the intent and opens the screen for a result.
 * initData shows those strings and uses the "index" extra to choose a mode: "0" keeps the ratings
 * editable, and any other value locks them, hides the submit button and loads the saved comment.
 * The submit button posts the three ratings and the text with the stored token, and the screen
 * closes on success.
 */
package com.talromex.soldier.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.CommentBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

public class InterviewEvaluationActivity extends MyActivity {


    @BindView(R.id.text)
    TitleBar mText;
    @BindView(R.id.evaluation_company_image)
    ImageView mEvaluationCompanyImage;
    @BindView(R.id.evaluation_name)
    TextView mEvaluationName;
    @BindView(R.id.evaluation_state)
    TextView mEvaluationState;
    @BindView(R.id.adapter_footprint)
    TextView mAdapterFootprint;
    @BindView(R.id.evaluation_money)
    TextView mEvaluationMoney;
    @BindView(R.id.evaluation_time)
    TextView mEvaluationTime;
    @BindView(R.id.interview_evaluation_position_rb)
    RatingBar mInterviewEvaluationPositionRb;
    @BindView(R.id.interview_evaluation_company_rb)
    RatingBar mInterviewEvaluationCompanyRb;
    @BindView(R.id.interview_evaluation_interviewer_rb)
    RatingBar mInterviewEvaluationInterviewerRb;
    @BindView(R.id.interview_evaluation_edit)
    EditText mInterviewEvaluationEdit;
    @BindView(R.id.interview_evaluation_button)
    Button mInterviewEvaluationButton;

    @Override
    protected int getLayoutId() {
        return R.layout.actvity_interview_evaluation;
    }

    /**
     * Arguments map to extras in this way: id to deliverId, Spid to commentPositionId, Comid to
     * commentCompanyId, image to imageUrl, state to progress, time to date and type to index; the
     * others keep their own names. The request code is 1.
     */
    public static void start(Activity activity,String id,String Spid,String Comid,String image,String name,String state,String address,String salary,String time,String type) {
        Intent intent = new Intent(activity, InterviewEvaluationActivity.class);
        intent.putExtra("deliverId",id);
        intent.putExtra("commentPositionId",Spid);
        intent.putExtra("commentCompanyId",Comid);
        intent.putExtra("imageUrl",image);
        intent.putExtra("name",name);
        intent.putExtra("progress",state);
        intent.putExtra("address",address);
        intent.putExtra("salary",salary);
        intent.putExtra("date",time);
        intent.putExtra("index",type);
        activity.startActivityForResult(intent,1);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Extras are read back under the keys start wrote; each one is null if the screen was
        // opened without them.
        String stringExtra = getIntent().getStringExtra("deliverId");
        String commentPositionId = getIntent().getStringExtra("commentPositionId");
        String commentCompanyId = getIntent().getStringExtra("commentCompanyId");
        String imageUrl = getIntent().getStringExtra("imageUrl");
        String name = getIntent().getStringExtra("name");
        String progress = getIntent().getStringExtra("progress");
        String address = getIntent().getStringExtra("address");
        String salary = getIntent().getStringExtra("salary");
        String date = getIntent().getStringExtra("date");
        String index = getIntent().getStringExtra("index");
        // The image extra is loaded as given, with no base URL added.
        Glide.with(this).load(imageUrl).into(mEvaluationCompanyImage);
        mEvaluationName.setText(name);
        mEvaluationState.setText(progress);
        mAdapterFootprint.setText(address);
        mEvaluationMoney.setText(salary);
        mEvaluationTime.setText(date);
        // index must not be null, because equals is called on it. Any value other than "0" turns
        // the bars into indicators and hides the submit button, so the screen becomes read-only.
        if (!index.equals("0")){
            mInterviewEvaluationPositionRb.setIsIndicator(true);
            mInterviewEvaluationCompanyRb.setIsIndicator(true);
            mInterviewEvaluationInterviewerRb.setIsIndicator(true);
            mInterviewEvaluationButton.setVisibility(View.GONE);
            // Loads the saved comment by delivery id alone, with no token.
            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getComment(stringExtra)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<CommentBean>() {
                        @Override
                        public void accept(CommentBean commentBean) throws Exception {
                           // If the response has no data, the bars keep their default ratings and
                           // the text stays empty.
                           if (commentBean.getData()!=null){
                               CommentBean.DataBean data = commentBean.getData();
                               // Position reads the dis score, company the inv score, and
                               // interviewer the hr score. Scores arrive as strings; a null or
                               // non-numeric one makes parseFloat throw, and RxJava routes that to
                               // the error consumer.
                               mInterviewEvaluationPositionRb.setRating(Float.parseFloat(commentBean.getData().getComment_dis_score()));
                               mInterviewEvaluationCompanyRb.setRating(Float.parseFloat(commentBean.getData().getComment_inv_score()));
                               mInterviewEvaluationInterviewerRb.setRating(Float.parseFloat(commentBean.getData().getComment_hr_score()));
                               // Empty saved text leaves the box focusable and non-empty text
                               // makes it unfocusable; getComment_content must not be null, or
                               // isEmpty throws.
                               if (commentBean.getData().getComment_content().isEmpty()){
                                   mInterviewEvaluationEdit.setFocusable(true);
                               }else {
                                   mInterviewEvaluationEdit.setFocusable(false);
                               }
                               mInterviewEvaluationEdit.setText(commentBean.getData().getComment_content());
                           }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Also reached when a score fails to parse, so a bad score shows the
                            // same load-failure toast.
                            RxToast.error("加载失败");
                        }
                    });
        }


        // Armed in both modes, but in read-only mode the button is GONE and cannot be clicked.
        mInterviewEvaluationButton.setOnClickListener(v -> {
            // Ratings come from the bars as floats and are sent via String.valueOf, so four stars
            // is sent as "4.0" and three and a half as "3.5".
            float position = mInterviewEvaluationPositionRb.getRating();
            float company = mInterviewEvaluationCompanyRb.getRating();
            float employer = mInterviewEvaluationInterviewerRb.getRating();
            String content = mInterviewEvaluationEdit.getText().toString();
            Log.i("Dasljkndljaksnd", "initData: "+commentPositionId+"    "+commentCompanyId+"       "+position+"   "+company+"   "+employer+"  "+content);
            // Parameter order: token, delivery id, position id, company id, then the position,
            // company and interviewer scores, then the text.
            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                    .addComment(SPUtils.getInstance().getString("token"),stringExtra,commentPositionId,commentCompanyId,String.valueOf(position),String.valueOf(company),String.valueOf(employer),content)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<BaseBean>() {
                        @Override
                        public void accept(BaseBean baseBean) throws Exception {
                            if (baseBean.isSuccess()){
                                RxToast.success("评价成功");
                                finish();
                            }else {
                                // The "" prefix turns a null message into the text "null" rather
                                // than failing.
                                Toast.makeText(InterviewEvaluationActivity.this, ""+baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }


                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                          RxToast.error("评价失败");
                        }
                    });
        });

    }

    @Override
    protected int getTitleId() {
        // The same view is also bound to mText, so the title bar and that field are the same view.
        return R.id.text;
    }
}
