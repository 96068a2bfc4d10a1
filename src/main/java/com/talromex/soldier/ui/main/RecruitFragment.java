/*
 * Shows a list of positions fetched page by page from getPositionListZSL with the saved token,
 * fifty per page, with pull-to-refresh and more loading when the list is scrolled to its bottom.
 * The response callbacks append to dataBeans and notify the adapter built in initView. page,
 * finalPage and isDibu are shared by the scroll listener, the callbacks and onRefresh: a bottom
 * scroll raises page and sets isDibu, a failure rolls page back, a short page sets finalPage to
 * stop further loads, and onRefresh resets both counters. Tapping a row opens
 * PositionDetailsActivity.
 */
package com.talromex.soldier.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.PositionListBan;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.PositionDetailsActivity;
import com.talromex.soldier.ui.adapter.PositionZSLAdapter;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RecruitFragment extends MyLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRecruitFragmentRecycler;
    private List<PositionListBan.DataBean> dataBeans = new ArrayList<>();
    private PositionZSLAdapter positionZSLAdapter;
    private boolean isVisibleToUser = false;
    String typestring;

    public RecruitFragment() {
    }

    /**
     * Putting typestring in the arguments lets it survive re-creation through the empty
     * constructor, and onCreate reads it back.
     */
    public RecruitFragment(String typestring) {
        this.typestring = typestring;
        Bundle args = new Bundle();
        args.putString("typestring", typestring);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only read when the field is still null, as after the system rebuilds the fragment with
        // the empty constructor.
        if (typestring == null && getArguments() != null) {
            typestring = getArguments().getString("typestring");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recruit_frament;
    }

    @Override
    protected void initView() {
        mRecruitFragmentRecycler = (RecyclerView) findViewById(R.id.recruit_fragment_recycler);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        swipe.setOnRefreshListener(this);

        positionZSLAdapter = new PositionZSLAdapter(getContext(), dataBeans, typestring);
        mRecruitFragmentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecruitFragmentRecycler.setAdapter(positionZSLAdapter);
        positionZSLAdapter.setOnItemClickListener(new PositionZSLAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, String id) {
                Intent intent = new Intent(getContext(), PositionDetailsActivity.class);
                intent.putExtra("position_id", id);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        mRecruitFragmentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down, so its
                // bottom is showing.
                if (!recyclerView.canScrollVertically(1)) {
                    // isDibu blocks another request while one is pending. Every response or
                    // error clears it.
                    if (!isDibu) {
                        // finalPage stays 0 until a response shorter than limit arrives. After
                        // that, scrolling to the bottom requests nothing.
                        if (finalPage == 0) {
                            isDibu = true;
                            page++;
                            getdata();
                            Log.i("sadkjasnjdnasjnd", "onScrollStateChanged: 1");
                        }
                    }

                }
            }
        });
    }

    int limit = 50;
    int page = 1;
    /**
     * Example: page 1 returns 50 rows. A bottom scroll asks for page 2, which returns 12 rows,
     * fewer than 50, so finalPage becomes 1.
     */
    int finalPage = 0;//最后一页

    public void getdata() {

        showLoading();
        Log.i("Daslkjndjasd", "getdata: " + page);
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getPositionListZSL(SPUtils.getInstance().getString("token"), "" + limit, "" + page, "1")
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<PositionListBan>() {
            @Override
            public void accept(PositionListBan positionListBan) throws Exception {
                showComplete();
                swipe.setRefreshing(false);
                if (positionListBan.isSuccess()) {
                    // A page of exactly 50 leaves finalPage at 0, so the next bottom scroll
                    // fetches the following page. When that page returns 0 rows, finalPage is set.
                    if (positionListBan.getData().size() < limit) {
                        finalPage = 1;
                    }
                    isDibu = false;
                    dataBeans.addAll(positionListBan.getData());
                    positionZSLAdapter.notifyDataSetChanged();
                } else {
                    // Only a load-more request raised page, so only then is it stepped back,
                    // letting the same page be asked for again.
                    if (isDibu) {
                        isDibu = false;
                        page--;
                    }
                }
                // This check runs whether or not isSuccess is true. The empty view shows only
                // while nothing is listed.
                if (positionListBan.getData().size() == 0 && dataBeans.size() == 0) {
                    showEmpty();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                swipe.setRefreshing(false);
                showComplete();
                // Same rollback as an unsuccessful reply. A pull-to-refresh request leaves page
                // untouched.
                if (isDibu) {
                    isDibu = false;
                    page--;
                }
                if (positionZSLAdapter != null) {
                    positionZSLAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void onRefreshNetData() {
        super.onRefreshNetData();

        // Reloads only while still on the first page, so once more pages are loaded a refresh does
        // nothing. Clearing first keeps the reload from listing rows twice.
        if (page == 1) {
            dataBeans.clear();
            positionZSLAdapter.notifyDataSetChanged();
            getdata();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    protected void initData() {
        getdata();
    }

    boolean isDibu;

    @Override
    protected int getTitleId() {
        return 0;
    }
    SwipeRefreshLayout swipe;

    @Override
    public void onRefresh() {
        // Clearing before the request and resetting page and finalPage lets the list start over,
        // and lets bottom loading resume after the last page was reached.
        dataBeans.clear();
        positionZSLAdapter.notifyDataSetChanged();
        page = 1;
        finalPage = 0;
        getdata();
    }
}
