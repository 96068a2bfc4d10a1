/*
 * Butter Knife binder for SubStationAuditActivity: it finds the tab layout and the view pager by
 * id under a root view and assigns them, and unbind nulls both.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talromex.soldier.R;

public class SubStationAuditActivity_ViewBinding implements Unbinder {
  private SubStationAuditActivity target;

  @UiThread
  public SubStationAuditActivity_ViewBinding(SubStationAuditActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubStationAuditActivity_ViewBinding(SubStationAuditActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the found view is not of the required class.
    target.sub_station_audit_tab = Utils.findRequiredViewAsType(source, R.id.sub_station_audit_tab, "field 'sub_station_audit_tab'", TabLayout.class);
    target.sub_station_audit_viewpage = Utils.findRequiredViewAsType(source, R.id.sub_station_audit_viewpage, "field 'sub_station_audit_viewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SubStationAuditActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sub_station_audit_tab = null;
    target.sub_station_audit_viewpage = null;
  }
}
