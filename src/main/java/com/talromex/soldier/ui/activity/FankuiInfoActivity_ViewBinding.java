/*
 * Fills the five view fields of FankuiInfoActivity from a root view and clears them on unbind.
 * Each lookup is required and class-checked, so a missing id or a view of another class throws at
 * bind time. The one-argument constructor uses the window's decor view as root. unbind nulls the
 * target before the fields, so a repeated call throws.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class FankuiInfoActivity_ViewBinding implements Unbinder {
  private FankuiInfoActivity target;

  @UiThread
  public FankuiInfoActivity_ViewBinding(FankuiInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FankuiInfoActivity_ViewBinding(FankuiInfoActivity target, View source) {
    this.target = target;

    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_pingtai = Utils.findRequiredViewAsType(source, R.id.tv_pingtai, "field 'tv_pingtai'", TextView.class);
    // The title bar is bound after the four text views; order has no effect since each lookup is
    // independent.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FankuiInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class = null;
    target.tv_context = null;
    target.tv_time = null;
    target.tv_pingtai = null;
    target.title = null;
  }
}
