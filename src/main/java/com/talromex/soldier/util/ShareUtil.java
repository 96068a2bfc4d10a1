/*
 * Sets up web-page share parameters, looks up the platform by name through ShareSDK, and attaches
 * a listener that turns completion, error and cancel into toasts. It then starts the share; the
 * result arrives only through that listener.
 */
package com.talromex.soldier.util;

import com.vondear.rxtool.view.RxToast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares a web link through a ShareSDK platform (Wechat.NAME, WechatMoments.NAME) and toasts the
 * outcome.
 */
public final class ShareUtil {

    public static void customShare(String platformName, String title, String text, String url, String imageUrl) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is attached before share() so every outcome reaches it. Error and cancel
        // both use the error-style toast, each with its own text.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                RxToast.success("分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                RxToast.error("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                RxToast.error("取消分享");
            }
        });
        platform.share(params);
    }
}
