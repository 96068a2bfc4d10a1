package com.talromex.soldier.ui.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.AboutMeBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.WebViewActivity;

import io.reactivex.functions.Consumer;

public class AboutMeActivity extends MyActivity {

    @BindView(R.id.rx_title)
    TitleBar mRxTitle;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_gw)
    TextView mTvGw;
    @BindView(R.id.rl_gw)
    RelativeLayout mRlGw;
    @BindView(R.id.tv_ggh)
    TextView mTvGgh;
    @BindView(R.id.rl_gzh)
    RelativeLayout mRlGzh;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.tv_lldz)
    TextView mTvLldz;
    @BindView(R.id.fl_lxdz)
    FrameLayout mFlLxdz;
    @BindView(R.id.tv_bqxx)
    TextView mTvBqxx;
    @BindView(R.id.tv_xgxy)
    TextView mTvXgxy;
    @BindView(R.id.main_content)
    LinearLayout mMainContent;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.ll_bqxx)
    FrameLayout mLlBqxx;

    /**
     * Launches the screen with a plain intent that carries no extras; nothing in this class reads
     * intent data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutMeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the lookups in AboutMeActivity_ViewBinding search the
        // window that exists by then. Every lookup is required, so a layout that lacks one of the
        // ids fails here.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gywm;
    }

    @Override
    protected int getTitleId() {
        return R.id.rx_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A Retrofit service is built from HttpConstants.url on each call, and the request goes
        // through RxHelper.rxSchedulerHelper() before subscribing. Only the success consumer
        // touches the views.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).appConfig().compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<AboutMeBean>() {
            @Override
            public void accept(AboutMeBean aboutMeBean) throws Exception {
                // The logo value from the bean is appended to HttpConstants.imageurl, so it is
                // treated as a path under that base.
                Glide.with(AboutMeActivity.this).load(HttpConstants.imageurl+aboutMeBean.getPlatform_logo()).into(mIvImg);
                // Each text is set only when it is non-empty; otherwise the whole row that holds
                // it is set GONE. For example, an empty service_phone hides mRlPhone rather than
                // showing a blank number.
                if (!TextUtils.isEmpty(aboutMeBean.getCompany_name())){
                    mTvName.setText(aboutMeBean.getCompany_name());
                }else{
                    mRlName.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(aboutMeBean.getService_phone())){
                    mTvPhone.setText(aboutMeBean.getService_phone());
                }else{
                    mRlPhone.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(aboutMeBean.getCompany_address())){
                    mTvLldz.setText(aboutMeBean.getCompany_address());
                }else{
                    mFlLxdz.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(aboutMeBean.getCopyright())){
                    mTvBqxx.setText(aboutMeBean.getCopyright());
                }else{
                    mLlBqxx.setVisibility(View.GONE);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        // This is registered right after the request is sent, not inside its callback, so the
        // agreement link works whatever the request's outcome. WebViewActivity receives a bare
        // page name as its url extra.
        mTvXgxy.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title", "相关协议");
            intent.putExtra("url", "Agreement.php");
            startActivity(intent);
        });
    }
}
