/*
 * Shows the user's verified identity card. A single getCardImages request sent with the stored
 * token returns the front and back image paths, along with the card number, name and end date, and
 * these fill the views. Both images load through Glide from the image base URL joined with the
 * returned paths. A failed response or a network error shows an error toast and leaves the views
 * untouched.
 */
package com.talromex.soldier.ui.job.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.CardImagesBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

public class IdentityIDSuccessActivity extends MyActivity {

    @BindView(R.id.text)
    TitleBar mText;
    @BindView(R.id.iv_sfzzm)
    ImageView mIvSfzzm;
    @BindView(R.id.et_zjhm)
    TextView mEtZjhm;
    @BindView(R.id.et_name)
    TextView mEtName;
    @BindView(R.id.ll_zm)
    LinearLayout mLlZm;
    @BindView(R.id.iv_sfzfm)
    ImageView mIvSfzfm;
    @BindView(R.id.et_yxq)
    TextView mEtYxq;
    @BindView(R.id.ll_fm)
    LinearLayout mLlFm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_success;
    }

    @Override
    protected int getTitleId() {
        return R.id.text;
    }

    @Override
    protected void initView() {
        // Binds the annotated fields against this activity's content view so that initData can
        // write into them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getCardImages(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<CardImagesBean>() {
                    @Override
                    public void accept(CardImagesBean cardImagesBean) throws Exception {
                        if (cardImagesBean.isSuccess()) {
                            // Both Glide loads use this activity as the context, which ties each
                            // load to the activity's lifecycle.
                            Glide.with(IdentityIDSuccessActivity.this).load(HttpConstants.imageurl+cardImagesBean.getData().getFace()).into(mIvSfzzm);
                            mEtZjhm.setText(cardImagesBean.getData().getCard_id());
                            mEtName.setText(cardImagesBean.getData().getCard_name());
                            // The end date is shown exactly as returned, with no formatting.
                            mEtYxq.setText(cardImagesBean.getData().getEnd_date());
                            Glide.with(IdentityIDSuccessActivity.this).load(HttpConstants.imageurl+cardImagesBean.getData().getBack()).into(mIvSfzfm);
                        }else {
                            RxToast.error(cardImagesBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network errors are shown to the user as an error message.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // String.valueOf turns a null message into the text "null" rather than
                        // passing null to the toast.
                        RxToast.error(String.valueOf(throwable.getMessage()));
                    }
                });
    }

}
