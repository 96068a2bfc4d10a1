/*
 * Binds the four view fields of HRInformationActivity (photo, name, company and recycler) from a
 * root view, and clears them on unbind. The one-argument constructor uses the activity's window
 * decor view as that root.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HRInformationActivity_ViewBinding implements Unbinder {
  private HRInformationActivity target;

  public HRInformationActivity_ViewBinding(HRInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HRInformationActivity_ViewBinding(HRInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has a different type, so
    // the layout must contain all four ids with these view classes.
    target.mHr_image = Utils.findRequiredViewAsType(source, R.id.hr_information_image, "field 'mHr_image'", CircleImageView.class);
    target.mHrName = Utils.findRequiredViewAsType(source, R.id.hr_information_name, "field 'mHrName'", TextView.class);
    target.mHrCompany = Utils.findRequiredViewAsType(source, R.id.hr_information_company, "field 'mHrCompany'", TextView.class);
    target.mHrrecycler = Utils.findRequiredViewAsType(source, R.id.hr_information_recycler, "field 'mHrrecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means any second call to unbind throws
    // instead of clearing again.
    HRInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHr_image = null;
    target.mHrName = null;
    target.mHrCompany = null;
    target.mHrrecycler = null;
  }
}
