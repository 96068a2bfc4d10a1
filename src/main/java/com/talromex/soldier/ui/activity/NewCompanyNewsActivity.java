/*
 * Creates a company news post from a picked date and typed content. The time row opens a
 * year-month-day picker. The chosen date is shown in tv_time and kept in licenseDate as yyyy-MM-dd
 * text. The publish button checks the date first, then the content. Only when both are present
 * does it send the token, date and content to getSetDynamicZSL and close the screen; the outcome
 * arrives as a toast.
 */
package com.talromex.soldier.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 新建企业动态页面
 */

public class NewCompanyNewsActivity extends MyActivity {

    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.ed_content_edtext)
    EditText mEdContentEdtext;
    @BindView(R.id.but_developments)
    Button mButDevelopments;

    //控件
    @BindView(R.id.popwin_new_developments_edit_time)    //时间
            TextView tv_time;

    /**
     * Null until a date is picked, which TextUtils.isEmpty treats as missing. After that it holds
     * the same text as tv_time.
     */
    String licenseDate;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mRlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePicker();
            }
        });

        //发布
        mButDevelopments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(licenseDate)) {
                    Toast.makeText(NewCompanyNewsActivity.this, "请选择时间", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mEdContentEdtext.getText().toString())) {
                    Toast.makeText(NewCompanyNewsActivity.this, "请先输入内容哦！", Toast.LENGTH_SHORT).show();
                } else {
                    // Token, date and content are read when the request is built here, before
                    // finish runs.
                    initRequest();
                    finish();
                }
            }
        });
    }

    /**
     * 请求设置动态
     */
    private void initRequest() {
        // A success reply shows a toast, while a reply marked unsuccessful shows nothing. A
        // network error shows a publish-failed toast.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getSetDynamicZSL(SPUtils.getInstance().getString("token"),
                        licenseDate, mEdContentEdtext.getText().toString())
                .compose(RxHelper.<BaseBean>rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean settingBean) throws Exception {
                        if (settingBean.isSuccess()) {
                            Toast.makeText(NewCompanyNewsActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(NewCompanyNewsActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void timePicker() {
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                tv_time.setText(getTime(date));
                licenseDate = getTime(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLineSpacingMultiplier(2)
                .setContentTextSize(18)
                .setDividerColor(Color.DKGRAY)
                .setDecorView(null);
        TimePickerView pickerView = pvTime.build();
        pickerView.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // The fixed yyyy-MM-dd pattern zero-pads month and day, so month 5, day 3 comes out as
        // 05-03. A new formatter is made on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_company_news;
    }

    @Override
    protected int getTitleId() {
        return R.id.text;
    }
}
