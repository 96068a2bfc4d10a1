/*
 * Filter panel of three fixed sections, each a three-column grid of option chips: a fixed role
 * list, the list passed in, and fixed date ranges. Each bind builds a new nested MinAdapter from
 * one, two or three. These mark with type 1 the option whose name equals max_one, max_two or
 * max_three, so it draws highlighted. A chip tap passes up through both listeners with the section
 * position and the chip position. Callers change the max fields and call noti to redraw the
 * highlights.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.ClassifyListBeans;

import java.util.ArrayList;
import java.util.List;

public class AllAdapter extends RecyclerView.Adapter<AllAdapter.Mywang> {
    Context context;
    List<ClassifyListBeans.DataBean> list;
    /**
     * Currently selected option name per section; these must be non-null, since one, two and three
     * call equals on them.
     */
    public String max_one;
    public String max_two;
    public String max_three;
    /**
     * Must be set before any chip is tapped, as it is called without a null check.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onclickitem(int position, String name, String index, int mposition);
    }

    public AllAdapter(Context context, List<ClassifyListBeans.DataBean> list, String max_one, String max_two, String max_three) {
        this.context = context;
        this.list = list;
        this.max_one = max_one;
        this.max_two = max_two;
        this.max_three = max_three;
    }


    @NonNull
    @Override
    public Mywang onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Mywang(LayoutInflater.from(context).inflate(R.layout.all_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Mywang holder, final int position) {
        // A new MinAdapter and GridLayoutManager are attached on every bind, so the highlight
        // reflects the max fields at bind time.
        GridLayoutManager gridLayoutManager;
        MinAdapter minAdapter;
        if (position == 0) {
            holder.tv_title.setText("服役职务");
            minAdapter = new MinAdapter(context, one());
            gridLayoutManager = new GridLayoutManager(context, 3);
            holder.recyclerView.setAdapter(minAdapter);
            holder.recyclerView.setLayoutManager(gridLayoutManager);
        } else if (position == 1) {
            minAdapter = new MinAdapter(context, two());
            gridLayoutManager = new GridLayoutManager(context, 3);
            holder.recyclerView.setAdapter(minAdapter);
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            holder.tv_title.setText("工作经验");
        } else {
            minAdapter = new MinAdapter(context, three());
            gridLayoutManager = new GridLayoutManager(context, 3);
            holder.recyclerView.setAdapter(minAdapter);
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            holder.tv_title.setText("发布日期");
        }
        Log.i("dasjdknlasd", "onBindViewHolder: "+max_one);
        minAdapter.setOnClickListener(new MinAdapter.OnClickListener() {
            @Override
            public void onclickitem(int position1, String name, String index) {
                // position is the section and position1 the chip. Example: tapping 近三天 in the date
                // section reports section 2, that name, index 3 and chip 2.
                onClickListener.onclickitem(position, name, index, position1);

            }
        });
    }

    /**
     * Rebinding all three sections is what applies changed max fields.
     */
    public void noti() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always three sections, whatever the list size.
        return 3;
    }

    public class Mywang extends RecyclerView.ViewHolder {
        TextView tv_title;
        RecyclerView recyclerView;

        public Mywang(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycler_item);
        }
    }

    public List<ClassifyListBeans.DataBean> one() {
        List<ClassifyListBeans.DataBean> list = new ArrayList<>();
        list.add(new ClassifyListBeans.DataBean("1", "退役士兵", max_one.equals("退役士兵") ? 1 : 0));
        list.add(new ClassifyListBeans.DataBean("2", "退役士官", max_one.equals("退役士官") ? 1 : 0));
        list.add(new ClassifyListBeans.DataBean("3", "自主择业干部", max_one.equals("自主择业干部") ? 1 : 0));
        return list;
    }

    /**
     * Works on the list given to the constructor: each bean's type is set in place, to 1 only
     * where its name equals max_two, and the beans are then copied into a new list. The caller's
     * beans are changed as well.
     */
    public List<ClassifyListBeans.DataBean> two() {
        List<ClassifyListBeans.DataBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (max_two.equals(this.list.get(i).getName())) {
                list.get(i).setType(1);
            } else {
                list.get(i).setType(0);
            }
        }
        list1.addAll(list);
        return list1;
    }

    public List<ClassifyListBeans.DataBean> three() {
        List<ClassifyListBeans.DataBean> list = new ArrayList<>();
        list.add(new ClassifyListBeans.DataBean("1", "近一个月", max_three.equals("近一个月") ? 1 : 0));
        list.add(new ClassifyListBeans.DataBean("2", "近一周", max_three.equals("近一周") ? 1 : 0));
        list.add(new ClassifyListBeans.DataBean("3", "近三天", max_three.equals("近三天") ? 1 : 0));
        list.add(new ClassifyListBeans.DataBean("4", "24小时以内", max_three.equals("24小时以内") ? 1 : 0));
        // The no-limit option carries index -1, unlike the positive indices of the ranges.
        list.add(new ClassifyListBeans.DataBean("-1", "不限日期", max_three.equals("不限日期") ? 1 : 0));
        return list;
    }


    /**
     * Grid of chips for one section; it keeps the list it was given and highlights entries of type
     * 1.
     */
    public static class MinAdapter extends RecyclerView.Adapter<MinAdapter.Mywang> {
        Context context;
        List<ClassifyListBeans.DataBean> list;
        OnClickListener onClickListener;

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public interface OnClickListener {
            void onclickitem(int position, String name, String index);
        }

        public MinAdapter(Context context, List<ClassifyListBeans.DataBean> list) {
            this.context = context;
            this.list = list;
        }


        @NonNull
        @Override
        public Mywang onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Mywang(LayoutInflater.from(context).inflate(R.layout.countr_item2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Mywang holder, final int position) {
            holder.tv_item.setText(list.get(position).getName());
            // Only type 1 gets the highlighted background; any other value gets the grey one.
            if (list.get(position).getType() == 1) {
                holder.tv_item.setBackgroundResource(R.drawable.bcakgroud);
            } else {
                holder.tv_item.setBackgroundResource(R.drawable.bcakgroud_hui);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, while the name and index are read from
                    // the list at tap time.
                    onClickListener.onclickitem(position, list.get(position).getName(), list.get(position).getIndex());

                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Mywang extends RecyclerView.ViewHolder {
            TextView tv_item;

            public Mywang(@NonNull View itemView) {
                super(itemView);
                tv_item = itemView.findViewById(R.id.tv_item);
            }
        }
    }
}
