/*
 * Connects Activity_SSYM's annotated fields to the views with matching ids and routes taps on the
 * delete icon to onViewClicked through a debouncing listener. The one-argument constructor looks
 * views up in the activity's decor view. unbind clears those fields and the listener and may run
 * only once.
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

public class Activity_SSYM_ViewBinding implements Unbinder {
  private Activity_SSYM target;

  /**
   * Kept so unbind can detach the click listener after the activity field has been cleared.
   */
  private View ivDeleteView;

  public Activity_SSYM_ViewBinding(Activity_SSYM target) {
    this(target, target.getWindow().getDecorView());
  }

  public Activity_SSYM_ViewBinding(final Activity_SSYM target, View source) {
    this.target = target;

    // Each required lookup fails when the id is missing or the view has another type, so the
    // layout and the field types must match.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'mEtInput'", EditText.class);
    target.mFlowlayoutLs = Utils.findRequiredViewAsType(source, R.id.flowlayout_ls, "field 'mFlowlayoutLs'", TagFlowLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    target.mRecyclerItemSs = Utils.findRequiredViewAsType(source, R.id.recycler_item_ss, "field 'mRecyclerItemSs'", RecyclerView.class);
    target.mFlHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'mFlHistory'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Activity_SSYM target = this.target;
    // target is set to null on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mFlowlayoutLs = null;
    target.mIvDelete = null;
    target.titleBar = null;
    target.mRecyclerItemSs = null;
    target.mFlHistory = null;
    target.mRefreshLayout = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
