/*
 * Generic base for BaseQuickAdapter lists that share one ViewHolder type: subclasses implement
 * only bind, which convert forwards each item to, and can request a common empty-state layout when
 * constructed.
 */
package com.talromex.soldier.ui.job.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;
import com.talromex.soldier.ui.adapter.ViewHolder;
import com.talromex.soldier.util.BaseQuickAdapter;

import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, ViewHolder> {
    RecyclerView mRecyclerView;

    public BaseAdapter(int layoutId, List<T> data, RecyclerView REcycleView) {
        super(layoutId, data);
        this.mRecyclerView = REcycleView;
    }

    public BaseAdapter(int layoutId, List<T> data, RecyclerView REcycleView, boolean empty) {
        this(layoutId, data, REcycleView);
        // The empty view is attached only when requested, with the passed RecyclerView given as
        // its parent.
        if (empty) setEmptyView(R.layout.common_empty_view, REcycleView);
    }

    public abstract void bind(ViewHolder helper, T entity);

    @Override
    protected void convert(ViewHolder helper, T item) {
        bind(helper, item);
    }

    @Override
    public void addData(Collection<? extends T> newData) {
        // A null collection is ignored rather than passed on to the superclass.
        if (newData != null) {
            super.addData(newData);
        }
    }
}
