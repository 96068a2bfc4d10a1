/*
 * Lists card applications as item_sub_staio_audit_adapter rows showing photo, nickname, phone,
 * card id, card name and validity. A single type given to the three-argument constructor sets the
 * mode for every row: 0 shows the approve and reject buttons, 3 shows an approved status, and any
 * other value shows a rejected status with its reason. Taps on the phone icon, the approve button
 * and the reject or status view go to three separate listeners, and each must be set before its
 * view can be tapped.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.SubstationListBean;
import com.talromex.soldier.interfaces.HttpConstants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SubStaioAuditAdapter extends RecyclerView.Adapter<SubStaioAuditAdapter.ViewHolder> {

    private Context context;
    /**
     * Stays null when the one-argument constructor is used, and getItemCount then throws, unless
     * this field is assigned before the RecyclerView asks for the item count.
     */
    List<SubstationListBean.DataBean> list;

    public void setOnclickBohui(onclickBohui onclickBohui) {
        this.onclickBohui = onclickBohui;
    }

    public onclickTRongguo getOnclickTRongguo() {
        return onclickTRongguo;
    }

    public void setOnclickTRongguo(SubStaioAuditAdapter.onclickTRongguo onclickTRongguo) {
        this.onclickTRongguo = onclickTRongguo;
    }

    onclickBohui onclickBohui;

    onclickTRongguo onclickTRongguo;

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The mode for the whole list, set only by the three-argument constructor; it is also passed
     * as text to the approve and reject callbacks.
     */
    int type;

    public SubStaioAuditAdapter(Context context, List<SubstationListBean.DataBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    /**
     * Leaves list null and type at its default of 0.
     */
    public SubStaioAuditAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sub_staio_audit_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The photo path is appended directly to the image base URL.
        Glide.with(context).load(HttpConstants.imageurl + list.get(position).getPhoto()).into(holder.adapter_sub_staio_audit_image);
        // The nickname and phone lines carry fixed labels, while card id, card name and validity
        // are shown as raw values.
        holder.adpater_sub_staio_audit_name.setText("用户昵称: "+list.get(position).getName());
        holder.adpater_sub_staio_audit_phone.setText("手机号码: "+list.get(position).getPhone());
        holder.adapter_sub_staio_audit_card_id.setText(list.get(position).getCard_id());
        holder.tv_name.setText(list.get(position).getCard_name());
        holder.adapter_sub_staio_audit_card_validity.setText(list.get(position).getCard_validity());
        Log.i("sadkjansjdn", "onBindViewHolder: " + list.get(position).getCard_validity());
        // Mode 0 shows the button bar and hides the reject reason. It does not reset tv_ok or
        // tv_ko, so it relies on every row of the adapter sharing the same mode.
        if (this.type == 0) {
            holder.linear_ok_ko.setVisibility(View.VISIBLE);
            holder.adapter_sub_staio_audit_reject.setVisibility(View.GONE);
        } else if (this.type == 3) {
            holder.tv_ok.setVisibility(View.GONE);
            holder.tv_ko.setText("已通过");
            holder.tv_ko.setTextColor(Color.parseColor("#608153"));
            holder.adapter_sub_staio_audit_reject.setVisibility(View.GONE);
        } else {
            holder.tv_ok.setVisibility(View.GONE);
            holder.tv_ko.setText("已驳回");
            holder.tv_ko.setTextColor(Color.parseColor("#FD2A57"));
            holder.adapter_sub_staio_audit_reject.setVisibility(View.VISIBLE);
            holder.tv_bohui_yuanyin.setText(list.get(position).getCard_refuse_reason());

        }

        // Reads the phone number at tap time from the captured position and hands it to
        // onClickListener, which must already be set.
        holder.image_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onclickPhone(list.get(position).getPhone());
            }
        });

        // The mode is sent as a string, so mode 0 arrives as "0"; onclickTRongguo must be set
        // before the tap.
        holder.tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickTRongguo.onclickTongguo(position, type + "");
            }
        });
        // tv_ko keeps this listener in every mode, so a tap on the approved or rejected label also
        // calls onclickBohui; the mode string lets the receiver tell these cases apart.
        holder.tv_ko.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickBohui.onclickBohui(position, type + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if list was never set.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView adapter_sub_staio_audit_image;
        TextView adapter_sub_staio_audit_rank;
        TextView adpater_sub_staio_audit_name;
        TextView adpater_sub_staio_audit_phone;
        TextView adapter_sub_staio_audit_card_id;

        TextView tv_name;
        TextView adapter_sub_staio_audit_card_validity;
        LinearLayout adapter_sub_staio_audit_reject;
        TextView tv_bohui_yuanyin;
        LinearLayout linear_ok_ko;
        TextView tv_ok;
        TextView tv_ko;
        ImageView image_phone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adapter_sub_staio_audit_image = itemView.findViewById(R.id.adapter_sub_staio_audit_image);
            adapter_sub_staio_audit_rank = itemView.findViewById(R.id.adapter_sub_staio_audit_rank);
            adpater_sub_staio_audit_name = itemView.findViewById(R.id.adpater_sub_staio_audit_name);
            adpater_sub_staio_audit_phone = itemView.findViewById(R.id.adpater_sub_staio_audit_phone);
            adapter_sub_staio_audit_card_id = itemView.findViewById(R.id.adapter_sub_staio_audit_card_id);
            tv_name = itemView.findViewById(R.id.tv_name);
            adapter_sub_staio_audit_card_validity = itemView.findViewById(R.id.adapter_sub_staio_audit_card_validity);
            adapter_sub_staio_audit_reject = itemView.findViewById(R.id.adapter_sub_staio_audit_reject);
            tv_bohui_yuanyin = itemView.findViewById(R.id.tv_bohui_yuanyin);
            linear_ok_ko = itemView.findViewById(R.id.linear_ok_ko);
            tv_ok = itemView.findViewById(R.id.tv_ok);
            tv_ko = itemView.findViewById(R.id.tv_ko);
            image_phone = itemView.findViewById(R.id.image_phone);

        }
    }

    /**
     * Receives the row position and the mode as text when tv_ko is tapped.
     */
    public interface onclickBohui {
        public void onclickBohui(int position, String type);
    }

    /**
     * Receives the row position and the mode as text when tv_ok is tapped.
     */
    public interface onclickTRongguo {
        public void onclickTongguo(int position, String type);
    }


    /**
     * Receives the phone number of the row whose phone icon was tapped.
     */
    public interface OnClickListener {
        public void onclickPhone(String phone);
    }


}
