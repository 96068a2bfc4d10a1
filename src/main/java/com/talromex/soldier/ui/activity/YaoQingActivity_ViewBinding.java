/*
 * Looks up YaoQingActivity's title bar, two images, text view and share button by id, in the
 * activity's decor view or in a given view. Each one must exist with the expected type. On unbind
 * it drops the target and nulls all five fields.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class YaoQingActivity_ViewBinding implements Unbinder {
  private YaoQingActivity target;

  @UiThread
  public YaoQingActivity_ViewBinding(YaoQingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingActivity_ViewBinding(YaoQingActivity target, View source) {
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
    YaoQingActivity target = this.target;
    // The target is cleared on the first call, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImagebackgroud = null;
    target.mImage = null;
    target.mTv = null;
    target.mBtnShare = null;
  }
}
