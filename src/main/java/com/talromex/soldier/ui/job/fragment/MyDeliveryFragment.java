/*
 * Shows the user's job applications filtered by a status value passed in the fragment arguments,
 * as a pull-to-refresh, load-more list. The list is fetched from MainService.getMyDeliverList with
 * the saved token, the page size `limit`, the current `page` and that status. initData wires
 * everything up in order: it builds the row adapter, runs the first load, then installs a click
 * handler and the refresh and load-more listeners. All request paths and the click handler share
 * mDataEntities and `page`, so the list contents and page number must stay in step with what the
 * adapter shows.
 */
package com.talromex.soldier.ui.job.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.MyDeliveryBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.DateUtils;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.ViewHolder;
import com.talromex.soldier.ui.job.activity.DeliveryDetailsSuccessActivity;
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

public class MyDeliveryFragment extends MyLazyFragment {
    @BindView(R.id.frag_my_delivery_recyclerview)
    RecyclerView mFragMyDeliveryRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Stores status under the key "status"; initData reads it back with getArguments(), so this
     * fragment is meant to be created through this factory.
     */
    public static MyDeliveryFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status",status);
        MyDeliveryFragment fragment = new MyDeliveryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Backing list shared by all three request callbacks; it is handed to the adapter through
     * setNewData, and the click handler indexes it by adapter position.
     */
    List<MyDeliveryBean.DataEntity> mDataEntities = new ArrayList<>();
    /**
     * Page size and number are sent to the server as strings; page starts at 1, is reset to 1 on
     * refresh, incremented on load more and decremented when a load more fails.
     */
    int limit = 10000;
    int page = 1;
    @Override
    protected void initData() {
        String status = getArguments().getString("status");
        Log.d("Inin", "initData: =======>"+status);
        mFragMyDeliveryRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with no data; rows appear only once a response calls setNewData.
        BaseAdapter<MyDeliveryBean.DataEntity> adapter = new BaseAdapter<MyDeliveryBean.DataEntity>(R.layout.item_adapter_delivery,null,mFragMyDeliveryRecyclerview,true) {
            @Override
            public void bind(ViewHolder holder, MyDeliveryBean.DataEntity entity) {
                holder.loadImage(R.id.adapter_delivery_company_image, HttpConstants.imageurl+entity.getCompany_logo());
                holder.setText(R.id.adapter_delivery_name,entity.getPosition_name());
                holder.setText(R.id.adapter_delivery_state,entity.getCompany_name()+" "+entity.getCompany_type_name());
                holder.setText(R.id.adapter_delivery,entity.getShow_location()+" | "+entity.getSchooling_name()+" | "+entity.getWork_age_limit_name());
                TextView textView = holder.itemView.findViewById(R.id.adapter_delivery_money);
                // Saves the money view's original colours in its tag on the first bind so a
                // recycled row can get them back after being greyed out. For example, a row greyed
                // for a closed position and later reused for an open one is restored from this
                // tag.
                if (textView.getTag(R.id.adapter_delivery_money) == null){
                    textView.setTag(R.id.adapter_delivery_money, textView.getTextColors());
                }
                // Only a position_status of "1" shows the salary in the original colour; any other
                // value shows a fixed "stopped recruiting" text in grey #999999.
                if (entity.getPosition_status().equals("1")){
                    holder.setText(R.id.adapter_delivery_money,entity.getSalary_name());
                    textView.setTextColor((ColorStateList) textView.getTag(R.id.adapter_delivery_money));
                }else {
                    holder.setText(R.id.adapter_delivery_money,"停止招聘");
                    textView.setTextColor(Color.parseColor("#999999"));
                }

                holder.setText(R.id.adapter_delivery_time,""+entity.getShow_time());
                // The label and timestamp follow this fragment's status: "1" uses add_time, "2"
                // look_time, "3" get_time, and any other value refuse_time, each formatted by
                // DateUtils.timedate.
                if (status.equals("1")){
                    holder.setText(R.id.adapter_delivery_time_Copywriting,"投递时间："+ DateUtils.timedate(entity.getAdd_time()));
                }else if (status.equals("2")){
                    holder.setText(R.id.adapter_delivery_time_Copywriting,"查看时间："+DateUtils.timedate(entity.getLook_time()));
                }else if (status.equals("3")){
                    holder.setText(R.id.adapter_delivery_time_Copywriting,"面试时间："+DateUtils.timedate(entity.getGet_time()));
                }else {
                    holder.setText(R.id.adapter_delivery_time_Copywriting,"拒绝时间："+DateUtils.timedate(entity.getRefuse_time()));
                }
            }
        };
        mFragMyDeliveryRecyclerview.setAdapter(adapter);
        // Every callback below calls showComplete, on success and on error, to end this loading
        // state.
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getMyDeliverList(SPUtils.getInstance().getString("token"),""+limit,""+page,status)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<MyDeliveryBean>() {
            @Override
            public void accept(MyDeliveryBean bean) throws Exception {

                showComplete();
                if (bean.isSuccess()){
                    // The list is still empty on the first load, so appending fills it; a failed
                    // response only shows the server message in a toast.
                    mDataEntities.addAll(bean.getData());
                    adapter.setNewData(mDataEntities);
                }else {
                    RxToast.error(bean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showComplete();
            }
        });

        // Maps the tapped position to the entry in mDataEntities and opens its details by
        // deliver_id.
        adapter.setOnItemClickListener((adapter1, view, position) -> DeliveryDetailsSuccessActivity.start(getContext(),mDataEntities.get(position).getDeliver_id()));

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to the first page before the request makes a refresh fetch page 1
                // again.
                page = 1;

                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getMyDeliverList(SPUtils.getInstance().getString("token"),""+limit,""+page,status)
                        .compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<MyDeliveryBean>() {
                    @Override
                    public void accept(MyDeliveryBean bean) throws Exception {
                        showComplete();
                        mRefresh.finishRefresh();
                        if (bean.isSuccess()){
                            // Clearing before adding replaces the list instead of appending a
                            // duplicate first page.
                            mDataEntities.clear();
                            mDataEntities.addAll(bean.getData());
                            adapter.setNewData(mDataEntities);
                        }else {
                            RxToast.error(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        // Ends the refresh as failed and leaves the current list unchanged.
                        mRefresh.finishRefresh(false);
                    }
                });
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so it asks for the next page; the error callback
                // undoes this. For example, page 1 becomes 2, the request fails, and page returns
                // to 1 so the next pull asks for page 2 again.
                page++;
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getMyDeliverList(SPUtils.getInstance().getString("token"),""+limit,""+page,status)
                        .compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<MyDeliveryBean>() {
                    @Override
                    public void accept(MyDeliveryBean bean) throws Exception {
                        showComplete();
                        if (bean.isSuccess()){
                            // On success finishLoadMore is called only when fewer than 10 items
                            // came back.
                            if (bean.getData().size()<10){
                                mRefresh.finishLoadMore();
                            }
                            // Appends the new page to the shared list and re-submits the whole
                            // list to the adapter.
                            mDataEntities.addAll(bean.getData());
                            adapter.setNewData(mDataEntities);
                        }else {
                            RxToast.error(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        // Rolls the page back so a retry requests the same page.
                        page--;
                        mRefresh.finishLoadMore(false);
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_delivery;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
