/*
 * Binds the single recycler field of FanKuiListActivity to the RecyclerView with id recycler under
 * the given root, throwing if it is missing or of another class, and clears it on unbind; a second
 * unbind throws.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class FanKuiListActivity_ViewBinding implements Unbinder {
  private FanKuiListActivity target;

  @UiThread
  public FanKuiListActivity_ViewBinding(FanKuiListActivity target) {
    // The window's decor view serves as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanKuiListActivity_ViewBinding(FanKuiListActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanKuiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
