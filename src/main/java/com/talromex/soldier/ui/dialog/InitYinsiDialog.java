/*
 * Shows a consent dialog that cannot be cancelled, with two links to agreement pages, an accept
 * button and a decline button. Accepting stores "1" under the "starpage" key, closes the dialog
 * and then asks the server whether a newer app version exists. Declining closes every tracked
 * activity and ends the process. The update check in isupDate posts the installed version name
 * and, on a successful reply naming a higher version, opens ShowDialogBBGX with the server's list
 * of change notes.
 */
package com.talromex.soldier.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.ivying.base.BaseDialogFragment;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.UpBean;
import com.talromex.soldier.helper.ActivityStackManager;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.ui.activity.WebViewActivity;
import com.talromex.soldier.util.DataUtils;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.RxAppTool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class InitYinsiDialog  {
    public static final class Builder extends BaseDialogFragment.Builder<Builder> {
        TextView tv_ok;
        TextView tv_zhuce;
        TextView tv_yinsi;
        TextView tv_ko;
        /**
         * Kept as an Activity so the update check and the decline handler can still reach the host
         * after the dialog has been dismissed.
         */
        private final Activity activity1;

        public Builder(FragmentActivity activity) {
            super(activity);
            this.activity1 = activity;
            setContentView(R.layout.inittinsi);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Back presses and outside touches cannot close the dialog, so it only goes away
            // through one of the two buttons.
            setCancelable(false);
            tv_ok = findViewById(R.id.tv_ok);
            tv_zhuce = findViewById(R.id.tv_zhuce);
            tv_yinsi = findViewById(R.id.tv_yinsi);
            tv_ko = findViewById(R.id.tv_ko);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preference is written before the dialog closes, so the choice is stored
                    // even if the update request later fails.
                    SPUtils.getInstance().put("starpage", "1");
                    dismiss();
                    isupDate();
                }
            });
            // Moves the task to the background first, then finishes every activity the stack
            // manager holds, then kills the process, so nothing stays on screen while the exit
            // runs.
            tv_ko.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 退出应用程序
                    activity1.moveTaskToBack(false);
                    ActivityStackManager.getInstance().finishAllActivities();
                    System.exit(0);
                }
            });
            tv_zhuce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both link handlers open the same WebViewActivity and differ only in the
                    // title extra and the page appended to HttpConstants.base.
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", "注册协议");
                    intent.putExtra("url", HttpConstants.base + "zhuce.php");
                    activity.startActivity(intent);
                }
            });
            tv_yinsi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", "隐私协议");
                    intent.putExtra("url", HttpConstants.base + "yinsixieyi.php");
                    activity.startActivity(intent);
                }
            });

        }

        /**
         * Runs asynchronously through OkHttpUtils. Network errors are swallowed, so a failed check
         * silently shows no update dialog.
         */
        public void isupDate() {
            Log.i("asdhbasjhdbn", "isupDate: " + RxAppTool.getAppVersionName(activity1));
            OkHttpUtils.post().url(HttpConstants.url + "app.php?c=android")
                    .addParams("version", RxAppTool.getAppVersionName(activity1))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Parses the whole body into UpBean. Only a reply whose success flag
                            // is set goes on to the version comparison.
                            UpBean upBean = JSON.parseObject(response, UpBean.class);
                            if (upBean.isSuccess()) {
                                Log.e("cheng", "进入成功");
                                // Versions are compared numerically, part by part. The update
                                // dialog appears only when the local version is lower than the
                                // server's.
                                if (DataUtils.compareVersion(RxAppTool.getAppVersionName(activity1).toString(), upBean.getData().getVersion()) < 0) {
                                    // The change notes and the full bean are passed on, so
                                    // ShowDialogBBGX has the server's data available when it shows
                                    // the update.
                                    List<String> texts = upBean.getData().getUpdate_content();
                                    ShowDialogBBGX lxfsDia = new ShowDialogBBGX(activity1, texts, upBean);
                                    lxfsDia.show();
                                }
                            }
                        }
                    });
        }
    }
}
