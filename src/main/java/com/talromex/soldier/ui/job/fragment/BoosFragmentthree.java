/*
 * Lists the dynamic entries fetched for one id; each row shows a content text and a date text.
 * initView creates the list and its adapter, which share one list object. initData calls getDate,
 * which shows a loading state, requests getcomDynamiclist with the saved token and id, appends the
 * returned entries and redraws. An unsuccessful response or an error is only logged, so the list
 * stays as it was.
 */
package com.talromex.soldier.ui.job.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.CompanyDynamicBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.DateUtils;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BoosFragmentthree extends MyLazyFragment{
    /**
     * Null after the no-argument constructor until onCreate reads the "id" argument back.
     */
    String id;

    public BoosFragmentthree() {
    }

    /**
     * The id is kept in this field and in the arguments, so a re-created page has it too. It is
     * sent with getcomDynamiclist.
     */
    public BoosFragmentthree(String id) {
        this.id=id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field wins when the one-argument constructor set it; otherwise the value comes back
        // from the arguments after re-creation.
        if (id == null && getArguments() != null) {
            id = getArguments().getString("id");
        }
    }
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private RecyclerAdapter recyclerAdapter;
    /**
     * Shared by reference with recyclerAdapter and only ever appended to.
     */
    private List<CompanyDynamicBean.DataEntity> list;
    @Override
    protected int getLayoutId() {
        return R.layout.boosfragmentthree_;
    }

    @Override
    protected void initView() {

        // The adapter keeps this same list, so appending to it in getDate and calling
        // notifyDataSetChanged is enough to show new rows.
        list=new ArrayList<>();
        recyclerAdapter=new RecyclerAdapter(getActivity(),list);
        recycler.setAdapter(recyclerAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
       // Each call appends a new batch without clearing the list.
       getDate();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    public void getDate(){
        // showComplete is called in the result callback and in the error callback.
        showLoading();
      RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getcomDynamiclist(SPUtils.getInstance().getString("token"),id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<CompanyDynamicBean>() {
                    @Override
                    public void accept(CompanyDynamicBean companyDynamicBean) throws Exception {
                        // Called before the success check, so the loading state ends both on
                        // success and on a server-side failure.
                        showComplete();
                        if (companyDynamicBean.isSuccess()){
                            list.addAll(companyDynamicBean.getData());
                            recyclerAdapter.notifyDataSetChanged();
                            Log.i("sadokaskdm", "accept: "+list.size());
                        }else {
                            Log.i("dsajkdnjasmd", "accept: "+companyDynamicBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        Log.i("dsajndkasmd", "accept: "+throwable.getMessage());
                    }
                });
    }
    public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.Mywang>{
         Context context;
         List<CompanyDynamicBean.DataEntity> list;

        public RecyclerAdapter(Context context, List<CompanyDynamicBean.DataEntity> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public Mywang onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Mywang(LayoutInflater.from(context).inflate(R.layout.boos_fragment_item_three,parent,false));
        }

        @Override
        public void onBindViewHolder(Mywang holder, int position) {
            holder.tv_title.setText(list.get(position).getDynamic_content());
                  // DateUtils.timedate is called up to three times for the same value. A result of
                  // 11 or more characters keeps only its first 10; for example, a 16-character
                  // result shows its first 10 characters. Shorter results are shown whole.
                  holder.tv_time.setText(DateUtils.timedate(list.get(position).getDynamic_date()).length()>=11?DateUtils.timedate(list.get(position).getDynamic_date()).substring(0,10):DateUtils.timedate(list.get(position).getDynamic_date()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
          /**
           * Looks up the two text views once per holder, so binding only sets their text.
           */
          class Mywang extends RecyclerView.ViewHolder{
              TextView tv_title;
              TextView tv_time;

              public Mywang(View itemView) {
                  super(itemView);
                  tv_title=itemView.findViewById(R.id.tv_title);
                  tv_time=itemView.findViewById(R.id.tv_time);
              }
          }
    }
}
