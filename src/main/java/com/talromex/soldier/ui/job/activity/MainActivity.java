/*
 * Hosts a screen of four fragment pages driven by four text tabs, and makes network calls at
 * startup. initView asks the server for a city, using the longitude and latitude stored in
 * SPUtils, and saves the answer back there. initData builds the pager, highlights the first tab
 * and, when a 'starpage' value is stored, checks for a newer app version. The tab field and
 * setSelected share one numbering (1, 2, 3, 5) that differs from the pager indices, so onClick,
 * onResume and setSelected must be kept in step. Leaving takes two back presses, and key events go
 * to the current fragment first.
 */
package com.talromex.soldier.ui.job.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ivying.base.BaseFragmentAdapter;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.GetIdBean;
import com.talromex.soldier.bean.UpBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.common.MyApplication;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.ActivityStackManager;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.dialog.ShowDialogBBGX;
import com.talromex.soldier.ui.job.fragment.ForFragment;
import com.talromex.soldier.ui.job.fragment.HemeFragment;
import com.talromex.soldier.ui.job.fragment.ThreeFragment;
import com.talromex.soldier.ui.job.fragment.TwoFragment;
import com.talromex.soldier.util.DataUtils;
import com.talromex.soldier.util.DoubleClickHelper;
import com.talromex.soldier.util.NoScrollViewPager;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.RxAppTool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Call;

/**
 * Tab changes arrive through the View.OnClickListener side; the three page-change callbacks below
 * have empty bodies.
 */
