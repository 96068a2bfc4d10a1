/*
 * Fills nine view fields of TalentFragment from the root view (a RecyclerView, a
 * SwipeRefreshLayout and seven TextViews) and clears them on unbind. Each field has its own lookup
 * by id, and the description string passed with it names the field in the error when a lookup
 * fails.
 */
package com.talromex.soldier.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;

public class TalentFragment_ViewBinding implements Unbinder {
  private TalentFragment target;

  public TalentFragment_ViewBinding(TalentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so the layout must hold all nine ids.
    target.talent_recycler = Utils.findRequiredViewAsType(source, R.id.talent_recycler, "field 'talent_recycler'", RecyclerView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_background = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'tv_background'", TextView.class);
    target.tv_undergo = Utils.findRequiredViewAsType(source, R.id.tv_undergo, "field 'tv_undergo'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.swiperefr = Utils.findRequiredViewAsType(source, R.id.swiperefr, "field 'swiperefr'", SwipeRefreshLayout.class);
    target.tv_sousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
    target.tv_adds = Utils.findRequiredViewAsType(source, R.id.tv_adds, "field 'tv_adds'", TextView.class);
  }

  @Override
  public void unbind() {
    TalentFragment target = this.target;
    // Clearing target before the fields makes unbind usable once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.talent_recycler = null;
    target.tv_area = null;
    target.tv_background = null;
    target.tv_undergo = null;
    target.tv_more = null;
    target.tv_count = null;
    target.swiperefr = null;
    target.tv_sousuo = null;
    target.tv_adds = null;
  }
}
