/* Stand-in for com.zhy.view.flowlayout (FlowLayout library), written for this app: only the members it calls. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mData;
    TagFlowLayout mLayout;

    public TagAdapter(List<T> data) {
        mData = data;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** 数据变了，重建所在 TagFlowLayout 的标签 */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.refresh();
        }
    }
}
