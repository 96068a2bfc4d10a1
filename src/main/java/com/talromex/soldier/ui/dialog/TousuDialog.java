package com.talromex.soldier.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ivying.base.BaseDialogFragment;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.ClassifyListBeans;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.TousuContextActivity;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a bottom dialog listing complaint categories and opens the complaint form for the chosen
 * one. The constructor fetches the categories with getClassif("10"), keeps the ones allowed for
 * the stored user_type, and shows them through Myadapter. Myadapter shares the Builder's list
 * instance. Callers pass the target ids with setid or setUserid. Tapping a row starts
 * TousuContextActivity with the category index, those ids and the user type, then closes the
 * dialog.
 */
public class TousuDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {
        /**
         * Held as the Activity passed in, because the adapter needs it to inflate rows and start
         * the form activity.
         */
        Activity context;
        private RecyclerView recycler;
        private TextView tv_quxaio;
        /**
         * Built on the same list object the request fills, so adding to list and calling
         * notifyDataSetChanged is enough to refresh the rows.
         */
        private final Myadapter myadapter;
        private final List<ClassifyListBeans.DataBean> list;
        /**
         * position_id and company_id stay null unless setid is called, while userid and resume_id
         * default to empty strings; all four are read only when a row is tapped.
         */
        private String position_id;
        private String company_id;
        private String userid = "";
        private String resume_id = "";

        public Builder(FragmentActivity context) {
            super(context);
            this.context = context;
            setContentView(R.layout.tousu_dialog);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            setCancelable(true);
            recycler = (RecyclerView) findViewById(R.id.recycler);
            tv_quxaio = (TextView) findViewById(R.id.tv_quxaio);

            list = new ArrayList<>();
            myadapter = new Myadapter(context, list);
            recycler.setAdapter(myadapter);
            recycler.setLayoutManager(new LinearLayoutManager(context));
            // The request starts here, before setid or setUserid can run; this works because those
            // ids are read at tap time, not at fetch time.
            getaddd("10");

            tv_quxaio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismiss();


                }
            });
        }

        /**
         * Appends to the shared list without clearing it, so calling it again adds the categories
         * a second time.
         */
        public void getaddd(String s) {
            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                    .getClassif(s)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<ClassifyListBeans>() {
                        @Override
                        public void accept(ClassifyListBeans s) throws Exception {


                            Log.i("Askjdnasjd", "accept: " + SPUtils.getInstance().getString("user_type"));

                            // A user_type of "1" drops one category name, "2" drops two others,
                            // and any other value, including a missing one, adds nothing. For
                            // example, with type "1" and data [A, the excluded name, B], the list
                            // becomes [A, B].
                            for (int i = 0; i < s.getData().size(); i++) {
                                if (SPUtils.getInstance().getString("user_type").equals("1")) {
                                    if (!(s.getData().get(i).getName().equals("简历信息虚假"))) {
                                        list.add(s.getData().get(i));
                                    }
                                } else if (SPUtils.getInstance().getString("user_type").equals("2")) {
                                    if (!(s.getData().get(i).getName().equals("公司信息不真实")) && !(s.getData().get(i).getName().equals("职位地址虚假"))) {
                                        list.add(s.getData().get(i));
                                    }
                                }

                            }
                            // Runs once after the whole loop, so the rows refresh a single time
                            // per response.
                            myadapter.notifyDataSetChanged();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request is only logged, leaving the list empty and the
                            // dialog showing just the cancel button.
                            Log.i("dashbdsad", "accept: " + throwable.getMessage());
                        }
                    });
        }

        public Builder setid(String position_id, String company_id) {
            this.position_id = position_id;
            this.company_id = company_id;
            return this;
        }

        public Builder setUserid(String user_id, String resume_id) {
            this.userid = user_id;
            this.resume_id = resume_id;
            return this;
        }

        public class Myadapter extends RecyclerView.Adapter<Myadapter.Mywang> {
            Context context;
            List<ClassifyListBeans.DataBean> list;


            public Myadapter(Context context, List<ClassifyListBeans.DataBean> list) {
                this.context = context;
                this.list = list;
            }

            @Override
            public Mywang onCreateViewHolder(ViewGroup parent, int viewType) {
                return new Mywang(LayoutInflater.from(context).inflate(R.layout.tousu_item, parent, false));
            }

            @Override
            public void onBindViewHolder(Mywang holder, int position) {
                // The row text is the category name, and each bind replaces the row's click
                // listener so reused holders open the right category.
                holder.tv_guanggao.setText(list.get(position).getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both complaint_type and id carry the same getIndex value, and type
                        // repeats the stored user_type read at tap time.
                        context.startActivity(new Intent(context, TousuContextActivity.class)
                                .putExtra("complaint_type",  list.get(position).getIndex())
                                .putExtra("id", list.get(position).getIndex())
                                .putExtra("position_id", position_id)
                                .putExtra("company_id", company_id)
                                .putExtra("userid", userid)
                                .putExtra("resume_id", resume_id)
                                .putExtra("type", SPUtils.getInstance().getString("user_type")));
                        // Qualified with the Builder because this dismiss call is made from inside
                        // the adapter's inner listener class.
                        TousuDialog.Builder.this.dismiss();

                    }
                });
            }


            @Override
            public int getItemCount() {

                // Reads the shared list, so the count follows whatever the request has added so
                // far.
                return list.size();
            }

            class Mywang extends RecyclerView.ViewHolder {

                TextView tv_guanggao;

                public Mywang(View itemView) {
                    super(itemView);
                    // The tousu_item layout must contain tv_guanggao, or binding a row fails on a
                    // null view.
                    tv_guanggao = itemView.findViewById(R.id.tv_guanggao);

                }
            }
        }
    }
}
