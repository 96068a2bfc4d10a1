/*
 * Binds LoginActivity's five view fields from the layout by id and clears them on unbind.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view for the views.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tvHydl = Utils.findRequiredViewAsType(source, R.id.tv_hydl, "field 'tvHydl'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The field named ivNext is bound as a TextView to id iv_nexts, matching its declared type.
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_nexts, "field 'ivNext'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.mWechatLogin = Utils.findRequiredViewAsType(source, R.id.wechat_login, "field 'mWechatLogin'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvHydl = null;
    target.etPhone = null;
    target.ivNext = null;
    target.tvView = null;
    target.mWechatLogin = null;
  }
}
