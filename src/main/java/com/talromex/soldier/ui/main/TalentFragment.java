/*
 * Shows a paged, filterable list of resumes fetched with Retrofit and RxJava, and lets a resume
 * open only while the server reports remaining views. initView resolves a city from the saved
 * coordinates, and that lookup triggers the first page load. Each filter popup (city, district,
 * education, work experience, more) writes into shared filter fields, resets page and list, and
 * calls getData with every filter. getData appends to the same list object that
 * TalentRectclerAdapter holds, so every change to that list is followed by a notify call.
 * Scrolling to the bottom requests the next page, guarded by isDibu and finalPage, and
 * resetLoadMore rolls the page number back when a load fails.
 */
package com.talromex.soldier.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.ApiS;
import com.talromex.soldier.bean.ClassifyListBeans;
import com.talromex.soldier.bean.ComCountBean;
import com.talromex.soldier.bean.GetIdBean;
import com.talromex.soldier.bean.RetireBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.Activity_SSYM;
import com.talromex.soldier.ui.activity.ResumeDetailsActvity;
import com.talromex.soldier.ui.adapter.AllAdapter;
import com.talromex.soldier.ui.adapter.PopucountrAdapter;
import com.talromex.soldier.ui.dialog.DTDralog;
import com.talromex.soldier.ui.dialog.SSQDialog;
import com.talromex.soldier.ui.dialog.infoCountDialog;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pull-to-refresh listener; onRefresh reloads page one with the current filters
 * and refreshes the remaining-view count.
 */
