/*
 * Job search screen. On start it fetches the user's search history into tag chips. A search can
 * start from the title bar's right button, from a tag tap, or from pull-to-refresh while no
 * results are shown; it requests pages of matching positions, filtered by the stored city. Results
 * build up in searchBeans, which feeds the recycler adapter. page, finalPage and isDibu together
 * control paging, so that load-more asks for the next page of the last keyword and stops after a
 * short page. Tapping a result opens the detail screen with its position and company ids, and the
 * delete icon clears the history on the server before clearing it locally.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.HistoryBean;
import com.talromex.soldier.bean.PersonalSearchBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.ViewHolder;
import com.talromex.soldier.ui.job.activity.JobZHiweiInfoActiivty;
import com.talromex.soldier.ui.job.adapter.BaseAdapter;
import com.talromex.soldier.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MyActivity {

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

    /**
     * History keywords shown as tags; the TagAdapter wraps this same list, so changing it and then
     * calling notifyDataChanged redraws the chips.
     */
    List<String> list = new ArrayList<>();
    /**
     * Results from all loaded pages; the item click handler indexes it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    List<PersonalSearchBean.DataEntity> searchBeans = new ArrayList<>();
    private BaseAdapter<PersonalSearchBean.DataEntity> mSearchAdapter;
    /**
     * Page number sent with each request, starting at 1; load-more increments it before its
     * request and undoes the increment on failure.
     */
    private int page = 1;
    /**
     * Page size sent with each request; a response with fewer items ends paging, e.g. 30 items <
     * 50 sets finalPage to 1.
     */
    int limit = 50;
    // set to 1 once a page shorter than limit has arrived, i.e. no more pages to load
    int finalPage = 0;
    private int countPage;
    // true while a load-more request is running
    private boolean isDibu;
    private String cityId;
    // keyword of the last search started, reused by load-more
    private String mKeyword;
    /**
     * Set in initView and used by the tag adapter's getView, so tags can only be drawn after
     * initView has run.
     */
    LayoutInflater mInflater;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ssym;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    /**
     * Created during field initialisation over list; each chip is a TextView inflated from
     * search_tv and given the keyword as its text.
     */
    TagAdapter adapter = new TagAdapter<String>(list) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) mInflater.inflate(R.layout.search_tv,
                    mFlowlayoutLs, false);
            tv.setText(s);
            return tv;
        }
    };

    /**
     * Asks the server to delete the history for the stored token; only a successful reply clears
     * the local tags and hides the history frame, and a failure leaves everything as it was.
     */
    @OnClick(R.id.iv_delete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).delSearchHistory(SPUtils.getInstance()
                        .getString("token")).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean sectorListBean) throws Exception {
                        list.clear();
                        // Right after the clear the list is always empty, so this branch always
                        // hides the frame.
                        if (list.size() == 0) {
                            mFlHistory.setVisibility(View.GONE);
                        } else {
                            mFlHistory.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
                break;
        }
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields through the generated binding; every view field below depends
        // on this having run first.
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
    }

    @Override
    protected void initData() {

        // The history arrives asynchronously through the subscription, so the tag adapter and its
        // click listener are attached later, in the callback.
        initRequest();

        mRecyclerItemSs.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; results are given to it later through setNewData with
        // searchBeans.
        mSearchAdapter = new BaseAdapter<PersonalSearchBean.DataEntity>(R.layout.job_remenzhiwei_item, null, mRecyclerItemSs, true) {
            @Override
            public void bind(ViewHolder holder, PersonalSearchBean.DataEntity item) {

                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.image_head);
                // The logo URL is the image base URL followed by the item's company_logo value.
                Glide.with(SearchActivity.this).load(HttpConstants.imageurl + item.getCompany_logo()).into(imageView);
                holder.setText(R.id.tv_name, item.getPosition_name());
                holder.setText(R.id.tv_money, item.getSalary_name());
                holder.setText(R.id.tv_info, item.getCompany_name() + " " + item.getCompany_type_name());
                // The summary line joins location, schooling, work-age limit and rank with " | ",
                // e.g. "A | B | C | D".
                holder.setText(R.id.tv_zhiwei, item.getShow_loaction() + " | " + item.getSchooling_name() + " | " + item.getWork_age_limit_name() + " | " + item.getRank_name());
                holder.setText(R.id.tv_time, item.getShow_time());
            }
        };
        mRecyclerItemSs.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(SearchActivity.this, JobZHiweiInfoActiivty.class);
            // Ids are read from searchBeans at the clicked position; this works because that same
            // list is passed to setNewData.
            intent.putExtra("id", searchBeans.get(position).getPosition_id());
            intent.putExtra("Company_id", searchBeans.get(position).getCompany_id());
            startActivity(intent);
        });
        // Read once here; every later search and load-more sends this same city id.
        cityId = SPUtils.getInstance().getString("city_id");

        Log.d("sssss", "ssssc\u55f7\u55f7: " + cityId);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Rejects empty input and any input that contains a space, showing a toast instead
                // of searching.
                if (mEtInput.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                } else if (mEtInput.getText().toString().contains(" ")) {
                    Toast.makeText(getActivity(), "搜索内容不能包含空格", Toast.LENGTH_SHORT).show();
                } else {
                    showComplete();
                    mFlHistory.setVisibility(View.GONE);
                    mFlowlayoutLs.setVisibility(View.GONE);

                    // A new search clears the tags and refetches history, clears old results, and
                    // resets paging to page 1 with finalPage 0 so that load-more works again.
                    list.clear();
                    searchBeans.clear();
                    mSearchAdapter.notifyDataSetChanged();
                    page = 1;
                    finalPage = 0;
                    initRequest();
                    // The typed keyword is added to the local tag list at once; the history
                    // response appends the server's entries to the same list when it arrives.
                    list.add(mEtInput.getText().toString());
                    adapter.notifyDataChanged();
                    Search(mEtInput.getText().toString());
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh searches only while no results are shown, starting again from
                // page 1; if results exist it just ends the refresh animation, and with empty
                // input it ends the refresh and prompts for text.
                if (searchBeans.isEmpty()) {
                    page = 1;
                    searchBeans.clear();
                    finalPage = 0;
                    if (!mEtInput.getText().toString().equals("")) {
                        Search(mEtInput.getText().toString());
                    } else {
                        Log.i("dasdasdasd", "onRefresh: 4");
                        mRefreshLayout.finishRefresh();
                        Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Skips the request while another load-more is running or after the last page;
                // finishLoadMore still runs so the spinner stops.
                if (isDibu || finalPage != 0) {
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                isDibu = true;
                // After the first search page is 1, so this requests page 2; the failure handler
                // steps it back to 1 so the next attempt retries the same page.
                page++;
                // Uses the keyword of the last search started.
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getSearchList(SPUtils.getInstance().getString("token"),
                        limit + "", page + "", cityId, mKeyword != null ? mKeyword : mEtInput.getText().toString())
                        .compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<PersonalSearchBean>() {
                    @Override
                    public void accept(PersonalSearchBean personalSearchBean) throws Exception {
                        mRefreshLayout.finishLoadMore();
                        mFlHistory.setVisibility(View.GONE);
                        mFlowlayoutLs.setVisibility(View.GONE);
                        // A page shorter than limit marks the end, and later load-more calls
                        // return early.
                        if (personalSearchBean.getData().size() < limit) {
                            finalPage = 1;
                        }
                        isDibu = false;
                        searchBeans.addAll(personalSearchBean.getData());
                        // The adapter gets the full accumulated list, not only the new page.
                        mSearchAdapter.setNewData(searchBeans);
                        // Runs only when no loaded page has produced any results.
                        if (searchBeans.isEmpty()) {
                            showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRefreshLayout.finishLoadMore();
                        isDibu = false;
                        // Restores the page number so a retry asks for the page that failed.
                        page--;
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches search history and appends it to list, showing the history frame only when the list
     * is non-empty; on each success it also attaches the tag adapter and the tag click listener.
     * Failures are ignored.
     */
    public void initRequest() {
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).searchHistoryList(SPUtils.getInstance()
                .getString("token")).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<HistoryBean>() {
            @Override
            public void accept(HistoryBean sectorListBean) throws Exception {
                list.addAll(sectorListBean.getData());
                if (list.size() == 0) {
                    mFlHistory.setVisibility(View.GONE);
                } else {
                    mFlHistory.setVisibility(View.VISIBLE);
                }
                // Setting the adapter again on each response makes the flow layout rebuild its
                // chips from the current list.
                mFlowlayoutLs.setAdapter(adapter);
                mFlowlayoutLs.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Drops previous results and copies the tag into the input, so the input
                        // shows the searched keyword.
                        searchBeans.clear();
                        mEtInput.setText(list.get(position));
                        Search(list.get(position));
                        // Returns false from the tag click callback after starting the search.
                        return false;
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Requests the current page for keyword s and remembers s for load-more. Results are appended
     * to searchBeans, so a fresh search needs searchBeans cleared and page reset first, as the
     * title bar handler does.
     */
    public void Search(String s) {
        mKeyword = s;
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getSearchList(SPUtils.getInstance().getString("token"),
                limit + "", page + "", cityId, s).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<PersonalSearchBean>() {
            @Override
            public void accept(PersonalSearchBean personalSearchBean) throws Exception {
                mRefreshLayout.finishRefresh();
                // Integer division by 10, e.g. a count of 25 gives 2.
                countPage = personalSearchBean.getCount() / 10;
                mFlHistory.setVisibility(View.GONE);
                mFlowlayoutLs.setVisibility(View.GONE);

                // Same short-page rule as load-more: fewer than limit items sets finalPage to 1.
                if (personalSearchBean.getData().size() < limit) {
                    finalPage = 1;
                }
                searchBeans.addAll(personalSearchBean.getData());

                mSearchAdapter.setNewData(searchBeans);
                // The empty view is chosen by this page's size, so a page that returns zero items
                // shows it.
                if (personalSearchBean.getData().size() == 0) {
                    showEmpty();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure only stops the refresh animation; results and paging state stay as
                // they were.
                mRefreshLayout.finishRefresh();
            }
        });
    }

}
