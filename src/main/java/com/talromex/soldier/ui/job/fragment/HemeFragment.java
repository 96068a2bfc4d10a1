/*
 * Drives the job home screen: initView wires the click handlers and the position list, then getId
 * turns the stored longitude and latitude into a city. A successful lookup stores the city id in
 * cid and in SPUtils, then calls getdata for the banner, activity image and news ticker, and
 * getList for positions in that city. Pull-to-refresh and the city picker run the same getdata and
 * getList pair after clearing list, because getList only appends. Clicks on the banner and the
 * activity image go through jump. Clicks on ticker items open a web page.
 */
package com.talromex.soldier.ui.job.fragment;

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
import com.talromex.soldier.bean.GetIdBean;
import com.talromex.soldier.bean.JobHomeBean;
import com.talromex.soldier.bean.JobPositionListBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.LoginActivity;
import com.talromex.soldier.ui.activity.SearchActivity;
import com.talromex.soldier.ui.activity.WebViewActivity;
import com.talromex.soldier.ui.adapter.JobRemenZhiweiAdapter;
import com.talromex.soldier.ui.dialog.DTDralog;
import com.talromex.soldier.ui.dialog.SSQDialog;
import com.talromex.soldier.ui.job.activity.BoosinfoActivity;
import com.talromex.soldier.ui.job.activity.JobNewActivity;
import com.talromex.soldier.ui.job.activity.JobZHiweiInfoActiivty;
import com.talromex.soldier.ui.job.activity.MainActivity;
import com.talromex.soldier.ui.job.activity.RemenHangYeActivity;
import com.talromex.soldier.ui.job.activity.RemenZhiweiActivity;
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

public class HemeFragment extends MyLazyFragment implements View.OnClickListener {
    /**
     * Set by getdata from the home response's getNewList and opened by the tv_add click; it is
     * null until that response has arrived.
     */
    String url;

    @BindView(R.id.home_cadre_image)
    ImageView home_cadre_image;
    @BindView(R.id.home_personnel_image)
    ImageView home_personnel_image;
    @BindView(R.id.home_sergeant_image)
    ImageView home_sergeant_image;
    @BindView(R.id.home_veterans_image)
    ImageView home_veterans_image;
    @BindView(R.id.home_banner)
    Banner mHomeBanner;

    @BindView(R.id.home_recruit_image)
    ImageView home_recruit_image;

    @BindView(R.id.news_tips)
    RxTextViewVerticalMore mRxVText;

    /**
     * Filled by getdata before HomeBanner runs; banner clicks index into it by position, matching
     * the order of the image URLs built from it.
     */
    private List<JobHomeBean.DataBean.BannerBean> banner;
    private List<JobHomeBean.DataBean.NewsBean> news;

    /**
     * Parallel lists rebuilt by HomeNewsBanner: index i in each holds the title, image URL and
     * help-page URL of news item i, and setUPView's click handlers read them by that index.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<String> urlList = new ArrayList<>();
    private ArrayList<String> urlList2 = new ArrayList<>();

    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.tv_sousuo)
    TextView tv_sousuo;

    @BindView(R.id.hoem_rc_recycler)
    RecyclerView hoem_rc_recycler;

    @BindView(R.id.tv_login)
    TextView tv_login;//登录

    @BindView(R.id.tv_adds)
    TextView tv_adds;//定位

    @BindView(R.id.recommend_more)
    TextView recommend_more;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * adapter and list share one list instance, so appending to list and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private JobRemenZhiweiAdapter adapter;
    private List<JobPositionListBean.DataBean> list;

    int page = 1;
    int limlit = 15;
    int max = 1;
    boolean isDibu;
    /**
     * City id sent with getJobPositionlist; it stays null until getId succeeds or the city picker
     * sets it.
     */
    String cid;


    public static HemeFragment newInstance() {
        HemeFragment fragment = new HemeFragment();
        return fragment;
    }


    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty stored token hides the login link; nothing in this class shows it again, so
        // it stays hidden for the life of the view.
        if (!SPUtils.getInstance().getString("token").equals("")) {
            tv_login.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heme;
    }


    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        home_cadre_image.setOnClickListener(this);
        home_sergeant_image.setOnClickListener(this);
        home_personnel_image.setOnClickListener(this);
        home_veterans_image.setOnClickListener(this);

