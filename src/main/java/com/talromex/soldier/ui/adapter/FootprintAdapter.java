/*
 * Inflates item_footprint_adapter rows for a RecyclerView and keeps only the context used for
 * inflation; it holds no data list.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;

public class FootprintAdapter extends RecyclerView.Adapter<FootprintAdapter.ViewHolder> {
    private Context context;

    public FootprintAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_footprint_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The fixed count of 0 means the RecyclerView never asks for a row, so onCreateViewHolder
        // and onBindViewHolder are not called while this holds.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
