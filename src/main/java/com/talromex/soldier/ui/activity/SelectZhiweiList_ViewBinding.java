/*
 * Binding for SelectZhiweiList. It finds the two recycler views and the title bar by id, stores
 * them in the activity's fields, and fails if one is missing. unbind nulls them and throws if it
 * is called a second time.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class SelectZhiweiList_ViewBinding implements Unbinder {
  private SelectZhiweiList target;

  public SelectZhiweiList_ViewBinding(SelectZhiweiList target) {
    // Uses the window's decor view as the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectZhiweiList_ViewBinding(SelectZhiweiList target, View source) {
    this.target = target;

    target.recycler_left = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recycler_left'", RecyclerView.class);
    target.recycler_right = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recycler_right'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  public void unbind() {
    SelectZhiweiList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_left = null;
    target.recycler_right = null;
    target.title = null;
  }
}
