/*
 * Lists job positions for management. Each row shows rank, title, date, salary, company and
 * requirements, plus an action button and an edit button. The type passed in picks the action: "1"
 * offers taking a position down and "2" offers listing it again. Both send the row's position id
 * and the saved token through initData, then drop the row on success. Edit fetches the full
 * position details and opens AddActivity with them as extras. A row tap goes to the optional
 * OnItemClickListener.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.PositionDetailsBean;
import com.talromex.soldier.bean.PositionListBan;
import com.talromex.soldier.bean.UpperlowerBean;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.AddActivity;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PositionZSLAdapter extends RecyclerView.Adapter<PositionZSLAdapter.ViewHolder> {

    private Context context;
    private List<PositionListBan.DataBean> dataBeans;
    /**
     * "1" or "2" as described. Any other value sets neither the action button's text nor its click
     * handler.
     */
    private String type ;



    public PositionZSLAdapter(Context context,List<PositionListBan.DataBean> dataBeans,String type){

        this.context = context;
        this.dataBeans = dataBeans;
        this.type =type;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_zwgl,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null){
                    // Passes the index captured at bind time and the row's position id. Nothing
                    // happens when no listener is set.
                    mClickListener.onItemClick(position,dataBeans.get(position).getPosition_id());
                }
            }
        });
        // Rank codes "1", "2" and "3" map to the labels retired soldier, retired sergeant and
        // self-employed cadre. Rank must not be null, because equals is called on it.
        if (dataBeans.get(position).getRank().equals("1")){
            holder.mZwglAdpaterText.setText("退役士兵");
        }else if (dataBeans.get(position).getRank().equals("2")){
            holder.mZwglAdpaterText.setText("退役士官");
        }else if(dataBeans.get(position).getRank().equals("3")){
            holder.mZwglAdpaterText.setText("自主择业干部");
        }
        holder.mZyglAdapterCoach.setText(dataBeans.get(position).getPosition_name());
        holder.mZwglAdaoterDate.setText(dataBeans.get(position).getShow_time());
        holder.mZwglAdapterMoney.setText(dataBeans.get(position).getSalary());
        // Company name and company type, separated by two spaces.
        holder.mZwglAdpaterFinancing.setText(dataBeans.get(position).getCompany_name()+"  "+dataBeans.get(position).getCompany_type());
        // Joins location, schooling and work-age limit with bars and ends with a bar. For example,
        // "Xi'an", "Bachelor" and "3 years" show as Xi'an|Bachelor|3 years|.
        holder.mZwglAdpaterTime.setText(dataBeans.get(position).getLocalhost()+"|"+dataBeans.get(position).getSchooling()+"|"+dataBeans.get(position).getWork_age_limit()+"|");

        if ("1".equals(type)){
            holder.mZwglAdpaterDismount.setText("职位下架");
            holder.mZwglAdpaterDismount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // type is passed on only so initData can pick the success message. The request
                    // is the same for both actions.
                    initData(position,type);
                }
            });
        }else if ("2".equals(type)){
            holder.mZwglAdpaterDismount.setText("重新上架");
            //上架接口
            holder.mZwglAdpaterDismount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initData(position,type);
                }
            });
        }
        holder.mZwglAdapterEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token saved in SPUtils under "token" goes with the detail request. The
                // activity opens only after the response arrives, and it uses the fetched details
                // rather than the row's list data.
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getPosBaseInfoZSL(SPUtils.getInstance().getString("token"),dataBeans.get(position).getPosition_id()).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<PositionDetailsBean>() {
                    @Override
                    public void accept(PositionDetailsBean positionDetailsBean) throws Exception {
                        // Ten detail fields are copied as extras, each under a key that matches
                        // its field name.
                        Intent intent = new Intent(context, AddActivity.class);
                        intent.putExtra("position_id" , positionDetailsBean.getData().getPosition_id());//职位ID
                        intent.putExtra("position_name" , positionDetailsBean.getData().getPosition_name());//职位名称
                        intent.putExtra("position_type" , positionDetailsBean.getData().getPosition_type());//职位类型
                        intent.putExtra("salary" , positionDetailsBean.getData().getSalary());//职位工资
                        intent.putExtra("welfare" , positionDetailsBean.getData().getWelfare());//职位福利
                        intent.putExtra("schooling" , positionDetailsBean.getData().getSchooling());//职位学历
                        intent.putExtra("work_age_limit" , positionDetailsBean.getData().getWork_age_limit());//职位工作年限
                        intent.putExtra("responsibility" , positionDetailsBean.getData().getResponsibility());//工作职责
                        intent.putExtra("job_specification" , positionDetailsBean.getData().getJob_specification());//工作要求
                        intent.putExtra("rank" , positionDetailsBean.getData().getRank());//职位等级
                        context.startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    // On failure nothing opens and a short message is shown.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(context,"获取职位信息失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Sends the position id of row i with the saved token. On success it shows a message chosen by
     * type and removes the row. On failure it shows a generic failure message and leaves the list
     * unchanged.
     */
    private void initData(int i,String type) {
        final PositionListBan.DataBean bean = dataBeans.get(i);
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getSetPositionInfoZSL(SPUtils.getInstance().getString("token"),dataBeans.get(i).getPosition_id()).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<UpperlowerBean>() {
            @Override
            public void accept(UpperlowerBean comPositionBean) throws Exception {
                // Any type other than "1" reports a successful relisting.
                if (type.equals("1")){
                    Toast.makeText(context,"下架成功",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(context,"上架成功",Toast.LENGTH_SHORT).show();
                }
                // The row is removed by reference, since its index may have shifted while
                // the request was pending.
                dataBeans.remove(bean);
                // Rebinds every row, so the positions captured by click handlers match the
                // shortened list again.
                notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toast.makeText(context,"操作失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public int getItemCount() {
        // Counts the caller's list directly. initData shrinks that same list in place.
        return dataBeans.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mZwglAdpaterText,mZyglAdapterCoach,mZwglAdpaterFinancing,mZwglAdapterMoney,mZwglAdaoterDate,mZwglAdpaterDismount,mZwglAdapterEdit,mZwglAdpaterTime;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mZyglAdapterCoach = itemView.findViewById(R.id.zygl_adapter_coach);
            mZwglAdpaterFinancing= itemView.findViewById(R.id.zwgl_adpater_financing);
            mZwglAdpaterTime= itemView.findViewById(R.id.zwgl_adpater_time);
            mZwglAdapterMoney= itemView.findViewById(R.id.zwgl_adapter_money);
            mZwglAdaoterDate= itemView.findViewById(R.id.zwgl_adaoter_date);
            mZwglAdpaterDismount= itemView.findViewById(R.id.zwgl_adpater_dismount);
            mZwglAdapterEdit= itemView.findViewById(R.id.zwgl_adapter_edit);
            mZwglAdpaterText= itemView.findViewById(R.id.zwgl_adpater_text);
        }
    }


    /**
     * Optional. While it is null, row taps do nothing.
     */
    OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onItemClick(int postion,String Position_id);
    }

    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

}
