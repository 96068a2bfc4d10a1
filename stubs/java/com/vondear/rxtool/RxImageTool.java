/* Stand-in for com.vondear.rxtool (RxTool library), written for this app: only the members it calls. */
package com.vondear.rxtool;

import android.content.res.Resources;

public final class RxImageTool {

    private RxImageTool() {
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
