/*
 * Binds the recycler view of a BoosFramnetOne: the constructor looks it up by id in the source
 * view, and unbind clears both the field and the binder's target.
 */
package com.talromex.soldier.ui.job.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class BoosFramnetOne_ViewBinding implements Unbinder {
  private BoosFramnetOne target;

  public BoosFramnetOne_ViewBinding(BoosFramnetOne target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BoosFramnetOne target = this.target;
    // A second unbind call fails here, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
