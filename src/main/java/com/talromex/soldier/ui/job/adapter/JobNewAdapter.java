/*
 * Lists companies in jonnew_item rows, loading each logo with Glide and showing the company name
 * above a summary line, and opens BoosinfoActivity for the tapped company. Data comes straight
 * from the list handed to the constructor, which also drives getItemCount, so the list and the
 * displayed rows stay tied to the same object.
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
import com.talromex.soldier.bean.jobNewbean;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.ui.job.activity.BoosinfoActivity;

import java.util.List;

public class JobNewAdapter extends RecyclerView.Adapter<JobNewAdapter.Mywang> {
    Context context;
    List<jobNewbean.DataBean> list;
    public JobNewAdapter(Context context, List<jobNewbean.DataBean> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public Mywang onCreateViewHolder( ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.jonnew_item,parent,false);
        return new Mywang(view);
    }

    @Override
    public void onBindViewHolder(Mywang holder,  int position) {
            // Logo URL is the HttpConstants.imageurl prefix concatenated with the bean's logo
            // path.
            Glide.with(context).load(HttpConstants.imageurl+list.get(position).getCompany_logo()).into(holder.image);
            // Summary joins company type, person count name and sector with pipes, e.g. "T", "N",
            // "S" show as "T|N|S".
            holder.tv_info.setText(list.get(position).getCompany_type_name()+"|"+list.get(position).getPerson_num_name()+"|"+list.get(position).getCompany_sector_name());
            holder.tv_title.setText(list.get(position).getCompany_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, BoosinfoActivity.class);
                // Only the company id is sent, under the key "id"; no position id is passed from
                // this list.
                intent.putExtra("id",list.get(position).getCompany_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder caching the logo image and the title and summary text views.
     */
    class Mywang extends RecyclerView.ViewHolder{
      ImageView image;
      TextView tv_title,tv_info;
        public Mywang(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_info=itemView.findViewById(R.id.tv_info);
        }
    }
}
