/* Stand-in for com.vondear.rxtool (RxTool library), written for this app: only the members it calls. */
package com.vondear.rxtool.view;

import com.hjq.toast.ToastUtils;

/**
 * 成功/失败提示：都用系统 Toast 显示（ToastUtils 由 MyApplication 初始化）
 */
public final class RxToast {

    private RxToast() {
    }

    public static void success(String text) {
        ToastUtils.show(text);
    }

    public static void error(String text) {
        ToastUtils.show(text);
    }
}
