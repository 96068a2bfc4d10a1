/*
 * Connects ModifyPhoneActivity's annotated fields to the views in its layout and routes the
 * confirm button's taps to onViewClicked. The constructor looks up each view by id under source,
 * failing if one is missing or of the wrong type. unbind clears every field and the button
 * listener, so the activity drops its view references.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View nodifyPhoneButtonView;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TitleBar.class);
    target.mModifyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.modify_phone_number, "field 'mModifyPhoneNumber'", TextView.class);
    target.mModifyBh = Utils.findRequiredViewAsType(source, R.id.modify_bh, "field 'mModifyBh'", TextView.class);
    target.mModifyTop = Utils.findRequiredViewAsType(source, R.id.modify_top, "field 'mModifyTop'", ImageView.class);
    target.mModifyView = Utils.findRequiredView(source, R.id.modify_view, "field 'mModifyView'");
    target.mModifyEdit = Utils.findRequiredViewAsType(source, R.id.modify_edit, "field 'mModifyEdit'", EditText.class);
    target.mModifyLock = Utils.findRequiredViewAsType(source, R.id.modify_lock, "field 'mModifyLock'", ImageView.class);
    target.mModifyViewLock = Utils.findRequiredView(source, R.id.modify_view_lock, "field 'mModifyViewLock'");
    target.mModifyPhoneCode = Utils.findRequiredViewAsType(source, R.id.modify_phone_code, "field 'mModifyPhoneCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nodify_phone_button, "field 'mNodifyPhoneButton' and method 'onViewClicked'");
    target.mNodifyPhoneButton = Utils.castView(view, R.id.nodify_phone_button, "field 'mNodifyPhoneButton'", TextView.class);
    // Kept so unbind can remove the listener even after the activity's field is cleared.
    nodifyPhoneButtonView = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread has run
    // again. A quick double tap therefore sends one changePhone request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mVerifyCode= Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'mVerifyCode'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second unbind fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mModifyPhoneNumber = null;
    target.mModifyBh = null;
    target.mModifyTop = null;
    target.mModifyView = null;
    target.mModifyEdit = null;
    target.mModifyLock = null;
    target.mModifyViewLock = null;
    target.mModifyPhoneCode = null;
    target.mNodifyPhoneButton = null;
    target.mVerifyCode=null;

    nodifyPhoneButtonView.setOnClickListener(null);
    nodifyPhoneButtonView = null;
  }
}
