/*
 * Shows selectable text chips from one of two sources, chosen by type. With type 1 it binds region
 * entries from list, and otherwise classify entries from list2. A marked chip gets the bcakgroud
 * drawable and an unmarked one the grey drawable. Taps go to OnClickListener with the entry's id,
 * name and position. setDefaultSelected must be called before the first bind for a default region
 * to be marked.
 */
package com.talromex.soldier.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.ApiS;
import com.talromex.soldier.bean.ClassifyListBeans;

import java.util.List;

public class PopucountrAdapter extends RecyclerView.Adapter<PopucountrAdapter.Mywang> {
    Context context;
    List<ApiS.DataBean.ListBean> list;
    /**
     * Cleared after the first region that matches disId is marked, so the default is applied to at
     * most one row, and only once.
     */
    private boolean isDefault = true;
    OnClickListener onClickListener;
    int type = 0;
    List<ClassifyListBeans.DataBean> list2;
    /**
     * Region id to mark while binding. With null no row matches, because String.equals returns
     * false for null.
     */
    private String disId;

    public PopucountrAdapter(Context context, List<ApiS.DataBean.ListBean> list, int type, List<ClassifyListBeans.DataBean> list2) {
        this.context = context;
        this.list = list;
        this.list2 = list2;
        this.type = type;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setDefaultSelected(String disId) {
        this.disId = disId;
    }

    @NonNull
    @Override
    public Mywang onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Mywang(LayoutInflater.from(context).inflate(R.layout.countr_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Mywang holder, @SuppressLint("RecyclerView") int position) {
        if (type == 1) {
            if (isDefault) {
                // Marks the entry itself by setting Is_hide to "1", so the highlight survives
                // rebinding. Example: with disId "12" and ids "10" and "12", the second row is
                // marked and isDefault turns false.
                if (list.get(position).getRegion_id().equals(disId)) {
                    Log.d("sssss", "onBindViewHolder: " + disId);
                    list.get(position).setIs_hide("1");
                    isDefault=false;
                }
            }
            if (list.get(position).getIs_hide().equals("1")) {
                Log.d("sssss", "sscc: " + position);
                holder.tv_item.setBackgroundResource(R.drawable.bcakgroud);
            } else {
                holder.tv_item.setBackgroundResource(R.drawable.bcakgroud_hui);
            }
            holder.tv_item.setText(list.get(position).getRegion_name());
        } else {
            // For the classify source, an entry is marked when its type is 1.
            if (list2.get(position).getType() == 1) {
                holder.tv_item.setBackgroundResource(R.drawable.bcakgroud);
            } else {
                holder.tv_item.setBackgroundResource(R.drawable.bcakgroud_hui);
            }
            holder.tv_item.setText(list2.get(position).getName());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    // onClickListener has to be set before any row is tapped, since it is called
                    // without a null check.
                    onClickListener.onclick(list.get(position).getRegion_id(), list.get(position).getRegion_name(), position);
                } else {
                    onClickListener.onclick(list2.get(position).getIndex(), list2.get(position).getName(), position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Only the list chosen by type is read, here and while binding, so the other list may be
        // null.
        return type == 1 ? list.size() : list2.size();
    }

    class Mywang extends RecyclerView.ViewHolder {

        TextView tv_item;

        public Mywang(@NonNull View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
        }
    }

    public interface OnClickListener {
        void onclick(String id, String name, int position);
    }
}
