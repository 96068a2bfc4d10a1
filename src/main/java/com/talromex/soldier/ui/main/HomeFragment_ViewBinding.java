/*
 * Binds HomeFragment's thirteen annotated view fields from a root view and clears them again on
 * unbind. Each field is looked up by id with findRequiredViewAsType, which fails at bind time if a
 * view is absent or has a different type, so the layout must hold all thirteen ids with matching
 * view classes.
 */
package com.talromex.soldier.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;
import com.vondear.rxui.view.RxTextViewVerticalMore;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Assigns straight into the fragment's package-visible fields, so these fields cannot be
   * private.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.home_veterans_image = Utils.findRequiredViewAsType(source, R.id.home_veterans_image, "field 'home_veterans_image'", ImageView.class);
    target.home_sergeant_image = Utils.findRequiredViewAsType(source, R.id.home_sergeant_image, "field 'home_sergeant_image'", ImageView.class);
    target.home_cadre_image = Utils.findRequiredViewAsType(source, R.id.home_cadre_image, "field 'home_cadre_image'", ImageView.class);
    target.home_personnel_image = Utils.findRequiredViewAsType(source, R.id.home_personnel_image, "field 'home_personnel_image'", ImageView.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
    target.mRxVText = Utils.findRequiredViewAsType(source, R.id.news_tips, "field 'mRxVText'", RxTextViewVerticalMore.class);
    target.mTvSouSuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'mTvSouSuo'", TextView.class);
    target.tv_xinwen_add = Utils.findRequiredViewAsType(source, R.id.tv_xinwen_add, "field 'tv_xinwen_add'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.mSwioeRefresh = Utils.findRequiredViewAsType(source, R.id.swioeRefresh, "field 'mSwioeRefresh'", SwipeRefreshLayout.class);
    target.home_recruit_image = Utils.findRequiredViewAsType(source, R.id.home_recruit_image, "field 'home_recruit_image'", ImageView.class);
    target.tv_adds = Utils.findRequiredViewAsType(source, R.id.tv_adds, "field 'tv_adds'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  /**
   * Clears the stored target before nulling the fields, so a second call finds null and throws
   * IllegalStateException instead of unbinding twice.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_veterans_image = null;
    target.home_sergeant_image = null;
    target.home_cadre_image = null;
    target.home_personnel_image = null;
    target.mHomeBanner = null;
    target.mRxVText = null;
    target.mTvSouSuo = null;
    target.tv_xinwen_add = null;
    target.tv_login = null;
    target.mSwioeRefresh = null;
    target.home_recruit_image = null;
    target.tv_adds = null;
    target.tv_add = null;
  }
}
