/*
 * Shows one job posting, chosen by the "position_id" extra, and lets the user toggle its listing
 * state or open it for editing. initView reads the extras and the inflater. initData labels the
 * toggle button from type, loads the details into the views and the welfare tag layout, and wires
 * the buttons. type is the shared state: each successful toggle flips it between "1" and "0" and
 * relabels the button. The edit button fetches the details again and opens AddActivity with the
 * position id from that response.
 */
package com.talromex.soldier.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.PositionDetailsBean;
import com.talromex.soldier.bean.UpperlowerBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.MapNaviUtils;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 职位详情
 */
public class PositionDetailsActivity extends MyActivity {

    @BindView(R.id.postion_details_head_image)
    CircleImageView mPostionDetailsHeadImage;
    @BindView(R.id.postion_details_name)
    TextView mPostionDetailsName;
    @BindView(R.id.postion_details_data)
    TextView mPostionDetailsData;
    @BindView(R.id.postion_details_monty)
    TextView mPostionDetailsMonty;
    @BindView(R.id.postion_details_education)
    TextView mPostionDetailsEducation;
    @BindView(R.id.postion_details_time)
    TextView mPostionDetailsTime;
    @BindView(R.id.postion_details_people)
    TextView mPostionDetailsPeople;
    @BindView(R.id.postion_deails_name)
    TextView mPostionDeailsName;
    @BindView(R.id.postion_deails_post)
    TextView mPostionDeailsPost;
    @BindView(R.id.postion_deails_tagFlowLayout)
    TagFlowLayout mPostionDeailsTagFlowLayout;
    @BindView(R.id.postion_details_responsibility)
    TextView mPostionDetailsResponsibility;
    @BindView(R.id.postion_details_job_specification)
    TextView mPostionDetailsJobSpecification;
    @BindView(R.id.postion_details_company_image)
    ImageView mPostionDetailsCompanyImage;
    @BindView(R.id.postion_details_company_name)
    TextView mPostionDetailsCompanyName;
    @BindView(R.id.postion_details_company_prospect)
    TextView mPostionDetailsCompanyProspect;
    @BindView(R.id.postion_details_company_postion)
    TextView mPostionDetailsCompanyPostion;
    @BindView(R.id.postion_details_copmpany_dismount)
    TextView mPostionDetailsCopmpanyDismount;
    @BindView(R.id.postion_details_copmpany_edit)
    TextView mPostionDetailsCopmpanyEdit;
    /**
     * Set in initView and used only inside the adapter's getView. getView runs only after
     * setAdapter in the details callback, by which time this field is set.
     */
    LayoutInflater mInflater;
    private String position_id;
    private String type;
    /**
     * Backing list for the welfare tags. It starts empty and is filled only by the single addAll
     * in initDetails.
     */
    List<String> list = new ArrayList<>();

