/*
 * Shows a paged list of positions from MainService.getPositionListZSL in a RecyclerView. Each
 * response is appended to dataBeans, which backs the PositionZSLAdapter. Pull-to-refresh restarts
 * at page 1, onRefreshNetData reloads only while still on page 1, and reaching the bottom asks for
 * the next page. page, isDibu and finalPage hold the paging state shared by the scroll listener,
 * getData's callbacks and the refresh paths. Tapping a row opens PositionDetailsActivity with that
 * row's id.
 */
package com.talromex.soldier.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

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

public class DismountFragment extends MyLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRecruitFragmentRecycler;
    /**
     * The list handed to the adapter. Every change here is followed by notifyDataSetChanged so the
     * display follows it.
     */
    private List<PositionListBan.DataBean> dataBeans = new ArrayList<>();
    private PositionZSLAdapter positionZSLAdapter;
    private boolean isVisibleToUser = false;
    SwipeRefreshLayout swipe;
    /**
     * True from a bottom-scroll page++ until that request's success or error callback runs. While
     * it is true, further bottom scrolls start no request.
     */
    private boolean isDibu;
    /**
     * Sent as the page size. A response shorter than this marks the end: with 50 asked and 30
     * returned, finalPage becomes 1.
     */
    int limit = 50;
    int page = 1;
    /**
     * 0 while more pages may exist, 1 after a short page. Only onRefresh sets it back to 0.
     */
    int finalPage = 0;
    String typestring;

    public DismountFragment() {
    }

    /**
     * The type is also stored in the arguments so that an instance rebuilt through the no-argument
     * constructor can recover it in onCreate.
     */
    public DismountFragment(String type) {
        this.typestring = type;
        Log.e("aoihge", type + "");
        Bundle args = new Bundle();
        args.putString("typestring", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fills the field when it is empty, as it is after recreation through the no-argument
        // constructor.
        if (typestring == null && getArguments() != null) {
            typestring = getArguments().getString("typestring");
        }
    }


    @Override
    protected void onRefreshNetData() {
        super.onRefreshNetData();
        // Reloads only while on page 1. Once further pages have loaded, this call leaves the list
        // unchanged and does not reset finalPage.
        if (page == 1) {
            dataBeans.clear();
            positionZSLAdapter.notifyDataSetChanged();
            getData();
        }

    }

    @Override
    protected void initView() {
        getData();
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        swipe.setOnRefreshListener(this);
        mRecruitFragmentRecycler = (RecyclerView) findActivityViewById(R.id.dismount_recycler);
        positionZSLAdapter = new PositionZSLAdapter(getContext(), dataBeans, typestring);
        mRecruitFragmentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecruitFragmentRecycler.setAdapter(positionZSLAdapter);
        positionZSLAdapter.setOnItemClickListener(new PositionZSLAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int posiotn, String assIgnId) {
                Intent intent = new Intent(getContext(), PositionDetailsActivity.class);
                intent.putExtra("position_id", assIgnId);
                intent.putExtra("type", "0");
                startActivity(intent);

            }
        });//点击条目
        // Pages forward from the bottom of the list rather than through the adapter.
        mRecruitFragmentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down, and this
                // runs on every scroll-state change. For example, with page 1 holding 50 rows,
                // reaching the bottom sets isDibu, moves to page 2 and fetches it; repeat state
                // changes are ignored until the response clears isDibu.
                if (!recyclerView.canScrollVertically(1) && isDibu == false && finalPage == 0) {
                    isDibu = true;
                    page++;
                    getData();
                    Log.i("sadkjasnjdnasjnd", "onScrollStateChanged: 1");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Requests the current page with the user's stored token and appends the result rather than
     * replacing the list, so callers that start over must clear dataBeans first.
     */
    public void getData() {
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).
                getPositionListZSL(
                        SPUtils.getInstance().getString("token"),
                        limit + "",
                        page + "",
                        "2"
                )
                .compose(RxHelper.<PositionListBan>rxSchedulerHelper())
                .subscribe(new Consumer<PositionListBan>() {
                               @Override
                               public void accept(PositionListBan positionListBan) throws Exception {
                                   showComplete();
                                   swipe.setRefreshing(false);
                                   if (positionListBan.isSuccess()) {
                                       // A page shorter than limit is treated as the last one,
                                       // which stops further bottom-scroll loads.
                                       if (positionListBan.getData().size() < limit) {
                                           finalPage = 1;
                                       }
                                       isDibu = false;
                                       dataBeans.addAll(positionListBan.getData());
                                       positionZSLAdapter.notifyDataSetChanged();
                                   } else {
                                       Toast.makeText(mActivity, positionListBan.getMsg(), Toast.LENGTH_SHORT).show();
                                       // A failed next-page request moves page back, so the next
                                       // bottom scroll asks for the same page again. For example,
                                       // a failed page 3 leaves page at 2, and the next scroll
                                       // requests 3.
                                       if (isDibu) {
                                           isDibu = false;
                                           page--;
                                       }
                                   }
                                       // Checked for every response, failed or not, and shown
                                       // only while nothing is listed.
                                       if (positionListBan.getData().size() == 0 && dataBeans.size() == 0) {
                                           showEmpty();
                                       }

                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On error the spinners stop and a failed next page may be
                                // asked for again; the list stays as it was.
                                swipe.setRefreshing(false);
                                showComplete();
                                if (isDibu) {
                                    isDibu = false;
                                    page--;
                                }
                                               }
                         }
                       );


    }

    @Override
    protected int getLayoutId() {
        return R.layout.dismount_frament;
    }

    @Override
    protected int getTitleId() {

        return 0;
    }

    @Override
    public void onRefresh() {
        // A full reset: the list is emptied, page returns to 1 and finalPage to 0, so
        // bottom-scroll paging works again after the first response.
        dataBeans.clear();
        positionZSLAdapter.notifyDataSetChanged();
        page = 1;
        finalPage = 0;
        getData();
    }
}
