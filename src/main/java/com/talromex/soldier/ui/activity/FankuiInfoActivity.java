/*
 * Shows one record fetched by the id passed in the launching Intent under the extra "id", using
 * the token from SPUtils. initData reads the extra and calls getdata, which shows loading,
 * requests the record and fills four text views on success. A non-success response or a failed
 * request leaves the screen in the empty state; only the non-success response also shows a toast.
 */
package com.talromex.soldier.ui.activity;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BackInfobean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

public class FankuiInfoActivity extends MyActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_context)
    TextView tv_context;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_pingtai)
    TextView tv_pingtai;

    @Override
    protected int getLayoutId() {
        return R.layout.fankuiinfo_activity;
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
        // getStringExtra yields null when the extra is absent, and that null is passed on to the
        // request unchanged.
        String s = getIntent().getStringExtra("id");
        getdata(s);
    }

    public void getdata(String id) {
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getbackinfo(SPUtils.getInstance().getString("token"), id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BackInfobean>() {
                    @Override
                    public void accept(BackInfobean infobean) throws Exception {
                        // showComplete runs only here; every other path ends in showEmpty.
                        if (infobean.isSuccess()) {
                            showComplete();
                            tv_class.setText(infobean.getData().getFeedback_type());
                            tv_context.setText(infobean.getData().getFeedback_content());
                            tv_time.setText(infobean.getData().getFeedback_addtime());
                            // An empty answer string is replaced by a fixed placeholder text; any
                            // other value is shown as is.
                            tv_pingtai.setText(infobean.getData().getFeedback_answer().equals("") ? "平台暂无回复" : infobean.getData().getFeedback_answer());
                        } else {
                            showEmpty();
                            Toast.makeText(FankuiInfoActivity.this, "请稍候再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Only logged; unlike the non-success branch there is no toast.
                        showEmpty();
                        Log.i("dashbdsad", "accept: " + e.getMessage());
                    }
                });
    }
}
