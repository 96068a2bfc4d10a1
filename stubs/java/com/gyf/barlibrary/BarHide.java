/* Stand-in for com.gyf.barlibrary (ImmersionBar library), written for this app: only the members it calls. */
package com.gyf.barlibrary;

public enum BarHide {
    /** 状态栏照常显示 */
    FLAG_SHOW_BAR,
    /** 隐藏状态栏 */
    FLAG_HIDE_STATUS_BAR
}
