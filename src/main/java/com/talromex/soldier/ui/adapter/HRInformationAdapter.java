/*
 * Lists job postings from HRBean entries in a RecyclerView. Each row shows the position name, a
 * location, schooling and work-age summary, the salary and the show time. The holder looks up its
 * four text views once, and onBindViewHolder overwrites all four on every bind, so reused rows
 * never show stale text. Rows have no click handling.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.HRBean;

import java.util.ArrayList;
import java.util.List;

public class HRInformationAdapter extends RecyclerView.Adapter<HRInformationAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor's list. The adapter keeps the caller's reference, so the caller
     * must call notify after changing it, and a null argument makes getItemCount throw.
     */
    private List<HRBean.DataBean.ListBean> listBeans = new ArrayList<>();

    public HRInformationAdapter(Context context, List<HRBean.DataBean.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hr_information_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mAdapterName.setText(listBeans.get(position).getPosition_name());
        // Joins three fields with '|' and no spaces, and a null field prints as "null". For
        // example, location "A", schooling null and work age "B" give "A|null|B".
        holder.mAdpaterInformation.setText(listBeans.get(position).getShow_location() + "|" + listBeans.get(position).getSchooling_name() + "|" + listBeans.get(position).getWork_age_limit_name());
        holder.mAdapterMoney.setText(listBeans.get(position).getSalary_name());
        holder.mAdapterTime.setText(listBeans.get(position).getShow_time());
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mAdapterName;
        private TextView mAdpaterInformation;
        private TextView mAdapterMoney;
        private TextView mAdapterTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAdapterName = (TextView) itemView.findViewById(R.id.adapter_hr_information_name);
            mAdpaterInformation = (TextView) itemView.findViewById(R.id.adpater_hr_information);
            mAdapterMoney = (TextView) itemView.findViewById(R.id.adapter_hr_information_money);
            mAdapterTime = (TextView) itemView.findViewById(R.id.adapter_hr_information_time);
        }
    }
}
