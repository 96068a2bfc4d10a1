/*
 * Shows the positions returned by getjobComPosition for one id in a vertical list drawn by
 * JobCompositionAdapter. newInstance stores the id in the arguments. initView creates the list and
 * adapter, and initData reads the id back and starts getData. A successful response is appended to
 * the shared list and redrawn. An unsuccessful response or an error switches to the empty state.
 */
package com.talromex.soldier.ui.job.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.JobComPositionBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.job.adapter.JobCompositionAdapter;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BoosFramnetOne extends MyLazyFragment {
    /**
     * Read from the arguments in initData just before getData sends it; stays null if no arguments
     * were set.
     */
    private String id;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private JobCompositionAdapter jobCompositionAdapter;
    private List<JobComPositionBean.DataBean> list;

    /**
     * The id travels only through the arguments, so it survives the fragment being re-created with
     * the no-argument constructor.
     */
    public static BoosFramnetOne newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("id", param1);
        BoosFramnetOne fragment = new BoosFramnetOne();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {

        return R.layout.boosfragment_one;
    }

    @Override
    protected void initView() {
        list=new ArrayList<>();
        jobCompositionAdapter=new JobCompositionAdapter(getActivity(),list);
        recycler.setAdapter(jobCompositionAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list does not scroll on its own inside a scrolling
        // parent. The fixed size means adapter changes do not re-measure the RecyclerView. Making
        // it not focusable keeps it from taking focus.
        recycler.setNestedScrollingEnabled(false);
        recycler.setHasFixedSize(true);
        recycler.setFocusable(false);
    }

    @Override
    protected void initData() {

        if (getArguments()!=null){
            id = getArguments().getString("id");
        }
        getData();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
    public void getData(){

        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                    .getjobComPosition(SPUtils.getInstance().getString("token"),id)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<JobComPositionBean>() {
                        @Override
                        public void accept(JobComPositionBean jobComPositionBean) throws Exception {
                            if (jobComPositionBean.isSuccess()){
                                // Appends without clearing. A successful but empty list leaves the
                                // page blank instead of showing the empty state.
                                list.addAll(jobComPositionBean.getData());
                                jobCompositionAdapter.notifyDataSetChanged();
                            }else {
                                showEmpty();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Errors show the empty state.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showEmpty();
                        }
                    });
    }
}
