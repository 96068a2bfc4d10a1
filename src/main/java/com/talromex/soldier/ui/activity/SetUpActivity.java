/*
 * Shows a settings screen whose views ButterKnife binds when the activity is created. After
 * binding, clicks on the seven views listed in @OnClick all arrive in onViewClicked. There, the
 * identity row opens StatusActivity, and the bottom button sends a logout request. On success the
 * logout clears the stored login and opens MainActivity with the boolean extra "setting" set to
 * true.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.job.activity.MainActivity;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

/**
 * 设置
 */
public class SetUpActivity extends MyActivity {


  /**
   * The same id is returned by getTitleId, so this field and the title id passed to MyActivity
   * refer to one TitleBar.
   */
  @BindView(R.id.text)
  TitleBar mText;
  @BindView(R.id.set_up_identity)
  ImageView mSetUpIdentity;
  @BindView(R.id.set_up_identity_switch)
  TextView mSetUpIdentitySwitch;
  @BindView(R.id.set_up_phone_image)
  ImageView mSetUpPhoneImage;
  @BindView(R.id.set_up_phone)
  TextView mSetUpPhone;
  @BindView(R.id.set_up_phone_WeChat_image)
  ImageView mSetUpPhoneWeChatImage;
  @BindView(R.id.set_up_WeChat)
  TextView mSetUpWeChat;
  @BindView(R.id.set_up_edition)
  TextView mSetUpEdition;
  @BindView(R.id.set_up_cache_image)
  ImageView mSetUpCacheImage;
  @BindView(R.id.set_up_cache)
  TextView mSetUpCache;
  @BindView(R.id.set_up_button)
  TextView mSetUpButton;
  @BindView(R.id.rl_identity)
  RelativeLayout mRlIdentity;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_set_up;
  }

  @Override
  protected int getTitleId() {
    // Must match the TitleBar id bound to mText; both read R.id.text from activity_set_up.
    return R.id.text;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {

  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding looks views up in the window's decor view, as the one-argument binding constructor
    // shows, so it has to run after super.onCreate. findRequiredView fails for any bound id that
    // is not in the inflated layout.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.set_up_identity_switch, R.id.set_up_phone, R.id.set_up_WeChat,
      R.id.set_up_edition, R.id.set_up_cache, R.id.set_up_button, R.id.rl_identity})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_identity:
        // Opens the same StatusActivity that SettingActivity opens from its identity and
        // role-switch rows.
        startActivity(new Intent(this, StatusActivity.class));
        break;
      case R.id.set_up_button:
        // Sends the token stored under "token" to loginOut. On success the stored login is cleared,
        // as the settings screen's logout does, and the seeker home opens; a failure only shows a
        // toast.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
            .loginOut(SPUtils.getInstance().getString("token"))
            .compose(RxHelper.rxSchedulerHelper())
            .subscribe(new Consumer<Object>() {
              @Override
              public void accept(Object o) throws Exception {
                RxToast.success("退出成功");
                // Writes the same value, 1, to the static HttpConstants.islogin that
                // SettingActivity's logout writes, before the stored login is cleared.
                HttpConstants.islogin = 1;
                clearLogin();
                Intent intent = new Intent(SetUpActivity.this, MainActivity.class);
                // MainActivity gets the same extra as it does from SettingActivity's logout, so
                // both exits reach it in the same way.
                intent.putExtra("setting", true);
                startActivityFinish(intent);
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                // On a failed request the token and session are left as they were, so the user
                // stays logged in and can retry.
                RxToast.error("退出失败");
              }
            });
        break;
    }
  }
}
