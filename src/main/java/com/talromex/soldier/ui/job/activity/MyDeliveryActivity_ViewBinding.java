/*
 * Binds MyDeliveryActivity's title bar, tab layout and pager by id, and clears them on unbind.
 * Views are looked up under the decor view unless a source is given. Lookups throw on a missing id
 * or wrong type, and unbind may run only once.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class MyDeliveryActivity_ViewBinding implements Unbinder {
  private MyDeliveryActivity target;

  public MyDeliveryActivity_ViewBinding(MyDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDeliveryActivity_ViewBinding(MyDeliveryActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    target.mMyDeliveryTablayout = Utils.findRequiredViewAsType(source, R.id.my_delivery_tablayout, "field 'mMyDeliveryTablayout'", TabLayout.class);
    target.mMyDeliveryViewpage = Utils.findRequiredViewAsType(source, R.id.my_delivery_viewpage, "field 'mMyDeliveryViewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are released so the activity keeps no views after teardown.
    target.mTitle = null;
    target.mMyDeliveryTablayout = null;
    target.mMyDeliveryViewpage = null;
  }
}
