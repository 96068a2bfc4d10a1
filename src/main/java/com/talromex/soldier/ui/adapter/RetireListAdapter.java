/*
 * Binds retired personnel résumés into retire_item rows: avatar, name, a badge for verification
 * and rank, a line with experience, education and location, expected salary, post time and the
 * wanted position. Glide loads the avatar from HttpConstants.imageurl joined with the photo path.
 * A row tap sends only the user id to OnClickListener, which must be set before any tap.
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
import com.talromex.soldier.bean.RetireBean;
import com.talromex.soldier.interfaces.HttpConstants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RetireListAdapter extends RecyclerView.Adapter<RetireListAdapter.Mywang> {
    Context context;
    List<RetireBean.DataBean> list;
    /**
     * Has to be set before any row is tapped, since the click handler calls it without a null
     * check.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public RetireListAdapter(Context context, List<RetireBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public Mywang onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Mywang(LayoutInflater.from(context).inflate(R.layout.retire_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Mywang holder, int position) {
        //设置头像 name
        Glide.with(context).load(HttpConstants.imageurl + list.get(position).getPhoto()).into(holder.mHomeAdaptetrImage);
        // Card_index must not be null, because the badge choice below calls equals on it.
        Log.e("jiebue", list.get(position).getCard_index() + "======");
        holder.mHomeAdapterName.setText(list.get(position).getName());

        //认证
        if (!list.get(position).getCard_index().equals("0")) {
            // A Card_index other than "0" counts as verified. The badge follows rank: 1 is
            // soldier, 2 is sergeant, 3 is cadre. Other ranks show no badge.
            if (list.get(position).getRank().equals("1")) {
                holder.mHomeAdpaterRetireImage.setImageResource(R.mipmap.icon_soldier);
                Log.e("weirenzhengadapter", "士兵");
            } else if (list.get(position).getRank().equals("2")) {
                holder.mHomeAdpaterRetireImage.setImageResource(R.mipmap.icon_sergeant);
                Log.e("weirenzhengadapter", "士官");
            } else if (list.get(position).getRank().equals("3")) {
                Log.e("weirenzhengadapter", "干部");
                holder.mHomeAdpaterRetireImage.setImageResource(R.mipmap.icon_cadre);
            } else {
                // Holders are recycled, so the old badge has to be cleared here. Taken together,
                // the branches set the badge for every non-null Card_index.
                holder.mHomeAdpaterRetireImage.setImageDrawable(null);
            }
        } else if (list.get(position).getCard_index().equals("0")) {
            Log.e("weirenzhengadapter", "未认证");
            // "0" marks an unverified résumé. It gets the no-verify icon whatever its rank.
            holder.mHomeAdpaterRetireImage.setImageResource(R.mipmap.icon_no_verify);
        }
        // Example: "5 years", "College" and "Wuhan" show as 5 years|College|Wuhan.
        holder.mHomeAdapterAddress.setText(list.get(position).getWork_time_name() + "|" + list.get(position).getEducation_time() + "|" + list.get(position).getResume_loaction());

        //薪资
        holder.mHomeAdapterMoney.setText(list.get(position).getResume_money_name());

        //发布时间
        holder.mHomeAdapterTime.setText(list.get(position).getShow_time());
        //发布简历职位
        holder.mHomeAdapterPosition.setText(list.get(position).getResume_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the user id is passed. The row's index is not sent.
                onClickListener.onclickitem(list.get(position).getUser_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so the caller must notify the adapter after changing
        // that list.
        return list.size();
    }


    class Mywang extends RecyclerView.ViewHolder {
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
        public Mywang(@NonNull View itemView) {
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

    public interface OnClickListener {
        void onclickitem(String user_id);
    }
}
