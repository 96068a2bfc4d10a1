/*
 * Connects BoosFragmentfiv's @BindView fields to the views of an inflated layout and clears them
 * again. The constructor looks up each id in source and throws if a view is missing or has the
 * wrong type. unbind nulls every field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.talromex.soldier.ui.job.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class BoosFragmentfiv_ViewBinding implements Unbinder {
  private BoosFragmentfiv target;

  public BoosFragmentfiv_ViewBinding(BoosFragmentfiv target, View source) {
    // The target is kept only so that unbind can reach its fields later.
    this.target = target;

    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.iv_for = Utils.findRequiredViewAsType(source, R.id.iv_for, "field 'iv_for'", ImageView.class);
    target.iv_fiv = Utils.findRequiredViewAsType(source, R.id.iv_fiv, "field 'iv_fiv'", ImageView.class);
    target.zhichang_progress = Utils.findRequiredViewAsType(source, R.id.zhichang_progress, "field 'zhichang_progress'", ProgressBar.class);
    target.huanjing_prigress = Utils.findRequiredViewAsType(source, R.id.huanjing_prigress, "field 'huanjing_prigress'", ProgressBar.class);
    target.mianshi_prigress = Utils.findRequiredViewAsType(source, R.id.mianshi_prigress, "field 'mianshi_prigress'", ProgressBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BoosFragmentfiv target = this.target;
    // A null target means unbind already ran, so a second call is treated as a state error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the old layout. Any use
    // of them after this throws NullPointerException.
    target.tv_sum = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.iv_for = null;
    target.iv_fiv = null;
    target.zhichang_progress = null;
    target.huanjing_prigress = null;
    target.mianshi_prigress = null;
    target.recycler = null;
  }
}
