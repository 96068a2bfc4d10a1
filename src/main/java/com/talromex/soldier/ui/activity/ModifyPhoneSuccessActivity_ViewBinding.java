/*
 * Wires a click listener and no fields. tv_ok must exist in the layout or binding fails, and its
 * taps call onViewClicked. unbind removes that listener and throws if called a second time.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class ModifyPhoneSuccessActivity_ViewBinding implements Unbinder {
  private ModifyPhoneSuccessActivity target;

  private View tvOkView;

  public ModifyPhoneSuccessActivity_ViewBinding(ModifyPhoneSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneSuccessActivity_ViewBinding(final ModifyPhoneSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    // Held only so unbind can detach the listener.
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
