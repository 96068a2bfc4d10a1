/* Stand-in for com.youth.banner (Banner library, 1.x API), written for this app: only the members it calls. */
package com.youth.banner;

public final class BannerConfig {

    /** 指示器样式 */
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    /** 指示器位置 */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
