/*
 * Lets a signed-in user move their account to a new phone number. On open, initData fetches the
 * account settings with the stored token and shows the current number masked. Tapping the code
 * button checks the typed number with getCodeType, then requests an SMS code through getyzm. Only
 * a successful send starts the 60-second countdown that locks that button. The confirm button
 * validates the number and code locally, sends both with the token to changePhone, and on success
 * stores the new number and replaces this screen with the success screen.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.BusinessCertificationBean;
import com.talromex.soldier.bean.SettingBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 修改登录手机
 */
public class ModifyPhoneActivity extends MyActivity {
    @BindView(R.id.text)
    TitleBar mText;
    @BindView(R.id.modify_phone_number)
    TextView mModifyPhoneNumber;
    @BindView(R.id.modify_bh)
    TextView mModifyBh;
    @BindView(R.id.modify_top)
    ImageView mModifyTop;
    @BindView(R.id.modify_view)
    View mModifyView;
    @BindView(R.id.modify_edit)
    EditText mModifyEdit;
    @BindView(R.id.modify_lock)
    ImageView mModifyLock;
    @BindView(R.id.modify_view_lock)
    View mModifyViewLock;
    @BindView(R.id.modify_phone_code)
    TextView mModifyPhoneCode;
    @BindView(R.id.nodify_phone_button)
    TextView mNodifyPhoneButton;
    @BindView(R.id.verifyCode)
    EditText mVerifyCode;


    @Override
    protected void initView() {
        mModifyPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected here. The format check in isChinaPhoneLegal runs
                // only on confirm, so any non-empty text, spaces included, goes to getCodeType.
                if (mModifyEdit.getText().toString().equals("")) {
                    Toast.makeText(ModifyPhoneActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    isUser(mModifyEdit.getText().toString());
                }
            }
        });
    }

    /**
     * Asks the server about st before any code is sent. getyzm runs only when the reply reports
     * success; otherwise the server's message is shown and the code button stays enabled.
     */
    public void isUser(final String st) {
        Log.i("asdlasjkndkm", "isUser: " + st);
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getCodeType(st).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean.isSuccess()) {
                            // Uses st, the number the server just checked.
                            getyzm(st);
                        } else {
                            Toast.makeText(ModifyPhoneActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors are logged and shown. No countdown starts.
                        Toast.makeText(ModifyPhoneActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                        Log.i("asjdnsa", "accept: " + throwable.getMessage());
                    }
                });
    }

    @Override
    protected void initData() {
        // Sends the token saved in preferences and the fixed text "1" to getSet, and fills the
        // masked number label from the reply's phone.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getSet(SPUtils.getInstance().getString("token"), 1 + "")
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<SettingBean>() {
            @Override
            public void accept(SettingBean settingBean) throws Exception {
                if (settingBean.isSuccess()) {
                    String s = settingBean.getData().getPhone();
                    // Keeps the first three and last four digits of an 11-digit run and stars the
                    // middle four, so 13812345678 becomes 138****5678. A value with no such run is
                    // shown unchanged.
                    String reg = "(\\d{3})\\d{4}(\\d{4})";
                    String sim = s.replaceAll(reg, "$1****$2");
                    mModifyPhoneNumber.setText(sim);
                } else {
                    RxToast.error(settingBean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RxToast.error("网络错误，请重试");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected int getTitleId() {
        return R.id.text;
    }

    @OnClick(R.id.nodify_phone_button)
    public void onViewClicked() {
        // Checks run in order: empty number, then number format, then empty code. The first
        // failure shows its toast and nothing is sent.
        final String phone = mModifyEdit.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            //判断是手机号
            if (isChinaPhoneLegal(phone)) {
                //获取验证码
                final String yzm = mVerifyCode.getText().toString();
                if (!TextUtils.isEmpty(yzm)) {
                    // Sends the token, new number and code. On success this activity finishes and
                    // ModifyPhoneSuccessActivity opens. On failure the server message or a generic
                    // error is shown and the form keeps its input.
                    RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                            .changePhone(SPUtils.getInstance().getString("token"), phone, yzm)
                            .compose(RxHelper.rxSchedulerHelper())
                            .subscribe(new Consumer<BusinessCertificationBean>() {
                                @Override
                                public void accept(BusinessCertificationBean bussinesscertification) throws Exception {
                                    if (bussinesscertification.isSuccess()) {
                                        // Saves the number as it was when the request was sent.
                                        SPUtils.getInstance().put("phone", phone);
                                        startActivityFinish(new Intent(ModifyPhoneActivity.this, ModifyPhoneSuccessActivity.class));
                                    } else {
                                        RxToast.error(bussinesscertification.getMsg());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    RxToast.error("修改失败");
                                    Log.i("DSkjnamds", "accept: " + throwable.getMessage());
                                }
                            });
                } else {
                    RxToast.error("请输入验证码！");
                }
            } else {
                RxToast.error("请输入正确的手机号！");
            }
        } else {
            RxToast.error("请输入手机号！");
        }
    }

    /**
     * 验证手机格式
     */
    public boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Requires exactly 11 digits, with ^ and $ anchoring the whole string: one of the listed
        // three-digit prefixes, then eight more digits. 13812345678 passes, while 12012345678 and
        // any 10-digit number fail. The pattern is compiled again on each call.
        String regExp = "^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(166)|(17[3,5,6,7,8])|(18[0-9])|(19[8,9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Set false on each tick and true when the countdown ends, so it is false while the code
     * button is locked.
     */
    boolean ishqyzm = true;
    /**
     * Counts 60000 ms down in 1000 ms steps and is started only from getyzm. The timer is not
     * cancelled in this class, so ticks can still arrive after the binding has set
     * mModifyPhoneCode to null, which the null checks guard against.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            ishqyzm = false;
            if (mModifyPhoneCode != null) {
                // Remaining milliseconds are cut to whole seconds, so 45300 ms left shows "45 s".
                // The button stays disabled and grey while counting.
                mModifyPhoneCode.setText(l / 1000 + " s");
                mModifyPhoneCode.setEnabled(false);
                mModifyPhoneCode.setTextColor(Color.parseColor("#000000"));
                mModifyPhoneCode.setBackgroundResource(R.drawable.yuanjiao_hui2);
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the button with a retry label and the blue background so a new code can
            // be requested.
            ishqyzm = true;
            if (mModifyPhoneCode != null) {
                mModifyPhoneCode.setEnabled(true);
                mModifyPhoneCode.setText("重新获取验证码");
                mModifyPhoneCode.setTextColor(Color.parseColor("#ffffff"));
                mModifyPhoneCode.setBackgroundResource(R.drawable.yuanjiao_blue);
            }
        }
    };

    /**
     * Requests the SMS code for phone with the fixed type 4. Only a successful reply starts
     * cdTimer. A failed reply shows the server message, and a network error is only logged,
     * leaving the button usable.
     */
    private void getyzm(String phone) {
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getCode(phone, 4)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                if (baseBean.isSuccess()) {
                    Toast.makeText(ModifyPhoneActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    cdTimer.start();
                } else {
                    Toast.makeText(ModifyPhoneActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("dkajsndas", "accept: " + throwable.getMessage());
            }
        });
    }
}