        tv_adds.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_sousuo.setOnClickListener(this);

        recommend_more.setOnClickListener(v -> {
            // The cast assumes the fragment is hosted by MainActivity; it selects tab 2 and moves
            // the pager to page 1 without animation.
            MainActivity mainActivity = (MainActivity) getBindingActivity();
            mainActivity.tab = 2;
            mainActivity.setSelected(mainActivity.tab);
            mainActivity.vpHomePager.setCurrentItem(1, false);
        });


        list = new ArrayList<>();
        // The adapter gets the same list that getList later fills, which is why getList only needs
        // notifyDataSetChanged afterwards.
        adapter = new JobRemenZhiweiAdapter(getActivity(), list);
        hoem_rc_recycler.setAdapter(adapter);
        hoem_rc_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));


        Log.i("dkasjndsad", "initView个人端: " + SPUtils.getInstance().getString("lon") + "     " + SPUtils.getInstance().getString("lat"));
        // Starts the load chain: getId resolves the saved coordinates to a city, and getdata and
        // getList run only if that lookup succeeds.
        getId(SPUtils.getInstance().getString("lon"), SPUtils.getInstance().getString("lat"));

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // list is cleared first because getList appends; without this the refreshed rows
                // would follow the old ones.
                list.clear();
                getdata();
                getList();
            }
        });

        adapter.setOnClickListener(new JobRemenZhiweiAdapter.OnClickListener() {
            @Override
            public void onclickItem(String path, String id) {
                // The adapter passes the position id as path and the company id as id, and they
                // are forwarded as the "id" and "Company_id" extras.
                Intent intent = new Intent(getContext(), JobZHiweiInfoActiivty.class);
                intent.putExtra("id", path);
                intent.putExtra("Company_id", id);
                startActivity(intent);
            }
        });

    }

    public void getId(String longitude, String latitude) {
        // The service takes latitude first, so the arguments are passed in the reverse of this
        // method's order.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getID(latitude, longitude)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<GetIdBean>() {
                               @Override
                               public void accept(GetIdBean bean) throws Exception {
                                   // On success the city name is shown, cid is set and the id and
                                   // name are saved as strings; concatenating with "" turns a null
                                   // into the text "null". A failed response or a network error
                                   // only shows a toast, so the home content and the list do not
                                   // load.
                                   if (bean.isSuccess()) {
                                       tv_adds.setText(bean.getData().getCity_name());
                                       cid = bean.getData().getCity_id();
                                       Log.d("ssssss", "accept: =======?" + cid);
                                       SPUtils.getInstance().put("city_id", bean.getData().getCity_id() + "");
                                       SPUtils.getInstance().put("city_name", bean.getData().getCity_name() + "");
                                       getdata();
                                       getList();
                                   } else {
                                       Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Toast.makeText(getContext(), throwable.toString(), Toast.LENGTH_SHORT).show();
                            }
                        });
    }


    public void getdata() {
        // Requests the home payload on the schedulers from RxHelper, then sets url, banner and
        // news before building the views that read them; errors are only logged, leaving earlier
        // content in place.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getJobHome()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<JobHomeBean>() {
                               @Override
                               public void accept(JobHomeBean homeAppIndexBean) throws Exception {
                                   url = homeAppIndexBean.getData().getNewList();
                                   banner = homeAppIndexBean.getData().getBanner();
                                   news = homeAppIndexBean.getData().getNews();
                                   // Only the first activity banner entry is shown; a null or
                                   // empty list hides the image.
                                   if (homeAppIndexBean.getData().getActivity_banner() == null || homeAppIndexBean.getData().getActivity_banner().size() == 0) {
                                       home_recruit_image.setVisibility(View.GONE);
                                   } else {
                                       home_recruit_image.setVisibility(View.VISIBLE);
                                       Glide.with(getActivity()).load(HttpConstants.imageurl + homeAppIndexBean.getData().getActivity_banner().get(0).getBanner_photo()).into(home_recruit_image);
                                       Log.i("dskajndjasnd", "accept: " + HttpConstants.imageurl + homeAppIndexBean.getData().getActivity_banner().get(0).getBanner_photo());
                                   }

                                   // HomeBanner reads the banner field assigned just above, so it
                                   // must run after that assignment.
                                   HomeBanner();
                                   // The same check is made again so the click handler can be
                                   // attached; a click sends the first entry's type and content to
                                   // jump.
                                   if (homeAppIndexBean.getData().getActivity_banner() != null && homeAppIndexBean.getData().getActivity_banner().size() != 0) {
                                       home_recruit_image.setVisibility(View.VISIBLE);
                                       Glide.with(getActivity()).load(HttpConstants.imageurl + homeAppIndexBean.getData().getActivity_banner().get(0).getBanner_photo()).into(home_recruit_image);
                                       home_recruit_image.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               Log.i("skdjnasjdn", "onClick: " + homeAppIndexBean.getData().getActivity_banner().get(0).getBanner_content());
                                               String banner_type = homeAppIndexBean.getData().getActivity_banner().get(0).getBanner_type();
                                               String banner_content = homeAppIndexBean.getData().getActivity_banner().get(0).getBanner_content();
                                               jump(banner_type, banner_content);
                                           }
                                       });

                                   } else {
                                       home_recruit_image.setVisibility(View.GONE);
                                   }

                                   // HomeNewsBanner depends on news being set above, just as
                                   // HomeBanner depends on banner.
                                   HomeNewsBanner();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.i("dsalkjdnkasd", "accept: " + throwable.getMessage());
                            }
                        });
    }

    /**
     * mHomeBanner
     */
    private void HomeBanner() {
        // Builds one full URL per entry by prefixing HttpConstants.imageurl, so image i on the
        // banner corresponds to banner.get(i) in the click listener.
        List<String> imagesurl = new ArrayList<>();
        imagesurl.clear();
        for (int i = 0; i < banner.size(); i++) {
            imagesurl.add(HttpConstants.imageurl + banner.get(i).getBanner_photo());
        }
        mHomeBanner.setBannerStyle(1);
        // Glide loads each item, which the banner passes in as a URL string from imagesurl.
        mHomeBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                Glide.with(context).load((String) o).into(imageView);
            }
        });
        mHomeBanner.setImages(imagesurl);
        mHomeBanner.setBannerAnimation(Transformer.Default);
        // With auto-play on, the banner advances every 3000 ms, that is every 3 seconds.
        mHomeBanner.setDelayTime(3000);
        mHomeBanner.isAutoPlay(true);
        mHomeBanner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position indexes the current banner list, which must still match the
                        // images set above.
                        String banner_type = banner.get(position).getBanner_type();
                        String banner_content = banner.get(position).getBanner_content();
                        jump(banner_type, banner_content);
                    }
                })
                .start();
    }

    private void jump(String type, String content) {
        // type must be a decimal number string, or Integer.valueOf throws NumberFormatException.
        // Value 1 opens the position detail and value 2 opens BoosinfoActivity, each with content
        // as the "id" extra. Value 3 hands content to an ACTION_VIEW intent if it is not empty.
        // Value 4 and other values do nothing. For example, type "2" with content "15" starts
        // BoosinfoActivity with id "15".
        switch (Integer.valueOf(type)) {
            case 1:
                Intent intent = new Intent(getActivity(), JobZHiweiInfoActiivty.class);
                intent.putExtra("id", content);
                startActivity(intent);
                break;

            case 2:
                Intent intent1 = new Intent(getActivity(), BoosinfoActivity.class);
                intent1.putExtra("id", content);
                startActivity(intent1);
                break;
            case 3:
                if (content != null && !content.equals("")) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(content));
                    startActivity(intent2);
                }
                break;

            case 4:
                break;
        }
    }

    private void HomeNewsBanner() {
        // The lists are cleared first so that repeated loads replace the old items instead of
        // adding to them.
        titleList.clear();
        urlList.clear();
        urlList2.clear();
        for (int i = 0; i < news.size(); i++) {
            titleList.add(news.get(i).getTitle());
            urlList.add(HttpConstants.imageurl + news.get(i).getUrl());
            // The help-page URL is built from the item id: an id "7" gives HttpConstants.helpinfo
            // followed by "?id=7".
            urlList2.add(HttpConstants.helpinfo + "?id=" + news.get(i).getId());
            Log.e("agegegegeg", "" + titleList);
            Log.e("oigjege", "" + urlList);
        }
        // With no news titles, the ticker is hidden and no views are built.
        if (!RxDataTool.isEmpty(titleList)) {

            List<View> views = new ArrayList<>();
            // setUPView fills views in place, one view per title, before the ticker receives them.
            setUPView(views, titleList.size());
            mRxVText.setViews(views);

            if (titleList.size() == 1) {
                // 1.2 如果只有一张，内部停止轮询
                mRxVText.stopFlipping();
            } else {
                // 1.1 如果是多张，内部自动进行轮询
                mRxVText.startFlipping();
            }

            mRxVText.setVisibility(View.VISIBLE);
        } else {
            mRxVText.setVisibility(View.GONE);

        }
    }

    /**
     * Inflates item_view_text once per title and puts the title into tv1. Copying i into the final
     * local position gives each click handler its own index. A click opens urlList2 at that index
     * in WebViewActivity when the item's type is "1", and otherwise passes the URL to an external
     * ACTION_VIEW intent.
     */
    private void setUPView(List<View> views, int size) {

        for (int i = 0; i < size; i++) {
            final int position = i;
            LinearLayout mView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_view_text, null);
            LinearLayout ll = (LinearLayout) mView.findViewById(R.id.ll);
            TextView tv1 = (TextView) mView.findViewById(R.id.tv1);
            tv1.setText(titleList.get(i));
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (news.get(position).getType().equals("1")) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", urlList2.get(position));
                        intent.putExtra("title", titleList.get(position));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlList2.get(position)));
                        startActivity(intent);
                    }
                }
            });
            views.add(mView);
        }
    }


    @Override
    public void onClick(View v) {
        // Handles the clicks registered in initView, keyed on view id. The two RemenZhiweiActivity
        // cases differ only in their type extra, "3" or "1".
        switch (v.getId()) {
            case R.id.home_cadre_image:
                Intent intent1 = new Intent(getActivity(), RemenZhiweiActivity.class);
                intent1.putExtra("type", "3");
                startActivity(intent1);
                break;
            case R.id.home_personnel_image://岗位
                startActivity(new Intent(getActivity(), JobNewActivity.class));
                break;
            case R.id.home_sergeant_image://行业
                startActivity(new Intent(getActivity(), RemenHangYeActivity.class));
                break;
            case R.id.home_veterans_image:
                Intent intent = new Intent(getActivity(), RemenZhiweiActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_add:
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("title", "新闻公告");
                // url is null until getdata has succeeded, so an early click passes no page
                // address.
                intent2.putExtra("url", url);
                startActivity(intent2);
                break;
            case R.id.tv_adds:
                // When a city is confirmed, its code replaces cid and the stored city_id, the
                // dialog closes, and the list is cleared and reloaded the same way as
                // pull-to-refresh.
                DTDralog.Builder builder = new DTDralog.Builder(getActivity());
                builder.setCancelable(true);
                builder.setOnAddressPickerSure(new SSQDialog.OnAddressPickerSureListener() {

                    @Override
                    public void onSureClick(String province, String city, String district, String cityName, String cityCode, String districtCode, String adcode) {
                        tv_adds.setText(cityName);
                        cid = cityCode;
                        SPUtils.getInstance().put("city_id", cityCode + "");
                        builder.clones();
                        list.clear();
                        getdata();
                        getList();
                    }
                });
                builder.shows();
                break;

            case R.id.tv_login:
                // NEW_TASK combined with CLEAR_TASK removes the existing activities, so the login
                // screen starts as the only activity in a fresh task.
                startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case R.id.tv_sousuo:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    //  岗位列表数据
    public void getList() {
        // Requests positions for cid at the current page and appends them to list. Both callbacks
        // hide the loading state and stop the refresh spinner. A success resets isDibu. A failed
        // response shows the empty state and a toast. A network error keeps whatever rows list
        // already holds.
        Log.d("ssss", "accept: jjj");
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getJobPositionlist("0", page + "", "", "", "", "", "", "","",cid)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<JobPositionListBean>() {
                    @Override
                    public void accept(JobPositionListBean bean) throws Exception {
                        showComplete();
                        swipe.setRefreshing(false);
                        if (bean.isSuccess()) {
                            isDibu = false;
                            list.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            showEmpty();
                            Toast.makeText(getContext(), "暂无相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        swipe.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(getContext(), throwable.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void initData() {

    }

}
