/*
 * Lists company updates, showing each entry's content and a time text that DateUtils.timedate
 * derives from its dynamic date.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.DynamicListBeans;
import com.talromex.soldier.helper.DateUtils;

import java.util.List;

/**
 *
 *  @desciption 企业最新动态
 *
 * */
public class CompanyNewAdapter extends RecyclerView.Adapter<CompanyNewAdapter.ViewHolder> {
/**
 * Set only by the two-argument constructor; getItemCount and binding read it directly.
 */
private List<DynamicListBeans.DataBean> mDataEntities;
    private Context context;

    public CompanyNewAdapter(Context context) {
        this.context = context;
    }

    public CompanyNewAdapter(Context context,  List<DynamicListBeans.DataBean> mDataEntities) {
        this.context = context;
        this.mDataEntities= mDataEntities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View  view=LayoutInflater.from(context).inflate(R.layout.item_company_new_adapter,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.companyName.setText(mDataEntities.get(position).getDynamic_content());// 设置动态显示内容
        if (mDataEntities.get(position).getDynamic_date()!=null){
            String  date=DateUtils.timedate(mDataEntities.get(position).getDynamic_date());
            // Keeps only the first 10 characters of a result with 11 or more. Example: a
            // 16-character result shows characters 0 to 9, and a 10-character one shows whole.
            if (date.length()>=11){
                holder.companyTime.setText(date.substring(0,10)); // 设置动态显示时间
            }else{
                holder.companyTime.setText(date); // 设置动态显示时间

            }
        }else{
            // Set explicitly to empty so a recycled row doesn't keep the previous entry's time.
            holder.companyTime.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return  mDataEntities.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView companyName;
        TextView companyTime;


        public ViewHolder(View itemView) {
            super(itemView);
            companyName = itemView.findViewById(R.id.adapter_company_new_title);
            companyTime = itemView.findViewById(R.id.tv_time);

        }
    }
    }
