/*
 * Finds MainActivity's pager and its four tab text views by id, assigns them to its fields, and
 * clears them again on unbind. The one-argument constructor searches the decor view. A missing id
 * or wrong view type makes a lookup throw, and a second unbind throws IllegalStateException.
 */
package com.talromex.soldier.ui.job.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;
import com.talromex.soldier.util.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private com.talromex.soldier.ui.job.activity.MainActivity target;

  public MainActivity_ViewBinding(com.talromex.soldier.ui.job.activity.MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(com.talromex.soldier.ui.job.activity.MainActivity target, View source) {
    this.target = target;

    // The cast targets NoScrollViewPager, so vp_home_pager must be that class in the layout.
    target.vpHomePager = Utils.findRequiredViewAsType(source, R.id.vp_home_pager, "field 'vpHomePager'", NoScrollViewPager.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    target.tvTeaching = Utils.findRequiredViewAsType(source, R.id.tvTeaching, "field 'tvTeaching'", TextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", TextView.class);
    target.tvDemo = Utils.findRequiredViewAsType(source, R.id.tvDemo, "field 'tvDemo'", TextView.class);
  }

  @Override
  public void unbind() {
    com.talromex.soldier.ui.job.activity.MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, which is what makes a repeated unbind fail.
    this.target = null;

    target.vpHomePager = null;
    target.tvHome = null;
    target.tvTeaching = null;
    target.llMessage = null;
    target.tvDemo = null;
  }
}
