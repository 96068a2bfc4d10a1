/*
 * Shows recruit résumés as rows: avatar, name, a badge for verification and rank, a line with
 * experience, education and location, expected salary, post time and the wanted position. Data
 * comes straight from the caller's list. Glide loads the avatar from HttpConstants.imageurl joined
 * with the photo path. A row tap passes the index and the user id to the optional
 * ItemClickListener.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.RecruitListBean;
import com.talromex.soldier.interfaces.HttpConstants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecruitListAdapter extends RecyclerView.Adapter<RecruitListAdapter.ViewHolder> {

    private Context context;
    private List<RecruitListBean.DataBean> data;
    /**
     * Optional. While it is null, row taps are ignored.
     */
    private ItemClickListener mItemClickListener;

    public  RecruitListAdapter(Context context,List<RecruitListBean.DataBean> data){
        this.context = context;
        this.data    = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recycler_adapter,parent,false);
        ViewHolder viewHolder=  new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //设置头像 name
        Glide.with(context).load(HttpConstants.imageurl+data.get(position).getPhoto()).into(holder.mHomeAdaptetrImage);
        // Card_index must not be null, because the badge choice below calls equals on it.
        Log.e("jiebue",data.get(position).getCard_index()+"======");
        holder.mHomeAdapterName.setText(data.get(position).getName());

        //认证
        if (!data.get(position).getCard_index().equals("0")){
            // A Card_index other than "0" counts as verified. The badge then follows rank: 1 is
            // soldier, 2 is sergeant, 3 is cadre. Any other rank shows no image.
            if (data.get(position).getRank().equals("1")){
                holder.mHomeAdpaterRetireImage.setImageResource(R.mipmap.icon_soldier);
                Log.e("weirenzhengadapter","士兵");
            }else if (data.get(position).getRank().equals("2")){
                holder.mHomeAdpaterRetireImage.setImageResource(R.mipmap.icon_sergeant);
                Log.e("weirenzhengadapter","士官");
            }else  if (data.get(position).getRank().equals("3")){
                Log.e("weirenzhengadapter","干部");
                holder.mHomeAdpaterRetireImage.setImageResource(R.mipmap.icon_cadre);
            }else {
                // Holders are recycled, so the old badge has to be cleared here. Taken together,
                // the branches set the badge for every non-null Card_index, so no earlier row's
                // badge carries over.
                holder.mHomeAdpaterRetireImage.setImageDrawable(null);
            }
        }else if (data.get(position).getCard_index().equals("0")){
            Log.e("weirenzhengadapter","未认证");
            // "0" marks an unverified résumé. It shows the no-verify icon whatever its rank.
            holder.mHomeAdpaterRetireImage.setImageResource(R.mipmap.icon_no_verify);
        }
        // Example: "3 years", "Bachelor" and "Chengdu" show as 3 years|Bachelor|Chengdu, with no
        // trailing bar.
        holder.mHomeAdapterAddress.setText(data.get(position).getWork_time_name()+"|"+data.get(position).getEducation_time()+"|"+data.get(position).getResume_loaction());

        //薪资
        holder.mHomeAdapterMoney.setText(data.get(position).getResume_money_name());

        //发布时间
        holder.mHomeAdapterTime.setText(data.get(position).getShow_time());
          //发布简历职位
        holder.mHomeAdapterPosition.setText(data.get(position).getResume_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null){
                    // position is the index captured at bind time. It is sent together with the
                    // row's user id.
                    mItemClickListener.ItemClick(position,data.get(position).getUser_id());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so the caller must notify the adapter after changing
        // that list.
        return data.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        //头像
        private CircleImageView mHomeAdaptetrImage;
        //名字
        private TextView mHomeAdapterName;
        //地址
        private TextView mHomeAdapterAddress;
        //是否认证,退伍兵
        private ImageView mHomeAdpaterRetireImage;
        //发布简历的位置
        private TextView mHomeAdapterPosition;
        //发布时间
        private TextView mHomeAdapterTime;
        //预期薪资
        private TextView mHomeAdapterMoney;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mHomeAdaptetrImage     = (CircleImageView)itemView.findViewById(R.id.home_adaptetr_image);
            mHomeAdapterName       = itemView.findViewById(R.id.home_adapter_name);
            mHomeAdapterAddress    = itemView.findViewById(R.id.home_adapter_address);
            mHomeAdapterPosition   = itemView.findViewById(R.id.home_adapter_position);
            mHomeAdapterMoney      = itemView.findViewById(R.id.home_adapter_money);
            mHomeAdapterTime       = itemView.findViewById(R.id.home_adapter_time);
            mHomeAdpaterRetireImage= itemView.findViewById(R.id.home_adpater_retire_image);
        }
    }
    public void setItemClickListener(ItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }
    public interface ItemClickListener{
        void ItemClick(int pos,String userId);
    }
}
