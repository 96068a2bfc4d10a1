/*
 * Connects a ForFragment to the views of its inflated layout. The constructor looks up each layout
 * id under the given root view and stores the typed view in the fragment's fields. It also
 * attaches a click listener to seventeen of these views, and every listener forwards the click to
 * the fragment's single onViewClicked method. The clicked views are also kept in this object's own
 * fields so that unbind can detach their listeners later. The constructor needs the layout to
 * exist already, and unbind may run only once, because a second call throws.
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

import com.talromex.soldier.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment and its clicked views from construction until unbind. Implementing Unbinder
 * lets the fragment keep this object and release every binding through one call.
 */
public class ForFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value here means the bindings were
   * already released.
   */
  private ForFragment target;

  /**
   * Each of these seventeen fields keeps a view that got a click listener, so unbind can remove
   * that listener. This includes ll_my_send, which has no matching fragment field.
   */
  private View imageHeadView;
  private View tvNameView;
  private View rlInviteRecoveryView;
  private View rlPartnerView;
  private View rlRealNameView;
  private View rlSubStationView;
  private View rlFeedbackView;
  private View rlHelpCenterView;
  private View rlAboutMeView;
  private View rlSettingView;
  private View rlGoView;
  private View tvLoginView;
  private View llMyCollectionView;
  private View llMyFootprintsView;
  private View tvCompleteView;
  private View rlInviteSelectView;
  private View llMySendView;

  public ForFragment_ViewBinding(final ForFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the raw lookup result before the cast, so the same
    // object can be cast into the fragment field, kept in this class and given a listener.
    View view;
    // A required lookup throws an IllegalStateException when the id is absent from source, or when
    // the found view is not the requested class. The quoted text names the field in that message,
    // so a layout mismatch shows up at bind time rather than as a null later.
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvWz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'mTvWz'", TextView.class);
    target.mTvGs = Utils.findRequiredViewAsType(source, R.id.tv_gs, "field 'mTvGs'", TextView.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_head, "field 'mImageHead' and method 'onViewClicked'");
    target.mImageHead = Utils.castView(view, R.id.image_head, "field 'mImageHead'", CircleImageView.class);
    imageHeadView = view;
    // DebouncingOnClickListener ignores a click that comes before an earlier click's re-enable
    // step has run. Its enabled flag is shared by all instances, so a tap on one bound view also
    // blocks a near-simultaneous tap on any other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views call the same onViewClicked and pass the clicked view, so the
        // fragment has to tell them apart from that argument.
        target.onViewClicked(v);
      }
    });
    // Same pattern as image_head: look up the view, cast it into the field, remember it, then
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCertify = Utils.findRequiredViewAsType(source, R.id.image_certify, "field 'mIvCertify'", ImageView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvGradeCertify = Utils.findRequiredViewAsType(source, R.id.tv_grade_certify, "field 'mTvGradeCertify'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mImageGo = Utils.findRequiredViewAsType(source, R.id.image_go, "field 'mImageGo'", ImageView.class);
    target.mTvRecSum = Utils.findRequiredViewAsType(source, R.id.tv_rec_sum, "field 'mTvRecSum'", TextView.class);
    target.mTvWaitNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_num, "field 'mTvWaitNum'", TextView.class);
    target.mTvPassNum = Utils.findRequiredViewAsType(source, R.id.tv_pass_num, "field 'mTvPassNum'", TextView.class);
    target.mLinear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'mLinear'", LinearLayout.class);
    // The text passed to castView names only the field, because the type check concerns the field.
    // The lookup text names both the field and the method, since a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.rl_invite_recovery, "field 'mRlInviteRecovery' and method 'onViewClicked'");
    target.mRlInviteRecovery = Utils.castView(view, R.id.rl_invite_recovery, "field 'mRlInviteRecovery'", RelativeLayout.class);
    rlInviteRecoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_partner, "field 'mRlPartner' and method 'onViewClicked'");
    target.mRlPartner = Utils.castView(view, R.id.rl_partner, "field 'mRlPartner'", RelativeLayout.class);
    rlPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_real_name, "field 'mRlRealName' and method 'onViewClicked'");
    target.mRlRealName = Utils.castView(view, R.id.rl_real_name, "field 'mRlRealName'", RelativeLayout.class);
    rlRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sub_station, "field 'mRlSubStation' and method 'onViewClicked'");
    target.mRlSubStation = Utils.castView(view, R.id.rl_sub_station, "field 'mRlSubStation'", RelativeLayout.class);
    rlSubStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'mRlFeedback' and method 'onViewClicked'");
    target.mRlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'mRlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_center, "field 'mRlHelpCenter' and method 'onViewClicked'");
    target.mRlHelpCenter = Utils.castView(view, R.id.rl_help_center, "field 'mRlHelpCenter'", RelativeLayout.class);
    rlHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_me, "field 'mRlAboutMe' and method 'onViewClicked'");
    target.mRlAboutMe = Utils.castView(view, R.id.rl_about_me, "field 'mRlAboutMe'", RelativeLayout.class);
    rlAboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'mRlSetting' and method 'onViewClicked'");
    target.mRlSetting = Utils.castView(view, R.id.rl_setting, "field 'mRlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout gets no click listener, so only its fragment field is set here and later
    // cleared.
    target.mSrfl = Utils.findRequiredViewAsType(source, R.id.srfl, "field 'mSrfl'", SwipeRefreshLayout.class);
    // rl_go and image_go are bound separately. Only rl_go gets a click listener, so a click on
    // image_go forwards nothing unless it reaches rl_go.
    view = Utils.findRequiredView(source, R.id.rl_go, "field 'mRlGo' and method 'onViewClicked'");
    target.mRlGo = Utils.castView(view, R.id.rl_go, "field 'mRlGo'", RelativeLayout.class);
    rlGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "field 'mLlMyCollection' and method 'onViewClicked'");
    target.mLlMyCollection = Utils.castView(view, R.id.ll_my_collection, "field 'mLlMyCollection'", LinearLayout.class);
    llMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_footprints, "field 'mLlMyFootprints' and method 'onViewClicked'");
    target.mLlMyFootprints = Utils.castView(view, R.id.ll_my_footprints, "field 'mLlMyFootprints'", LinearLayout.class);
    llMyFootprintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTvInfo is looked up as a LinearLayout. The class given here must match the layout element,
    // or the cast check throws during binding.
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", LinearLayout.class);
    target.tv_fenzhan = Utils.findRequiredViewAsType(source, R.id.tv_fenzhan, "field 'tv_fenzhan'", TextView.class);
    // This field uses an underscore name unlike the others. It is bound the same way and must keep
    // that exact name for the assignment to compile.
    view = Utils.findRequiredView(source, R.id.rl_invite_select, "field 'rl_invite_select' and method 'onViewClicked'");
    target.rl_invite_select = Utils.castView(view, R.id.rl_invite_select, "field 'rl_invite_select'", RelativeLayout.class);
    rlInviteSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_my_send is bound only for clicks, with no fragment field, so the lookup text names just
    // the method. llMySendView is therefore the only stored reference to this view.
    view = Utils.findRequiredView(source, R.id.ll_my_send, "method 'onViewClicked'");
    llMySendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field. The fragment's fields can still be
    // cleared through the local, while a repeated call sees null and throws.
    ForFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a failure later in this method still leaves the binding
    // marked as released.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy. Any
    // fragment code that reads them afterward gets null until a new binding is made.
    target.mTvTel = null;
    target.mTvWz = null;
    target.mTvGs = null;
    target.mLlAdd = null;
    target.mImageHead = null;
    target.mTvName = null;
    target.mIvCertify = null;
    target.mTvSex = null;
    target.mTvGradeCertify = null;
    target.mTvStatus = null;
    target.mImageGo = null;
    target.mTvRecSum = null;
    target.mTvWaitNum = null;
    target.mTvPassNum = null;
    target.mLinear = null;
    target.mRlInviteRecovery = null;
    target.mRlPartner = null;
    target.mRlRealName = null;
    target.mRlSubStation = null;
    target.mRlFeedback = null;
    target.mRlHelpCenter = null;
    target.mRlAboutMe = null;
    target.mRlSetting = null;
    target.mSrfl = null;
    target.mRlGo = null;
    target.mTvLogin = null;
    target.mLlMyCollection = null;
    target.mLlMyFootprints = null;
    target.mTvComplete = null;
    target.mTvInfo = null;
    target.tv_fenzhan = null;
    target.rl_invite_select = null;

    // The anonymous listeners captured the constructor's target parameter, not the field. Clearing
    // this.target alone would leave each view holding the fragment. Removing the listeners breaks
    // that link and stops clicks from reaching onViewClicked.
    imageHeadView.setOnClickListener(null);
    imageHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    rlInviteRecoveryView.setOnClickListener(null);
    rlInviteRecoveryView = null;
    rlPartnerView.setOnClickListener(null);
    rlPartnerView = null;
    rlRealNameView.setOnClickListener(null);
    rlRealNameView = null;
    rlSubStationView.setOnClickListener(null);
    rlSubStationView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlHelpCenterView.setOnClickListener(null);
    rlHelpCenterView = null;
    rlAboutMeView.setOnClickListener(null);
    rlAboutMeView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlGoView.setOnClickListener(null);
    rlGoView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llMyCollectionView.setOnClickListener(null);
    llMyCollectionView = null;
    llMyFootprintsView.setOnClickListener(null);
    llMyFootprintsView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    rlInviteSelectView.setOnClickListener(null);
    rlInviteSelectView = null;
    // ll_my_send is released here like the other clickable views, even though no fragment field
    // above refers to it.
    llMySendView.setOnClickListener(null);
    llMySendView = null;
  }
}
