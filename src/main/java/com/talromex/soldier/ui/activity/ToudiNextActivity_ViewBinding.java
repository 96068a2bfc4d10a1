/*
 * Holds the two views `ToudiNextActivity` uses. The constructor finds `tv_ok` and `tv_record`
 * under the given root, or under the window decor view when no root is passed. `unbind` nulls both
 * fields, and a second call throws because `target` is already cleared.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class ToudiNextActivity_ViewBinding implements Unbinder {
  private ToudiNextActivity target;

  public ToudiNextActivity_ViewBinding(ToudiNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToudiNextActivity_ViewBinding(ToudiNextActivity target, View source) {
    this.target = target;

    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    ToudiNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ok = null;
    target.mTvRecord = null;
  }
}
