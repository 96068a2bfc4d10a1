/*
 * Verifies a phone login with an SMS code. On start it masks the phone number from the intent for
 * display and asks the server to send a code; a successful send starts a 60-second countdown on
 * tv_yzm, and until the countdown ends the ishqyzm flag blocks new requests. Tapping the login
 * view sends the phone and the typed code; on success the token, phone and company_index are
 * stored in SPUtils and the next screen is picked from the intent's "star" and "type" extras, or
 * else from the server's user_type. The boss path calls boosinfo, which needs the token stored
 * just before it.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.BoosInfoBean;
import com.talromex.soldier.bean.LoginBeanOK;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.job.activity.MainActivity;
import com.talromex.soldier.ui.main.HomePageActivity;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

public class CodeActivity extends MyActivity implements View.OnClickListener {

    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.iv_login)
    TextView ivLogin;
    @BindView(R.id.tv_code)
    TextView tv_code;

    @Override
    protected int getLayoutId() {
        return R.layout.code_actiivty;
    }

    @Override
    protected int getTitleId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        // Masks the middle four digits of an eleven-digit run, e.g. "13812345678" becomes
        // "138****5678"; a string with no run of eleven digits is shown unchanged.
        String p = getIntent().getStringExtra("phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tv_code.setText("验证码已发送到" + p);

        // A code is requested as soon as the screen opens, so the countdown can start without any
        // tap.
        getyzm(getIntent().getStringExtra("phone"));
        ivLogin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tv_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend only happens while ishqyzm is true, which is from creation until the
                // first tick and again after onFinish; the view is also disabled during ticks.
                if (ishqyzm) {
                    getyzm(getIntent().getStringExtra("phone"));
                }
            }
        });
    }

    /**
     * Shared by the resend click handler and cdTimer: onTick sets it to false and onFinish sets it
     * back to true.
     */
    boolean ishqyzm = true;

    private void getyzm(String phone) {
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getCode(phone, 2)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            Toast.makeText(CodeActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            // The countdown starts only when the server reports success, so a
                            // rejected or failed send leaves the resend view clickable.
                            cdTimer.start();
                        } else {
                            Toast.makeText(CodeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network errors show a short message. No countdown starts and the flag keeps
                    // its value.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(CodeActivity.this, "验证码发送失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //创建并启动倒计时
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        // Runs once a second for 60000 ms; integer division turns the remaining time into whole
        // seconds, e.g. 45300 ms shows "45 s". The null check covers the field having been cleared
        // by unbind, which sets it to null.
        @Override
        public void onTick(long millisUntilFinished) {
            //每隔1s执行
            ishqyzm = false;
            if (tv_yzm != null) {
                tv_yzm.setText(millisUntilFinished / 1000 + " s");
                tv_yzm.setEnabled(false);
                tv_yzm.setTextColor(Color.parseColor("#000000"));
                tv_yzm.setBackgroundResource(R.drawable.yuanjiao_hui2);
            }
        }

        // Restores the resend view's text, colours and enabled state once the 60 seconds have
        // passed.
        @Override
        public void onFinish() {
            //倒计时完毕后
            ishqyzm = true;
            if (tv_yzm != null) {
                tv_yzm.setEnabled(true);
                tv_yzm.setText("重新获取验证码");
                tv_yzm.setTextColor(Color.parseColor("#ffffff"));
                tv_yzm.setBackgroundResource(R.drawable.yuanjiao_blue);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks that would otherwise keep updating this screen's views after
        // it is destroyed.
        cdTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login:
                // The typed code is sent exactly as entered, with no length or empty check before
                // the request.
                getLogin(getIntent().getStringExtra("phone"), etYzm.getText().toString());
                break;
        }
    }


    /**
     * Logs in with the phone and code, then routes. On a server failure its message is shown; on a
     * network error a fixed message is shown and nothing is stored.
     */
    private void getLogin(String phone, String code) {

        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getLogin(phone, code)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<LoginBeanOK>() {
                    @Override
                    public void accept(LoginBeanOK bean) throws Exception {
                        if (bean.isSuccess()) {
                            // The token must be saved before boosinfo runs, because boosinfo reads
                            // it back from SPUtils.
                            SPUtils.getInstance().put("token", bean.getData().getToken());
                            SPUtils.getInstance().put("phone", getIntent().getStringExtra("phone"));
                            SPUtils.getInstance().put("company_index", bean.getData().getCompany_index());
                            Log.i("dsakjdnbasd", "accept: " + bean.getData().getUser_type());
                            // Any non-null "star" extra takes precedence over the other routes: it
                            // opens StatusActivity with "star" set to "grd" and returns without
                            // finishing this screen.
                            if (getIntent().getStringExtra("star") != null) {
                                CodeActivity.this.startActivity(new Intent(CodeActivity.this, StatusActivity.class).putExtra("star", "grd"));
                                return;
                            }
                            // When the intent carries "type", "1" opens MainActivity and any other
                            // value goes through boosinfo; the server's user_type is then ignored.
                            if (getIntent().getStringExtra("type") != null) {
                                if (getIntent().getStringExtra("type").equals("1")) {
                                    //求职者
                                    startActivity(new Intent(CodeActivity.this, MainActivity.class));
                                } else {
                                    //老板
                                    boosinfo();
                                }
                            } else {
                                // Without "type", the server's user_type decides: "0" opens
                                // StatusActivity, "1" opens MainActivity, "2" calls boosinfo, and
                                // any other value opens nothing.
                                if (bean.getData().getUser_type().equals("0")) {
                                    //未设置
                                    startActivity(new Intent(CodeActivity.this, StatusActivity.class));
                                } else if (bean.getData().getUser_type().equals("1")) {
                                    //求职者
                                    startActivity(new Intent(CodeActivity.this, MainActivity.class));
                                } else if (bean.getData().getUser_type().equals("2")) {
                                    //老板
                                    boosinfo();
                                }

                            }

                        } else {
                            Toast.makeText(CodeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(CodeActivity.this, "登录失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Looks up the boss profile with the stored token. Success records user_type "2" and opens
     * HomePageActivity; a failed response or a network error opens InformationActivity. Both paths
     * finish this screen.
     */
    public void boosinfo() {
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getBoosinfo(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BoosInfoBean>() {
                    @Override
                    public void accept(BoosInfoBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            SPUtils.getInstance().put("user_type", "2");
                            CodeActivity.this.startActivity(new Intent(CodeActivity.this, HomePageActivity.class));
                            CodeActivity.this.finish();
                        } else {
                            CodeActivity.this.startActivity(new Intent(CodeActivity.this, InformationActivity.class));
                            CodeActivity.this.finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CodeActivity.this.startActivity(new Intent(CodeActivity.this, InformationActivity.class));
                        CodeActivity.this.finish();
                        Log.i("Dalskmdkasd", "accept: " + throwable.getMessage());
                    }
                });

    }
}
