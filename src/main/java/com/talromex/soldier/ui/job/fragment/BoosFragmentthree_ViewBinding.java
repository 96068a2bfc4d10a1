/*
 * Binds BoosFragmentthree's recycler field to the RecyclerView with id recycler and throws if that
 * view is missing. unbind clears the field once; a second unbind throws IllegalStateException.
 */
package com.talromex.soldier.ui.job.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class BoosFragmentthree_ViewBinding implements Unbinder {
  private BoosFragmentthree target;

  public BoosFragmentthree_ViewBinding(BoosFragmentthree target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BoosFragmentthree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
