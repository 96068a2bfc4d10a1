/*
 * Shows the outcome of a submitted review and lets the user go back to SubstationActivity to
 * resubmit. initView builds the outgoing Intent, wires the commit button, and decides from the
 * "type" extra which sections to show and whether to load data. getError fetches the record with
 * the stored token, fills the date and the failure reason, and copies the returned fields into
 * that shared Intent. Tapping commit launches the Intent with whatever extras have arrived by then
 * and closes this screen.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.SubstationErrorBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShenHeInfoActivityu extends MyActivity {


    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_two_shibai)
    TextView tv_two_shibai;
    @BindView(R.id.rela_two)
    RelativeLayout rela_two;
    @BindView(R.id.xian)
    TextView xian;
    @BindView(R.id.tv_one_bon)
    TextView tv_one_bon;

    /**
     * Intent shared between initView, which creates it, and getError's callback, which adds
     * extras; it is created first so the callback always has an object to fill.
     */
    private Intent in;


    @Override
    protected int getLayoutId() {
        return R.layout.shehejinfo_activity;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        in = new Intent(this, SubstationActivity.class);
        // If this is tapped before the request returns, SubstationActivity opens without the name,
        // phone or address extras.
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(in);
                finish();
            }
        });

        // The caller must pass a "type" extra, otherwise equals is called on null and throws; "2"
        // only loads data, "4" also hides the second row and its divider, and any other value
        // loads nothing.
        if (getIntent().getStringExtra("type").equals("2")) {

            getError();
        } else if (getIntent().getStringExtra("type").equals("4")) {
            getShenhe();
            getError();
        }

    }

    @Override
    protected void initData() {

    }

    /**
     * Hides the relative layout and the divider line, leaving only the first entry visible.
     */
    public void getShenhe() {
        rela_two.setVisibility(View.GONE);
        xian.setVisibility(View.GONE);
    }

    public void getError() {
        // Reads the token from SPUtils, runs the request through RxHelper's scheduler composition,
        // and updates views in the success consumer.
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getSubstationError(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<SubstationErrorBean>() {
                    @Override
                    public void accept(SubstationErrorBean bean) throws Exception {
                        if (bean.isSuccess()) {

                            SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日");
                            Long.valueOf(bean.getData().getAdd_time());
                            // add_time is a string of whole seconds; parseInt throws on text that
                            // is not a number or is larger than the int range.
                            int i = Integer.parseInt(bean.getData().getAdd_time());
                            // Multiplying by 1000L turns the seconds into milliseconds as a long,
                            // so 86400 becomes 86,400,000 without int overflow.
                            String sd = sdr.format(new Date(i * 1000L));
                            tv_one_bon.setText("" + sd);
                            tv_two_shibai.setText("失败原因： " + bean.getData().getWhy());

                            // Concatenating with "" turns a null field into the text "null" rather
                            // than leaving the extra absent.
                            in.putExtra("name", "" + bean.getData().getUser_name());
                            in.putExtra("phone", "" + bean.getData().getPhone());
                            in.putExtra("address", "" + bean.getData().getAddress());
                            in.putExtra("province", "" + bean.getData().getProvince());
                            in.putExtra("city", "" + bean.getData().getCity());
                            in.putExtra("district", "" + bean.getData().getDistrict());
                            // The "id" extra is passed on unchanged from the Intent that opened
                            // this screen.
                            in.putExtra("id", getIntent().getStringExtra("id"));
                        } else
                            Log.i("sadokjnasjd", "accept: 2");

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("sadokjnasjd", "accept: " + throwable.getMessage());
                    }
                });
    }

}
