/*
 * Shows a user's base profile, lets the user edit it and saves it to the server. The profile
 * covers photo, name, sex, nation, height, rank, service dates, birth date, marital state, phone,
 * address, education and work experience. initData reads the launch extras, loads the stored
 * profile with the saved token, fills the views and id fields, then wires each picker and toggle
 * to update both its view and its matching field. submitData checks the fields in a fixed order
 * and posts them in one call. The photo is uploaded on its own in picture, and only the path the
 * server returns, held in headUrl, is sent on save.
 */
package com.talromex.soldier.ui.job.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.ClassifyListBeans;
import com.talromex.soldier.bean.UploadBean;
import com.talromex.soldier.bean.UserBaseInfoBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.GlideEngine;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.dialog.DTDralog;
import com.talromex.soldier.ui.dialog.SSQDialog;
import com.talromex.soldier.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.vondear.rxtool.view.RxToast;
import com.yalantis.ucrop.view.CropImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CurriculumVitaeVIPActivity extends MyActivity {

    /**
     * Starts this screen with the two extras that initData reads back. A status of "-1" selects
     * the first-fill layout with the bottom save button; any other value saves from the title
     * bar's right action.
     */
    public static void start(Context context, String resumeId, String status) {
        Intent intent = new Intent(context, CurriculumVitaeVIPActivity.class);
        intent.putExtra("resumeId", resumeId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @BindView(R.id.cunrriculum_vitae_head_relattivelayout)
    RelativeLayout mCunrriculumVitaeHeadRelattivelayout;
    @BindView(R.id.cunrriculum_vitae_return)
    ImageView mCunrriculumVitaeReturn;
    @BindView(R.id.curriculum_vitae_head_image)
    CropImageView mCurriculumVitaeHeadImage;
    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.tv_ganbu)
    TextView mTvGanbu;
    @BindView(R.id.tv_shiguan)
    TextView mTvShiguan;
    @BindView(R.id.tv_shibing)
    TextView mTvShibing;
    @BindView(R.id.curriculum_vitae_name)
    EditText mCurriculumVitaeName;
    @BindView(R.id.curriculum_vitae_man)
    RadioButton mCurriculumVitaeMan;
    @BindView(R.id.curriculum_vitae_woman)
    RadioButton mCurriculumVitaeWoman;
    @BindView(R.id.curriculum_vitae_nation_text)
    EditText mCurriculumVitaeNationText;
    @BindView(R.id.curriculum_vitae_height_text)
    EditText mCurriculumVitaeHeightText;
    @BindView(R.id.curriculum_vitae_service_time_text_start)
    TextView mCurriculumVitaeServiceTimeTextStart;
    @BindView(R.id.curriculum_vitae_service_time_text_end)
    TextView mCurriculumVitaeServiceTimeTextEnd;
    @BindView(R.id.curriculum_vitae_birth_name)
    TextView mCurriculumVitaeBirthName;
    @BindView(R.id.curriculum_vitae_marital_name)
    TextView mCurriculumVitaeMaritalName;
    @BindView(R.id.curriculum_vitae_phone_name)
    EditText mCurriculumVitaePhoneName;
    @BindView(R.id.curriculum_vitae_address_name)
    TextView mCurriculumVitaeAddressName;
    @BindView(R.id.curriculum_vitae_education_name)
    TextView mCurriculumVitaeEducationName;
    @BindView(R.id.curriculum_vitae_sociology_name)
    TextView mCurriculumVitaeSociologyName;
    @BindView(R.id.curriculum_vitae_gender)
    RelativeLayout mCurriculumVitaeGender;
    @BindView(R.id.curriculum_vitae_nation)
    RelativeLayout mCurriculumVitaeNation;
    @BindView(R.id.curriculum_vitae_height)
    RelativeLayout mCurriculumVitaeHeight;
    @BindView(R.id.curriculum_vitae_service_time)
    RelativeLayout mCurriculumVitaeServiceTime;
    @BindView(R.id.curriculum_vitae_birth)
    RelativeLayout mCurriculumVitaeBirth;
    @BindView(R.id.btn_go)
    Button mBtnGo;
    @BindView(R.id.ll_first_show)
    LinearLayout mLlFirstShow;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.rl_education)
    RelativeLayout mRlEducation;
    @BindView(R.id.rl_work_time)
    RelativeLayout mRlWorkTime;
    /**
     * Holds "男" or "女", or stays empty until loaded or chosen; submitData rejects an empty value.
     */
    private String sex;
    /**
     * Holds rank code "1", "2" or "3", which map to mTvShibing, mTvShiguan and mTvGanbu
     * respectively in both the load and the click listeners.
     */
    private String rank;
    private String tempDate;
    private String status;
    /**
     * Holds the server-side photo path. It is set from the loaded profile and replaced only by a
     * successful upload, and it is what submitData sends, never the local file path.
     */
    private String headUrl;
    private String resumeId;
    /**
     * Holds "0" or "1", the same as the index in the two-item marital popup, where "0" is shown as
     * the first entry.
     */
    String is_marry;
    /**
     * The area ids start as "0", a non-empty value that passes the checks in submitData; the
     * loaded profile and the address dialog overwrite them with real ids.
     */
    String province = "0";
    String city = "0";
    String district = "0";
    /**
     * Education and work-experience ids come from getIndex of the chosen classification item, not
     * from the name shown in the view.
     */
    String education;
    String workTime;
    /**
     * Holds the height string exactly as loaded. Besides driving the height display, submitData
     * compares it with "-1" to decide whether to open EmploymentIntentionActivity after a
     * successful save.
     */
    private String type;

    @BindView(R.id.curriculum_vitae_phone_return)
    ImageView mCurriculumVitaePhoneReturn;
    @BindView(R.id.curriculum_vitae_service_time_return)
    ImageView mCurriculumVitaeServiceTimeReturn;
    @BindView(R.id.curriculum_vitae_birth_return)
    ImageView mCurriculumVitaeBirthReturn;
    @BindView(R.id.curriculum_vitae_address_return)
    ImageView mCurriculumVitaeAddressReturn;
    @BindView(R.id.curriculum_vitae_education_return)
    ImageView mCurriculumVitaeEducationReturn;
    @BindView(R.id.curriculum_vitae_sociology_return)
    ImageView mCurriculumVitaeSociologyReturn;
    @BindView(R.id.horizontal_line)
    TextView mHorizontalLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_curriculum_vitae_vip;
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
        resumeId = getIntent().getStringExtra("resumeId");
        status = getIntent().getStringExtra("status");
        // In the "-1" mode the bottom button and the first-show block are made visible and the
        // right title is cleared. This listener leaves the right action empty, so only finish on
        // the left is live here.
        if (status.equals("-1")) {
            mBtnGo.setVisibility(View.VISIBLE);
            mLlFirstShow.setVisibility(View.VISIBLE);
            mTitle.setRightTitle("");
            mTitle.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    finish();
                }

                @Override
                public void onTitleClick(View v) {

                }

                @Override
                public void onRightClick(View v) {

                }
            });
        }

        // Loads the stored profile with the token kept in SPUtils. On success every view and id
        // field below is filled from bean.getData(); on a failed result or an error only a toast
        // is shown, and the fields keep their initial values.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getUserBaseInfo(SPUtils.getInstance().getString("token")).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<UserBaseInfoBean>() {
                    @Override
                    public void accept(UserBaseInfoBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            // headUrl keeps the server's relative path, and only the Glide load
                            // adds HttpConstants.imageurl in front, so an unchanged photo is saved
                            // back in the same form it was loaded.
                            headUrl = bean.getData().getPhoto();
                            province = bean.getData().getProvince();
                            city = bean.getData().getCity();
                            district = bean.getData().getDistrict();
                            Glide.with(CurriculumVitaeVIPActivity.this).load(HttpConstants.imageurl + bean.getData().getPhoto()).into(mCurriculumVitaeHeadImage);
                            mCurriculumVitaeName.setText(bean.getData().getName());
                            mCurriculumVitaeNationText.setText(bean.getData().getNation());
                            sex = bean.getData().getSex();
                            // An empty sex shows both buttons in their unselected images. "男"
                            // selects the man button, and any other non-empty value selects the
                            // woman button.
                            if (TextUtils.isEmpty(bean.getData().getSex())) {
                                mCurriculumVitaeWoman.setBackgroundResource(R.mipmap.woman_whit);
                                mCurriculumVitaeMan.setBackgroundResource(R.mipmap.man_whit);
                            } else {
                                if (bean.getData().getSex().equals("男")) {//为男
                                    mCurriculumVitaeWoman.setBackgroundResource(R.mipmap.woman_whit);
                                    mCurriculumVitaeMan.setBackgroundResource(R.mipmap.man);
                                } else {
                                    mCurriculumVitaeWoman.setBackgroundResource(R.mipmap.woman);
                                    mCurriculumVitaeMan.setBackgroundResource(R.mipmap.man_whit);
                                }
                            }
                            // A height of "-1" empties the field and shows a hint, "0" leaves the
                            // field as it is, and any other value is shown with "cm" added, so
                            // "175" becomes "175cm".
                            type = bean.getData().getHeight();
                            if (type.equals("-1")) {
                                mCurriculumVitaeHeightText.setText("");
                                mCurriculumVitaeHeightText.setHint("请输入身高");
                            } else {
                                if (!bean.getData().getHeight().equals("0")) {
                                    mCurriculumVitaeHeightText.setText(bean.getData().getHeight() + "cm");
                                }
                            }
                            rank = bean.getData().getRank();
                            // Uses the same highlight scheme as the three rank click listeners
                            // below. A code outside "1" to "3" leaves all backgrounds untouched,
                            // while rank still takes that code.
                            switch (bean.getData().getRank()) {
                                case "1":
                                    mTvGanbu.setBackgroundResource(R.drawable.bcakgroud_hui);
                                    mTvShiguan.setBackgroundResource(R.drawable.bcakgroud_hui);
                                    mTvShibing.setBackgroundResource(R.drawable.bcakgroud);
                                    break;
                                case "2":
                                    mTvGanbu.setBackgroundResource(R.drawable.bcakgroud_hui);
                                    mTvShiguan.setBackgroundResource(R.drawable.bcakgroud);
                                    mTvShibing.setBackgroundResource(R.drawable.bcakgroud_hui);
                                    break;
                                case "3":
                                    mTvGanbu.setBackgroundResource(R.drawable.bcakgroud);
                                    mTvShiguan.setBackgroundResource(R.drawable.bcakgroud_hui);
                                    mTvShibing.setBackgroundResource(R.drawable.bcakgroud_hui);
                                    break;
                            }

                            mCurriculumVitaeServiceTimeTextStart.setText(bean.getData().getActive_start());
                            mCurriculumVitaeServiceTimeTextEnd.setText(bean.getData().getActive_end());
                            mCurriculumVitaeBirthName.setText(bean.getData().getBorn_time());
                            is_marry = bean.getData().getIs_marry();
                            // Only "0" reads as unmarried; any other value shows the married text.
                            if (bean.getData().getIs_marry().equals("0")) {
                                mCurriculumVitaeMaritalName.setText("未婚");
                            } else {
                                mCurriculumVitaeMaritalName.setText("已婚");
                            }
                            mCurriculumVitaePhoneName.setText(bean.getData().getPhone());
                            Log.d("ssss", "onRightClick: ++++++>" + bean.getData().getEducation_name());
                            mCurriculumVitaeAddressName.setText(bean.getData().getLoaction());

                            // The ids are kept for saving, while the names are only displayed.
                            education = bean.getData().getEducation(); //文化程度ID
                            workTime = bean.getData().getWork_time();//社会工作经验ID
                            mCurriculumVitaeEducationName.setText(bean.getData().getEducation_name());//文化程度
                            mCurriculumVitaeSociologyName.setText(bean.getData().getWork_time_name());//社会工作经验
                        } else {
                            RxToast.error(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxToast.error("加载失败");
                    }
                });


        //头像选择
        mCurriculumVitaeHeadImage.setOnClickListener(v -> {
            // Opens the gallery picker. The chosen image is previewed and uploaded at once, before
            // and apart from any save.
            picture(this);
        });
        //性别
        //女
        mCurriculumVitaeWoman.setOnClickListener(v -> {
            // Tapping this button sets sex only when sex is empty or "男", so tapping the already
            // selected button changes nothing.
            if (TextUtils.isEmpty(sex)) {
                sex = "女";
                mCurriculumVitaeWoman.setBackgroundResource(R.mipmap.woman);
                mCurriculumVitaeMan.setBackgroundResource(R.mipmap.man_whit);
            } else {
                if (sex.equals("男")) {
                    sex = "女";
                    mCurriculumVitaeWoman.setBackgroundResource(R.mipmap.woman);
                    mCurriculumVitaeMan.setBackgroundResource(R.mipmap.man_whit);
                }
            }
        });
        //男
        mCurriculumVitaeMan.setOnClickListener(v -> {
            // Mirrors the woman button: the state changes only from empty or "女".
            if (TextUtils.isEmpty(sex)) {
                sex = "男";
                mCurriculumVitaeWoman.setBackgroundResource(R.mipmap.woman_whit);
                mCurriculumVitaeMan.setBackgroundResource(R.mipmap.man);
            } else {
                if (sex.equals("女")) {
                    sex = "男";
                    mCurriculumVitaeWoman.setBackgroundResource(R.mipmap.woman_whit);
                    mCurriculumVitaeMan.setBackgroundResource(R.mipmap.man);
                }
            }
        });

        //服役类型
        //干部
        mTvGanbu.setOnClickListener(v -> {
            // Each rank tap sets its own code and highlights only its own view with bcakgroud; the
            // other two get bcakgroud_hui.
            rank = "3";
            mTvGanbu.setBackgroundResource(R.drawable.bcakgroud);
            mTvShiguan.setBackgroundResource(R.drawable.bcakgroud_hui);
            mTvShibing.setBackgroundResource(R.drawable.bcakgroud_hui);
        });
        //士官
        mTvShiguan.setOnClickListener(v -> {
            rank = "2";
            mTvGanbu.setBackgroundResource(R.drawable.bcakgroud_hui);
            mTvShiguan.setBackgroundResource(R.drawable.bcakgroud);
            mTvShibing.setBackgroundResource(R.drawable.bcakgroud_hui);
        });
        //士兵
        mTvShibing.setOnClickListener(v -> {
            rank = "1";
            mTvGanbu.setBackgroundResource(R.drawable.bcakgroud_hui);
            mTvShiguan.setBackgroundResource(R.drawable.bcakgroud_hui);
            mTvShibing.setBackgroundResource(R.drawable.bcakgroud);
        });

        //服役开始时间
        mCurriculumVitaeServiceTimeTextStart.setOnClickListener(v -> {
            // The picker shows only year, month and day. The chosen date is written through
            // getTime as yyyy-MM-dd, and that text is sent unchanged on save.
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    mCurriculumVitaeServiceTimeTextStart.setText(getTime(date));
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(true)
                    .setLineSpacingMultiplier(2.0f)
                    .setContentTextSize(18)
                    .setDividerColor(Color.DKGRAY)
                    .setDecorView(null)
                    .build()
                    .show();
        });

        //服役结束时间
        mCurriculumVitaeServiceTimeTextEnd.setOnClickListener(v -> {
            // Uses the same picker setup as the start date; the result fills the end-of-service
            // view.
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    mCurriculumVitaeServiceTimeTextEnd.setText(getTime(date));
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(true)
                    .setLineSpacingMultiplier(2.0f)
                    .setContentTextSize(18)
                    .setDividerColor(Color.DKGRAY)
                    .setDecorView(null)
                    .build()
                    .show();
        });


        //出生年月
        mCurriculumVitaeBirthName.setOnClickListener(v -> {
            // Uses the same picker setup again, this time for the birth date view.
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    mCurriculumVitaeBirthName.setText(getTime(date));
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(true)
                    .setLineSpacingMultiplier(2.0f)
                    .setContentTextSize(18)
                    .setDividerColor(Color.DKGRAY)
                    .setDecorView(null)
                    .build()
                    .show();
        });

        //婚姻状态
        mCurriculumVitaeMaritalName.setOnClickListener(v -> {
            // The popup position becomes is_marry, so "未婚" at index 0 gives "0" and "已婚" gives
            // "1". This matches the way the load maps the value back.
            new XPopup.Builder(this)
                    .asBottomList("请选择一项", new String[]{"未婚", "已婚"},
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    mCurriculumVitaeMaritalName.setText(text);
                                    is_marry = String.valueOf(position);
                                }
                            })
                    .show();
        });

        //居住地址
        mRlAddress.setOnClickListener(v -> {
            // The dialog hands back both names and ids. The names are joined with no separator for
            // display, while the three ids replace province, city and district for saving.
            DTDralog.Builder builder = new DTDralog.Builder(this);
            builder.setCancelable(true);
            builder.setOnAddressPickerSure(new SSQDialog.OnAddressPickerSureListener() {
                @Override
                public void onSureClick(String address, String province, String provinceId, String city,
                                        String cityId, String county, String countyId) {
                    mCurriculumVitaeAddressName.setText(province + city + county);
                    CurriculumVitaeVIPActivity.this.province = provinceId;
                    CurriculumVitaeVIPActivity.this.city = cityId;
                    CurriculumVitaeVIPActivity.this.district = countyId;
                    builder.clones();
                }
            });
            builder.shows();
        });

        //文化程度
        mRlEducation.setOnClickListener(v -> {
            // showLoading is matched by showComplete in both the success and the error consumer,
            // so the indicator is cleared either way.
            showLoading();
            // getClassif("2") supplies the education options; the work-experience list below uses
            // "1".
            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getClassif("2")
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<ClassifyListBeans>() {
                        @Override
                        public void accept(ClassifyListBeans beans) throws Exception {
                            showComplete();
                            List<String> list = new ArrayList<>();
                            // Names are added in server order, so a popup position points at the
                            // same item in beans.getData() to read its id. For example, position 2
                            // reads getData().get(2).getIndex().
                            for (ClassifyListBeans.DataBean bean : beans.getData()) {
                                list.add(bean.getName());
                            }
                            new XPopup.Builder(CurriculumVitaeVIPActivity.this)
                                    .asBottomList("请选择一项", list.toArray(new String[list.size()]),
                                            new OnSelectListener() {
                                                @Override
                                                public void onSelect(int position, String text) {
                                                    mCurriculumVitaeEducationName.setText(text);
                                                    education = beans.getData().get(position).getIndex();
                                                }
                                            })
                                    .show();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showComplete();
                            RxToast.error("加载失败");
                        }
                    });
        });

        //社会工作经验
        mRlWorkTime.setOnClickListener(v -> {
            showLoading();
            // Follows the same flow as education, with category "1", and stores the chosen item's
            // index in workTime.
            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getClassif("1")
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<ClassifyListBeans>() {
                        @Override
                        public void accept(ClassifyListBeans beans) throws Exception {
                            showComplete();
                            List<String> list = new ArrayList<>();
                            for (ClassifyListBeans.DataBean bean : beans.getData()) {
                                list.add(bean.getName());
                            }
                            new XPopup.Builder(CurriculumVitaeVIPActivity.this)
                                    .asBottomList("请选择一项", list.toArray(new String[list.size()]),
                                            new OnSelectListener() {
                                                @Override
                                                public void onSelect(int position, String text) {
                                                    mCurriculumVitaeSociologyName.setText(text);
                                                    workTime = beans.getData().get(position).getIndex();
                                                }
                                            })
                                    .show();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showComplete();
                            RxToast.error("加载失败");
                        }
                    });
        });//保存信息
        // Saving is bound to one trigger per mode: the bottom button when status is "-1", and
        // otherwise the title bar's right action. That listener also sets the left action to
        // finish.
        if (status.equals("-1")) {
            mBtnGo.setOnClickListener(v -> {
                submitData();
            });
        } else {
            mTitle.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    finish();
                }

                @Override
                public void onTitleClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    submitData();
                }
            });
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so at most
     * one message appears per tap. Once all checks pass, it shows loading and posts every field in
     * one call.
     */
    private void submitData() {
        // Only the length is checked. Anything under 11 characters is rejected, so 10 digits fail,
        // while 11 or more characters of any kind pass.
        if (mCurriculumVitaePhoneName.getText().toString().length() < 11) {
            RxToast.error("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(mCurriculumVitaeName.getText().toString())) {
            RxToast.error("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            RxToast.error("请设置性别");
            return;
        }
        if (TextUtils.isEmpty(mCurriculumVitaeNationText.getText().toString())) {
            RxToast.error("请填写民族");
            return;
        }
        // The height field is sent without the "cm" suffix added at load, so a value that was loaded
        // and not edited goes back as the plain number, e.g. "175".
        if (TextUtils.isEmpty(mCurriculumVitaeHeightText.getText().toString())) {
            RxToast.error("请填写身高");
            return;
        }
        if (TextUtils.isEmpty(rank)) {
            RxToast.error("请选择服役职务");
            return;
        }
        if (TextUtils.isEmpty(mCurriculumVitaeServiceTimeTextStart.getText().toString())) {
            RxToast.error("请选择服役开始时间");
            return;
        }
        if (TextUtils.isEmpty(mCurriculumVitaeServiceTimeTextEnd.getText().toString())) {
            RxToast.error("请选择服役结束时间");
            return;
        }
        if (TextUtils.isEmpty(mCurriculumVitaeBirthName.getText().toString())) {
            RxToast.error("请选择服役出生时间");
            return;
        }
        if (TextUtils.isEmpty(is_marry)) {
            RxToast.error("请选择婚姻状况");
            return;
        }
        // These three checks fail only if the loaded profile left an id empty or null, since the
        // fields start as "0" and the address dialog sets them again.
        if (TextUtils.isEmpty(province)) {
            RxToast.error("请选择居住地省份");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            RxToast.error("请选择居住地城市");
            return;
        }
        if (TextUtils.isEmpty(district)) {
            RxToast.error("请选择居住地区县");
            return;
        }
        if (TextUtils.isEmpty(education)) {
            RxToast.error("请选择教育学历");
            return;
        }
        if (TextUtils.isEmpty(workTime)) {
            RxToast.error("请社会选择工作工作经验");
            return;
        }
        // Loading is cleared in both consumers of the save call.
        showLoading();

        // Text views are read at the moment of saving, while sex, rank, is_marry, the area ids,
        // education and workTime come from the fields kept by the listeners and the load.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .setUserBaseInfo(SPUtils.getInstance().getString("token"),
                        headUrl,
                        mCurriculumVitaeName.getText().toString() + "",
                        mCurriculumVitaeNationText.getText().toString() + "",
                        sex,
                        mCurriculumVitaeHeightText.getText().toString().replace("cm", "") + "",
                        rank,
                        mCurriculumVitaeServiceTimeTextStart.getText().toString() + "",
                        mCurriculumVitaeServiceTimeTextEnd.getText().toString() + "",
                        mCurriculumVitaeBirthName.getText().toString() + "",
                        is_marry,
                        mCurriculumVitaePhoneName.getText().toString() + "",
                        province,
                        city,
                        district,
                        education,
                        workTime
                )
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        showComplete();
                        if (bean.isSuccess()) {
                            RxToast.success("保存成功");
                            // When the loaded height was "-1", EmploymentIntentionActivity is
                            // opened with the same resumeId and status "-1" before this screen
                            // closes; otherwise the screen simply closes.
                            if ("-1".equals(type)) {
                                EmploymentIntentionActivity.start(CurriculumVitaeVIPActivity.this, resumeId, "-1");
                                finish();
                            }
                            finish();
                        } else {
                            RxToast.error(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        RxToast.error("保存失败");
                    }
                });
    }

    /**
     * 将日期格式化为 yyyy-MM-dd
     */
    final String getTime(Date date) {
        // Each call builds its own SimpleDateFormat, so no formatter instance is shared between
        // calls, and month and day are zero-padded to two digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    private void picture(Context context) {
        // Opens an image-only gallery in single-selection mode with a camera entry; the result
        // loop below handles each returned item.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isWeChatStyle(true)
                .isCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        for (LocalMedia media : result) {
                            // The local image is previewed at once, whether or not the upload that
                            // follows succeeds.
                            Glide.with(context).load(media.getPath()).into(mCurriculumVitaeHeadImage);
                            String url;
                            if (media.getPath().contains("content://")) {
                                url = getPath(getActivity(), Uri.parse(media.getPath()));
                            } else {
                                url = media.getPath();
                            }
                            if (url == null) {
                                RxToast.error("上传错误！请重新上传！");
                                continue;
                            }
                            File file = new File(url);
                            // The file is sent as a multipart part named "file" under the picker's
                            // file name, with the token passed in the options map.
                            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part photo = MultipartBody.Part.createFormData("file", media.getFileName(), photoRequestBody);
                            Map<String, String> options = new HashMap<>();
                            options.put("token", SPUtils.getInstance().getString("token"));
                            // Loading is shown for each upload and cleared in both of its
                            // consumers.
                            showLoading();
                            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                                    .uploadHeadImage(options, photo)
                                    .compose(RxHelper.rxSchedulerHelper())
                                    .subscribe(new Consumer<UploadBean>() {
                                        @Override
                                        public void accept(UploadBean bean) throws Exception {
                                            // The server's returned path replaces headUrl. A new
                                            // photo is therefore only included in the save if this
                                            // upload succeeded first. On failure headUrl keeps its
                                            // previous value.
                                            if (bean.isSuccess()) {
                                                headUrl = (String) bean.getData();
                                                RxToast.success("上传成功");
                                            } else {
                                                RxToast.error("上传错误！请重新上传！");
                                            }
                                            showComplete();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            RxToast.error("上传错误！请重新上传！");
                                            showComplete();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    private String getPath(final Context context, final Uri uri) {
        final ContentResolver resolver = context.getContentResolver();
        // Queries the content URI and reads the DATA column of the first row. A null cursor, an
        // empty result or a failed column read each return null.
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        String filePath = null;
        if (cursor.moveToFirst()) {
            try {
                filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The cursor is closed on every path that gets past the null check, including after a
        // caught read failure.
        cursor.close();
        return filePath;
    }
}
