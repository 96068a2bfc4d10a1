/*
 * Binds the eight annotated views of the identity result screen (a title bar, two images, three
 * text views and two layouts) into the activity, searching from the window's decor view, and nulls
 * them all on unbind.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class IdentityIDSuccessActivity_ViewBinding implements Unbinder {
  private IdentityIDSuccessActivity target;

  /**
   * The decor view is used as the root, so the lookups search the whole window.
   */
  public IdentityIDSuccessActivity_ViewBinding(IdentityIDSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentityIDSuccessActivity_ViewBinding(IdentityIDSuccessActivity target, View source) {
    this.target = target;

    // Each typed lookup fails with a message naming the field if the id is missing or its view has
    // another type.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TitleBar.class);
    target.mIvSfzzm = Utils.findRequiredViewAsType(source, R.id.iv_sfzzm, "field 'mIvSfzzm'", ImageView.class);
    target.mEtZjhm = Utils.findRequiredViewAsType(source, R.id.et_zjhm, "field 'mEtZjhm'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", TextView.class);
    target.mLlZm = Utils.findRequiredViewAsType(source, R.id.ll_zm, "field 'mLlZm'", LinearLayout.class);
    target.mIvSfzfm = Utils.findRequiredViewAsType(source, R.id.iv_sfzfm, "field 'mIvSfzfm'", ImageView.class);
    target.mEtYxq = Utils.findRequiredViewAsType(source, R.id.et_yxq, "field 'mEtYxq'", TextView.class);
    target.mLlFm = Utils.findRequiredViewAsType(source, R.id.ll_fm, "field 'mLlFm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IdentityIDSuccessActivity target = this.target;
    // A null target means unbind has already run, so repeating it throws instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mIvSfzzm = null;
    target.mEtZjhm = null;
    target.mEtName = null;
    target.mLlZm = null;
    target.mIvSfzfm = null;
    target.mEtYxq = null;
    target.mLlFm = null;
  }
}
