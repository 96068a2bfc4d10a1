/*
 * Shows a paged list of entries fetched from MainService.getUserFootList and opens a detail screen
 * for a tapped entry. initData builds the adapter, requests the first page through getData and
 * installs two listeners: pull-to-refresh resets page to 1 and replaces the list, and load-more
 * advances page and appends. All three paths write into mDataEntities. The adapter is given that
 * same list, and the item click reads ids from it by position, which keeps rows and list indices
 * matched. Each request sends the saved token, the page size and the current page, the last two as
 * strings.
 */
package com.talromex.soldier.ui.job.activity;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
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

public class CollectionPositionActivity extends MyActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.title)
    TitleBar mTitle;

    @Override
    protected int getLayoutId() {
        // The binding for this class requires the recyclerview, refresh and title ids to exist in
        // this layout, or it throws.
        return R.layout.activity_recovery;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        mTitle.setTitle("收藏职位");

    }

    /**
     * The three request paths share this list, and setNewData hands it to the adapter by
     * reference, so the click listener can index it with the adapter position. Only refresh clears
     * it; the first load and load-more append to it.
     */
    List<RecoveryBean.DataEntity> mDataEntities=new ArrayList<>();
    /**
     * Sent as the page size. Load-more compares each result's size with the literal 10, which
     * equals this value, to decide whether more pages remain.
     */
    int limit = 10;
    /**
     * The first load sends 1. Refresh resets this to 1, and load-more increments it before each
     * request.
     */
    int page = 1;

    @Override
    protected void initData() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        BaseAdapter<RecoveryBean.DataEntity> adapter = new BaseAdapter<RecoveryBean.DataEntity>(R.layout.item_adapter_delivery_record, null, mRecyclerview, true) {
            // Fills one row. The logo URL is the HttpConstants image base with the entry's logo
            // value appended. The third line joins location, schooling and work-age names with " |
            // ".
            @Override
            public void bind(@NonNull ViewHolder holder, RecoveryBean.DataEntity entity) {

                holder.loadImage(R.id.adapter_delivery_record_image_bang, HttpConstants.imageurl + entity.getCompany_logo());

                holder.setText(R.id.adapter_delivery_record_name, entity.getPosition_name());

                holder.setText(R.id.adapter_delivery_record_state, entity.getCompany_name() + " " + entity.getCompany_type_name());
                holder.setText(R.id.adapter_delivery_record, entity.getShow_location() + " | " + entity.getSchooling_name() + " | " + entity.getWork_age_limit_name());

                // The salary is written first and unconditionally, so a recycled row whose status
                // is null shows this entry's salary rather than text left from an earlier entry.
                holder.setText(R.id.adapter_delivery_record_money, entity.getSalary_name());

                if (entity.getStatus() != null) {

                    // Status "0" keeps the salary. Any other non-null value, for example "1",
                    // replaces it with a fixed label.
                    if (entity.getStatus().equals("0")) {
                        holder.setText(R.id.adapter_delivery_record_money, entity.getSalary_name());
                    } else {

                        holder.setText(R.id.adapter_delivery_record_money, "已投递");
                    }
                }

                holder.setText(R.id.adapter_delivery_record_time, entity.getShow_time());
            }
        };
        mRecyclerview.setAdapter(adapter);
        // Both consumers in getData call showComplete, so this indicator ends on success, on an
        // error body and on a network error.
        showLoading();
        getData(adapter);

        // i is the adapter position and indexes mDataEntities directly, which matches because the
        // adapter shows this same list. The opened screen receives the position id under "id" and
        // the company id under "Company_id".
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            Intent intent = new Intent(CollectionPositionActivity.this, JobZHiweiInfoActiivty.class);
            intent.putExtra("id", mDataEntities.get(i).getPosition_id());

            intent.putExtra("Company_id", mDataEntities.get(i).getCompany_id());
            startActivity(intent);
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request means a refresh after three loaded pages asks for
                // page 1 again, and the next load-more asks for page 2.
                page = 1;
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).
                        getUserFootList(SPUtils.getInstance().getString("token"), limit +"", page+"", "1")
                        .compose(RxHelper.rxSchedulerHelper())

                        .subscribe(new Consumer<RecoveryBean>() {
                            @Override
                            public void accept(RecoveryBean recoveryBean) throws Exception {

                                showComplete();

                                // Runs for any response body, successful or not. The error
                                // consumer finishes the refresh on a network error.
                                mRefresh.finishRefresh();
                                if (recoveryBean.isSuccess()) {

                                    Log.d("sdsdsd", "accept: ====>" + "ddd");

                                    // The list is cleared only on success, so a refresh that
                                    // returns an error body keeps the rows already shown.
                                    mDataEntities.clear();
                                    mDataEntities.addAll(recoveryBean.getData());

                                    adapter.setNewData(mDataEntities);

                                } else
                                    RxToast.error(recoveryBean.getMessage());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                Log.d("sdsdsd", "throwable: ====>" + throwable + throwable.getMessage());
                                mRefresh.finishRefresh();


                            }
                        });

            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request and steps back when the request fails
                // or the server returns an error message.
                page++;
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).
                        getUserFootList(SPUtils.getInstance().getString("token"), limit +"", page+"", "1")
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<RecoveryBean>() {
                            @Override
                            public void accept(RecoveryBean recoveryBean) throws Exception {

                                showComplete();

                                if (recoveryBean.isSuccess()) {

                                    // With limit 10, a page of 7 entries ends paging and stops
                                    // further load-more. A page of exactly 10 leaves load-more on,
                                    // even if the next page then comes back empty.
                                    if (recoveryBean.getData().size() < 10) {

                                        mRefresh.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mRefresh.finishLoadMore();
                                    }

                                    // Appends to the entries already shown and passes the same
                                    // list again, so the adapter displays the whole accumulated
                                    // set.
                                    mDataEntities.addAll(recoveryBean.getData());

                                    adapter.setNewData(mDataEntities);

                                } else {
                                    // For example, if page 2 fails, page goes back to 1, so the
                                    // next pull requests page 2 again instead of skipping it.
                                    page--;
                                    mRefresh.finishLoadMore();
                                    RxToast.error(recoveryBean.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                page--;
                                mRefresh.finishLoadMore();
                            }
                        });

            }
        });
    }

    /**
     * Runs once from initData while page is still 1. It appends rather than clears, which works
     * because mDataEntities is empty before this first request.
     */
    private void getData(BaseAdapter<RecoveryBean.DataEntity> adapter) {

        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).
                getUserFootList(SPUtils.getInstance().getString("token"), limit +"", page+"", "1")
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<RecoveryBean>() {
                    @Override
                    public void accept(RecoveryBean recoveryBean) throws Exception {

                        // Pairs with showLoading() in initData. It runs for any response; the
                        // error consumer calls it on a network error.
                        showComplete();

                        // If isSuccess is false, the message is shown as an error toast and the
                        // list stays empty.
                        if (recoveryBean.isSuccess()) {

                            mDataEntities.addAll(recoveryBean.getData());

                            adapter.setNewData(mDataEntities);

                        } else
                            RxToast.error(recoveryBean.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                    }
                });
    }
}
