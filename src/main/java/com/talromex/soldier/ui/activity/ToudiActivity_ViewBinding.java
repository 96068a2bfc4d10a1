/*
 * Holds the two views `ToudiActivity` needs, `recyclerview` and `tv_commit`. It looks each one up
 * by id under a root view, and `unbind` sets both fields back to null.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class ToudiActivity_ViewBinding implements Unbinder {
  private ToudiActivity target;

  /**
   * With no root given, the activity's window decor view is searched, so the layout must already
   * be set.
   */
  public ToudiActivity_ViewBinding(ToudiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToudiActivity_ViewBinding(ToudiActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    ToudiActivity target = this.target;
    // A second `unbind` call throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tv_commit = null;
  }
}
