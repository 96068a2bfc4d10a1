/*
 * Shows a paged list of job positions from the server and lets the user narrow it with filter
 * popups, a city picker and a search screen. Each fetch goes through getData, which sends every
 * current filter field; the results go into list, the list the adapter also uses. A fresh query
 * clears list first, while scrolling to the bottom appends the next page. onResume finds the city
 * from the stored lon and lat through getId, and that callback starts the first load. The filter
 * popups write into the shared filter fields, then reset paging and reload. The type field must be
 * set before a popup request, because the popup builder reads it to choose its content.
 */
package com.talromex.soldier.ui.job.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.ApiS;
import com.talromex.soldier.bean.ClassifyListBeans;
import com.talromex.soldier.bean.GetIdBean;
import com.talromex.soldier.bean.JobPositionListBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.MovieUtils;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.SearchActivity;
import com.talromex.soldier.ui.activity.SelectZhiweiList;
import com.talromex.soldier.ui.adapter.AllAdapter;
import com.talromex.soldier.ui.adapter.JobRemenZhiweiAdapter;
import com.talromex.soldier.ui.adapter.PopucountrAdapter;
import com.talromex.soldier.ui.dialog.DTDralog;
import com.talromex.soldier.ui.dialog.SSQDialog;
import com.talromex.soldier.ui.job.activity.JobZHiweiInfoActiivty;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Its own onClick handles the four filter rows, and onRefresh handles pull-to-refresh. All filter
 * fields start as empty strings and are passed to the server unchanged.
 */
