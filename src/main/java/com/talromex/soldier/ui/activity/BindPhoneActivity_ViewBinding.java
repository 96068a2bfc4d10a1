/*
 * Binds each @BindView field of BindPhoneActivity to its view by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view; the other
 * searches any given root view. findRequiredViewAsType fails when a view is absent or of the wrong
 * type, naming the field in its message. unbind may run once: it drops the target, nulls every
 * field, and a second call throws IllegalStateException.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.tv_yzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    target.et_sjh = Utils.findRequiredViewAsType(source, R.id.et_sjh, "field 'et_sjh'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.recommend_linear = Utils.findRequiredViewAsType(source, R.id.recommend_linear, "field 'recommend_linear'", LinearLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.iv_rign = Utils.findRequiredViewAsType(source, R.id.iv_rign, "field 'iv_rign'", TextView.class);
    target.image_check = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'image_check'", ImageView.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", TextView.class);
    target.mRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.register_protocol, "field 'mRegisterProtocol'", TextView.class);
    target.mRelaTwo = Utils.findRequiredViewAsType(source, R.id.rela_two, "field 'mRelaTwo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.tv_yzm = null;
    target.et_sjh = null;
    target.etPhone = null;
    target.recommend_linear = null;
    target.tv_info = null;
    target.tv_name = null;
    target.iv_head = null;
    target.iv_rign = null;
    target.image_check = null;
    target.et_yzm = null;
    target.mRegisterProtocol = null;
    target.mRelaTwo = null;
  }
}
