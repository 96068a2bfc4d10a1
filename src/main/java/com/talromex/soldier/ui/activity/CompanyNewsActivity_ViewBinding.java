/*
 * Fills CompanyNewsActivity's title bar, list and refresh layout fields by id from a view tree and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as the
 * source.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class CompanyNewsActivity_ViewBinding implements Unbinder {
  private CompanyNewsActivity target;

  @UiThread
  public CompanyNewsActivity_ViewBinding(CompanyNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyNewsActivity_ViewBinding(CompanyNewsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not of the given type.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TitleBar.class);
    target.mCompanyNewRecycler = Utils.findRequiredViewAsType(source, R.id.company_new_recycler, "field 'mCompanyNewRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompanyNewsActivity target = this.target;
    // target is set to null right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mCompanyNewRecycler = null;
    target.mRefresh = null;
  }
}
