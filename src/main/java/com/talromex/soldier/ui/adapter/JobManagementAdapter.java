/*
 * Renders job applications in a list whose row layout depends on the tab index passed as type: 0
 * for all, 1 for awaiting interview, 2 for interviewed and 3 for unsuitable. onBindViewHolder
 * first attaches a click listener, then sets the tab-specific views, then fills the fields shared
 * by all tabs. Those shared fields are the applicant name, the need text, a verification or rank
 * icon, the position with salary, and the avatar. The listener set through setOnItemClickListener
 * receives the row position, the application's deliver_id and its status; with none set, taps do
 * nothing.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.JobBean;
import com.talromex.soldier.interfaces.HttpConstants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class JobManagementAdapter extends RecyclerView.Adapter<JobManagementAdapter.ViewHolder> {
    private Context context;
    private List<JobBean.DataBean> listjob;
    /**
     * Fixed for the adapter's life. A value outside 0 to 3 skips every tab-specific branch,
     * leaving those views as the layout inflated them.
     */
    int type;

    public JobManagementAdapter(Context context, List<JobBean.DataBean> listjob,int type) {
        this.context = context;
        this.listjob = listjob;
        this.type=type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qzgl_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        //设置监听事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickListener!=null){
                    // position is captured at bind time, while deliver_id and status are read from
                    // the list when the row is tapped. A row not rebound after the list changes
                    // reports its old index with whatever entry now sits there.
                    mClickListener.onItemClick(position,listjob.get(position).getDeliver_id(),listjob.get(position).getStatus());
                }
            }
        });

        // In the "all" tab, status "1" means not yet viewed and shows the new badge. Other
        // statuses hide the badge.
        if (type==0){
            //全部
            if (listjob.get(position).getStatus().equals("1")) {
                //未查看
                holder.mQzglAdpaterNewIamge.setVisibility(View.VISIBLE);
                // The interview line is hidden on the all tab whether or not the application has
                // been viewed.
                holder.mQzglAdapterInterview.setVisibility(View.GONE);
            } else {
                //已查看
                holder.mQzglAdpaterNewIamge.setVisibility(View.GONE);
                holder.mQzglAdapterInterview.setVisibility(View.GONE);
            }
            // Only tab 0 writes show_time into this view. Tabs 2 and 3 put a result label here
            // instead, and tab 1 hides the view.
            holder.mQzglAdapterTime.setText(listjob.get(position).getShow_time());
        }else if (type==1){
            //待面试
            holder.mQzglAdapterRelative.setVisibility(View.VISIBLE);
            // Tab 1 shows the interview block and hides the time. The interview day and hours go
            // into separate views.
            holder.mQzglAdapterTime.setVisibility(View.GONE);
            holder.mQzglAdapterInterview.setText("面试:  "+listjob.get(position).getPosition_name());
            holder.mQzgkAdapterVisileRq.setText(listjob.get(position).getInterview_time_day());
            holder.mQzgkAdapterVisileSj.setText(listjob.get(position).getInterview_time_hours());

        }else if (type==2){
            //已面试
            holder.mQzglAdapterTime.setText("面试成功");
            // The color is resolved from the context's resources on each bind.
            holder.mQzglAdapterTime.setTextColor(context.getResources().getColor(R.color.junlv));
            holder.mQzglAdapterInterview.setText("面试:  "+listjob.get(position).getPosition_name());
            // Only tab 2 shows the level view and fills it with the rank. Because type is fixed,
            // every holder this adapter binds takes the same branch, so this visibility holds for
            // all of its rows.
            holder.mTvLevel.setVisibility(View.VISIBLE);
            holder.mTvLevel.setText(listjob.get(position).getRank());
        }else if (type==3){
            //未合适
            holder.mQzglAdapterTime.setText("不合适");
            // Tab 3 hides the interview line and relies on the time view for its label.
            holder.mQzglAdapterInterview.setVisibility(View.GONE);

        }


        holder.mQzglAdapterName.setText(listjob.get(position).getUser_name());
        // The address view is filled from the need field.
        holder.mQzglDdapterAddress.setText(listjob.get(position).getNeed());

        // card_status 1 means verified and picks an icon by exact rank name; rank must be
        // non-null. Status 2 shows the unverified icon. Any other status, or an unmatched rank,
        // shows no icon.
        if (listjob.get(position).getCard_status() == 1) {
            if (listjob.get(position).getRank().equals("退役士兵")) {
                //士兵
                holder.mQzglAdpaterRetireImage.setImageResource(R.mipmap.icon_soldier);
            } else if (listjob.get(position).getRank().equals("退役士官")) {
                //士官
                holder.mQzglAdpaterRetireImage.setImageResource(R.mipmap.icon_sergeant);
            } else if (listjob.get(position).getRank().equals("自主择业干部")) {
                //干部
                holder.mQzglAdpaterRetireImage.setImageResource(R.mipmap.icon_cadre);
            } else {
                // Clearing the icon matters because holders are reused; otherwise an unmatched
                // rank would keep the previous row's icon.
                holder.mQzglAdpaterRetireImage.setImageDrawable(null);
            }

        } else if (listjob.get(position).getCard_status() == 2) {
            //未认证
            holder.mQzglAdpaterRetireImage.setImageResource(R.mipmap.icon_no_verify);
        } else {
            // Covers every card_status other than 1 or 2.
            holder.mQzglAdpaterRetireImage.setImageDrawable(null);
        }
        // Position and salary are joined with '|' and no spaces, and a null part prints as "null".
        holder.mQzglAdapterPosition.setText(listjob.get(position).getPosition_name() + "|" + listjob.get(position).getSalary());
        // The photo field is appended directly to HttpConstants.imageurl, and Glide loads the
        // result into the round avatar.
        Glide.with(context).load(HttpConstants.imageurl + listjob.get(position).getPhoto()).into(holder.mQzglAdaptetrImage);
    }

    @Override
    public int getItemCount() {
        return listjob.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mQzglAdapterName;//用户名字
        ImageView mQzglAdpaterNewIamge;//未查看标识
        TextView mQzglAdapterPosition;//用户职位
        CircleImageView mQzglAdaptetrImage;//用户头像
        TextView mQzglAdapterTime;//用户时间
        ImageView mQzglAdpaterRetireImage;//用户的是否认证
        TextView mQzglDdapterAddress;
        TextView mQzgkAdapterVisileSj;//用户面试时间
        TextView mQzgkAdapterVisileRq;//面试日期
        RelativeLayout mQzglAdapterRelative;//面试
        TextView mQzglAdapterInterview;//面试
        TextView mQzglAdapterLevel;
        TextView mTvLevel;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mQzglAdapterName = (TextView) itemView.findViewById(R.id.qzgl_adapter_name);
            mQzglDdapterAddress = (TextView) itemView.findViewById(R.id.qzgl_adapter_address);
            mQzglAdapterRelative = (RelativeLayout) itemView.findViewById(R.id.qzgl_adapter_relative);

            mQzglAdapterPosition = (TextView) itemView.findViewById(R.id.qzgl_adapter_position);
            mQzglAdapterTime = (TextView) itemView.findViewById(R.id.qzgl_adapter_time);
            mQzglAdpaterNewIamge = (ImageView) itemView.findViewById(R.id.qzgl_adpater_new_iamge);
            mQzglAdaptetrImage = (CircleImageView) itemView.findViewById(R.id.qzgl_adaptetr_image);
            mQzglAdapterInterview = (TextView) itemView.findViewById(R.id.qzgl_adapter_interview);
            mQzgkAdapterVisileRq = (TextView) itemView.findViewById(R.id.qzgk_adapter_visile_rq);
            mQzgkAdapterVisileSj = (TextView) itemView.findViewById(R.id.qzgk_adapter_visile_sj);
            mQzglAdpaterRetireImage = (ImageView) itemView.findViewById(R.id.qzgl_adpater_retire_image);
            mTvLevel=(TextView)itemView.findViewById(R.id.tv_level);
        }
    }


    //点击事件
    public interface  OnItemClickListener{

        /**
         * str carries the row's deliver_id and status its status string, both read when the row is
         * tapped.
         */
        void onItemClick(int position,String str,String status);

    }
    /**
     * Package-visible and null until setOnItemClickListener runs.
     */
    JobManagementAdapter.OnItemClickListener mClickListener;
    //定义一个适配器点击的接口
    public void setOnItemClickListener(JobManagementAdapter.OnItemClickListener clickListener){
        this.mClickListener=clickListener;
    }

}
