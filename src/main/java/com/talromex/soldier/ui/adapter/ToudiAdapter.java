/*
 * Lists job positions in toudi_item_ rows with a tick icon, title, salary, an info line, show time
 * and company, and reports row taps by position to a listener. The tick icon follows each item's
 * type, so the caller marks or unmarks a position by changing type and rebinding; the adapter
 * holds no selection itself.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.PositionListBan;

import java.util.List;

public class ToudiAdapter extends RecyclerView.Adapter<ToudiAdapter.Mywang> {
    Context context;
    List<PositionListBan.DataBean> list;

    public  interface OnClickListener{
        public void onclickitem(int position);
    }
    OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ToudiAdapter(Context context, List<PositionListBan.DataBean> list) {
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public Mywang onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Mywang(LayoutInflater.from(context).inflate(R.layout.toudi_item_,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Mywang holder, final int position) {
        // Type 1 shows select_t and any other value select_f. Both branches set the icon, so
        // recycled rows stay consistent with their item.
        if(list.get(position).getType()==1){
            holder.iv_select.setImageResource(R.mipmap.select_t);
        }else{
            holder.iv_select.setImageResource(R.mipmap.select_f);
        }
        // String concatenation shows a null name as the text null instead of throwing.
        holder.tv_title.setText(""+list.get(position).getPosition_name());
        String rank="";
        // getRank must be non-null. "1" and "2" map to the first two labels, and every other value
        // falls through to the third label.
        if(list.get(position).getRank().equals("1")){
            rank="退役士兵";
        }else if(list.get(position).getRank().equals("2")){
            rank="退役士官";
        }else{
            rank="退役干部";
        }
        holder.tv_mont.setText(list.get(position).getSalary());
        // The parts are joined with "| ". For example, rank "2" ends the line with "| 退役士官" after
        // the location, schooling and work-age limit.
        holder.tv_info.setText(list.get(position).getLocalhost()+"| "+list.get(position).getSchooling()+"| "+list.get(position).getWork_age_limit()+"| "+rank);
        holder.tv_time.setText(""+list.get(position).getShow_time());
        holder.tv_type.setText(list.get(position).getCompany_name()+"  "+list.get(position).getCompany_type());

        // The tap passes the bind-time position; the listener must be set first, or the tap throws
        // NullPointerException.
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

    class Mywang extends RecyclerView.ViewHolder {
        ImageView iv_select;
        TextView tv_title,tv_type,tv_info,tv_mont,tv_time;

        public Mywang(@NonNull View itemView) {
            super(itemView);
            iv_select=itemView.findViewById(R.id.iv_select);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_type=itemView.findViewById(R.id.tv_type);
            tv_info=itemView.findViewById(R.id.tv_info);
            tv_mont=itemView.findViewById(R.id.tv_mont);
            tv_time=(TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
