/*
 * Shows one job position's details. start puts the position id into the Intent, and initData reads
 * it back and requests the position from the server with the stored token. The response callback
 * fills the views and wires the bookmark and address clicks. The title bar and HR row listeners
 * are set at once, before any response, so they check mCompanyId or dataEntity, which stay null
 * until the data arrives. The bookmark icon changes as soon as it is tapped and changes back if
 * its request fails. onDestroy disposes only the detail request.
 */
package com.talromex.soldier.ui.job.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.PositionDeatilsVIPsBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.HRInformationActivity;
import com.talromex.soldier.ui.dialog.TousuDialog;
import com.talromex.soldier.util.MapNaviUtils;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PositionDetailsVIPActivity extends MyActivity {

    /**
     * 职位详情页标题栏
     */
    @BindView(R.id.postion_details_title)
    TitleBar mPostionDetailsTitle;
    /**
     * 收藏职位
     */
    @BindView(R.id.like)
    ImageView mImageFavorite;
    /**
     * 职位名称
     */
    @BindView(R.id.postion_deails_name)
    TextView mPostionDeailsName;
    /**
     * Shows the position's show_time while the position is valid. It is hidden when the position
     * has stopped.
     */
    @BindView(R.id.postion_details_data)
    TextView mPostionDetailsData;
    /**
     * 年薪
     */
    @BindView(R.id.postion_details_monty)
    TextView mPostionDetailsMonty;
    /**
     * 停止招聘标识
     */
    @BindView(R.id.image_stoprecruiting)
    ImageView mImageStoprecruiting;
    /**
     * 学历要求
     */
    @BindView(R.id.postion_details_education)
    TextView mPostionDetailsEducation;
    /**
     * 经验要求
     */
    @BindView(R.id.postion_details_time)
    TextView mPostionDetailsTime;
    /**
     * 职级
     */
    @BindView(R.id.postion_details_people)
    TextView mPostionDetailsPeople;
    /**
     * hr头像
     */
    @BindView(R.id.postion_details_head_image)
    CircleImageView mPostionDetailsHeadImage;
    /**
     * hr姓名
     */
    @BindView(R.id.postion_details_name)
    TextView mPostionDetailsName;
    /**
     * hr公司名称及职位
     */
    @BindView(R.id.postion_deails_post)
    TextView mPostionDeailsPost;
    /**
     * 福利标签
     */
    @BindView(R.id.postion_deails_tagFlowLayout)
    TagFlowLayout mPostionDeailsTagFlowLayout;
    /**
     * 职位描述
     */
    @BindView(R.id.postion_details_responsibility)
    TextView mPostionDetailsResponsibility;
    /**
     * 职位要求
     */
    @BindView(R.id.postion_details_job_specification)
    TextView mPostionDetailsJobSpecification;
    /**
     * 公司图标
     */
    @BindView(R.id.postion_details_company_image)
    ImageView mPostionDetailsCompanyImage;
    /**
     * 公司名称
     */
    @BindView(R.id.postion_details_company_name)
    TextView mPostionDetailsCompanyName;
    /**
     * 公司行业
     */
    @BindView(R.id.postion_details_company_prospect)
    TextView mPostionDetailsCompanyProspect;
    /**
     * Bound from the layout, but taps on the address are handled by mRlAddress.
     */
    @BindView(R.id.address_details)
    ImageView mAddressDetails;
    /**
     * 公司地点
     */
    @BindView(R.id.postion_details_company_postion)
    TextView mPostionDetailsCompanyPostion;
    /**
     * 立即投递
     */
    @BindView(R.id.button_stop)
    Button mButtonStop;
    /**
     * Whole address row. A tap hands the company address to an installed map app for navigation.
     */
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    /**
     * Bookmark state as the server string: "1" is bookmarked and anything else is not. It is
     * seeded from is_book, flipped before the bookmark request is sent, and flipped back in that
     * request's error callback.
     */
    String isFavorite;
    /**
     * Action label for the latest bookmark tap. It is set before the request, so the success and
     * failure toasts name the action just taken.
     */
    String message;
    /**
     * HR row. A tap opens the HR profile for the position's hr_user_id.
     */
    @BindView(R.id.rl_hr)
    RelativeLayout mRlHr;
    /**
     * Id read from the "position_id" extra. It is used by the detail request, the bookmark request
     * and the complaint dialog.
     */
    String mPositionId;
    /**
     * Company id from the response. It stays null until the data arrives, and the title bar's
     * right action does nothing while it is empty.
     */
    String mCompanyId;
    /**
     * Response data kept for later clicks. It is null until the detail request succeeds.
     */
    PositionDeatilsVIPsBean.DataEntity dataEntity;
    /**
     * Subscription of the detail request only. Bookmark requests are not tracked here, so
     * onDestroy cannot cancel them.
     */
    private Disposable mDisposable;

    /**
     * Entry point for other screens. The id travels under the same "position_id" key that initData
     * reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PositionDetailsVIPActivity.class);
        intent.putExtra("position_id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_zhiweiinfo_actiivty;
    }

    @Override
    protected int getTitleId() {
        return R.id.postion_details_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mPositionId = getIntent().getStringExtra("position_id");
        Log.d("sssssss", "initData: ===> position_id:" + mPositionId);
        // The token is read from SPUtils under "token" for each request. Everything that depends
        // on the data runs inside the success consumer below.
        mDisposable = RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getPositionInfo(SPUtils.getInstance().getString("token"), mPositionId)
                .compose(RxHelper.<PositionDeatilsVIPsBean>rxSchedulerHelper())
                .subscribe(new Consumer<PositionDeatilsVIPsBean>() {
                    @Override
                    public void accept(PositionDeatilsVIPsBean positionDeatilsVIPsBean) throws Exception {
                        // Kept in a field so the HR row listener can read hr_user_id after this
                        // callback returns.
                        dataEntity = positionDeatilsVIPsBean.getData();
                        String hr_user_id = dataEntity.getHr_user_id();
                        Log.e("shianeghiang", positionDeatilsVIPsBean.getData().getHr_user_id());
                        Log.e("hruserid", hr_user_id + "==");
                        mPostionDeailsName.setText(dataEntity.getPosition_name());
                        // The yearly-salary suffix is appended to the salary name, so a name "X"
                        // shows as "X年薪".
                        mPostionDetailsMonty.setText(dataEntity.getSalary_name() + "年薪");
                        mPostionDetailsEducation.setText(dataEntity.getSchooling_name());
                        mPostionDetailsTime.setText(dataEntity.getWork_age_limit_name());
                        mPostionDetailsPeople.setText(dataEntity.getRank_name());
                        mCompanyId = dataEntity.getCompany_id();
                        // A position_status of "1" means the position is still open. Both inner
                        // branches hide the stopped badge and show the date. They differ only in
                        // the button label: is_deliver "1" gets the
                        // no-resubmission-within-fifteen-days text, and any other value gets the
                        // submit-now text.
                        if (dataEntity.getPosition_status().equals("1")) {
                            //表示在有效期
                            if (dataEntity.getIs_deliver().equals("1")) {
                                mImageStoprecruiting.setVisibility(View.GONE);
                                mPostionDetailsData.setVisibility(View.VISIBLE);
                                mPostionDetailsData.setText(dataEntity.getShow_time());
                                mButtonStop.setText("十五天内不能重复投递");
                            } else {
                                mImageStoprecruiting.setVisibility(View.GONE);
                                mPostionDetailsData.setVisibility(View.VISIBLE);
                                mPostionDetailsData.setText(dataEntity.getShow_time());
                                mButtonStop.setText("立即投递");
                            }

                        } else {
                            //已经过期
                            mImageStoprecruiting.setVisibility(View.VISIBLE);
                            mPostionDetailsData.setVisibility(View.GONE);
                            mButtonStop.setText("已停止投递");
                        }

                        // The image URL is HttpConstants.imageurl joined directly with the
                        // relative path from the server, so a base ending in "/" plus "a.png"
                        // loads "…/a.png".
                        Glide.with(PositionDetailsVIPActivity.this).load(HttpConstants.imageurl + dataEntity.getUser_pic()).into(mPostionDetailsHeadImage);
                        mPostionDetailsName.setText(dataEntity.getUser_name());
                        // Joined as company name and HR title, for example "X/Y".
                        mPostionDeailsPost.setText(dataEntity.getCompany_name() + "/" + dataEntity.getUser_position());
                        List<String> List = dataEntity.getWelfare_name();
                        TagAdapter tagAdapter = new TagAdapter<String>(List) {

                            @Override
                            public View getView(FlowLayout parent, int position, String o) {
                                // The tag view is inflated against the flow layout for its layout
                                // params, but attachToRoot is false because TagFlowLayout adds the
                                // returned view itself.
                                TextView tv = (TextView) LayoutInflater.from(PositionDetailsVIPActivity.this)
                                        .inflate(R.layout.search_tv,
                                                mPostionDeailsTagFlowLayout, false);
                                tv.setText((String) o);
                                return tv;
                            }
                        };
                        mPostionDeailsTagFlowLayout.setAdapter(tagAdapter);
                        // Responsibility text arrives as HTML. LinkMovementMethod is set so that
                        // links inside it respond to taps.
                        Spanned spanned = Html.fromHtml(dataEntity.getResponsibility());
                        mPostionDetailsResponsibility.setText(spanned);
                        mPostionDetailsResponsibility.setMovementMethod(LinkMovementMethod.getInstance());
                        Spanned spanned1 = Html.fromHtml(dataEntity.getJob_specification());
                        mPostionDetailsJobSpecification.setText(spanned1);
                        mPostionDetailsJobSpecification.setMovementMethod(LinkMovementMethod.getInstance());
                        Glide.with(PositionDetailsVIPActivity.this).load(HttpConstants.imageurl + dataEntity.getCompany_logo()).into(mPostionDetailsCompanyImage);
                        mPostionDetailsCompanyName.setText(dataEntity.getCompany_name());
                        // Company type, size and sector are joined with "|", for example "A|B|C".
                        mPostionDetailsCompanyProspect.setText(dataEntity.getCompany_type_name() + "|" + dataEntity.getPerson_num_name() + "|" + dataEntity.getCompany_sector_name());
                        isFavorite =dataEntity.getIs_book();
                        if (dataEntity.getIs_book().equals("1")) {
                            mImageFavorite.setImageResource(R.mipmap.stars_true);
                        } else {
                            mImageFavorite.setImageResource(R.mipmap.stars_false);
                        }
                        // The same bookPosition request is sent to both add and remove a bookmark,
                        // with no target state in it. The icon and isFavorite change before the
                        // request so the tap shows at once.
                        mImageFavorite.setOnClickListener(view -> {
                            if (isFavorite.equals("1")) {
                                isFavorite = "0";
                                message = "取消收藏";
                                mImageFavorite.setImageResource(R.mipmap.stars_false);
                            } else {
                                isFavorite = "1";
                                message = "收藏";
                                mImageFavorite.setImageResource(R.mipmap.stars_true);
                            }

                            RetrofitUtils.getDefault(HttpConstants.url)
                                    .create(MainService.class).bookPosition(SPUtils.getInstance().getString("token"), mPositionId)
                                    .compose(RxHelper.<BaseBean>rxSchedulerHelper())
                                    .subscribe(new Consumer<BaseBean>() {
                                        @Override
                                        public void accept(BaseBean demoEntity) throws Exception {
                                            // message holds the label of the action that started
                                            // this request, so the toast reads, for example,
                                            // "收藏成功".
                                            RxToast.success(message + "成功");
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // Flips isFavorite back and resets the icon from it,
                                            // undoing the change made on the tap.
                                            isFavorite = "1".equals(isFavorite) ? "0" : "1";
                                            mImageFavorite.setImageResource("1".equals(isFavorite) ? R.mipmap.stars_true : R.mipmap.stars_false);
                                            RxToast.error(message + "失败");
                                        }
                                    });
                        });
                        mPostionDetailsCompanyPostion.setText(dataEntity.getAddress());
                        // Tries the first map app, then the second. Each receives zero coordinates
                        // and an empty name, with the address string as the destination. If
                        // neither app is installed, a toast asks the user to install one.
                        mRlAddress.setOnClickListener(view -> {
                            if (MapNaviUtils.isBaiduMapInstalled()) {
                                MapNaviUtils.openBaiDuNavi(PositionDetailsVIPActivity.this,
                                        0, 0, "",
                                        0, 0, dataEntity.getAddress());
                            } else if (MapNaviUtils.isGdMapInstalled()) {
                                MapNaviUtils.openGaoDeNavi(PositionDetailsVIPActivity.this, 0, 0,
                                        "", 0, 0, dataEntity.getAddress());
                            } else {
                                RxToast.error("请安装地图应用");
                            }
                        });

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });


        // Left tap closes the screen. Right tap opens the complaint dialog.
        mPostionDetailsTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // mCompanyId is set only by the response, so a tap before the data arrives does
                // nothing.
                if (TextUtils.isEmpty(mCompanyId)) {
                    return;
                }
                // The dialog receives both ids, so it can only be opened after the response has
                // filled mCompanyId.
                TousuDialog.Builder builder = new TousuDialog.Builder(PositionDetailsVIPActivity.this);
                builder.setid(mPositionId, mCompanyId);
                builder.show();
            }
        });
        mRlHr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is set before the response arrives. A tap that comes before it is
                // ignored here.
                if (dataEntity == null) {
                    return;
                }
                String hr_user_id = dataEntity.getHr_user_id();
                Intent intent = new Intent(PositionDetailsVIPActivity.this, HRInformationActivity.class);
                // HRInformationActivity reads the id under the "hr_user_id" key.
                intent.putExtra("hr_user_id", hr_user_id);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Disposing the subscription stops the detail callback from writing into views after the
        // activity is gone. mDisposable is null only if initData never ran.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
