/*
 * Binds a phone number to a WeChat sign-in and registers the account. initData reads the openid,
 * unionid, nickname and avatar URL extras and attaches two text watchers. When the account phone
 * field reaches 11 characters, the server is asked whether that number is registered; the reply
 * sets isRecomment and shows or hides mRelaTwo. When the et_sjh field reaches 11 characters, that
 * person's name and avatar are fetched. The code button calls getCodeType, starts the 60-second
 * countdown and requests a code. The register button validates the form and calls rignFun, which
 * saves the token and phone in SPUtils and picks the next screen. Every network call goes through
 * RetrofitUtils with RxHelper scheduling and updates views from its callbacks.
 */
package com.talromex.soldier.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.BoosInfoBean;
import com.talromex.soldier.bean.GetUserInfoBean;
import com.talromex.soldier.bean.RignBeanOk;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.job.activity.MainActivity;
import com.talromex.soldier.ui.main.HomePageActivity;
import com.talromex.soldier.util.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

public class BindPhoneActivity extends MyActivity implements View.OnClickListener {
    @BindView(R.id.et_yzm)
    TextView et_yzm;
    @BindView(R.id.et_sjh)
    EditText et_sjh;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.recommend_linear)
    LinearLayout recommend_linear;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.image_check)
    ImageView image_check;
    @BindView(R.id.iv_rign)
    TextView iv_rign;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.register_protocol)
    TextView mRegisterProtocol;
    @BindView(R.id.rela_two)
    RelativeLayout mRelaTwo;

    /**
     * Filled from intent extras in initData and sent unchanged to the register call in rignFun.
     * Each is null when start or the launching intent did not supply it.
     */
    private String wechat_openid;
    private String unionid;
    private String nickname;
    private String headimgurl;//微信头像

    /**
     * Toggled by the image_check view; registration is refused while this is false.
     */
    boolean check = false;

    /**
     * 是否有推荐人
     */
    private boolean isRecomment;

    /**
     * Attached to etPhone; only afterTextChanged acts. At exactly 11 characters it asks isRegister
     * about that number, and the reply sets isRecomment and the visibility of mRelaTwo. At any
     * other length it hides mRelaTwo without changing isRecomment.
     */
    private TextWatcher textRecommend = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String recommendPhone = etPhone.getText().toString();
            // Example: typing the 11th digit sends one lookup, and deleting a digit afterwards
            // hides mRelaTwo at once.
            if (recommendPhone.length() == 11) {
                // 判断是否是系统会员
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                        .isRegister(recommendPhone)
                        .compose(RxHelper.<BaseBean>rxSchedulerHelper())
                        .subscribe(new Consumer<BaseBean>() {
                            @Override
                            public void accept(BaseBean bean) throws Exception {
                                if (bean.isSuccess()) {
                                    // 是系统会员
                                    isRecomment = true;
                                    mRelaTwo.setVisibility(View.VISIBLE);
                                } else {
                                    // 不是系统会员
                                    isRecomment = false;
                                    mRelaTwo.setVisibility(View.GONE);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            } else {
                mRelaTwo.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Attached to et_sjh, the number later sent as returnPhone. At 11 characters it loads that
     * person's details through getUserInfo; otherwise it hides the info line and the recommend
     * card.
     */
    private TextWatcher text = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String data = et_sjh.getText().toString();
            if (data.length() == 11) {
                getUserInfo(data);
            } else {
                tv_info.setVisibility(View.GONE);
                recommend_linear.setVisibility(View.GONE);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through BindPhoneActivity_ViewBinding, which looks them up
        // under the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no further ticks touch this screen's views after it is
        // destroyed.
        cdTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bind_phone_activity;
    }

    @Override
    protected int getTitleId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {
        tv_yzm.setOnClickListener(this);
        image_check.setOnClickListener(this);
        iv_rign.setOnClickListener(this);
        mRegisterProtocol.setOnClickListener(this);
    }

    /**
     * Packs every argument as a string extra. In rignFun, a non-null star takes precedence over
     * type when choosing the next screen.
     */
    public static void start(Context context, String wechat_openid, String unionid, String nickname, String headimgurl, String type, String star) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("wechat_openid", wechat_openid);
        intent.putExtra("unionid", unionid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimgurl", headimgurl);
        intent.putExtra("type", type);
        intent.putExtra("star", star);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        et_sjh.addTextChangedListener(text);
        etPhone.addTextChangedListener(textRecommend);
        // A missing extra comes back as null and is passed on as null to rignFun.
        wechat_openid = getIntent().getStringExtra("wechat_openid");
        unionid = getIntent().getStringExtra("unionid");
        nickname = getIntent().getStringExtra("nickname");
        headimgurl = getIntent().getStringExtra("headimgurl");//微信头像
    }

    //判断会员类型
    public void boosinfo() {
        // Uses the token saved in SPUtils. A success reply stores user_type 2 and opens
        // HomePageActivity; any other reply stores 1 and opens MainActivity. A network error opens
        // MainActivity without writing user_type. Each path finishes this screen.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getBoosinfo(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.<BoosInfoBean>rxSchedulerHelper())
                .subscribe(new Consumer<BoosInfoBean>() {
                    @Override
                    public void accept(BoosInfoBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            SPUtils.getInstance().put("user_type", "2");//招聘
                            startActivity(new Intent(BindPhoneActivity.this, HomePageActivity.class));
                        } else {
                            SPUtils.getInstance().put("user_type", "1");//求职
                            startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                        }
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                        finish();
                        Log.i("Dalskmdkasd", "accept: " + throwable.getMessage());
                    }
                });
    }

    //判断是否是注册用户
    public void isUser(String et) {
        // Asks getCodeType about the number, then starts the countdown and requests a code for
        // etPhone's current text. The code type is 1 when the reply is success and 2 otherwise. On
        // a network error, no code is requested and the countdown is not started.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getCodeType(et)
                .compose(RxHelper.<BaseBean>rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        Log.i("Dsakjndas", "accept: " + bean.isSuccess());
                        if (bean.isSuccess()) {
                            cdTimer.start();
                            getyzm(etPhone.getText().toString(), 1);
                        } else {
                            cdTimer.start();
                            getyzm(etPhone.getText().toString(), 2);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("asjdnsa", "accept: " + throwable.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Flips check and swaps the radio image to match the new state.
            case R.id.image_check: {
                if (check == true) {
                    check = false;
                    image_check.setImageResource(R.mipmap.radio_f);
                } else {
                    check = true;
                    image_check.setImageResource(R.mipmap.radio_t);
                }
            }
            break;
            // Checks run in this order: agreement, account phone, code, and then the et_sjh
            // number, but only when isRecomment is true. In that case the number must be exactly
            // 11 characters. The first failing check shows a toast and returns.
            case R.id.iv_rign: {
                if (check == false) {
                    Toast.makeText(this, "请勾选注册协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText()) && etPhone.getText().length() == 0) {//判断手机号是否为空
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                //判断验证码是否为空
                if (et_yzm.getText().toString().length() == 0) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                int integer = et_sjh.getText().toString().length();
                // When isRecomment is false, et_sjh is sent as typed, possibly empty or of any
                // length.
                if (isRecomment) {
                    if (et_sjh.getText().toString().length() == 0) {//判断推荐人手机号是否为空
                        Toast.makeText(this, "请填写邀请人手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (et_sjh.getText().toString().length() != 11) {//判断推荐人手机号是否有误
                        Toast.makeText(this, "邀请人手机号有误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                rignFun(etPhone.getText().toString(), et_yzm.getText().toString(), et_sjh.getText().toString());
            }
            break;
            // Only emptiness of the phone number is checked here; its length and format are left
            // to the server.
            case R.id.tv_yzm: {//判断手机号是否为空
                if (TextUtils.isEmpty(etPhone.getText()) && etPhone.getText().length() == 0) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                isUser(etPhone.getText().toString());
            }
            break;
            // Opens WebViewActivity with a title and a relative page path as extras.
            case R.id.register_protocol:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "注册协议");
                intent.putExtra("url", "zhuce.php");
                startActivity(intent);
                break;
        }
    }

    //微信注册
    public void rignFun(String phone, String code, String returnPhone) {
        Log.d("ssss", "rignFun: " + headimgurl);
        // The loading indicator shown here is hidden by showComplete in both callbacks. The third
        // argument of the register call is passed as an empty string.
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getWeChatRegister(phone, code, "", returnPhone, wechat_openid, headimgurl, nickname, unionid)
                .compose(RxHelper.<RignBeanOk>rxSchedulerHelper())
                .subscribe(new Consumer<RignBeanOk>() {
                    @Override
                    public void accept(RignBeanOk bean) throws Exception {
                        showComplete();
                        // On success, the token and phone are saved before any navigation, so the
                        // next screen can read them.
                        if (bean.isSuccess()) {
                            SPUtils.getInstance().put("token", bean.getData().getToken());
                            SPUtils.getInstance().put("phone", phone);
                            // Opens StatusActivity with star set to grd and returns without
                            // finish, so this screen stays on the back stack.
                            if (getIntent().getStringExtra("star") != null) {
                                Intent intent = new Intent(BindPhoneActivity.this, StatusActivity.class);
                                intent.putExtra("star", "grd");
                                startActivity(intent);
                                return;
                            } else if (getIntent().getStringExtra("type") != null) {//微信登录的type
                                // Any type other than 1 takes the company_index branch: 0 opens
                                // InformationActivity and any other value opens HomePageActivity.
                                if (getIntent().getStringExtra("type").equals("1")) {
                                    startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                                } else {//填写了完善信息并且已经发布信息进入到首页
                                    if (bean.getData().getCompany_index().equals("0")) {
                                        startActivity(new Intent(BindPhoneActivity.this, InformationActivity.class));
                                    } else {
                                        startActivity(new Intent(BindPhoneActivity.this, HomePageActivity.class));
                                    }
                                }
                                finish();
                                return;
                            }
                            // Null is checked before the equals calls below. Example: no star, no
                            // type and user_type null gives MainActivity.
                            if (bean.getData().getUser_type() == null) {//会员类型为空进入求职页面
                                startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                                finish();
                                return;
                            }
                            // With no star and no type extra, user_type 0 opens StatusActivity, 1
                            // opens MainActivity and 2 opens HomePageActivity. Any other value
                            // starts nothing but still finishes this screen.
                            if (bean.getData().getUser_type().equals("0")) {
                                startActivity(new Intent(BindPhoneActivity.this, StatusActivity.class));
                            } else if (bean.getData().getUser_type().equals("1")) {//会员类型为求职
                                startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                            } else if (bean.getData().getUser_type().equals("2")) {//会员类型为招聘
                                startActivity(new Intent(BindPhoneActivity.this, HomePageActivity.class));
                            }
                            finish();
                        } else {
                            // On a failed reply, the server message is shown and the form stays
                            // open for another try.
                            Toast.makeText(BindPhoneActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error only hides the loading indicator and logs the message.
                        showComplete();
                        Log.i("Daskjdksad", "accept: " + throwable.getMessage());
                    }
                });
    }

    //查询推荐人
    public void getUserInfo(String phone) {
        // A success reply fills the name and loads the avatar from HttpConstants.imageurl followed
        // by the returned picture path. A failed reply hides the card and shows the server
        // message.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getUserInfo(phone)
                .compose(RxHelper.<GetUserInfoBean>rxSchedulerHelper())
                .subscribe(new Consumer<GetUserInfoBean>() {
                    @Override
                    public void accept(GetUserInfoBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            // Concatenating with an empty string turns a null name into the text
                            // null.
                            tv_name.setText(bean.getData().getUserName() + "");
                            Glide.with(BindPhoneActivity.this).load(HttpConstants.imageurl + bean.getData().getUserPic()).into(iv_head);
                            tv_info.setVisibility(View.VISIBLE);
                            recommend_linear.setVisibility(View.VISIBLE);
                        } else {
                            tv_info.setVisibility(View.GONE);
                            recommend_linear.setVisibility(View.GONE);
                            Toast.makeText(BindPhoneActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every network error gets this toast, and the card keeps whatever
                        // visibility it had.
                        Toast.makeText(BindPhoneActivity.this, "邀请人不是系统会员", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Counts down 60 seconds in one-second ticks. Each tick shows the whole seconds left and keeps
     * the code button disabled, and onFinish re-enables the button with its resend label. Example:
     * a tick with 42500 ms left shows 42 s because of integer division.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            ishqyzm = false;
            // The null check skips the view updates while tv_yzm is not bound.
            if (tv_yzm != null) {
                tv_yzm.setText(millisUntilFinished / 1000 + " s");
                tv_yzm.setEnabled(false);
                tv_yzm.setTextColor(Color.parseColor("#000000"));
                tv_yzm.setBackgroundResource(R.drawable.yuanjiao_hui2);
            }
        }

        @Override
        public void onFinish() {
            ishqyzm = true;
            if (tv_yzm != null) {
                tv_yzm.setEnabled(true);
                tv_yzm.setText("重新获取验证码");
                tv_yzm.setTextColor(Color.parseColor("#ffffff"));
                tv_yzm.setBackgroundResource(R.drawable.yuanjiao_blue);
            }
        }
    };
    /**
     * False while the countdown is running and true before the first tick or after onFinish.
     */
    boolean ishqyzm = true;

    //获取验证码
    private void getyzm(String phones, int type) {
        // Requests a code of the given type for the number. A success or failure reply only shows
        // a toast and leaves the countdown running.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getCode(phones, type)
                .compose(RxHelper.<BaseBean>rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            Toast.makeText(BindPhoneActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BindPhoneActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Calling onFinish directly after cancel restores the enabled button at
                        // once, because cancel alone does not run onFinish.
                        cdTimer.cancel();
                        cdTimer.onFinish();
                        Toast.makeText(BindPhoneActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
