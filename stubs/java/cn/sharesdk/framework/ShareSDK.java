/* Stand-in for the ShareSDK entry point (WeChat sign-in and share, an outside sign-in service): one Platform per name. */
package cn.sharesdk.framework;

import android.app.Activity;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            p = Wechat.NAME.equals(name) ? new Wechat() : WechatMoments.NAME.equals(name) ? new WechatMoments() : null;
            PLATFORMS.put(name, p);
        }
        return p;
    }

    public static void setActivity(Activity activity) {
        // The stand-in shows no authorization screen, so it needs no activity.
    }
}
