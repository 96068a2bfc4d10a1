/*
 * Binds thirteen view fields of a TwoFragment to views found by id in an inflated layout and later
 * clears them; no click listeners are attached. The constructor fills every field from source, and
 * unbind, which may run only once, nulls them all again.
 */
package com.talromex.soldier.ui.job.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class TwoFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; the null check there relies on it to reject a second call.
   */
  private TwoFragment target;

  /**
   * source must hold every listed id with a view of the matching class; otherwise the Utils lookup
   * throws and names the missing field, leaving the earlier fields already assigned.
   */
  public TwoFragment_ViewBinding(TwoFragment target, View source) {
    this.target = target;

    target.linear_one = Utils.findRequiredViewAsType(source, R.id.linear_one, "field 'linear_one'", LinearLayout.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_adds = Utils.findRequiredViewAsType(source, R.id.tv_adds, "field 'tv_adds'", TextView.class);
    target.linear_three = Utils.findRequiredViewAsType(source, R.id.linear_three, "field 'linear_three'", LinearLayout.class);
    target.tv_undergo = Utils.findRequiredViewAsType(source, R.id.tv_undergo, "field 'tv_undergo'", TextView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.linear_two = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linear_two'", LinearLayout.class);
    target.linear_for = Utils.findRequiredViewAsType(source, R.id.linear_for, "field 'linear_for'", LinearLayout.class);
    target.swpie = Utils.findRequiredViewAsType(source, R.id.swpie, "field 'swpie'", SwipeRefreshLayout.class);
    target.tv_background = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'tv_background'", TextView.class);
    target.mTvSousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'mTvSousuo'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mLinear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'mLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer references any bound view, so code that reads
    // these fields after unbind will get null.
    target.linear_one = null;
    target.tv_area = null;
    target.tv_adds = null;
    target.linear_three = null;
    target.tv_undergo = null;
    target.recycler_list = null;
    target.linear_two = null;
    target.linear_for = null;
    target.swpie = null;
    target.tv_background = null;
    target.mTvSousuo = null;
    target.mTvMore = null;
    target.mLinear = null;
  }
}
