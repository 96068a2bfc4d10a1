/*
 * Binds the thirteen view fields of EnterpriseEchoActivity to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root, so binding has to happen after the layout is in the window. Each lookup is
 * required: ButterKnife's Utils throws if an id is missing or the view is not of the requested
 * class, naming the field in the message. After unbind the binding holds no target, and a second
 * unbind throws.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class EnterpriseEchoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; set by the constructor and set to null by unbind, which
   * is how a repeated unbind is detected.
   */
  private EnterpriseEchoActivity target;

  @UiThread
  public EnterpriseEchoActivity_ViewBinding(EnterpriseEchoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseEchoActivity_ViewBinding(EnterpriseEchoActivity target, View source) {
    this.target = target;

    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", EditText.class);
    target.et_lxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'et_lxdh'", EditText.class);
    target.et_gsgw = Utils.findRequiredViewAsType(source, R.id.et_gsgw, "field 'et_gsgw'", EditText.class);
    // et_gsxz, et_hyly and et_gsrs are requested as TextView rather than EditText; an EditText at
    // these ids would still pass the class check since it extends TextView.
    target.et_gsxz = Utils.findRequiredViewAsType(source, R.id.et_gsxz, "field 'et_gsxz'", TextView.class);
    target.et_hyly = Utils.findRequiredViewAsType(source, R.id.et_hyly, "field 'et_hyly'", TextView.class);
    target.et_gsrs = Utils.findRequiredViewAsType(source, R.id.et_gsrs, "field 'et_gsrs'", TextView.class);
    target.ed_info = Utils.findRequiredViewAsType(source, R.id.ed_info, "field 'ed_info'", EditText.class);
    target.iv_dptx = Utils.findRequiredViewAsType(source, R.id.iv_dptx, "field 'iv_dptx'", ImageView.class);
    target.iv_jtdt = Utils.findRequiredViewAsType(source, R.id.iv_jtdt, "field 'iv_jtdt'", ImageView.class);
    target.tv_address_tv = Utils.findRequiredViewAsType(source, R.id.tv_address_tv, "field 'tv_address_tv'", TextView.class);
    target.et_xxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'et_xxdz'", EditText.class);
    target.fl_dz = Utils.findRequiredViewAsType(source, R.id.fl_dz, "field 'fl_dz'", RelativeLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseEchoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails the check above instead of nulling the
    // fields again.
    this.target = null;

    target.et_lxr = null;
    target.et_lxdh = null;
    target.et_gsgw = null;
    target.et_gsxz = null;
    target.et_hyly = null;
    target.et_gsrs = null;
    target.ed_info = null;
    target.iv_dptx = null;
    target.iv_jtdt = null;
    target.tv_address_tv = null;
    target.et_xxdz = null;
    target.fl_dz = null;
    target.btn_next = null;
  }
}
