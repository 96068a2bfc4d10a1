/*
 * Binds the view fields of a ResumeDetailsActvity to views found by id in a layout, and clears
 * those fields again on unbind. A constructor looks up each required view under a source view,
 * casts it to the field's type, and keeps the target so that unbind can later null every field
 * once. A second unbind call fails because the kept target is already null.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResumeDetailsActvity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs. Null afterwards marks the bindings as cleared,
     * which is the state unbind checks.
     */
    private ResumeDetailsActvity target;

    public ResumeDetailsActvity_ViewBinding(ResumeDetailsActvity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the lookups below find no views and fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view whose subtree contains all the listed ids can serve as source. The fields are
     * assigned in order, one lookup each.
     */
    public ResumeDetailsActvity_ViewBinding(ResumeDetailsActvity target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, if the id is absent or the view has a different
        // type. A layout missing one of these ids stops binding at that field, and every later
        // field stays unset.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.jlxq_title, "field 'mTitleBar'", TitleBar.class);
        target.mResumeDetailsImageView = Utils.findRequiredViewAsType(source, R.id.jlxq_image, "field 'mResumeDetailsImageView'", CircleImageView.class);
        target.mResumeDetailsName = Utils.findRequiredViewAsType(source, R.id.jlxq_name, "field 'mResumeDetailsName'", TextView.class);
        target.mResumeDetailsInformation = Utils.findRequiredViewAsType(source, R.id.jlxq_information, "field 'mResumeDetailsInformation'", TextView.class);
        target.mResumeDetailsExperience = Utils.findRequiredViewAsType(source, R.id.jlxq_experience, "field 'mResumeDetailsExperience'", TextView.class);
        target.mResumeDetailsService = Utils.findRequiredViewAsType(source, R.id.jlxq_fy_text, "field 'mResumeDetailsService'", TextView.class);
        target.mResumeDetailsPhone = Utils.findRequiredViewAsType(source, R.id.jlxq_phone_text, "field 'mResumeDetailsPhone'", TextView.class);
        target.mResumeDetailsState = Utils.findRequiredViewAsType(source, R.id.jlxq_state_text, "field 'mResumeDetailsState'", TextView.class);
        target.mResumeDetailsAddress = Utils.findRequiredViewAsType(source, R.id.jlxq_address_text, "field 'mResumeDetailsAddress'", TextView.class);
        target.mResumeDetailsPosition = Utils.findRequiredViewAsType(source, R.id.jlxq_position_text, "field 'mResumeDetailsPosition'", TextView.class);
        target.mResumeDetailsMoney = Utils.findRequiredViewAsType(source, R.id.jlxq_money_text, "field 'mResumeDetailsMoney'", TextView.class);
        target.mResumeDetailsWork = Utils.findRequiredViewAsType(source, R.id.jlxq_work_text, "field 'mResumeDetailsWork'", TextView.class);
        target.mResumDetailsContact = Utils.findRequiredViewAsType(source, R.id.jxq_contact_text, "field 'mResumDetailsContact'", TextView.class);
        target.mResumeDetailsInappropriate = Utils.findRequiredViewAsType(source, R.id.jlxq_inappropriate, "field 'mResumeDetailsInappropriate'", TextView.class);
        target.mResumeDetailsInterview = Utils.findRequiredViewAsType(source, R.id.jlxq_interview_text, "field 'mResumeDetailsInterview'", TextView.class);
        // Not every lookup expects a TextView: this one expects a RelativeLayout and the next one
        // an ImageView.
        target.mJlxqReButton = Utils.findRequiredViewAsType(source, R.id.jlxq_re_button, "field 'mJlxqReButton'", RelativeLayout.class);
        target.mJlxqRetireImage = Utils.findRequiredViewAsType(source, R.id.jlxq_retire_image, "field 'mJlxqRetireImage'", ImageView.class);
        target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so its view fields can still
        // be nulled after this binding drops its own reference.
        ResumeDetailsActvity target = this.target;
        // A repeated call finds the target already null and throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released with the layout while the activity object
        // may still be referenced. These fields must not be used after this point.
        target.mTitleBar = null;
        target.mResumeDetailsImageView = null;
        target.mResumeDetailsName = null;
        target.mResumeDetailsInformation = null;
        target.mResumeDetailsExperience = null;
        target.mResumeDetailsService = null;
        target.mResumeDetailsPhone = null;
        target.mResumeDetailsState = null;
        target.mResumeDetailsAddress = null;
        target.mResumeDetailsPosition = null;
        target.mResumeDetailsMoney = null;
        target.mResumeDetailsWork = null;
        target.mResumDetailsContact = null;
        target.mResumeDetailsInappropriate = null;
        target.mResumeDetailsInterview = null;
        target.mJlxqReButton = null;
        target.mJlxqRetireImage = null;
        target.mTvSend = null;
    }
}
