/*
 * Binds BoosFramentTwo's text_context field to its TextView in the given layout and clears it in
 * unbind. unbind may run only once, because a second call throws IllegalStateException.
 */
package com.talromex.soldier.ui.job.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class BoosFramentTwo_ViewBinding implements Unbinder {
  private BoosFramentTwo target;

  public BoosFramentTwo_ViewBinding(BoosFramentTwo target, View source) {
    this.target = target;

    target.text_context = Utils.findRequiredViewAsType(source, R.id.text_context, "field 'text_context'", TextView.class);
  }

  @Override
  public void unbind() {
    BoosFramentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_context = null;
  }
}
