/*
 * Fetches a status record once, using the token kept in SPUtils, and switches the screen's rows by
 * its card_status string. initData shows loading, starts the request and keeps its Disposable. The
 * success consumer ends loading and fills the views, and onDestroy disposes the request so no
 * callback runs against a destroyed screen. Views come from the @BindView fields filled by
 * ExamineActivity_ViewBinding. A "-1" status also wires a retry link that opens
 * IdentityIDActivity.
 */
package com.talromex.soldier.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.CertificationProgressBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.DateUtils;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ExamineActivity extends MyActivity {

    @BindView(R.id.text)
    TitleBar mText;
    @BindView(R.id.examine_zoo)
    TextView mExamineZoo;
    @BindView(R.id.examine_view)
    View mExamineView;
    @BindView(R.id.examine_success)
    TextView mExamineSuccess;
    @BindView(R.id.examine_success_time)
    TextView mExamineSuccessTime;
    @BindView(R.id.examine_view2)
    View mExamineView2;
    @BindView(R.id.examine_zoo2)
    TextView mExamineZoo2;
    @BindView(R.id.examine_error)
    TextView mExamineError;
    @BindView(R.id.examine_error_time)
    TextView mExamineErrorTime;
    @BindView(R.id.examine_error_data)
    TextView mExamineErrorData;
    @BindView(R.id.examine_error_again)
    TextView mExamineErrorAgain;
    @BindView(R.id.ll_verify_fail)
    LinearLayout mLlVerifyFail;
    @BindView(R.id.ll_reset)
    LinearLayout mLlReset;

    /**
     * Held only so onDestroy can cancel the pending status request; null until initData runs.
     */
    private Disposable mDisposable;

    /**
     * Launcher that starts the activity with no extras, since all shown data comes from the
     * network.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ExamineActivity.class));
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Loading is ended by showComplete only in the success consumer; the error consumer just
        // shows a toast.
        showLoading();

        // The token is read at call time from SPUtils under the key "token".
        mDisposable = RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getCheckStatus(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<CertificationProgressBean>() {
                    @Override
                    public void accept(CertificationProgressBean bean) throws Exception {
                        showComplete();
                        Log.d("ssss", "accept: "+bean.toString());
                        // A response that is not successful shows its message as an error toast
                        // and leaves every row as laid out.
                        if (bean.isSuccess()) {
                            // Matching is on exact strings; any status other than "0", "1", "-1"
                            // or "3" falls through and changes nothing.
                            switch (bean.getData().getCard_status()) {
                                // Statuses "0" and "1" only fill the submit time, formatted by
                                // DateUtils.timedate; the fail and reset rows keep their layout
                                // visibility.
                                case "0":
                                case "1":
                                    mExamineSuccessTime.setText(DateUtils.timedate(bean.getData().getCard_submit_time()));
                                    break;
                                case "-1":

                                    // For "-1" the fail row, its divider view and the reset row
                                    // are shown, and the time shown is card_pass_time, not the
                                    // submit time.
                                    mLlVerifyFail.setVisibility(View.VISIBLE);
                                    mExamineView.setVisibility(View.VISIBLE);
                                    mExamineError.setText("信息审核失败");
                                    mExamineErrorTime.setText(DateUtils.timedate(bean.getData().getCard_pass_time()));
                                    mLlReset.setVisibility(View.VISIBLE);
                                    // The reason is appended after a fixed label; the retry text
                                    // then opens IdentityIDActivity each time it is clicked.
                                    mExamineErrorData.setText("失败原因：" + bean.getData().getCard_refuse_reason());
                                    mExamineErrorAgain.setOnClickListener(v -> startActivity(new Intent(ExamineActivity.this, IdentityIDActivity.class)));
                                    break;
                                case "3":
                                    // Status "3" reuses the same fail row with a success label and
                                    // hides the reset row, so no retry link is offered.
                                    mLlVerifyFail.setVisibility(View.VISIBLE);
                                    mExamineView.setVisibility(View.VISIBLE);
                                    mExamineError.setText("信息审核成功");
                                    mExamineErrorTime.setText(DateUtils.timedate(bean.getData().getCard_pass_time()));
                                    mLlReset.setVisibility(View.GONE);
                                    break;

                            }
                        } else {
                            RxToast.error(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The empty-string concatenation turns a null message into the text "null"
                        // rather than passing null to RxToast.
                        RxToast.error("" + e.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Null when the screen is destroyed before initData ran; disposing stops the consumers
        // from touching the views after destruction.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine;
    }

    @Override
    protected int getTitleId() {
        return R.id.text;
    }
}
