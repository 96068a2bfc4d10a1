/*
 * Shows a paged job list in one of three modes picked from intent extras: "type" "1" loads the
 * latest jobs, "3" loads hot jobs, and a "name"/"id" pair runs a filtered query for that position
 * type. A filter bar opens a district popup, a salary popup, an "all" popup with three option
 * groups, and a position picker activity. Each choice is kept in a string field that every getData
 * call passes on, and each confirm restarts at page 1 with list_max cleared. Scrolling to the
 * bottom raises page and calls ifType; isDibu and finalPage gate those loads, and undoLoadMore
 * rolls page back when a load fails.
 */
package com.talromex.soldier.ui.job.activity;

import android.content.Intent;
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

import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.ApiS;
import com.talromex.soldier.bean.ClassifyListBeans;
import com.talromex.soldier.bean.JobPositionListBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.SelectZhiweiList;
import com.talromex.soldier.ui.adapter.AllAdapter;
import com.talromex.soldier.ui.adapter.JobRemenZhiweiAdapter;
import com.talromex.soldier.ui.adapter.PopucountrAdapter;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the four filter-bar clicks itself and serves as the refresh listener for swpie.
 */
public class RemenZhiweiActivity extends MyActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.swpie)
    SwipeRefreshLayout swpie;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.linear_one)
    LinearLayout linear_one;
    @BindView(R.id.linear_two)
    LinearLayout linear_two;
    @BindView(R.id.linear_three)
    LinearLayout linear_three;
    @BindView(R.id.linear_for)
    LinearLayout linear_for;
    /**
     * The texts of tv_area, tv_background and tv_undergo also act as state: the confirm handlers
     * compare them to their default labels to decide whether any filter is active.
     */
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_background)
    TextView tv_background;
    @BindView(R.id.tv_undergo)
    TextView tv_undergo;
    private JobRemenZhiweiAdapter adapter;
    /**
     * Backing list of the job adapter, shared by all three loaders. Each loader appends to it, so
     * a caller clears it before asking for page 1.
     */
    private List<JobPositionListBean.DataBean> list_max;
    /**
     * Which single-select popup is open: 1 for districts, 3 for salary. showPopuWindows also
     * treats 2 like 3.
     */
    int type = 0;
    /**
     * District list cached after the first successful fetch, so item marks survive between
     * openings of the popup.
     */
    private List<ApiS.DataBean.ListBean> list1;
    /**
     * Salary classification list, cached the same way as list1.
     */
    private List<ClassifyListBeans.DataBean> data;
    /**
     * Id and name of the item last tapped in a single-select popup.
     */
    String ids = "";
    String names = "";
    /**
     * Initialised from the stored "city_id". It is set to "0" when a single district is chosen,
     * and district then holds that district's id.
     */
    String city_id = "";
    /**
     * Query parameters for getData. They start empty and are changed only by the popups, the
     * picker result and the extras.
     */
    String position_type = "";
    String rank = "";
    String work_age_limit = ""; //工作经验
    String schooling = "";
    String salary = "";
    String time_type = "";
    String district = "";
    /**
     * Last response of getData, getNew and getremen, in that order.
     */
    private JobPositionListBean baseResBean1;
    private JobPositionListBean baseResBean2;
    private JobPositionListBean baseResBean3;
    /**
     * True while a load-more request is pending. It is reset when the request succeeds or fails.
     */
    private boolean isDibu;
    /**
     * Page size sent to every list request. page is 1-based, and finalPage becomes 1 once a page
     * comes back with fewer than limit items, which stops scroll loading until it is reset to 0.
     */
    int limit = 50;
    int page = 1;
    int finalPage = 0;
    /**
     * Labels chosen in the three groups of the "all" popup. They are handed to AllAdapter when it
     * opens and must all be empty for the filters to count as unset.
     */
    private String max_one = "";
    private String max_two = "";
    private String max_three = "";

    @Override
    protected int getLayoutId() {
        return R.layout.remenzhiwei_actiivty;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        linear_one.setOnClickListener(this);
        linear_three.setOnClickListener(this);
        linear_two.setOnClickListener(this);
        linear_for.setOnClickListener(this);
        swpie.setOnRefreshListener(this);
        // Starts with the whole stored city; the area label reads "全" plus the city name, which is
        // the default text the confirm handlers test for.
        city_id = SPUtils.getInstance().getString("city_id");
        tv_area.setText("全" + SPUtils.getInstance().getString("city_name"));
        if (getIntent().getStringExtra("name") != null) {
            position_type = getIntent().getStringExtra("id");
            title.setTitle(getIntent().getStringExtra("name"));
            // Labels of 5 or more characters are cut to their first 4, so "软件工程师" shows as "软件工程",
            // while a 4-character name is kept whole.
            tv_background.setText(getIntent().getStringExtra("name").length() >= 5 ? getIntent().getStringExtra("name").substring(0, 4) : getIntent().getStringExtra("name"));
            getData(limit + "", page + "", position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id);
        }
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("1")) {
                getNew();
                title.setTitle("最新职位");
            } else if (getIntent().getStringExtra("type").equals("3")) {
                getremen();
                title.setTitle("热门职位");
            } else if (getIntent().getStringExtra("type") == null) {
                getData(limit + "", page + "", position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id);
            }
        }
    }

    @Override
    protected void initData() {
        list_max = new ArrayList<>();
        adapter = new JobRemenZhiweiAdapter(this, list_max);
        recycler_list.setLayoutManager(new LinearLayoutManager(this));
        recycler_list.setAdapter(adapter);
        recycler_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false at the bottom of the list. Example: page 1
                // returned 50 items, so finalPage stays 0, and reaching the bottom sets page to 2
                // and holds isDibu true until that response arrives.
                if (!recyclerView.canScrollVertically(1) && !isDibu && finalPage == 0) {
                    isDibu = true;
                    page++;
                    ifType();
                    Log.i("sadkjasnjdnasjnd", "onScrollStateChanged: 1");
                }
            }
        });
        // A tapped job opens its detail screen, which receives the job id and the company id.
        adapter.setOnClickListener(new JobRemenZhiweiAdapter.OnClickListener() {
            @Override
            public void onclickItem(String job_id, String Company_id) {
                Intent intent = new Intent(RemenZhiweiActivity.this, JobZHiweiInfoActiivty.class);
                intent.putExtra("id", job_id);
                intent.putExtra("Company_id", Company_id);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Districts and salary first fetch their options and open a popup from the response; the
        // position filter opens a picker whose result arrives in onActivityResult; "全部" opens the
        // multi-group popup.
        switch (v.getId()) {
            case R.id.linear_one:  //城市
                type = 1;
                // Sends the stored token, the type "soldier" and the stored city id. type is set
                // before the request so that the popup built from its response knows which list to
                // use.
                getCountryList(SPUtils.getInstance().getString("token"), "", "soldier", SPUtils.getInstance().getString("city_id"));
                break;
            case R.id.linear_two: //职位
                Intent intent = new Intent(RemenZhiweiActivity.this, SelectZhiweiList.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.linear_three: //薪资
                type = 3;
                getgetClassif("3");
                break;
            case R.id.linear_for: //全部
                getaddd("1");
                break;
        }
    }

    /**
     * Builds a two-column single-select popup. list is used when type is 1 and list2 when type is
     * 2 or 3. A district is marked by is_hide "1" and a classification by type 1. ids and names
     * are reset each time so that a confirm with no tap does nothing.
     */
    public void showPopuWindows(LinearLayout linear, List<ApiS.DataBean.ListBean> list, List<ClassifyListBeans.DataBean> list2) {
        ids = "";
        names = "";
        //设置contentView
        View popucontentView = LayoutInflater.from(RemenZhiweiActivity.this).inflate(R.layout.quyu_popuwindows, null);

        RecyclerView recyclerView = popucontentView.findViewById(R.id.recycler);
        TextView tv_commit = popucontentView.findViewById(R.id.tv_commit);
        TextView tv_clone = popucontentView.findViewById(R.id.tv_clone);
        PopupWindow mPopupWindow = new PopupWindow(popucontentView);

        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // The showAsDropDown overload that takes a gravity exists only from API 19, so the
            // popup is shown only on those versions, shifted 135 pixels left of the anchor.
            mPopupWindow.showAsDropDown(linear, -135, 0, Gravity.BOTTOM);
        }
        PopucountrAdapter adapter = null;
        if (type == 1) {
            adapter = new PopucountrAdapter(this, list, 1, null);
        } else if (type == 2 || type == 3) {
            adapter = new PopucountrAdapter(this, null, 2, list2);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(RemenZhiweiActivity.this, 2));
        recyclerView.setAdapter(adapter);
        // Copy of the local adapter that the listeners below can capture.
        PopucountrAdapter finalAdapter = adapter;
        adapter.setOnClickListener(new PopucountrAdapter.OnClickListener() {
            @Override
            public void onclick(String id0, String name, int position) {
                // ids and names are shared by both popup kinds and cleared when a popup opens.
                // Commit treats an empty names as nothing picked and only closes.
                RemenZhiweiActivity.this.ids = id0;
                RemenZhiweiActivity.this.names = name;
                // Clears every existing mark before marking the tapped row, so at most one item
                // stays selected.
                if (type == 1) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getIs_hide().equals("1")) {
                            list.get(i).setIs_hide("0");
                        }
                    }
                    list.get(position).setIs_hide("1");
                } else if (type == 2 || type == 3) {
                    for (int i = 0; i < list2.size(); i++) {
                        if (list2.get(i).getType() == 1) {
                            list2.get(i).setType(0);
                        }
                    }
                    list2.get(position).setType(1);
                }
                finalAdapter.notifyDataSetChanged();
            }
        });
        //确认
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (names.equals("")) {
                    mPopupWindow.dismiss();
                    return;
                }
                // Only the district and salary popups change filters here. Under type 2 the
                // confirm only reloads with the current fields.
                if (type == 1) {  //城市
                    // "全部" (id "0") returns to the whole stored city and drops the district. Any
                    // other item sets city_id to "0" and district to its id; for example an item
                    // with id "12" sends city_id "0" and district "12".
                    if (names.equals("全部")) {
                        tv_area.setText("全" + SPUtils.getInstance().getString("city_name"));
                        city_id = SPUtils.getInstance().getString("city_id");
                        Log.i("ASdkjasnldms", "onClick: " + city_id + "    asdas");
                        district = "";
                    } else {
                        city_id = "0";
                        district = ids;
                        tv_area.setText(names.length() > 4 ? names.substring(0, 4) : names);
                    }
                } else if (type == 3) { //薪资
                    salary = ids;
                    tv_undergo.setText(names.length() > 4 ? names.substring(0, 4) : names);
                }
                // When every label is back at its default and no "all" group is chosen, the reload
                // goes through ifType, which honours the "type" extra. Otherwise the filtered
                // query runs even for latest or hot screens.
                if (tv_area.getText().toString().equals("全" + SPUtils.getInstance().getString("city_name")) && tv_background.getText().toString().equals("行业") && tv_undergo.getText().toString().equals("薪资") && max_one.equals("") && max_three.equals("") && max_two.equals("")) {
                    page = 1;
                    finalPage = 0;
                    ifType();
                    mPopupWindow.dismiss();
                    return;
                }
                page = 1;
                finalPage = 0;
                // Cleared before page 1 so the new results replace the old ones instead of being
                // appended.
                list_max.clear();
                getData(limit + "", page + "", position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id);
                mPopupWindow.dismiss();
            }
        });
        //清空
        tv_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing districts only unmarks items and empties names, so a later confirm just
                // closes and the committed district filter stays. Clearing salary also drops
                // salary, resets its label at once, and sets names to "薪资" so that a later confirm
                // is not treated as empty and reloads.
                if (type == 1) {
                    names = "";
                    ids = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getIs_hide().equals("1")) {
                            list.get(i).setIs_hide("0");
                        }
                    }
                } else if (type == 3) {
                    for (int i = 0; i < list2.size(); i++) {
                        if (list2.get(i).getType() == 1) {
                            list2.get(i).setType(0);
                        }
                    }
                    ids = "";
                    salary = "";
                    names = "薪资";
                    tv_undergo.setText("薪资");
                    Log.i("sdijansdkjmskd", "onClick: " + salary);
                }
                finalAdapter.notifyDataSetChanged();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Applies the width, height and focus set above to the popup that is already showing.
        mPopupWindow.update();
    }

    /**
     * "type" "1" reloads latest, "3" reloads hot, and any other value or no "type" extra runs the
     * filtered query. list_max is cleared first when page is 1.
     */
    public void ifType() {
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("1")) {
                if (page == 1) list_max.clear();
                getNew();
            } else if (getIntent().getStringExtra("type").equals("3")) {
                if (page == 1) list_max.clear();
                getremen();
            } else {
                if (page == 1) list_max.clear();
                getData(limit + "", page + "", position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id);
            }
        } else {
            if (page == 1) list_max.clear();
            getData(limit + "", page + "", position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id);
        }
    }

    //全部选择
    public void showPopuWindowAll(TextView tv, List<ClassifyListBeans.DataBean> data1) {

        //设置contentView
        View popucontentView = LayoutInflater.from(RemenZhiweiActivity.this).inflate(R.layout.quyu_popuwindows, null);
        PopupWindow mPopupWindow = new PopupWindow(popucontentView);
        RecyclerView rv = popucontentView.findViewById(R.id.recycler);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(tv, -135, 0, Gravity.BOTTOM);
        }
        // The current labels go to the adapter so that it opens with the earlier choices.
        AllAdapter allAdapter = new AllAdapter(this, data1, max_one, max_two, max_three);
        rv.setAdapter(allAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        //确定
        TextView tv_commit = popucontentView.findViewById(R.id.tv_commit);
        TextView tv_clone = popucontentView.findViewById(R.id.tv_clone);
        // No field changes here, because taps already updated rank, work_age_limit and time_type.
        // This applies the same default test as the single-select popups.
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_area.getText().toString().equals("全" + SPUtils.getInstance().getString("city_name")) && tv_background.getText().toString().equals("行业") && tv_undergo.getText().toString().equals("薪资") && max_one.equals("") && max_three.equals("") && max_two.equals("")) {
                    page = 1;
                    finalPage = 0;
                    ifType();
                    mPopupWindow.dismiss();
                    return;
                }
                page = 1;
                finalPage = 0;
                list_max.clear();
                getData(limit + "", page + "", position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id);
                mPopupWindow.dismiss();
            }
        });
        //清空
        tv_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets all three groups and their query fields in both places. The list reloads
                // only on confirm.
                max_one = "";
                allAdapter.max_one = "";
                rank = "";
                max_two = "";
                allAdapter.max_two = "";
                work_age_limit = "";
                max_three = "";
                allAdapter.max_three = "";
                time_type = "";
                allAdapter.noti();
            }
        });
        allAdapter.setOnClickListener(new AllAdapter.OnClickListener() {
            @Override
            public void onclickitem(int type0, String max_one, String rank, int index) {
                // Group 0 sets rank, group 1 work_age_limit and any other group time_type. Inside
                // this method max_one and rank refer to the parameters, so the activity fields in
                // group 0 need the qualified name, while in group 1 max_two = max_one copies the
                // tapped label.
                if (type0 == 0) {
                    RemenZhiweiActivity.this.max_one = max_one;
                    allAdapter.max_one = max_one;
                    RemenZhiweiActivity.this.rank = rank;
                } else if (type0 == 1) {
                    max_two = max_one;
                    allAdapter.max_two = max_one;
                    work_age_limit = rank;
                } else {
                    max_three = max_one;
                    allAdapter.max_three = max_one;
                    time_type = rank;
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
     * For f outside 0..1 it returns true and changes nothing. Otherwise it sets the window alpha,
     * adds the dim flag (which is cleared at exactly 1) and returns false. For example 0.5 gives
     * alpha 0.5 with dimming.
     */
    private boolean setWindowAlpha(float f) {
        boolean isOpenAlbums = false;
        if (f < 0 || f > 1) {
            isOpenAlbums = true;
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = f;
            if (f == 1) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            getWindow().setAttributes(params);
        }
        return isOpenAlbums;
    }

    public void getCountryList(String token, String extra, String type, String city_id) {
        // Uses the second base URL. The extra argument is not forwarded; an empty string goes in
        // its place.
        RetrofitUtils.getDefault(HttpConstants.url2).create(MainService.class)
                .getCountryListid(token, "", type, city_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ApiS>() {
                    @Override
                    public void accept(ApiS apis) throws Exception {
                        Log.i("dsakljndkjasd", "accept: " + apis.getData().getList().size());
                        // After the first success the cached list1 is shown and the new response
                        // is not read, although a request is still made on each open.
                        if (list1 != null) {
                            showPopuWindows(linear_one, list1, null);
                        } else {
                            if (apis.isSuccess()) {
                                list1 = apis.getData().getList();
                                // A "全部" entry with id "0" is put first. list1 is kept after the
                                // first successful fetch, so later opens take the cached branch,
                                // reuse the earlier selection marks and never insert the entry twice.
                                list1.add(0, new ApiS.DataBean.ListBean("0", "全部", "0"));
                                showPopuWindows(linear_one, list1, null);
                            } else {
                                Toast.makeText(RemenZhiweiActivity.this, apis.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network errors are only logged; no popup appears.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("dashbdsad", "accept: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Fetches salary classifications with type "3". The popup opens only on a success response,
     * and then reuses the cached data from any earlier success.
     */
    public void getgetClassif(String type) {
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getClassif(type)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ClassifyListBeans>() {
                    @Override
                    public void accept(ClassifyListBeans classifyListBeans) throws Exception {
                        if (classifyListBeans.isSuccess()) {
                            if (data != null) {
                                showPopuWindows(linear_three, null, data);
                            } else {
                                data = classifyListBeans.getData();
                                showPopuWindows(linear_three, null, data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("dashbdsad", "accept: " + throwable.getMessage());
                    }
                });
    }

    //热门职位列表
    public void getData(String limit, String pageNum, String position_type, String work_age_limit, String schooling, String salary, String rank, String time_type, String district, String city_id) {
        Log.i("Asdkjasdnas", "onClick: 数量:" + limit + "    页数:" + page + "     行业筛选:" + position_type + "     工作经验:" + work_age_limit + "     学历:" + schooling + "     薪资:" + salary + "     服役身份:" + rank + "     时间选项:" + time_type + "      区县选择:" + district + "      市id:" + city_id);
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getJobRemenzhiweilist2(limit, pageNum, position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<JobPositionListBean>() {
                    @Override
                    public void accept(JobPositionListBean baseResBean) throws Exception {
                        // Hides the loading view and stops the refresh spinner first, so both end
                        // on either branch.
                        showComplete();
                        RemenZhiweiActivity.this.baseResBean1 = baseResBean;
                        swpie.setRefreshing(false);
                        if (baseResBean.isSuccess()) {
                            if (baseResBean.getData().size() < Integer.valueOf(limit).intValue()) {
                                finalPage = 1;
                            }
                            // Frees the scroll listener to ask for the next page.
                            isDibu = false;
                            list_max.addAll(baseResBean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An unsuccessful response rolls back a pending load-more and shows
                            // the empty state with a no-data toast.
                            undoLoadMore();
                            showEmpty();
                            Toast.makeText(RemenZhiweiActivity.this, "暂无相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network error the loading state ends and a pending load-more page
                        // is rolled back so that it can be retried.
                        showComplete();
                        swpie.setRefreshing(false);
                        if (null != adapter)
                            adapter.notifyDataSetChanged();
                        undoLoadMore();
                    }
                });
    }

    //选择职位
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            tv_background.setText(data.getStringExtra("value").length() >= 5 ? data.getStringExtra("value").substring(0, 4) : data.getStringExtra("value"));
            position_type = data.getStringExtra("id");
            page = 1;
            finalPage = 0;
            list_max.clear();
            getData(limit + "", page + "", position_type, work_age_limit, schooling, salary, rank, time_type, district, city_id);
        }
    }

    /**
     * 全部类别
     *
     * @param type0
     */
    public void getaddd(String type0) {
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getClassif(type0)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ClassifyListBeans>() {
                    @Override
                    public void accept(ClassifyListBeans classifyListBeans) throws Exception {
                        if (classifyListBeans.isSuccess()) {
                            showPopuWindowAll(tv_area, classifyListBeans.getData());
                        } else {
                            Toast.makeText(RemenZhiweiActivity.this, classifyListBeans.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    //最新职位
    public void getNew() {
        showLoading();
        Log.i("asdlasnkdm", "getNew: " + limit + "    " + page);
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getjobNewlist(SPUtils.getInstance().getString("token"), limit + "", page + "", city_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<JobPositionListBean>() {
                    @Override
                    public void accept(JobPositionListBean baseResBean) throws Exception {
                        showComplete();
                        swpie.setRefreshing(false);
                        RemenZhiweiActivity.this.baseResBean2 = baseResBean;
                        if (baseResBean.isSuccess()) {
                            if (baseResBean.getData().size() < limit) {
                                finalPage = 1;
                            }
                            isDibu = false;
                            list_max.addAll(baseResBean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            undoLoadMore();
                            Toast.makeText(RemenZhiweiActivity.this, baseResBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // The empty view appears whenever the returned page has no items, whether
                        // the response succeeded or not.
                        if (baseResBean.getData().size() == 0) {
                            showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        swpie.setRefreshing(false);
                        if (null != adapter)
                            adapter.notifyDataSetChanged();
                        undoLoadMore();
                        Log.i("dashbdsad", "accept: " + throwable.getMessage());
                    }
                });
    }

    //热门职位
    public void getremen() {
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getJobRemenzhiweilist(SPUtils.getInstance().getString("token"), limit + "", page + "", city_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<JobPositionListBean>() {
                    @Override
                    public void accept(JobPositionListBean baseResBean) throws Exception {
                        showComplete();
                        swpie.setRefreshing(false);
                        RemenZhiweiActivity.this.baseResBean3 = baseResBean;
                        if (baseResBean.isSuccess()) {
                            if (baseResBean.getData().size() < limit) {
                                finalPage = 1;
                            }
                            isDibu = false;
                            Log.i("asdjklansdjns", "accept: " + baseResBean.getData());
                            list_max.addAll(baseResBean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            undoLoadMore();
                            Toast.makeText(RemenZhiweiActivity.this, baseResBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        if (baseResBean.getData().size() == 0) {
                            showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        swpie.setRefreshing(false);
                        if (null != adapter)
                            adapter.notifyDataSetChanged();
                        undoLoadMore();
                        Log.i("dashbdsad", "accept: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Acts only while a load-more is pending: it undoes the page++ done by the scroll listener so
     * that the next bottom scroll asks for the same page. Example: page 3 fails, page returns to
     * 2, and the next scroll requests 3 again.
     */
    private void undoLoadMore() {
        if (isDibu) {
            isDibu = false;
            page--;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        finalPage = 0;
        list_max.clear();
        ifType();
    }
}
