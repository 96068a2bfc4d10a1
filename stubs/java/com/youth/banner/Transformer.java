/* Stand-in for com.youth.banner (Banner library, 1.x API), written for this app: only the members it calls. */
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

public final class Transformer {

    /** 不加变换，ViewPager 自己的左右滑动 */
    public static final ViewPager.PageTransformer Default = null;

    private Transformer() {
    }
}
