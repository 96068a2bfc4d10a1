/*
 * Butter Knife binder for StatusActivity: the constructor looks up each annotated view field by id
 * inside a root view and assigns it, and unbind sets those fields back to null.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class StatusActivity_ViewBinding implements Unbinder {
  private StatusActivity target;

  @UiThread
  public StatusActivity_ViewBinding(StatusActivity target) {
    // The one-argument form searches the window's decor view, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusActivity_ViewBinding(StatusActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name appears only in that error message.
    target.tvJunren = Utils.findRequiredViewAsType(source, R.id.tv_junren, "field 'tvJunren'", TextView.class);
    target.linearJunren = Utils.findRequiredViewAsType(source, R.id.linear_junren, "field 'linearJunren'", RelativeLayout.class);
    target.tvBoos = Utils.findRequiredViewAsType(source, R.id.tv_boos, "field 'tvBoos'", TextView.class);
    target.linearBoos = Utils.findRequiredViewAsType(source, R.id.linear_boos, "field 'linearBoos'", RelativeLayout.class);
    target.linear_chuangye = Utils.findRequiredViewAsType(source, R.id.linear_chuangye, "field 'linear_chuangye'", RelativeLayout.class);
    target.tv_chuangye = Utils.findRequiredViewAsType(source, R.id.tv_chuangye, "field 'tv_chuangye'", TextView.class);
  }

  @Override
  public void unbind() {
    StatusActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJunren = null;
    target.linearJunren = null;
    target.tvBoos = null;
    target.linearBoos = null;
    target.linear_chuangye = null;
    target.tv_chuangye = null;
  }
}
