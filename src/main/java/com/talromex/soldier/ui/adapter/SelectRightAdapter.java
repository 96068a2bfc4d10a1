/*
 * Shows the child entries of one sector as right_item rows and passes the tapped position to a
 * listener. The look of a row comes only from each child's type: 1 colours the text green and
 * anything else dark grey. The caller must update type and rebind to move the mark.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.SectorListBean;

import java.util.List;

public class SelectRightAdapter extends RecyclerView.Adapter<SelectRightAdapter.Mywang> {
    Context context;
    /**
     * The children of one sector, read directly from the caller's list without copying; the caller
     * decides which sector's children are passed in.
     */
    List<SectorListBean.DataBean.ChidrenBean> list;
    public  interface OnClickListener{
        public void onclickitem(int position);
    }

    /**
     * Must be set before rows are tapped; a tap with no listener throws NullPointerException.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SelectRightAdapter(Context context, List<SectorListBean.DataBean.ChidrenBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Mywang onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Mywang(LayoutInflater.from(context).inflate(R.layout.right_item,parent,false));    }

    @Override
    public void onBindViewHolder(@NonNull Mywang holder, final int position) {

        holder.tv_left.setText(list.get(position).getName());
        // Both branches set a text colour, #608153 for type 1 and #333333 otherwise, so each
        // recycled row shows its own item's state.
        if(list.get(position).getType()==1){
            holder.tv_left.setTextColor(Color.parseColor("#608153"));
        }else{
            holder.tv_left.setTextColor(Color.parseColor("#333333"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onclickitem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The field is named tv_left, but it is found by the tv_left id inside right_item.
     */
    class Mywang extends RecyclerView.ViewHolder {
        TextView tv_left;
        public Mywang(@NonNull View itemView) {
            super(itemView);
            tv_left=(TextView) itemView.findViewById(R.id.tv_left);
        }
    }
}
