/*
 * Binding for SearchActivity. The constructor looks up each view by id and stores it in the
 * activity's fields, failing if a view is missing or has the wrong type. It also routes clicks on
 * the delete icon to onViewClicked through a debouncing listener. unbind clears the fields and
 * removes that listener, and can run only once.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ivDeleteView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'mEtInput'", EditText.class);
    target.mFlowlayoutLs = Utils.findRequiredViewAsType(source, R.id.flowlayout_ls, "field 'mFlowlayoutLs'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    // Kept so that unbind can remove the click listener it attaches here.
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.mRecyclerItemSs = Utils.findRequiredViewAsType(source, R.id.recycler_item_ss, "field 'mRecyclerItemSs'", RecyclerView.class);
    target.mFlHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'mFlHistory'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mFlowlayoutLs = null;
    target.mIvDelete = null;
    target.titleBar = null;
    target.mRecyclerItemSs = null;
    target.mFlHistory = null;
    target.mRefreshLayout = null;

    // Removes the click listener so clicks can no longer reach the activity.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
