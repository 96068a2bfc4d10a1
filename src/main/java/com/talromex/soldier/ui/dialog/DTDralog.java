/*
 * Builds a non-cancelable bottom dialog that walks the user through a province, city and district
 * choice over three tabs, which share one RecyclerView and one adapter. The province list loads
 * once the list view has run its posted task. Picking a row on tab 0 or 1 requests the next
 * level's list, resets the levels below it and moves to the next tab, while the tab listener swaps
 * the adapter's data to the list kept for that level. Each level keeps its current pick, its list
 * and its scroll position in fields on the Builder. The sure button reports names and region ids
 * only when all three levels are picked.
 */
package com.talromex.soldier.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ivying.base.BaseDialogFragment;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.ApiS;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.BaseQuickAdapter;
import com.talromex.soldier.util.BaseViewHolder;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DTDralog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {
        private TabLayout mTabLayout;
        private RecyclerView mRvList;
        private TextView mTvSure;

        /**
         * Current pick for each level; null means not yet chosen, and any null blocks the sure
         * button.
         */
        private ApiS.DataBean.ListBean mSelectProvice;
        private ApiS.DataBean.ListBean mSelectCity;
        private ApiS.DataBean.ListBean mSelectDistrict;
        private SSQDialog.OnAddressPickerSureListener mOnAddressPickerSureListener;

        private int defaultSelectedColor = Color.parseColor("#50AA00");
        private int defaultUnSelectedColor = Color.parseColor("#262626");
        /**
         * Sure button text colour while the district is missing; the next field is used once a
         * district is picked.
         */
        private int defaultSureUnClickColor = Color.parseColor("#7F7F7F");
        private int defaultSureCanClickColor = Color.parseColor("#50AA00");
        private int defaultTabCount = 3;

        /**
         * Tab titles restored on tabs 1 and 2 when a higher level is picked again.
         */
        private String defaultProvince = "省份";
        private String defaultCity = "城市";
        private String defaultDistrict = "区县";

        /**
         * Row last tapped on each tab, used to scroll back to it when that tab is selected; reset
         * to 0 when the parent level changes.
         */
        private int mSelectProvicePosition = 0;
        private int mSelectCityPosition = 0;
        private int mSelectDistrictPosition = 0;

        SSQAdapter mAdapter;
        Activity mContext;

        /**
         * Lists behind each tab. The fetch callbacks replace these references rather than filling
         * them, and the tab listener hands whichever list is current to the adapter.
         */
        List<ApiS.DataBean.ListBean> ProviceLists = new ArrayList<>();
        List<ApiS.DataBean.ListBean> CityLists = new ArrayList<>();
        List<ApiS.DataBean.ListBean> DistrictLists = new ArrayList<>();

        /**
         * Thin wrappers so callers holding the Builder can hide or show the dialog.
         */
        public void clones() {
            dismiss();
        }

        public void shows() {
            show();
        }

        public Builder(FragmentActivity activity) {
            super(activity);
            mContext = activity;
            setContentView(R.layout.dialog_ssq);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.BOTTOM);
            setWidth(-1);
            setCancelable(false);
            // initView inflates dialog_ssq again and makes that copy the content, so the layout
            // set above is replaced and every view lookup goes through the inflated tree.
            initView(activity);

        }

        private void initView(Activity context) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_ssq,null);

            mTabLayout = (TabLayout) view.findViewById(R.id.tlTabLayout);
            mTvSure = (TextView) view.findViewById(R.id.tvSure);
            mRvList = (RecyclerView) view.findViewById(R.id.rvList);

            mRvList.setLayoutManager(new LinearLayoutManager(context));
            // Starts in the unclickable colour because nothing is picked yet; the click handler
            // still runs and enforces completeness itself.
            mTvSure.setTextColor(defaultSureUnClickColor);

            mTvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three picks are required; otherwise a toast is shown and nothing is
                    // reported.
                    if (mSelectProvice == null || mSelectCity == null || mSelectDistrict == null) {
                        RxToast.success("地址还没有选完整哦");
                        return;
                    }
                    // Without a listener the tap does nothing more. This handler does not dismiss
                    // the dialog in either case.
                    if (mOnAddressPickerSureListener != null) {
                        String province = mSelectProvice.getRegion_name();
                        String provinceCode = mSelectProvice.getRegion_id();
                        String city = mSelectCity.getRegion_name();
                        String cityCode = mSelectCity.getRegion_id();
                        String area = mSelectDistrict.getRegion_name();
                        String areaCode = mSelectDistrict.getRegion_id();
                        // Example: picks A, B and C give the address "A B C " with a trailing
                        // space, followed by each level's name and region id.
                        mOnAddressPickerSureListener.onSureClick(province + " " + city + " " + area + " ", province, provinceCode, city, cityCode, area, areaCode);

                    }
                }
            });
            // Every tab change, including the select() calls in the item handler, goes through
            // tabSelectedListener, which swaps the list shown.
            mTabLayout.addOnTabSelectedListener(tabSelectedListener);

            mAdapter = new SSQAdapter(getContext());

            mRvList.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The current tab decides which level the tapped row belongs to. getItem reads
                    // the adapter's current data, which the tab listener keeps set to that level's
                    // list.
                    int selectTabPosition = mTabLayout.getSelectedTabPosition();
                    ApiS.DataBean.ListBean addressBean = (ApiS.DataBean.ListBean) adapter
                            .getItem(position);
                    switch (selectTabPosition) {
                        case 0:
                            // Picking a province requests its cities and clears the city and
                            // district picks and lists, their tab titles and their scroll
                            // positions. Tab 1 stays empty until the response fills it.
                            getss(addressBean.getRegion_id());
                            mSelectProvice = ProviceLists.get(position);
                            mSelectCity = null;
                            mSelectDistrict = null;
                            CityLists = new ArrayList<>();
                            DistrictLists = new ArrayList<>();

                            mSelectCityPosition = 0;
                            mSelectDistrictPosition = 0;

                            // Tabs 1 and 2 are dereferenced without checks, so the layout's
                            // TabLayout must hold at least three tabs.
                            mTabLayout.getTabAt(1).setText(defaultCity);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);

                            mTabLayout.getTabAt(0).setText(mSelectProvice.getRegion_name());
                            // Selecting tab 1 fires the tab listener, which shows the freshly
                            // emptied CityLists and scrolls to position 0.
                            mTabLayout.getTabAt(1).select();

                            mTvSure.setTextColor(defaultSureUnClickColor);
                            mSelectProvicePosition = position;
                            break;
                        case 1:
                            // Requests this city's districts. DistrictLists is not reset here, so
                            // tab 2 shows the list it already holds until getssq's response
                            // replaces it.
                            getssq(addressBean.getRegion_id());
                            mSelectCity = CityLists.get(position);
                            mSelectDistrict = null;

                            mSelectDistrictPosition = 0;

                            mTabLayout.getTabAt(2).setText(defaultDistrict);

                            mTabLayout.getTabAt(1).setText(mSelectCity.getRegion_name());
                            mTabLayout.getTabAt(2).select();
                            mTvSure.setTextColor(defaultSureUnClickColor);
                            mSelectCityPosition = position;
                            break;
                        case 2:
                            mSelectDistrict = DistrictLists.get(position);

                            mTabLayout.getTabAt(2).setText(mSelectDistrict.getRegion_name());
                            mAdapter.notifyDataSetChanged();
                            // The sure button takes the clickable colour now that all three levels
                            // are picked.
                            mTvSure.setTextColor(defaultSureCanClickColor);

                            mSelectDistrictPosition = position;
                            break;
                    }

                }
            });
            // Deferred through post, so the province request starts after the view's queued work
            // rather than inside the constructor.
            mRvList.post(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });

            setContentView(view);


        }

        /**
         * Sends the token from SPUtils and fixed arguments to the url2 service. On success the
         * list becomes ProviceLists and goes straight to the adapter; on a server failure its
         * message is toasted; transport errors are only logged.
         */
        private void initData() {
            RetrofitUtils.getDefault(HttpConstants.url2).create(MainService.class)
                    .getProvinceListss(SPUtils.getInstance().getString("token"),"","soldier")
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<ApiS>() {
                        @Override
                        public void accept(ApiS apiS) throws Exception {
                            if (apiS.isSuccess()) {
                                List<ApiS.DataBean.ListBean> list = apiS.getData().getList();
                                ProviceLists = list;
                                mAdapter.setNewData(list);
                            } else {
                                Toast.makeText(mContext, apiS.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.i("Daskjdksad", "accept: "+throwable.getMessage());

                        }
                    });

        }

        private void getss(final String id) {
            RetrofitUtils.getDefault(HttpConstants.url2).create(MainService.class)
                    .getCityListss(SPUtils.getInstance().getString("token"),"","soldier",id)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<ApiS>() {
                        @Override
                        public void accept(ApiS apiS) throws Exception {
                            if (apiS.isSuccess()) {
                                // Drops a response for a province that is no longer the current
                                // pick, so a slow reply cannot overwrite the city list of a newer
                                // pick.
                                if (mSelectProvice == null || !id.equals(mSelectProvice.getRegion_id())) {
                                    return;
                                }
                                List<ApiS.DataBean.ListBean> list = apiS.getData().getList();
                                CityLists = list;
                                // Pushed to the adapter only while the city tab is showing;
                                // otherwise the tab listener picks up CityLists when tab 1 is
                                // selected.
                                if (mTabLayout.getSelectedTabPosition() == 1) {
                                    mAdapter.setNewData(list);
                                }
                            } else {
                                Toast.makeText(mContext, apiS.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.i("Daskjdksad", "accept: "+throwable.getMessage());
                            // Unlike the province and district fetches, a failed city request is
                            // also toasted.
                            Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }

        private void getssq(String id) {
            RetrofitUtils.getDefault(HttpConstants.url2).create(MainService.class)
                    .getCountryListid(SPUtils.getInstance().getString("token"),"","soldier",id)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<ApiS>() {
                        @Override
                        public void accept(ApiS apiS) throws Exception {
                            // Stores the districts and pushes them to the adapter only while tab 2
                            // is selected; transport errors are logged.
                            if (apiS.isSuccess()) {
                                List<ApiS.DataBean.ListBean> list = apiS.getData().getList();
                                DistrictLists = list;
                                if (mTabLayout.getSelectedTabPosition() == 2) {
                                    mAdapter.setNewData(list);
                                }
                            } else {
                                Toast.makeText(mContext, apiS.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.i("Daskjdksad", "accept: "+throwable.getMessage());

                        }
                    });

        }

        /**
         * Optional; the sure click checks it for null.
         */
        public void setOnAddressPickerSure(SSQDialog.OnAddressPickerSureListener l) {
            mOnAddressPickerSureListener = l;
        }

        /**
         * Swaps the shared adapter to the selected level's list and scrolls to the row last picked
         * there; unselect and reselect do nothing.
         */
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        mAdapter.setNewData(ProviceLists);
                        mRvList.smoothScrollToPosition(mSelectProvicePosition);
                        break;
                    case 1:
                        mAdapter.setNewData(CityLists);
                        mRvList.smoothScrollToPosition(mSelectCityPosition);
                        break;
                    case 2:
                        mAdapter.setNewData(DistrictLists);
                        mRvList.smoothScrollToPosition(mSelectDistrictPosition);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };

        /**
         * Row adapter used for every level; each row shows the entry's region name in itemTvTitle.
         */
        public class SSQAdapter extends BaseQuickAdapter<ApiS.DataBean.ListBean, BaseViewHolder> {
            public SSQAdapter(Context context) {
                super(R.layout.item_address_text);

            }

            @Override
            protected void convert(BaseViewHolder helper, ApiS.DataBean.ListBean item) {


                TextView tv = helper.getView(R.id.itemTvTitle);
                tv.setText(item.getRegion_name());
                int position = helper.getPosition();
                int selectTabPosition = mTabLayout.getSelectedTabPosition();
                // the comparison result is not used; no highlight is applied
                switch (selectTabPosition) {
                    case 0:
                        if (item != null && mSelectProvice != null) {
                            mSelectProvice.getRegion_name().equals(item.getRegion_name());
                        }
                        break;
                    case 1:
                        if (item != null && mSelectCity != null)
                            mSelectCity.getRegion_name().equals(item.getRegion_name());
                        break;
                    case 2:
                        if (item != null && mSelectDistrict != null)
                            mSelectDistrict.getRegion_name().equals(item.getRegion_name());

                        break;
                }
            }
        }

        /**
         * Callback shape: the joined address first, then the name and region id for each of the
         * three levels in order.
         */
        public  interface OnAddressPickerSureListener {
            void onSureClick(String address, String province, String provinceId, String city, String cityId,
                             String district, String districtId);
        }



    }
}
