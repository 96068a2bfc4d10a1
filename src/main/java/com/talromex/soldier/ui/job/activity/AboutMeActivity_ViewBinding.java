/*
 * Binds the AboutMeActivity view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root. Each lookup uses findRequiredViewAsType, which fails with a message
 * naming the field when the id is absent or the view has another type. unbind() nulls every field
 * and the target reference, so the binding no longer holds the activity or its views.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value afterwards marks the binding as cleared.
   */
  private AboutMeActivity target;

  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // Uses the decor view, so ids anywhere in the window are found, including the title bar.
    this(target, target.getWindow().getDecorView());
  }

  public AboutMeActivity_ViewBinding(AboutMeActivity target, View source) {
    this.target = target;

    target.mRxTitle = Utils.findRequiredViewAsType(source, R.id.rx_title, "field 'mRxTitle'", TitleBar.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGw = Utils.findRequiredViewAsType(source, R.id.tv_gw, "field 'mTvGw'", TextView.class);
    target.mRlGw = Utils.findRequiredViewAsType(source, R.id.rl_gw, "field 'mRlGw'", RelativeLayout.class);
    target.mTvGgh = Utils.findRequiredViewAsType(source, R.id.tv_ggh, "field 'mTvGgh'", TextView.class);
    target.mRlGzh = Utils.findRequiredViewAsType(source, R.id.rl_gzh, "field 'mRlGzh'", RelativeLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    target.mTvLldz = Utils.findRequiredViewAsType(source, R.id.tv_lldz, "field 'mTvLldz'", TextView.class);
    target.mFlLxdz = Utils.findRequiredViewAsType(source, R.id.fl_lxdz, "field 'mFlLxdz'", FrameLayout.class);
    target.mTvBqxx = Utils.findRequiredViewAsType(source, R.id.tv_bqxx, "field 'mTvBqxx'", TextView.class);
    target.mTvXgxy = Utils.findRequiredViewAsType(source, R.id.tv_xgxy, "field 'mTvXgxy'", TextView.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", LinearLayout.class);
    target.mRlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    target.mLlBqxx = Utils.findRequiredViewAsType(source, R.id.ll_bqxx, "field 'mLlBqxx'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AboutMeActivity target = this.target;
    // A second call to unbind() lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call sees null and throws.
    this.target = null;

    target.mRxTitle = null;
    target.mIvImg = null;
    target.mTvName = null;
    target.mTvGw = null;
    target.mRlGw = null;
    target.mTvGgh = null;
    target.mRlGzh = null;
    target.mTvPhone = null;
    target.mRlPhone = null;
    target.mTvLldz = null;
    target.mFlLxdz = null;
    target.mTvBqxx = null;
    target.mTvXgxy = null;
    target.mMainContent = null;
    target.mRlName = null;
    target.mLlBqxx = null;
  }
}
