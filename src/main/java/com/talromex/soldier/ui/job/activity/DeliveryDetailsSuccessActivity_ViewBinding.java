/*
 * Wires the views of DeliveryDetailsSuccessActivity to its fields and clears those fields again on
 * unbind. Each view is looked up by resource ID inside a root view. The one-argument constructor
 * uses the activity's window decor view as that root, so it must run after the activity's layout
 * is set. The two-argument constructor does the lookups. Binding and unbinding form a pair: unbind
 * may be called once, and afterwards this holder keeps no reference to the activity.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DeliveryDetailsSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. It is set in the constructor and nulled by unbind,
   * and its being null is how unbind detects a second call.
   */
  private DeliveryDetailsSuccessActivity target;

  public DeliveryDetailsSuccessActivity_ViewBinding(DeliveryDetailsSuccessActivity target) {
    // The decor view contains the whole window, including the layout the activity has set, so
    // every ID below can be found from it. If this runs before that layout exists, the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryDetailsSuccessActivity_ViewBinding(DeliveryDetailsSuccessActivity target,
      View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup searches source for the ID and throws IllegalStateException, naming the quoted
    // field, if the view is absent. It also throws if the view is not of the given class. So a
    // layout missing any of these IDs fails here at binding time instead of leaving a null field
    // to fail later.
    target.mDeliveryDetailsSuccessReturn = Utils.findRequiredViewAsType(source, R.id.delivery_details_success_return, "field 'mDeliveryDetailsSuccessReturn'", ImageView.class);
    target.mDeliveryDetailsSuccessText = Utils.findRequiredViewAsType(source, R.id.delivery_details_success_text, "field 'mDeliveryDetailsSuccessText'", TextView.class);
    target.mDeliverDetailsSuccessRight = Utils.findRequiredViewAsType(source, R.id.deliver_details_success_right, "field 'mDeliverDetailsSuccessRight'", ImageView.class);
    target.mLlHideEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_hide_evaluation, "field 'mLlHideEvaluation'", LinearLayout.class);
    target.mDeliverDetailsSuccessTime = Utils.findRequiredViewAsType(source, R.id.deliver_details_success_time, "field 'mDeliverDetailsSuccessTime'", TextView.class);
    target.mLinear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'mLinear'", LinearLayout.class);
    target.mEliverDetailsSuccessImage = Utils.findRequiredViewAsType(source, R.id.eliver_details_success_image, "field 'mEliverDetailsSuccessImage'", ImageView.class);
    target.mEliverDetailsSuccessName = Utils.findRequiredViewAsType(source, R.id.eliver_details_success_name, "field 'mEliverDetailsSuccessName'", TextView.class);
    target.mEliverDetailsSuccessState = Utils.findRequiredViewAsType(source, R.id.eliver_details_success_state, "field 'mEliverDetailsSuccessState'", TextView.class);
    target.mEliverDetailsSuccessFootprint = Utils.findRequiredViewAsType(source, R.id.eliver_details_success_footprint, "field 'mEliverDetailsSuccessFootprint'", TextView.class);
    target.mDeliverDetailsSuccessTimeTv = Utils.findRequiredViewAsType(source, R.id.deliver_details_success_time_tv, "field 'mDeliverDetailsSuccessTimeTv'", TextView.class);
    target.mAdapterFootprintMoney = Utils.findRequiredViewAsType(source, R.id.adapter_footprint_money, "field 'mAdapterFootprintMoney'", TextView.class);
    // This ID must refer to a CircleImageView (or a subclass) in the layout; a plain ImageView
    // there fails the type check.
    target.mDeliverDetailsStayImage = Utils.findRequiredViewAsType(source, R.id.deliver_details_stay_image, "field 'mDeliverDetailsStayImage'", CircleImageView.class);
    target.mDeliveryDetailsStayNamePosition = Utils.findRequiredViewAsType(source, R.id.delivery_details_stay_name_position, "field 'mDeliveryDetailsStayNamePosition'", TextView.class);
    target.mDelverDetailsInterviewTime = Utils.findRequiredViewAsType(source, R.id.delver_details_interview_time, "field 'mDelverDetailsInterviewTime'", TextView.class);
    target.mDelverDetailsInterviewPhoneText = Utils.findRequiredViewAsType(source, R.id.delver_details_interview_phone_text, "field 'mDelverDetailsInterviewPhoneText'", TextView.class);
    target.mDelverDetailsInterviewPhone = Utils.findRequiredViewAsType(source, R.id.delver_details_interview_phone, "field 'mDelverDetailsInterviewPhone'", TextView.class);
    target.mSomphone = Utils.findRequiredViewAsType(source, R.id.somphone, "field 'mSomphone'", ImageView.class);
    target.mDelverDetailsInterviewAddressTv = Utils.findRequiredViewAsType(source, R.id.delver_details_interview_address_tv, "field 'mDelverDetailsInterviewAddressTv'", TextView.class);
    target.mDelverDetailsInterviewAddress = Utils.findRequiredViewAsType(source, R.id.delver_details_interview_address, "field 'mDelverDetailsInterviewAddress'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mDelverDetailsInterviewRemarks = Utils.findRequiredViewAsType(source, R.id.delver_details_interview_remarks, "field 'mDelverDetailsInterviewRemarks'", TextView.class);
    target.mExamineZoo = Utils.findRequiredViewAsType(source, R.id.examine_zoo, "field 'mExamineZoo'", TextView.class);
    target.mExamineSuccess = Utils.findRequiredViewAsType(source, R.id.examine_success, "field 'mExamineSuccess'", TextView.class);
    target.mExamineSuccessTime = Utils.findRequiredViewAsType(source, R.id.examine_success_time, "field 'mExamineSuccessTime'", TextView.class);
    target.mExamineErrorZoo = Utils.findRequiredViewAsType(source, R.id.examine_error_zoo, "field 'mExamineErrorZoo'", TextView.class);
    target.mExamineError = Utils.findRequiredViewAsType(source, R.id.examine_error, "field 'mExamineError'", TextView.class);
    target.mExamineErrorTime = Utils.findRequiredViewAsType(source, R.id.examine_error_time, "field 'mExamineErrorTime'", TextView.class);
    target.mExamineZooThree = Utils.findRequiredViewAsType(source, R.id.examine_zoo_three, "field 'mExamineZooThree'", TextView.class);
    target.mExamineSuccessResume = Utils.findRequiredViewAsType(source, R.id.examine_success_resume, "field 'mExamineSuccessResume'", TextView.class);
    target.mExamineErrorTimeResume = Utils.findRequiredViewAsType(source, R.id.examine_error_time_resume, "field 'mExamineErrorTimeResume'", TextView.class);
    // The container lookups follow the same rule: the class given here must match the element used
    // in the layout XML, so swapping a RelativeLayout for a LinearLayout there makes binding
    // throw.
    target.mExamineSuccessRelativel = Utils.findRequiredViewAsType(source, R.id.examine_success_relativel, "field 'mExamineSuccessRelativel'", RelativeLayout.class);
    target.mExamineErrorRelativer = Utils.findRequiredViewAsType(source, R.id.examine_error_relativer, "field 'mExamineErrorRelativer'", RelativeLayout.class);
    target.mExamineFirst = Utils.findRequiredViewAsType(source, R.id.examine_first, "field 'mExamineFirst'", RelativeLayout.class);
    target.mInviteInfo = Utils.findRequiredViewAsType(source, R.id.invite_info, "field 'mInviteInfo'", LinearLayout.class);
    target.mRlDetailGo = Utils.findRequiredViewAsType(source, R.id.rl_detail_go, "field 'mRlDetailGo'", RelativeLayout.class);
    // The last binding. Every field assigned in this constructor has a matching null assignment in
    // unbind, so a new field must be added in both places.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  /**
   * Releases all bound views. It must be called only once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the views are still reachable
    // through the local.
    DeliveryDetailsSuccessActivity target = this.target;
    // A second call finds target null and throws, which enforces the single-call rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be garbage collected even if this holder outlives
    // it.
    this.target = null;

    // Nulling each view field means the activity no longer holds its views after unbind, and any
    // code that reads these fields afterwards gets null.
    target.mDeliveryDetailsSuccessReturn = null;
    target.mDeliveryDetailsSuccessText = null;
    target.mDeliverDetailsSuccessRight = null;
    target.mLlHideEvaluation = null;
    target.mDeliverDetailsSuccessTime = null;
    target.mLinear = null;
    target.mEliverDetailsSuccessImage = null;
    target.mEliverDetailsSuccessName = null;
    target.mEliverDetailsSuccessState = null;
    target.mEliverDetailsSuccessFootprint = null;
    target.mDeliverDetailsSuccessTimeTv = null;
    target.mAdapterFootprintMoney = null;
    target.mDeliverDetailsStayImage = null;
    target.mDeliveryDetailsStayNamePosition = null;
    target.mDelverDetailsInterviewTime = null;
    target.mDelverDetailsInterviewPhoneText = null;
    target.mDelverDetailsInterviewPhone = null;
    target.mSomphone = null;
    target.mDelverDetailsInterviewAddressTv = null;
    target.mDelverDetailsInterviewAddress = null;
    target.mImage = null;
    target.mDelverDetailsInterviewRemarks = null;
    target.mExamineZoo = null;
    target.mExamineSuccess = null;
    target.mExamineSuccessTime = null;
    target.mExamineErrorZoo = null;
    target.mExamineError = null;
    target.mExamineErrorTime = null;
    target.mExamineZooThree = null;
    target.mExamineSuccessResume = null;
    target.mExamineErrorTimeResume = null;
    target.mExamineSuccessRelativel = null;
    target.mExamineErrorRelativer = null;
    target.mExamineFirst = null;
    target.mInviteInfo = null;
    target.mRlDetailGo = null;
    target.mTvStatus = null;
  }
}
