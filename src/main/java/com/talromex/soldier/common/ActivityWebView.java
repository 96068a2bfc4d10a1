/*
 * Shows a web page in a WebView inside a full-screen activity, with the URL, an optional fixed
 * title and a "main" flag passed in as intent extras. onCreate reads the extras, initView wires
 * the title bar and back arrow, and initData configures the WebView and its chrome and page
 * clients, then starts the load. Page scripts reach the app through the JSHook object registered
 * as "android". Through it they can read the stored token and id, show toasts, copy text, close
 * this screen or open another instance of it. The page-start callback stores the current URL in
 * pageUrl, and JSHook.data reads it to decide whether the token is exposed.
 */
package com.talromex.soldier.common;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.H5FeedBackBean;
import com.talromex.soldier.ui.activity.WebViewActivity;
import com.talromex.soldier.ui.job.activity.MainActivity;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxImageTool;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.activity.ActivityBase;
import com.vondear.rxui.view.RxTextAutoZoom;

import java.util.HashMap;
import java.util.Map;

public class ActivityWebView extends ActivityBase {
    ImageView ivFinish;
    ProgressBar pbWebBase;
    WebView webBase;
    private long mBackPressed;
    private static final int TIME_INTERVAL = 2000;
    private String webPath = "";
    String main;
    private ImageView iv_share;
    String title = "";
    private boolean extraFlag;
    /**
     * Written by the page-start callback on the UI thread and read in JSHook.data, which WebView
     * calls on its own background thread. volatile makes the latest URL visible there.
     */
    private volatile String pageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBarTool.setTransparentStatusBar(this);
        setContentView(R.layout.layout_web);
        // Read before initView and initData, which both depend on these values. A non-empty
        // "title" extra later wins over the page's own title.
        webPath = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("title");
        extraFlag = getIntent().getBooleanExtra("b", false);

