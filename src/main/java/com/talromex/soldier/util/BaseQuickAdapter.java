/*
 * Generic RecyclerView adapter: subclasses give a row layout and a convert method that fills a
 * holder from one item. While an empty layout is set and the list is empty, the count becomes 1
 * and that single position uses the EMPTY_VIEW type. That row is inflated from the empty layout
 * and never passed to convert. Holders are built by reflection from the holder class named in the
 * subclass's type arguments. Each row's click goes to the OnItemClickListener with the holder's
 * position at click time.
 */
package com.talromex.soldier.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list: every row is inflated from one layout and filled by convert.
 * An empty-view layout, when set, is shown as the only row while the list is empty.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View type reserved for the empty row; it must differ from 0, the type of every normal row.
     */
    private static final int EMPTY_VIEW = 0x111;

    private final int mLayoutResId;
    private List<T> mData;
    private int mEmptyLayoutResId;
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // The given list is kept rather than copied, so the caller's later changes show after the
        // next notify; null becomes a new empty list.
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        // Appends to the current list, which may be the caller's own list; newData must not be
        // null.
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Out-of-range positions, including position 0 of the empty row, give null instead of
        // throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setEmptyView(int layoutResId, ViewGroup parent) {
        // A layout id of 0 turns the empty row off again.
        mEmptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private boolean showEmpty() {
        return mEmptyLayoutResId != 0 && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, with an empty layout set and no data the count is 1; with 5 items it is 5
        // either way.
        return showEmpty() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Normal rows all share type 0, so one layout serves every data row.
        return showEmpty() ? EMPTY_VIEW : 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == EMPTY_VIEW) {
            return createBaseViewHolder(inflater.inflate(mEmptyLayoutResId, parent, false));
        }
        // The click listener is set once per holder and reads the position at click time, so a
        // recycled holder reports its current row.
        final K holder = createBaseViewHolder(inflater.inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                // NO_POSITION occurs while a row is being removed or before a layout pass has run
                // after a data change.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // The empty row has no item to convert, and mData.get(0) would throw on the empty list.
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert(holder, mData.get(position));
        }
    }

    /**
     * Builds the holder class K named in the subclass's type arguments, or a plain BaseViewHolder.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Walks from the runtime class up through its superclasses and reads each one's generic
        // superclass. For class A extends BaseQuickAdapter<Item, MyHolder>, the arguments Item and
        // MyHolder are checked and a MyHolder is built.
        for (Class<?> z = getClass(); z != null; z = z.getSuperclass()) {
            Type type = z.getGenericSuperclass();
            // A superclass declared without type arguments gives a plain Class here and is
            // skipped.
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Only a concrete class argument that is BaseViewHolder or a subclass counts, and
                // the first one found wins; type variables fail the instanceof Class test.
                if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // The holder class needs a public constructor taking a single View, which
                        // a non-static inner class does not have; any reflection failure is
                        // rethrown as RuntimeException.
                        return (K) ((Class<?>) arg).getConstructor(View.class).newInstance(view);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // Fallback when no concrete holder class appears, for example a generic subclass that
        // passes K through; the cast then holds only if K is BaseViewHolder itself.
        return (K) new BaseViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
