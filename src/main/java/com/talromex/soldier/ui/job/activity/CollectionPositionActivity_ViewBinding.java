/*
 * Binds the list, the refresh layout and the title bar of CollectionPositionActivity to its fields
 * by resource id, and clears them again in unbind. Each lookup throws if an id is missing or has
 * the wrong view class, so the activity's layout must contain all three.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectionPositionActivity_ViewBinding implements Unbinder {
  private CollectionPositionActivity target;

  @UiThread
  public CollectionPositionActivity_ViewBinding(CollectionPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionPositionActivity_ViewBinding(CollectionPositionActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionPositionActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefresh = null;
    target.mTitle = null;
  }
}