public class MainActivity extends MyActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{
    @BindView(R.id.vp_home_pager)
    public NoScrollViewPager vpHomePager;
    private BaseFragmentAdapter<MyLazyFragment> mPagerAdapter;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvTeaching)
    TextView tvTeaching;

    @BindView(R.id.llMessage)
    TextView llMessage;

    @BindView(R.id.tvDemo)
    TextView tvDemo;
    /**
     * Currently highlighted tab in setSelected's numbering: 1 for tvHome, 2 for tvTeaching, 3 for
     * llMessage and 5 for tvDemo. The value 4 is never assigned.
     */
    public int tab = 1;
    AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Only logs results. A null location is ignored, error code 0 logs latitude and longitude, and
     * any other code logs the code with its error text. Nothing is stored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    location.getLocationType();
                    Log.i("currentLocation", "currentLat : " + location.getLatitude() + " currentLon : " + location.getLongitude());
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                }
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The strings last saved under 'lon' and 'lat' are sent unchanged, so they decide which
        // city the server returns.
        getId(SPUtils.getInstance().getString("lon"), SPUtils.getInstance().getString("lat"));
        tvHome.setOnClickListener(this);
        tvTeaching.setOnClickListener(this);
        tvDemo.setOnClickListener(this);
        llMessage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case sets tab, recolours the tabs and jumps to a page with smooth scrolling off
        // (false). Example: tapping llMessage gives tab 3 and pager index 2.
        switch (v.getId()){
            case R.id.tvHome:
                tab = 1;
                setSelected(tab);
                vpHomePager.setCurrentItem(0,false);
                break;
            case R.id.tvTeaching:
                tab = 2;
                setSelected(tab);
                vpHomePager.setCurrentItem(1,false);
                break;
            case R.id.llMessage:
               tab = 3;
                setSelected(tab);
                vpHomePager.setCurrentItem(2,false);
                break;
            case R.id.tvDemo:
                vpHomePager.setCurrentItem(4,false);
                tab = 5;
                setSelected(tab);
                break;

        }

    }


    /**
     * Parameters arrive as (lon, lat), but the service call takes latitude first. On success, the
     * city id and name are saved in SPUtils as text by concatenating them onto an empty string. A
     * failed response shows the server's message in a toast. A thrown error is only logged, which
     * leaves earlier stored values in place.
     */
    public void getId(String lon, String lat) {
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getID(lat,lon)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<GetIdBean>() {
                    @Override
                    public void accept(GetIdBean idBean) throws Exception {
                        if(idBean.isSuccess()){
                            SPUtils.getInstance().put("city_id",""+idBean.getData().getCity_id());
                            Log.d("sssss", "accept: "+SPUtils.getInstance().getString("city_id"));
                            SPUtils.getInstance().put("city_name",""+idBean.getData().getCity_name());
                            Log.i("wANG", "getId: "+lon+"   "+lat+"   "+idBean.getData().getCity_name());
                            Log.i("sdkjansjdmasd", "accept: 1");
                        }else {
                            Log.i("sdkjansjdmasd", "accept: 2");
                            Toast.makeText(MainActivity.this,idBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("sdkjansjdmasd", "accept: "+throwable.getMessage());
                    }
                });
    }

    /**
     * Requests high-accuracy location updates every 1000 ms with the sign-in purpose, delivered to
     * mLocationListener. The client is built on the application context rather than this activity.
     */
    private void getCurrentLocationLatLng() {
        mLocationClient = new AMapLocationClient(MyApplication.getAppContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(1000L);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected void initData() {

        // Fragment order fixes the pager indices that onClick uses: 0 HemeFragment, 1 TwoFragment,
        // 2 ThreeFragment, 3 ForFragment.
        mPagerAdapter = new BaseFragmentAdapter<>(this);

        // 首页
        mPagerAdapter.addFragment(HemeFragment.newInstance());
        // 上课
        mPagerAdapter.addFragment(TwoFragment.newInstance());
        mPagerAdapter.addFragment(ThreeFragment.newInstance());
        mPagerAdapter.addFragment(ForFragment.newInstance());
        vpHomePager.setAdapter(mPagerAdapter);
        // The offscreen limit equals the page count (4), so every fragment stays created once
        // built and switching tabs does not recreate it.
        vpHomePager.setOffscreenPageLimit(mPagerAdapter.getCount() );

        // Highlights tab 1 to match the pager's default first page.
        setSelected(1);
        Log.i("asdkjansjdnsa", "initData: "+SPUtils.getInstance().getString("starpage"));
        // The update check runs only when a non-empty 'starpage' value has been stored.
        if(!SPUtils.getInstance().getString("starpage").equals("")){
            isupDate();
        }
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // The first press shows the exit hint. A press that DoubleClickHelper reports as a double
        // click sends the task to the back, then 300 ms later finishes the activities tracked by
        // ActivityStackManager and ends the process.
        if (DoubleClickHelper.isOnDoubleClick()) {
            // 移到后台
            moveTaskToBack(false);
            // The delay lets the task leave the screen before the activities are finished and the
            // process exits.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 销毁掉所有的界面
                    ActivityStackManager.getInstance().finishAllActivities();
                    // 销毁进程
                    System.exit(0);
                }
            }, 300);
        } else {
            toast(getResources().getString(R.string.home_exit_hint));
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Extras come from getIntent, which is the starting intent unless setIntent replaced it,
        // so every resume reads the same extras.
        Intent ints = getIntent();
        boolean setting = ints.getBooleanExtra("setting", false);
        String type = getIntent().getStringExtra("type");
        // A 'type' extra switches back to the first tab only while the global
        // HttpConstants.islogin flag is 1. The flag is cleared to 0 here, so later resumes with
        // the same extra leave the tab alone.
        if (type!=null){
            if(HttpConstants.islogin==1){
                HttpConstants.islogin = 0;
                tab = 1;
                setSelected(tab);
                vpHomePager.setCurrentItem(0, false);
            }
        }
        // While the 'setting' extra is true, every resume forces the first tab.
        if (setting){
            tab = 1;
            setSelected(tab);
            vpHomePager.setCurrentItem(0, false);
        }
        // user_type is rewritten as "1" on every resume, overriding any other stored value.
        SPUtils.getInstance().put("user_type", "1");
        Log.e("usertypeshenfen1", SPUtils.getInstance().getString("user_type"));
    }
    /**
     * Posts the installed version name to the app.php?c=android endpoint and parses the JSON reply
     * into UpBean. On success, if the local version compares lower than the server's, the update
     * text list and the whole bean are passed to ShowDialogBBGX. Request errors are ignored, so no
     * dialog appears.
     */
    public void isupDate(){

        Log.i("asdhbasjhdbn", "isupDate: "+RxAppTool.getAppVersionName(MainActivity.this));
        OkHttpUtils.post().url(HttpConstants.url + "app.php?c=android").
                addParams("version" , RxAppTool.getAppVersionName(MainActivity.this) ).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        UpBean up = JSON.parseObject(response, UpBean.class);
                        if (up.isSuccess()) {
                            Log.e("cheng","进入成功");
                            // 服务端版本较新时弹出更新对话框
                            if (DataUtils.compareVersion(RxAppTool.getAppVersionName(MainActivity.this).toString(), up.getData().getVersion()) < 0) {
                                List<String> gx = up.getData().getUpdate_content();
                                new ShowDialogBBGX(MainActivity.this,gx,up).show();
                            }


                        }
                    }
                });
    }
    /**
     * Colours and selects the four tabs from one position in tab numbering: the match becomes
     * green and selected, and the rest become mainf and unselected. Example: setSelected(2)
     * highlights only tvTeaching, while 4 highlights none.
     */
    public void setSelected(int position){
        tvHome.setTextColor(position==1? getResources().getColor(R.color.green): getResources().getColor(R.color.mainf));
        tvTeaching.setTextColor(position==2? getResources().getColor(R.color.green): getResources().getColor(R.color.mainf));
        llMessage.setTextColor(position==3? getResources().getColor(R.color.green): getResources().getColor(R.color.mainf));
        tvDemo.setTextColor(position==5? getResources().getColor(R.color.green): getResources().getColor(R.color.mainf));
        tvHome.setSelected(position==1);
        tvTeaching.setSelected(position==2);
        llMessage.setSelected(position==3);
        tvDemo.setSelected(position==5);
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        // Detaches the listener and the adapter before the base class tears down, so the pager no
        // longer references the fragment adapter.
        vpHomePager.removeOnPageChangeListener(this);
        vpHomePager.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The current fragment sees the key first. If it returns true, the event is consumed and
        // the activity's default handling is skipped.
        if (mPagerAdapter.getCurrentFragment().onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
