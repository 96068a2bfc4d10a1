/*
 * Looks up the views of a position details screen by resource id and stores them in fields of a
 * PositionDetailsActivity. It clears those fields again on unbind. All lookups run at construction
 * from one root view, and the field references stay set until unbind, which may run only once per
 * binding.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PositionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; the constructor sets it and unbind nulls it, which
     * also marks the binding as cleared.
     */
    private PositionDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the
     * activity's whole window; the content view must already be set or the lookups fail.
     */
    public PositionDetailsActivity_ViewBinding(PositionDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup assigns straight into a field of the target, so those fields must be reachable
     * from this package; lookups run in order and stop at the first failure.
     */
    public PositionDetailsActivity_ViewBinding(PositionDetailsActivity target, View source) {
        this.target = target;

        // If no view has this id, or it is not a TextView, the library throws an exception naming
        // the quoted field, and no later field is assigned.
        target.mPostionDeailsName = Utils.findRequiredViewAsType(source, R.id.postion_deails_name, "field \'mPostionDeailsName\'", TextView.class);
        target.mPostionDetailsData = Utils.findRequiredViewAsType(source, R.id.postion_details_data, "field \'mPostionDetailsData\'", TextView.class);
        target.mPostionDetailsMonty = Utils.findRequiredViewAsType(source, R.id.postion_details_monty, "field \'mPostionDetailsMonty\'", TextView.class);
        target.mPostionDetailsEducation = Utils.findRequiredViewAsType(source, R.id.postion_details_education, "field \'mPostionDetailsEducation\'", TextView.class);
        target.mPostionDetailsTime = Utils.findRequiredViewAsType(source, R.id.postion_details_time, "field \'mPostionDetailsTime\'", TextView.class);
        target.mPostionDetailsPeople = Utils.findRequiredViewAsType(source, R.id.postion_details_people, "field \'mPostionDetailsPeople\'", TextView.class);
        // Looked up as a CircleImageView, so the layout must use that widget type for this id.
        target.mPostionDetailsHeadImage = Utils.findRequiredViewAsType(source, R.id.postion_details_head_image, "field \'mPostionDetailsHeadImage\'", CircleImageView.class);
        target.mPostionDetailsName = Utils.findRequiredViewAsType(source, R.id.postion_details_name, "field \'mPostionDetailsName\'", TextView.class);
        target.mPostionDeailsPost = Utils.findRequiredViewAsType(source, R.id.postion_deails_post, "field \'mPostionDeailsPost\'", TextView.class);
        target.mPostionDetailsResponsibility = Utils.findRequiredViewAsType(source, R.id.postion_details_responsibility, "field \'mPostionDetailsResponsibility\'", TextView.class);
        target.mPostionDetailsJobSpecification = Utils.findRequiredViewAsType(source, R.id.postion_details_job_specification, "field \'mPostionDetailsJobSpecification\'", TextView.class);
        target.mPostionDetailsCompanyImage = Utils.findRequiredViewAsType(source, R.id.postion_details_company_image, "field \'mPostionDetailsCompanyImage\'", ImageView.class);
        // Looked up as a TagFlowLayout from the flow layout library.
        target.mPostionDeailsTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.postion_deails_tagFlowLayout, "field \'mPostionDeailsTagFlowLayout\'", TagFlowLayout.class);
        target.mPostionDetailsCompanyName = Utils.findRequiredViewAsType(source, R.id.postion_details_company_name, "field \'mPostionDetailsCompanyName\'", TextView.class);
        target.mPostionDetailsCompanyProspect = Utils.findRequiredViewAsType(source, R.id.postion_details_company_prospect, "field \'mPostionDetailsCompanyProspect\'", TextView.class);
        target.mPostionDetailsCompanyPostion = Utils.findRequiredViewAsType(source, R.id.postion_details_company_postion, "field \'mPostionDetailsCompanyPostion\'", TextView.class);
        target.mPostionDetailsCopmpanyDismount = Utils.findRequiredViewAsType(source, R.id.postion_details_copmpany_dismount, "field \'mPostionDetailsCopmpanyDismount\'", TextView.class);
        target.mPostionDetailsCopmpanyEdit = Utils.findRequiredViewAsType(source, R.id.postion_details_copmpany_edit, "field \'mPostionDetailsCopmpanyEdit\'", TextView.class);
    }

    /**
     * Nulls every field the constructor set, in the same order, so the activity no longer holds
     * the views.
     */
    @Override
    public void unbind() {
        PositionDetailsActivity target = this.target;
        // An unbound binding has a null target, so a second unbind throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as unbound while the local copy is
        // still used below.
        this.target = null;

        target.mPostionDeailsName = null;
        target.mPostionDetailsData = null;
        target.mPostionDetailsMonty = null;
        target.mPostionDetailsEducation = null;
        target.mPostionDetailsTime = null;
        target.mPostionDetailsPeople = null;
        target.mPostionDetailsHeadImage = null;
        target.mPostionDetailsName = null;
        target.mPostionDeailsPost = null;
        target.mPostionDetailsResponsibility = null;
        target.mPostionDetailsJobSpecification = null;
        target.mPostionDetailsCompanyImage = null;
        target.mPostionDeailsTagFlowLayout = null;
        target.mPostionDetailsCompanyName = null;
        target.mPostionDetailsCompanyProspect = null;
        target.mPostionDetailsCompanyPostion = null;
        target.mPostionDetailsCopmpanyDismount = null;
        target.mPostionDetailsCopmpanyEdit = null;
    }
}
