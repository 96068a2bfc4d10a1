/*
 * Hosts a web page in a WebView and gives it a small JavaScript bridge named android. A caller
 * starts it through start with url and title extras. initView resolves the address against a base
 * prefix, configures the WebView, records each started page address in pageUrl and loads the page.
 * Bridge calls arrive off the UI thread, so the calls that touch the activity post back with
 * runOnUiThread. data gives the login token only when isAppPage accepts pageUrl, and activity
 * opens another instance of this screen for a url the page supplies, so screens can chain.
 */
package com.talromex.soldier.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.H5FeedBackBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends MyActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.title)
    TitleBar titleBar;

    /**
     * Relative path or full address from the url extra; stays empty if the extra is missing, so
     * only the base is loaded.
     */
    String url = "";
    String title = "";
    String baseurl = HttpConstants.base;
    /**
     * Written on the UI thread by onPageStarted and read by data on the bridge thread; volatile
     * keeps the latest address visible to that reader.
     */
    private volatile String pageUrl;

    /**
     * Only url and title are put in. The init extra that initView reads is never set here, so
     * pages opened this way use HttpConstants.base unless url looks absolute.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);

    }



    @Override
    protected void initView() {
        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
        }

        if (getIntent().getStringExtra("init") != null) {
            baseurl = getIntent().getStringExtra("init");
        } else {
            if (url.contains("www") || url.contains("http://") || url.contains("https://")) {
                baseurl = "";
            }
        }
        // Unlike url, title is taken as is and may be null when the extra is absent.
        title = getIntent().getStringExtra("title");
        titleBar.setTitle(title);
        WebSettings settings = webview.getSettings();
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);//支持放大缩小
        settings.setBuiltInZoomControls(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        // Serves a cached copy whenever one exists, even a stale one, and goes to the network
        // otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);                               // 设置允许访问文件数据
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8"); //设置文本编码
        //js相关
        settings.setJavaScriptEnabled(true); //允许使用js
        settings.setDomStorageEnabled(true); //设置适应Html5的一些方法
        webview.setWebChromeClient(new WebChromeClient());
        // Tracking each started address rather than the one given to loadUrl lets pageUrl follow
        // redirects and navigation, which is what isAppPage checks before the token is handed out.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String startedUrl, Bitmap favicon) {
                pageUrl = startedUrl;
                super.onPageStarted(view, startedUrl, favicon);
            }
        });
        Log.d("ssssss", "======:" + baseurl +url);
        if ((baseurl +url).contains("http://") || (baseurl +url).contains("https://")){
            webview.loadUrl(baseurl + url);
        }else {
            webview.loadUrl("http:" + baseurl + url);
        }
        // Exposed to page scripts as window.android; only methods annotated with
        // JavascriptInterface can be called from JavaScript.
        webview.addJavascriptInterface(new JavascriptFunction() {
            @JavascriptInterface
            @Override
            public void toast(final String toast) {
                RxToast.success(toast);
            }

            @JavascriptInterface
            @Override
            public void finish() {
                // Bridge methods run on a WebView background thread, so the activity is finished
                // on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebViewActivity.this.finish();
                    }
                });

            }



            @JavascriptInterface
            @Override
            public void share(String shareJson) {


            }

            @JavascriptInterface
            @Override
            public void copy(String toast) {


            }

            @Override
            @JavascriptInterface
            public String data() {
                // Example: a page off the app's hosts with stored id 7 gets {"id":"7"}; an app
                // page also gets the token key.
                String token = SPUtils.getToken();
                String id = SPUtils.getInstance().getString("id");
                Map<String, String> map=new HashMap<>();
                if (isAppPage(pageUrl)) {
                    map.put("token",token);
                }
                if(!TextUtils.isEmpty(id)){
                    map.put("id",id);
                }
                return new Gson().toJson(map);
            }

            @JavascriptInterface
            @Override
            public void activity(String json) {
                Log.d("ssssss", "==json====: " + json);
                // Malformed JSON makes Gson throw here before anything is stored. The stored id is
                // then returned by later data calls on any screen.
                H5FeedBackBean validationBean = new Gson().fromJson(json, H5FeedBackBean.class);
                SPUtils.getInstance().put("id",validationBean.getId());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebViewActivity.start(WebViewActivity.this, validationBean.getUrl(), validationBean.getTitle());
                    }
                });

            }


        }, "android");
    }


    /**
     * Whether a page belongs to the app's own server, in the scheme it is set to; only such a page
     * gets the login token from a bridge.
     */
    public static boolean isAppPage(String address) {
        // A null address, as before any page has started, never counts as an app page.
        if (address == null) {
            return false;
        }
        Uri uri = Uri.parse(address);
        // Only a page of the scheme the app's server is set to (https in service) gets the bridge.
        if (!String.valueOf(uri.getScheme()).equalsIgnoreCase(Uri.parse(HttpConstants.base).getScheme())) {
            return false;
        }
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        // Either the base host or the host of HttpConstants.url qualifies, compared without case;
        // ports are not compared.
        return host.equalsIgnoreCase(hostOf(HttpConstants.base))
                || host.equalsIgnoreCase(hostOf(HttpConstants.url));
    }

    /**
     * Returns null for a null address or one without a host, and equalsIgnoreCase with null is
     * false, so such a constant matches nothing.
     */
    private static String hostOf(String address) {
        return address == null ? null : Uri.parse(address).getHost();
    }

    @Override
    protected void initData() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.webview_actiivty;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    public interface JavascriptFunction {
        /**
         * 消息提示
         *
         * @param toast
         */
        void toast(String toast);

        /**
         * 分享
         *
         * @param shareJson
         */
        void share(String shareJson);

        /**
         * 结束当前页
         */
        void finish();

        /**
         * 复制
         *
         * @param toast
         */
        void copy(String toast);

        /**
         * 获取需要的数据
         * @return
         */
        String data();

        /**
         * 打开新页面
         */
        void activity(String json);

    }
}
