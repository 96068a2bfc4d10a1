/*
 * Lists feedback entries in a RecyclerView. Each row shows the feedback content after a label, the
 * submit time, and a replied or unreplied badge. Tapping the row's info view opens
 * FankuiInfoActivity for that entry. The adapter keeps the caller's list reference and reads it by
 * index on every bind.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.FankuiBean;
import com.talromex.soldier.ui.activity.FankuiInfoActivity;

import java.util.List;

public class FankuiAdapter extends RecyclerView.Adapter<FankuiAdapter.Mywang>
{
    Context context;
    List<FankuiBean.DataBean> list;
    public FankuiAdapter(Context context, List<FankuiBean.DataBean> list)
    {
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public Mywang onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        return new Mywang(LayoutInflater.from(context).inflate(R.layout.fankui_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Mywang mywang, final int position)
    {
        mywang.tv_context.setText("反馈内容： "+list.get(position).getFeedback_content());
        mywang.tv_time.setText(list.get(position).getFeedback_addtime());
        // A handle time of "0" marks an entry with no reply and gets the red badge; any other
        // value counts as replied and shows in blue. Both branches set the text and the color, so
        // a reused holder never keeps the previous row's badge. A null handle time throws here.
        if(list.get(position).getFeedback_handle_time().equals("0"))
        {
            mywang.tv_type.setText("未回复");
            mywang.tv_type.setTextColor(Color.parseColor("#FA3333"));
        }else {
            mywang.tv_type.setText("已回复");
            mywang.tv_type.setTextColor(Color.parseColor("#0055F2"));
        }
        // Only tv_info takes the click, not the whole row.
        mywang.tv_info.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Starts the detail screen from the adapter's own context. The entry's
                // feedback_index goes under the extra key "id", which the receiving activity has
                // to read with that same key.
                Intent intent=new Intent(context, FankuiInfoActivity.class);
                intent.putExtra("id", list.get(position).getFeedback_index());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class Mywang extends RecyclerView.ViewHolder
    {
        TextView tv_time,tv_type,tv_context,tv_info;
        public Mywang(@NonNull View itemView)
        {
            super(itemView);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_type=itemView.findViewById(R.id.tv_type);
            tv_context=itemView.findViewById(R.id.tv_context);
            tv_info=itemView.findViewById(R.id.tv_info);
        }
    }
}
