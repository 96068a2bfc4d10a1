/*
 * Runs the launch sequence: asks for permissions, gets one location fix, loads remote
 * configuration, then opens the next screen. Once permissions are granted,
 * getCurrentLocationLatLng starts an AMap client whose listener saves the coordinates, stops
 * updates and calls getBaseConfig. getBaseConfig reads a version from one config host, then
 * fetches the configuration for that version from a second host, falling back to the first. On
 * success it stores the values in SPUtils and calls staractivity. The activity lifecycle methods
 * start, stop and destroy the same location client, and repeated location failures end the app.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BoosInfoBean;
import com.talromex.soldier.bean.ConfigBean;
import com.talromex.soldier.bean.ConfigUrlVerBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.common.MyApplication;
import com.talromex.soldier.helper.ActivityStackManager;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.job.activity.MainActivity;
import com.talromex.soldier.ui.main.HomePageActivity;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class StartActivity extends MyActivity {

    /**
     * Last coordinates received; they are also written to SPUtils as strings under "lat" and
     * "lon".
     */
    private double currentLat, currentLon;

    @Override
    protected int getLayoutId() {
        return R.layout.star_activity;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    protected void initView() {
        // Asks for location, phone, audio, camera, phone state and storage together; location
        // starts only from hasPermission, so nothing happens past this point until that callback
        // runs.
        XXPermissions.with(this)
                .constantRequest()
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.CALL_PHONE)
                .permission(Permission.RECORD_AUDIO)
                .permission(Permission.CAMERA)
                .permission(Permission.READ_PHONE_STATE)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // The all flag is ignored, so this runs even when only some of the
                        // permissions were granted.
                        SPUtils.getInstance().put("isgranted", "0");
                        getCurrentLocationLatLng();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });

    }

    @Override
    protected void initData() {
    }

    /**
     * Two-step load: the version from the first request selects which configuration the second
     * request fetches; an error in the first step only shows a toast, leaving the user on this
     * screen.
     */
    private void getBaseConfig() {

        RetrofitUtils.getDefault("http://config.example")
                .create(MainService.class)
                .getConfigUrlVer()
                .compose(RxHelper.<ConfigUrlVerBean>rxSchedulerHelper())
                .subscribe(new Consumer<ConfigUrlVerBean>() {
                    @Override
                    public void accept(ConfigUrlVerBean configVersionBean) throws Exception {
                        // Kept final so the nested error handler can reuse the same version on the
                        // fallback host.
                        final String ver = configVersionBean.getData().getVer();

                        RetrofitUtils.getDefault("http://config-public.example")
                                .create(MainService.class)
                                .getConfigUrl(ver)
                                .compose(RxHelper.<ConfigBean>rxSchedulerHelper())
                                .subscribe(new Consumer<ConfigBean>() {
                                    @Override
                                    public void accept(ConfigBean configBean) throws Exception {
                                        // The eight values go into SPUtils under fixed keys that
                                        // other screens read; the configuration's jump_web value
                                        // is stored as "jumpweb".
                                        SPUtils.getInstance().put("share_title", configBean.getShare_title());
                                        SPUtils.getInstance().put("share_subtitle", configBean.getShare_subtitle());
                                        SPUtils.getInstance().put("platform_logo", configBean.getPlatform_logo());
                                        SPUtils.getInstance().put("test_baseUrl", configBean.getTest_baseUrl());
                                        SPUtils.getInstance().put("on_baseUrl", configBean.getOn_baseUrl());
                                        SPUtils.getInstance().put("cdn_domain", configBean.getCdn_domain());
                                        SPUtils.getInstance().put("on_cdn", configBean.getOn_cdn());
                                        SPUtils.getInstance().put("jumpweb", configBean.getJump_web());
                                        Log.d("sssddd", "initData1111: " + configBean.getJump_web());
                                        // Moving on happens only after the values are stored, so
                                        // the next screen can read them.
                                        staractivity();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Fallback path: the same version is requested from the
                                        // first host, and only a failure there too shows the error
                                        // toast.
                                        RetrofitUtils.getDefault("http://config.example")
                                                .create(MainService.class)
                                                .getConfigUrl(ver)
                                                .compose(RxHelper.<ConfigBean>rxSchedulerHelper())
                                                .subscribe(new Consumer<ConfigBean>() {
                                                    @Override
                                                    public void accept(ConfigBean configBean) throws Exception {
                                                        SPUtils.getInstance().put("share_title", configBean.getShare_title());
                                                        SPUtils.getInstance().put("share_subtitle", configBean.getShare_subtitle());
                                                        SPUtils.getInstance().put("platform_logo", configBean.getPlatform_logo());
                                                        SPUtils.getInstance().put("test_baseUrl", configBean.getTest_baseUrl());
                                                        SPUtils.getInstance().put("on_baseUrl", configBean.getOn_baseUrl());
                                                        SPUtils.getInstance().put("cdn_domain", configBean.getCdn_domain());
                                                        SPUtils.getInstance().put("on_cdn", configBean.getOn_cdn());
                                                        SPUtils.getInstance().put("jumpweb", configBean.getJump_web());
                                                        staractivity();
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        ToastUtils.show("获取接口数据错误");
                                                    }
                                                });
                                    }
                                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show("获取接口数据错误");
                    }
                });
    }

    /**
     * Opens StatusActivity and finishes this one, so back does not return to the launch screen.
     */
    public void staractivity() {
        Intent in = new Intent(this, StatusActivity.class);
        startActivity(in);
        finish();
    }

    /**
     * Asks the server about the stored token and sends the user to HomePageActivity when the reply
     * reports success, otherwise to MainActivity.
     */
    public void boosinfo() {

        Log.i("askljdnkajlsmnd", "boosinfo");
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getBoosinfo(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BoosInfoBean>() {
                    @Override
                    public void accept(BoosInfoBean bean) throws Exception {

                        if (bean.isSuccess()) {
                            // Marks the user type as "2" before leaving, so the home screen can
                            // read it.
                            SPUtils.getInstance().put("user_type", "2");
                            startActivity(new Intent(StartActivity.this, HomePageActivity.class));
                            finish();
                        } else {

                            startActivity(new Intent(StartActivity.this, MainActivity.class));
                            finish();
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error takes the same route as an unsuccessful reply.
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                        finish();
                    }
                });
    }


    /**
     * 启动定位
     */
    @Override
    public void onStart() {
        super.onStart();
        // The client exists only after the permission callback, so on the first onStart this check
        // skips it.
        if (null != mLocationClient) {
            //启动定位
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != mLocationClient) {
            //停止定位
            mLocationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    @Override
    protected void onDestroy() {
        //销毁定位
        if (null != mLocationClient) {
            // Releases the client before the superclass teardown; the listener is not called after
            // this.
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    //获得当前定位的经纬度
    private void getCurrentLocationLatLng() {
        //初始化定位
        if (null != mLocationClient) {
            // A retry creates a fresh client, so the old one is destroyed first to avoid two
            // clients reporting to the same listener.
            mLocationClient.onDestroy();
        }
        // Uses the application context so the client does not hold a reference to this activity.
        mLocationClient = new AMapLocationClient(MyApplication.getAppContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        // The sign-in purpose sets the SDK's own option preset for a quick single-use fix.
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Counts failed fixes and is never reset; it decides when the app gives up.
     */
    int count = 0;//定位失败的次数

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // An error code of 0 means a usable fix; any other code goes to the retry branch.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源
                    currentLat = amapLocation.getLatitude();//获取纬度
                    currentLon = amapLocation.getLongitude();//获取经度
                    Log.d("ssss", "accept: s33");
                    SPUtils.getInstance().put("lon", currentLon + "");
                    SPUtils.getInstance().put("lat", currentLat + "");
                    // Stopping here keeps later fixes from calling getBaseConfig again while the
                    // config requests are running.
                    mLocationClient.stopLocation();
                    getBaseConfig();
                } else {
                    // Checked before incrementing: failures with count 0 to 4 retry, and the sixth
                    // failure, with count 5, shows a toast, closes every activity and exits the
                    // process.
                    if(count==5){
                        Toast.makeText(StartActivity.this, "定位失败，请检查是否开启定位", Toast.LENGTH_SHORT).show();
                        ActivityStackManager.getInstance().finishAllActivities();
                        System.exit(0);
                    }else{
                        getCurrentLocationLatLng();
                    }
                    count++;

                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    // This toast is shown on every failed fix, including each retry.
                    Toast.makeText(StartActivity.this, "请确认定位是否开启。", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

}
