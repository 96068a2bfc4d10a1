/*
 * Shows the account settings screen. On each resume it reloads the account data from the server:
 * the phone number is shown masked and the WeChat label reflects the current binding. The WeChat
 * label's click is rebuilt on each load, so a click either starts WeChat authorization and binding
 * or asks to confirm unbinding. Other rows show and clear the cache size, open StatusActivity to
 * switch role, open ModifyPhoneActivity, or check for a new app version on the server. Logout
 * clears the stored login and opens MainActivity. Bind and unbind call getdata again when they
 * succeed, so the labels and the click action stay in step with the server.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.SettingBean;
import com.talromex.soldier.bean.UpBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.dialog.ShowDialogBBGX;
import com.talromex.soldier.ui.job.activity.MainActivity;
import com.talromex.soldier.util.DataCleanManager;
import com.talromex.soldier.util.DataUtils;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.view.RxToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import androidx.appcompat.app.AlertDialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SettingActivity extends MyActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.fl_identity)
    FrameLayout mFlIdentity;
    /**
     * Shows the total cache size text and, when tapped, clears the cache.
     */
    @BindView(R.id.ed_cole)
    TextView ed_cole;
    /**
     * Shows a fixed version label; tapping it starts the server version check.
     */
    @BindView(R.id.ed_code)
    TextView mEdCode;
    @BindView(R.id.et_phone)
    TextView mEtPhone;
    @BindView(R.id.et_gsxz)
    TextView mEtGsxz;
    /**
     * Its text and click action are both reset by each getdata success.
     */
    @BindView(R.id.et_bindWx)
    TextView mEtBindWx;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        // The cache row is not in the @OnClick list, so without this call a tap on it would do
        // nothing.
        ed_cole.setOnClickListener(this);
        // Fills the cache size label once when views are set up; it is refreshed again only after
        // a clear.
        getcache();
        // The label is fixed text. The update check in isupDate uses the installed version name
        // instead.
        mEdCode.setText("V 1.0");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on screens opened from here show when this one
        // comes back to front.
        getdata();
        // A stored user_type of "1" shows one role-switch label; any other value shows the other.
        if (SPUtils.getInstance().getString("user_type").equals("1")) {
            mEtGsxz.setText("切换至我要招聘");
        } else {
            mEtGsxz.setText("切换至我要求职");
        }
    }

    /**
     * Fetches settings for the stored token with a second argument of "1". All view updates below
     * run in the subscriber, after RxHelper's scheduler transformer.
     */
    public void getdata() {
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getSet(SPUtils.getInstance().getString("token"), "1")
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<SettingBean>() {
                    @Override
                    public void accept(SettingBean settingBean) throws Exception {
                        if (settingBean.isSuccess()) {
                            //设置隐藏手机号中间位数
                            String target = settingBean.getData().getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                            mEtPhone.setText(target);
                            // A wechat_openid of "0" means no account is bound, as the branch
                            // comments show. Any other value counts as bound.
                            if (settingBean.getData().getWechat_openid().equals("0")) {
                                //未绑定
                                mEtBindWx.setText("未绑定");
                            } else {
                                mEtBindWx.setText("已绑定");
                            }
                            //绑定第三方
                            mEtBindWx.setOnClickListener(view -> {
                                if (settingBean.getData().getWechat_openid().equals("0")) {
                                    //未绑定绑定微信
                                    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                                    platform.SSOSetting(false);    //设置false表示使用SSO授权方式
                                    platform.removeAccount(true); //设置清除授权信息
                                    // On success the user info map supplies openid and unionid,
                                    // which are posted to bindWechat with the token. An error or
                                    // cancel from WeChat does nothing.
                                    platform.setPlatformActionListener(new PlatformActionListener() {
                                        @Override
                                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                            String unionid = (String) hashMap.get("unionid");
                                            String openId = (String) hashMap.get("openid");
                                            //昵称
                                            String nickname = (String) hashMap.get("nickname");
                                            //头像
                                            String headimgurl = (String) hashMap.get("headimgurl");

                                            Log.i("sadkjasnjdn", "onComplete: " + unionid);
                                            //绑定微信
                                            RetrofitUtils.getDefault(HttpConstants.url)
                                                    .create(MainService.class)
                                                    .bindWechat(SPUtils.getInstance().getString("token"), openId, unionid)
                                                    .compose(RxHelper.rxSchedulerHelper())
                                                    .subscribe(new Consumer<BaseBean>() {
                                                        @Override
                                                        public void accept(BaseBean baseBean) throws Exception {
                                                            if (baseBean.isSuccess()) {
                                                                RxToast.success("绑定成功");
                                                                // Reloading rebuilds the label and the click lambda,
                                                                // so the next tap offers unbinding.
                                                                getdata();
                                                            } else {
                                                                RxToast.success(baseBean.getMsg());
                                                            }
                                                        }
                                                    }, new Consumer<Throwable>() {
                                                        @Override
                                                        public void accept(Throwable throwable) throws Exception {
                                                            RxToast.error("绑定失败");
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(Platform platform, int i, Throwable throwable) {

                                        }

                                        @Override
                                        public void onCancel(Platform platform, int i) {

                                        }
                                    });
                                    // The activity is handed to ShareSDK before showUser and
                                    // authorize start the WeChat flow.
                                    ShareSDK.setActivity(SettingActivity.this);
                                    platform.showUser(null); //设置null，获取所有信息
                                    platform.authorize();
                                } else {
                                    //已经绑定
                                    //弹窗
                                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                                    builder.setTitle("提示");
                                    builder.setMessage("是否确定解除微信绑定？");
                                    // Unbinding runs only from the confirm button. On success
                                    // getdata reloads, so the label and next tap switch back to
                                    // binding.
                                    builder.setPositiveButton("确定", (dialog, i) -> {
                                        //解除绑定
                                        RetrofitUtils.getDefault(HttpConstants.url)
                                                .create(MainService.class)
                                                .unBindWechat(SPUtils.getInstance().getString("token"))
                                                .compose(RxHelper.rxSchedulerHelper())
                                                .subscribe(new Consumer<Object>() {
                                                    @Override
                                                    public void accept(Object o) throws Exception {
                                                        RxToast.success("解绑成功");
                                                        getdata();
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        RxToast.error("解绑失败");
                                                    }
                                                });

                                    });
                                    // Cancel only closes the dialog; nothing is sent.
                                    builder.setNegativeButton("取消", (dialog, which) -> {

                                    });
                                    builder.show();
                                }

                            });
                        } else {
                            // A response that is not successful shows the server's message, and
                            // the earlier labels and listener stay as they were.
                            RxToast.error(settingBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network errors are ignored, so the screen keeps whatever it showed before.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    /**
     * 判断app是否更新
     */
    public void isupDate() {
        Log.i("asdhbasjhdbn", "isupDate: " + RxAppTool.getAppVersionName(this));
        // Posts the installed version name as "version" to the app.php endpoint, with c=android in
        // the query string.
        OkHttpUtils.post()
                .url(HttpConstants.url+"app.php?c=android")
                .addParams("version", RxAppTool.getAppVersionName(this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // The response is parsed as an UpBean before isSuccess is checked.
                        UpBean mUpBean = JSON.parseObject(response, UpBean.class);
                        if (mUpBean.isSuccess()) {
                            Log.e("cheng", "进入成功");
                            // The versions are compared numerically, one dot-separated part at a
                            // time. For example, "1.9" compared with "1.10" gives a negative result
                            // because 9 < 10. The dialog opens only when the installed version is
                            // lower than the server's.
                            if (DataUtils.compareVersion(RxAppTool.getAppVersionName(SettingActivity.this).toString(), mUpBean.getData().getVersion()) < 0) {//判断app版本是否需要更新
                                // The update dialog gets the change list plus the whole bean, so
                                // it has all update data from the response.
                                List<String> str = mUpBean.getData().getUpdate_content();//获取更改日志
                                ShowDialogBBGX showDialogBBGX = new ShowDialogBBGX(SettingActivity.this, str, mUpBean);
                                showDialogBBGX.show();//显示更新弹窗
                            } else {
                                Toast.makeText(SettingActivity.this, "暂无更新版本", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A response that is not successful gives the same no-update toast as
                            // an up-to-date app.
                            Toast.makeText(SettingActivity.this, "暂无更新版本", Toast.LENGTH_SHORT).show();
                            Log.e("cheng", "进入失败" + response);
                        }
                    }
                });
    }

    /**
     * Puts the current total cache size text in the cache row. If DataCleanManager throws, the
     * trace is printed and the label keeps its previous text.
     */
    public void getcache() {
        try {
            String cache = DataCleanManager.getTotalCacheSize(SettingActivity.this);
            ed_cole.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ed_cole:
                // Clears first and then measures again, so the label shows the size left after
                // clearing.
                DataCleanManager.clearAllCache(SettingActivity.this);
                getcache();
                break;
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Identity and role-switch rows share one destination; the version row runs the update check,
     * and logout follows the same steps as SetUpActivity's button.
     */
    @OnClick({R.id.fl_identity,R.id.et_gsxz, R.id.ed_code, R.id.et_phone,R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_phone:
                startActivity(new Intent(this,ModifyPhoneActivity.class));
                break;
            case R.id.fl_identity:
            case R.id.et_gsxz:
                startActivity(new Intent(this, StatusActivity.class));
                break;
            case R.id.ed_code:
                isupDate();
                break;

            case R.id.btn_logout:
                RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .loginOut(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RxToast.success("退出成功");
                        // Logs the stored user_type before clearLogin runs.
                        Log.i("Asdkjasndjn", "accept: "+SPUtils.getInstance().getString("user_type"));
                        HttpConstants.islogin = 1;
                        // Clears the stored login only after the server has accepted the logout; a
                        // failure keeps the session.
                        clearLogin();
                        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                        intent.putExtra("setting",true);
                        startActivityFinish(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxToast.error("退出失败");
                    }
                });
            break;
        }
    }
    
}
