/*
 * Looks up five views by id and assigns them to the activity's fields. findRequiredViewAsType
 * fails if a view is missing or has the wrong type. unbind nulls the same fields and throws
 * IllegalStateException on a second call.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class PerfectBoosInfoActivity_ViewBinding implements Unbinder {
  private PerfectBoosInfoActivity target;

  public PerfectBoosInfoActivity_ViewBinding(PerfectBoosInfoActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectBoosInfoActivity_ViewBinding(PerfectBoosInfoActivity target, View source) {
    this.target = target;

    target.recycler_image = Utils.findRequiredViewAsType(source, R.id.recycler_image, "field 'recycler_image'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    target.mImageVideo = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'mImageVideo'", ImageView.class);
    target.commit_tv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commit_tv'", TextView.class);
    target.image_delete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'image_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    PerfectBoosInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.recycler_image = null;
    target.mTitle = null;
    target.mImageVideo = null;
    target.commit_tv = null;
    target.image_delete = null;
  }
}