public class TalentFragment  extends MyLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_background)
    TextView tv_background;
    @BindView(R.id.tv_undergo)
    TextView tv_undergo;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.swiperefr)
    SwipeRefreshLayout swiperefr;
    /**
     * Built in initData and bound to the list field, so notifyDataSetChanged on it reflects
     * whatever getData and the filter handlers put into that list.
     */
    private TalentRectclerAdapter adapter;
    @BindView(R.id.talent_recycler)
    RecyclerView talent_recycler;
    @BindView(R.id.tv_adds)
    TextView tv_adds;
    @BindView(R.id.tv_sousuo)
    TextView tv_sousuo;
    int limit=50;//列表每页显示条数, 默认50
    int page=1;//结果集页数, 默认1
    int finalPage=0;//是否已到最后一页, 1表示没有更多数据
    String  work_time="";//	最低工龄
    String  education="";//学历
    String time_type="";//安置时间
    String district="";//地区ID
    String resume_srctor="";//简历类型
    String city_id ="";//城市ID
    /**
     * Keeps the chosen city's id while city_id is switched to "0" once a district is picked; the
     * district popup asks for children of this id, and choosing "全部" or clearing restores city_id
     * from it.
     */
    String city_id2 ="";
    String city_name="";//城市名字
    String rank="";//  资历


    /**
     * ids and names hold the last tapped item of the open filter popup; each popup clears them
     * when it opens.
     */
    String ids="";
    String names="";//名字
    /**
     * These two lists are filled on the first fetch for their type and reused on later taps, so
     * the selection marks set with setType survive between openings.
     */
    private List<ClassifyListBeans.DataBean> workTimeList;//工作经验
    private List<ClassifyListBeans.DataBean> educationList;//学历
    /**
     * These three hold display names, not ids, of the picks in the More popup; they are handed to
     * AllAdapter so a reopened popup shows earlier picks, and its clear button empties them.
     */
    private  String max_one="";//资历
    private  String max_two="";//工龄
    private  String max_three="";//时间

    /**
     * Cached district list with a "全部" entry at index 0; getCountryList reuses it while entry 1
     * still matches the server's first region.
     */
    private List<ApiS.DataBean.ListBean> regionList;
    /**
     * Set by the education and experience click handlers before getgetClassif runs, then read in
     * its callback and in the popup's commit and clear handlers; tapping More leaves it unchanged.
     */
    int type=0;//当前筛选类型  2学历  3工作经验
    private List<RetireBean.DataBean> list=new ArrayList<>();
    /**
     * Stays -3 until the first successful getCount; only a positive value opens a resume, while
     * -3, -1, zero and any other negative value show infoCountDialog instead.
     */
    private int remainCount=-3;


    public  static TalentFragment newInstance(){
        TalentFragment fragment = new TalentFragment();
        return fragment;
    }
    @Override
    public boolean isStatusBarEnabled() {
        // Reports the opposite of whatever MyLazyFragment returns.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.talent_fragment;
    }

    @Override
    protected void onRefreshNetData() {
        super.onRefreshNetData();
        // Refreshes only the remaining-view count; the resume list is left as it is.
        getCount();
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }


    @Override
    protected void initView() {
        swiperefr.setOnRefreshListener(this);
        // Reads the saved longitude and latitude; getId passes them on to getID in latitude,
        // longitude order. The first list load happens inside getId's callback, once a city id is
        // known.
        getId(SPUtils.getInstance().getString("lon"),SPUtils.getInstance().getString("lat"));
        // Runs alongside getId, so the count and the first page arrive independently.
        getCount();
        tv_adds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DTDralog.Builder builder=new DTDralog.Builder(getActivity());
                builder.setCancelable(true);
                builder.setOnAddressPickerSure(new SSQDialog.OnAddressPickerSureListener() {
                    @Override
                    public void onSureClick(String province, String city, String area, String city_names, String citys, String provinceId, String cityId) {
                        tv_adds.setText(city_names);
                        page=1;
                        list.clear();
                        city_id = citys;
                        city_id2 = citys;
                        city_name = city_names;

                        builder.clones();
                        district="";
                        // Prefixes "全" to the city name so the district label shows that the whole
                        // city is selected.
                        tv_area.setText("全"+city_name);
                        Log.i("sadlajknsdkmnas", "onSureClick: "+city_id);
                        getData(limit,page,rank,work_time,education,time_type,district,resume_srctor,city_id);
                    }
                });
                builder.shows();
            }
        });
        tv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("dsakjdnasjnd", "onClick: "+city_id2);
                // Asks for children of city_id2 rather than city_id, so the popup still lists the
                // chosen city's districts after a district pick has set city_id to "0".
                getCountryList(SPUtils.getInstance().getString("token"),"","soldier",city_id2);
            }
        });
        tv_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is set before the request because the response callback reads it to choose
                // the cache and the popup; education sends classify type "2".
                type=2;
                getgetClassif("2");
            }
        });
        tv_undergo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Work experience sends classify type "1".
                type=3;
                getgetClassif("1");
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches classify type "1" on every tap with no cache; the More popup keeps its
                // picks in the max_* fields instead.
                getaddd("1");
            }
        });
        tv_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity( new Intent(getContext(), Activity_SSYM.class));
            }
        });


    }

    /**
     * Resolves the city for the given coordinates, shows its name, stores it in both city fields
     * and then loads the first page with the current filters.
     */
    public void getId(String lon,String lat){
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getID(lat,lon)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<GetIdBean>() {
                    @Override
                    public void accept(GetIdBean getIdBean) throws Exception {

                        if( getIdBean.isSuccess()){

                            // city_id2 gets the same value so that later district picks and resets
                            // can fall back to it.
                            tv_adds.setText(getIdBean.getData().getCity_name());
                            city_id = getIdBean.getData().getCity_id();
                            city_id2 = getIdBean.getData().getCity_id();
                            getData(limit,page,rank,work_time,education,time_type,district,resume_srctor,city_id);
                        }else {
                            Toast.makeText(getActivity(), getIdBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed lookup is dropped silently: no toast, and no list load starts from
                    // this path.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    protected void initData() {

        // The adapter receives the fragment's list object itself, so it is never rebound when
        // results change.
        adapter=new TalentRectclerAdapter(list,getActivity());
        talent_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        talent_recycler.setAdapter(adapter);

        adapter.setOnClickListener(new TalentRectclerAdapter.OnClickListener() {
            @Override
            public void onclickitem(String user_id) {
                // Taps are gated on the last count from getCount; for example, with remainCount 3
                // the resume opens with user_id and both type extras set to "0", while with 0 the
                // dialog appears.
                if( remainCount==-1){
                    new infoCountDialog.Builder(getActivity()).show();
                }else {
                    if( remainCount>0){
                        Intent intent = new Intent(getActivity(), ResumeDetailsActvity.class);
                        intent.putExtra("user_id", user_id);
                        intent.putExtra("type", "0");
                        intent.putExtra("type2", "0");
                        startActivity(intent);
                    }else {
                        new infoCountDialog.Builder(getActivity()).show();
                    }
                }



            }
        });
        talent_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down, which is
                // the cue to fetch the next page.
                if (!recyclerView.canScrollVertically(1)) {
                    //加载更多
                    if (!isDibu && finalPage == 0) {
                        isDibu = true;
                        page++;
                        getData(limit,page,rank,work_time,education,time_type,district,resume_srctor,city_id);
                        Log.i("sadkjasnjdnasjnd", "onScrollStateChanged: "+1);
                    }
                }
            }
        });

    }
    /**
     * True from a load-more request until getData's success path or resetLoadMore clears it.
     */
    private boolean isDibu;

    /**
     * Clears the in-flight flag and rolls page back after a failed load, but only when nothing has
     * reset page since the request. Example: page 3 fails while page is still 3, so page becomes 2
     * and the next bottom scroll asks for 3 again; if a refresh has set page to 1 meanwhile, the
     * rollback is skipped, and a failed page 1 is never rolled back.
     */
    private void resetLoadMore(int failedPage){
        isDibu = false;
        if(failedPage>1&&page==failedPage){
            page=failedPage-1;
        }
    }


    //地区
    public void showPopuWindows(TextView ll_position, List<ApiS.DataBean.ListBean> lists) {
        // Both are cleared so that a commit with no new tap takes the empty-names path below.
        ids="";
        names="";
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.quyu_popuwindows, null);
        RecyclerView recycler=view.findViewById(R.id.recycler);
        TextView tv_commit=view.findViewById(R.id.tv_commit);
        TextView tv_clone=view.findViewById(R.id.tv_clone);
        PopupWindow mPopupWindow = new PopupWindow(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);

        // The popup is shown only on API 19 and later, where showAsDropDown accepts a gravity; on
        // older versions it is built but never displayed. The -135 is a horizontal offset from the
        // anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(ll_position,-135,0, Gravity.BOTTOM);
        }
        // The region list goes in as the second argument with mode 1; the education and experience
        // popup passes its list fourth with mode 2.
        PopucountrAdapter finalShi = new PopucountrAdapter(getActivity(), lists,1,null);




        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycler.setAdapter(finalShi);
        finalShi.setOnClickListener(new PopucountrAdapter.OnClickListener() {
            @Override
            public void onclick(String id, String name,int position) {
                // Picks are kept in ids and names until commit; the Is_hide value "1" marks the
                // single selected item, so the loop clears any earlier mark first. The marks live
                // on the cached regionList and show again when the popup reopens.
                ids=id;
                names=name;
                for (int j = 0; j < lists.size(); j++) {
                    if( lists.get(j).getIs_hide().equals("1")){
                        lists.get(j).setIs_hide("0");
                    }

                }

                lists.get(position).setIs_hide("1");
                finalShi.notifyDataSetChanged();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked, the current filters are loaded again from page 1 and the
                // popup closes.
                if(names.equals("")){
                    page=1;
                    list.clear();
                    getData(limit,page,rank,work_time,education,time_type,district,resume_srctor,city_id);
                    mPopupWindow.dismiss();
                    return;
                }
                // "全部" brings back the whole city: city_id returns to city_id2 and the district
                // filter is emptied.
                if(names.equals("全部")){
                    tv_area.setText("全部");
                    city_id = city_id2;
                    district="";

                }else {
                    // A specific district sends city_id "0" with the district id, so the request
                    // filters by district rather than by city.
                    city_id = "0";
                    district = ids;
                    // Labels are cut to four characters; a six-character district name shows only
                    // its first four.
                    tv_area.setText(names.length()>4?names.substring(0,4):names);
                }


                page=1;
                list.clear();
                getData(limit,page,rank,work_time,education,time_type,district,resume_srctor,city_id);
                mPopupWindow.dismiss();
            }
        });
        tv_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the district filter, the label and the marks but keeps the popup
                // open and loads nothing; a later commit then finds names empty and reloads with
                // the cleared filter.
                district="";
                city_id = city_id2;
                tv_area.setText("全部");
                names="";
                for (int i = 0; i <lists.size() ; i++) {
                    lists.get(i).setIs_hide("0");
                }
                finalShi.notifyDataSetChanged();

            }
        });


        mPopupWindow.update();

    }



    //  工龄和学历
    public void showPopuxueliAndJingyan(TextView tv_area, List<ClassifyListBeans.DataBean> lists) {

        // The tv_area parameter here is only the anchor and hides the field of the same name;
        // callers pass the district label, so this popup drops down under it as well.
        ids="";
        names="";
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.quyu_popuwindows, null);
        RecyclerView recycler=view.findViewById(R.id.recycler);
        TextView tv_commit=view.findViewById(R.id.tv_commit);
        TextView tv_clone=view.findViewById(R.id.tv_clone);
        PopupWindow mPopupWindow = new PopupWindow(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(tv_area,-135,0, Gravity.BOTTOM);
        }
        PopucountrAdapter finalShi = new PopucountrAdapter(getActivity(), null,2,lists);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycler.setAdapter(finalShi);
        finalShi.setOnClickListener(new PopucountrAdapter.OnClickListener() {
            @Override
            public void onclick(String id, String name,int position) {
                ids=id;
                names=name;
                // Every entry's type is reset to 0 and the tapped one set to 1, leaving exactly
                // one mark in the cached list.
                for (int j = 0; j < lists.size(); j++) {

                        lists.get(j).setType(0);


                }

                lists.get(position).setType(1);

                finalShi.notifyDataSetChanged();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(names.equals("")){
                    page=1;
                    list.clear();
                    getData(limit,page,rank,work_time,education,time_type,district,resume_srctor,city_id);
                    mPopupWindow.dismiss();
                    return;
                }

                    // type decides which filter the pick fills: 2 sets education and the education
                    // label, 3 sets work_time and the experience label, and with any other value
                    // the commit only reloads.
                    if(type==2)
                    {
                        education=ids;
                        tv_background.setText(names.length()>4?names.substring(0,4):names);
                    }
                else  if(type==3)
                    {
                        work_time=ids;
                        tv_undergo.setText(names.length()>4?names.substring(0,4):names);

                    }

                page=1;
                list.clear();
                getData(limit,page,rank,work_time,education,time_type,district,resume_srctor,city_id);
                mPopupWindow.dismiss();
            }
        });
        tv_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing drops the pending pick and, for the active type, the filter value, its
                // label text and its marks; as in the district popup, nothing is reloaded until
                // commit.
                names="";
                if(type==2){
                    education="";
                    tv_background.setText("学历");
                    for (int i = 0; i <lists.size() ; i++) {
                        if( lists.get(i).getType()==1){
                            lists.get(i).setType(0);
                        }
                    }
                }
                else  if(type==3) {
                    for (int i = 0; i <lists.size() ; i++) {
                        if( lists.get(i).getType()==1){
                            lists.get(i).setType(0);
                        }
                    }
                    work_time="";
                    tv_undergo.setText("工作经验");
                }
                finalShi.notifyDataSetChanged();

            }
        });


        mPopupWindow.update();
    }

    //更多
    public void showPopuWindowAll(TextView ll_position, List<ClassifyListBeans.DataBean> lists) {
        // Unlike the other popups, picks here go straight into the filter fields on each tap, so
        // they stay in effect for later loads even when the popup is dismissed without commit.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.quyu_popuwindows, null);
        PopupWindow mPopupWindow = new PopupWindow(view);
        RecyclerView recyclerView=view.findViewById(R.id.recycler);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(ll_position,-135,0, Gravity.BOTTOM);
        }
        // The current max_* names are passed in so the adapter can show the earlier picks as
        // selected.
        AllAdapter shi = new AllAdapter(getActivity(), lists,max_one,max_two,max_three);

        recyclerView.setAdapter(shi);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        TextView tv_commit = view.findViewById(R.id.tv_commit);
        TextView tv_clone = view.findViewById(R.id.tv_clone);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit only reloads from page one, because the filter fields were already set as
                // items were tapped.
                page=1;
                list.clear();
                getData(limit,page,rank,work_time,education,time_type,district,resume_srctor,city_id);
                mPopupWindow.dismiss();
            }
        });
        tv_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pick is cleared in three places: the fragment's name field, the adapter's
                // copy and the filter value sent to the server.
                max_one="";
                shi.max_one="";
                rank="";
                max_two="";
                shi.max_two="";
                work_time="";

                max_three="";
                shi.max_three="";
                time_type="";
                shi.noti();

            }
        });
        shi.setOnClickListener(new AllAdapter.OnClickListener() {
            @Override
            public void onclickitem(int type, String name, String ids, int position) {
                // Row type 0 sets rank, 1 sets work_time and any other value sets time_type.
                // work_time is the same field the experience popup writes, so a pick here replaces
                // that filter while the experience label keeps its old text.
                if (type == 0) {
                    max_one = name;
                    shi.max_one = name;
                    rank = ids;
                } else if (type == 1) {
                    max_two = name;
                    shi.max_two = name;
                    work_time=ids;
                } else {
                    max_three=name;
                    shi.max_three = name;
                    time_type=ids;
                }
                shi.noti();
            }
        });
        mPopupWindow.update();
    }


    @Override
    public void onRefresh() {
        // The list is emptied and the adapter told before the request, so the old rows disappear
        // at once; finalPage is reset so paging works again after a short page.
        getCount();
        list.clear();
        adapter.notifyDataSetChanged();
        page=1;
        finalPage=0;
        getData(limit,page,rank,work_time,education,time_type,district,resume_srctor,city_id);
    }

    /**
     * The parameters hide the fields of the same names, so the callbacks below see the requested
     * page and limit, not later changes to the fields.
     */
    public void getData(int limit, int page, String rank, String work_time, String education, String time_type, String district, String resume_srctor, String city_id){
        showLoading();
        // A first-page request re-enables paging that a previous short result had stopped.
        if(page==1){
            finalPage=0;
        }

        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getRecruitListss(SPUtils.getInstance().getString("token"),""+limit,""+page,""+rank,work_time,education,time_type,district,resume_srctor,city_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<RetireBean>() {
                    @Override
                    public void accept(RetireBean retireBean) throws Exception {
                        // The refresh spinner and loading view are cleared on every response,
                        // successful or not.
                        swiperefr.setRefreshing(false);
                        showComplete();

                        if(retireBean.isSuccess()){
                            // Fewer rows than requested marks the end; for example, 37 rows with a
                            // limit of 50 sets finalPage to 1 and no further pages are requested.
                            if(retireBean.getData().size()<limit){
                                finalPage=1;
                            }
                            isDibu = false;
                            // Rows are appended; callers that start over clear the list before
                            // calling, so page one never mixes with old results.
                            list.addAll(retireBean.getData());
                            adapter.notifyDataSetChanged();
                        }else {
                            resetLoadMore(page);
                            Toast.makeText(getActivity(), "暂无相关数据", Toast.LENGTH_SHORT).show();
                        }


                        // An empty data list also shows the no-data toast, on the first page or on
                        // a later one.
                        if(retireBean.getData().size()==0){
                            Toast.makeText(getActivity(), "暂无相关数据", Toast.LENGTH_SHORT).show();
                            Log.i("daslkdmlasd", "accept: 2");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        swiperefr.setRefreshing(false);
                        showComplete();

                        // On a network error the requested page is rolled back through
                        // resetLoadMore, so scrolling to the bottom again retries it.
                        resetLoadMore(page);
                        if(adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Fetches the districts under parent_id from the second base url and opens the district popup,
     * reusing regionList when the server's list is unchanged.
     */
    public void getCountryList(String token,String country_name,String champion_type,String parent_id){
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url2).create(MainService.class)
                .getCountryListid(token,"",champion_type,parent_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ApiS>() {
                    @Override
                    public void accept(ApiS response) throws Exception {
                        showComplete();
                        // Reuses the cached regionList, and with it the selection marks, when its
                        // first region after 全部 equals the first name in the response; otherwise the list is
                        // replaced.
                        if (regionList!=null&&regionList.size()>1&&regionList.get(1).getRegion_name().equals(response.getData().getList().get(0).getRegion_name())){
                            showPopuWindows(tv_area, regionList);
                            return;
                        }
                        // The "全部" entry with id "0" is inserted at index 0 of the response list,
                        // which is why the cache check above compares entry 1 with the server's
                        // first region.
                        regionList = response.getData().getList();
                        regionList.add(0,new ApiS.DataBean.ListBean("0","全部","0"));
                        if (response.isSuccess()){
                            showPopuWindows(tv_area, regionList);
                        }else {
                            // The response cmd is passed to isToken from the base class before the
                            // server message is shown.
                            isToken(response.getCmd(),getActivity());
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        Log.i("dashbdsad", "accept: "+throwable.getMessage());

                    }
                });

    }

    /**
     * Fetches education or work-experience options and opens the shared popup; which one depends
     * on the type field set by the tapped label.
     */
    public void getgetClassif(String classify_type){
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getClassif(classify_type)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ClassifyListBeans>() {
                    @Override
                    public void accept(ClassifyListBeans classifyListBeans) throws Exception {
                        showComplete();
                        // The cache check runs before isSuccess, so once a list has been stored
                        // for a type later taps reuse it without looking at the new response.
                        if(type==2){
                            if(educationList!=null){
                                showPopuxueliAndJingyan(tv_area,educationList);
                                return;
                            }
                            educationList=classifyListBeans.getData();
                        }
                        if(type==3){
                            if(workTimeList!=null){
                                showPopuxueliAndJingyan(tv_area,workTimeList);
                                return;
                            }
                            workTimeList=classifyListBeans.getData();
                        }
                        // Only a successful response opens the popup; otherwise the server message
                        // is shown.
                        if( classifyListBeans.isSuccess()){
                            if(type==2){
                                showPopuxueliAndJingyan(tv_area,educationList);
                            }else {
                                showPopuxueliAndJingyan(tv_area,workTimeList);
                            }
                        }else {
                            Toast.makeText(getActivity(), classifyListBeans.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        Log.i("dashbdsad", "accept: "+throwable.getMessage());
                    }
                });
    }

    /**
     * Fetches the option rows for the More popup on every call and opens it with them; no cache is
     * kept.
     */
    public void getaddd(String classify_type){
        showLoading();

        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getClassif(classify_type)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ClassifyListBeans>() {
                    @Override
                    public void accept(ClassifyListBeans classifyListBeans) throws Exception {
                        showComplete();
                        if( classifyListBeans.isSuccess()){
                            showPopuWindowAll(tv_area,classifyListBeans.getData());
                        }else {
                            Toast.makeText(getActivity(), classifyListBeans.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        Log.i("dashbdsad", "accept: "+throwable.getMessage());
                    }
                });
    }

    /**
     * Updates remainCount and the count label from the server. It is called from initView,
     * onRefreshNetData, onRefresh and onResume, so the number is current after returning from a
     * resume.
     */
    public void getCount(){
        Log.i("adskjsandm", "getCount");
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                .getCount(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<ComCountBean>() {
                    @Override
                    public void accept(ComCountBean comCountBean) throws Exception {
                        if( comCountBean.isSuccess()){
                            remainCount = comCountBean.getData();
                            // The label shows the server number as is; for example, data 5 gives a
                            // message ending in 5次.
                            tv_count.setText("当前查看简历次数剩余"+ remainCount +"次");
                            Log.i("Dasmldaksd", "accept: "+remainCount);
                        }else {
                            // On failure remainCount keeps its previous value, so the tap gate
                            // goes on using the last known count, or -3 if none has arrived yet.
                            isToken(comCountBean.getCmd(),getActivity());
                            Toast.makeText(getActivity(), comCountBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("dashbdsad", "accept: "+throwable.getMessage());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the count each time the fragment comes back, for example after viewing a
        // resume.
        getCount();

    }
    /**
     * Bound like the other views; only getCount writes to it.
     */
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Renders each resume row from the list it was given and reports taps with the row's user id.
     */
    public static class TalentRectclerAdapter extends RecyclerView.Adapter<TalentRectclerAdapter.Mywang> {
        OnClickListener onClickListener;

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        Context context;
        private List<RetireBean.DataBean> list;

        /**
         * Keeps the caller's list reference rather than a copy, so the fragment's clear and addAll
         * calls followed by notifyDataSetChanged change what is shown.
         */
        public TalentRectclerAdapter(List<RetireBean.DataBean> list, Context context) {
            this.context = context;
            this.list = list;
        }

        @Override
        public Mywang onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Mywang(LayoutInflater.from(context).inflate(R.layout.talent_item,parent,false));
        }

        @Override
        public void onBindViewHolder(Mywang holder, int position) {
            // The photo path from the row is appended to the image base url before Glide loads it
            // into the avatar.
            Glide.with(context).load(HttpConstants.imageurl+list.get(position).getPhoto()).into(holder.image);
            holder.tv_name.setText(list.get(position).getName());
            holder.tv_info.setText(list.get(position).getWork_time_name()+"|"+list.get(position).getEducation_time()+"|"+list.get(position).getResume_loaction());
            holder.tv_zhiwei.setText(list.get(position).getResume_name()+"|"+list.get(position).getResume_money_name());
            holder.tv_showtime.setText(list.get(position).getShow_time());

            // A card_index of "0" shows the unverified icon; any other value shows a rank icon,
            // where rank "1" and "2" pick their own icons and every other rank falls to the last
            // one.
            if (!list.get(position).getCard_index().equals("0")){
                holder.image_type.setImageResource(R.mipmap.authentication);
                if (list.get(position).getRank().equals("1")){//士兵
                    holder.image_type.setImageResource(R.mipmap.icon_soldier);
                }else if (list.get(position).getRank().equals("2")){//士官
                    holder.image_type.setImageResource(R.mipmap.icon_sergeant);
                }else//干部
                    holder.image_type.setImageResource(R.mipmap.icon_cadre);
            }else {
                holder.image_type.setImageResource(R.mipmap.icon_no_verify);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; setOnClickListener must have been
                    // called before any row is tapped.
                    onClickListener.onclickitem(list.get(position).getUser_id());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so it reflects clears and appends made by the fragment.
            return list.size();
        }



        /**
         * Looks up the row's views once when the holder is created so that binding only sets their
         * content.
         */
        public class Mywang extends RecyclerView.ViewHolder {
            ImageView image;
            TextView tv_name,tv_info,tv_zhiwei,tv_showtime,tv_type;
            ImageView image_type;

            public Mywang(View itemView) {
                super(itemView);
                image= itemView.findViewById(R.id.image_head);
                tv_name= itemView.findViewById(R.id.tv_name);
                tv_info= itemView.findViewById(R.id.tv_info);
                tv_zhiwei= itemView.findViewById(R.id.tv_zhiwei);
                tv_showtime= itemView.findViewById(R.id.tv_showtime);
                tv_type= itemView.findViewById(R.id.tv_type);
                image_type = itemView.findViewById(R.id.image_type);
            }
        }
        /**
         * Receives the tapped row's user id; the fragment's implementation decides whether the
         * resume opens.
         */
        public interface OnClickListener{
            void onclickitem(String user_id);
        }

    }
}
