/*
 * Binds the footprint screen's recycler view, refresh layout and title bar into the activity,
 * searching from the window's decor view, and nulls them on unbind; a second unbind throws because
 * the first one has already nulled the target.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FootprintsActivity_ViewBinding implements Unbinder {
  private FootprintsActivity target;

  public FootprintsActivity_ViewBinding(FootprintsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FootprintsActivity_ViewBinding(FootprintsActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is missing or the view is of
    // another type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
  }

  @Override
  public void unbind() {
    FootprintsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefresh = null;
    target.mTitle = null;
  }
}
