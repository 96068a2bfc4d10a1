/*
 * RecyclerView adapter that inflates item_newest_adapter rows into a holder with no view fields.
 * Binding leaves the inflated layout as it is.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;

public class NewestAdapter extends RecyclerView.Adapter<NewestAdapter.ViewHolder> {
    private Context context;
    public  NewestAdapter(Context context){
        this.context=context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent is passed so that the row gets the list's layout params. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_newest_adapter,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
