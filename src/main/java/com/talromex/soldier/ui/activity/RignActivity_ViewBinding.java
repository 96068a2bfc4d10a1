/*
 * Wires RignActivity's @BindView fields to their views and clears them again. The constructors
 * look up each view by id under a root view and cast it to the field's type, and unbind nulls the
 * same eleven fields. Unbinding is allowed only once.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RignActivity_ViewBinding implements Unbinder {
  private RignActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set for
   * the lookups to succeed.
   */
  public RignActivity_ViewBinding(RignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type makes findRequiredViewAsType
   * throw, naming the field in its message.
   */
  public RignActivity_ViewBinding(RignActivity target, View source) {
    this.target = target;

    target.tv_yzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    target.et_sjh = Utils.findRequiredViewAsType(source, R.id.et_sjh, "field 'et_sjh'", EditText.class);
    target.recommend_linear = Utils.findRequiredViewAsType(source, R.id.recommend_linear, "field 'recommend_linear'", LinearLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.iv_rign = Utils.findRequiredViewAsType(source, R.id.iv_rign, "field 'iv_rign'", TextView.class);
    target.image_check = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'image_check'", ImageView.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", TextView.class);
    target.mRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.register_protocol, "field 'mRegisterProtocol'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
  }

  @Override
  public void unbind() {
    RignActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yzm = null;
    target.et_sjh = null;
    target.recommend_linear = null;
    target.tv_info = null;
    target.tv_name = null;
    target.iv_head = null;
    target.iv_rign = null;
    target.image_check = null;
    target.et_yzm = null;
    target.mRegisterProtocol = null;
    target.tv_code = null;
  }
}
