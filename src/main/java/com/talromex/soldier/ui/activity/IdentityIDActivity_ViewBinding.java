/*
 * Binds IdentityIDActivity's views to its fields and routes clicks on the submit button and both
 * photo views to onViewClicked. The one-argument constructor binds against the activity window's
 * decor view, which is what ButterKnife.bind(activity) uses. unbind reverses every field
 * assignment and listener.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class IdentityIDActivity_ViewBinding implements Unbinder {
  private IdentityIDActivity target;

  private View tvNextView;

  private View ivSfzzmView;

  private View ivSfzfmView;

  public IdentityIDActivity_ViewBinding(IdentityIDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView and findRequiredViewAsType throws if the layout lacks the id or the view
   * has the wrong type, so the layout must contain all thirteen views.
   */
  public IdentityIDActivity_ViewBinding(final IdentityIDActivity target, View source) {
    this.target = target;

    View view;
    target.rxTitle = Utils.findRequiredViewAsType(source, R.id.text, "field 'rxTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
    // dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfzzm, "field 'ivSfzzm' and method 'onViewClicked'");
    target.ivSfzzm = Utils.castView(view, R.id.iv_sfzzm, "field 'ivSfzzm'", ImageView.class);
    ivSfzzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etZjhm = Utils.findRequiredViewAsType(source, R.id.et_zjhm, "field 'etZjhm'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llZm = Utils.findRequiredViewAsType(source, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sfzfm, "field 'ivSfzfm' and method 'onViewClicked'");
    target.ivSfzfm = Utils.castView(view, R.id.iv_sfzfm, "field 'ivSfzfm'", ImageView.class);
    ivSfzfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etYxq = Utils.findRequiredViewAsType(source, R.id.et_yxq, "field 'etYxq'", EditText.class);
    target.llFm = Utils.findRequiredViewAsType(source, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    target.ivSfzzmXj = Utils.findRequiredViewAsType(source, R.id.iv_sfzzm_xj, "field 'ivSfzzmXj'", ImageView.class);
    target.tvZmms = Utils.findRequiredViewAsType(source, R.id.tv_zmms, "field 'tvZmms'", TextView.class);
    target.ivSfzfmXj = Utils.findRequiredViewAsType(source, R.id.iv_sfzfm_xj, "field 'ivSfzfmXj'", ImageView.class);
    target.tvFmms = Utils.findRequiredViewAsType(source, R.id.tv_fmms, "field 'tvFmms'", TextView.class);
  }

  @Override
  public void unbind() {
    IdentityIDActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rxTitle = null;
    target.tvNext = null;
    target.ivSfzzm = null;
    target.etZjhm = null;
    target.etName = null;
    target.llZm = null;
    target.ivSfzfm = null;
    target.etYxq = null;
    target.llFm = null;
    target.ivSfzzmXj = null;
    target.tvZmms = null;
    target.ivSfzfmXj = null;
    target.tvFmms = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivSfzzmView.setOnClickListener(null);
    ivSfzzmView = null;
    ivSfzfmView.setOnClickListener(null);
    ivSfzfmView = null;
  }
}
