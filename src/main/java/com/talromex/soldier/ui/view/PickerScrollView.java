/*
 * ScrollView holding a vertical LinearLayout of centred text rows, one row for each DataBean name.
 * setData rebuilds every row at 44dp tall. A tap highlights the row through setSelected and then
 * passes that row's bean to the listener. setSelected can also be called directly to highlight and
 * scroll without notifying anyone.
 */
package com.talromex.soldier.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talromex.soldier.bean.ClassifyListBeans;

import java.util.List;

/**
 * Vertical list of classify names; tapping a row selects it and reports it to the listener.
 */
public class PickerScrollView extends ScrollView {

    private final LinearLayout mContainer;
    private List<ClassifyListBeans.DataBean> mData;
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single direct child, so all rows go into this container.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * data must not be null, since its size is read. The rows are rebuilt on each call, so rows
     * and click handlers from an earlier list disappear.
     */
    public void setData(List<ClassifyListBeans.DataBean> data) {
        mData = data;
        mContainer.removeAllViews();
        // 44dp converted to pixels for this screen, for example 88 px at density 2.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        for (int i = 0; i < data.size(); i++) {
            // Each click handler keeps its own copy of the index, because the loop variable itself
            // cannot be captured.
            final int position = i;
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setText(data.get(i).getName());
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(position);
                    if (mSelectListener != null) {
                        // Reads from mData at tap time, which is the list from the last setData,
                        // the same list the current rows were built from.
                        mSelectListener.onSelect(mData.get(position));
                    }
                }
            });
            mContainer.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    /**
     * Highlights the row at position and scrolls it into view, without telling the listener.
     */
    public void setSelected(int position) {
        // Only the row at position gets the dark 18sp style; every other row is reset to grey
        // 15sp.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            TextView item = (TextView) mContainer.getChildAt(i);
            item.setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? 18 : 15);
        }
        // getChildAt returns null for an out-of-range position, so a bad index only resets every
        // row to the unselected style.
        final View selected = mContainer.getChildAt(position);
        if (selected != null) {
            // Posted so the scroll runs after layout, when getTop holds the row's real offset. For
            // example, row 3 of 88 px rows scrolls to 264 px.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(0, selected.getTop());
                }
            });
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public interface onSelectListener {
        void onSelect(ClassifyListBeans.DataBean pickers);
    }
}
