/*
 * Login screen with two paths, a phone number and WeChat. The phone path checks that the number is
 * non-empty and matches a mainland mobile pattern, then asks the server through getCodeType and
 * opens RignActivity or CodeActivity depending on the reply. The WeChat path authorizes through
 * ShareSDK and sends the returned unionid to loginByWehatCode. On success it saves the token,
 * phone, user_type and company_index, then routes by the "star" extra, the "type" extra, and the
 * server's user_type, in that order. On failure it passes the WeChat profile on to
 * BindPhoneActivity. boosinfo uses the saved token to choose between HomePageActivity and
 * InformationActivity.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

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

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 登录页
 */
public class LoginActivity extends MyActivity {
    @BindView(R.id.tv_hydl)
    TextView tvHydl;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_nexts)
    TextView ivNext;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.wechat_login)
    ImageView mWechatLogin;

    int type=-1;
    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected int getTitleId() {
        return R.id.titlebar;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check comes first so that an empty field gets its own message, not the
                // format message.
                if (etPhone.getText().toString().equals("")){
                    Toast.makeText(LoginActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isChinaPhoneLegal(etPhone.getText().toString())){
                    Toast.makeText(LoginActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                   return;
                }
                // The next screen is chosen inside isUser once the server replies; nothing happens
                // if the request fails.
                isUser(etPhone.getText().toString());
            }
        });
        mWechatLogin.setOnClickListener(v -> {
            Platform Wecaht = ShareSDK.getPlatform(Wechat.NAME);
            Wecaht.SSOSetting(false);
            // Clears the account ShareSDK holds for WeChat before authorizing again.
            Wecaht.removeAccount(true);
            Wecaht.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // These values come from the map passed to onComplete; a missing key gives
                    // null. Only unionid goes to the server; openid, nickname and headimgurl are
                    // used only if login fails.
                    String unionId = (String) hashMap.get("unionid");
                    Log.i("sdakjsndjansd", "onComplete: " + unionId);

                    String openid = (String) hashMap.get("openid");
                    String nickname = (String) hashMap.get("nickname");
                    String headimgurl = (String) hashMap.get("headimgurl");
                    Log.d("ssss", "headimgurl: " + headimgurl);


                    RetrofitUtils.getDefault(HttpConstants.url)
                            .create(MainService.class)
                            .loginByWehatCode(unionId)
                            .compose(RxHelper.rxSchedulerHelper())
                            .subscribe(new Consumer<LoginBeanOK>() {
                                           @Override
                                           public void accept(LoginBeanOK loginBeanOK) throws Exception {
                                               Log.i("sdakjsndjansd", "accept: " + loginBeanOK.isSuccess());
                                               if (loginBeanOK.isSuccess()) {
                                                   SPUtils.getInstance().put("token", loginBeanOK.getData().getToken());

                                                   // Saves the "phone" extra this activity was started
                                                   // with, which is null if it was not given.
                                                   SPUtils.getInstance().put("phone", getIntent().getStringExtra("phone"));
                                                   SPUtils.getInstance().put("user_type", loginBeanOK.getData().getUser_type());
                                                   SPUtils.getInstance().put("company_index", loginBeanOK.getData().getCompany_index());
                                                   Log.d("ssss", "loginBeanOK: "+loginBeanOK.getData().getUser_type());
                                                   // The "star" extra takes priority: with it present,
                                                   // StatusActivity opens with "grd", and this activity
                                                   // stays open.
                                                   if (getIntent().getStringExtra("star") != null) {
                                                       Intent intent = new Intent(LoginActivity.this, StatusActivity.class);
                                                       intent.putExtra("star", "grd");
                                                       startActivity(intent);
                                                       return;
                                                   }
                                                   // Next, a "type" extra of "1" opens MainActivity and
                                                   // finishes; any other non-null type goes through
                                                   // boosinfo.
                                                   if (getIntent().getStringExtra("type") != null) {
                                                       if (getIntent().getStringExtra("type").equals("1")) {
                                                           startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                                           finish();
                                                       } else {
                                                           boosinfo();
                                                       }
                                                       return;
                                                   }
                                                   // Without either extra, the server's user_type
                                                   // decides: "0" opens StatusActivity, "1" opens
                                                   // MainActivity, "2" calls boosinfo; any other value
                                                   // opens nothing.
                                                   if (loginBeanOK.getData().getUser_type().equals("0")) {
                                                       startActivity(new Intent(LoginActivity.this, StatusActivity.class));
                                                   } else if (loginBeanOK.getData().getUser_type().equals("1")) {
                                                       startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                                   } else if (loginBeanOK.getData().getUser_type().equals("2")) {
                                                       boosinfo();
                                                   }
                                               } else {
                                                   // A failed login hands the WeChat profile and the
                                                   // caller's type and star extras to
                                                   // BindPhoneActivity; the ternary yields the same
                                                   // value as reading "star" directly.
                                                   BindPhoneActivity.start(LoginActivity.this, openid, unionId, nickname, headimgurl, getIntent().getStringExtra("type"), getIntent().getStringExtra("star") != null ? getIntent().getStringExtra("star") : null);
                                               }
                                           }
                                       }, new Consumer<Throwable>() {
                                           @Override
                                           public void accept(Throwable throwable) throws Exception {
                                               Log.d("ssss", "throwable: " + throwable.toString());
                                           }
                                       }
                            );
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                }

                @Override
                public void onCancel(Platform platform, int i) {
                }
            });
            // The activity is registered with ShareSDK before authorize is called.
            ShareSDK.setActivity(LoginActivity.this);
            Wecaht.showUser(null);
            Wecaht.authorize();
        });
    }



    /**
     * Checks that the whole string is an 11-digit number with one of the listed 3-digit prefixes.
     */
    public boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // The prefixes allowed are 13x, 145/147/149, 150-153, 155-159, 166, 173, 175-178, 18x and
        // 198/199, each followed by exactly 8 digits; for example "13812345678" matches, while
        // "12345678901" and a 10-digit "1381234567" do not.
        String regExp = "^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(166)|(17[3,5,6,7,8])|(18[0-9])|(19[8,9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }




    public void isUser(String username){
        RetrofitUtils
                .getDefault(HttpConstants.url)
                .create(MainService.class)
                .getCodeType(username)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        Log.i("Dsakjndas", "accept: "+baseBean.isSuccess());
                        // Both branches forward the phone and the type extra (even when null), and
                        // add star "grd" only if this activity received one; only the target
                        // screen differs.
                        if (baseBean.isSuccess()){
                            Intent intent=new Intent(LoginActivity.this,RignActivity.class);
                            intent.putExtra("phone",username);
                            if (getIntent().getStringExtra("star") != null) {
                                intent.putExtra("star", "grd");
                            }
                            intent.putExtra("type", getIntent().getStringExtra("type"));
                            startActivity(intent);
                        }else{
                            Intent intent=new Intent(LoginActivity.this,CodeActivity.class);
                            intent.putExtra("phone",username);
                            if (getIntent().getStringExtra("star") != null) {
                                intent.putExtra("star", "grd");
                            }
                            intent.putExtra("type", getIntent().getStringExtra("type"));
                            startActivity(intent);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged, so the user sees no message.
                        Log.i("asjdnsa", "accept: "+throwable.getMessage());
                    }
                });
    }
    public void boosinfo(){

        Log.i("sdkjansd", "boosinfo: 12321");
        // Uses the token saved in SPUtils, for example by the WeChat login above.
        RetrofitUtils
                .getDefault(HttpConstants.url)
                .create(MainService.class)
                .getBoosinfo(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BoosInfoBean>() {
                    @Override
                    public void accept(BoosInfoBean boosInfoBean) throws Exception {

                        Log.i("sdkjansd", "positionListBan: " + boosInfoBean.getMessage());
                        // Overwrites the user_type saved at login: "2" when boss info exists,
                        // otherwise "1".
                        if (boosInfoBean.isSuccess()) {
                            SPUtils.getInstance().put("user_type", "2");
                            startActivity(new Intent(LoginActivity.this, HomePageActivity.class));
                            // Only this branch finishes the login screen; the other branches leave
                            // it on the back stack.
                            finish();
                        } else {
                            SPUtils.getInstance().put("user_type", "1");
                            startActivity(new Intent(LoginActivity.this, InformationActivity.class));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A request error also opens InformationActivity, but leaves user_type as
                        // it was.
                        startActivity(new Intent(LoginActivity.this, InformationActivity.class));

                        Log.i("Dalskmdkasd", "accept: " + throwable.getMessage());
                    }
                });
    }

}
