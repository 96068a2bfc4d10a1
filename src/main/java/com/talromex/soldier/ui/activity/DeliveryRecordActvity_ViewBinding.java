/*
 * Fills DeliveryRecordActvity's list and title bar fields by id from a view tree and clears them
 * on unbind. The one-argument constructor uses the window's decor view as the source.
 */
package com.talromex.soldier.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;

public class DeliveryRecordActvity_ViewBinding implements Unbinder {
  private DeliveryRecordActvity target;

  @UiThread
  public DeliveryRecordActvity_ViewBinding(DeliveryRecordActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryRecordActvity_ViewBinding(DeliveryRecordActvity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.mDeliverRecordRecycler = Utils.findRequiredViewAsType(source, R.id.deliver_record_recycler, "field 'mDeliverRecordRecycler'", RecyclerView.class);
    target.mTtext = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTtext'", TitleBar.class);
  }

  @Override
  public void unbind() {
    DeliveryRecordActvity target = this.target;
    // target is set to null right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeliverRecordRecycler = null;
    target.mTtext = null;
  }
}
