/*
 * Lists popular positions from JobPositionListBean entries in a RecyclerView. Each row loads the
 * company logo with Glide and shows the position name, salary and time, the company name with its
 * type, and a summary of location, schooling, work age and rank. A tap sends the row's position id
 * and company id to the OnClickListener set through setOnClickListener, which must be set before
 * any row is tapped.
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

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.JobPositionListBean;
import com.talromex.soldier.interfaces.HttpConstants;

import java.util.List;

public class JobRemenZhiweiAdapter extends RecyclerView.Adapter<JobRemenZhiweiAdapter.Mywang>
{   Context context;
    List<JobPositionListBean.DataBean> list;

    public void setOnClickListener(JobRemenZhiweiAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Package-visible and null until setOnClickListener runs.
     */
    JobRemenZhiweiAdapter.OnClickListener onClickListener;

    public JobRemenZhiweiAdapter(Context context, List<JobPositionListBean.DataBean> list)
    {
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public Mywang onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
         return new Mywang(LayoutInflater.from(context)
                       .inflate(R.layout.job_remenzhiwei_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Mywang mywang, final int i)
    {
        // The logo path is appended directly to HttpConstants.imageurl before Glide loads it.
        Glide.with(context)
                .load(HttpConstants.imageurl+list.get(i).getCompany_logo())
                .into(mywang.image);
        mywang.tv_name.setText(list.get(i).getPosition_name());
        mywang.tv_money.setText(list.get(i).getSalary_name());
        mywang.tv_time.setText(list.get(i).getShow_time());
        mywang.tv_info.setText(list.get(i).getCompany_name()+" "+list.get(i).getCompany_type_name());
        // Joins four parts with " | ". The conditional gives rank_name on both branches, so the
        // last part is always the rank name. A null rank name throws from equals.
        mywang.tv_zhiwei.setText(list.get(i).getShow_loaction()+" | "+list.get(i).getSchooling_name()+" | "+list.get(i).getWork_age_limit_name()+" | "+
                (list.get(i).getRank_name().equals("自主择业干部")? list.get(i).getRank_name():list.get(i).getRank_name())+""
                );
        mywang.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null test, so a tap before setOnClickListener
                // throws. The index i is captured at bind time, while the ids are read from the
                // list when the row is tapped.
                if (list.size()!=0){
                    onClickListener.onclickItem(list.get(i).getPosition_id(),
                            list.get(i).getCompany_id());
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    class Mywang extends RecyclerView.ViewHolder{

        ImageView image;
        TextView tv_name, tv_info, tv_money, tv_time, tv_zhiwei;
        public Mywang(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_zhiwei = itemView.findViewById(R.id.tv_zhiwei);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
    //点击事件
    public interface  OnClickListener{

        /**
         * id receives the position id and company_id the company id of the tapped row.
         */
        void onclickItem(String id,String company_id);

    }

}
