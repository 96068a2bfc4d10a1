/*
 * Shows the signed-in user's invitation list, fetched with the stored "token", in a RecyclerView
 * inside a SmartRefreshLayout. initData builds an anonymous adapter, shows the loading state and
 * calls getData for the first page, then registers the click, refresh and load-more listeners. All
 * three network paths share mDataEntities and page. Refresh clears and refills the list, load-more
 * appends to it, and each passes that same list to adapter.setNewData. Only getData switches
 * between the empty text view and the list.
 */
package com.talromex.soldier.ui.job.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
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

public class RecoveryActivity extends MyActivity {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_null)
    TextView tv_null;
    /**
     * Backing list for every load and for click handling. Click positions index straight into it,
     * so it has to match what the adapter shows, and the same list object is handed to setNewData
     * after each change.
     */
    List<RecoveryBean.DataEntity> mDataEntities = new ArrayList<>();
    /**
     * Sent as a string together with page, e.g. limit 1000 and page 1 go out as "1000" and "1".
     */
    int limit = 1000;
    /**
     * The first load sends 1. Pull-to-refresh resets it to 1, and load-more increments whatever
     * value it currently holds.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recovery;
    }

    /**
     * Left empty; the adapter and listeners are all set up in initData, which uses the bound
     * views.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initData() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data, so no rows appear until a load calls setNewData. bind
        // fills one delivery-record row from a DataEntity.
        BaseAdapter<RecoveryBean.DataEntity> adapter = new BaseAdapter<RecoveryBean.DataEntity>(R.layout.item_adapter_delivery_record, null, mRecyclerview, true) {
            @Override
            public void bind(ViewHolder holder, RecoveryBean.DataEntity entity) {
                TextView view = (TextView) holder.itemView.findViewById(R.id.adapter_delivery_record_tips);

                view.setVisibility(View.VISIBLE);
                // is_new equal to 1 shows the tip and any other value hides it. Rows are recycled,
                // so both branches set visibility explicitly instead of relying on the view's
                // earlier state.
                if (entity.getIs_new().equals(1)) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                // The logo value is a path appended to HttpConstants.imageurl to form the image
                // address.
                holder.loadImage(R.id.adapter_delivery_record_image_bang, HttpConstants.imageurl + entity.getCompany_logo());
                //职位名称
                holder.setText(R.id.adapter_delivery_record_name, entity.getPosition_name());
                holder.setText(R.id.adapter_delivery_record_state, entity.getCompany_name() + " " + entity.getCompany_type_name());
                // Joins three fields with " | ", e.g. location, schooling and work age become "A |
                // B | C".
                holder.setText(R.id.adapter_delivery_record, entity.getShow_location() + " | " + entity.getSchooling_name() + " | " + entity.getWork_age_limit_name());
                // Status "0" shows the salary text; any other status shows the fixed label "已投递"
                // in that slot. The click handler uses the same status rule to choose its target
                // screen.
                if (entity.getStatus().equals("0")) {
                    holder.setText(R.id.adapter_delivery_record_money, entity.getSalary_name());
                } else {
                    holder.setText(R.id.adapter_delivery_record_money, "已投递");
                }
                holder.setText(R.id.adapter_delivery_record_time, entity.getShow_time());


            }
        };
        mRecyclerview.setAdapter(adapter);
        showLoading();

        // Runs after setAdapter because getData's callback pushes its results into this adapter.
        getData(adapter);

        // A click first sends setInvitationStatus for the row's invitation and navigates only on
        // success. Status "0" opens position details by position_id; any other status opens
        // delivery details by its application (deliver_id) and hides the row's tip.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Both callbacks of the status request call showComplete, so the loading state ends on
            // success, failure or error.
            showLoading();
            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                    .setInvitationStatus(SPUtils.getInstance().getString("token"), mDataEntities.get(position).getInvitation_id())
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<BaseBean>() {
                        @Override
                        public void accept(BaseBean bean) throws Exception {
                            showComplete();
                            // When the status request does not succeed, the server message is
                            // shown and no screen opens.
                            if (bean.isSuccess()) {
                                if (mDataEntities.get(position).getStatus().equals("0")) {
                                    Intent intent = new Intent(RecoveryActivity.this, JobZHiweiInfoActiivty.class);
                                    intent.putExtra("id", mDataEntities.get(position).getPosition_id());
                                    startActivity(intent);
                                } else {
                                    DeliveryDetailsSuccessActivity.start(RecoveryActivity.this, mDataEntities.get(position).getDeliver_id());
                                    // view is the clicked row's item view from the listener, so
                                    // this hides that row's own tip. The change lives only on the
                                    // view; a later bind sets the tip again from is_new.
                                    TextView view1 = (TextView) view.findViewById(R.id.adapter_delivery_record_tips);
                                    view1.setVisibility(View.GONE);
                                }
                            } else {
                                RxToast.error(bean.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showComplete();
                        }
                    });
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page resets to 1 before the request so a following load-more asks for page 2.
                page = 1;
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                        .getInvitationList(SPUtils.getInstance().getString("token"), limit + "", page + "")
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<RecoveryBean>() {
                            @Override
                            public void accept(RecoveryBean bean) throws Exception {
                                // On success the list is replaced; on failure the old rows stay
                                // and finishRefresh(false) ends the spinner as failed.
                                if (bean.isSuccess()) {
                                    showComplete();
                                    mRefresh.finishRefresh();
                                    Log.d("sdsdsd", "accept: ====>ddd");
                                    // Clear then addAll replaces the contents in place, e.g. 5 old
                                    // rows and a 3-row response leave 3 rows.
                                    mDataEntities.clear();
                                    mDataEntities.addAll(bean.getData());
                                    adapter.setNewData(mDataEntities);
                                } else {
                                    RxToast.error(bean.getMessage());
                                    showComplete();
                                    mRefresh.finishRefresh(false);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.d("sdsdsd", "throwable: ====>" + throwable + throwable.getMessage());
                                showComplete();
                                mRefresh.finishRefresh(false);
                            }
                        });
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is incremented before the request and decremented again on a failed
                // response or an error, so a retry asks for the same page, e.g. 1 becomes 2 and
                // falls back to 1 on failure.
                page++;
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                        .getInvitationList(SPUtils.getInstance().getString("token"), limit + "", page + "")
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<RecoveryBean>() {
                            @Override
                            public void accept(RecoveryBean bean) throws Exception {
                                showComplete();
                                if (bean.isSuccess()) {
                                    // A result with fewer than 10 entries is the last one and
                                    // ends load-more. With 10 or more the spinner just finishes.
                                    if (bean.getData().size() < 10) {
                                        mRefresh.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mRefresh.finishLoadMore();
                                    }
                                    // New rows are appended, and the whole list, not just the new
                                    // page, is passed to setNewData.
                                    mDataEntities.addAll(bean.getData());
                                    adapter.setNewData(mDataEntities);
                                } else {
                                    page--;
                                    RxToast.error(bean.getMessage());
                                    // The spinner ends as failed, while page has already been
                                    // rolled back above.
                                    mRefresh.finishLoadMore(false);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                page--;
                                mRefresh.finishLoadMore(false);
                                Toast.makeText(RecoveryActivity.this, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });


    }

    /**
     * Initial load using the current page, which is 1 on the first call. It also decides between
     * the empty view and the list.
     */
    private void getData(BaseAdapter<RecoveryBean.DataEntity> dataEntityBaseAdapter) {
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getInvitationList(SPUtils.getInstance().getString("token"), limit + "", page + "")
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<RecoveryBean>() {
                    @Override
                    public void accept(RecoveryBean recoveryBean) throws Exception {
                        showComplete();

                        if (recoveryBean.isSuccess()) {
                            // Appends without clearing, which fills the list from empty on the
                            // first call.
                            mDataEntities.addAll(recoveryBean.getData());
                            dataEntityBaseAdapter.setNewData(mDataEntities);
                        } else {
                            Toast.makeText(RecoveryActivity.this, "" + recoveryBean.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                        // The check runs whether or not the response succeeded. Null or empty data
                        // hides the refresh layout and shows tv_null, which also takes
                        // pull-to-refresh off the screen; otherwise the list is shown and tv_null
                        // hidden.
                        if (recoveryBean.getData() == null || recoveryBean.getData().size() == 0) {
                            tv_null.setVisibility(View.VISIBLE);
                            mRefresh.setVisibility(View.GONE);
                        } else {
                            tv_null.setVisibility(View.GONE);
                            mRefresh.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On an error only a log entry and a toast are produced; the list and
                        // visibility stay as they were.
                        Log.i("sakdnaslkdm", "accept: " + throwable.getMessage());
                        Toast.makeText(RecoveryActivity.this, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
