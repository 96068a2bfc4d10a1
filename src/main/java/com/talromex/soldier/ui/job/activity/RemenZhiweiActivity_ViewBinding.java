/*
 * Fills the ten view fields of RemenZhiweiActivity from a root view and clears them all on unbind,
 * following ButterKnife's Unbinder contract. The fields are four LinearLayouts, three TextViews,
 * one RecyclerView, a TitleBar and a SwipeRefreshLayout, each looked up by its id. There are no
 * click bindings here, so unbind only has to null the fields.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class RemenZhiweiActivity_ViewBinding implements Unbinder {
  private RemenZhiweiActivity target;

  public RemenZhiweiActivity_ViewBinding(RemenZhiweiActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RemenZhiweiActivity_ViewBinding(RemenZhiweiActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing or the view has another type,
    // so the layout must contain all ten ids with matching types.
    target.linear_one = Utils.findRequiredViewAsType(source, R.id.linear_one, "field 'linear_one'", LinearLayout.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.linear_three = Utils.findRequiredViewAsType(source, R.id.linear_three, "field 'linear_three'", LinearLayout.class);
    target.tv_undergo = Utils.findRequiredViewAsType(source, R.id.tv_undergo, "field 'tv_undergo'", TextView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.linear_two = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linear_two'", LinearLayout.class);
    target.tv_background = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'tv_background'", TextView.class);
    target.linear_for = Utils.findRequiredViewAsType(source, R.id.linear_for, "field 'linear_for'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.swpie = Utils.findRequiredViewAsType(source, R.id.swpie, "field 'swpie'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RemenZhiweiActivity target = this.target;
    // A second unbind throws because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbind.
    target.linear_one = null;
    target.tv_area = null;
    target.linear_three = null;
    target.tv_undergo = null;
    target.recycler_list = null;
    target.linear_two = null;
    target.tv_background = null;
    target.linear_for = null;
    target.title = null;
    target.swpie = null;
  }
}
