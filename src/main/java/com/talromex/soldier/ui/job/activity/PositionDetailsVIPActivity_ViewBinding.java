/*
 * ButterKnife view binder for PositionDetailsVIPActivity. The constructors look up each view by id
 * and assign it to the matching field, and unbind sets all of those fields back to null. Fields
 * without a matching view in the source cause the binding to fail.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PositionDetailsVIPActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is cleared in unbind, and that cleared value marks the binding as
   * spent.
   */
  private PositionDetailsVIPActivity target;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity's content are found.
   */
  public PositionDetailsVIPActivity_ViewBinding(PositionDetailsVIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a field description that ButterKnife puts in its error message when a
   * required id is missing or has the wrong type.
   */
  public PositionDetailsVIPActivity_ViewBinding(PositionDetailsVIPActivity target, View source) {
    this.target = target;

    // The cast type for each field has to match the view class in the layout. For example, the
    // title id must be a TitleBar.
    target.mPostionDetailsTitle = Utils.findRequiredViewAsType(source, R.id.postion_details_title, "field 'mPostionDetailsTitle'", TitleBar.class);
    target.mImageFavorite = Utils.findRequiredViewAsType(source, R.id.like, "field 'mImageFavorite'", ImageView.class);
    target.mPostionDeailsName = Utils.findRequiredViewAsType(source, R.id.postion_deails_name, "field 'mPostionDeailsName'", TextView.class);
    target.mPostionDetailsData = Utils.findRequiredViewAsType(source, R.id.postion_details_data, "field 'mPostionDetailsData'", TextView.class);
    target.mPostionDetailsMonty = Utils.findRequiredViewAsType(source, R.id.postion_details_monty, "field 'mPostionDetailsMonty'", TextView.class);
    target.mImageStoprecruiting = Utils.findRequiredViewAsType(source, R.id.image_stoprecruiting, "field 'mImageStoprecruiting'", ImageView.class);
    target.mPostionDetailsEducation = Utils.findRequiredViewAsType(source, R.id.postion_details_education, "field 'mPostionDetailsEducation'", TextView.class);
    target.mPostionDetailsTime = Utils.findRequiredViewAsType(source, R.id.postion_details_time, "field 'mPostionDetailsTime'", TextView.class);
    target.mPostionDetailsPeople = Utils.findRequiredViewAsType(source, R.id.postion_details_people, "field 'mPostionDetailsPeople'", TextView.class);
    target.mPostionDetailsHeadImage = Utils.findRequiredViewAsType(source, R.id.postion_details_head_image, "field 'mPostionDetailsHeadImage'", CircleImageView.class);
    target.mPostionDetailsName = Utils.findRequiredViewAsType(source, R.id.postion_details_name, "field 'mPostionDetailsName'", TextView.class);
    target.mPostionDeailsPost = Utils.findRequiredViewAsType(source, R.id.postion_deails_post, "field 'mPostionDeailsPost'", TextView.class);
    target.mPostionDeailsTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.postion_deails_tagFlowLayout, "field 'mPostionDeailsTagFlowLayout'", TagFlowLayout.class);
    target.mPostionDetailsResponsibility = Utils.findRequiredViewAsType(source, R.id.postion_details_responsibility, "field 'mPostionDetailsResponsibility'", TextView.class);
    target.mPostionDetailsJobSpecification = Utils.findRequiredViewAsType(source, R.id.postion_details_job_specification, "field 'mPostionDetailsJobSpecification'", TextView.class);
    target.mPostionDetailsCompanyImage = Utils.findRequiredViewAsType(source, R.id.postion_details_company_image, "field 'mPostionDetailsCompanyImage'", ImageView.class);
    target.mPostionDetailsCompanyName = Utils.findRequiredViewAsType(source, R.id.postion_details_company_name, "field 'mPostionDetailsCompanyName'", TextView.class);
    target.mPostionDetailsCompanyProspect = Utils.findRequiredViewAsType(source, R.id.postion_details_company_prospect, "field 'mPostionDetailsCompanyProspect'", TextView.class);
    // Bound even though the activity handles address taps on the surrounding row.
    target.mAddressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'mAddressDetails'", ImageView.class);
    target.mPostionDetailsCompanyPostion = Utils.findRequiredViewAsType(source, R.id.postion_details_company_postion, "field 'mPostionDetailsCompanyPostion'", TextView.class);
    target.mButtonStop = Utils.findRequiredViewAsType(source, R.id.button_stop, "field 'mButtonStop'", Button.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    target.mRlHr = Utils.findRequiredViewAsType(source, R.id.rl_hr, "field 'mRlHr'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PositionDetailsVIPActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views are, so a repeat call hits the check above.
    this.target = null;

    // Setting each view field to null drops the activity's references to views that belong to a
    // layout being torn down.
    target.mPostionDetailsTitle = null;
    target.mImageFavorite = null;
    target.mPostionDeailsName = null;
    target.mPostionDetailsData = null;
    target.mPostionDetailsMonty = null;
    target.mImageStoprecruiting = null;
    target.mPostionDetailsEducation = null;
    target.mPostionDetailsTime = null;
    target.mPostionDetailsPeople = null;
    target.mPostionDetailsHeadImage = null;
    target.mPostionDetailsName = null;
    target.mPostionDeailsPost = null;
    target.mPostionDeailsTagFlowLayout = null;
    target.mPostionDetailsResponsibility = null;
    target.mPostionDetailsJobSpecification = null;
    target.mPostionDetailsCompanyImage = null;
    target.mPostionDetailsCompanyName = null;
    target.mPostionDetailsCompanyProspect = null;
    target.mAddressDetails = null;
    target.mPostionDetailsCompanyPostion = null;
    target.mButtonStop = null;
    target.mRlAddress = null;
    target.mRlHr = null;
  }
}
