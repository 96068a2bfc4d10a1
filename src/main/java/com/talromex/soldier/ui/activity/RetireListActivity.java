/*
 * Shows a list of resumes fetched from the server, chosen by the "type" intent extra, and lets the
 * user narrow it by area, education, work experience and a combined tag panel. Each filter tap in
 * onClick sets type, loads that filter's options over the network or reuses a cached copy, and
 * opens a drop-down popup. Confirming a popup writes the chosen id into one of the filter fields
 * and calls getData, which replaces the whole list with the server's result. The filter fields,
 * the type selector and the pending selection ids/names are shared by every popup callback.
 * Pull-to-refresh reruns getData with the current filters.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.ApiS;
import com.talromex.soldier.bean.ClassifyListBeans;
import com.talromex.soldier.bean.RetireBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.MovieUtils;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.AllAdapter;
import com.talromex.soldier.ui.adapter.PopucountrAdapter;
import com.talromex.soldier.ui.adapter.RetireListAdapter;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RetireListActivity extends MyActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_background)
    TextView tv_background;
    @BindView(R.id.tv_undergo)
    TextView tv_undergo;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.swiprefr)
    SwipeRefreshLayout swiprefr;
    @BindView(R.id.title)
    TitleBar title;
    private List<RetireBean.DataBean> list;
    private RetireListAdapter listAdapter;
    /**
     * Sent as text ("1000") as the first argument of every list request; page is sent as the
     * second.
     */
    int linm = 1000;
    int page = 1;
    /**
     * Filter values sent with every list request; "" is their cleared value. Popup confirms and
     * the tag panel change them, and they persist across refreshes.
     */
    String work_time = "";
    String education = "";
    String time_type = "";
    String district = "";
    String resume_srctor = "";
    /**
     * Replaced in initView by the stored "city_id" preference. It is set to "0" when a single
     * district is chosen and restored from the preference when "全部" is chosen.
     */
    String city_id = "52";
    /**
     * Comes from the "type" intent extra in initData. The first group of the tag panel overwrites
     * it, and resetting that panel restores it from the extra.
     */
    String rank = "";

    /**
     * Cached area options, fetched once and then reused. Index 0 is the "全部" entry added locally
     * in getCountryList.
     */
    private List<ApiS.DataBean.ListBean> list1;
    /**
     * Which single-choice popup is active: 1 for area, 2 for education, 3 for work experience.
     * onClick sets it before the request, and the response handlers and popup callbacks read it to
     * pick the data set and the filter to write.
     */
    int type = 0;
    /**
     * Id and name of the item last tapped in the open single-choice popup. Both are reset to ""
     * whenever such a popup opens, and an empty name makes confirm only close the popup.
     */
    String ids = "";
    String names = "";
    /**
     * Cached education options (classification "2"); data1 caches the work-experience options
     * (classification "1").
     */
    private List<ClassifyListBeans.DataBean> data;
    /**
     * Names selected in the tag panel's three groups. They are handed to AllAdapter so that
     * reopening the panel shows the earlier choices.
     */
    private String max_one = "";

    private String max_two = "";
    private String max_three = "";
    private List<ClassifyListBeans.DataBean> data1;

    @Override
    protected int getLayoutId() {
        return R.layout.retire_layout;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }


    @Override
    protected void initView() {

        // The stored city replaces the default "52". The area label reads "全" followed by the
        // stored city name, meaning the whole city.
        city_id = SPUtils.getInstance().getString("city_id");
        tv_area.setText("全"+SPUtils.getInstance().getString("city_name"));
        tv_area.setOnClickListener(this);
        tv_background.setOnClickListener(this);
        tv_undergo.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        swiprefr.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The extra picks the title: "1", "2" and "3" give the three veteran categories and ""
        // gives the newest-talent list. The same value is sent as the rank filter.
        rank = getIntent().getStringExtra("type");
        if (rank.equals("1")) {
            title.setTitle("退役士兵列表");
        } else if (rank.equals("2")) {
            title.setTitle("退役士官列表");
        } else if (rank.equals("3")) {
            title.setTitle("自主择业干部列表");
        } else if (rank.equals("")) {
            title.setTitle("最新人才列表");
        }

        // The adapter keeps this list instance, so getData and onRefresh change it in place and
        // notify the adapter rather than replacing it.
        list = new ArrayList<>();
        listAdapter = new RetireListAdapter(this, list);
        recycler_list.setLayoutManager(new LinearLayoutManager(this));
        recycler_list.setAdapter(listAdapter);
        listAdapter.setOnClickListener(new RetireListAdapter.OnClickListener() {
            @Override
            public void onclickitem(String id) {
                // Tapping a row opens the resume detail page for that user id, always with type
                // "0".
                Intent intent = new Intent(RetireListActivity.this, ResumeDetailsActvity.class);
                intent.putExtra("user_id", id);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });

        // Initial load with empty district, education, experience and time filters and the stored
        // city.
        getData(linm, page, rank, work_time, education, time_type, district, resume_srctor, city_id);

    }

    public void showPopuWindows(TextView view, List<ApiS.DataBean.ListBean> lists, List<ClassifyListBeans.DataBean> data) {
        // Clears the previous popup's selection so that a confirm without any tap only dismisses.
        ids = "";
        names = "";
        Log.i("daskjdnasjdn", "showPopuWindows: 23");
        View popupView = LayoutInflater.from(this).inflate(R.layout.quyu_popuwindows, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler);
        TextView tv_commit = popupView.findViewById(R.id.tv_commit);
        TextView tv_clone = popupView.findViewById(R.id.tv_clone);
        final PopupWindow mPopupWindow = new PopupWindow(popupView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // The showAsDropDown overload with a gravity argument exists only from API 19. Gravity 80
        // is Gravity.BOTTOM, and the popup is shifted 135 px left of the anchor. Below API 19
        // nothing is shown.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(view, -135, 0, 80);
        }
        PopucountrAdapter adapter = null;
        // Type 1 shows area entries; types 2 and 3 share the classification mode with the passed
        // data. The grid has two columns.
        if (type == 1) {
            adapter = new PopucountrAdapter(this, lists, 1, null);
        } else if (type == 2 || type == 3) {
            adapter = new PopucountrAdapter(this, null, 2, data);
        }
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // An effectively final copy so the listeners below can notify the same adapter.
        PopucountrAdapter finaladd = adapter;
        adapter.setOnClickListener(new PopucountrAdapter.OnClickListener() {
            @Override
            public void onclick(String id, String name, int i) {
                // Single choice: every flagged item is unflagged and only the tapped index i is
                // flagged ("1" in is_hide for areas, 1 in type for classifications), then the grid
                // redraws. Filters change only on confirm.
                ids = id;
                names = name;
                Log.i("Askdjnasjdn", "onclick: " + names);
                if (type == 1) {
                    for (int i1 = 0; i1 < lists.size(); i1++) {
                        if (lists.get(i1).getIs_hide().equals("1")) {
                            lists.get(i1).setIs_hide("0");
                        }
                    }
                    lists.get(i).setIs_hide("1");
                } else if (type == 2 || type == 3) {
                    for (int i1 = 0; i1 < data.size(); i1++) {
                        if (data.get(i1).getType() == 1) {
                            data.get(i1).setType(0);
                        }
                    }
                    data.get(i).setType(1);
                }
                finaladd.notifyDataSetChanged();
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No tap, or a popup cleared by reset, means no filter change and no request.
                if (names.equals("")) {
                    mPopupWindow.dismiss();
                } else {
                    if (type == 1) {
                        // "全部" restores the whole stored city and drops the district. Any other
                        // area sets city_id to "0" and filters by that district id.
                        if (names.equals("全部")) {
                            tv_area.setText("全"+SPUtils.getInstance().getString("city_name"));
                            city_id = SPUtils.getInstance().getString("city_id");
                            district = "";
                        } else {
                            city_id = "0";
                            district = ids;
                            // Labels longer than four characters are cut; a six-character name
                            // shows only its first four characters.
                            tv_area.setText(names.length() > 4 ? names.substring(0, 4) : names);
                        }
                    } else if (type == 2) {
                        education = ids;
                        tv_background.setText(names.length() > 4 ? names.substring(0, 4) : names);
                    } else if (type == 3) {
                        work_time = ids;
                        tv_undergo.setText(names.length() > 4 ? names.substring(0, 4) : names);
                    }
                    Log.i("askjdasbndkaslmfld", "onClick:" + "  " + linm + "  " + page + "  " + rank + "  " + work_time + "   " + education + "  " + time_type + "   " + district + "   " + city_id + "  " + resume_srctor);
                    // Refetches with all the current filters, not only the one changed here.
                    getData(linm, page, rank, work_time, education, time_type, district, resume_srctor, city_id);
                    mPopupWindow.dismiss();
                }
            }
        });
        tv_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the marks and the pending choice but neither closes the popup nor
                // requests data. For area, names becomes "", so a later confirm only closes. For
                // education and experience, ids becomes "" and names the default label, so a later
                // confirm sets that filter to "" and keeps the default label.
                if (type == 1) {
                    names = "";
                    ids = "";
                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).getIs_hide().equals("1")) {
                            lists.get(i).setIs_hide("0");
                        }
                    }
                } else if (type == 2) {
                    ids = "";
                    names = "学历";
                    tv_background.setText("学历");
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getType() == 1) {
                            data.get(i).setType(0);
                        }
                    }
                } else if (type == 3) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getType() == 1) {
                            data.get(i).setType(0);
                        }
                    }
                    ids = "";
                    names = "工作经验";
                    tv_undergo.setText("工作经验");
                }
                finaladd.notifyDataSetChanged();
            }
        });
        mPopupWindow.update();
    }

    @Override
    public void onClick(View v) {
        // Each filter button sets type first, because the asynchronous response handlers read it
        // to decide which popup to build. The tv_more case leaves type unchanged.
        switch (v.getId()) {
            case R.id.tv_area:
                type = 1;
                // Area options are requested for the stored city; getCountryList handles caching.
                getCountryList(SPUtils.getInstance().getString("token"), MovieUtils.getDevice(), "soldier", SPUtils.getInstance().getString("city_id"));
                break;
            case R.id.tv_background:
                type = 2;
                // Classification "2" feeds the education popup and "1" the work-experience popup.
                getgetClassif("2");
                break;
            case R.id.tv_undergo:
                type = 3;
                getgetClassif("1");
                break;
            case R.id.tv_more:
                getaddd("1");
                break;

        }
    }

    /*
        分类标签
     */
    public void showPopuWindowAll(TextView view, List<ClassifyListBeans.DataBean> data) {

        // Builds a single-column popup listing the classification groups in data, anchored and
        // sized like showPopuWindows.
        View popupView = LayoutInflater.from(this).inflate(R.layout.quyu_popuwindows, null);
        final PopupWindow mPopupWindow = new PopupWindow(popupView);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(view, -135, 0, 80);
        }
        // The earlier selected names are passed in so the panel opens with those choices marked.
        AllAdapter allAdapter = new AllAdapter(this, data, max_one, max_two, max_three);
        recyclerView.setAdapter(allAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        TextView tv_commit = popupView.findViewById(R.id.tv_commit);
        TextView tv_clone = popupView.findViewById(R.id.tv_clone);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends whatever the taps already stored in rank, work_time and time_type,
                // together with the other filters.
                getData(linm, page, rank, work_time, education, time_type, district, resume_srctor, city_id);
                mPopupWindow.dismiss();


            }
        });
        tv_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears all three groups in both the activity and the adapter, then
                // restores rank from the intent extra, so the page's own category is kept while
                // work_time and time_type become "". work_time is the same field the
                // work-experience popup writes.
                max_one = "";
                allAdapter.max_one = "";

                rank = "";
                max_two = "";
                allAdapter.max_two = "";
                work_time = "";
                max_three = "";
                allAdapter.max_three = "";
                time_type = "";
                allAdapter.noti();

                rank = getIntent().getStringExtra("type");
            }
        });
        allAdapter.setOnClickListener(new AllAdapter.OnClickListener() {
            @Override
            public void onclickitem(int i, String name, String id, int index) {
                // Each tap writes its filter at once. Group 0 sets rank, group 1 sets work_time
                // and any other group sets time_type. Tapping an item with id "5" in group 1, for
                // example, sets work_time to "5" and max_two to its name before noti is called on
                // the adapter.
                if (i == 0) {
                    max_one = name;
                    allAdapter.max_one = name;
                    rank = id;
                } else if (i == 1) {
                    max_two = name;
                    allAdapter.max_two = name;
                    work_time = id;
                } else {
                    max_three = name;
                    allAdapter.max_three = name;
                    time_type = id;
                }

                allAdapter.noti();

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
     * Loads the classification set with the given id and, on success, opens the tag panel under
     * tv_area; otherwise it shows the server message. The empty state is then set from the size of
     * the returned data whether or not the call succeeded.
     */
    public void getaddd(String id) {
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getClassif(id).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ClassifyListBeans>() {
                    @Override
                    public void accept(ClassifyListBeans classifyListBeans) throws Exception {
                        showComplete();
                        if (classifyListBeans.isSuccess()) {
                            showPopuWindowAll(tv_area, classifyListBeans.getData());
                        } else {
                            Toast.makeText(RetireListActivity.this, classifyListBeans.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        if (classifyListBeans.getData().size() == 0) {
                            showEmpty();
                        } else {
                            showhied();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        // A network error only hides the loading view and logs; no popup opens.
                        Log.i("dashbdsad", "accept: " + throwable.getMessage());
                    }
                });
    }


    /**
     * The response is read against type, which onClick set before this call. If the matching cache
     * is already filled, the fresh response is ignored and the cached list opens. Otherwise the
     * cache takes the response data before isSuccess is checked.
     */
    public void getgetClassif(String id) {
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getClassif(id).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ClassifyListBeans>() {
                    @Override
                    public void accept(ClassifyListBeans classifyListBeans) throws Exception {
                        showComplete();
                        if (type == 2) {
                            if (data != null) {
                                showPopuWindows(tv_area, null, data);
                                return;
                            }
                            data = classifyListBeans.getData();
                        }
                        if (type == 3) {
                            if (data1 != null) {
                                showPopuWindows(tv_area, null, data1);
                                return;
                            }
                            data1 = classifyListBeans.getData();
                        }
                        // On failure only the server message is shown and no popup opens.
                        if (classifyListBeans.isSuccess()) {
                            if (type == 2) {

                                showPopuWindows(tv_area, null, data);

                            } else {

                                showPopuWindows(tv_area, null, data1);
                            }


                        } else {
                            Toast.makeText(RetireListActivity.this, classifyListBeans.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        Log.i("dashbdsad", "accept: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Fetches area options from the second base URL for the given city. The deviceId argument is
     * only logged, and the request sends "" in its place.
     */
    public void getCountryList(String token, String deviceId, String source, String cityId) {
        showLoading();
        Log.i("sdajkdnlas", "getCountryList: " + deviceId + " " + source + " " + cityId);
        RetrofitUtils.getDefault(HttpConstants.url2).create(MainService.class)
                .getCountryListid(token, "", source, cityId).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ApiS>() {
                    @Override
                    public void accept(ApiS apiS) throws Exception {
                        showComplete();
                        // Once list1 is cached, later taps still send the request, but the popup
                        // opens from list1 and the new response is ignored.
                        if(list1!=null){
                            showPopuWindows(tv_area,list1,null);
                            return;
                        }
                        if (apiS.isSuccess()) {
                            list1 = apiS.getData().getList();
                            // Prepends a "全部" entry with id "0", which the confirm handler in
                            // showPopuWindows treats as the whole city.
                            list1.add(0,new ApiS.DataBean.ListBean("0","全部","0"));

                            showPopuWindows(tv_area, list1, null);

                        } else {
                            // isToken receives the response cmd, and the toast shows the server
                            // message.
                            isToken(apiS.getCmd(), RetireListActivity.this);
                            Toast.makeText(RetireListActivity.this, apiS.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        Log.i("dashbdsad", "accept: " + throwable.getMessage());
                    }
                });
    }


    /*
    work_time  工作年限
    education  学历
    time_type  求职时间
    district   区县
    resume_srctor  资源类别
    * */
    public void getData(int linm, int yem, String slype, String work_time, String educations, String times, String district_id, String resume_srctor, String city_id) {
        // Sends every filter as a string, with the count and page converted through + "" (1000
        // becomes "1000"), plus the stored token. On success the shown rows are replaced, not
        // appended to.
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getRecruitListss(SPUtils.getInstance().getString("token"), linm + "", yem + "", slype + "", work_time, educations, times, district_id, resume_srctor, city_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<RetireBean>() {
                    @Override
                    public void accept(RetireBean retireBean) throws Exception {
                        showComplete();
                        // The refresh spinner is stopped on both success and error.
                        swiprefr.setRefreshing(false);
                        if (retireBean.isSuccess()) {
                            list.clear();
                            list.addAll(retireBean.getData());
                            listAdapter.notifyDataSetChanged();
                        } else {
                            // On failure the current rows are left as they are, and a fixed
                            // no-data toast is shown.
                            isToken(retireBean.getCmd(), RetireListActivity.this);
                            Toast.makeText(RetireListActivity.this, "暂无相关数据", Toast.LENGTH_SHORT).show();
                        }
                        // A null or empty data list shows the empty state, even after a successful
                        // call.
                        if (retireBean.getData() == null || retireBean.getData().size() == 0) {
                            showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error only clears the loading and refresh indicators; the list keeps
                        // its previous rows.
                        showComplete();
                        swiprefr.setRefreshing(false);
                    }
                });

    }

    @Override
    public void onRefresh() {
        // The rows are emptied before the request, so they stay empty if the request fails.
        list.clear();
        listAdapter.notifyDataSetChanged();
        getData(linm, page, rank, work_time, education, time_type, district, resume_srctor, city_id);
    }
}
