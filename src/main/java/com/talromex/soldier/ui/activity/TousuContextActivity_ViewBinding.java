/*
 * Holds the three views `TousuContextActivity` uses: the image strip, the commit text and the
 * complaint input. It finds each view by id under the given root, or under the window decor view
 * when no root is passed. `unbind` sets all three fields back to null.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class TousuContextActivity_ViewBinding implements Unbinder {
  private TousuContextActivity target;

  public TousuContextActivity_ViewBinding(TousuContextActivity target) {
    // The decor view is used as the search root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TousuContextActivity_ViewBinding(TousuContextActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.editetxt = Utils.findRequiredViewAsType(source, R.id.editetxt, "field 'editetxt'", EditText.class);
  }

  @Override
  public void unbind() {
    TousuContextActivity target = this.target;
    // A second `unbind` call throws, because `target` was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_commit = null;
    target.editetxt = null;
  }
}
