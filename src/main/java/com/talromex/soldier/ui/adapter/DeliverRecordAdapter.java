/*
 * Shows one card per delivered résumé record in a RecyclerView. Each row is filled from the
 * DataBean at the same index: position and time, a Glide-loaded avatar, the user's name, two
 * pipe-joined summary lines, and a verification or rank icon. onCreateViewHolder inflates a row,
 * and the ViewHolder looks up its views once; onBindViewHolder then writes the data on every bind.
 * The listener set through setOnItemClickener is read when a row is tapped, so it can be set
 * before or after binding; with none set, taps do nothing.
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
import com.talromex.soldier.bean.DeliverRecordBean;
import com.talromex.soldier.interfaces.HttpConstants;

import java.util.ArrayList;
import java.util.List;

public class DeliverRecordAdapter extends RecyclerView.Adapter<DeliverRecordAdapter.ViewHolder> {
    private Context context;
    /**
     * The empty list here is replaced by the constructor's argument. The adapter keeps the
     * caller's own reference, so changes to that list show after the matching notify call, and a
     * null argument makes getItemCount throw.
     */
    private List<DeliverRecordBean.DataBean> dataBeans = new ArrayList<>();

    public DeliverRecordAdapter(Context context, List<DeliverRecordBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params,
        // while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_deliver_record_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Log.e("oaijgoie", "ohgioegerq");

        // Every field is read from dataBeans by position. The list must not change size without a
        // notify call, or get(position) can go out of range.
        holder.mDeliverRecordPosition.setText(dataBeans.get(position).getPosition_name());
        holder.mDeliverRecordTime.setText(dataBeans.get(position).getShow_time());
        // The photo field is appended directly to HttpConstants.imageurl, and Glide loads the
        // result into the avatar. Glide.with(context) ties the request to that context.
        Glide.with(context).load(HttpConstants.imageurl+dataBeans.get(position).getPhoto()).into(holder.mDeliverRecordImage);
        holder.mDeliverRecordName.setText(dataBeans.get(position).getUser_name());
        // Joins work time, education and location with '|' and no spaces, and a null part prints
        // as the text "null". For example, "5", null and "A" give "5|null|A".
        holder.mDeliverRecordTvInfo.setText(dataBeans.get(position).getWork_time()+"|"+dataBeans.get(position).getEducation()+"|"+dataBeans.get(position).getShow_location());
        // Résumé name and money are joined the same way, for example "X" and "Y" give "X|Y".
        holder.mDeliverRecordTvZhiwei.setText(dataBeans.get(position).getResume_name()+"|"+dataBeans.get(position).getResume_money());

        // card_index must be non-null. "0" means unverified. Any other value picks an icon by
        // exact rank name. An unmatched rank name shows no icon.
        if(!dataBeans.get(position).getCard_index().equals("0")){
            if (dataBeans.get(position).getRank_name().equals("退役士兵")) {
                //士兵
                holder.mDeliverRecordImageType.setImageResource(R.mipmap.icon_soldier);
            } else if (dataBeans.get(position).getRank_name().equals("退役士官")) {
                //士官
                holder.mDeliverRecordImageType.setImageResource(R.mipmap.icon_sergeant);
            } else if (dataBeans.get(position).getRank_name().equals("自主择业干部")) {
                //干部
                holder.mDeliverRecordImageType.setImageResource(R.mipmap.icon_cadre);
            } else {
                // Clearing the drawable matters because holders are reused; without it a recycled
                // row would keep the icon of the record it showed before.
                holder.mDeliverRecordImageType.setImageDrawable(null);
            }

        }else if(dataBeans.get(position).getCard_index().equals("0")){
            // Reached only when card_index equals "0", because the outer test already took every
            // other non-null value.
            Log.e("weirenzhengadapter","未认证");
            holder.mDeliverRecordImageType.setImageResource(R.mipmap.icon_no_verify);
        }


//上下点击接口
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickener!=null){
                    // position is the index captured at bind time, and user_id is read from the
                    // list when the row is tapped. A row not rebound after the list changes
                    // reports its old index with whatever record now sits there.
                    mClickener.onItemClick(position,dataBeans.get(position).getUser_id());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    //点击事件
    public interface ItemOnClickListener {

        void onItemClick(int position,String str);

    }

    /**
     * Package-visible and null until setOnItemClickener runs.
     */
    ItemOnClickListener mClickener;

    //定义一个适配器点击的接口
    public void setOnItemClickener(ItemOnClickListener clickener) {
        this.mClickener = clickener;
    }


    /**
     * Each inflated row looks up its views once here, so later binds reuse the stored references
     * instead of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mDeliverRecordImage;
        private TextView mDeliverRecordName;
        private ImageView mDeliverRecordImageType;
        private TextView mDeliverRecordTvType;
        private TextView mDeliverRecordTvInfo;
        private TextView mDeliverRecordPosition;
        private TextView mDeliverRecordTvZhiwei;

        private TextView mDeliverRecordTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mDeliverRecordPosition = (TextView) itemView.findViewById(R.id.deliver_record_position);
            mDeliverRecordTime = (TextView) itemView.findViewById(R.id.deliver_record_time);
            mDeliverRecordImage = (ImageView) itemView.findViewById(R.id.deliver_record_image);
            mDeliverRecordName = (TextView) itemView.findViewById(R.id.deliver_record_name);
            mDeliverRecordImageType = (ImageView) itemView.findViewById(R.id.deliver_record_image_type);
            mDeliverRecordTvInfo = (TextView) itemView.findViewById(R.id.tv_info);
            mDeliverRecordTvZhiwei=(TextView)itemView.findViewById(R.id.tv_zhiwei);

        }
    }
}
