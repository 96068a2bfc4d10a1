/*
 * Fills PositionFragment's tab strip and pager fields from the root view and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has another type, and unbind works
 * once: a second call throws IllegalStateException because target is already null.
 */
package com.talromex.soldier.ui.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talromex.soldier.R;

public class PositionFragment_ViewBinding implements Unbinder {
  private PositionFragment target;

  public PositionFragment_ViewBinding(PositionFragment target, View source) {
    this.target = target;

    target.mPositionFragmentTab = Utils.findRequiredViewAsType(source, R.id.position_fragment_tab, "field 'mPositionFragmentTab'", TabLayout.class);
    target.mPositionFragmentPage = Utils.findRequiredViewAsType(source, R.id.position_fragment_page, "field 'mPositionFragmentPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPositionFragmentTab = null;
    target.mPositionFragmentPage = null;
  }
}
