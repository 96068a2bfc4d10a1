/*
 * Bottom popup for choosing a category and then one of its sub-entries, built from the
 * ProfessBean.DataEntity list passed to the constructor. The first list shows parent names.
 * Tapping one highlights it, clears any child choice and fills the second list with that parent's
 * children. Tapping a child records its name and index. The confirm button passes the index and a
 * "parent/child" label to the registered OnOkClickListener and closes the popup, or shows an error
 * toast and stays open until a parent and child are both chosen.
 */
package com.talromex.soldier.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.ProfessBean;
import com.talromex.soldier.ui.adapter.ViewHolder;
import com.talromex.soldier.ui.job.adapter.BaseAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class CustomPopoView extends BottomPopupView {
    private OnOkClickListener mOnOkClickListener ;

    public CustomPopoView(@NonNull Context context) {
        super(context);
        this.mContext = context;

    }

    /**
     * Stays empty when the one-argument constructor is used, so the parent list then shows no
     * rows.
     */
    List<ProfessBean.DataEntity> list = new ArrayList<>();

    public CustomPopoView(Context context, List<ProfessBean.DataEntity> readData) {
        super(context);
        this.mContext = context;
        list = readData;

    }

    public void setOnOkClickListener(OnOkClickListener listener) {
        mOnOkClickListener = listener;
    }


    private Context mContext;
    /**
     * Holds the selected parent's children in the same order as the child adapter's data, so a
     * tapped position maps straight to its entity.
     */
    List<ProfessBean.DataEntity.ChidrenEntity> mChidrenEntities=new ArrayList<>();

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView mRecyclerView = findViewById(R.id.recycler_profess_parent);
        RecyclerView mChildRecyclerView = findViewById(R.id.recycler_profess_child);
        TextView mConfirmText = findViewById(R.id.btnOk);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mChildRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //父布局
        BaseAdapter<ProfessBean.DataEntity> baseAdapter = new BaseAdapter<ProfessBean.DataEntity>(R.layout.item_profess_parent, list, mRecyclerView) {
            @Override
            public void bind(ViewHolder viewHolder, ProfessBean.DataEntity item) {
                viewHolder.setText(R.id.text, item.getName());
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);
                TextView text = holder.itemView.findViewById(R.id.text);
                // currentPosition starts at -1, so no row is highlighted until a parent is tapped.
                // notifyDataSetChanged rebinds every row, which moves the highlight to the new
                // choice.
                if (position == currentPosition) {
                    text.setTextColor(getResources().getColor(R.color.junlv));
                    text.setBackgroundResource(R.mipmap.icon_bottom_selected);
                } else {
                    text.setBackgroundResource(R.mipmap.icon_bottom_normol);
                    text.setTextColor(getResources().getColor(R.color.zitise));
                }
            }
        };
        //子布局
        BaseAdapter<ProfessBean.DataEntity.ChidrenEntity> childAadpter = new BaseAdapter<ProfessBean.DataEntity.ChidrenEntity>(R.layout.item_profess_child, null, mRecyclerView) {
            @Override
            public void bind(ViewHolder viewHolder, ProfessBean.DataEntity.ChidrenEntity item) {
                viewHolder.setText(R.id.text, item.getName());
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);
                TextView text = holder.itemView.findViewById(R.id.text);
                if (position == currentChildPosition) {
                    text.setTextColor(getResources().getColor(R.color.junlv));
                } else {
                    text.setTextColor(getResources().getColor(R.color.zitise));
                }
            }
        };

        mRecyclerView.setAdapter(baseAdapter);
        mChildRecyclerView.setAdapter(childAadpter);
        //选中父类
        baseAdapter.setOnItemClickListener((adapterBinding, view, position) -> {
            // Picking a new parent discards the previous child choice, so confirm cannot pair a
            // child of one parent with a different parent.
            mParentString = list.get(position).getName();
            mId = null;
            mString = null;
            currentChildPosition = -1;
            childAadpter.setNewData(list.get(position).getChidren());
            mChidrenEntities.clear();
            mChidrenEntities.addAll(list.get(position).getChidren());
            currentPosition = position;
            baseAdapter.notifyDataSetChanged();

        });
        //选中子类
        childAadpter.setOnItemClickListener((adapterBinding, view, position) -> {
            // The label comes from the row's TextView, while the id comes from the entity's index
            // at the same position.
            mString = ((TextView) view.findViewById(R.id.text)).getText().toString();
            mId = mChidrenEntities.get(position).getIndex();
            currentChildPosition = position;
            childAadpter.notifyDataSetChanged();
        });
        mConfirmText.setOnClickListener(v -> {

            // The id, the parent name and the child name must all be non-empty. For parent "A",
            // child "B" and index "12", the listener receives ("12", "A/B").
            if (!TextUtils.isEmpty(mId)&&!TextUtils.isEmpty(mParentString)&&!TextUtils.isEmpty(mString)){
                mOnOkClickListener.onClick(mId, mParentString+"/"+mString);

            }else {
                RxToast.error("请选择完整信息");
                return;
            }
            dismiss();
        });
    }

    //选中的专业类型id
    private String mId;
    private String mParentString;


    /**
     * -1 means nothing selected. The adapters compare row positions against these values to choose
     * highlight colours.
     */
    private int currentPosition = -1;
    private int currentChildPosition = -1;


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_bottom_profess;
    }

    public interface OnOkClickListener {
        void onClick(String id, String name);
    }


    private String mString;

}
