/*
 * Binds each annotated view field of the interview activity to its view in a root view and clears
 * them again on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is absent
 * or the view has another type, so the layout must contain all eleven ids. Fields set here are the
 * same ones the activity reads after ButterKnife.bind.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InterVIewActivity_ViewBinding implements Unbinder {
  private InterVIewActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * constructor runs.
   */
  public InterVIewActivity_ViewBinding(InterVIewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterVIewActivity_ViewBinding(InterVIewActivity target, View source) {
    this.target = target;

    target.mInterViewTnfoImage = Utils.findRequiredViewAsType(source, R.id.inter_view_info_image, "field 'mInterViewTnfoImage'", CircleImageView.class);
    target.mInterViewInfoName = Utils.findRequiredViewAsType(source, R.id.inter_view_info_name, "field 'mInterViewInfoName'", TextView.class);
    target.mInterViewInfoInformation = Utils.findRequiredViewAsType(source, R.id.inter_view_info_information, "field 'mInterViewInfoInformation'", TextView.class);
    target.mInterViewInfoExperience = Utils.findRequiredViewAsType(source, R.id.inter_view_info_experience, "field 'mInterViewInfoExperience'", TextView.class);
    target.mInterViewDiscussTime = Utils.findRequiredViewAsType(source, R.id.inter_view_discuss_time, "field 'mInterViewDiscussTime'", TextView.class);
    target.mInterViewCompanyAddress = Utils.findRequiredViewAsType(source, R.id.inter_view_company_address, "field 'mInterViewCompanyAddress'", TextView.class);
    target.mInterViewPhone = Utils.findRequiredViewAsType(source, R.id.inter_view_phone, "field 'mInterViewPhone'", EditText.class);
    target.mInterViewEdittext = Utils.findRequiredViewAsType(source, R.id.inter_view_edittext, "field 'mInterViewEdittext'", EditText.class);
    target.mInterViewSendOutButton = Utils.findRequiredViewAsType(source, R.id.inter_view_send_out_button, "field 'mInterViewSendOutButton'", TextView.class);
    target.rela_interview = Utils.findRequiredViewAsType(source, R.id.rela_interview, "field 'rela_interview'", RelativeLayout.class);
    target.rela_adds = Utils.findRequiredViewAsType(source, R.id.rela_adds, "field 'rela_adds'", RelativeLayout.class);
  }

  /**
   * Works only once: it clears target first, so a second call throws, and it nulls every view
   * field so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    InterVIewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInterViewTnfoImage = null;
    target.mInterViewInfoName = null;
    target.mInterViewInfoInformation = null;
    target.mInterViewInfoExperience = null;
    target.mInterViewDiscussTime = null;
    target.mInterViewCompanyAddress = null;
    target.mInterViewPhone = null;
    target.mInterViewEdittext = null;
    target.mInterViewSendOutButton = null;
    target.rela_interview = null;
    target.rela_adds = null;
  }
}
