/*
 * Stand-in for a ShareSDK platform (WeChat, an outside sign-in service). Signing in gives the WeChat
 * account named by the system property sharesdk.wechat.account = "openid,unionid,nickname,headimgurl";
 * without it the sign-in fails. Sharing completes at once with what was shared. Results come on the main thread.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private PlatformActionListener listener;
    private HashMap<String, Object> user;
    /** A sign-in is on its way: a second request (showUser then authorize) joins it. */
    private boolean signingIn;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
        // No WeChat client or web page is involved in the stand-in.
    }

    public void removeAccount(boolean removeCookie) {
        user = null;
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    /** Completes with what was shared. */
    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        final HashMap<String, Object> res = new HashMap<>();
        res.put("shareType", params.shareType);
        res.put("title", params.title);
        res.put("text", params.text);
        res.put("url", params.url);
        res.put("imageUrl", params.imageUrl);
        MAIN.post(() -> {
            if (l != null) {
                l.onComplete(this, ACTION_SHARE, res);
            }
        });
    }

    private void signIn(final int action) {
        if (signingIn) {
            return;
        }
        signingIn = true;
        if (user == null) {
            String account = System.getProperty("sharesdk.wechat.account");
            String[] v = account == null ? new String[0] : account.split(",", 4);
            if (v.length == 4) {
                user = new HashMap<>();
                user.put("openid", v[0]);
                user.put("unionid", v[1]);
                user.put("nickname", v[2]);
                user.put("headimgurl", v[3]);
            }
        }
        final PlatformActionListener l = listener;
        final HashMap<String, Object> res = user == null ? null : new HashMap<>(user);
        MAIN.post(() -> {
            signingIn = false;
            if (l == null) {
                return;
            }
            if (res != null) {
                l.onComplete(this, action, res);
            } else {
                l.onError(this, action, new IllegalStateException("未设置微信账号 (sharesdk.wechat.account)"));
            }
        });
    }

    /** What to share: title, text, link, image. */
    public static class ShareParams {
        private int shareType = SHARE_WEBPAGE;
        private String title;
        private String text;
        private String url;
        private String imageUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
