/*
 * Shows one candidate's delivery record and lets the user schedule an interview for it. initView
 * reads the "deliver_id" extra and wires the date row and address row to onClick. initData fetches
 * the record with the stored token to fill the header, prefill the address and phone, and arm the
 * send button. The date picker stores the chosen date in time and format1, the address screen
 * returns its result through onActivityResult, and the send button checks every input before
 * getDate posts them and closes the screen on success.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.InterviewEchoBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InterVIewActivity extends MyActivity implements View.OnClickListener {
    @BindView(R.id.inter_view_info_name)
    TextView mInterViewInfoName;
    @BindView(R.id.inter_view_info_image)
    CircleImageView mInterViewTnfoImage;
    @BindView(R.id.inter_view_info_information)
    TextView mInterViewInfoInformation;
    @BindView(R.id.inter_view_info_experience)
    TextView mInterViewInfoExperience;
    @BindView(R.id.inter_view_discuss_time)
    TextView mInterViewDiscussTime;
    @BindView(R.id.inter_view_company_address)
    TextView mInterViewCompanyAddress;
    @BindView(R.id.inter_view_phone)
    EditText mInterViewPhone;
    @BindView(R.id.inter_view_edittext)
    EditText mInterViewEdittext;
    @BindView(R.id.inter_view_send_out_button)
    TextView mInterViewSendOutButton;
    @BindView(R.id.rela_interview)
    RelativeLayout rela_interview;
    @BindView(R.id.rela_adds)
    RelativeLayout rela_adds;
    /**
     * Delivery id from the launching intent; the fetch uses it to load the record and getDate
     * sends it with the invitation.
     */
    private String deliver_id;
    /**
     * Starts empty and stays empty until a date is picked, so the send handler treats an empty
     * value as "no date chosen".
     */
    private String time = "";
    private SimpleDateFormat format;
    private String time1;
    /**
     * Chosen date as Unix seconds padded to ten digits; this field, not time, is the date sent by
     * getDate.
     */
    private String format1;
    /**
     * Holds the data part of the last successful fetch.
     */
    private InterviewEchoBean.DataBean data;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_inter_view_info;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Read here because initData passes this id straight to the fetch.
        deliver_id = getIntent().getStringExtra("deliver_id");
        Log.e("mianshiid", deliver_id);
        // Both rows share this activity's onClick, which picks the action by view id.
        rela_interview.setOnClickListener(this);
        rela_adds.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The fetch runs asynchronously, so the send button is armed before the record arrives.
        initInterViewEcho(deliver_id);
        mInterViewSendOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (date, address, phone, remark); the first one that fails
                // shows a toast and returns, so getDate runs only when all four are filled.
                if (time.equals("")) {
                    Toast.makeText(InterVIewActivity.this, "请选择时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // If the address view still shows its prompt text, no address counts as chosen.
                if (mInterViewCompanyAddress.getText().equals("请选择公司地址")) {
                    Toast.makeText(InterVIewActivity.this, "请选择公司地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mInterViewPhone.getText().toString().equals("")) {
                    Toast.makeText(InterVIewActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mInterViewEdittext.getText().toString().equals("")) {
                    Toast.makeText(InterVIewActivity.this, "请输入备注", Toast.LENGTH_SHORT).show();
                    return;
                }
                getDate();
            }

        });
    }

    private void initInterViewEcho(String deliver_id) {
        // On success the consumer fills the header views from the record; the error consumer is
        // empty, so a failed fetch leaves the views as laid out.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getInterviewInfoZSL(SPUtils.getInstance().getString("token"), deliver_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<InterviewEchoBean>() {
                    @Override
                    public void accept(InterviewEchoBean bean) throws Exception {
                        data = bean.getData();
                        // The record holds a relative photo path, so the image base URL is put in
                        // front of it.
                        Glide.with(getBaseContext()).load(HttpConstants.imageurl + bean.getData().getPhoto()).into(mInterViewTnfoImage);
                        mInterViewInfoName.setText(bean.getData().getName());
                        // Summary reads work time, education and place, with city and district
                        // joined without a separator; for example "3|A|XY" when the city is "X"
                        // and the district is "Y".
                        mInterViewInfoInformation.setText(bean.getData().getWork_time() + "|" + bean.getData().getEducation() + "|" + bean.getData().getCity() + bean.getData().getDistrict());
                        // Prefilling address and phone lets the send checks pass unless the user
                        // clears them.
                        mInterViewCompanyAddress.setText(bean.getData().getCompany_address());
                        mInterViewPhone.setText(bean.getData().getCompany_phone());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rela_interview:
                timePicker();
                break;
            case R.id.rela_adds:
                Intent intent = new Intent(this, ActivityDDXZ.class);

                // Request code 1 is sent, but onActivityResult checks only the result code.
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 is taken as a chosen address, and its "dizhi" extra replaces the
        // address text; any other code, such as a cancel, leaves the address unchanged.
        if (resultCode==3){

            mInterViewCompanyAddress.setText(data.getStringExtra("dizhi"));
        }
    }

    /**
     * 时间变成yyyy-MM-dd
     */

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Uses the default locale and time zone, so the shown date follows the device settings.
        format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void timePicker() {
        // The picker shows year, month and day only, so the selected Date carries no chosen time
        // of day.
        TimePickerView pvTime = new TimePickerBuilder(InterVIewActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The display string; the send handler tests it against "" to see whether a date
                // was chosen.
                time = getTime(date);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                time1 = sdf.format(Long.parseLong(date.getTime() + "") * 1000);
                // Milliseconds become whole seconds, for example 1600000000123 becomes 1600000000;
                // "%010d" pads to ten digits, which changes only values below 10^9.
                long l = date.getTime() / 1000;
                String format2 = String.format("%010d", l);
                format1 = format2;
                Log.i("asdlkasmkdm", "onTimeSelect:     " + getTime(date)+"    "+time1+"   "+format2);
                mInterViewDiscussTime.setText(getTime(date));

            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(18)
                .setDividerColor(Color.DKGRAY)
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    public void getDate() {

        Log.i("daslkjdnmkasmd", "getDate: " + time1 + "    " + time + "             " + deliver_id + "        " + mInterViewCompanyAddress.getText().toString());
        // Sends token, delivery id, date seconds, address text, phone and remark in that order.
        // Success closes the screen, a server refusal shows its message, and a network error is
        // only logged.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getinviteInterview(SPUtils.getInstance().getString("token"), deliver_id, format1, mInterViewCompanyAddress.getText().toString(), mInterViewPhone.getText().toString(), mInterViewEdittext.getText().toString())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean.isSuccess()) {

                            finish();
                        } else {
                            Toast.makeText(InterVIewActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("sadkjnasjdn", "accept: " + throwable.getMessage());
                    }
                });


    }

    @Override
    protected int getTitleId() {
        // Id of the title view that the base activity receives from this method.
        return R.id.title;
    }
}
