/*
 * Binds and releases RetireListActivity's views for ButterKnife. The constructor looks up each
 * annotated field's view by id under the given root, which defaults to the window's decor view. It
 * assigns each view and fails if one is missing or of the wrong type. unbind sets every bound
 * field and the stored target to null.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class RetireListActivity_ViewBinding implements Unbinder {
  private RetireListActivity target;

  @UiThread
  public RetireListActivity_ViewBinding(RetireListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetireListActivity_ViewBinding(RetireListActivity target, View source) {
    this.target = target;

    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_background = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'tv_background'", TextView.class);
    target.tv_undergo = Utils.findRequiredViewAsType(source, R.id.tv_undergo, "field 'tv_undergo'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.swiprefr = Utils.findRequiredViewAsType(source, R.id.swiprefr, "field 'swiprefr'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetireListActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_list = null;
    target.tv_area = null;
    target.tv_background = null;
    target.tv_undergo = null;
    target.tv_more = null;
    target.swiprefr = null;
    target.title = null;
  }
}
