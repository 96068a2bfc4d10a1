/*
 * Runs a home screen that, once its views are bound, resolves a city from the stored longitude and
 * latitude and fills a recruit list, an image banner, a vertical news ticker and an optional
 * activity image from network calls. getId feeds getdata through the shared city_id field. The
 * city picker in onClick also replaces city_id and reloads the list. getCount stores a number in
 * data, and that number decides whether tapping a recruit opens a details screen or a dialog.
 * Every network result arrives in an RxJava Consumer that updates the views and the shared lists
 * directly.
 */
package com.talromex.soldier.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.ComCountBean;
import com.talromex.soldier.bean.GetIdBean;
import com.talromex.soldier.bean.HomeAppIndexBean;
import com.talromex.soldier.bean.RecruitListBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.Activity_SSYM;
import com.talromex.soldier.ui.activity.LoginActivity;
import com.talromex.soldier.ui.activity.ResumeDetailsActvity;
import com.talromex.soldier.ui.activity.RetireListActivity;
import com.talromex.soldier.ui.activity.WebViewActivity;
import com.talromex.soldier.ui.adapter.RecruitListAdapter;
import com.talromex.soldier.ui.dialog.DTDralog;
import com.talromex.soldier.ui.dialog.SSQDialog;
import com.talromex.soldier.ui.dialog.infoCountDialog;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTextViewVerticalMore;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the four category images and three of the text views, and
 * onClick dispatches on the view id.
 */
