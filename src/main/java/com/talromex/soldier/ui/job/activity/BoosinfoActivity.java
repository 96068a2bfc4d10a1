/*
 * Shows a company profile whose id arrives in the "id" intent extra. getdata() requests a
 * GongsijianJieBean using the stored token, then fills the header texts and logo and builds four
 * fragments behind a ViewPager with tabs. It also stores the coordinates, address and website for
 * later clicks. setImageAndVideo() loads the comma-separated company images into a banner and
 * points a VideoView at the video URL, and tv_video and tv_image switch which of the two is
 * visible. imagetype_ and isvisi carry the play state and play-button visibility across clicks,
 * taps and onPause, and the request's Disposable is kept so onDestroy can dispose it.
 */
package com.talromex.soldier.ui.job.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.GongsijianJieBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.WebViewActivity;
import com.talromex.soldier.ui.job.adapter.BoosInfoAdapter;
import com.talromex.soldier.ui.job.fragment.BoosFragmentfiv;
import com.talromex.soldier.ui.job.fragment.BoosFragmentthree;
import com.talromex.soldier.ui.job.fragment.BoosFramentTwo;
import com.talromex.soldier.ui.job.fragment.BoosFramnetOne;
import com.talromex.soldier.util.MapNaviUtils;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoosinfoActivity extends MyActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_minying)
    TextView tv_minying;
    @BindView(R.id.tv_addres_juti)
    TextView tv_addres_juti;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.gongsi_name)
    TextView gongsi_name;
    @BindView(R.id.image_logo)
    ImageView image_logo;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_wangzhi)
    TextView tv_wangzhi;
    @BindView(R.id.rela)
    RelativeLayout rela;
    @BindView(R.id.address)
    RelativeLayout address;


    private List<MyLazyFragment> fragmentlist;
    private BoosInfoAdapter adapter;
    private List<String> stringList;
    /**
     * These hold the server's strings as returned. Navigation drops the last character of each
     * coordinate before parsing, and while lat or lng is null, navigation does nothing.
     */
    String lng, lat, adds;//经纬度与地址
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_image)
    TextView tv_image;//通过该控件设置视频还是图片，默认为图片
    @BindView(R.id.home_banner)
    Banner home_banner;
    @BindView(R.id.video_view)
    VideoView video_view;
    @BindView(R.id.image_type)
    ImageView image_type;
    /**
     * Reset to 0 in onPause together with the play icon, because the video is paused there.
     */
    int imagetype_ = 0;//默认为暂停   0代表暂停  1代表播放
    int isvisi = 0;//单击视频时切换播放按钮的显示  0代表显示  1代表隐藏
    /**
     * Holds only the profile request subscription; onDestroy disposes it if it was set.
     */
    private Disposable disposable;


    @Override
    protected int getLayoutId() {
        return R.layout.boosinfo_actiivty;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        tv_video.setOnClickListener(this);
        image_type.setOnClickListener(this);
        tv_image.setOnClickListener(this);
        address.setOnClickListener(this);
        rela.setOnClickListener(this);
        tv_wangzhi.setOnClickListener(this);
        // This circle indicator is replaced by NUM_INDICATOR in setImageAndVideo once the images
        // arrive.
        home_banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

    }



    @Override
    protected void initData() {
        // getdata() is called before fragmentlist and stringList are assigned below. Its success
        // callback adds to fragmentlist and passes stringList to the adapter, so it depends on
        // being delivered after these assignments.
        getdata();
        stringList = new ArrayList<>();
        stringList.add("在招职位");
        stringList.add("公司信息");
        stringList.add("公司动态");
        stringList.add("面试评价");
        fragmentlist = new ArrayList<>();

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Forces a new layout pass of the pager whenever a page is selected.
                view_pager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


    /**
     * 设置video的尺寸
     */
    public void setVideoViewLayoutParams() {
        // 获取屏幕宽高
        DisplayMetrics metrics = new DisplayMetrics();
        // Sizes the VideoView to the full screen in pixels, centred in its RelativeLayout parent.
        // For example, a 1080x2340 display gives a 1080x2340 video view.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth,
                screenHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        video_view.setLayoutParams(params);
    }

    @Override
    protected void onPause() {
        // Pausing here and resetting imagetype_ to 0 keeps the next tap on image_type consistent:
        // it starts the video instead of pausing one that is already paused.
        video_view.pause();
        imagetype_ = 0;
        image_type.setImageResource(R.mipmap.video_star);

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so after a pause the position goes back to 100 ms rather than
        // where playback stopped.
        video_view.seekTo(100);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_video://视频
                // Switching to video rewinds it to 100 ms, shows the play button, hides the
                // banner, and swaps the two toggle backgrounds.
                video_view.seekTo(100);
                video_view.setVisibility(View.VISIBLE);
                home_banner.setVisibility(View.GONE);
                image_type.setVisibility(View.VISIBLE);
                tv_image.setBackgroundResource(R.drawable.tv_backgroud);
                tv_video.setBackgroundResource(R.drawable.tv_backgroud_bai_radio);
                break;
            case R.id.tv_image://图片
                video_view.setVisibility(View.GONE);
                home_banner.setVisibility(View.VISIBLE);
                image_type.setVisibility(View.GONE);
                tv_image.setBackgroundResource(R.drawable.tv_backgroud_bai_radio);
                tv_video.setBackgroundResource(R.drawable.tv_backgroud);
                break;
            case R.id.image_type://播放按钮
                // When imagetype_ is 0, a tap starts playback, sets the flag to 1 and shows the
                // pause icon. A tap while it is 1 pauses playback and restores the start icon.
                if (imagetype_ == 0) {
                    video_view.start();
                    imagetype_ = 1;
                    image_type.setImageResource(R.mipmap.video_paus);
                } else {
                    video_view.pause();
                    imagetype_ = 0;
                    image_type.setImageResource(R.mipmap.video_star);
                }
                break;
            case R.id.rela://导航
                // lat and lng stay null until getdata() succeeds, so a click before then does
                // nothing.
                if (lat == null || lng == null) {
                    break;
                }
                if (MapNaviUtils.isGdMapInstalled()) {
                    // Both coordinate strings lose their last character before Double.valueOf. For
                    // example, "30.1234" is parsed as 30.123.
                    MapNaviUtils.openGaoDeNavi(this, 0, 0, null,
                            Double.valueOf(lat.substring(0, lat.length() - 1)),
                            Double.valueOf(lng.substring(0, lng.length() - 1)),
                            adds);
                } else {
                    // When the map app that MapNaviUtils.isGdMapInstalled checks for is missing,
                    // only a toast is shown.
                    RxToast.success("请先下载安装高德地图");
                }


                break;
            case R.id.tv_wangzhi:
                Intent intent = new Intent(BoosinfoActivity.this, WebViewActivity.class);
                // Passes whatever URL text the website field currently shows, which getdata() set
                // from company_url.
                intent.putExtra("url", tv_wangzhi.getText().toString());
                intent.putExtra("title", "公司网址");
                startActivity(intent);
                break;
        }
    }

    public void getdata() {
        Log.i("dsakjdnasjd", "getdata: " + getIntent().getStringExtra("id"));
        // The request is keyed by the token stored in SPUtils and the id extra from the launching
        // intent. Its subscription is kept in disposable for onDestroy.
        disposable = RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getGongsiJianjie(SPUtils.getInstance().getString("token"),
                getIntent().getStringExtra("id")).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<GongsijianJieBean>() {
            @Override
            public void accept(GongsijianJieBean gongsijianJieBean) throws Exception {
                // On success, four fragments are added in the same order as the titles in
                // stringList, at positions 0 to 3.
                if (gongsijianJieBean.isSuccess()) {
                    fragmentlist.add(BoosFramnetOne.newInstance(gongsijianJieBean.getData().getCompany_id()));
                    fragmentlist.add(new BoosFramentTwo(gongsijianJieBean.getData().getCompany_introduce() + ""));
                    fragmentlist.add(new BoosFragmentthree(gongsijianJieBean.getData().getCompany_id()));
                    fragmentlist.add(new BoosFragmentfiv(gongsijianJieBean.getData().getCompany_id()));
                    tv_minying.setText(gongsijianJieBean.getData().getCompany_type_name());
                    tv_num.setText(gongsijianJieBean.getData().getPerson_num_name());
                    gongsi_name.setText(gongsijianJieBean.getData().getCompany_name());
                    title.setTitle(gongsijianJieBean.getData().getCompany_name());
                    tv_info.setText(gongsijianJieBean.getData().getCompany_sector_name());
                    Glide.with(BoosinfoActivity.this).load(HttpConstants.imageurl + gongsijianJieBean.getData().getCompany_logo()).into(image_logo);
                    // The adapter is created only after fragmentlist is filled, and it receives
                    // both fragmentlist and stringList. setupWithViewPager then builds the tabs
                    // from the pager.
                    adapter = new BoosInfoAdapter(getSupportFragmentManager(), fragmentlist, stringList);
                    view_pager.setAdapter(adapter);
                    tablayout.setupWithViewPager(view_pager);
                    // imagelist is first assigned here, so setImageAndVideo() must run after this
                    // point.
                    imagelist = new ArrayList<>();

                    lat = gongsijianJieBean.getData().getCompany_latitude();
                    lng = gongsijianJieBean.getData().getCompany_longitude();
                    adds = gongsijianJieBean.getData().getLoaction();

                    tv_addres_juti.setText(adds);
                    tv_wangzhi.setText(gongsijianJieBean.getData().getCompany_url());

                    // company_img is split on commas, and each part is prefixed with
                    // HttpConstants.imageurl. For example, "a.jpg,b.jpg" gives two banner entries.
                    // Even an empty string splits into one element, so imagelist.get(0) in
                    // setImageAndVideo finds an entry.
                    List<String> imagearray = Arrays.asList(gongsijianJieBean.getData().getCompany_img().split(","));
                    for (int i = 0; i < imagearray.size(); i++) {
                        imagelist.add(HttpConstants.imageurl + imagearray.get(i));
                    }
                    setImageAndVideo(gongsijianJieBean);
                } else {
                    // A response that reports failure and a request error (below) both fall back
                    // to showEmpty().
                    showEmpty();

                }


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showEmpty();
            }
        });

    }


    /**
     * Created lazily on the first touch of the video view, then reused for later touches.
     */
    GestureDetector mGesture;
    private List<String> imagelist;

    /**
     * 视频与图片
     *
     * @param g
     */
    private void setImageAndVideo(GongsijianJieBean g) {


        // An empty video URL hides the video view and both toggles, leaving only the banner. The
        // rest of the method still runs, so the banner is configured either way.
        if (g.getData().getVideo_url().equals("")) {
            video_view.setVisibility(View.GONE);
            tv_video.setVisibility(View.GONE);
            image_type.setVisibility(View.GONE);
            tv_image.setVisibility(View.GONE);
            home_banner.setVisibility(View.VISIBLE);
        }

        Log.i("sakjdnasjd", "setImageAndVideo: " + g.getData().getVideo_url() + "       " + imagelist.get(0));
        Uri uri = Uri.parse(g.getData().getVideo_url());
        video_view.setVideoURI(uri);
        // The seek happens after the URI is set; the view is then sized to the screen.
        video_view.seekTo(100);
        setVideoViewLayoutParams();
        video_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // onDown returns true, so the detector keeps receiving the gesture and can confirm
                // single taps.
                if (mGesture == null) {
                    mGesture = new GestureDetector(BoosinfoActivity.this, new GestureDetector.OnGestureListener() {
                        @Override
                        public boolean onDown(MotionEvent motionEvent) {

                            return true;
                        }

                        @Override
                        public void onShowPress(MotionEvent motionEvent) {
                        }

                        @Override
                        public boolean onSingleTapUp(MotionEvent motionEvent) {
                            return false;
                        }

                        @Override
                        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                            return false;
                        }

                        @Override
                        public void onLongPress(MotionEvent motionEvent) {

                        }

                        @Override
                        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                            return false;
                        }
                    });

                    mGesture.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                            // A confirmed single tap flips isvisi and toggles the play button's
                            // visibility; double taps are not consumed.
                            if (isvisi == 0) {
                                isvisi = 1;
                                image_type.setVisibility(View.GONE);
                            } else {
                                isvisi = 0;
                                image_type.setVisibility(View.VISIBLE);
                            }


                            Log.i("dsajndkasmd", "onSingleTapConfirmed: 1");
                            return true;
                        }

                        @Override
                        public boolean onDoubleTap(MotionEvent motionEvent) {
                            return false;
                        }

                        @Override
                        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                            return false;
                        }
                    });
                }
                // The detector's result decides whether the VideoView consumes the touch.
                return mGesture.onTouchEvent(event);

            }
        });


        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Restarting on completion loops the video, and imagetype_ stays 1, so the pause
                // icon remains correct.
                video_view.start();
            }
        });

        home_banner.setImages(imagelist);
        home_banner.setBannerAnimation(Transformer.Default);
        // With auto play off, images change only when the user swipes.
        home_banner.isAutoPlay(false);
        home_banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
//设置指示器的位置（左、中、右）
        home_banner.setIndicatorGravity(BannerConfig.RIGHT);
        home_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner passes each imagelist entry back as path; the cast to String holds
                // because only strings are put into that list.
                Glide.with(context)
                        .load((String) path)
                        .into(imageView);
            }
        });
        // Called last, after the images, animation, indicator and loader have all been set.
        home_banner.start();
    }
}
