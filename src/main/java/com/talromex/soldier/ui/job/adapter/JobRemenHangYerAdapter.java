/*
 * Renders a two-level list: each outer row shows a DataBean's name above a nested three-column
 * grid of its children, drawn as labelled chips by the inner JobMinAdapter. A tap on a chip
 * reaches that grid's OnClickListenermin, which the outer bind wires to call the
 * OnClickListenermax given to setOnClickListener with the outer row's name and position plus the
 * chip's position. setOnClickListener must be called before any chip is tapped, because the
 * forwarding call uses the listener directly.
 */
package com.talromex.soldier.ui.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.RemenHangyeBean;

import java.util.List;

public class JobRemenHangYerAdapter extends RecyclerView.Adapter<JobRemenHangYerAdapter.Mywang>{
    Context context;
     List<RemenHangyeBean.DataBean> list;
    /**
     * Receives chip taps from every nested grid; it stays null until setOnClickListener is called.
     */
    OnClickListenermax onClickListeners;

    public void setOnClickListener(OnClickListenermax onClickListener) {
        onClickListeners=onClickListener;
    }

    public JobRemenHangYerAdapter(Context context,List<RemenHangyeBean.DataBean> list ) {
        this.context=context;
        this.list=list;
    }


    @Override
    public Mywang onCreateViewHolder( ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.jobremenhangye_item,parent,false);
        return new Mywang(view);
    }

    @Override
    public void onBindViewHolder(Mywang holder,  int position) {
            holder.tv_title.setText(list.get(position).getName());
        // A new JobMinAdapter and GridLayoutManager are made on each bind, so a recycled holder
        // shows the new row's children, not the previous row's.
        final JobMinAdapter mjobMinAdapter= new JobMinAdapter(context, list.get(position).getChidren());
        GridLayoutManager manager=new GridLayoutManager(context,3);
        holder.recycler_min.setLayoutManager(manager);
        holder.recycler_min.setAdapter(mjobMinAdapter);
          mjobMinAdapter.setOnClickListenermin(new OnClickListenermin() {
              @Override
              public void onclickMinitem(String name, int i) {
                      // Sends outer name, outer position a and chip position j; tapping the third
                      // chip of the second row sends (second row's name, 1, 2).
                      onClickListeners.onclickMax(list.get(position).getName(),position,i);
              }
          });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Mywang extends RecyclerView.ViewHolder{
        RecyclerView recycler_min;
        TextView tv_title;
        public Mywang(View itemView) {
            super(itemView);
            recycler_min=itemView.findViewById(R.id.recycler_min);
            tv_title=itemView.findViewById(R.id.tv_title);

        }
    }

    /**
     * Callback for chip taps: name is the outer row's name, a the outer row's position, j the
     * chip's position within that row.
     */
    public interface OnClickListenermax{
        void onclickMax(String name, int a, int j);
    }
    /**
     * Adapter for one row's children; as a non-static inner class each instance also holds a
     * reference to the enclosing adapter.
     */
    public class JobMinAdapter extends RecyclerView.Adapter<JobMinAdapter.Mywang>{
        Context context;
        List<RemenHangyeBean.DataBean.ChidrenBean> chidren;
        OnClickListenermin onClickListener;

        public void setOnClickListenermin(OnClickListenermin onClickListener) {
            this.onClickListener=onClickListener;
        }

        public JobMinAdapter(Context context, List<RemenHangyeBean.DataBean.ChidrenBean> chidren) {
            this.context=context;
            this.chidren=chidren;
        }

        @Override
        public Mywang onCreateViewHolder( ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(context).inflate(R.layout.countr_item3,parent,false);
            return new Mywang(view);
        }

        @Override
        public void onBindViewHolder(Mywang holder,  int position) {
            // Label is the child's name followed by its total in parentheses, e.g. name "X" with
            // total 12 shows "X(12)".
            holder.tv_item.setText(chidren.get(position).getName()+"("+chidren.get(position).getTotal()+")");
            // Type 1 selects the bcakgroud drawable; any other type value gets bcakgroud_hui.
            if (chidren.get(position).getType()==1){
                holder.tv_item.setBackgroundResource(R.drawable.bcakgroud);
                }else{
                holder.tv_item.setBackgroundResource(R.drawable.bcakgroud_hui);
            }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // Reports the chip's name and its position inside this row; the outer row's
                    // identity is added by the listener set in the outer bind.
                    onClickListener.onclickMinitem(chidren.get(position).getName(),position);
                    }
                });
        }

        @Override
        public int getItemCount() {
            return chidren.size();
        }

        class Mywang extends RecyclerView.ViewHolder{
            TextView tv_item;
            public Mywang(View itemView) {
                super(itemView);
                tv_item=itemView.findViewById(R.id.tv_item);
            }
        }
    }
    /**
     * Per-grid callback that the outer adapter installs on each JobMinAdapter it creates.
     */
    public interface OnClickListenermin{
        void onclickMinitem(String name, int i);
    }
}