        initView();
        initData();
    }

    LinearLayout llIncludeTitle;
    TextView tvTitle;

    RxTextAutoZoom mRxTextAutoZoom;

    private void initView() {
        mRxTextAutoZoom = (RxTextAutoZoom) findViewById(R.id.afet_tv_title);
        llIncludeTitle = (LinearLayout) findViewById(R.id.ll_include_title);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        mRxTextAutoZoom.setBackgroundColor(getResources().getColor(R.color.white));
        llIncludeTitle.setBackgroundColor(getResources().getColor(R.color.white));
        mRxTextAutoZoom.setTextColor(getResources().getColor(R.color.background_dark));
        mRxTextAutoZoom.setHintTextColor(getResources().getColor(R.color.background_dark));
        pbWebBase = (ProgressBar) findViewById(R.id.pb_web_base);
        webBase = (WebView) findViewById(R.id.web_base);
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        ivFinish.setImageResource(R.mipmap.icon_allow_left);
        ivFinish.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivFinish.setMaxWidth(10);
        ivFinish.setMaxHeight(10);

        // Only the exact string "main" makes leaving the last page reopen MainActivity. Any other
        // value, or no extra at all, just closes this screen.
        main = getIntent().getStringExtra("main");
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow first walks back through the WebView history and leaves the
                // activity only when there is no earlier page.
                if (webBase.canGoBack()) {
                    webBase.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    if ("main".equals(main)) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    } else {
                        finish();

                    }
                }
            }
        });

        initAutoFitEditText();

    }

    /**
     * 自动缩放 来显示文本
     */
    public void initAutoFitEditText() {
        //取消光标及焦点、禁用编辑、移除点击事件
        mRxTextAutoZoom.clearFocus();
        mRxTextAutoZoom.setEnabled(false);
        mRxTextAutoZoom.setFocusableInTouchMode(false);
        mRxTextAutoZoom.setFocusable(false);
        mRxTextAutoZoom.setEnableSizeCache(false);
        mRxTextAutoZoom.setMovementMethod(null);
        // Caps the title at 55dp of height and lets the text shrink down to a minimum size of 37
        // so it fits instead of growing the bar.
        mRxTextAutoZoom.setMaxHeight(RxImageTool.dip2px(55));
        mRxTextAutoZoom.setMinTextSize(37);
        RxTextAutoZoom.setNormalization(this, llIncludeTitle, mRxTextAutoZoom);

        RxKeyboardTool.hideSoftInput(this);
    }

    private void initData() {
        // Matches the 0–100 range that WebChromeClient reports in onProgressChanged, so progress
        // is passed straight through.
        pbWebBase.setMax(100);

        // A null or empty URL extra falls back to a fixed default page, so loadUrl always gets an
        // address.
        if (TextUtils.isEmpty(webPath)) {
            webPath = "http://www.baidu.com";
        }

        WebSettings setting = webBase.getSettings();
        // 4.4 以上不使用缓存
        if (Build.VERSION.SDK_INT >= 19)
            setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Below API 19, images are held back until onPageFinished turns automatic loading on, so
        // text renders first. On 19 and up, they load with the page.
        if (Build.VERSION.SDK_INT >= 19)
            setting.setLoadsImagesAutomatically(true);
        else
            setting.setLoadsImagesAutomatically(false);

        // The hardware call that follows runs last on every API level, so hardware layering is
        // what stays in effect.
        if (Build.VERSION.SDK_INT >= 11)
            // Honeycomb
            webBase.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //开启硬件加速
        webBase.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 5.0以上不加载安全页面里的非加密资源
        if (Build.VERSION.SDK_INT >= 21)
            setting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        //支持javaScript
        setting.setJavaScriptEnabled(true);
        // Exposes JSHook's @JavascriptInterface methods to page scripts as the global object
        // "android", for example android.data() or android.toast("done").
        webBase.addJavascriptInterface(new JSHook(), "android");

        // 设置出现缩放工具
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);


        //扩大比例的缩放
        setting.setUseWideViewPort(true);

        // 自适应屏幕
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
        setting.setDatabaseEnabled(true);
        setting.setSavePassword(true);
        setting.setDomStorageEnabled(true);

        webBase.setSaveEnabled(true);

        webBase.setKeepScreenOn(true);

        webBase.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The title extra wins whenever it is non-empty. Only without it does the
                // document's own title appear in the header.
                if (RxDataTool.isEmpty(getIntent().getStringExtra("title")))
                    mRxTextAutoZoom.setText(title);
                else
                    mRxTextAutoZoom.setText(getIntent().getStringExtra("title"));
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbWebBase.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webBase.setWebViewClient(new WebViewClient() {
            //Webview开始加载页面时回调
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded when loading starts, so a script calling android.data() sees the URL of
                // the page that is now loading.
                pageUrl = url;
                pbWebBase.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            //Webview完成加载页面时回调
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Completes the delayed image loading that initData sets up for old API levels. On
                // newer levels the flag is already true and nothing changes.
                if (!webBase.getSettings().getLoadsImagesAutomatically()) {
                    webBase.getSettings().setLoadsImagesAutomatically(true);
                }
                pbWebBase.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load in this same WebView. Any other scheme, such as tel:,
                // returns true, so the WebView does not load it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                return true;
            }
        });

        webBase.loadUrl(webPath);


    }

    /**
     * 保存当前页面地址
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the address currently shown under the key "url".
        outState.putString("url", webBase.getUrl());
    }

    /**
     * 证书错误时取消加载
     */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // Only logs the new orientation. Any exception from the superclass call or the lookup
            // is caught and dropped.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Log.v("Himi", "onConfigurationChanged_ORIENTATION_LANDSCAPE");

            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Log.v("Himi", "onConfigurationChanged_ORIENTATION_PORTRAIT");
            }
        } catch (Exception e) {
        }
    }

    /**
     * 修改手机返回纽
     */

    @Override
    public void onBackPressed() {
        // Same decision as the title bar's back arrow, so the hardware back key and the arrow
        // behave alike.
        if (webBase.canGoBack()) {
            webBase.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            if ("main".equals(main)) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            } else {
                finish();

            }
        }
    }

    /**
     * Page scripts call these methods on a bridge thread, not the UI thread, so work that touches
     * activities is posted with runOnUiThread.
     */
    public class JSHook {

        //供js获取token和id
        @JavascriptInterface
        public String data() {
            String token = SPUtils.getToken();
            String id = SPUtils.getInstance().getString("id");
            Map<String, String> map = new HashMap<>();
            // The token is added only for pages that WebViewActivity.isAppPage accepts, and the id
            // whenever a non-empty one is stored. With neither, the result is the JSON text "{}".
            // With both, it is an object with "token" and "id" keys.
            if (WebViewActivity.isAppPage(pageUrl)) {
                map.put("token", token);
            }
            if (!TextUtils.isEmpty(id)) {
                map.put("id", id);

            }
            String s = new Gson().toJson(map);
            Log.d("ssssss", "activitvvvy-----<: " + id);
            return s;
        }

        //吐司
        @JavascriptInterface
        public void toast(String s) {
            RxToast.success(s);
        }


        //打开新的网页界面
        @JavascriptInterface
        public void activity(String id) {
            Log.d("ssssss", "activitvv=====: " + id);

            // The argument is JSON that Gson maps onto H5FeedBackBean. Its id is saved to
            // preferences, so later data() calls return it. Its url and title become the extras of
            // a new ActivityWebView, which gets no "main" extra and so simply finishes on its last
            // back.
            H5FeedBackBean h5FeedBackBean = new Gson().fromJson(id, H5FeedBackBean.class);
            SPUtils.getInstance().put("id", h5FeedBackBean.getId());
            ActivityWebView.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(ActivityWebView.this, ActivityWebView.class);
                    intent.putExtra("URL", h5FeedBackBean.getUrl());
                    intent.putExtra("title", h5FeedBackBean.getTitle());
                    mContext.startActivity(intent);
                }
            });

        }

        //关闭当前界面
        @JavascriptInterface
        public void finish() {
            // Qualified with ActivityWebView.this because, inside this class, a bare finish()
            // would call this bridge method itself.
            ActivityWebView.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ActivityWebView.this.finish();
                }
            });
        }

        //复制
        @JavascriptInterface
        public void copy(String copy) {

            // Puts the given text on the system clipboard as plain text.
            ClipboardManager cmb = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(copy);
        }

        @JavascriptInterface
        public void share(String id) {
            // Only logs the received value. No sharing happens here.
            Log.d("ssssss", "activityssdd: " + id);


        }

    }
}
