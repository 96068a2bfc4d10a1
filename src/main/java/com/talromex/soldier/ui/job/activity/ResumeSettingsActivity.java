/*
 * Shows the resume visibility flag as an on/off icon and lets the user toggle it. initData fetches
 * the resume and stores is_visible in isVisible: "0" shows guan and any other value shows kai. A
 * click is ignored until that fetch has set isVisible. After that the click flips the flag and
 * icon at once and then calls setResumeStatus. A successful response closes the screen, and a
 * failed response or an error flips both back.
 */
package com.talromex.soldier.ui.job.activity;

import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.MyEmployMentBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ResumeSettingsActivity extends MyActivity {


    @BindView(R.id.sececked)
    ImageView mSececked;
    /**
     * Null until the resume fetch succeeds. Only "0" counts as off; any other value counts as on.
     */
    private String isVisible;

    /**
     * Holds only the resume fetch; the toggle request is not stored, so onDestroy disposes only
     * the fetch.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_settiongs;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initData() {

        mDisposable = RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getUserResume(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<MyEmployMentBean>() {
                    @Override
                    public void accept(MyEmployMentBean myEmployMentBean) throws Exception {
                        Log.e("kejianhuamian", "" + myEmployMentBean.getData());
                        // getData is dereferenced directly, so a response without data ends in the
                        // error callback instead of here.
                        isVisible = myEmployMentBean.getData().getIs_visible();
                        if (isVisible.equals("0")) {
                            mSececked.setImageResource(R.mipmap.guan);
                        } else {
                            mSececked.setImageResource(R.mipmap.kai);
                        }

                        // Called after the icon is set, so the loading state ends on the current
                        // value.
                        showComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("kejianhuamian", "" + throwable);
                        showComplete();
                    }
                });

    }

    @OnClick(R.id.sececked)
    public void onViewClicked() {
        if (isVisible == null) {
            return;
        }
        // Flips before the request, e.g. "0" becomes "1" and shows kai, so the icon changes
        // without waiting for the response.
        if (isVisible.equals("0")) {
            isVisible = "1";
            mSececked.setImageResource(R.mipmap.kai);
        } else {
            isVisible = "0";
            mSececked.setImageResource(R.mipmap.guan);
        }


        // The request carries only the token, not the new value of isVisible.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .setResumeStatus(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // The screen closes on a successful response. On a failed response or an
                        // error a toast is shown and the icon is flipped back.
                        if (!baseBean.isSuccess()) {
                            RxToast.error("设置失败");
                            // Flips the flag back, e.g. "1" returns to "0", and the icon is set
                            // from the restored value.
                            isVisible = "0".equals(isVisible) ? "1" : "0";
                            mSececked.setImageResource("0".equals(isVisible) ? R.mipmap.guan : R.mipmap.kai);
                            return;
                        }
                        RxToast.success("设置成功");
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxToast.error("设置失败");
                        // Same revert as a failed response, so the icon again matches the value
                        // the fetch loaded.
                        isVisible = "0".equals(isVisible) ? "1" : "0";
                        mSececked.setImageResource("0".equals(isVisible) ? R.mipmap.guan : R.mipmap.kai);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
