/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * given view, and clears them on unbind. Unbinding nulls the target, so a second unbind throws
 * IllegalStateException.
 */
package com.talromex.soldier.ui.job.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talromex.soldier.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyDeliveryFragment_ViewBinding implements Unbinder {
    private MyDeliveryFragment target;

    public MyDeliveryFragment_ViewBinding(MyDeliveryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has another type; the string names
        // the field in that error.
        target.mFragMyDeliveryRecyclerview = Utils.findRequiredViewAsType(source, R.id.frag_my_delivery_recyclerview, "field 'mFragMyDeliveryRecyclerview'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyDeliveryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFragMyDeliveryRecyclerview = null;
        target.mRefresh = null;
    }
}
