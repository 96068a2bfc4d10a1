/* Stand-in for com.youth.banner (Banner library, 1.x API), written for this app: only the members it calls. */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
