/*
 * Binds the view fields of a ThreeFragment to views in an inflated layout and sends clicks on two
 * of those views to the fragment's onViewClicked; unbind undoes all of it. The constructor looks
 * up each view by resource id in source, checks it against the field's type and stores it on the
 * target. The two clickable views are also kept in this object's own fields, so that unbind can
 * still reach them after the fragment's fields are nulled. Call unbind at most once after
 * construction: it drops the target, nulls every bound field, then detaches both click listeners.
 */
package com.talromex.soldier.ui.job.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker, so a second unbind throws instead of touching a fragment twice.
   */
  private ThreeFragment target;

  /**
   * The view with id ll, held as a plain View so unbind can remove its listener even though
   * target.mLl has been set to null by then.
   */
  private View mLlView;

  /**
   * The view with id vip_resume_management_edit_text, kept for the same reason as mLlView: to
   * detach its listener in unbind.
   */
  private View mEditTextView;

  /**
   * Precondition: source must contain every id below with a matching view class; a missing id or a
   * wrong type makes the Utils lookup throw, and its message names the field through the
   * description string, so construction fails part way with some fields already set.
   */
  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for the two views that need both a field and a click listener.
    View view;
    target.mVipResumeManagementTitle = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_title, "field 'mVipResumeManagementTitle'", TitleBar.class);
    target.mVipResumeManagementHeadImage = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_head_image, "field 'mVipResumeManagementHeadImage'", CircleImageView.class);
    target.mVipResumeManagementName = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_name, "field 'mVipResumeManagementName'", TextView.class);
    target.mVipResumeManagementImage = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_image, "field 'mVipResumeManagementImage'", ImageView.class);
    target.mVipResumeManagementLevel = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_level, "field 'mVipResumeManagementLevel'", TextView.class);
    target.mVipResumeManagementInformation = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_information, "field 'mVipResumeManagementInformation'", TextView.class);
    target.mVipResumeManagementExperience = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_experience, "field 'mVipResumeManagementExperience'", TextView.class);
    target.mVipResumeManagementFy = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_fy, "field 'mVipResumeManagementFy'", TextView.class);
    target.mVipResumeManagementFyText = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_fy_text, "field 'mVipResumeManagementFyText'", TextView.class);
    target.mVipResumeManagementLinearlayout = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_linearlayout, "field 'mVipResumeManagementLinearlayout'", LinearLayout.class);
    target.mVipResumeManagementPhone = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_phone, "field 'mVipResumeManagementPhone'", TextView.class);
    target.mVipResumeManagementPhoneText = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_phone_text, "field 'mVipResumeManagementPhoneText'", TextView.class);
    target.mVipResumeManagementFuLinearlayou = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_fu_linearlayou, "field 'mVipResumeManagementFuLinearlayou'", LinearLayout.class);
    target.mVipResumeManagementState = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_state, "field 'mVipResumeManagementState'", TextView.class);
    target.mVipResumeManagementStateText = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_state_text, "field 'mVipResumeManagementStateText'", TextView.class);
    target.mVipResumeManagementZtLinearlayou = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_zt_linearlayou, "field 'mVipResumeManagementZtLinearlayou'", LinearLayout.class);
    target.mVipResumeManagementAddress = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_address, "field 'mVipResumeManagementAddress'", TextView.class);
    target.mVipResumeManagementAddressText = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_address_text, "field 'mVipResumeManagementAddressText'", TextView.class);
    target.mVipResumeManagementZzLinearLayou = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_zz_linear_layou, "field 'mVipResumeManagementZzLinearLayou'", LinearLayout.class);
    // Clickable views are found as plain View first and cast separately, so the same reference can
    // get a listener and be saved in mLlView; the description names both the field and the method,
    // so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.ll, "field 'mLl' and method 'onViewClicked'");
    target.mLl = Utils.castView(view, R.id.ll, "field 'mLl'", RelativeLayout.class);
    mLlView = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler receives the clicked view itself, so the single onViewClicked method gets
        // either the ll view or the edit image and can tell them apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.mVipResumeManagementQzyxText = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_qzyx_text, "field 'mVipResumeManagementQzyxText'", TextView.class);
    // Same pattern as for ll: find as View, cast to ImageView, keep the reference in
    // mEditTextView, then attach a listener.
    view = Utils.findRequiredView(source, R.id.vip_resume_management_edit_text, "field 'mVipResumeManagementEditText' and method 'onViewClicked'");
    target.mVipResumeManagementEditText = Utils.castView(view, R.id.vip_resume_management_edit_text, "field 'mVipResumeManagementEditText'", ImageView.class);
    mEditTextView = view;
    // This anonymous listener captures target, so it keeps the fragment reachable from the view
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVipResumeManagementQzyx = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_qzyx, "field 'mVipResumeManagementQzyx'", RelativeLayout.class);
    target.mVipResumeManagementPosition = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_position, "field 'mVipResumeManagementPosition'", TextView.class);
    target.mVipResumeManagementPositionText = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_position_text, "field 'mVipResumeManagementPositionText'", TextView.class);
    target.mVipResumeManagementPositionLinearLayou = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_position_linear_layou, "field 'mVipResumeManagementPositionLinearLayou'", LinearLayout.class);
    target.mVipResumeManagementIndustryText = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_industry_text, "field 'mVipResumeManagementIndustryText'", TextView.class);
    target.mVipResumeManagementIndustry = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_industry, "field 'mVipResumeManagementIndustry'", LinearLayout.class);
    target.mVipResumeManagementMoney = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_money, "field 'mVipResumeManagementMoney'", TextView.class);
    target.mVipResumeManagementMoneyText = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_money_text, "field 'mVipResumeManagementMoneyText'", TextView.class);
    target.mVipResumeManagementMoneyLinearlayou = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_money_linearlayou, "field 'mVipResumeManagementMoneyLinearlayou'", LinearLayout.class);
    target.mVipResumeManagementWork = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_work, "field 'mVipResumeManagementWork'", TextView.class);
    target.mVipResumeManagementWorkText = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_work_text, "field 'mVipResumeManagementWorkText'", TextView.class);
    target.mVipResumeManagementWorkLinearlayou = Utils.findRequiredViewAsType(source, R.id.vip_resume_management_work_linearlayou, "field 'mVipResumeManagementWorkLinearlayou'", LinearLayout.class);
    // Last lookup; if any earlier id was missing, this field is never set because the constructor
    // has already thrown.
    target.mReLayout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'mReLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field means the fragment no longer references these views; any fragment
    // code that reads them after unbind will see null.
    target.mVipResumeManagementTitle = null;
    target.mVipResumeManagementHeadImage = null;
    target.mVipResumeManagementName = null;
    target.mVipResumeManagementImage = null;
    target.mVipResumeManagementLevel = null;
    target.mVipResumeManagementInformation = null;
    target.mVipResumeManagementExperience = null;
    target.mVipResumeManagementFy = null;
    target.mVipResumeManagementFyText = null;
    target.mVipResumeManagementLinearlayout = null;
    target.mVipResumeManagementPhone = null;
    target.mVipResumeManagementPhoneText = null;
    target.mVipResumeManagementFuLinearlayou = null;
    target.mVipResumeManagementState = null;
    target.mVipResumeManagementStateText = null;
    target.mVipResumeManagementZtLinearlayou = null;
    target.mVipResumeManagementAddress = null;
    target.mVipResumeManagementAddressText = null;
    target.mVipResumeManagementZzLinearLayou = null;
    target.mLl = null;
    target.mVipResumeManagementQzyxText = null;
    target.mVipResumeManagementEditText = null;
    target.mVipResumeManagementQzyx = null;
    target.mVipResumeManagementPosition = null;
    target.mVipResumeManagementPositionText = null;
    target.mVipResumeManagementPositionLinearLayou = null;
    target.mVipResumeManagementIndustryText = null;
    target.mVipResumeManagementIndustry = null;
    target.mVipResumeManagementMoney = null;
    target.mVipResumeManagementMoneyText = null;
    target.mVipResumeManagementMoneyLinearlayou = null;
    target.mVipResumeManagementWork = null;
    target.mVipResumeManagementWorkText = null;
    target.mVipResumeManagementWorkLinearlayou = null;
    target.mReLayout = null;

    // Listeners are removed through the saved View references, because target.mLl and
    // target.mVipResumeManagementEditText are already null. Without this, each view would still
    // hold its listener, and through it the captured fragment.
    mLlView.setOnClickListener(null);
    mLlView = null;
    mEditTextView.setOnClickListener(null);
    mEditTextView = null;
  }
}
