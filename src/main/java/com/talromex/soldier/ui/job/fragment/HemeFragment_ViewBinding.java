/*
 * Butter Knife binding for HemeFragment. The constructor finds each bound id under the source view
 * and assigns it to the matching field; it fails if a view is missing or has the wrong type.
 * unbind sets those same fields back to null. It may be called only once: a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.talromex.soldier.ui.job.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;
import com.vondear.rxui.view.RxTextViewVerticalMore;
import com.youth.banner.Banner;

public class HemeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the binding has already been
   * released.
   */
  private HemeFragment target;

  /**
   * Must run after the fragment's layout has been inflated, since every id is looked up under
   * source; each description string names the field in the error raised for a missing view.
   */
  public HemeFragment_ViewBinding(HemeFragment target, View source) {
    this.target = target;

    target.home_cadre_image = Utils.findRequiredViewAsType(source, R.id.home_cadre_image, "field 'home_cadre_image'", ImageView.class);
    target.home_personnel_image = Utils.findRequiredViewAsType(source, R.id.home_personnel_image, "field 'home_personnel_image'", ImageView.class);
    target.home_sergeant_image = Utils.findRequiredViewAsType(source, R.id.home_sergeant_image, "field 'home_sergeant_image'", ImageView.class);
    target.home_veterans_image = Utils.findRequiredViewAsType(source, R.id.home_veterans_image, "field 'home_veterans_image'", ImageView.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
    target.home_recruit_image = Utils.findRequiredViewAsType(source, R.id.home_recruit_image, "field 'home_recruit_image'", ImageView.class);
    target.mRxVText = Utils.findRequiredViewAsType(source, R.id.news_tips, "field 'mRxVText'", RxTextViewVerticalMore.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_sousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
    target.hoem_rc_recycler = Utils.findRequiredViewAsType(source, R.id.hoem_rc_recycler, "field 'hoem_rc_recycler'", RecyclerView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_adds = Utils.findRequiredViewAsType(source, R.id.tv_adds, "field 'tv_adds'", TextView.class);
    target.recommend_more = Utils.findRequiredViewAsType(source, R.id.recommend_more, "field 'recommend_more'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HemeFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at this check instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its view without holding on to it.
    target.home_cadre_image = null;
    target.home_personnel_image = null;
    target.home_sergeant_image = null;
    target.home_veterans_image = null;
    target.mHomeBanner = null;
    target.home_recruit_image = null;
    target.mRxVText = null;
    target.tv_add = null;
    target.tv_sousuo = null;
    target.hoem_rc_recycler = null;
    target.tv_login = null;
    target.tv_adds = null;
    target.recommend_more = null;
    target.swipe = null;
  }
}
