/*
 * Binds five views of InvitePartnerActivity's layout into its fields and clears them again. The
 * one-argument constructor searches under the activity window's decor view, and the two-argument
 * one searches under the given view. Each lookup throws if the id is missing or the view has
 * another type. unbind() nulls the stored activity and every bound field, so any later use of
 * those fields sees null.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class InvitePartnerActivity_ViewBinding implements Unbinder {
  private InvitePartnerActivity target;

  @UiThread
  public InvitePartnerActivity_ViewBinding(InvitePartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePartnerActivity_ViewBinding(InvitePartnerActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    target.mImagebackgroud = Utils.findRequiredViewAsType(source, R.id.imagebackgroud, "field 'mImagebackgroud'", ImageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'mTv'", TextView.class);
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePartnerActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImagebackgroud = null;
    target.mImage = null;
    target.mTv = null;
    target.mBtnShare = null;
  }
}
