/*
 * Shows the user's invite QR code and lets them share an invite link to WeChat chats or Moments.
 * Glide loads the QR image straight from a URL built from the base URL and the stored token, while
 * a separate myQrcodeUrl request fetches the link to share. The share button gets its listener
 * only after that request succeeds. Each tap then builds a new full-width ShareDialog at the
 * bottom of the screen, whose two buttons pass the stored share title, subtitle and returned link
 * to ShareUtil.customShare.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.MyQrcodeUrlBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.dialog.ShareDialog;
import com.talromex.soldier.util.SPUtils;
import com.talromex.soldier.util.ShareUtil;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

/**
 * @describe 简介：邀请战友
 */
public class InvitePartnerActivity extends MyActivity {
    /**
     * Replaced by a newly built dialog on every tap of the share button.
     */
    private ShareDialog shareDialog;

    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.btn_share)
    TextView mBtnShare;
    @BindView(R.id.imagebackgroud)
    ImageView mImagebackgroud;
    @BindView(R.id.tv_)
    TextView mTv;

    @Override
    protected int getLayoutId() {
        return R.layout.yaoqing_actiivty;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mTitle.setTitle("邀请战友");
        // The token travels as a query parameter, so the QR image that is loaded depends on the
        // token stored at the moment the screen opens.
        String url = HttpConstants.url + "app.php?c=common/myQrcode&token=" + SPUtils.getInstance().getString("token");
        Glide.with(this)
                .load(url)
                .into(mImage);
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .myQrcodeUrl(SPUtils.getToken())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<MyQrcodeUrlBean>() {
                    @Override
                    public void accept(MyQrcodeUrlBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            // The listener captures bean, so every dialog it builds shares the
                            // link from this one response.
                            mBtnShare.setOnClickListener(v -> {
                                shareDialog = new ShareDialog(InvitePartnerActivity.this, 1f, Gravity.BOTTOM);
                                // The dialog is placed at the bottom by its constructor and
                                // stretched to full width before show is called.
                                shareDialog.setFullScreenWidth();
                                shareDialog.setWXListener(v1 -> {
                                    ShareUtil.customShare(Wechat.NAME,
                                            SPUtils.getShareTitle(),
                                            SPUtils.getShareSubTitle(),
                                            bean.getData(), null);
                                });
                                shareDialog.setWXPYQListener(v1 -> {
                                    // The Moments button makes the same call as the chat button;
                                    // only the platform name passed first differs.
                                    ShareUtil.customShare(WechatMoments.NAME,
                                            SPUtils.getShareTitle(),
                                            SPUtils.getShareSubTitle(),
                                            bean.getData(), null);
                                });
                                shareDialog.show();
                            });
                        } else {
                            // On a server failure the message is shown and the button also stays
                            // without a listener.
                            RxToast.error(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network errors show a message; the button stays without a listener.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxToast.error("网络异常，请稍后重试");
                    }
                });
    }
}
