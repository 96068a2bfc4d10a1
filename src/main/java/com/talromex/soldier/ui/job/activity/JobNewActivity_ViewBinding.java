/*
 * Binds JobNewActivity's recycler field to the view with that id. The lookup runs under the
 * window's decor view unless a source view is passed in. unbind() drops the stored activity and
 * nulls the field, and it throws if it is called a second time.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class JobNewActivity_ViewBinding implements Unbinder {
  private JobNewActivity target;

  @UiThread
  public JobNewActivity_ViewBinding(JobNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobNewActivity_ViewBinding(JobNewActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
