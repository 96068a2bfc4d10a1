/*
 * Builds the employer's personal-center screen: it loads the user profile and the company profile
 * from the server, fills counters, a certification badge, a company card and a horizontal image
 * strip, and routes taps to other screens. Both loads run on every resume, on the base class's net
 * refresh and on pull-to-refresh, and their responses fill shared fields such as Authentication,
 * company_id, substa_type and the two image lists that later clicks read. A single onClick switch
 * handles both ButterKnife-bound and manually registered views. Tapping the avatar chains image
 * picking, a file upload and a profile update. The host must set both callback listeners before
 * the rows that call them are tapped.
 */
package com.talromex.soldier.ui.main;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.BoosInfoBean;
import com.talromex.soldier.bean.UploadBean;
import com.talromex.soldier.bean.UserInfoBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.GlideEngine;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.AddActivity;
import com.talromex.soldier.ui.activity.AuthenticationActivity;
import com.talromex.soldier.ui.activity.CompanyNewsActivity;
import com.talromex.soldier.ui.activity.DeliveryRecordActvity;
import com.talromex.soldier.ui.activity.EnterpriseEchoActivity;
import com.talromex.soldier.ui.activity.PerfectBoosInfoActivity;
import com.talromex.soldier.ui.activity.PersonalModifyActivity;
import com.talromex.soldier.ui.activity.SettingActivity;
import com.talromex.soldier.ui.activity.ShenHeInfoActivityu;
import com.talromex.soldier.ui.activity.StatusActivity;
import com.talromex.soldier.ui.activity.SubStationAuditActivity;
import com.talromex.soldier.ui.activity.SubstationActivity;
import com.talromex.soldier.ui.activity.WebViewActivity;
import com.talromex.soldier.ui.activity.YaoQingActivity;
import com.talromex.soldier.ui.adapter.BoosImageAdapter;
import com.talromex.soldier.ui.job.activity.AboutMeActivity;
import com.talromex.soldier.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.vondear.rxtool.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the click listener for every row and icon and as the pull-to-refresh listener, so one
 * fragment instance drives all navigation and reloads on this screen.
 */
