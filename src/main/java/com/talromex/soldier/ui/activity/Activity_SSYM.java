/*
 * Runs a search screen where the user's saved search terms appear as tappable tags, and a query
 * fetches paged results into a list. A query comes from typed text confirmed with the title bar's
 * right button, or from a tapped tag. initView binds the views first, then initData wires the list
 * adapter, loads the history and installs the title-bar, pull-to-refresh and load-more handlers.
 * Search asks for the page held in page and remembers its term in mKeyword, and load-more then
 * requests the following pages for that term. The handlers share the paging state in page,
 * finalPage and isDibu, and mDisposables tracks the results and history requests so they are
 * dropped on destroy.
 */
package com.talromex.soldier.ui.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.HistoryBean;
import com.talromex.soldier.bean.SearchBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.SearchAdapter;
import com.talromex.soldier.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class Activity_SSYM extends MyActivity {


    @BindView(R.id.tv_sousuo)
    EditText mEtInput;
    @BindView(R.id.flowlayout_ls)
    TagFlowLayout mFlowlayoutLs;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.recycler_item_ss)
    RecyclerView mRecyclerItemSs;
    @BindView(R.id.fl_history)
    FrameLayout mFlHistory;
    @BindView(R.id.re_layout)
    SmartRefreshLayout mRefreshLayout;
    private SearchAdapter mSearchAdapter;
    LayoutInflater mInflater;
    /**
     * History terms shown as tags and backing the TagAdapter below; after changing it,
     * adapter.notifyDataChanged has to be called to redraw the tags.
     */
    List<String> list = new ArrayList<>();
    /**
     * Result rows gathered across pages; SearchAdapter is built over this same list, so it is
     * changed in place and then notifyDataSetChanged is called.
     */
    List<SearchBean.DataBean> searchBeans = new ArrayList<>();
    /**
     * Page number sent with the next results request, starting at 1; Search sends it as it is,
     * while load-more raises it before sending and lowers it again on failure.
     */
    private int page = 1;
    /**
     * Term of the last Search call; load-more reuses it so later pages belong to the same query as
     * the rows already listed.
     */
    private String mKeyword = "";
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Handle to the latest history request, kept so the next initRequest can drop it.
     */
    private Disposable mHistoryDisposable;

    /**
     * Page size sent to the server; a response with fewer rows than this marks the last page.
     */
    int limit = 50;
    /**
     * True while a load-more request is pending, so a second pull during that time sends nothing.
     */
    private boolean isDibu;
    /**
     * 0 while more pages may exist and 1 once a response returned fewer than limit rows; for
     * example, 30 rows out of 50 sets it to 1 and stops load-more. Each new search resets it to 0.
     */
    int finalPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ssym;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }



    /**
     * Renders each history term as a TextView from search_tv; it uses mInflater, which is set in
     * initView, so tags can only be laid out after initView has run.
     */
    TagAdapter adapter = new TagAdapter<String>(list) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) mInflater.inflate(R.layout.search_tv, mFlowlayoutLs, false);
            tv.setText(s);
            return tv;
        }


    };

    @Override
    protected void initView() {
        // Binding sets every @BindView field and the delete click handler, so all of them are
        // ready before initData touches the views.
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
    }

    @Override
    protected void initData() {
        mSearchAdapter = new SearchAdapter(this, searchBeans);
        mRecyclerItemSs.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerItemSs.setAdapter(mSearchAdapter);
        Log.d("sssss", "ssssc嗷嗷: " + SPUtils.getInstance().getString("city_id"));
        // History is loaded once when the screen opens; no results are requested until a search
        // starts.
        initRequest();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {


                // Empty input and input containing any space are rejected with a toast, and no
                // request is sent.
                if (mEtInput.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                } else if (mEtInput.getText().toString().contains(" ")) {
                    Toast.makeText(getActivity(), "搜索内容不能包含空格", Toast.LENGTH_SHORT).show();

                } else {

                    // Starts a fresh search: hides the history, clears both lists, resets paging
                    // and reloads the history. The typed term is added to list at once, while the
                    // reloaded terms are appended later, when their response arrives.
                    showComplete();
                    mFlHistory.setVisibility(View.GONE);
                    mFlowlayoutLs.setVisibility(View.GONE);
                    list.clear();
                    searchBeans.clear();
                    page = 1;
                    finalPage = 0;
                    //把历史搜索刷新到页面上
                    initRequest();
                    //添加数据到历史中
                    list.add(mEtInput.getText().toString());
                    adapter.notifyDataChanged();
                    Search(mEtInput.getText().toString());


                }


            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh searches again only when no results are listed; with rows
                // already shown, or with empty input, it just ends the refresh animation.
                if (searchBeans.isEmpty()) {
                    //清空数据
                    page = 1;
                    searchBeans.clear();
                    finalPage = 0;
                    if (!mEtInput.getText().toString().equals("")) {
                        Search(mEtInput.getText().toString());
                    } else {
                        Log.i("dasdasdasd", "onRefresh: 4");

                        mRefreshLayout.finishRefresh();
                        Toast.makeText(Activity_SSYM.this,"请输入搜索内容",Toast.LENGTH_SHORT).show();
                    }

                } else {
                    mRefreshLayout.finishRefresh();

                }


            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // finishLoadMore is still called here so the footer stops spinning even though
                // nothing is requested.
                if (isDibu || finalPage != 0) {
                    mRefreshLayout.finishLoadMore();
                    return;

                }
                isDibu = true;
                // For example, after a search on page 1, the first load-more asks for page 2 with
                // mKeyword.
                page++;
                mDisposables.add(RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                        .getSearchListZSL(SPUtils.getInstance().getString("token"), limit + "", String.valueOf(page), SPUtils.getInstance().getString("city_id"),mKeyword)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<SearchBean>() {
                            @Override
                            public void accept(SearchBean searchBean) throws Exception {
                                mRefreshLayout.finishLoadMore();
                                mFlHistory.setVisibility(View.GONE);
                                mFlowlayoutLs.setVisibility(View.GONE);
                                if (searchBean.getData().size() < limit) {
                                    finalPage = 1;
                                }
                                isDibu = false;
                                searchBeans.addAll(searchBean.getData());
                                mSearchAdapter.notifyDataSetChanged();
                                // showEmpty is called only when no results are listed at all.
                                if (searchBeans.isEmpty()) {
                                    showEmpty();

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mRefreshLayout.finishLoadMore();
                                // Undoes the increment so the next load-more retries the same
                                // page.
                                page--;
                                isDibu = false;
                            }
                        }));


            }
        });
    }


    /**
     * Only the delete icon is routed here; it clears the history on the server and then locally.
     */
    @OnClick({ R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                clearHistory();


                break;

        }
    }

    //清空历史
    private void clearHistory() {

        // On success this clears the local tags and hides the history frame; errors are ignored
        // and leave the tags as they are.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getDelSearchHistoryZSL(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        list.clear();
                        if (list.size() == 0 ){
                            mFlHistory.setVisibility(View.GONE);
                        }else{
                            mFlHistory.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataChanged();


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disposes all tracked requests so none of their callbacks touch views after the screen is
        // gone.
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        super.showLoading();

    }

    public void initRequest() {
        // Removing the old request from the composite also disposes it, so a slower earlier
        // history response cannot append to list as well.
        if (mHistoryDisposable != null) {
            mDisposables.remove(mHistoryDisposable);
        }
        mHistoryDisposable = RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getSearchHistoryListZSL(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<HistoryBean>() {
                    @Override
                    public void accept(HistoryBean historyBean) throws Exception {
                        // Terms are appended rather than replacing what is there, which is why
                        // callers clear list before reloading.
                        list.addAll(historyBean.getData());
                      if (list.size() == 0 ){
                          mFlHistory.setVisibility(View.GONE);
                      }else{
                          mFlHistory.setVisibility(View.VISIBLE);
                      }
                        // The adapter and tag listener are set again on every successful history
                        // response.
                        mFlowlayoutLs.setAdapter(adapter);
                        mFlowlayoutLs.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // A tag tap restarts paging at page 1. Later load-more pages use
                                // the tapped term.
                                searchBeans.clear();
                                page = 1;
                                finalPage = 0;
                                Search(list.get(position));
                                return false;
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        mDisposables.add(mHistoryDisposable);

    }


    /**
     * Requests the current page for s and appends the rows, so callers set page to 1 and clear
     * searchBeans first. A response ends the refresh, hides the history and marks the last page
     * when fewer than limit rows come back. An error only ends the refresh animation.
     */
    public void Search(String s) {
        mKeyword = s;
        mDisposables.add(RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getSearchListZSL(SPUtils.getInstance().getString("token"), limit + "", page + "", SPUtils.getInstance().getString("city_id"), s)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<SearchBean>() {
                    @Override
                    public void accept(SearchBean searchBean) throws Exception {
                        Log.i("askdjsand", "accept: 3");
                        mRefreshLayout.finishRefresh();
                        mFlHistory.setVisibility(View.GONE);
                        mFlowlayoutLs.setVisibility(View.GONE);
                        if (searchBean.getData().size() < limit) {
                            finalPage = 1;
                        }
                        searchBeans.addAll(searchBean.getData());
                        mSearchAdapter.notifyDataSetChanged();
                        // Checks this response only; since callers clear searchBeans first, an
                        // empty first page means the list is empty.
                        if (searchBean.getData().size() == 0) {
                            showEmpty();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRefreshLayout.finishRefresh();
                    }
                }));


    }



}
