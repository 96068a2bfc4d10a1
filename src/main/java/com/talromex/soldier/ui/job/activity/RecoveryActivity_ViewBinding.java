/*
 * Fills RecoveryActivity's recycler, refresh layout and empty text view from a root view and
 * clears them on unbind, following ButterKnife's Unbinder contract.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecoveryActivity_ViewBinding implements Unbinder {
  private RecoveryActivity target;

  public RecoveryActivity_ViewBinding(RecoveryActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RecoveryActivity_ViewBinding(RecoveryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must hold all three ids.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
  }

  @Override
  public void unbind() {
    RecoveryActivity target = this.target;
    // A second unbind throws because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefresh = null;
    target.tv_null = null;
  }
}
