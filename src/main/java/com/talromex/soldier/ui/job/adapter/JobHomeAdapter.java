/*
 * Binds job positions to job_remenzhiwei_item rows, each showing a company logo loaded with Glide
 * plus position name, salary, time and company details. A tap on a row launches
 * JobZHiweiInfoActiivty with that row's position id and company id. The constructor keeps the
 * caller's list, so the item count and each bind read from the same list, and the list must hold
 * an element for every position RecyclerView asks to bind.
 */
package com.talromex.soldier.ui.job.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.JobHomeListBean;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.ui.job.activity.JobZHiweiInfoActiivty;

import java.util.List;

public class JobHomeAdapter extends RecyclerView.Adapter<JobHomeAdapter.Mywang> {
    Context context;
    List<JobHomeListBean.DataBean> list;
    public JobHomeAdapter(Context context, List<JobHomeListBean.DataBean> list) {
        this.context=context;
        this.list=list;
    }
    @Override
    public Mywang onCreateViewHolder( ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.job_remenzhiwei_item,parent,false);
        return new Mywang(view);
    }

    @Override
    public void onBindViewHolder(Mywang holder,  int position) {
        // The logo URL is the HttpConstants.imageurl prefix followed by the bean's logo path;
        // Glide loads it asynchronously into the holder's ImageView.
        Glide.with(context).load(HttpConstants.imageurl+list.get(position).getCompany_logo()).into(holder.image);
        holder.tv_name.setText(list.get(position).getPosition_name());
        holder.tv_money.setText(list.get(position).getSalary_name());
        holder.tv_time.setText(list.get(position).getShow_time());
        // Company name and company type are separated by a single space.
        holder.tv_info.setText(list.get(position).getCompany_name()+" "+list.get(position).getCompany_type_name());
        // Only location is followed by a space; schooling, work age limit and rank are joined with
        // no separator, e.g. "L", "S", "W", "R" show as "L SWR".
        holder.tv_zhiwei.setText(list.get(position).getShow_loaction()+" "+list.get(position).getSchooling_name()+list.get(position).getWork_age_limit_name()+list.get(position).getRank_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, JobZHiweiInfoActiivty.class);
                // Same extras and keys as the composition list: position id under "id", company id
                // under "Company_id".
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
     * Holder caching the logo view and the five text views that bind fills.
     */
    class Mywang extends RecyclerView.ViewHolder{
      ImageView image;
      TextView tv_name,tv_money,tv_time,tv_info,tv_zhiwei;
        public Mywang(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image_head);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_money=itemView.findViewById(R.id.tv_money);
            tv_info=itemView.findViewById(R.id.tv_info);
            tv_zhiwei=itemView.findViewById(R.id.tv_zhiwei);
            tv_time=itemView.findViewById(R.id.tv_time);
        }
    }
}
