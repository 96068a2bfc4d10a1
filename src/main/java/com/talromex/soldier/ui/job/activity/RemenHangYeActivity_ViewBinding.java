/*
 * Fills RemenHangYeActivity's recycler_max from a root view and clears it on unbind, following
 * ButterKnife's Unbinder contract.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class RemenHangYeActivity_ViewBinding implements Unbinder {
  private RemenHangYeActivity target;

  public RemenHangYeActivity_ViewBinding(RemenHangYeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemenHangYeActivity_ViewBinding(RemenHangYeActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks recycler_max or it isn't a RecyclerView.
    target.recycler_max = Utils.findRequiredViewAsType(source, R.id.recycler_max, "field 'recycler_max'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemenHangYeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_max = null;
  }
}