public class HomeFragment extends MyLazyFragment implements View.OnClickListener {
    @BindView(R.id.home_veterans_image)
    ImageView home_veterans_image;
    @BindView(R.id.home_sergeant_image)
    ImageView home_sergeant_image;
    @BindView(R.id.home_cadre_image)
    ImageView home_cadre_image;
    @BindView(R.id.home_personnel_image)
    ImageView home_personnel_image;
    @BindView(R.id.home_banner)
    Banner mHomeBanner;
    @BindView(R.id.news_tips)
    RxTextViewVerticalMore mRxVText;
    @BindView(R.id.tv_sousuo)
    TextView mTvSouSuo;
    @BindView(R.id.tv_xinwen_add)
    TextView tv_xinwen_add;
    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.swioeRefresh)
    SwipeRefreshLayout mSwioeRefresh;
    @BindView(R.id.home_recruit_image)
    ImageView home_recruit_image;
    @BindView(R.id.tv_adds)
    TextView tv_adds;
    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Found with findActivityViewById, not through ButterKnife, so it is looked up among the host
     * activity's views.
     */
    private RecyclerView mHomeRcTitle;
    /**
     * banner and news hold the latest index response, and the banner and ticker click listeners
     * read them by position at tap time, so a later response changes what an earlier view opens.
     */
    private List<HomeAppIndexBean.DataBean.BannerBean> banner;
    List<HomeAppIndexBean.DataBean.NewsBean> news;
    /**
     * Sent by getdata as the city filter; it stays empty until getId succeeds or a city is picked.
     */
    String city_id = "";
    /**
     * Last value stored by getCount; it stays 0 until a successful response arrives, and 0 makes a
     * recruit tap show infoCountDialog instead of the resume screen.
     */
    private int data;

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class default, so status bar handling is enabled here exactly when the
        // parent default has it disabled.
        return !super.isStatusBarEnabled();

    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    private RecruitListAdapter recruitListAdapter;
    /**
     * The adapter is built on this same list, so the screen changes only by clearing or appending
     * here and then calling notifyDataSetChanged.
     */
    private List<RecruitListBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * titleList, urlList and urlList2 run parallel to news, index for index, and HomeNewsBanner
     * rebuilds all three together.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<String> urlList = new ArrayList<>();
    private ArrayList<String> urlList2 = new ArrayList<>();

    @Override
    protected void initView() {

        home_veterans_image.setOnClickListener(this);
        home_sergeant_image.setOnClickListener(this);
        home_cadre_image.setOnClickListener(this);
        home_personnel_image.setOnClickListener(this);
        tv_adds.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_xinwen_add.setOnClickListener(this);

        Log.i("dkasjndsad", "initView企业端: " + SPUtils.getInstance().getString("lon") + "     " + SPUtils.getInstance().getString("lat"));


        // The recruit list is requested from getId's callbacks, so the first page is filtered by
        // the resolved city when it is found. If the lookup errors, the list is requested without
        // a city. If getId reports failure, the list stays empty until a refresh or a city pick.
        getId(SPUtils.getInstance().getString("lon"), SPUtils.getInstance().getString("lat"));
        // Runs alongside getId so that data can be set before the first recruit tap.
        getCount();

        mHomeRcTitle = findActivityViewById(R.id.hoem_rc_recycler);
        recruitListAdapter = new RecruitListAdapter(getContext(), dataBeans);
        mHomeRcTitle.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeRcTitle.setAdapter(recruitListAdapter);

        mTvSouSuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), Activity_SSYM.class));
            }
        });

        recruitListAdapter.setItemClickListener(new RecruitListAdapter.ItemClickListener() {
            @Override
            public void ItemClick(int position, String user_id) {
                // Any value other than 0, negative included, opens the resume.
                if (data == 0) {
                    new infoCountDialog.Builder(getActivity()).show();
                } else {
                    Intent intent = new Intent(getContext(), ResumeDetailsActvity.class);
                    // The adapter supplies user_id, and both type extras are fixed at "0" for this
                    // entry point.
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("type", "0");
                    intent.putExtra("type2", "0");
                    startActivity(intent);
                }

            }
        });

        // getdata appends a successful page, so the list is cleared first. Without the clear, page
        // 1 would appear twice after every pull.
        mSwioeRefresh.setOnRefreshListener(() -> {
            dataBeans.clear();
            getdata();
            getCount();

        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onRefreshNetData() {
        // Only the count is reloaded on this path; the recruit list, banner and news keep their
        // current contents.
        super.onRefreshNetData();

        getCount();
    }

    /**
     * The service takes latitude first, so the arguments go to getID in the reverse of this
     * method's parameter order.
     */
    public void getId(String lon, String lat) {
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getID(lat, lon)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<GetIdBean>() {
                    @Override
                    public void accept(GetIdBean getIdBean) throws Exception {
                        if (getIdBean.isSuccess()) {

                            // On success the city label, city_id and both stored preferences are
                            // set before getdata, so the first page is filtered by this city.
                            tv_adds.setText(getIdBean.getData().getCity_name());
                            city_id = getIdBean.getData().getCity_id();
                            // Concatenating with "" turns a null id or name into the text "null"
                            // in the stored preferences.
                            SPUtils.getInstance().put("city_id", getIdBean.getData().getCity_id() + "");
                            SPUtils.getInstance().put("city_name", getIdBean.getData().getCity_name() + "");

                            getdata();

                        } else {
                            // A failure response only shows the message, and no list or index
                            // request is made.
                            Toast.makeText(getActivity(), getIdBean.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error still loads the page, with whatever city_id holds at
                        // that moment, which is empty on first start.
                        getdata();
                    }
                });
    }

    /**
     * Issues two independent requests whose responses can arrive in either order: page "1" of "10"
     * recruits, filtered by token and city_id, and the home index holding the banner, news and
     * activity image.
     */
    public void getdata() {

        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getRecruitListZSL(SPUtils.getInstance().getString("token"), "10", "1", city_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<RecruitListBean>() {
                    @Override
                    public void accept(RecruitListBean recruitListBean) throws Exception {
                        // The refresh spinner stops on both the success and the error path.
                        mSwioeRefresh.setRefreshing(false);
                        if (recruitListBean.isSuccess()) {
                            // An empty page clears the list and a non-empty one is appended. For
                            // example, 10 items on top of 10 already shown leaves 20, unless the
                            // caller cleared the list first.
                            if (recruitListBean != null && recruitListBean.getData().size() == 0) {
                                dataBeans.clear();
                            } else {
                                dataBeans.addAll(recruitListBean.getData());
                            }
                            recruitListAdapter.notifyDataSetChanged();
                        } else {
                            // When the call fails, the response cmd is passed to isToken together
                            // with the host activity.
                            isToken(recruitListBean.getCmd(), getActivity());
                            Log.e("ihgioege", "gege");
                        }
                        Log.i("Asdkjasnhjd", "accept: " + recruitListBean.isSuccess());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mSwioeRefresh.setRefreshing(false);
                        // Notifying on error lets a list that the caller has just cleared show as
                        // empty.
                        recruitListAdapter.notifyDataSetChanged();
                        Log.i("dsakjdnasjnd", "accept: " + throwable.getMessage());
                    }
                });
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).gethomAppIndexZSL()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<HomeAppIndexBean>() {
                    @Override
                    public void accept(HomeAppIndexBean homeAppIndexBean) throws Exception {
                        banner = homeAppIndexBean.getData().getBanner();
                        news = homeAppIndexBean.getData().getNews();
                        // The banner and news views are rebuilt from the fields set just above.
                        HomeBanner();
                        HomeNewsBanner();
                        // The activity image is shown only when the list is non-null and
                        // non-empty. Only its first entry is used, and the click re-reads that
                        // entry from the response when tapped.
                        if (homeAppIndexBean.getData().getActivity_banner() != null){
                            if (homeAppIndexBean.getData().getActivity_banner().size() != 0) {
                                home_recruit_image.setVisibility(View.VISIBLE);
                                Glide.with(getActivity())
                                        .load(HttpConstants.imageurl + homeAppIndexBean.getData().getActivity_banner().get(0).getBanner_photo())
                                        .into(home_recruit_image);
                                home_recruit_image.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String banner_type = homeAppIndexBean.getData().getActivity_banner().get(0).getBanner_type();
                                        String banner_content = homeAppIndexBean.getData().getActivity_banner().get(0).getBanner_content();
                                        jump(banner_type, banner_content);
                                    }
                                });

                            } else {
                                home_recruit_image.setVisibility(View.GONE);
                            }
                        }else{
                            home_recruit_image.setVisibility(View.GONE);
                        }

                    }

                }, new Consumer<Throwable>() {
                    // Index errors are ignored, so the previous banner, news and activity image
                    // stay on screen.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override

    public void onResume() {

        super.onResume();
        // An empty stored token passes the fixed cmd "popup_to_login" to isToken. getCount then
        // runs on every resume whatever the token.
        if (SPUtils.getInstance().getString("token").equals("")) {

            isToken("popup_to_login", getActivity());
        }

        getCount();
    }

    /**
     * Rebuilds the ticker from news. A news item with id 7 yields helpinfo + "?id=7" in urlList2,
     * and that is the address its tap opens.
     */
    private void HomeNewsBanner() {
        titleList.clear();
        urlList.clear();
        urlList2.clear();
        for (int i = 0; i < news.size(); i++) {
            titleList.add(news.get(i).getTitle());
            urlList.add(HttpConstants.imageurl + news.get(i).getUrl());
            urlList2.add(HttpConstants.helpinfo + "?id=" + news.get(i).getId());
        }

        if (!RxDataTool.isEmpty(titleList)) {
            List<View> views = new ArrayList();
            setUPView(views, titleList.size());
            mRxVText.setViews(views);
            // A single title is shown without flipping, since there is nothing to rotate to.
            if (titleList.size() == 1) {
                mRxVText.stopFlipping();//调用停止滚动
            } else {
                mRxVText.startFlipping();//调用开始滚动
            }

            mRxVText.setVisibility(View.VISIBLE);
        } else {
            // With no news the ticker is hidden rather than left empty.
            mRxVText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds full image URLs by prefixing imageurl to each banner photo, and the list position of
     * each image matches the index into banner that the click handler uses.
     */
    private void HomeBanner() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < banner.size(); i++
        ) {
            list.add(HttpConstants.imageurl + banner.get(i).getBanner_photo());
        }
        // 1: circle indicator
        mHomeBanner.setBannerStyle(1);
        mHomeBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast holds because setImages receives the String list built above.
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        //设置图片集合
        mHomeBanner.setImages(list);
        //设置banner动画效果
        mHomeBanner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        mHomeBanner.setDelayTime(3000);
        //设置自动轮播
        mHomeBanner.isAutoPlay(true);
        //设置指示器位置（6: center）
        mHomeBanner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                        String banner_type = banner.get(position).getBanner_type();
                        String banner_content = banner.get(position).getBanner_content();
                        jump(banner_type, banner_content);
                    }
                }).start();
    }

    /**
     * banner_type is parsed as an integer, and only type 3 acts. For example, "3" with non-empty
     * content opens that content as a URI through ACTION_VIEW, while "0" to "2" and any other
     * number do nothing.
     */
    private void jump(String banner_type, String banner_content) {
        Log.i("dsakjndjasnd", "jump: " + banner_type + "    " + banner_content);
        switch (Integer.valueOf(banner_type)) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                if (banner_content != null && !banner_content.equals("")) {

                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(banner_content));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each category image opens RetireListActivity. The type extra is "1", "2" or "3", or an
        // empty string for the personnel image.
        switch (view.getId()) {
            case R.id.home_veterans_image://退役军人
                Intent intent1 = new Intent(getActivity(), RetireListActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.home_sergeant_image:
                Intent intent2 = new Intent(getActivity(), RetireListActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.home_cadre_image:
                Intent intent3 = new Intent(getActivity(), RetireListActivity.class);
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            case R.id.home_personnel_image:
                Intent intent4 = new Intent(getActivity(), RetireListActivity.class);
                intent4.putExtra("type", "");
                startActivity(intent4);
                break;
            case R.id.tv_adds:
                // Opens the city picker. On confirm, it updates the label, city_id and the stored
                // city_id but not the stored city name, closes the picker, clears the list and
                // reloads page 1.
                DTDralog.Builder builder = new DTDralog.Builder(getActivity());
                builder.setCancelable(true);
                builder.setOnAddressPickerSure(new SSQDialog.OnAddressPickerSureListener() {
                    @Override
                    public void onSureClick(String province, String provinceId, String city, String cityName, String cityId, String area, String areaId) {
                        tv_adds.setText(cityName);
                        city_id = cityId;
                        SPUtils.getInstance().put("city_id", cityId + "");
                        builder.clones();
                        dataBeans.clear();
                        getdata();
                    }
                });
                builder.shows();
                break;
            case R.id.tv_add:
                // Assumes the host is HomePageActivity; the cast fails under any other host. The
                // tab is set to 2 and selected, and the pager moves to page 1 without animation.
                HomePageActivity bindingActivity = (HomePageActivity) getBindingActivity();

                bindingActivity.setSelected(bindingActivity.tab = 2);
                ((HomePageActivity) getBindingActivity()).vpHomePager.setCurrentItem(1, false);
                break;
            case R.id.tv_login:
                // NEW_TASK with CLEAR_TASK replaces the whole task with the login screen, so Back
                // cannot return here.
                startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case R.id.tv_xinwen_add:

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The URL is passed as a bare relative name, with a fixed title meaning news
                // announcements.
                intent.putExtra("url","newList.php");
                intent.putExtra("title","新闻公告");
                startActivity(intent);
                break;
        }
    }

    /**
     * On success the count goes into data. On failure the cmd is passed to isToken, and errors are
     * only logged, so data keeps its previous value.
     */
    public void getCount() {

        Log.i("adskjsandm", "getCount");
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getCount(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ComCountBean>() {
                    @Override
                    public void accept(ComCountBean comCountBean) throws Exception {
                        if (comCountBean.isSuccess()) {

                            data = comCountBean.getData();

                        } else {
                            isToken(comCountBean.getCmd(), getActivity());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("dashbdsad", "accept: "+throwable.getMessage());
                    }
                });
    }


    /**
     * Inflates one item_view_text row per title. news type "1" opens urlList2 in WebViewActivity
     * with its title, and any other type hands the same address to ACTION_VIEW.
     */
    private void setUPView(List<View> views, int size) {

        for (int i = 0; i < size; i++) {
            // Inflating with a null parent means the root's layout_ attributes in item_view_text
            // are not applied.
            LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_view_text, null);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
            TextView mTv = (TextView) view.findViewById(R.id.tv1);
            mTv.setText(titleList.get(i));

            // Copies the loop index so the anonymous listener keeps its own row's position.
            int position = i;
            mTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (news.get(position).getType().equals("1")){
                        Intent intent2 = new Intent(getContext(), WebViewActivity.class);
                        intent2.putExtra("url", urlList2.get(position));
                        intent2.putExtra("title", titleList.get(position));
                        startActivity(intent2);
                    }else {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlList2.get(position)));
                        startActivity(intent);
                    }
                }
            });
            views.add(view);
        }
    }


}
