/*
 * Looks up the views of BoosinfoActivity's layout by resource id and stores each one in the
 * matching field of the activity. unbind later clears the same fields and drops the binding's
 * reference to the activity, so each binding instance can be unbound once. Every lookup uses
 * ButterKnife's required-view helper, so a missing id or a view of another class fails during
 * construction instead of leaving a field null.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.youth.banner.Banner;

public class BoosinfoActivity_ViewBinding implements Unbinder {
  private BoosinfoActivity target;

  @UiThread
  public BoosinfoActivity_ViewBinding(BoosinfoActivity target) {
    // The search root is the whole window, so the activity's content view must already be set when
    // this runs; otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoosinfoActivity_ViewBinding(BoosinfoActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException, naming the quoted field, when the id is absent under
    // source or the view is not of the given class. The fields are assigned in order, so a failure
    // partway through leaves the earlier fields set.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    target.image_type = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'image_type'", ImageView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_image = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tv_image'", TextView.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", Banner.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", RelativeLayout.class);
    target.tv_addres_juti = Utils.findRequiredViewAsType(source, R.id.tv_addres_juti, "field 'tv_addres_juti'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_wangzhi = Utils.findRequiredViewAsType(source, R.id.tv_wangzhi, "field 'tv_wangzhi'", TextView.class);
    target.image_logo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'image_logo'", ImageView.class);
    target.tv_minying = Utils.findRequiredViewAsType(source, R.id.tv_minying, "field 'tv_minying'", TextView.class);
    target.gongsi_name = Utils.findRequiredViewAsType(source, R.id.gongsi_name, "field 'gongsi_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoosinfoActivity target = this.target;
    // A second call finds target already null and throws, so a binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field reads null, so activity code that runs after unbind must
    // not rely on these views.
    target.video_view = null;
    target.image_type = null;
    target.tv_video = null;
    target.tv_image = null;
    target.home_banner = null;
    target.address = null;
    target.tv_addres_juti = null;
    target.tablayout = null;
    target.view_pager = null;
    target.tv_wangzhi = null;
    target.image_logo = null;
    target.tv_minying = null;
    target.gongsi_name = null;
    target.tv_num = null;
    target.tv_info = null;
    target.title = null;
    target.rela = null;
  }
}
