/*
 * Shows a three-page guide in a ViewPager, unless the saved "starpage" value is "1", in which case
 * it opens StartActivity and finishes. Setup checks a fixed list of runtime permissions and asks
 * only for those not yet granted, then inflates three layouts into the pager adapter. On restart
 * it asks through XXPermissions again if storage access is still missing. A denial either sends
 * the user to the system settings page or asks again after 300 ms. A full grant needs no action,
 * since hasPermission is empty.
 */
package com.talromex.soldier.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.barlibrary.BarHide;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.ui.adapter.LaunPagerAdapyer;
import com.talromex.soldier.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航页
 */
public class LauncherActivity extends MyActivity implements OnPermission {
    @BindView(R.id.vp_launcher)
    ViewPager vpLauncher;

    /**
     * Permissions from the array below that are not yet granted; initPermission clears and refills
     * it on each call.
     */
    ArrayList<String> toApplyList = new ArrayList<String>();
    String[] permissions = new String[]{
            //定位
            Manifest.permission.ACCESS_FINE_LOCATION,
            //麦克风
            Manifest.permission.RECORD_AUDIO,
            //获取手机唯一标识
            Manifest.permission.READ_PHONE_STATE,
            //写入存储权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,

            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Count of permissions already granted, reset to 0 by initPermission; for example, with 5 of
     * the 7 granted, size ends at 5 and toApplyList holds 2.
     */
    int size = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        Log.d("currentLocation", "initView: " + SPUtils.getInstance().getString("starpage"));

        // Only the exact string "1" skips the guide; finish() does not return from this method, so
        // the status-bar setup below still runs.
        if (SPUtils.getInstance().getString("starpage").equals("1")) {
            startActivity(new Intent(this, StartActivity.class));
            finish();
        }

        getStatusBarConfig()
                .fullScreen(true)   // 有导航栏的情况下，activity全屏显示，也就是activity最下面被导航栏覆盖，不写默认非全屏
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .transparentNavigationBar()
                .init();
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.CALL_PHONE)
                .permission(Permission.RECORD_AUDIO)
                .permission(Permission.CAMERA)
                .request(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the storage group is checked; when it is granted, hasPermission is called directly
        // with a null list, which it ignores.
        if (XXPermissions.isHasPermission(this, Permission.Group.STORAGE)) {
            hasPermission(null, true);
        } else {
            requestPermission();
        }
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // A permanent denial cannot be re-asked in a dialog, so the user is sent to settings;
        // otherwise the request repeats 300 ms later, and keeps repeating for each new denial.
        if (quick) {
            toast("没有权限访问文件，请手动授予权限");
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.gotoPermissionSettings(this, true);
        } else {
            toast("请先授予文件读写权限");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestPermission();
                }
            }, 300);
        }
    }

    @Override
    protected void initData() {
        // The permission dialogs shown from here do not hold up building the pages below.
        initPermission();
        // The pages appear in the order they are added: layout, layout2, layout3.
        List<View> views = new ArrayList<>();
        views.add(LayoutInflater.from(this).inflate(R.layout.launcher_viewpager_layout, null, false));
        views.add(LayoutInflater.from(this).inflate(R.layout.launcher_viewpager_layout2, null, false));
        views.add(LayoutInflater.from(this).inflate(R.layout.launcher_viewpager_layout3, null, false));
        Log.i("dsakjdnkasd", "initData: " + vpLauncher);
        LaunPagerAdapyer pagerAdapyer = new LaunPagerAdapyer(this, views);
        vpLauncher.setAdapter(pagerAdapyer);
    }

    //检查权限
    private void initPermission() {
        toApplyList.clear();
        size = 0;
        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(this, p);
            //判断是否开启权限
            if (result != PackageManager.PERMISSION_GRANTED) {
                //把申请权限的放入到toApplyList集合中
                toApplyList.add(p);
            } else {
                ++size;
            }
        }
        // Sized to the list so that toArray fills this array itself.
        String tmpList[] = new String[toApplyList.size()];
        // With every permission granted, no request is made.
        if (!toApplyList.isEmpty()) {
            //申请权限
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }
    }
}
