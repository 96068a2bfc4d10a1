/*
 * Loads one page of items for the stored token and shows them in a vertical RecyclerView. initView
 * creates the list and a FankuiAdapter that reads that same list. getFankuiList appends the
 * response data to it and notifies the adapter, so results accumulate rather than replace. Both a
 * non-success response and a failed request show the same toast.
 */
package com.talromex.soldier.ui.activity;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.FankuiBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.FankuiAdapter;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FanKuiListActivity extends MyActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Adapter backed by list; it learns of changes only through the notifyDataSetChanged call
     * below.
     */
    private FankuiAdapter shi;
    private List<FankuiBean.DataBean> list;
    /**
     * Fixed request values, the first page with up to 100 items; neither field is changed in this
     * class.
     */
    int limit = 100;
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fankui_list_layout;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        // The callback below appends into this same list, so it must exist before a response
        // arrives.
        list = new ArrayList<>();
        shi = new FankuiAdapter(this, list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(shi);
    }

    @Override
    protected void initData() {
        getFankuiList(limit, page);
    }


    public void getFankuiList(int limit, int page) {
        // limit and page go out as decimal strings, e.g. 100 and 1 become "100" and "1".
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getFankuiList(SPUtils.getInstance().getString("token"), limit + "", page + "")
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<FankuiBean>() {
                    @Override
                    public void accept(FankuiBean urlbean) throws Exception {
                        showComplete();
                        if (urlbean.isSuccess()) {
                            // Appends, so a second call for the same page would add the same items
                            // again.
                            list.addAll(urlbean.getData());
                            shi.notifyDataSetChanged();
                        } else {
                            Toast.makeText(FanKuiListActivity.this, "获取有误，请稍候再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.i("dashbdsad", "accept: " + e.getMessage());
                        Toast.makeText(FanKuiListActivity.this, "获取有误，请稍候再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
