/*
 * Shows a paged list of received resumes for one category, chosen by the int type stored in the
 * fragment arguments. initRequest maps that type to the server's code, and initRequestData loads
 * pages of 50 into jobBeanList, appending each reply and refreshing the adapter. Page, finalPage
 * and isDibu are shared by the swipe refresh, the bottom-scroll loader and the reply handlers.
 * Refresh resets them and clears the list, a bottom scroll advances page unless the last reply was
 * short, and a failed load steps page back. Tapping an item opens the resume details with its
 * delivery id and status.
 */
package com.talromex.soldier.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.JobBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.ResumeDetailsActvity;
import com.talromex.soldier.ui.adapter.JobManagementAdapter;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class JobManagementFragment extends MyLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mFagJobManagementRe;


    private JobManagementAdapter mJobManagementAdapter;
    private SwipeRefreshLayout swioeRefresh;
    private TextView tv_null;

    private int type;
    List<JobBean.DataBean> jobBeanList = new ArrayList<>();
    /**
     * Page size sent to the server; a reply shorter than this marks the last page.
     */
    int limit = 50;
    int page = 1;
    /**
     * Set to 1 once a reply returns fewer than limit items, which stops further bottom-scroll
     * loads until a refresh resets it to 0.
     */
    int finalPage = 0;
    /**
     * True while a bottom-scroll load is in flight; it blocks another bottom load and tells the
     * reply handlers that page was advanced and must be stepped back on failure.
     */
    private boolean isDibu;

    /**
     * Stores type in the arguments, where initData, refresh and scroll loading read it back.
     */
    public static JobManagementFragment newInstance(int type) {
        JobManagementFragment fragment = new JobManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_management;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        mFagJobManagementRe = (RecyclerView) findViewById(R.id.fag_job_management_re);
        tv_null = (TextView) findViewById(R.id.tv_null);
        swioeRefresh = (SwipeRefreshLayout) findViewById(R.id.swioeRefresh);
        // Swipe refresh restarts from page 1 with an empty list, notifying the adapter first so
        // the old rows vanish before the reload.
        swioeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (getArguments() != null) {
                    page = 1;
                    finalPage = 0;
                    jobBeanList.clear();
                    mJobManagementAdapter.notifyDataSetChanged();
                    type = getArguments().getInt("type");
                    initRequest(type);
                }
            }
        });
        mFagJobManagementRe.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down. Example:
                // after page 1 returned 50 rows, reaching the bottom sets isDibu and requests page
                // 2; if that returns 12 rows, finalPage becomes 1 and later bottom scrolls do
                // nothing.
                if (!recyclerView.canScrollVertically(1)) {//到达底部
                    if (isDibu) {
                        return;
                    }

                    if (finalPage == 1) {

                    } else {
                        isDibu = true;
                        page++;
                        type = getArguments().getInt("type");
                        initRequest(type);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            initRequest(type);

            // The adapter shares jobBeanList, so the addAll in the reply handler followed by
            // notifyDataSetChanged is what shows new rows.
            mJobManagementAdapter = new JobManagementAdapter(getContext(), jobBeanList,type);
            mFagJobManagementRe.setLayoutManager(new LinearLayoutManager(getContext()));
            mFagJobManagementRe.setAdapter(mJobManagementAdapter);
        }
        // Clicks pass the row's delivery id and status on as intent extras named "deliver_id" and
        // "status".
        mJobManagementAdapter.setOnItemClickListener(new JobManagementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String deliver_id,String status) {
                Intent intent = new Intent(getContext(), ResumeDetailsActvity.class);
                intent.putExtra("deliver_id", deliver_id);
                Log.e("aspjgege", deliver_id);
                intent.putExtra("status", status);
                Log.e("aspjgege", status+"==========");

                startActivity(intent);
            }
        });
    }

    @Override
    protected void onRefreshNetData() {
        super.onRefreshNetData();
        if (getArguments() != null) {
            // Reloads only while still on the first page; once later pages have been loaded, this
            // call leaves the list as it is.
            if (page == 1) {
                jobBeanList.clear();
                type = getArguments().getInt("type");
                initRequest(type);
            }
            Log.i("Asdjnasd", "onRefreshNetData: 12");
        }
    }

    private void initRequest(int type) {
        Log.i("sajdnklaqwsd", "initRequest: " + type);
        // Maps the argument type to the server's code: 0 to 1, 1 to 3, 2 to 5 and 3 to 4; any
        // other value sends no request.
        if (type == 0) {
            initRequestData(type + 1);
        } else if (type == 1) {
            initRequestData(type + 2);
        } else if (type == 2) {
            initRequestData(type + 3);
        } else if (type == 3) {
            initRequestData(type + 1);
        }
    }

    private void initRequestData(int type) {
        // The loading view shown here is cleared by showComplete in both the reply and error
        // handlers.
        showLoading();
        Log.e("oihgoegewtrwtew", "initRequestData");
        // Sends limit, page and the mapped type as strings along with the saved token.
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getReceivedResumeListZSL(SPUtils.getInstance().getString("token"), "" + limit, "" + page, "" + type)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<JobBean>() {
                               @Override
                               public void accept(JobBean jobBean) throws Exception {
                                   swioeRefresh.setRefreshing(false);
                                   showComplete();
                                   if (jobBean.isSuccess()) {
                                       if (jobBean.getData().size() < limit) {
                                           //没有更多数据
                                           finalPage = 1;
                                       }
                                       // Cleared on a successful response, and in the failure
                                       // paths, which lets the next bottom scroll request again.
                                       isDibu = false;
                                       jobBeanList.addAll(jobBean.getData());
                                       mJobManagementAdapter.notifyDataSetChanged();
                                   } else {
                                       showComplete();
                                       isToken(jobBean.getCmd(), getActivity());
                                       if (isDibu) {
                                           page--;
                                       }
                                       isDibu = false;
                                       Toast.makeText(getActivity(), jobBean.getMsg(), Toast.LENGTH_SHORT).show();
                                   }

                                   // These checks read the parameter type, the mapped server code,
                                   // so code 1 (argument type 0) shows the tv_null text while
                                   // other codes hide it and show the base empty state. They apply
                                   // when the reply has no data, or when an empty page arrives
                                   // with nothing loaded yet.
                                   if (jobBean.getData() == null) {
                                       if (type == 1) {
                                           tv_null.setVisibility(View.VISIBLE);
                                       } else {
                                           tv_null.setVisibility(View.GONE);
                                           showEmpty();
                                       }
                                   } else if (jobBean.getData().size() == 0 && jobBeanList.isEmpty()) {
                                       if (type == 1) {
                                           tv_null.setVisibility(View.VISIBLE);
                                       } else {
                                           tv_null.setVisibility(View.GONE);
                                           showEmpty();
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A network error undoes the page advance of a bottom-scroll load,
                                // so the next bottom scroll asks for the same page again.
                                showComplete();
                                swioeRefresh.setRefreshing(false);
                                if (isDibu) {
                                    page--;
                                }
                                isDibu = false;
                                Log.i("Dsaljndaksd", "accept: " + throwable.getMessage());
                            }
                        });
    }
}
