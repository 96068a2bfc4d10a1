/*
 * Fills ResumeSettingsActivity's mSececked field and routes that view's clicks to onViewClicked,
 * then removes both on unbind, following ButterKnife's Unbinder contract.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class ResumeSettingsActivity_ViewBinding implements Unbinder {
  private ResumeSettingsActivity target;

  private View mSececkedView;

  public ResumeSettingsActivity_ViewBinding(ResumeSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeSettingsActivity_ViewBinding(final ResumeSettingsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the error message names both.
    view = Utils.findRequiredView(source, R.id.sececked, "field 'mSececked' and method 'onViewClicked'");
    target.mSececked = Utils.castView(view, R.id.sececked, "field 'mSececked'", ImageView.class);
    // Kept so unbind can remove the click listener from the same view.
    mSececkedView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous click has been
    // handled, so rapid taps do not call onViewClicked twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResumeSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSececked = null;

    // Removing the listener stops it from keeping a reference to the activity after unbind.
    mSececkedView.setOnClickListener(null);
    mSececkedView = null;
  }
}
