/*
 * Binds five views of the review screen into fields of ShenHeInfoActivityu by ID and clears them
 * again on unbind. No listeners are set here, because the activity attaches its own click handler.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class ShenHeInfoActivityu_ViewBinding implements Unbinder {
  private ShenHeInfoActivityu target;

  public ShenHeInfoActivityu_ViewBinding(ShenHeInfoActivityu target) {
    // Searches from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ShenHeInfoActivityu_ViewBinding(ShenHeInfoActivityu target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, naming the field in
    // the message.
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_two_shibai = Utils.findRequiredViewAsType(source, R.id.tv_two_shibai, "field 'tv_two_shibai'", TextView.class);
    target.rela_two = Utils.findRequiredViewAsType(source, R.id.rela_two, "field 'rela_two'", RelativeLayout.class);
    target.xian = Utils.findRequiredViewAsType(source, R.id.xian, "field 'xian'", TextView.class);
    target.tv_one_bon = Utils.findRequiredViewAsType(source, R.id.tv_one_bon, "field 'tv_one_bon'", TextView.class);
  }

  @Override
  public void unbind() {
    ShenHeInfoActivityu target = this.target;
    // Makes a repeated unbind fail instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_commit = null;
    target.tv_two_shibai = null;
    target.rela_two = null;
    target.xian = null;
    target.tv_one_bon = null;
  }
}
