/* Stand-in for com.vondear.rxui (RxUI library), written for this app: only the members it calls. */
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * 弹窗基类：无标题、透明窗口背景，子类 setContentView 自己的布局
 */
public class RxDialog extends Dialog {

    protected Context mContext;

    public RxDialog(Context context) {
        super(context);
        init(context);
    }

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * widthRatio：窗口宽度占屏幕的比例；第三个参数是资源 id 时当主题，否则当窗口的 Gravity（调用方传 Gravity.BOTTOM）
     */
    public RxDialog(Context context, float widthRatio, int themeResId) {
        super(context, (themeResId >>> 24) != 0 ? themeResId : 0);
        init(context);
        if ((themeResId >>> 24) == 0) {
            getWindow().setGravity(themeResId);
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
        getWindow().setAttributes(params);
    }

    public RxDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setFullScreenWidth() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }
}
