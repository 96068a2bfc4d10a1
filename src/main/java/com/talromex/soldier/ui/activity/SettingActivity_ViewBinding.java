/*
 * Binds the settings screen's views into fields of SettingActivity and routes clicks from five of
 * them to its single onViewClicked handler. The constructor looks up each view by ID under a root
 * view, casts it, and stores it on the activity. Some views also get a click listener, and those
 * views are kept in this binder's own fields. unbind() must run once, after which it clears the
 * activity's fields and detaches every listener it set.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind so a second unbind can be detected.
   */
  private SettingActivity target;

  /**
   * This field and the four below hold each view that got a listener, so unbind can detach it
   * later; btn_logout has no field on the activity, so this binder's own reference is the only way
   * back to it.
   */
  private View etGsxzView;

  private View etPhoneView;

  private View edCodeView;

  private View flIdentityView;

  private View btnLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every ID below must already be in the
    // content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.ed_cole = Utils.findRequiredViewAsType(source, R.id.ed_cole, "field 'ed_cole'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    View view;
    // findRequiredView throws if the ID is missing, using the quoted text to name the field and
    // method in the error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.et_gsxz, "field 'mEtGsxz' and method 'onViewClicked'");
    target.mEtGsxz = Utils.castView(view, R.id.et_gsxz, "field 'mEtGsxz'", TextView.class);
    etGsxzView = view;
    // The debouncing listener filters rapid repeated taps, so onViewClicked is called once per
    // burst; the handler must tell the views apart through the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onViewClicked'");
    target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", TextView.class);
    etPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ed_cole, mTitle and mEtBindWx are only bound, with no click listener, so unbind clears their
    // fields but has no listener to remove.
    target.mEtBindWx = Utils.findRequiredViewAsType(source, R.id.et_bindWx, "field 'mEtBindWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ed_code, "field 'mEdCode' and method 'onViewClicked'");
    target.mEdCode = Utils.castView(view, R.id.ed_code, "field 'mEdCode'", TextView.class);
    edCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_identity, "field 'mFlIdentity' and method 'onViewClicked'");
    target.mFlIdentity = Utils.castView(view, R.id.fl_identity, "field 'mFlIdentity'", FrameLayout.class);
    flIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button is wired only to the click handler and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_cole = null;
    target.mTitle = null;
    target.mEtGsxz = null;
    target.mEtPhone = null;
    target.mEtBindWx = null;
    target.mEdCode = null;
    target.mFlIdentity = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    etGsxzView.setOnClickListener(null);
    etGsxzView = null;
    etPhoneView.setOnClickListener(null);
    etPhoneView = null;
    edCodeView.setOnClickListener(null);
    edCodeView = null;
    flIdentityView.setOnClickListener(null);
    flIdentityView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
