/*
 * Collects a feedback message with a category, an email and a qq value, and posts them to the
 * server. initView sends taps on the three category views, the submit view and the list link to
 * onClick. A category tap sets the type field and swaps the radio drawables. A submit tap checks
 * the message, turns type into a label and hands everything to getUpdata, which sends the request
 * and reports the result with a toast. The list link opens FanKuiListActivity.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.FeedbackBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

public class FeedbackActivity extends MyActivity implements View.OnClickListener {
    @BindView(R.id.tv_zixun)
    TextView tv_zixun;//咨询
    @BindView(R.id.tv_jianyi)
    TextView tv_jianyi;//建议
    @BindView(R.id.tv_qita)
    TextView tv_qita;//其他
    @BindView(R.id.tv_commit)
    TextView tv_commit; //提交
    @BindView(R.id.ed_fankui)
    EditText ed_fankui;
    @BindView(R.id.ed_emil)
    EditText ed_emil;
    @BindView(R.id.ed_qq)
    EditText ed_qq;
    @BindView(R.id.tv_fankuileibiao) //反馈列表
            TextView tv_fankuileibiao;

    /**
     * Chosen category. It stays 0 until a category is tapped, and onClick then sets it to 1 (咨询),
     * 2 (建议) or 3 (其他). Any value other than 1 or 2, including the initial 0, is sent as 其他.
     */
    int type = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.feed_activity;
    }
    @Override
    protected int getTitleId() {
        return R.id.title;
    }
    @Override
    protected void initView() {
        // All five clickable views share this activity as their listener, so onClick tells them
        // apart by view id; a new clickable view needs a line here before onClick will see it.
        tv_qita.setOnClickListener(this);
        tv_zixun.setOnClickListener(this);
        tv_jianyi.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        tv_fankuileibiao.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each category case gives the tapped view the fankui_radio_true drawable on its left
            // and gives the other two fankui_yuan_false, so the three views act as one
            // single-choice group.
            case R.id.tv_zixun:
                type = 1;
                tv_zixun.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fankui_radio_true),null,null,null);
                tv_jianyi.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fankui_yuan_false),null,null,null);
                tv_qita.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fankui_yuan_false),null,null,null);
                break;
            case R.id.tv_jianyi:
                type = 2;
                tv_jianyi.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fankui_radio_true),null,null,null);
                tv_qita.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fankui_yuan_false),null,null,null);
                tv_zixun.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fankui_yuan_false),null,null,null);

                break;
            case R.id.tv_qita:
                type = 3;
                tv_qita.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fankui_radio_true),null,null,null);
                tv_jianyi.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fankui_yuan_false),null,null,null);
                tv_zixun.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.fankui_yuan_false),null,null,null);

                break;
            case R.id.tv_commit:


                // Only a fully empty message is rejected; text of just spaces does not equal the
                // empty string and is sent as typed. Email and qq are not checked and may be sent
                // empty.
                if (ed_fankui.getText().toString().equals("")){
                    Toast.makeText(FeedbackActivity.this, "反馈不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The last category tap wins: for example, tapping tv_zixun and then tv_jianyi
                // leaves type at 2, so the label sent is 建议.
                String type_ = "";
                if (type == 1){
                    type_ ="咨询";
                }else if (type==2){
                    type_ ="建议";
                }else {
                    type_ ="其他";
                }
                // The token is read from SPUtils under the key token at the moment of submitting,
                // not when the screen opens.
                getUpdata(SPUtils.getInstance().getString("token"),ed_fankui.getText().toString(),type_,ed_emil.getText().toString(),ed_qq.getText().toString());

                break;

            case R.id.tv_fankuileibiao:
                startActivity(new Intent(this,FanKuiListActivity.class));

                break;
        }
    }

    /**
     * Builds a MainService client for HttpConstants.url, calls getAddFeedBack with the five values
     * in this order, and applies RxHelper.rxSchedulerHelper before subscribing with one consumer
     * for the response and one for errors.
     */
    public void getUpdata(String token,String content,String feedbackType,String email,String qq){

        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).
                getAddFeedBack(token,content,feedbackType,email,qq)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(
                new Consumer<FeedbackBean>() {
                    @Override
                    public void accept(FeedbackBean registerBeans) throws Exception {
                        // Both the success and the error consumer call showComplete, so it runs
                        // whichever way the request ends.
                        showComplete();
                        // Only a response whose isSuccess is true clears the message box;
                        // otherwise the typed text stays in place.
                        if (registerBeans.isSuccess()){
                            Toast.makeText(FeedbackActivity.this, "反馈成功", Toast.LENGTH_SHORT).show();
                            ed_fankui.setText("");
                        }else {
                            Toast.makeText(FeedbackActivity.this, "反馈异常，请稍候再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept( Throwable throwable) throws Exception {
                        // A thrown error gets the same toast as a response whose isSuccess is
                        // false; the throwable's message is written only to the log.
                        Log.i("dashbdsad", "accept: "+throwable.getMessage());
                        showComplete();
                        Toast.makeText(FeedbackActivity.this, "反馈异常，请稍候再试", Toast.LENGTH_SHORT).show();
                    }
                }


        );



    }
}
