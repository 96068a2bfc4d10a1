/*
 * Loads the company's positions into a list, lets the user pick at most one, and submits that pick
 * as an invitation. `initData` starts the fetch, and the fetch fills `list` in place. Because the
 * adapter holds the same `list` instance, it shows the fetched rows once notified. A row click
 * marks the chosen row with type 1 and records its `position_id` in `id`. The click also captures
 * `userid` from the intent and `companyid` from preferences. The commit button sends those three
 * values, and a successful response opens `ToudiNextActivity` and closes this screen.
 */
package com.talromex.soldier.ui.activity;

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
import com.talromex.soldier.bean.PositionListBan;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.ToudiAdapter;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ToudiActivity extends MyActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Shared with `ToudiAdapter`: it is cleared and refilled rather than replaced, so the adapter
     * keeps seeing the current rows.
     */
    private List<PositionListBan.DataBean> list;
    private ToudiAdapter toudi;
    /**
     * Selected position id; empty means nothing is selected, and `getaddToudi` refuses to submit
     * while it is empty.
     */
    String id = "";
    String userid = "";
    String companyid = "";
    int onej = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.toudi_activity;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        toudi = new ToudiAdapter(this, list);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(toudi);
        toudi.setOnClickListener(new ToudiAdapter.OnClickListener() {
            @Override
            public void onclickitem(int i) {
                // The old state must be read before the loop below resets every row to 0. Example:
                // with row 1 selected, clicking row 1 gives `wasSelected` true, so all rows end at
                // 0 and `id` becomes "". Clicking row 2 instead sets only row 2 to 1 and sets `id`
                // to its `position_id`.
                boolean wasSelected = list.get(i).getType() == 1;
                for (int i1 = 0; i1 < list.size(); i1++) {
                    list.get(i1).setType(0);
                }
                if (wasSelected) {
                    list.get(i).setType(0);
                    id = "";
                } else {
                    list.get(i).setType(1);
                    id = list.get(i).getPosition_id();
                    // `userid` and `companyid` are refreshed only on selection. After a deselect
                    // they keep their old values, but the empty `id` blocks any submit.
                    userid = getIntent().getStringExtra("userid");
                    companyid = SPUtils.getInstance().getString("companyid");
                }

                // A full refresh is used because the previously selected row and the clicked row
                // may both have changed.
                toudi.notifyDataSetChanged();

            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getaddToudi();
            }
        });
    }

    @Override
    protected void initData() {
        getToudi();
    }

    /**
     * Requests the position list with the stored token and the fixed arguments "1000", "1", "1". A
     * successful response replaces the rows, while a failed one shows a "no data" toast. A network
     * error only hides the loading view.
     */
    public void getToudi() {
        Log.i("Dasljkndkjasmd", "getToudi: " + SPUtils.getInstance().getString("companyid"));
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getPositionListZSL(SPUtils.getInstance().getString("token"), "1000", "1", "1")
                .compose(RxHelper.<PositionListBan>rxSchedulerHelper()).subscribe(new Consumer<PositionListBan>() {
            @Override
            public void accept(PositionListBan positionListBan) throws Exception {
                showComplete();
                if (positionListBan.isSuccess()) {
                    list.clear();
                    list.addAll(positionListBan.getData());
                    toudi.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), "暂无相关数据", Toast.LENGTH_SHORT).show();
                }

                // Runs whether or not the response succeeded, so a response carrying an empty,
                // non-null data list shows the empty state.
                if ( positionListBan.getData() != null && positionListBan.getData().size()==0) {
                    showEmpty();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("dsalkndmkasmd", "accept: " + throwable.getMessage());
                showComplete();
            }
        });
    }

    /**
     * Submits the selection together with the token, `userid` and `companyid`. Only a success
     * response moves on. A failed response or an error just hides the loading view, and the user
     * stays on this screen.
     */
    public void getaddToudi() {
        if (id.equals("")) {
            Toast.makeText(this, "请选择投递", Toast.LENGTH_SHORT).show();
        } else {
            showLoading();
            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getAddInvita(SPUtils.getInstance().getString("token"), id, userid, companyid).compose(RxHelper.<BaseBean>rxSchedulerHelper())
                    .subscribe(new Consumer<BaseBean>() {
                        @Override
                        public void accept(BaseBean baseBean) throws Exception {
                            showComplete();
                            if (baseBean.isSuccess()) {
                                startActivity(new Intent(ToudiActivity.this, ToudiNextActivity.class));
                                finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showComplete();
                        }
                    });
        }

    }
}
