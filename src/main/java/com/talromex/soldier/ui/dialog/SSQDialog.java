/*
 * Implements a three-step region picker with TabLayout tabs 0, 1 and 2 for province, city and
 * district. All three share one RecyclerView adapter. The tab listener swaps in the list stored
 * for the selected tab, and the network callbacks replace the stored lists. Tapping an item
 * records the choice, clears the levels below it, starts loading the next level and moves on to
 * the next tab. The confirm text reports names and ids to the listener only once all three levels
 * are chosen.
 */
package com.talromex.soldier.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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
import com.vondear.rxui.view.dialog.RxDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SSQDialog extends RxDialog {
    private RecyclerView mRvList;
    private TabLayout mTabLayout;
    private TextView mTvSure;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;
    SSQAdapter mAdapter;
    /**
     * The current choice at each level. A null at any level blocks the confirm action, and
     * choosing a higher level resets the lower ones to null.
     */
    private ApiS.DataBean.ListBean mSelectProvice,mSelectCity,mSelectDistrict;

    /**
     * The selected and unselected colours are not read anywhere in the code here. The confirm text
     * turns from grey to green only after a district is chosen.
     */
    private int defaultSelectedColor = Color.parseColor("#50AA00");
    private int defaultUnSelectedColor = Color.parseColor("#262626");
    private int defaultSureUnClickColor = Color.parseColor("#7F7F7F");
    private int defaultSureCanClickColor = Color.parseColor("#50AA00");
    private int defaultTabCount = 3;

    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "区县";

    /**
     * Indexes of the last chosen item per level. The tab listener scrolls back to them when a tab
     * is shown again.
     */
    private int mSelectProvicePosition = 0;
    private int mSelectCityPosition = 0;
    private int mSelectDistrictPosition = 0;

    /**
     * One list per level. The whole list is replaced, not edited, when data arrives or a higher
     * level changes, and the tab listener hands the current list to the adapter.
     */
    List<ApiS.DataBean.ListBean> ProviceLists = new ArrayList<>();
    List<ApiS.DataBean.ListBean> CityLists = new ArrayList<>();
    List<ApiS.DataBean.ListBean> DistrictLists = new ArrayList<>();

    /**
     * Each constructor passes its arguments to RxDialog and then builds the views, which rely on
     * mContext having been set by the superclass.
     */
    public SSQDialog(Context context) {
        super(context);
        initView();
    }
    public SSQDialog(Activity context) {
        super(context);
        initView();
    }

    public SSQDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public SSQDialog(Context context, float widthRatio, int themeResId) {
        super(context, widthRatio, themeResId);
        initView();
    }

    public SSQDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        // The layout has to contain at least three tabs, because the click handler addresses tabs
        // 1 and 2 directly through getTabAt.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ssq, null);
        mTabLayout = (TabLayout) contentView.findViewById(R.id.tlTabLayout);
        mTvSure = (TextView) contentView.findViewById(R.id.tvSure);
        mRvList = (RecyclerView) contentView.findViewById(R.id.rvList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));

        mTvSure.setTextColor(defaultSureUnClickColor);

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three levels must be set. For example, choosing a province and then a city
                // but no district shows the error toast and calls no listener.
                if(mSelectProvice!=null&&mSelectCity!=null&&mSelectDistrict!=null){
                    if (mOnAddressPickerSureListener != null){
                        // The combined address joins the three names with a single space and ends
                        // with a trailing space, for example "A B C ". The ids are passed
                        // unchanged.
                        mOnAddressPickerSureListener.onSureClick(mSelectProvice.getRegion_name() + " " + mSelectCity.getRegion_name() + " " + mSelectDistrict.getRegion_name() + " ",
                                mSelectProvice.getRegion_name(),mSelectProvice.getRegion_id(),
                                mSelectCity.getRegion_name(),mSelectCity.getRegion_id(),
                                mSelectDistrict.getRegion_name(),mSelectDistrict.getRegion_id());
                    }
                }else {
                    RxToast.error("地址还没有选完整哦");
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);

        mAdapter = new SSQAdapter(getContext());
        mRvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter always holds the list of the selected tab, so the clicked position
                // also indexes the matching stored list.
                int currentTabPosition = mTabLayout.getSelectedTabPosition();
                ApiS.DataBean.ListBean currentSelect = (ApiS.DataBean.ListBean) adapter.getItem(position);
                switch (currentTabPosition){
                    case 0:
                        // The fetch is asynchronous. Its response later replaces CityLists and,
                        // while the city tab is shown, the adapter contents, after the tab switch
                        // below has already shown an empty city list.
                        getss(currentSelect.getRegion_id());
                        mSelectProvice = ProviceLists.get(position);
                        //重置tab文字、position、地址对象
                        mSelectCity = null;
                        mSelectDistrict = null;
                        mSelectCityPosition = 0;
                        mSelectDistrictPosition = 0;
                        CityLists = new ArrayList<>();
                        DistrictLists = new ArrayList<>();

                        mTabLayout.getTabAt(1).setText(defaultCity);
                        mTabLayout.getTabAt(2).setText(defaultDistrict);
                        //当选择省份tabposition为0时，将省份的item名字展示到tab上，并自动切换到城市的tab。
                        mTabLayout.getTabAt(0).setText(mSelectProvice.getRegion_name());
                        // Selecting tab 1 fires onTabSelected, which puts the new, still empty
                        // CityLists into the adapter and scrolls to position 0, the value reset
                        // just above.
                        mTabLayout.getTabAt(1).select();
                        mTvSure.setTextColor(defaultSureUnClickColor);
                        mSelectProvicePosition = position;
                        break;
                    case 1:
                        // Unlike the province case, CityLists is kept, so returning to tab 1 still
                        // shows the same cities. DistrictLists is only replaced when the fetch
                        // succeeds.
                        getssq(currentSelect.getRegion_id());
                        mSelectCity = CityLists.get(position);
                        mSelectDistrict = null;
                        mSelectDistrictPosition = 0;

                        mTabLayout.getTabAt(2).setText(defaultDistrict);
                        mTabLayout.getTabAt(1).setText(mSelectCity.getRegion_name());
                        // Selecting tab 2 shows whatever DistrictLists holds at that moment. Fresh
                        // results replace it only if they arrive while tab 2 is still selected.
                        mTabLayout.getTabAt(2).select();

                        mTvSure.setTextColor(defaultSureUnClickColor);
                        mSelectCityPosition = position;
                        break;
                    case 2:
                        // No tab switch follows, so the district list stays on screen, and
                        // notifyDataSetChanged rebinds the rows after the choice.
                        mSelectDistrict = DistrictLists.get(position);
                        mTabLayout.getTabAt(2).setText(mSelectDistrict.getRegion_name());
                        mAdapter.notifyDataSetChanged();
                        mTvSure.setTextColor(defaultSureCanClickColor);
                        mSelectDistrictPosition = position;
                        break;
                }
            }
        });

        //省份列表在布局完成后再加载
        mRvList.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });

        setContentView(contentView);

    }

    /**
     * Requests the province list with the stored "token" preference and fixed extra arguments. On
     * success the list becomes both ProviceLists and the adapter contents. A server failure shows
     * its message, and a transport error is only logged, which leaves the list empty.
     */
    private void initData() {
        RetrofitUtils.getDefault(HttpConstants.url2).create(MainService.class)
                .getProvinceListss(SPUtils.getInstance().getString("token"), "","soldier")
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ApiS>() {
                    @Override
                    public void accept(ApiS listSupinfoApi) throws Exception {
                        if (listSupinfoApi.isSuccess()){
                            List<ApiS.DataBean.ListBean> list = listSupinfoApi.getData().getList();
                            // Assigned regardless of the selected tab, so a later return to tab 0
                            // shows these provinces.
                            ProviceLists=list;
                            mAdapter.setNewData(list);
                        } else {
                            Toast.makeText(mContext, listSupinfoApi.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("Daskjdksad", "accept: " +throwable.getMessage());
                    }
                });
    }
    /**
     * Fetches the cities of a province id and shows them when they arrive if the city tab is
     * selected at that moment.
     */
    private void getss(String g){
        RetrofitUtils.getDefault(HttpConstants.url2).create(MainService.class)
                .getCityListss(SPUtils.getInstance().getString("token"), "","soldier",g)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ApiS>() {
                    @Override
                    public void accept(ApiS listSupinfoApi) throws Exception {
                        if (listSupinfoApi.isSuccess()){
                            List<ApiS.DataBean.ListBean> list = listSupinfoApi.getData().getList();
                            // The stored list is always updated, so a user who has left tab 1
                            // still sees these cities on coming back to it.
                            CityLists=list;
                            if (mTabLayout.getSelectedTabPosition() == 1) {
                                mAdapter.setNewData(list);
                            }
                        } else {
                            Toast.makeText(mContext, listSupinfoApi.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("Daskjdksad", "accept: " +throwable.getMessage());
                    }
                });
    }
    /**
     * Fetches the districts of a city id and shows them when they arrive if the district tab is
     * selected.
     */
    private void getssq(String g) {
        RetrofitUtils.getDefault(HttpConstants.url2).create(MainService.class)
                .getCountryListid(SPUtils.getInstance().getString("token"),"","soldier", g)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ApiS>() {
                    @Override
                    public void accept(ApiS s) throws Exception {
                        if (s.isSuccess()){
                            List<ApiS.DataBean.ListBean> list = s.getData().getList();
                            DistrictLists=list;
                            if (mTabLayout.getSelectedTabPosition() == 2) {
                                mAdapter.setNewData(list);
                            }
                        } else {
                            Toast.makeText(mContext, s.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("Daskjdksad", "accept: " +throwable.getMessage());
                    }
                });

    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void setOnAddressPickerSure(OnAddressPickerSureListener listener){
        this.mOnAddressPickerSureListener = listener;
    }

    public   interface OnAddressPickerSureListener {
        /**
         * Codes are the region_id strings of the chosen items, and address is the space-joined
         * form built in the confirm handler.
         */
        void onSureClick(String address, String province, String provinceCode, String city, String cityCode, String district, String districtCode);
    }

    /**
     * Fires only when the selected tab changes. Selecting the same tab again goes to
     * onTabReselected, which does nothing, so the list is not refreshed.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            switch (position){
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




    public class SSQAdapter extends BaseQuickAdapter<ApiS.DataBean.ListBean, BaseViewHolder> {
        public SSQAdapter(Context context) {
            super(R.layout.item_address_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApiS.DataBean.ListBean item) {
            TextView tvText = helper.getView(R.id.itemTvTitle);
            tvText.setText(item.getRegion_name());
            // The bound position indexes the stored list of the current tab, because the adapter
            // always shows that list.
            int pos = helper.getPosition();
            int currentIitmTabPosition = mTabLayout.getSelectedTabPosition();
            switch (currentIitmTabPosition){
                case 0:
                    if(ProviceLists.get(pos) != null && mSelectProvice!=null) {
                        mSelectProvice.getRegion_name().equals(item.getRegion_name());
                    }
                    break;
                case 1:
                    if(CityLists.get(pos) != null && mSelectCity!=null) {
                        mSelectCity.getRegion_name().equals(item.getRegion_name());
                    }
                    break;
                case 2:
                    if(DistrictLists.get(pos) != null && mSelectDistrict != null){
                        mSelectDistrict.getRegion_name().equals(item.getRegion_name());
                    }
                    break;
            }
        }
    }
}
