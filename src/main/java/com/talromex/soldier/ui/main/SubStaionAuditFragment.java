/*
 * Lists substation entries from getSubstationList for one type, up to 500 per page, with
 * pull-to-refresh, loading of the next page at the list bottom, and row actions wired through the
 * adapter. A phone tap opens a call dialog. Approve and reject open TongguoDialog and
 * Fenzhan_jujueDialog with the row's card index, and a result of "1" removes that row locally. The
 * list created in initView is only cleared or appended to, and page and isDibu are shared by the
 * scroll listener, the request callbacks and the two refresh paths.
 */
package com.talromex.soldier.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.SubstationListBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.SubStaioAuditAdapter;
import com.talromex.soldier.ui.dialog.Fenzhan_jujueDialog;
import com.talromex.soldier.ui.dialog.PhoneDialog;
import com.talromex.soldier.ui.dialog.TongguoDialog;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SubStaionAuditFragment extends MyLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Sent to the server as the list filter and passed to the adapter.
     */
    int type;

    public SubStaionAuditFragment() {
    }

    public SubStaionAuditFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the current field value when the argument is absent.
            type = getArguments().getInt("type", type);
        }
    }

    private RecyclerView mRecyclerFrgSubStaionAudit;
    private List<SubstationListBean.DataBean> list;
    private SubStaioAuditAdapter adapter;
    private SwipeRefreshLayout swipe;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_staion_audit;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        mRecyclerFrgSubStaionAudit = (RecyclerView) findViewById(R.id.recycler_frg_sub_staion_audit);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        swipe.setOnRefreshListener(this);
        // Each change to list below is followed by notifyDataSetChanged so the adapter redraws.
        adapter = new SubStaioAuditAdapter(getActivity(), list, type);
        mRecyclerFrgSubStaionAudit.setAdapter(adapter);
        mRecyclerFrgSubStaionAudit.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter.setOnClickListener(new SubStaioAuditAdapter.OnClickListener() {
            @Override
            public void onclickPhone(String phone) {
                // The dialog text is a fixed label followed by the tapped number.
                new PhoneDialog.Builder(getActivity()).settype("拨打电话：" + phone).show();
            }
        });
        adapter.setOnclickTRongguo(new SubStaioAuditAdapter.onclickTRongguo() {
            @Override
            public void onclickTongguo(int position, String id) {
                Log.i("daoskmdksm", "onclickTongguo: 1");
                TongguoDialog.Builder builder = new TongguoDialog.Builder(getActivity());
                // The dialog is keyed by the card index of the row at position in list.
                builder.setId(list.get(position).getCard_index());
                builder.setOnClickListener(new TongguoDialog.Builder.OnClickListener() {
                    @Override
                    public void getType(String type) {
                        // A "1" from the dialog means the approval went through, and the row at
                        // the position captured when the dialog opened is removed. Any other
                        // string is shown as a toast as given.
                        if (type.equals("1")) {
                            list.remove(position);
                            adapter.notifyDataSetChanged();
                            Toast.makeText(mActivity, "已通过", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mActivity, type, Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                builder.show();
            }
        });
        adapter.setOnclickBohui(new SubStaioAuditAdapter.onclickBohui() {
            @Override
            public void onclickBohui(int pos, String id) {
                Fenzhan_jujueDialog.Builder builder = new Fenzhan_jujueDialog.Builder(getActivity());
                // Same pattern as approval: the reject dialog gets the row's card index, and a "1"
                // removes the row.
                builder.setTextid(list.get(pos).getCard_index());
                builder.setOnClickListener(new Fenzhan_jujueDialog.Builder.OnClickListener() {
                    @Override
                    public void onclick(String type) {
                        if (type.equals("1")) {
                            list.remove(pos);
                            adapter.notifyDataSetChanged();
                            Toast.makeText(mActivity, "驳回", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mActivity, type, Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                builder.show();
            }
        });
        mRecyclerFrgSubStaionAudit.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    if (!isDibu) {
                        // Bottom loading needs at least 10 rows already listed. For example, with
                        // 8 rows, scrolling to the bottom requests nothing.
                        if (list.size() >= 10) {
                            // page is raised before the request and stepped back if it fails, so a
                            // failed page can be asked for again.
                            page++;
                            // isDibu is set before the request and cleared by every response or
                            // error.
                            isDibu = true;
                            getdata();
                        }

                    }

                }
            }
        });
    }

    @Override
    protected void initData() {
        getdata();
    }

    boolean isDibu;
    /**
     * No last-page flag exists here. With 500 per page, each bottom scroll with 10 or more rows
     * asks for the next page, and an empty reply just adds nothing.
     */
    private int limit = 500;
    private int page = 1;

    private void getdata() {
        Log.i("asdkjasdj", "getdata: " + limit + "  " + page + "   " + type);
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getSubstationList(SPUtils.getInstance().getString("token"), "" + limit, "" + page, "" + type)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<SubstationListBean>() {
            @Override
            public void accept(SubstationListBean bean) throws Exception {
                showComplete();
                swipe.setRefreshing(false);
                // On success, rows are appended after those of any earlier pages.
                if (bean.isSuccess()) {
                    isDibu = false;
                    list.addAll(bean.getData());

                    adapter.notifyDataSetChanged();
                } else {
                    // Only a load-more request raised page, so only then is it rolled back.
                    if (isDibu) {
                        isDibu = false;
                        page--;
                    }
                }
                Log.i("daskjhdnjasnd", "accept: " + bean.getData().size());
                // The empty view shows only while nothing is listed.
                if (bean.getData().size() == 0 && list.size() == 0) {
                    showEmpty();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                swipe.setRefreshing(false);
                showComplete();
                // Errors roll back a load-more page the same way as an unsuccessful reply.
                if (isDibu) {
                    isDibu = false;
                    page--;
                }
                Log.i("Dsaljkndjaksd", "accept: " + throwable.getMessage());
            }
        });

    }

    @Override
    protected void onRefreshNetData() {
        super.onRefreshNetData();
        // Reloads only while on the first page. Clearing first keeps rows from appearing twice.
        if (page == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
            getdata();
        }

    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over from page 1 with an empty list.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getdata();
    }
}
