/*
 * Shows an app-update prompt and drives the download and install of the new package. initview
 * renders the release notes and wires the two buttons. The update button checks three fields in a
 * fixed order, then either starts downLoadApp, reports a download already running, or passes a
 * finished file to installDownloadedApk. The download is saved as soldier.apk in the external
 * storage root. isSignedLikeApp lets the installer run only when the file's package name and
 * signatures equal the running app's. path, error and flog carry state between taps and the
 * download callbacks, and a forced update keeps the dialog from being cancelled.
 */
package com.talromex.soldier.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.UpBean;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 升级弹窗
 */
public class ShowDialogBBGX extends RxDialog {

    /**
     * Null unless the three-argument constructor is used; the update button and the forced-update
     * check both test it before calling getData.
     */
    UpBean upBean;


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_gx_content)
    TextView tvGxContent;
    @BindView(R.id.tv_ljgx)
    TextView tvLjgx;
    @BindView(R.id.tv_yhzs)
    TextView tvYhzs;

    /**
     * Empty until a download completes; a non-empty value makes the next update tap install this
     * file instead of downloading again, and a failed signature check resets it to empty.
     */
    String path = "";
    /**
     * Starts true and is set false only by a 404 in onError; after that every update tap shows the
     * bad-address toast and never retries.
     */
    boolean error = true;
    /**
     * True while a new download may start; downLoadApp clears it at once, and onError or a failed
     * install check sets it back.
     */
    boolean flog = true;

    public ShowDialogBBGX(Context context, float widthRatio, int themeResId) {
        super(context, widthRatio, themeResId);
        initview();
    }

    public ShowDialogBBGX(Context context, int themeResId) {
        super(context, themeResId);
        initview();

    }

    private List<String> contentList;

    /**
     * The only constructor that sets contentList and upBean. With the other constructors both stay
     * null: initview then shows no text, the update is optional, and tapping update only closes.
     */
    public ShowDialogBBGX(Context context, List<String> contentList, UpBean upBean) {
        super(context);
        this.contentList = contentList;
        this.upBean = upBean;
        initview();
    }


    public ShowDialogBBGX(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    /**
     * Reads contentList and upBean, so it must run after they are assigned, which is why the
     * three-argument constructor sets them before calling it.
     */
    private void initview() {
        Log.e("jinru", "进入");
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.show_dialog_bbgx, (ViewGroup) null);

        ButterKnife.bind(this, inflate);
        String htmlContent = "";
        // The null test sits in the loop condition, so a null or empty list gives an empty string;
        // for ["A", "B"] the text becomes "<p>A</p><p>B</p>".
        for (int i = 0; contentList != null && i < contentList.size(); i++) {
            htmlContent += "<p>" + contentList.get(i) + "</p>";
        }
        tvGxContent.setText(Html.fromHtml(htmlContent));

        tvYhzs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvLjgx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in this order: no bean closes, a known bad address toasts, no
                // file yet downloads (or toasts while one is running), and an existing file goes
                // to install.
                if (upBean == null) {
                    dismiss();
                    return;
                }
                if (!error) {
                    RxToast.success("下载地址有误");
                    return;
                }
                if (RxDataTool.isEmpty(path)) {
                    if (flog) {
                        downLoadApp();
                    } else {
                        RxToast.success("正在下载...");
                    }
                } else {
                    installDownloadedApk(path);
                }
            }
        });
        // A forced update hides the dismiss button and blocks back and outside taps, so the only
        // way out is the update button.
        if (upBean != null && upBean.getData().isForce_update()) {
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
            tvYhzs.setVisibility(View.GONE);
        } else {
            this.setCanceledOnTouchOutside(true);
            this.setCancelable(true);
            tvYhzs.setVisibility(View.VISIBLE);
        }
        setContentView(inflate);
    }


    /**
     * flog is cleared before the request so repeated taps during the download only show the
     * in-progress toast instead of starting a second request.
     */
    private void downLoadApp() {

        flog = false;
        Log.i("dsakjndjasd", "downLoadApp: " + upBean.getData().getNew_url() + "");
        OkHttpUtils//
                .get()//
                .url(upBean.getData().getNew_url())//
                .build()//
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "soldier.apk") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only this exact 404 message marks the address as bad; any error lets a
                        // later tap retry, and an optional update can be dismissed again.
                        flog = true;
                        if (!upBean.getData().isForce_update()) {
                            ShowDialogBBGX.this.setCanceledOnTouchOutside(true);
                            ShowDialogBBGX.this.setCancelable(true);
                            tvYhzs.setVisibility(View.VISIBLE);
                        }
                        if ("request failed , reponse's code is : 404".equals(e.getMessage())) {
                            error = false;
                            RxToast.success("下载地址有误");
                        }
                        Log.i("dsakjndjasd", "onError: " + e.getMessage());
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Each progress report locks the dialog, even for an optional update; only
                        // onError unlocks it again, and only when the update is not forced.
                        ShowDialogBBGX.this.setCanceledOnTouchOutside(false);
                        ShowDialogBBGX.this.setCancelable(false);
                        tvYhzs.setVisibility(View.GONE);
                        // progress is a fraction of the whole; 0.457 becomes 45.7, and the long
                        // cast truncates it to "45%".
                        tvLjgx.setText("已下载" + ((long) (100 * progress)) + "%");
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        // Storing the path lets a later tap reinstall this file without
                        // downloading again if the installer is left.
                        path = file.getAbsolutePath();
                        tvLjgx.setText("立即安装");
                        installDownloadedApk(file.getAbsolutePath());
                    }
                });
    }

    /**
     * On a mismatch the file is deleted and path and flog are reset, so the next update tap
     * downloads afresh.
     */
    private void installDownloadedApk(String apkPath) {
        if (isSignedLikeApp(apkPath)) {
            RxAppTool.installApp(mContext, apkPath);
            return;
        }
        new File(apkPath).delete();
        path = "";
        flog = true;
        RxToast.success("安装包校验失败");
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures, or the app's own
     * signatures are unavailable. Otherwise it needs an equal package name and Signature arrays
     * that are equal element by element and in the same order.
     */
    private boolean isSignedLikeApp(String apkPath) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return mContext.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