public class CenterFragment extends MyLazyFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.user_header)
    ImageView mUserHeader;
    @BindView(R.id.image_head)
    CircleImageView image_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_fankui)
    TextView tv_fankui;
    @BindView(R.id.guanyu)
    TextView guanyu;
    @BindView(R.id.tv_yaoqing)
    TextView tv_yaoqing;
    @BindView(R.id.tv_fenzhan)
    TextView tv_fenzhan;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.tv_wanshan)
    TextView tv_wanshan;
    @BindView(R.id.tv_zhiwei)
    TextView tv_zhiwei;
    @BindView(R.id.tv_business_certification)
    TextView tv_business_certification;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.tv_daimianshi)
    TextView tv_daimianshi;

    @BindView(R.id.tv_position_manage)
    TextView mTvPositionManage;
    @BindView(R.id.rl_relat)
    RelativeLayout mRlRelat;

    @BindView(R.id.tv_pass)
    TextView tv_pass;
    @BindView(R.id.image_type)
    ImageView image_type;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_gongsiName)
    TextView tv_gongsiName;
    @BindView(R.id.tv_guimo)
    TextView tv_guimo;
    @BindView(R.id.lin_one)
    LinearLayout lin_one;
    @BindView(R.id.lin_two)
    LinearLayout lin_two;
    @BindView(R.id.lin_three)
    LinearLayout lin_three;
    @BindView(R.id.tv_add_fabu)
    TextView tv_add_fabu;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.linear)
    LinearLayout mLinear;
    @BindView(R.id.tv_bangzhu)
    TextView tv_bangzhu;
    //分站标识
    private String substa_type;
    /**
     * Substation id from the user profile; forwarded to the review screen only when substa_type is
     * "2".
     */
    private String id;
    /**
     * Company id from boosinfo; stays null until the first company response arrives, which is why
     * the echo entry checks it before opening.
     */
    String company_id;


    //企业轮播图
    private BoosImageAdapter boosAdapter;
    /**
     * Image URLs already prefixed with HttpConstants.imageurl, with a "0" placeholder entry; the
     * adapter is built on this same list instance, so boosinfo clears and refills it in place and
     * then notifies the adapter.
     */
    private List<String> imagelist = new ArrayList<>();
    /**
     * Raw image paths without prefix or placeholder, in the same order as the URLs in imagelist;
     * this is what the company editing screen receives.
     */
    private List<String> imagelist2 = new ArrayList<>();
    /**
     * Video cover and link handed to the company editing screen; they stay empty strings when the
     * company has no video.
     */
    private String video_pic = "";
    private String video_url = "";
    @BindView(R.id.srfl)
    SwipeRefreshLayout srfl;
    /**
     * Avatar path: set from the profile load and replaced by the upload response after a new
     * picture is chosen.
     */
    private String headUrl;
    private String name;
    private UserInfoBean.DataBean data;
    /**
     * Second copy of the company id from boosinfo, read only when building the evaluation page
     * link.
     */
    private String company_id1;


    @BindView(R.id.tv_select_shenfen)
    TextView tv_select_shenfen;
    /**
     * Stored from the profile response but only written to the log here.
     */
    private String authentication_index_type;
    /**
     * Current job position from the profile; it is sent back unchanged with a new avatar so the
     * profile update keeps the position.
     */
    private String position;
    private List<MultipartBody.Part> partlist;
    /**
     * Host-supplied callbacks; onClick calls them without a null check, so the host must set them
     * first.
     */
    private onclickType onclickType;
    private onclickSelect onclickSelect;
    /**
     * Company certification status string from the profile; "3" is the only value that unlocks
     * publishing and shows the certified badge.
     */
    private String Authentication;

    public CenterFragment() {
    }

    public void setOnclickType(CenterFragment.onclickType onclickType) {
        this.onclickType = onclickType;
    }

    public void setOnclickSelect(CenterFragment.onclickSelect onclickSelect) {
        this.onclickSelect = onclickSelect;
    }

    /**
     * Receives 0, 1 or 2 for the first, second or third summary row tapped.
     */
    public interface onclickType {
        void onclickType(int type);
    }

    /**
     * Fired by the position management entry so the host can switch to its job listing view.
     */
    public interface onclickSelect {
        void select();
    }

    public static CenterFragment newInstance() {
        return new CenterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.center_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        boolean on = false;
        for (int i = 0; i < imagelist.size(); i++) {
            if (imagelist.get(i).equals("0")) {
                on = true;
            }
        }
        if (on == false) {
            imagelist.add("0");
        }
        partlist = new ArrayList<>();

        srfl.setOnRefreshListener(this);

        tv_fankui.setOnClickListener(this);
        tv_add_fabu.setOnClickListener(this);
        guanyu.setOnClickListener(this);
        tv_fenzhan.setOnClickListener(this);
        tv_yaoqing.setOnClickListener(this);
        setting.setOnClickListener(this);
        tv_wanshan.setOnClickListener(this);
        image_type.setOnClickListener(this);
        tv_pingjia.setOnClickListener(this);
        tv_bangzhu.setOnClickListener(this);
        tv_record.setOnClickListener(this);
        mRlRelat.setOnClickListener(this);

        lin_one.setOnClickListener(this);

        lin_two.setOnClickListener(this);
        lin_three.setOnClickListener(this);
        tv_select_shenfen.setOnClickListener(this);
        //资源
        boosAdapter = new BoosImageAdapter(getActivity(), imagelist);
        recycler.setAdapter(boosAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Images scroll sideways in a single row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        boosAdapter.setOnClickListener(new BoosImageAdapter.OnClickListener() {
            @Override
            public void OnClickListener(String s) {
                // Only the "0" placeholder tile reacts; it opens the company editing screen with
                // the same extras as the complete-info entry.
                if (s.equals("0")) {
                    Intent intent = new Intent(getActivity(), PerfectBoosInfoActivity.class);
                    intent.putStringArrayListExtra("imageList", (ArrayList<String>) imagelist2);
                    intent.putExtra("video_pic", video_pic);
                    intent.putExtra("video_url", video_url);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reloads both profiles each time the fragment returns to the front, so edits made on screens
     * opened from here show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        boosinfo();
        getuserinfo();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRefreshNetData() {
        super.onRefreshNetData();
        Log.i("dasjkldnjasd", "onRefreshNetData: 2");
        getuserinfo();
        boosinfo();
    }

    @Override
    @OnClick({R.id.tv_business_certification, R.id.iv_xiugai, R.id.image_head,
            R.id.tv_dynamic, R.id.tv_position_manage, R.id.problem
    })
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.image_head:
                picture();
                break;
            case R.id.tv_select_shenfen:
                startActivity(new Intent(getActivity(), StatusActivity.class));
                break;
            case R.id.tv_dynamic:
                //动态页面
                intent = new Intent(getContext(), CompanyNewsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_business_certification:
                //实名认证
                getinten();
                break;
            case R.id.tv_add_fabu:
                //发布页面
                if ("3".equals(Authentication)) {
                    Intent intent1 = new Intent(getActivity(), AddActivity.class);
                    startActivity(intent1);
                } else {
                    Toast.makeText(mActivity, "请先完成企业认证", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_bangzhu:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "帮助中心");
                intent.putExtra("url", "helpList.php");
                startActivity(intent);
                break;
            case R.id.tv_record:
                startActivity(new Intent(getContext(), DeliveryRecordActvity.class));
                break;
            case R.id.rl_relat:
                //回声入口
                if (company_id != null) {
                    Intent intent1 = new Intent(getContext(), EnterpriseEchoActivity.class);
                    intent1.putExtra("company_id",company_id);
                    startActivity(intent1);
                } else {
                    Toast.makeText(mActivity, "请刷新界面", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.problem:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "常见问题");
                intent.putExtra("url", "problem.php");
                startActivity(intent);
                break;
            case R.id.tv_fankui:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "意见反馈");
                intent.putExtra("url", "fankui.php");
                startActivity(intent);
                break;
            case R.id.tv_pingjia:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "评价中心");
                // The page link carries the saved token and the company id last loaded by boosinfo
                // as query parameters.
                intent.putExtra("url", "comment.php?token=" + SPUtils.getInstance().getString("token") + "&company_id=" + company_id1);
                startActivity(intent);
                break;
            case R.id.tv_position_manage:
                // Delegates to the host; no local screen is opened for this entry.
                onclickSelect.select();
                break;
            case R.id.tv_yaoqing:
                startActivity(new Intent(getActivity(), YaoQingActivity.class));
                break;
            case R.id.guanyu:
                AboutMeActivity.start(getContext());
                break;
            case R.id.tv_fenzhan:
                // Maps the substation status to a screen: "1" opens the substation screen, "2" the
                // review info screen with the substation id, "3" the audit screen, "4" the review
                // info screen without an id; any other value leaves intent null and nothing opens,
                // while a null status skips the whole block.
                if (substa_type != null) {
                    if (substa_type.equals("1")) {
                        intent = new Intent(getActivity(), SubstationActivity.class);
                    } else if (substa_type.equals("2")) {
                        Log.i("dsalkdmnaksmd", "onClick: " + id);
                        intent = new Intent(getActivity(), ShenHeInfoActivityu.class);
                        intent.putExtra("id", id);
                    } else if (substa_type.equals("3")) {
                        intent = new Intent(getActivity(), SubStationAuditActivity.class);
                    } else if (substa_type.equals("4")) {
                        intent = new Intent(getActivity(), ShenHeInfoActivityu.class);
                    }
                    if (intent != null) {
                        // Every opened substation screen also gets the raw status so it can tell
                        // which case it was started for.
                        intent.putExtra("type", substa_type);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.iv_xiugai:
                startActivity(new Intent(getActivity(), PersonalModifyActivity.class));

                break;
            case R.id.tv_wanshan:
                intent = new Intent(getActivity(), PerfectBoosInfoActivity.class);
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) imagelist2);
                intent.putExtra("video_pic", video_pic);
                intent.putExtra("video_url", video_url);
                startActivity(intent);
                break;
            case R.id.image_type:
                //实名认证
                getinten();
                break;
            case R.id.lin_one:
                // The three summary rows only report their index 0, 1 or 2 to the host callback.
                onclickType.onclickType(0);
                break;
            case R.id.lin_two:
                onclickType.onclickType(1);
                break;
            case R.id.lin_three:
                onclickType.onclickType(2);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the certification screen with the raw status as "type"; the company id is added only
     * for status "1" or "2", so for other statuses the screen gets no company id.
     */
    public void getinten() {
        Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
        if ("2".equals(Authentication) || "1".equals(Authentication) ) {
            intent.putExtra("company_id", company_id);
        }
        intent.putExtra("type", Authentication);
        startActivity(intent);
    }

    /**
     * Lets the user pick one image from the gallery or the camera, shows it in the avatar at once,
     * then uploads it and saves the returned path to the profile.
     */
    private void picture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            // The preview is set before any upload, so the avatar shows the local
                            // image even if the upload later fails.
                            Glide.with(getContext()).load(localMedia.getPath()).into(image_head);
//                            切换获取头像数据
                            String path1 = null;
                            // Content-scheme results are resolved to a file system path through
                            // the media store; other paths are used as given.
                            if (localMedia.getPath().contains("content://")) {
                                path1 = getPath(getActivity(), Uri.parse(localMedia.getPath()));
                            } else {
                                path1 = localMedia.getPath();
                            }
                            // When no file path can be resolved the error toast is shown and this
                            // image is skipped without any request.
                            if (path1 == null) {
                                RxToast.error("上传错误！请重新上传！");
                                continue;
                            }
                            File file = new File(path1);
                            // The file is sent as a multipart part named "file" that keeps the
                            // picked image's own file name.
                            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part photo = MultipartBody.Part.createFormData("file", localMedia.getFileName(), photoRequestBody);
                            Map<String, String> map = new HashMap<>();
                            map.put("token", SPUtils.getInstance().getString("token"));
                            // The loading state is cleared either by a successful profile update
                            // or by an error in either request.
                            showLoading();

                            // The profile update starts only inside the upload's success handler,
                            // because it needs the path returned by the upload; headUrl is
                            // replaced even if that second request fails.
                            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).uploadHeadImage(map, photo)
                                    .compose(RxHelper.<UploadBean>rxSchedulerHelper())
                                    .subscribe(new Consumer<UploadBean>() {
                                        @Override
                                        public void accept(UploadBean uploadBean) throws Exception {
                                            headUrl = (String) uploadBean.getData();

                                            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                                                    .setUserInfo(SPUtils.getToken(),headUrl,position)
                                                    .compose(RxHelper.<BaseBean>rxSchedulerHelper())
                                                    .subscribe(new Consumer<BaseBean>() {
                                                        @Override
                                                        public void accept(BaseBean baseBean) throws Exception {
                                                            RxToast.success("上传成功");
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
                    }
                });

    }

    /**
     * Reads the DATA column from the first row the content resolver returns for the URI; returns
     * null when the query gives no cursor, the cursor is empty or reading the column throws, and
     * closes the cursor before returning.
     */
    private String getPath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) return null;
        String path = null;
        if (cursor.moveToFirst()) {
            try {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return path;
    }

    @Override
    public void onRefresh() {
        //刷新数据
        getuserinfo();
        boosinfo();
    }

    /**
     * Fetches the user profile with the saved token; on success it caches status fields and fills
     * the header, on an unsuccessful reply it passes the reply's cmd to isToken and shows the
     * server message.
     */
    public void getuserinfo() {

        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getuserinfo(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.<UserInfoBean>rxSchedulerHelper())
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        if (userInfoBean.isSuccess()) {
                            data = userInfoBean.getData();
                            authentication_index_type = userInfoBean.getData().getAuthentication_index_type();
                            Log.i("aslkjdnaskdn", "getuserinfwwwwo: " + authentication_index_type);
                            // Stops the pull-to-refresh spinner only on a successful profile reply
                            // or on a request error.
                            srfl.setRefreshing(false);
                            headUrl = userInfoBean.getData().getPhoto();
                            // The server returns a relative photo path, so the image base URL is
                            // prefixed before loading it.
                            Glide.with(getActivity()).load(HttpConstants.imageurl + userInfoBean.getData().getPhoto()).into(image_head);
                            tv_name.setText(userInfoBean.getData().getName() + "");
                            name = userInfoBean.getData().getName();
                            // An empty position string is shown as the no-position placeholder
                            // text instead of a blank label.
                            tv_zhiwei.setText(userInfoBean.getData().getPosition().equals("") ? "暂无职位" : userInfoBean.getData().getPosition());
                            position = userInfoBean.getData().getPosition();
                            tv_sum.setText(userInfoBean.getData().getTotal() + "");
                            tv_daimianshi.setText(userInfoBean.getData().getTotal_interview() + "");
                            tv_pass.setText(userInfoBean.getData().getTotal_interview_pass() + "");
                            Authentication = userInfoBean.getData().getAuthentication_status();
                            Log.i("sadkjasnjdn", "accept: " + userInfoBean.getData().getAuthentication_status());
                            // Status "3" shows the certified badge; every other value shows the
                            // uncertified one.
                            if (userInfoBean.getData().getAuthentication_status().equals("3")) {
                                image_type.setImageResource(R.mipmap.cenon_renzheng_true);
                            } else {
                                image_type.setImageResource(R.mipmap.cenon_renzheng);
                            }
                            substa_type = userInfoBean.getData().getSubstation_status();
                            // Only status "3" relabels the substation entry as the substation
                            // center; other values leave the label unchanged.
                            if (substa_type.equals("3")) {
                                tv_fenzhan.setText("分站中心");
                            }
                            id = userInfoBean.getData().getSubstation_id();
                            Log.i("dsakjdnasjnd", "onClick: " + substa_type);
                        } else {
                            isToken(userInfoBean.getCmd(), getActivity());
                            Toast.makeText(mActivity, userInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        srfl.setRefreshing(false);
                        Log.i("Dsaokjmdnkasmd", "accept: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Fetches the company profile with the saved token and fills the company card, the video
     * fields and the image strip.
     */
    public void boosinfo() {
        Log.i("Asdlkjasnxd", "boosinfo: " + HttpConstants.url);
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getBoosinfo(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.<BoosInfoBean>rxSchedulerHelper())
                .subscribe(new Consumer<BoosInfoBean>() {
                    @Override
                    public void accept(BoosInfoBean boosInfoBean) throws Exception {
                        srfl.setRefreshing(false);
                        // company_id1 is read before the success check, so it is updated even from
                        // an unsuccessful reply.
                        company_id1 = boosInfoBean.getData().getCompany_id();
                        Log.i("askljdnkajlsmnd", "boosinfo: " + boosInfoBean.getData().getCompany_id());
                        // An unsuccessful reply is passed to isToken, and the method then still
                        // goes on to fill the card from the reply's data.
                        if (!boosInfoBean.isSuccess()) {
                            isToken(boosInfoBean.getCmd(), getActivity());
                        }
                        Glide.with(getActivity()).load(HttpConstants.imageurl + boosInfoBean.getData().getCompany_logo()).into(iv_logo);
                        tv_gongsiName.setText(boosInfoBean.getData().getCompany_name() + "");
                        // Shows the company type, name and sector joined by "| ".
                        tv_guimo.setText(boosInfoBean.getData().getCompany_type() + "| " + boosInfoBean.getData().getCompany_name() + "| " + boosInfoBean.getData().getCompany_sector());
                        //企业id
                        company_id = boosInfoBean.getData().getCompany_id();
                        if (boosInfoBean.getData().getVideo() != null) {
                            // A non-empty video_pic saved in preferences overrides the server
                            // cover, and in that case video_url keeps its previous value;
                            // otherwise both come from the server.
                            if (!SPUtils.getInstance().getString("video_pic").equals("")) {
                                video_pic = SPUtils.getInstance().getString("video_pic");
                            } else {
                                video_pic = boosInfoBean.getData().getVideo().getVideo_pic();
                                video_url = boosInfoBean.getData().getVideo().getVideo_url();
                            }
                        }

                        // Rebuilds both lists from the server images: each non-empty, non-"0" path
                        // is inserted at the front, so the order is reversed and "0" stays last;
                        // for server paths [a, b, "", c] imagelist becomes [url+c, url+b, url+a,
                        // "0"] and imagelist2 becomes [c, b, a].
                        if (boosInfoBean.getData().getCompany_img() != null && boosInfoBean.getData().getCompany_img().size() != 0) {
                            imagelist.clear();
                            imagelist2.clear();
                            imagelist.add("0");
                            for (int i = 0; i < boosInfoBean.getData().getCompany_img().size(); i++) {
                                if (!"".equals(boosInfoBean.getData().getCompany_img().get(i)) && !"0".equals(boosInfoBean.getData().getCompany_img().get(i))) {
                                    Log.i("dskjnajdas", "accept: " + HttpConstants.imageurl + boosInfoBean.getData().getCompany_img().get(i));
                                    imagelist.add(0, HttpConstants.imageurl + boosInfoBean.getData().getCompany_img().get(i));
                                    imagelist2.add(0, boosInfoBean.getData().getCompany_img().get(i));
                                }
                                Log.i("Daskjdnajsd", "accept: " + boosInfoBean.getData().getCompany_img().get(i));
                            }
                            // One entry at index 4 is removed: with four images the list is four
                            // URLs plus "0", so the placeholder at index 4 is dropped and the add
                            // tile disappears.
                            if (imagelist.size() >= 5) {
                                imagelist.remove(4);
                            }
                            if (boosAdapter != null) boosAdapter.notifyDataSetChanged();

                        } else {
                            // With no server images both lists are reset so that only the add
                            // placeholder is shown.
                            imagelist.clear();
                            imagelist2.clear();
                            imagelist.add("0");
                            boosAdapter.notifyDataSetChanged();
                        }
                        Log.i("dkasjhbdjasnd", "accept: " + imagelist.size());

                        // Saves the company id in shared preferences under "companyid" after each
                        // company response.
                        SPUtils.getInstance().put("companyid",boosInfoBean.getData().getCompany_id());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        srfl.setRefreshing(false);
                        Log.i("dsajdnjasd", "accept: " + throwable.getMessage());
                    }
                });
    }

}