    /**
     * Each tag is inflated from R.layout.search_tv with attachToRoot false, because TagFlowLayout
     * adds the returned view itself.
     */
    TagAdapter adapter = new TagAdapter<String>(list) {

        @Override
        public View getView(FlowLayout parent, int position,String s) {
            TextView tv = (TextView) mInflater.inflate(R.layout.search_tv,
                    mPostionDeailsTagFlowLayout, false);
            tv.setText(s);
            return tv;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_postion_details;
    }

    @Override
    protected int getTitleId() {
        return R.id.postion_details_title;
    }

    @Override
    protected void initView() {
        // Both extras are read as strings. A type other than "0" or "1" leaves the toggle label as
        // set in the layout.
        position_id = getIntent().getStringExtra("position_id");
        type = getIntent().getStringExtra("type");
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
    }

    @Override
    protected void initData() {
        mPostionDetailsCopmpanyDismount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the type field's value at click time, so after a successful toggle the
                // next click sends the flipped value.
                initChoice(position_id,type);
            }
        });
        // "0" means the posting is currently off the list, so the button offers to put it back.
        // "1" means it is listed, so the button offers to take it down.
        if (type.equals("0")){
            mPostionDetailsCopmpanyDismount.setText("重新上架");
        }else if (type.equals("1")){
            mPostionDetailsCopmpanyDismount.setText("职位下架");
        }

        initDetails();
        mPostionDetailsCopmpanyEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEdiit();
            }
        });
    }

    /**
     * 职位详情
     */
    @SuppressLint("CheckResult")
    private void initDetails(){
        // Requests the posting's details with the stored token and the position_id extra.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getPosBaseInfoZSL(SPUtils.getInstance().getString("token"),position_id)
                .compose(RxHelper.<PositionDetailsBean>rxSchedulerHelper())
                .subscribe(new Consumer<PositionDetailsBean>() {
                    @Override
                    public void accept(PositionDetailsBean positionDetailsBean) throws Exception {
                        mPostionDeailsName.setText(positionDetailsBean.getData().getPosition_name());
                        mPostionDetailsData.setText(positionDetailsBean.getData().getCreated_at());
                        // Appends a per-year suffix to the salary name returned by the server.
                        mPostionDetailsMonty.setText(positionDetailsBean.getData().getSalary_name() + "/年");
                        mPostionDetailsEducation.setText(positionDetailsBean.getData().getSchooling_name());
                        mPostionDetailsTime.setText(positionDetailsBean.getData().getWork_age_limit_name());
                        // Only rank codes "1", "2" and "3" map to the three fixed labels. Any
                        // other value leaves the view's existing text.
                        if (positionDetailsBean.getData().getRank().equals("1")) {
                            mPostionDetailsPeople.setText("退役士兵");
                        } else if (positionDetailsBean.getData().getRank().equals("2")) {
                            mPostionDetailsPeople.setText("退役士官");
                        } else if (positionDetailsBean.getData().getRank().equals("3")) {
                            mPostionDetailsPeople.setText("自主择业干部");
                        }
                        Glide.with(getBaseContext())
                                .load(HttpConstants.imageurl + positionDetailsBean.getData().getPhoto())
                                .into(mPostionDetailsHeadImage);
                        mPostionDetailsName.setText(positionDetailsBean.getData().getName());
                        // Joins the company name and the position with a slash, e.g. "X" and "Y"
                        // become "X/Y".
                        mPostionDeailsPost.setText(positionDetailsBean.getData().getCompany_name() + "/" + positionDetailsBean.getData().getPosition());

                        mPostionDetailsResponsibility.setText(positionDetailsBean.getData().getResponsibility());
                        mPostionDetailsJobSpecification.setText(positionDetailsBean.getData().getJob_specification());
                        Glide.with(getBaseContext())
                                .load(HttpConstants.imageurl + positionDetailsBean.getData().getCompany_logo())
                                .into(mPostionDetailsCompanyImage);

                        // The adapter is attached and refreshed only after the list is filled, so
                        // the tag layout draws this response's welfare names.
                        list.addAll(positionDetailsBean.getData().getWelfare_name());
                        mPostionDeailsTagFlowLayout.setAdapter(adapter);
                        adapter.notifyDataChanged();
                        mPostionDetailsCompanyName.setText(positionDetailsBean.getData().getCompany_name());

                        // Builds company type, salary name and sector separated by bars. For
                        // example "T", "S" and "C" give "T|S|C".
                        mPostionDetailsCompanyProspect.setText(positionDetailsBean.getData().getCompany_type() + "|" + positionDetailsBean.getData().getSalary_name() + "|" + positionDetailsBean.getData().getCompany_sector());
                        mPostionDetailsCompanyPostion.setText(positionDetailsBean.getData().getAddress_datail());
                        // This listener is set inside the callback, so the address is tappable
                        // only after the details have loaded.
                        mPostionDetailsCompanyPostion.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty address text makes the tap do nothing.
                                if (mPostionDetailsCompanyPostion.getText().toString().equals("")){
                                    return;
                                }else {

                                    // Opens Gaode navigation with the company's latitude,
                                    // longitude and address from this response only if that app is
                                    // installed. Otherwise it shows a toast asking the user to
                                    // install it.
                                    if (MapNaviUtils.isGdMapInstalled()) {

                                        MapNaviUtils.openGaoDeNavi(PositionDetailsActivity.this, 0, 0, null, positionDetailsBean.getData().getCompany_latitude(), positionDetailsBean.getData().getCompany_longitude(), positionDetailsBean.getData().getAddress_datail());

                                    } else {
                                        RxToast.success("请先下载安装高德地图");
                                    }
                                }






                            }
                        });
                        Log.i("dasjkndkjasmd", "accept: "+positionDetailsBean.getData().getCompany_address());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure every field keeps its layout text and the address listener is
                        // never set.
                        Toast.makeText(getBaseContext(),"加载失败",Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     *  改变上下架状态
     */
    @SuppressLint("CheckResult")
    private void initChoice(final String positionId, final String type){
        // Calls the same endpoint whether the posting is being listed or delisted. Any emitted
        // response counts as success, and the bean's fields are not read.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getSetPositionInfoZSL(SPUtils.getInstance().getString("token"),positionId)
                .compose(RxHelper.<UpperlowerBean>rxSchedulerHelper())
                .subscribe(new Consumer<UpperlowerBean>() {
                    @Override
                    public void accept(UpperlowerBean bean) throws Exception {
                        // Uses the final type argument captured at call time. It then writes the
                        // opposite value to the type field and sets the matching label, so field
                        // and button stay in step.
                        if (type.equals("1")){
                            Toast.makeText(getBaseContext(),"下架成功",Toast.LENGTH_SHORT).show();
                            Log.e("sahoigfege","======");
                            PositionDetailsActivity.this.type = "0";
                            mPostionDetailsCopmpanyDismount.setText("重新上架");
                        }else if (type.equals("0")){
                            Toast.makeText(getBaseContext(),"上架成功",Toast.LENGTH_SHORT).show();
                            Log.e("sahoigfege","sssssssss");
                            PositionDetailsActivity.this.type = "1";
                            mPostionDetailsCopmpanyDismount.setText("职位下架");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the type field and the button label are left unchanged, so the
                        // user can retry the same action.
                        Toast.makeText(getBaseContext(),"操作失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onResume() {
        // The details are not reloaded here, so changes made in AddActivity appear only when this
        // screen is opened again.
        super.onResume();

    }

    /**
     * 编辑职位
     */
    @SuppressLint("CheckResult")
    public void initEdiit(){
        // Fetches the details again and passes the server's position_id, not the extra, to
        // AddActivity. If the fetch fails, the editor is not opened.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getPosBaseInfoZSL(SPUtils.getInstance().getString("token"),position_id)
                .compose(RxHelper.<PositionDetailsBean>rxSchedulerHelper())
                .subscribe(new Consumer<PositionDetailsBean>() {
                    @Override
                    public void accept(PositionDetailsBean bean) throws Exception {
                        Intent intent = new Intent(getBaseContext(),AddActivity.class);
                        intent.putExtra("position_id",bean.getData().getPosition_id());
                        startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getBaseContext(),"加载失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
