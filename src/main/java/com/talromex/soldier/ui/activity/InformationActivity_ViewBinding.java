/*
 * Connects InformationActivity's twelve view fields to views found by id and later clears them.
 * The constructor looks up each id under the given root, and unbind nulls the same fields; unbind
 * may run only once.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type. The quoted field name goes into
    // the error raised otherwise.
    target.fl_dz = Utils.findRequiredViewAsType(source, R.id.fl_dz, "field 'fl_dz'", RelativeLayout.class);
    target.et_xxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'et_xxdz'", EditText.class);
    target.iv_jtdt = Utils.findRequiredViewAsType(source, R.id.iv_jtdt, "field 'iv_jtdt'", ImageView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", EditText.class);
    target.et_lxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'et_lxdh'", EditText.class);
    target.et_gsgw = Utils.findRequiredViewAsType(source, R.id.et_gsgw, "field 'et_gsgw'", EditText.class);
    target.et_gsxz = Utils.findRequiredViewAsType(source, R.id.et_gsxz, "field 'et_gsxz'", TextView.class);
    target.et_hyly = Utils.findRequiredViewAsType(source, R.id.et_hyly, "field 'et_hyly'", TextView.class);
    target.et_gsrs = Utils.findRequiredViewAsType(source, R.id.et_gsrs, "field 'et_gsrs'", TextView.class);
    target.ed_info = Utils.findRequiredViewAsType(source, R.id.ed_info, "field 'ed_info'", EditText.class);
    target.iv_dptx = Utils.findRequiredViewAsType(source, R.id.iv_dptx, "field 'iv_dptx'", ImageView.class);
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, so this object no longer holds the activity after unbinding.
    this.target = null;

    target.fl_dz = null;
    target.et_xxdz = null;
    target.iv_jtdt = null;
    target.btn_next = null;
    target.et_lxr = null;
    target.et_lxdh = null;
    target.et_gsgw = null;
    target.et_gsxz = null;
    target.et_hyly = null;
    target.et_gsrs = null;
    target.ed_info = null;
    target.iv_dptx = null;
  }
}
