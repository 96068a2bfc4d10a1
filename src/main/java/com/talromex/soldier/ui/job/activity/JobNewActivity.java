/*
 * Shows a list of new jobs fetched from the server in a vertical RecyclerView. initView creates
 * the backing list and its adapter, and initData then sends one request with the saved token. On a
 * successful response the callback replaces the list's contents and notifies the adapter. An
 * unsuccessful response or an error switches the page to its empty state.
 */
package com.talromex.soldier.ui.job.activity;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.jobNewbean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.job.adapter.JobNewAdapter;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class JobNewActivity extends MyActivity {

    private JobNewAdapter shi;
    private List<jobNewbean.DataBean> list;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Both are sent as strings, so this single request asks for page "1" with up to "1000" items;
     * no other page is requested here.
     */
    int limit = 1000;
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.new_actiivty;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        shi = new JobNewAdapter(this, list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(shi);

    }

    @Override
    protected void initData() {
        getJobNew(limit, page);
    }

    public void getJobNew(int limit, int page) {
        Log.i("dsakjdbnjsad", "getJobNew");
        // Only the success path hides the loader with showComplete; both failure paths go straight
        // to the empty state instead.
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getJobNewList(SPUtils.getInstance().getString("token"), "" + limit, "" + page)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<jobNewbean>() {
                    @Override
                    public void accept(jobNewbean jobNewbean) throws Exception {
                        showComplete();
                        if (jobNewbean.isSuccess()) {
                            // Clearing before adding makes a repeated call replace the rows
                            // instead of appending them. The list is changed in place because it
                            // is the instance handed to the adapter in initView.
                            list.clear();
                            list.addAll(jobNewbean.getData());
                            shi.notifyDataSetChanged();
                        } else {
                            showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing errors land here too, so to the user they look the
                        // same as an unsuccessful response.
                        showEmpty();
                    }
                });
    }

}
