/*
 * Binds each annotated view field of the evaluation activity to its view in a root view and clears
 * them on unbind. findRequiredViewAsType throws if an id is absent or the view has another type,
 * so the layout must hold all twelve ids with matching types. The title bar is bound through
 * R.id.text, the same id that the activity's getTitleId returns.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class InterviewEvaluationActivity_ViewBinding implements Unbinder {
  private InterviewEvaluationActivity target;

  /**
   * Takes the decor view as the root, so it must run after the content view is set, or the lookups
   * below find nothing and throw.
   */
  public InterviewEvaluationActivity_ViewBinding(InterviewEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterviewEvaluationActivity_ViewBinding(InterviewEvaluationActivity target, View source) {
    this.target = target;

    // Binds the title bar that the base activity also reaches through getTitleId.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TitleBar.class);
    target.mEvaluationCompanyImage = Utils.findRequiredViewAsType(source, R.id.evaluation_company_image, "field 'mEvaluationCompanyImage'", ImageView.class);
    target.mEvaluationName = Utils.findRequiredViewAsType(source, R.id.evaluation_name, "field 'mEvaluationName'", TextView.class);
    target.mEvaluationState = Utils.findRequiredViewAsType(source, R.id.evaluation_state, "field 'mEvaluationState'", TextView.class);
    target.mAdapterFootprint = Utils.findRequiredViewAsType(source, R.id.adapter_footprint, "field 'mAdapterFootprint'", TextView.class);
    target.mEvaluationMoney = Utils.findRequiredViewAsType(source, R.id.evaluation_money, "field 'mEvaluationMoney'", TextView.class);
    target.mEvaluationTime = Utils.findRequiredViewAsType(source, R.id.evaluation_time, "field 'mEvaluationTime'", TextView.class);
    target.mInterviewEvaluationPositionRb = Utils.findRequiredViewAsType(source, R.id.interview_evaluation_position_rb, "field 'mInterviewEvaluationPositionRb'", RatingBar.class);
    target.mInterviewEvaluationCompanyRb = Utils.findRequiredViewAsType(source, R.id.interview_evaluation_company_rb, "field 'mInterviewEvaluationCompanyRb'", RatingBar.class);
    target.mInterviewEvaluationInterviewerRb = Utils.findRequiredViewAsType(source, R.id.interview_evaluation_interviewer_rb, "field 'mInterviewEvaluationInterviewerRb'", RatingBar.class);
    target.mInterviewEvaluationEdit = Utils.findRequiredViewAsType(source, R.id.interview_evaluation_edit, "field 'mInterviewEvaluationEdit'", EditText.class);
    target.mInterviewEvaluationButton = Utils.findRequiredViewAsType(source, R.id.interview_evaluation_button, "field 'mInterviewEvaluationButton'", Button.class);
  }

  /**
   * Allowed once: the target is cleared first, so a repeat call throws, and every field is set to
   * null so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    InterviewEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mEvaluationCompanyImage = null;
    target.mEvaluationName = null;
    target.mEvaluationState = null;
    target.mAdapterFootprint = null;
    target.mEvaluationMoney = null;
    target.mEvaluationTime = null;
    target.mInterviewEvaluationPositionRb = null;
    target.mInterviewEvaluationCompanyRb = null;
    target.mInterviewEvaluationInterviewerRb = null;
    target.mInterviewEvaluationEdit = null;
    target.mInterviewEvaluationButton = null;
  }
}
