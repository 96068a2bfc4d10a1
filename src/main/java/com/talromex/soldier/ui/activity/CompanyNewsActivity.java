/*
 * Lists the company's posts in a RecyclerView. The title bar's left action closes the screen and
 * its right action opens NewCompanyNewsActivity. The list is fetched with the stored token on
 * every onResume and on every pull-to-refresh. Each response replaces the contents of
 * mDynamicBeanList in place before the adapter is notified, and MyActivity's loading, complete and
 * empty states track the request.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.DynamicListBeans;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.CompanyNewAdapter;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CompanyNewsActivity extends MyActivity {

    @BindView(R.id.text)
    TitleBar mText;
    @BindView(R.id.company_new_recycler)
    RecyclerView mCompanyNewRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    CompanyNewAdapter mCompanyNewAdapter;
    /**
     * The adapter is built with this list, and getData clears and refills it in place before
     * calling notifyDataSetChanged.
     */
    List<DynamicListBeans.DataBean> mDynamicBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_news;
    }

    @Override
    protected int getTitleId() {
        return R.id.text;
    }

    @Override
    protected void initView() {
        mText.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(CompanyNewsActivity.this, NewCompanyNewsActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        mCompanyNewRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always refetches, including when the list is empty.
                getData();
            }
        });
        // The adapter is created here, after the refresh listener is set, and shares
        // mDynamicBeanList.
        mCompanyNewAdapter = new CompanyNewAdapter(this, mDynamicBeanList);
        mCompanyNewRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCompanyNewRecycler.setAdapter(mCompanyNewAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than once in initData means that returning from
        // NewCompanyNewsActivity shows posts added there.
        getData();
    }

    private void getData() {
        // The request uses only the token; company_id is only logged.
        Log.e("company_idsada" ,SPUtils.getInstance().getString("company_id") + "" );
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url)
                .create(MainService.class)
                .getComDynamicLists(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<DynamicListBeans>() {
                    @Override
                    public void accept(DynamicListBeans dynamicBean) throws Exception {
                        // The refresh spinner is stopped whether or not the server reports
                        // success.
                        mRefresh.setRefreshing(false);
                        // On failure the cmd text is shown and passed to isToken, but the code
                        // still goes on to replace the list with getData().
                        if (!dynamicBean.isSuccess()) {
                            RxToast.error(dynamicBean.getCmd());
                            isToken(dynamicBean.getCmd(), CompanyNewsActivity.this);
                        }
                        // Old items are dropped before new ones are added, so a response with 0
                        // items leaves the list empty.
                        mDynamicBeanList.clear();
                        mDynamicBeanList.addAll(dynamicBean.getData());
                        Log.e("mDynamicBeanasdList" ,dynamicBean.getData() + "===" );

                        mCompanyNewAdapter.notifyDataSetChanged();
                        // showComplete comes before showEmpty, so for an empty list the empty
                        // state is the one left showing.
                        showComplete();
                        if (mDynamicBeanList.size() == 0) {
                            showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network error the list keeps its previous contents and only the
                        // loading state and the spinner are cleared.
                        Log.d("ssssss", "accept: -------->" + throwable.getMessage());
                        RxToast.error("网络错误，请重新上传！");
                        mRefresh.setRefreshing(false);
                        showComplete();
                    }
                });
    }
}
