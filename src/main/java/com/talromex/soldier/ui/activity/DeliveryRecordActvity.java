/*
 * Shows delivery records. initView binds the views and attaches an adapter over dataEntities.
 * initData sends one request with the stored token, the fixed arguments "10" and "1", and the
 * stored companyid, and appends the returned records to that shared list. Tapping a record opens
 * ResumeDetailsActvity with the record's user id and a "send" extra of "1".
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.DeliverRecordBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.DeliverRecordAdapter;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 投递记录
 */
public class DeliveryRecordActvity extends MyActivity {

    @BindView(R.id.text)
    TitleBar mTtext;
    @BindView(R.id.deliver_record_recycler)
    RecyclerView mDeliverRecordRecycler;
    private DeliverRecordAdapter mDeliverRecordAdapter;
    /**
     * The adapter holds this list; records are appended to it and it is never cleared.
     */
    private List<DeliverRecordBean.DataBean> dataEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver_record;
    }

    @Override
    protected int getTitleId() {
        return R.id.text;
    }

    @Override
    protected void initView() {
        // Binds the views here so mDeliverRecordRecycler is set before the adapter setup below
        // uses it.
        ButterKnife.bind(this);


        mDeliverRecordAdapter = new DeliverRecordAdapter(this, dataEntities);

        mDeliverRecordRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mDeliverRecordRecycler.setAdapter(mDeliverRecordAdapter);

    }

    @Override
    protected void initData() {
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getDeliverRecordZSL(SPUtils.getInstance().getString("token"), "10", "1", SPUtils.getInstance().getString("companyid"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<DeliverRecordBean>() {
                    @Override
                    public void accept(DeliverRecordBean deliverRecordBean) throws Exception {
                        // The loading state is ended before the result is checked, so it also ends
                        // on a failed response.
                        showComplete();
                        if (deliverRecordBean.isSuccess()) {
                            // addAll appends to whatever the list already holds.
                            dataEntities.addAll(deliverRecordBean.getData());
                            mDeliverRecordAdapter.notifyDataSetChanged();
                        } else {
                            RxToast.error(deliverRecordBean.getCmd());
                            isToken(deliverRecordBean.getCmd(), DeliveryRecordActvity.this);
                        }
                        // The empty check runs for both the success and the failure branch, based
                        // on the size of the response data.
                        if (deliverRecordBean.getData().size() == 0) {
                            showEmpty();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // String.valueOf means a throwable with no message shows the text "null".
                        RxToast.error(String.valueOf(throwable.getMessage()));
                        showEmpty();
                    }
                });


        // Passes the tapped record's user id to the details screen, along with "send" set to "1".
        mDeliverRecordAdapter.setOnItemClickener(new DeliverRecordAdapter.ItemOnClickListener() {
            @Override
            public void onItemClick(int position, String userId) {
                Intent intent = new Intent(getBaseContext(), ResumeDetailsActvity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("send", "1");
                startActivity(intent);
            }
        });
    }
}
