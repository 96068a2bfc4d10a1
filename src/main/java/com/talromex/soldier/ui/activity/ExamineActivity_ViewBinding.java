/*
 * Fills the thirteen @BindView fields of ExamineActivity from a root view and clears them on
 * unbind. Eleven lookups cast to the TitleBar, TextView or LinearLayout class given. mExamineView
 * and mExamineView2 use findRequiredView, which returns a plain View with no class check. Every
 * lookup is required, so a layout missing any of these ids throws at bind time with the field name
 * in the message. The one-argument constructor takes the window's decor view as root; unbind nulls
 * the target first, so a second call throws.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class ExamineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null state to reject repeat calls.
   */
  private ExamineActivity target;

  @UiThread
  public ExamineActivity_ViewBinding(ExamineActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set for the required
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineActivity_ViewBinding(ExamineActivity target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TitleBar.class);
    target.mExamineZoo = Utils.findRequiredViewAsType(source, R.id.examine_zoo, "field 'mExamineZoo'", TextView.class);
    // No class argument: any view type at this id is accepted, matching the field's plain View
    // type.
    target.mExamineView = Utils.findRequiredView(source, R.id.examine_view, "field 'mExamineView'");
    target.mExamineSuccess = Utils.findRequiredViewAsType(source, R.id.examine_success, "field 'mExamineSuccess'", TextView.class);
    target.mExamineSuccessTime = Utils.findRequiredViewAsType(source, R.id.examine_success_time, "field 'mExamineSuccessTime'", TextView.class);
    target.mExamineView2 = Utils.findRequiredView(source, R.id.examine_view2, "field 'mExamineView2'");
    target.mExamineZoo2 = Utils.findRequiredViewAsType(source, R.id.examine_zoo2, "field 'mExamineZoo2'", TextView.class);
    target.mExamineError = Utils.findRequiredViewAsType(source, R.id.examine_error, "field 'mExamineError'", TextView.class);
    target.mExamineErrorTime = Utils.findRequiredViewAsType(source, R.id.examine_error_time, "field 'mExamineErrorTime'", TextView.class);
    target.mExamineErrorData = Utils.findRequiredViewAsType(source, R.id.examine_error_data, "field 'mExamineErrorData'", TextView.class);
    target.mExamineErrorAgain = Utils.findRequiredViewAsType(source, R.id.examine_error_again, "field 'mExamineErrorAgain'", TextView.class);
    target.mLlVerifyFail = Utils.findRequiredViewAsType(source, R.id.ll_verify_fail, "field 'mLlVerifyFail'", LinearLayout.class);
    target.mLlReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'mLlReset'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mExamineZoo = null;
    target.mExamineView = null;
    target.mExamineSuccess = null;
    target.mExamineSuccessTime = null;
    target.mExamineView2 = null;
    target.mExamineZoo2 = null;
    target.mExamineError = null;
    target.mExamineErrorTime = null;
    target.mExamineErrorData = null;
    target.mExamineErrorAgain = null;
    target.mLlVerifyFail = null;
    target.mLlReset = null;
  }
}
