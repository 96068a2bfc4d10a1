/*
 * Butter Knife binder for SubstationActivity: its constructor finds the button, the three text
 * inputs, the address row and the map image by id under a root view and assigns them to the
 * activity's fields, and unbind sets all six back to null.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class SubstationActivity_ViewBinding implements Unbinder {
  private SubstationActivity target;

  @UiThread
  public SubstationActivity_ViewBinding(SubstationActivity target) {
    // Uses the window's decor view as the root, so this works only after the activity's content
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubstationActivity_ViewBinding(SubstationActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class, so the layout
    // must contain all six.
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", EditText.class);
    target.et_lxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'et_lxdh'", EditText.class);
    target.et_xxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'et_xxdz'", EditText.class);
    target.fl_dz = Utils.findRequiredViewAsType(source, R.id.fl_dz, "field 'fl_dz'", RelativeLayout.class);
    target.iv_jtdt = Utils.findRequiredViewAsType(source, R.id.iv_jtdt, "field 'iv_jtdt'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubstationActivity target = this.target;
    // Calling unbind twice throws, because the stored target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.et_lxr = null;
    target.et_lxdh = null;
    target.et_xxdz = null;
    target.fl_dz = null;
    target.iv_jtdt = null;
  }
}
