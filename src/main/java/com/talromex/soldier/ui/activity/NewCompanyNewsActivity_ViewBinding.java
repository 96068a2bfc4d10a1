/*
 * Looks up the four annotated views of NewCompanyNewsActivity by id and stores them in its fields,
 * failing with an error if any is missing or of the wrong type. No click handlers are bound here,
 * since the activity sets its own listeners. unbind nulls the fields and throws if called twice.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class NewCompanyNewsActivity_ViewBinding implements Unbinder {
  private NewCompanyNewsActivity target;

  public NewCompanyNewsActivity_ViewBinding(NewCompanyNewsActivity target) {
    // Binds against the window's decor view, so the content layout has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public NewCompanyNewsActivity_ViewBinding(NewCompanyNewsActivity target, View source) {
    this.target = target;

    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    target.mEdContentEdtext = Utils.findRequiredViewAsType(source, R.id.ed_content_edtext, "field 'mEdContentEdtext'", EditText.class);
    target.mButDevelopments = Utils.findRequiredViewAsType(source, R.id.but_developments, "field 'mButDevelopments'", Button.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.popwin_new_developments_edit_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCompanyNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTime = null;
    target.mEdContentEdtext = null;
    target.mButDevelopments = null;
    target.tv_time = null;
  }
}
