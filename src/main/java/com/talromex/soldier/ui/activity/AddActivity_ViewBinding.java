/*
 * Finds each widget AddActivity needs in a view tree and assigns it to the matching activity
 * field. findRequiredViewAsType fails at bind time if an id is missing or the view has the wrong
 * type. unbind later clears every one of those fields and the link to the activity, so views are
 * not held after teardown.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class AddActivity_ViewBinding implements Unbinder {
  private AddActivity target;

  /**
   * With no source view given, the lookup starts from the activity window's decor view, so this
   * constructor needs the content view to be set already.
   */
  public AddActivity_ViewBinding(AddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddActivity_ViewBinding(AddActivity target, View source) {
    this.target = target;

    target.tv_zhiwei_type = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei_type, "field 'tv_zhiwei_type'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.et_hyly = Utils.findRequiredViewAsType(source, R.id.et_hyly, "field 'et_hyly'", TextView.class);
    target.et_gsxz = Utils.findRequiredViewAsType(source, R.id.et_gsxz, "field 'et_gsxz'", TextView.class);
    target.et_gsrs = Utils.findRequiredViewAsType(source, R.id.et_gsrs, "field 'et_gsrs'", TextView.class);
    target.tv_ganbu = Utils.findRequiredViewAsType(source, R.id.tv_ganbu, "field 'tv_ganbu'", TextView.class);
    target.tv_shiguan = Utils.findRequiredViewAsType(source, R.id.tv_shiguan, "field 'tv_shiguan'", TextView.class);
    target.tv_shibing = Utils.findRequiredViewAsType(source, R.id.tv_shibing, "field 'tv_shibing'", TextView.class);
    target.ed_info = Utils.findRequiredViewAsType(source, R.id.ed_info, "field 'ed_info'", EditText.class);
    target.ed_renzhiyaoqiu = Utils.findRequiredViewAsType(source, R.id.ed_renzhiyaoqiu, "field 'ed_renzhiyaoqiu'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", EditText.class);
  }

  @Override
  public void unbind() {
    AddActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zhiwei_type = null;
    target.tv_money = null;
    target.et_hyly = null;
    target.et_gsxz = null;
    target.et_gsrs = null;
    target.tv_ganbu = null;
    target.tv_shiguan = null;
    target.tv_shibing = null;
    target.ed_info = null;
    target.ed_renzhiyaoqiu = null;
    target.btn_next = null;
    target.et_lxr = null;
  }
}
