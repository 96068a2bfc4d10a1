/*
 * Drives a registration screen that sends a verification code to a phone number passed in the
 * launching intent, lets the user enter that code and a referrer's phone number, and submits the
 * registration. On start it masks the phone for display, requests a code and starts a 60-second
 * resend countdown. Typing an 11-digit referrer number looks that member up and shows their name
 * and avatar. The register button checks the agreement box, the code and the referrer before
 * calling rignFun, which stores the returned token and picks the next screen from the intent's
 * "star" and "type" extras. All network subscriptions share one CompositeDisposable, which
 * onDestroy clears along with the timer.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.GetUserInfoBean;
import com.talromex.soldier.bean.RignBeanOk;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.job.activity.MainActivity;
import com.talromex.soldier.util.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import retrofit2.Retrofit;

public class RignActivity extends MyActivity implements View.OnClickListener {

    /**
     * Agreement checkbox state, flipped by image_check clicks; registration is refused while it is
     * false.
     */
    boolean check = false;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    /**
     * Holds the referrer's phone number, not the user's own; the user's phone always comes from
     * the "phone" intent extra.
     */
    @BindView(R.id.et_sjh)
    EditText et_sjh;
    @BindView(R.id.recommend_linear)
    LinearLayout recommend_linear;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.iv_rign)
    TextView iv_rign;
    @BindView(R.id.image_check)
    ImageView image_check;
    /**
     * Entered verification code; it is only checked for being non-empty before it is sent.
     */
    @BindView(R.id.et_yzm)
    TextView et_yzm;
    @BindView(R.id.register_protocol)
    TextView mRegisterProtocol;
    @BindView(R.id.tv_code)
    TextView tv_code;
    /**
     * Starts a referrer lookup each time the text is exactly 11 characters long; any other length
     * hides the info row and the panel, so deleting a digit clears an earlier result.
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
            // Reads et_sjh directly rather than s; the watcher is attached only to et_sjh, so both
            // hold the same text.
            String tel = et_sjh.getText().toString();
            if (tel.length() == 11) {
                getUserInfo(tel);
            } else {
                tv_info.setVisibility(View.GONE);
                recommend_linear.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Collects every request subscription so onDestroy can drop them together and no callback
     * reaches the views after the activity is gone.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * True while no countdown is running: set false on each tick and true again in onFinish.
     */
    boolean ishqyzm=true;
    /**
     * 60 s countdown with 1 s ticks that locks the resend button; the button is disabled on every
     * tick, so a click can only restart the timer after onFinish has re-enabled it.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            ishqyzm=false;
            // The null checks keep a late tick from touching the button once the bound field has
            // been cleared.
            if (tv_yzm != null) {
                // Shows whole seconds left, e.g. 59500 ms remaining becomes "59 s" through integer
                // division.
                tv_yzm.setText(millisUntilFinished / 1000+" s");
                tv_yzm.setEnabled(false);
                tv_yzm.setTextColor(Color.parseColor("#000000"));
                tv_yzm.setBackgroundResource(R.drawable.yuanjiao_hui2);
            }
        }

        @Override
        public void onFinish() {
            ishqyzm=true;
            if (tv_yzm != null) {
                tv_yzm.setEnabled(true);
                // Restores the button as a "get code again" action with white text on the blue
                // background.
                tv_yzm.setText("重新获取验证码");
                tv_yzm.setTextColor(Color.parseColor("#ffffff"));
                tv_yzm.setBackgroundResource(R.drawable.yuanjiao_blue);
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.sign_activity;
    }

    @Override
    protected void initView() {
        tv_yzm.setOnClickListener(this);
        image_check.setOnClickListener(this);
        iv_rign.setOnClickListener(this);
        mRegisterProtocol.setOnClickListener(this);
    }

    @Override
    protected void initData() {


        // Masks the middle four digits of an 11-digit number for the hint text, e.g. "12345678901"
        // becomes "123****8901"; a string that does not match the pattern is shown unchanged.
        String   phone = getIntent().getStringExtra("phone").replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
        tv_code.setText("验证码已发送到"+phone);
        // The first code request and the countdown start as soon as the screen opens, without a
        // click.
        getyzm(getIntent().getStringExtra("phone"));
        cdTimer.start();
        et_sjh.addTextChangedListener(text);
    }

    @Override
    protected int getTitleId() {
        return R.id.titlebar;
    }

    @Override
    public void onClick(View v) {
        // Each case handles one of the four views registered in initView.
        switch (v.getId()) {
            case R.id.image_check:
                if (this.check) {
                    check = false;
                    image_check.setImageResource(R.mipmap.radio_f);
                } else {
                    check = true;
                    image_check.setImageResource(R.mipmap.radio_t);
                }
                break;
            case R.id.iv_rign:
                // Checks run in the order agreement, code, referrer, so only the first failing one
                // is reported; the referrer's length is checked later in rignFun.
                if (check==false){
                    Toast.makeText(RignActivity.this, "请勾选注册协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (et_yzm.getText().toString().length()==0){
                    Toast.makeText(RignActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (et_sjh.getText().toString().length()==0){
                    Toast.makeText(RignActivity.this, "请填写邀请人手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                rignFun(getIntent().getStringExtra("phone"), et_yzm.getText().toString(),et_sjh.getText().toString());
                break;
            case R.id.tv_yzm:
                // Requests a new code and restarts the 60 s countdown.
                getyzm(getIntent().getStringExtra("phone"));
                cdTimer.start();
                break;
            case R.id.register_protocol:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title","注册协议");
                // Passes a relative page name as the url extra, together with the page title.
                intent.putExtra("url","zhuce.php");
                startActivity(intent);
                break;
        }
    }

    /**
     * Submits the registration with the intent's phone, the entered code and the referrer's phone,
     * which arrives in the parameter named token; a referrer that is not exactly 11 characters is
     * rejected with a toast before any request is made.
     */
    public void rignFun(String resPhone, String verifyCode,String token) {
        if (token.length() != 11){
            Toast.makeText(this, "邀请人手机号有误", Toast.LENGTH_SHORT).show();
            return;
        }
        Retrofit retrofit = RetrofitUtils.getDefault(HttpConstants.url);
        MainService service = retrofit.create(MainService.class);
        mDisposables.add(service.getRigin(resPhone, verifyCode,"",token)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<RignBeanOk>() {
                    @Override
                    public void accept(RignBeanOk rignBeanOk) throws Exception {
                        if (rignBeanOk.isSuccess()) {

                            // Persists the token from the response through SPUtils under the key
                            // "token" before navigating.
                            SPUtils.getInstance().put("token", rignBeanOk.getData().getToken());
                            // A "star" extra takes priority and opens StatusActivity with star set
                            // to "grd"; otherwise type "1" opens MainActivity, any other type
                            // opens InformationActivity and finishes this screen, and with neither
                            // extra the screen stays open.
                            if (getIntent().getStringExtra("star") != null) {
                                Intent intent = new Intent(RignActivity.this, StatusActivity.class);
                                intent.putExtra("star","grd");
                                startActivity(intent);
                            } else {
                                if (getIntent().getStringExtra("type") != null) {
                                    if (getIntent().getStringExtra("type").equals("1")) {
                                        startActivity(new Intent(RignActivity.this, MainActivity.class));
                                    } else {
                                        startActivity(new Intent(RignActivity.this, InformationActivity.class));
                                        finish();
                                    }
                                }

                            }
                        } else {
                            // A response marked unsuccessful shows the server's message, and the
                            // user can correct the input and retry.
                            Toast.makeText(RignActivity.this, rignBeanOk.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors are logged and reported to the user with a short message.
                        Log.i("Daskjdksad", "accept: " + throwable.getMessage());
                        Toast.makeText(RignActivity.this, "注册失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * Looks up a member by phone and fills the referrer panel; each call adds its own
     * subscription, so results from several lookups update the same views in the order they
     * arrive.
     */
    public void getUserInfo(String phone){
        Retrofit retrofit = RetrofitUtils.getDefault(HttpConstants.url);
        MainService service = retrofit.create(MainService.class);
        mDisposables.add(service.getUserInfo(phone)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<GetUserInfoBean>() {
                    @Override
                    public void accept(GetUserInfoBean getUserInfoBean) throws Exception {
                        if (getUserInfoBean.isSuccess()){
                            Log.e("chengongde",getUserInfoBean.getMsg()+"++++");
                            tv_name.setText(getUserInfoBean.getData().getUserName()+"");
                            // The avatar URL is HttpConstants.imageurl with the returned picture
                            // path appended.
                            Glide.with(RignActivity.this)
                                    .load(HttpConstants.imageurl+getUserInfoBean.getData().getUserPic())
                                    .into(iv_head);
                            tv_info.setVisibility(View.VISIBLE);
                            recommend_linear.setVisibility(View.VISIBLE);
                        }else{
                            tv_info.setVisibility(View.GONE);
                            recommend_linear.setVisibility(View.GONE);
                            Toast.makeText(RignActivity.this, getUserInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Any failed lookup, including a network error, is reported as the
                        // referrer not being a member, and the panel keeps its current visibility.
                        Toast.makeText(RignActivity.this, "邀请人不是系统会员", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Requests a code for the given phone, always passing 1 as the second argument.
     */
    private void getyzm(String phone) {
        Retrofit retrofit = RetrofitUtils.getDefault(HttpConstants.url);
        MainService service = retrofit.create(MainService.class);
        // On a send failure the user is told, and the countdown stops so the button can be used again.
        mDisposables.add(service.getCode(phone,1)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {

                        if (baseBean.isSuccess()){
                            Toast.makeText(RignActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(RignActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(RignActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                        // cancel stops pending ticks but does not call onFinish, so onFinish is
                        // invoked directly to re-enable and restyle the button.
                        cdTimer.cancel();
                        cdTimer.onFinish();
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ButterKnife after the base class has run its
        // onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer first so no tick or onFinish runs against a destroyed screen; clear
        // disposes every pending request while leaving the container reusable.
        cdTimer.cancel();
        mDisposables.clear();
        super.onDestroy();
    }
}
