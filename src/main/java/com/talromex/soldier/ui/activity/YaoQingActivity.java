/*
 * Invitation screen that shows a QR image loaded from the server with the stored token and fetches
 * a share link for the share button. The button gets its action only after the link request
 * completes. On success each tap builds a fresh bottom dialog whose two WeChat options share that
 * link, and on failure a tap repeats the error toast. Before the request finishes, this class sets
 * no action on the button.
 */
package com.talromex.soldier.ui.activity;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import io.reactivex.functions.Consumer;

public class YaoQingActivity extends MyActivity {
    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.imagebackgroud)
    ImageView mImagebackgroud;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.tv_)
    TextView mTv;
    @BindView(R.id.btn_share)
    TextView mBtnShare;

    private ShareDialog shareDialog;

    @Override
    protected void initView() {
    }


    @Override
    protected void initData() {
        mTitle.setTitle("邀请企业");
        // Glide fetches this address directly, so the token travels in the query string.
        String imageurl = HttpConstants.url + "app.php?c=common/myQrcode&token=" + SPUtils.getInstance().getString("token");
        Glide.with(this).load(imageurl).into(mImage);
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .myQrcodeUrl(SPUtils.getToken())
                .compose(RxHelper.<MyQrcodeUrlBean>rxSchedulerHelper())
                .subscribe(new Consumer<MyQrcodeUrlBean>() {
                    @Override
                    public void accept(MyQrcodeUrlBean myQrcodeUrlBean) throws Exception {
                        // Set inside the success callback so the fetched link is captured; each
                        // tap creates a new ShareDialog and overwrites shareDialog.
                        mBtnShare.setOnClickListener(v -> {
                            shareDialog = new ShareDialog(YaoQingActivity.this, 1f, Gravity.BOTTOM);
                            shareDialog.setFullScreenWidth();
                            shareDialog.setWXListener(v1 -> {

                                // Shares to a chat with the stored title and subtitle and the
                                // fetched link as the fourth argument; the moments option below
                                // differs only in platform name.
                                ShareUtil.customShare(Wechat.NAME, SPUtils.getShareTitle(), SPUtils.getShareSubTitle(), myQrcodeUrlBean.getData(), null);
                            });
                            shareDialog.setWXPYQListener(v12 -> {

                                ShareUtil.customShare(WechatMoments.NAME, SPUtils.getShareTitle(), SPUtils.getShareSubTitle(), myQrcodeUrlBean.getData(), null);
                            });
                            shareDialog.show();

                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(YaoQingActivity.this, "获取邀请链接失败", Toast.LENGTH_SHORT).show();
                        // Replaces any earlier action so later taps keep reporting the failure.
                        mBtnShare.setOnClickListener(v -> Toast.makeText(YaoQingActivity.this, "获取邀请链接失败", Toast.LENGTH_SHORT).show());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yaoqing_actiivty;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }
}
