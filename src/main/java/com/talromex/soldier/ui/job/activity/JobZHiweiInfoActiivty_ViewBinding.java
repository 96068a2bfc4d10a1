/*
 * Looks up 23 views by resource id, stores them in the fields of a JobZHiweiInfoActiivty, and
 * clears those fields again later. The one-argument constructor passes the activity's window decor
 * view to the two-argument constructor, which does every lookup. unbind releases the same 23
 * fields in the same order. The target reference is the only state held, and unbind may run only
 * once after construction.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the activity can release all its view references with one
 * call when it is torn down.
 */
public class JobZHiweiInfoActiivty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private com.talromex.soldier.ui.job.activity.JobZHiweiInfoActiivty target;

  /**
   * Form for an activity that searches under the window's decor view, so the activity's layout
   * must already be set or the lookups below fail.
   */
  public JobZHiweiInfoActiivty_ViewBinding(com.talromex.soldier.ui.job.activity.JobZHiweiInfoActiivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobZHiweiInfoActiivty_ViewBinding(com.talromex.soldier.ui.job.activity.JobZHiweiInfoActiivty target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // absent or the view has another type, ButterKnife throws IllegalStateException, naming the
    // field from the description string, so one missing id in the layout aborts the whole binding.
    target.postion_deails_name = Utils.findRequiredViewAsType(source, R.id.postion_deails_name, "field 'postion_deails_name'", TextView.class);
    target.postion_details_data = Utils.findRequiredViewAsType(source, R.id.postion_details_data, "field 'postion_details_data'", TextView.class);
    target.postion_details_monty = Utils.findRequiredViewAsType(source, R.id.postion_details_monty, "field 'postion_details_monty'", TextView.class);
    target.postion_details_education = Utils.findRequiredViewAsType(source, R.id.postion_details_education, "field 'postion_details_education'", TextView.class);
    target.postion_details_time = Utils.findRequiredViewAsType(source, R.id.postion_details_time, "field 'postion_details_time'", TextView.class);
    target.postion_details_people = Utils.findRequiredViewAsType(source, R.id.postion_details_people, "field 'postion_details_people'", TextView.class);
    // The cast targets CircleImageView, so the layout view with this id must be that class or a
    // subclass of it.
    target.postion_details_head_image = Utils.findRequiredViewAsType(source, R.id.postion_details_head_image, "field 'postion_details_head_image'", CircleImageView.class);
    target.postion_details_name = Utils.findRequiredViewAsType(source, R.id.postion_details_name, "field 'postion_details_name'", TextView.class);
    target.postion_deails_post = Utils.findRequiredViewAsType(source, R.id.postion_deails_post, "field 'postion_deails_post'", TextView.class);
    target.postion_details_responsibility = Utils.findRequiredViewAsType(source, R.id.postion_details_responsibility, "field 'postion_details_responsibility'", TextView.class);
    target.postion_details_job_specification = Utils.findRequiredViewAsType(source, R.id.postion_details_job_specification, "field 'postion_details_job_specification'", TextView.class);
    target.postion_details_company_image = Utils.findRequiredViewAsType(source, R.id.postion_details_company_image, "field 'postion_details_company_image'", ImageView.class);
    target.postion_details_company_name = Utils.findRequiredViewAsType(source, R.id.postion_details_company_name, "field 'postion_details_company_name'", TextView.class);
    target.postion_details_company_prospect = Utils.findRequiredViewAsType(source, R.id.postion_details_company_prospect, "field 'postion_details_company_prospect'", TextView.class);
    target.postion_details_company_postion = Utils.findRequiredViewAsType(source, R.id.postion_details_company_postion, "field 'postion_details_company_postion'", TextView.class);
    target.rela_adds = Utils.findRequiredViewAsType(source, R.id.rela_adds, "field 'rela_adds'", RelativeLayout.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.iv_tousu = Utils.findRequiredViewAsType(source, R.id.iv_tousu, "field 'iv_tousu'", ImageView.class);
    // Field and id names differ here and below: mImageViewStop comes from image_stoprecruiting,
    // mGoCompanyDetail from rl_company_detail and mRlHr from rl_hr. Renaming either the field or
    // the id means editing this line to match.
    target.mImageViewStop = Utils.findRequiredViewAsType(source, R.id.image_stoprecruiting, "field 'mImageViewStop'", ImageView.class);
    target.mGoCompanyDetail = Utils.findRequiredViewAsType(source, R.id.rl_company_detail, "field 'mGoCompanyDetail'", RelativeLayout.class);
    // This id must be a Button in the layout, unlike the text and image views around it.
    target.postion_details_copmpany_dismount = Utils.findRequiredViewAsType(source, R.id.postion_details_copmpany_dismount, "field 'postion_details_copmpany_dismount'", Button.class);
    target.mRlHr = Utils.findRequiredViewAsType(source, R.id.rl_hr, "field 'mRlHr'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity.
    com.talromex.soldier.ui.job.activity.JobZHiweiInfoActiivty target = this.target;
    // A second call finds the target already null and fails at once rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity holds no views after
    // unbinding. A field added to the constructor needs a matching line in this list.
    target.postion_deails_name = null;
    target.postion_details_data = null;
    target.postion_details_monty = null;
    target.postion_details_education = null;
    target.postion_details_time = null;
    target.postion_details_people = null;
    target.postion_details_head_image = null;
    target.postion_details_name = null;
    target.postion_deails_post = null;
    target.postion_details_responsibility = null;
    target.postion_details_job_specification = null;
    target.postion_details_company_image = null;
    target.postion_details_company_name = null;
    target.postion_details_company_prospect = null;
    target.postion_details_company_postion = null;
    target.rela_adds = null;
    target.like = null;
    target.recycler = null;
    target.iv_tousu = null;
    target.mImageViewStop = null;
    target.mGoCompanyDetail = null;
    target.postion_details_copmpany_dismount = null;
    target.mRlHr = null;
  }
}