public class TwoFragment extends MyLazyFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.linear_one)
    LinearLayout linear_one;
    @BindView(R.id.linear_three)
    LinearLayout linear_three;
    @BindView(R.id.linear_two)
    LinearLayout linear_two;
    @BindView(R.id.linear_for)
    LinearLayout linear_for;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_background)
    TextView tv_background;
    @BindView(R.id.tv_undergo)
    TextView tv_undergo;
    @BindView(R.id.linear)
    LinearLayout mLinear;
    @BindView(R.id.tv_adds)
    TextView tv_adds;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_sousuo)
    TextView mTvSousuo;
    @BindView(R.id.swpie)
    SwipeRefreshLayout swpie;


    /**
     * Districts for the city popup, kept between openings so the user's selection flag survives.
     * Index 0 always holds the locally added "全部" entry, so server items start at index 1.
     */
    private List<ApiS.DataBean.ListBean> list1;
    /**
     * Classification list for the linear_three popup, loaded once and then reused. The selected
     * item is the one whose type is 1.
     */
    private List<ClassifyListBeans.DataBean> data;
    /**
     * Tells showPopuWindows which content to build: 1 builds the district grid, 2 or 3 builds the
     * classification grid. onClick sets it before starting the request whose callback opens the
     * popup.
     */
    int type = 0;
    /**
     * Pending choice inside showPopuWindows, cleared each time a popup opens. Commit only changes
     * filters when names is not empty.
     */
    String ids = "", names = "";
    /**
     * City id sent with each query. It is emptied when a specific district is committed and
     * restored from city_id2 when "全部" is chosen.
     */
    String city_id = "";
    /**
     * Last city set by getId or the address picker. District lists are always requested for this
     * id, and city_id is restored from it.
     */
    String city_id2 = "";
    String city_name2 = "";
    String position_type = "";
    String rank = "";
    String work_age_limit = "";
    String schooling = "";
    String salary = "";
    String time_type = "";
    String district = "";
    /**
     * Page size and current page, sent as strings. finalPage becomes 1 once a response holds fewer
     * than limit rows. For example, 37 rows with limit 50 ends paging until onRefresh or a
     * showPopuWindows commit resets it to 0.
     */
    int limit = 50;
    /**
     * Increased by one for each scroll-triggered page. The address picker, onResume, onRefresh and
     * both popup commits reset it to 1.
     */
    int page = 1;
    int finalPage = 0;


    /**
     * Backing list shared with the adapter and changed in place, so notifyDataSetChanged shows the
     * changes. Callers clear it before a fresh query, and paging appends to it.
     */
    List<JobPositionListBean.DataBean> list = new ArrayList<>();

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    public static TwoFragment newInstance() {
        return new TwoFragment();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the superclass default for this screen.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_two_fragment;
    }


    @Override
    protected void initView() {
        // All four filter rows go to onClick, which tells them apart by view id.
        linear_one.setOnClickListener(this);
        linear_three.setOnClickListener(this);
        linear_two.setOnClickListener(this);
        linear_for.setOnClickListener(this);

        swpie.setOnRefreshListener(this);
        // When the picker is confirmed, it stores the city, resets the area label and reloads from
        // page 1. district is assigned and then set back to empty before the fetch, so the query
        // filters by the picked city id only.
        tv_adds.setOnClickListener((v) -> {
            DTDralog.Builder builder = new DTDralog.Builder(getActivity());
            builder.setCancelable(true);
            builder.setOnAddressPickerSure(new SSQDialog.OnAddressPickerSureListener() {
                @Override
                public void onSureClick(String address, String provinceCode, String cityCode, String city_name, String city_id,
                                        String districtLabel, String district) {
                    tv_adds.setText(city_name);
                    page = 1;
                    TwoFragment.this.city_id = city_id;
                    TwoFragment.this.city_id2 = city_id;
                    TwoFragment.this.city_name2 = city_name;
                    TwoFragment.this.district = district;
                    districtName = districtLabel;
                    tv_adds.setText(city_name);
                    tv_area.setText("所在区域");
                    TwoFragment.this.district = "";
                    list.clear();
                    getData(limit + "", page + "",
                            position_type, work_age_limit, schooling, salary, rank, time_type, TwoFragment.this.district, TwoFragment.this.city_id);
                    // The dialog closes after the reload has started, and the reload finishes
                    // asynchronously.
                    builder.clones();
                }
            });
            builder.shows();
        });
        mTvSousuo.setOnClickListener((v) -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
                }
        );

        // Shows the saved city right away. The getId call in onResume later replaces city_id and
        // the label when its response arrives.
        city_id = SPUtils.getInstance().getString("city_id");
        tv_adds.setText(SPUtils.getInstance().getString("city_name"));
        Log.i("sadkjasd", "initView: " + city_id);


    }

    /**
     * Asks the server which city is at the given coordinates, passing lat before lon. On success
     * it stores the id in city_id and city_id2 and the name in city_name2, updates the label,
     * clears list and loads the current page with the current filters. On failure it shows the
     * server message or the error text.
     */
    public void getId(String lon, String lat) {


        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getID(lat, lon)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<GetIdBean>() {
                               @Override
                               public void accept(GetIdBean bean) throws Exception {
                                   if(bean.isSuccess()){
                                   city_id = bean.getData().getCity_id();
                                   city_id2 = bean.getData().getCity_id();
                                   city_name2 = bean.getData().getCity_name();
                                   tv_adds.setText(bean.getData().getCity_name());
                                   list.clear();
                                   getData(limit + "", page + "",
                                           position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id);
                               }else {
                                       Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                                   }
                               }
                           }

                        , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting page to 1 before getId makes the reload in its callback start from the first
        // page. Each time the fragment resumes, it repeats the city lookup and reloads the list.
        page = 1;
        getId(SPUtils.getInstance().getString("lon"), SPUtils.getInstance().getString("lat"));
       
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_one:
                type = 1;


                // type must be 1 before the request, since the callback's showPopuWindows reads
                // it. Districts are fetched for city_id2 rather than city_id, because committing a
                // district empties city_id and the next opening must still list that city's
                // districts.
                getCountryList(SPUtils.getInstance().getString("token"), MovieUtils.getDevice(), "soldier", city_id2);

                break;
            case R.id.linear_two:
                // Request code 1. The chosen position type comes back in onActivityResult with
                // result code 2.
                startActivityForResult(new Intent(getActivity(), SelectZhiweiList.class), 1);
                break;
            case R.id.linear_three:

                type = 3;
                // Opens the classification popup. Its commit writes into salary and tv_undergo.
                getgetClassif("3");
                break;
            case R.id.linear_for:
                // Opens the three-group popup anchored under tv_area. The groups set rank,
                // work_age_limit and time_type.
                getaddd("1");
                break;
        }
    }

    private JobRemenZhiweiAdapter adapter;

    @Override
    protected void initData() {
        adapter = new JobRemenZhiweiAdapter(getActivity(), list);
        recycler_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_list.setAdapter(adapter);
        // Loads the next page once scrolling stops at the bottom. It requires a non-empty list, no
        // page request already waiting (isDibu), and finalPage still at 0. isDibu is cleared again
        // when a successful page arrives.
        recycler_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Stops paging before the first page has loaded.
                if (list.size() == 0) return;

                if (!recyclerView.canScrollVertically(1) && !isDibu) {
                    if (finalPage == 0) {
                        isDibu = true;
                        page++;
                        getData(limit + "", page + "",
                                position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id);
                    }
                }

            }
        });
        // Opens the detail screen, passing the position id and company id as extras.
        adapter.setOnClickListener(new JobRemenZhiweiAdapter.OnClickListener() {
            @Override
            public void onclickItem(String id, String Company_id) {
                Intent intent = new Intent(getActivity(), JobZHiweiInfoActiivty.class);
                intent.putExtra("id", id);
                intent.putExtra("Company_id", Company_id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 2 comes from SelectZhiweiList. Labels of 5 or more characters are cut to
        // their first 4: "Engineering" (11) shows as "Engi", while "Sales" shows as "Sale".
        if (resultCode == 2) {
            int length = data.getStringExtra("value").length();
            String value = data.getStringExtra("value");
            tv_background.setText(length >= 5 ? value.substring(0, 4) : value);

            position_type = data.getStringExtra("id");
            // The list is cleared so the reload replaces the rows instead of appending to them.
            list.clear();
            Log.i("Dsakdjnasjdn", "onActivityResult: " + limit + "   " + page + "   " + position_type + "   " + work_age_limit + "   "
                    + schooling + "   " + salary + "   " + rank + "   " + time_type + "   " + district + "   " + city_id);
            getData(limit + "", page + "",
                    position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id);

        }
    }

    /**
     * Pull-to-refresh sets finalPage back to 0, so paging can resume after a short last page.
     */
    @Override
    public void onRefresh() {
        page = 1;
        finalPage = 0;
        list.clear();
        getData(limit + "", page + "",
                position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id);
    }

    /**
     * Sends every filter as a string and parses limit back to an int to find the last page. On
     * success it hides the loading state, stops the refresh spinner, clears isDibu, appends the
     * rows and redraws. A failed response shows the server message instead, and a thrown error
     * only stops the spinner and redraws.
     */
    public void getData(String limit, String page,
                        String position_type,
                        String work_age_limit,
                        String schooling,
                        String salary,
                        String rank,
                        String time_type,
                        String district,
                        String city_id) {
        Log.i("Asdkjasdnas", "onClick: 数量:" + limit + "    页数:" + page + "     行业筛选:" + position_type + "     工作经验:" + work_age_limit + "     学历:" + schooling + "     薪资:" + salary +
                "     服役身份:" + rank + "     时间选项:" + time_type + "      区县选择:" + district + "      市id:" + city_id);
        // Each outcome branch below calls showComplete, which ends this loading state.
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getJobPositionlist(limit, page,
                        position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<JobPositionListBean>() {
                               @Override
                               public void accept(JobPositionListBean bean) throws Exception {
                                   Log.i("sadkhjbasndasd", "accept: " + bean.isSuccess());
                                   if (bean.isSuccess()) {
                                       showComplete();
                                       // Keeps the latest response.
                                       baseResBean1 = bean;
                                       swpie.setRefreshing(false);
                                       if (bean.isSuccess()) {
                                           // If limit is "50" and 12 rows come back, 12 is less
                                           // than 50, so finalPage becomes 1 and scroll paging
                                           // stops.
                                           if (bean.getData().size() < Integer.valueOf(limit))
                                               finalPage = 1;
                                           isDibu = false;
                                           Log.i("ASdkjnasd", "accept: " + list + "   " + bean.getData());
                                           // Only appends. A fresh query relies on its caller
                                           // having cleared list first.
                                           list.addAll(bean.getData());
                                           adapter.notifyDataSetChanged();
                                       } else {
                                           showEmpty();
                                           Toast.makeText(getActivity(), "暂无相关数据", Toast.LENGTH_SHORT).show();
                                       }
                                   } else {
                                       showComplete();
                                       swpie.setRefreshing(false);
                                       RxToast.error(bean.getMessage());
                                   }

                               }
                           }

                        , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showComplete();
                        Log.i("sadkhjbasndasd", "accept: " + e.getMessage());
                        swpie.setRefreshing(false);
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Fetches the districts of the given city and opens the district popup under linear_one.
     */
    public void getCountryList(String token, String device, String aSoldier, String cityId) {

        RetrofitUtils.getDefault(HttpConstants.url2).create(MainService.class)
                .getCountryListid(token, "", aSoldier, cityId)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ApiS>() {
                    @Override
                    public void accept(ApiS baseResBean) throws Exception {
                        Log.i("dsakljndkjasd", "accept: " + baseResBean.getData().getList().size());

                        if (baseResBean.isSuccess()) {
                            if (list1 != null) {
                                // Checks whether this response is for the same city as the cached
                                // list. The first server entry sits at cache index 1, behind "全部".
                                // With cache ["全部","A","B"] and response ["A","B"], "A" matches,
                                // so the cached list and its selection are shown again.
                                if (list1.size() > 1 && list1.get(1).getRegion_name().equals(baseResBean.getData().getList().get(0).getRegion_name())) {
                                    showPopuWindows(linear_one, list1, null);
                                    return;
                                }
                                list1.clear();
                            }
                            list1 = baseResBean.getData().getList();
                            // The response list itself becomes list1, and "全部" is placed first
                            // with id "0".
                            list1.add(0, new ApiS.DataBean.ListBean("0", "全部", "0"));
                            if (baseResBean.isSuccess())
                                showPopuWindows(linear_one, list1, null);

                        } else {
                            RxToast.error(baseResBean.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.i("dashbdsad", "accept: " + e.getMessage());
                    }
                });
    }

    /**
     * The request runs every time, but after the first success the cached data is shown and the
     * new response is ignored. This keeps the last selection on the same objects.
     */
    public void getgetClassif(String type) {

        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getClassif(type)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ClassifyListBeans>() {
                    @Override
                    public void accept(ClassifyListBeans baseResBean) throws Exception {

                        if (baseResBean.isSuccess()) {
                            if (data != null)
                                showPopuWindows(linear_three, null, data);
                            else {
                                data = baseResBean.getData();
                                showPopuWindows(linear_three, null, data);

                            }

                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.i("dashbdsad", "accept: " + e.getMessage());
                    }
                });
    }

    /**
     * Nothing is cached here. Each opening gets a fresh list, and max_one to max_three restore the
     * earlier picks.
     */
    public void getaddd(String type) {

        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getClassif(type)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ClassifyListBeans>() {
                    @Override
                    public void accept(ClassifyListBeans baseResBean) throws Exception {
                        if (baseResBean.isSuccess()) {
                            showPopuWindowAll(tv_area, baseResBean.getData());
                        } else {
                            Toast.makeText(getActivity(), baseResBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Labels of the current pick in each of the three groups of showPopuWindowAll. They are given
     * to AllAdapter so that reopening the popup highlights them.
     */
    private String max_one = "", max_two = "", max_three = "";

    /**
     * Each pick writes its filter field at once: group 0 sets rank, group 1 sets work_age_limit,
     * and any other group sets time_type. Commit only resets paging and reloads. Clear empties the
     * three filters and labels without reloading.
     */
    public void showPopuWindowAll(TextView v, List<ClassifyListBeans.DataBean> data) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.quyu_popuwindows, null);
        final PopupWindow mPopupWindow = new PopupWindow(view);
        RecyclerView recycler = view.findViewById(R.id.recycler);

        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // The showAsDropDown overload that takes a gravity exists from API 19, so on older devices
        // this popup is never shown. The x offset of -135 is in pixels.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(v, -135, 0, Gravity.BOTTOM);
        }

        AllAdapter adapter1 = new AllAdapter(getActivity(), data, max_one, max_two, max_three);

        recycler.setAdapter(adapter1);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        TextView tv_commit = view.findViewById(R.id.tv_commit);
        TextView tv_clone = view.findViewById(R.id.tv_clone);

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // page goes back to 1 and the list is cleared so the committed filters replace the
                // current rows.
                page = 1;
                list.clear();
                getData(limit + "", page + "",
                        position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id);
                mPopupWindow.dismiss();
            }
        });
        tv_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labels are reset on both the fragment and the adapter so the highlight and the
                // next opening agree. noti then redraws the groups.
                max_one = "";
                adapter1.max_one = "";
                rank = "";
              max_two="";
              adapter1.max_two = "";
                work_age_limit = "";
                max_three="";
                adapter1.max_three = "";
                time_type = "";
                adapter1.noti();

            }
        });

        adapter1.setOnClickListener(new AllAdapter.OnClickListener() {
            @Override
            public void onclickitem(int type, String weizhi, String id, int pos) {

                // The group index picks which filter field takes the item id and which label
                // stores its name.
                if (type == 0) {
                    max_one = weizhi;
                    adapter1.max_one = weizhi;
                    rank = id;
                } else if (type == 1) {
                    max_two = weizhi;
                    adapter1.max_two = weizhi;
                    work_age_limit = id;
                } else {
                    max_three = weizhi;
                    adapter1.max_three = weizhi;
                    time_type = id;

                }
                adapter1.noti();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // Applies the popup's settings now that it is showing.
        mPopupWindow.update();
    }

    /**
     * Builds one two-column grid popup for either districts (type 1) or classifications (type 2 or
     * 3). The choice is held in ids and names until commit. Selection is single: tapping an item
     * clears the old flag and sets the new one.
     */
    public void showPopuWindows(LinearLayout v, List<ApiS.DataBean.ListBean> list1, List<ClassifyListBeans.DataBean> data) {
        ids = "";
        names = "";
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.quyu_popuwindows, null);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tv_commit = view.findViewById(R.id.tv_commit);
        TextView tv_clone = view.findViewById(R.id.tv_clone);
        final PopupWindow mPopupWindow = new PopupWindow(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(v, -135, 0, Gravity.BOTTOM);
        }

        // The adapter is chosen by the type field, not by which list argument is non-null.
        PopucountrAdapter adapter = null;
        if (type == 1)
            adapter = new PopucountrAdapter(getActivity(), list1, 1, null);
        else if (type == 2 || type == 3)
            adapter = new PopucountrAdapter(getActivity(), null, 2, data);

        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        recycler.setAdapter(adapter);
        // Only the first opening preselects the current district in the adapter. After that it
        // sets isDefault2, which the next non-"全部" commit reads.
        if (isDefault) {
            Log.d("sssss", "showPopuWindows: " + district);

            adapter.setDefaultSelected(district);
            isDefault = false;
            isDefault2 = true;
        }
        PopucountrAdapter finalAdapter = adapter;
        // pos indexes the list shown. For districts that includes "全部" at 0, and is_hide "1" marks
        // the selected item there.
        adapter.setOnClickListener(new PopucountrAdapter.OnClickListener() {
            @Override
            public void onclick(String id, String name, int pos) {
                Log.d("sssss", "onclick: " + id + name);
                ids = id;
                names = name;
                if (type == 1) {

                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.get(i).getIs_hide().equals("1")) {
                            list1.get(i).setIs_hide("0");
                        }
                    }
                    list1.get(pos).setIs_hide("1");

                } else if (type == 2 || type == 3) {

                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getType() == 1) {
                            data.get(i).setType(0);
                        }
                    }
                    data.get(pos).setType(1);
                }

                finalAdapter.notifyDataSetChanged();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // names was emptied when the popup opened, so empty means nothing was picked. In
                // that case commit just closes without reloading.
                if (names.equals("")) {

                    mPopupWindow.dismiss();
                } else {
                    if (type == 1) {

                        // "全部" searches the whole city: city_id is restored from city_id2 and
                        // district is emptied. A specific district empties city_id and sends the
                        // district id instead.
                        if (names.equals("全部")) {
                            tv_area.setText("全部");
                            city_id = city_id2;
                            Log.i("ssss", "onClick: " + city_id + "    asdas");
                            district = "";

                        } else {
                            // The first non-"全部" commit after the preselection clears isDefault2.
                            // Both branches set the same label, and district is taken from ids
                            // after either one.
                            if (isDefault2) {
                                isDefault2 = false;
                                // A name longer than 4 characters is cut to 4. A 6-character name
                                // shows its first 4 characters.
                                tv_area.setText(names.length() > 4 ? names.substring(0, 4) : names);
                            } else {

                                district = ids;
                                tv_area.setText(names.length() > 4 ? names.substring(0, 4) : names);
                            }
                            city_id = "";
                            district = ids;
                        }

                    } else if (type == 3 || type == 2) {
                        // The classification choice becomes the salary filter, and its label is
                        // shown on tv_undergo.
                        salary = ids;
                        tv_undergo.setText(names.length() > 4 ? names.substring(0, 4) : names);
                    }

                    // finalPage is reset as well, so scroll paging works again for the new
                    // filters.
                    page = 1;
                    finalPage = 0;
                    list.clear();
                    Log.d("ssss", "onClick: " + district + "|||" + city_id + "|||" + SPUtils.getInstance().getString("city_id"));

                    getData(limit + "", page + "",
                            position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id);
                    mPopupWindow.dismiss();
                }
            }
        });
        // For districts, clear only removes the pick and redraws, with no reload. For type 3 it
        // also empties salary and resets the label right away. Because names becomes "薪资", a later
        // commit does not stop at the empty check: it reloads with salary set to ids, which is "".
        tv_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (type == 1) {
                    ids = "";
                    names = "";
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.get(i).getIs_hide().equals("1")) {
                            list1.get(i).setIs_hide("0");
                        }
                    }
                } else if (type == 3) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getType() == 1) {
                            data.get(i).setType(0);
                        }
                    }

                    ids = "";
                    salary = "";
                    names = "薪资";
                    tv_undergo.setText("薪资");
                    Log.i("sdijansdkjmskd", "onClick: "+salary);
                }

                finalAdapter.notifyDataSetChanged();

            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        mPopupWindow.update();
    }

    /**
     * Changes the alpha of the host window. context must be an Activity, or the cast throws
     * ClassCastException.
     */
    public static void setBackgroundAlpha(float bgAlpha, Context context) {
        Activity mActivity = (Activity) context;
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Holds the last successful list response from getData.
     */
    private JobPositionListBean baseResBean1;

    String districtName;
    /**
     * True from the moment a scroll-triggered page request is sent until a successful response
     * arrives. It keeps repeated scroll events from increasing page twice.
     */
    boolean isDibu;

    private boolean isDefault = true;  // 是否默认选中效果
    /**
     * Set after the first-open preselection in showPopuWindows, and cleared by the next non-"全部"
     * district commit.
     */
    private boolean isDefault2;
}
