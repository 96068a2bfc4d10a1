/*
 * Binds the activity's ViewPager field from its layout and clears it again on unbind.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target) {
    // Uses the window's decor view as the root to search for the view.
    this(target, target.getWindow().getDecorView());
  }

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or is not a ViewPager.
    target.vpLauncher = Utils.findRequiredViewAsType(source, R.id.vp_launcher, "field 'vpLauncher'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpLauncher = null;
  }
}
