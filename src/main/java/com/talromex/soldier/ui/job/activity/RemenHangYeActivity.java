/*
 * Loads a list of groups, each with children, into a JobRemenHangYerAdapter and opens
 * RemenZhiweiActivity for a chosen child. initView creates the list and adapter and sets the click
 * handler. initData then makes a single getJobRemenList request whose success replaces the list
 * contents in place. A click marks one child selected across all groups and passes that child's
 * index and name on. The request's Disposable is kept so onDestroy can cancel it.
 */
package com.talromex.soldier.ui.job.activity;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.RemenHangyeBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.job.adapter.JobRemenHangYerAdapter;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RemenHangYeActivity extends MyActivity {

    @BindView(R.id.recycler_max)
    RecyclerView recycler_max;

    /**
     * The adapter is given this same list object, so the callback mutates it with clear and addAll
     * instead of replacing it.
     */
    private List<RemenHangyeBean.DataBean> list;
    private JobRemenHangYerAdapter jobadapter;
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.remenhangye_actiivty;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        // list and jobadapter are created here and used by getDate's callback, so they must exist
        // before getDate runs.
        jobadapter = new JobRemenHangYerAdapter(RemenHangYeActivity.this, list);
        recycler_max.setAdapter(jobadapter);
        recycler_max.setLayoutManager(new LinearLayoutManager(this));

        jobadapter.setOnClickListener(new JobRemenHangYerAdapter.OnClickListenermax() {
            @Override
            public void onclickMax(String mark, int position, int selectPosition) {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getChidren().size(); j++) {
                        list.get(i).getChidren().get(j).setType(0);
                    }
                }

                // position is the group index and selectPosition the child index within that
                // group.
                list.get(position).getChidren().get(selectPosition).setType(1);
                jobadapter.notifyDataSetChanged();

                Intent intent = new Intent(RemenHangYeActivity.this, RemenZhiweiActivity.class);
                Log.d("sssss", "name: "+list.get(position).getChidren().get(selectPosition).getName());
                Log.d("sssss", "onclickMax: "+list.get(position).getChidren().get(selectPosition).getIndex());
                // RemenZhiweiActivity receives the child's index under "id" and its name under
                // "name".
                intent.putExtra("id", list.get(position).getChidren().get(selectPosition).getIndex());
                intent.putExtra("name", list.get(position).getChidren().get(selectPosition).getName());
                startActivity(intent);
            }
        });


    }

    @Override
    protected void initData() {
        // One request with limit "1000" and offset "1"; this screen has no paging.
        getDate("1000", "1");

    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    public void getDate(String limit, String offset) {
        // The subscription is stored so onDestroy can dispose it if the request is still running.
        disposable = RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getJobRemenList(SPUtils.getInstance().getString("token"), limit, offset)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<RemenHangyeBean>() {
                    @Override
                    public void accept(RemenHangyeBean remenHangyeBean) throws Exception {
                        // An unsuccessful response leaves the list unchanged and shows nothing to
                        // the user.
                        if (remenHangyeBean.isSuccess()) {
                            list.clear();
                            list.addAll(remenHangyeBean.getData());
                            jobadapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // showComplete is called only on the error path.
                        showComplete();
                        Log.i("dashbdsad", "accept: " + throwable.getMessage());
                    }
                });

    }
}
