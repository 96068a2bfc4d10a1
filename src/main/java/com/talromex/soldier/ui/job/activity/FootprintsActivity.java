/*
 * Shows the user's browsing footprint as a paged list of positions, loaded from getUserFootList
 * with the stored token, a page size of 10 and a fixed last argument "2". Three paths share
 * mDataEntities and page: the first load appends the current page, pull-to-refresh resets page to
 * 1 and replaces the list, and load-more increments page and appends. After each success the whole
 * shared list is passed to the adapter with setNewData. A row click opens the position detail
 * activity with that row's position and company ids.
 */
package com.talromex.soldier.ui.job.activity;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.RecoveryBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.ViewHolder;
import com.talromex.soldier.ui.job.adapter.BaseAdapter;
import com.talromex.soldier.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FootprintsActivity extends MyActivity {

    @BindView(R.id.title)
    TitleBar mTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Shared by every load path and by the item click handler, which indexes it by adapter
     * position, so its order must match the rows on screen.
     */
    List<RecoveryBean.DataEntity> mDataEntities = new ArrayList<>();
    /**
     * Sent as a string page size with each request; the end-of-data check in load-more compares
     * against the literal 10 rather than this field.
     */
    int limit = 10;
    /**
     * The first load asks for page 1. Refresh restarts at 1, and load-more advances from whatever
     * value is current.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recovery;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("浏览足迹");
    }

    @Override
    protected void initData() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with a null list and receives rows only through setNewData.
        BaseAdapter<RecoveryBean.DataEntity> adapter = new BaseAdapter<RecoveryBean.DataEntity>(R.layout.item_adapter_delivery_record, null, mRecyclerview, true) {
            @Override
            public void bind(ViewHolder holder, RecoveryBean.DataEntity item) {
                // The logo path from the item is appended to the image base URL to form the
                // address that is loaded.
                holder.loadImage(R.id.adapter_delivery_record_image_bang, HttpConstants.imageurl + item.getCompany_logo());
                holder.setText(R.id.adapter_delivery_record_name, item.getPosition_name());
                holder.setText(R.id.adapter_delivery_record_state, item.getCompany_name() + " " + item.getCompany_type_name());
                // Location, schooling and work-age texts are joined with " | ", so values A, B and
                // C show as "A | B | C".
                holder.setText(R.id.adapter_delivery_record, item.getShow_location() + " | " + item.getSchooling_name() + " | " + item.getWork_age_limit_name());
                holder.setText(R.id.adapter_delivery_record_money, item.getSalary_name());
                // Salary is written first; when a status is present and is anything other than
                // "0", the same text view is overwritten with the delivered label, so a status of
                // "1" shows that label instead of the salary and a null status keeps the salary.
                if (item.getStatus() != null) {
                    if (item.getStatus().equals("0")) {
                        holder.setText(R.id.adapter_delivery_record_money, item.getSalary_name());
                    } else {
                        holder.setText(R.id.adapter_delivery_record_money, "已投递");
                    }
                }
                holder.setText(R.id.adapter_delivery_record_time, item.getShow_time());
            }
        };
        mRecyclerview.setAdapter(adapter);
        // Each callback in getData calls showComplete, so the loading state ends on success, on a
        // server failure and on a network error.
        showLoading();
        getData(adapter);
        // Positions index mDataEntities directly, relying on it holding the rows in the adapter's
        // order.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(this, JobZHiweiInfoActiivty.class);
            intent.putExtra("id", mDataEntities.get(position).getPosition_id());
            intent.putExtra("Company_id", mDataEntities.get(position).getCompany_id());
            startActivity(intent);
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before the request means the next load-more asks for page 2.
                page = 1;
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                        .getUserFootList(SPUtils.getInstance().getString("token"), limit + "", page + "", "2")
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<RecoveryBean>() {
                            @Override
                            public void accept(RecoveryBean bean) throws Exception {
                                showComplete();
                                if (bean.isSuccess()) {
                                    // The refresh indicator is finished on every response; a
                                    // failed one also shows a toast.
                                    mRefresh.finishRefresh();
                                    // Clearing before addAll replaces the list instead of
                                    // appending, so a refresh drops the rows that earlier
                                    // load-more calls added.
                                    mDataEntities.clear();
                                    mDataEntities.addAll(bean.getData());
                                    adapter.setNewData(mDataEntities);
                                } else {
                                    mRefresh.finishRefresh(false);
                                    RxToast.error(bean.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                showComplete();
                                mRefresh.finishRefresh(false);
                                // A refresh error is only logged; the list keeps its current rows
                                // and no toast is shown.
                                Log.d("sdsdsd", "throwable: ====>"+throwable+throwable.getMessage());
                            }
                        });
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is moved back if the request
                // fails.
                page++;
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                        .getUserFootList(SPUtils.getInstance().getString("token"), limit + "", page + "", "2")
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<RecoveryBean>() {
                            @Override
                            public void accept(RecoveryBean bean) throws Exception {
                                showComplete();
                                if (bean.isSuccess()) {
                                    // A page shorter than 10 rows marks the end of the data; a
                                    // full page of 10 just finishes the load-more indicator.
                                    if (bean.getData().size() < 10) {
                                        mRefresh.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mRefresh.finishLoadMore();
                                    }
                                    // The new page is appended to the accumulated list, and the
                                    // adapter then receives the whole list, not only the new rows.
                                    mDataEntities.addAll(bean.getData());
                                    adapter.setNewData(mDataEntities);
                                } else {
                                    // Undoing the increment makes the next load-more retry the
                                    // same page: with pages 1 and 2 loaded, a failed request moves
                                    // page from 2 to 3 and back to 2, so the next pull asks for 3
                                    // again.
                                    page--;
                                    mRefresh.finishLoadMore(false);
                                    RxToast.error(bean.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                showComplete();
                                page--;
                                mRefresh.finishLoadMore(false);
                            }
                        });
            }
        });
    }

    /**
     * Initial load: appends the page currently held in page (1 on start) to the list.
     */
    private void getData(BaseAdapter<RecoveryBean.DataEntity> adapter) {
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getUserFootList(SPUtils.getInstance().getString("token"), limit + "", page + "", "2")
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<RecoveryBean>() {
                    @Override
                    public void accept(RecoveryBean bean) throws Exception {
                        showComplete();
                        if (bean.isSuccess()) {
                            // This appends rather than clearing, so it relies on the list still
                            // being empty when the screen first loads.
                            mDataEntities.addAll(bean.getData());
                            adapter.setNewData(mDataEntities);
                        } else {
                            RxToast.error(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error on the first load only ends the loading state, with no
                        // message and no rows.
                        showComplete();
                    }
                });
    }
}
