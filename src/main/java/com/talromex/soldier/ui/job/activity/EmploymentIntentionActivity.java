/*
 * Screen where the user edits an employment intention (desired position, sector, location, salary
 * and work status) and saves it. initData reads the id and firstStatus extras set by start and
 * loads the current values from getUserResume. Display names go into the views, and ids and codes
 * go into the plain fields. It then attaches the save action: the bottom button when firstStatus
 * is "-1", otherwise the title bar's right item. The tap handlers update the same progress,
 * province, city, district, salary and status fields, and submitData sends whatever they hold to
 * setUserResume together with the position text.
 */
package com.talromex.soldier.ui.job.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.ClassifyListBeans;
import com.talromex.soldier.bean.MyEmployMentBean;
import com.talromex.soldier.bean.ProfessBean;
import com.talromex.soldier.common.CustomPopoView;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.dialog.DTDralog;
import com.talromex.soldier.ui.dialog.SSQDialog;
import com.talromex.soldier.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EmploymentIntentionActivity extends MyActivity {
    /**
     * These fields are filled by ButterKnife from the matching IDs once the activity is bound, so
     * each ID must exist in activity_employment_intention.
     */
    @BindView(R.id.title)
    TitleBar mTitle;

    @BindView(R.id.ed_position)
    EditText mEdPosition;

    @BindView(R.id.ed_industry_text)
    TextView mEdIndustryText;
    @BindView(R.id.image_industry_return)
    ImageView mImageIndustryReturn;
    @BindView(R.id.rl_profess)
    RelativeLayout mRlProfess;

    @BindView(R.id.ed_address)
    TextView mEdAddress;
    @BindView(R.id.image_address)
    ImageView mImageAddress;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;

    @BindView(R.id.tv_high_money)
    TextView mTvHighMoney;
    @BindView(R.id.image_money)
    ImageView mImageMoney;

    @BindView(R.id.ed_state)
    TextView mEdState;
    @BindView(R.id.image_state)
    ImageView mImageState;
    @BindView(R.id.rl_status)
    RelativeLayout mRlStatus;
    /**
     * Made visible only on a first visit, together with mBtnGo. Nothing here hides either view, so
     * their visibility in the layout decides what later visits show.
     */
    @BindView(R.id.ll_first_show)
    LinearLayout mLlFirstShow;
    @BindView(R.id.btn_go)
    Button mBtnGo;

    /**
     * Holds the sector id. It is set from resume_sector on load and from the id picked in the
     * sector popup, and it is sent as the sector argument when saving.
     */
    private String progress;
    /**
     * Read from mEdPosition only when saving, so edits to the text box need no listener.
     */
    private String resumeName;
    /**
     * Holds the chosen salary option's index, not its label; the label is shown in mTvHighMoney.
     */
    private String salary;
    /**
     * Work status code "1" to "4". It matches the order of the four labels in both the load switch
     * and the rl_status list.
     */
    private String status;
    /**
     * The region codes start at "0" and are replaced by the loaded resume or by the address
     * picker. They are sent as they stand even if never changed.
     */
    private String province="0";
    private String city="0";
    private String district="0";

    /**
     * Both extras are read in initData. firstStatus must be non-null because equals is called on
     * it, and "-1" marks a first visit.
     */
    public static void start(Context context, String id, String firstStatus) {
        Intent intent = new Intent(context, EmploymentIntentionActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("firstStatus",firstStatus);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employment_intention;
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
        String id = getIntent().getStringExtra("id");
        String firstStatus = getIntent().getStringExtra("firstStatus");
        // First visit: the save button and the extra section are shown and the title bar's right
        // text is cleared, so saving is possible only through mBtnGo.
        if(firstStatus.equals("-1")){
            //说明第一次
            mBtnGo.setVisibility(View.VISIBLE);
            mLlFirstShow.setVisibility(View.VISIBLE);
            mTitle.setRightTitle("");
            // In this mode the title bar only handles back; taps on the title or on the right item
            // do nothing.
            mTitle.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View titleBar) {
                    finish();
                }

                @Override
                public void onTitleClick(View titleBar) {

                }

                @Override
                public void onRightClick(View titleBar) {
                }
            });
        }

        //这里还要重新请求下接口
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getUserResume(SPUtils.getInstance().getString("token")) .compose(RxHelper.<MyEmployMentBean>rxSchedulerHelper()).subscribe(new Consumer<MyEmployMentBean>() {
            @Override
            public void accept(MyEmployMentBean myEmployMentBean) throws Exception {
                // The response runs asynchronously and overwrites every view and field, including
                // the "0" region defaults. A value the user picks before the response arrives is
                // therefore replaced by the loaded one.
                mEdPosition.setText(myEmployMentBean.getData().getResume_name());
                mEdIndustryText.setText(myEmployMentBean.getData().getResume_sector_name());
                progress=myEmployMentBean.getData().getResume_sector();
                mEdAddress.setText(myEmployMentBean.getData().getLoaction());
                province=myEmployMentBean.getData().getProvince();
                city=myEmployMentBean.getData().getCity();
                district=myEmployMentBean.getData().getDistrict();
                mTvHighMoney.setText(myEmployMentBean.getData().getResume_money_name());
                salary=myEmployMentBean.getData().getResume_money();
                status=myEmployMentBean.getData().getWork_status();
                // A null status is mapped to an empty string because a switch on a null String
                // throws. Any value outside "1" to "4" leaves mEdState unchanged; for example, "2"
                // shows the second label.
                switch (status == null ? "" : status){
                    case "1":
                        mEdState.setText("离职-随时到岗");
                        break;
                    case "2":
                        mEdState.setText("在职-月内到岗");
                        break;
                    case "3":
                        mEdState.setText("在职-考虑机会");
                        break;
                    case "4":
                        mEdState.setText("在职-暂不考虑");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // String.valueOf turns a null message into the text "null" instead of passing null
                // to the toast.
                RxToast.error(String.valueOf(throwable.getMessage()));
            }
        });


        // Either branch calls submitData, which reads the fields at tap time, so a save uses
        // whatever the load or the pickers last wrote.
        if(firstStatus.equals("-1")){
            //说明第一次
            mBtnGo.setOnClickListener(v -> submitData(id));
        }else{
            //说明再次进入
            mTitle.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View titleBar) {
                    finish();
                }

                @Override
                public void onTitleClick(View titleBar) {

                }

                @Override
                public void onRightClick(View titleBar) {
                    //这里想后台去添加个人简历
                    submitData(id);
                }
            });
        }


    }

    /**
     * Only the position text is checked. Sector, salary, status and the region codes are sent
     * exactly as the fields hold them, null included.
     */
    private void submitData(String id) {
        resumeName = mEdPosition.getText().toString();
        // Empty text stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(resumeName)) {
            RxToast.error("期望职位不能为空");
            return;
        }
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .setUserResume(SPUtils.getInstance().getString("token"),
                        id, resumeName, progress, salary, status,province,city,district)
                .compose(RxHelper.<BaseBean>rxSchedulerHelper()).
                subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // Success closes the screen. A failure keeps the screen open with the
                        // server's message so the user can try again.
                        if (baseBean.isSuccess()) {
                            RxToast.success("保存成功！");
                            finish();
                        } else {
                            RxToast.error(baseBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RxToast.error(throwable.getMessage());
                    }
                });
    }

    /**
     * One handler for four views, dispatched by ID. Each branch updates a visible label and the
     * field that submitData sends.
     */
    @OnClick({R.id.rl_profess, R.id.rl_address, R.id.tv_high_money, R.id.rl_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_profess:
                //弹出专业列表
                showLoading();
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                        .getSectorList().compose(RxHelper.<ProfessBean>rxSchedulerHelper()).
                        subscribe(new Consumer<ProfessBean>() {
                            @Override
                            public void accept(ProfessBean professBean) throws Exception {
                                showComplete();
                                List<String> strings = new ArrayList<>();
                                List<ProfessBean.DataEntity> data = professBean.getData();

                                // The popup gets the full sector list. Its OK callback returns the
                                // chosen id, kept in progress for saving, and the chosen name,
                                // shown in the label.
                                CustomPopoView popoView = new CustomPopoView(EmploymentIntentionActivity.this, data);
                                new XPopup.Builder(EmploymentIntentionActivity.this).asCustom(popoView).show();
                                popoView.setOnOkClickListener(new CustomPopoView.OnOkClickListener() {
                                    @Override
                                    public void onClick(String id, String name) {
                                        mEdIndustryText.setText(name);
                                        progress = id;
                                    }
                                });
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d("sssss", "throwable: " + throwable.toString());
                                showComplete();
                            }
                        });
                break;

            case R.id.rl_address:
                // The builder is referenced inside its own callback so that builder.clones() can
                // run once a choice is made.
                DTDralog.Builder builder = new DTDralog.Builder(this);
                builder.setCancelable(true);
                builder.setOnAddressPickerSure(new SSQDialog.OnAddressPickerSureListener() {
                    @Override
                    public void onSureClick(String address,String code1,String code2,String city1,String code3, String distract, String code4) {
                        mEdAddress.setText(code1 + city1 + distract);
                        province=code2;
                        city=code3;
                        district=code4;
                        builder.clones();
                    }
                });
                builder.shows();
                break;

            case R.id.tv_high_money:
                //薪资要求
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                        .getClassif("3").compose(RxHelper.<ClassifyListBeans>rxSchedulerHelper())
                        .subscribe(new Consumer<ClassifyListBeans>() {
                            @Override
                            public void accept(ClassifyListBeans classifyListBeans) throws Exception {
                                showComplete();
                                // The labels are collected in the same order as getData(), so the
                                // chosen position indexes back into that list. For example,
                                // picking the third label reads the index from getData().get(2).
                                List<String> strings = new ArrayList<>();
                                for (ClassifyListBeans.DataBean dataBean : classifyListBeans.getData()) {
                                    strings.add(dataBean.getName());
                                }
                                new XPopup.Builder(EmploymentIntentionActivity.this)
                                        .asBottomList("请选择一项", strings.toArray(new String[strings.size()]), new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {
                                                mTvHighMoney.setText(text);
                                                salary = classifyListBeans.getData().get(position).getIndex();
                                            }
                                        })
                                        .show();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                RxToast.error(String.valueOf(throwable.getMessage()));
                            }
                        });
                break;

            case R.id.rl_status:
                // The four labels are fixed in this order so that position + 1 gives the status
                // code used by the load switch. For example, picking the first label (position 0)
                // stores "1".
                new XPopup.Builder(EmploymentIntentionActivity.this)
                        .asBottomList("请选择一项", new String[]{"离职-随时到岗", "在职-月内到岗", "在职-考虑机会", "在职-暂不考虑"}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                mEdState.setText(text);
                                status = String.valueOf(position + 1);
                            }
                        })
                        .show();

                break;
        }
    }
}
