/*
 * Shows one HR user's profile and list of items, fetched using the user id passed in the intent
 * extra hr_user_id. initData starts the request, then creates the adapter over the shared
 * listBeans list and attaches it to the recycler. When the response arrives, the success consumer
 * fills the photo, name and company views, appends the returned items to listBeans and notifies
 * the adapter. The subscription is kept in mHrDisposable and disposed in onDestroy.
 */
package com.talromex.soldier.ui.activity;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.HRBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.HRInformationAdapter;
import com.talromex.soldier.util.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HRInformationActivity extends MyActivity {

    @BindView(R.id.hr_information_image)
    CircleImageView mHr_image;

    @BindView(R.id.hr_information_name)
    TextView mHrName;

    @BindView(R.id.hr_information_company)
    TextView mHrCompany;

    @BindView(R.id.hr_information_recycler)
    RecyclerView mHrrecycler;

    private HRInformationAdapter mHrAdapter;

    private Disposable mHrDisposable;

    /**
     * The same list instance is handed to HRInformationAdapter, so adding to it and then calling
     * notifyDataSetChanged is how new rows reach the screen; assigning a new list here would cut
     * it off from the adapter.
     */
    List<HRBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_information;
    }

    @Override
    protected int getTitleId() {
        return R.id.text;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // The request is issued before mHrAdapter exists, and the success consumer calls
        // mHrAdapter, so it depends on the response being delivered after this method has
        // finished.
        initRequset(getIntent().getStringExtra("hr_user_id"));
        mHrAdapter = new HRInformationAdapter(this, listBeans);
        mHrrecycler.setLayoutManager(new LinearLayoutManager(this));
        mHrrecycler.setAdapter(mHrAdapter);
    }

    private void initRequset(String user_id) {
        mHrDisposable = RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getHRInfo(SPUtils.getInstance().getString("token"), "1000", "1", user_id)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<HRBean>() {
            @Override
            public void accept(HRBean hrBean) throws Exception {
                Glide.with(getBaseContext()).load(HttpConstants.imageurl + hrBean.getData().getUser_photo()).into(mHr_image);
                mHrName.setText(hrBean.getData().getUser_name());
                // Joins company and position with a slash: a company A and a position B show as
                // A/B.
                mHrCompany.setText(hrBean.getData().getCompany_name() + "/" + hrBean.getData().getUser_position());
                // Appends rather than replaces, so any rows already in listBeans stay in place.
                listBeans.addAll(hrBean.getData().getList());
                mHrAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toast.makeText(HRInformationActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late response from reaching the views; the null
        // check covers a destroy that happens before initData has run.
        if (mHrDisposable != null) {
            mHrDisposable.dispose();
        }
        super.onDestroy();
    }
}
