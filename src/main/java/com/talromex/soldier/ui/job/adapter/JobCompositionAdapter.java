/*
 * Shows job positions in a RecyclerView, one jobcomposition_item row per DataBean, and opens
 * JobZHiweiInfoActiivty for the tapped row. The constructor keeps the caller's list itself, so
 * getItemCount and every bind read its current contents. Each bind fills the row's four text views
 * from the bean at that position and installs a click listener that sends that bean's position and
 * company ids to the detail screen.
 */
package com.talromex.soldier.ui.job.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.JobComPositionBean;
import com.talromex.soldier.ui.job.activity.JobZHiweiInfoActiivty;

import java.util.List;

public class JobCompositionAdapter extends RecyclerView.Adapter<JobCompositionAdapter.Mywang> {
    Context context;
    List<JobComPositionBean.DataBean> list;

    public JobCompositionAdapter(Context context, List<JobComPositionBean.DataBean> list) {
        this.context = context;
        this.list=list;

    }

    @Override
    public Mywang onCreateViewHolder( ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.jobcomposition_item,parent,false);
        return new Mywang(view);
    }

    @Override
    public void onBindViewHolder( Mywang holder,  int position) {
            if (list.size()>0){
                    // Concatenating an empty string converts the value to text; a null String
                    // getter result would show as "null".
                    holder.mTvName.setText(list.get(position).getPosition_name()+"");
                    holder.mTvTime.setText(list.get(position).getShow_time());
                    holder.mTvMoey.setText(list.get(position).getSalary_name());
                    // Location, schooling and work age are joined with pipes, e.g. values "A",
                    // "B", "C" show as "A|B|C".
                    holder.mTvInfo.setText(list.get(position).getShow_loaction()+"|"+list.get(position).getSchooling_name()+"|"+list.get(position).getWork_age_limit_name());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, JobZHiweiInfoActiivty.class);
                    // The position read here is the one captured when the row was bound; the ids
                    // go under the keys "id" and "Company_id".
                    intent.putExtra("id",list.get(position).getPosition_id());
                    intent.putExtra("Company_id",list.get(position).getCompany_id());
                    context.startActivity(intent);
                }
            });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder that caches the row's four text views, so binding does not repeat findViewById
     * lookups.
     */
    class Mywang extends RecyclerView.ViewHolder{
        TextView  mTvName,mTvInfo,mTvMoey,mTvTime;
        public Mywang(View itemView) {
            super(itemView);
            mTvName=itemView.findViewById(R.id.tv_name);
            mTvInfo=itemView.findViewById(R.id.tv_info);
            mTvMoey=itemView.findViewById(R.id.tv_moey);
            mTvTime=itemView.findViewById(R.id.tv_time);

        }
    }
}
