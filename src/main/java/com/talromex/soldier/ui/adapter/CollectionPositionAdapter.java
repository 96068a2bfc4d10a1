/*
 * Adapter for a saved-positions list that inflates its item layout but binds nothing and holds no
 * data.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;

/**
 *
 *  @desciption 收藏职位适配
 *
 * */
public class CollectionPositionAdapter extends RecyclerView.Adapter<CollectionPositionAdapter.ViewHolder> {

    private Context context;

    public CollectionPositionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CollectionPositionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View  view=LayoutInflater.from(context).inflate(R.layout.item_collection_position_adapter,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
       // With a count of zero, RecyclerView never creates or binds a row, so the inflate and bind
       // code does not run.
       return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
