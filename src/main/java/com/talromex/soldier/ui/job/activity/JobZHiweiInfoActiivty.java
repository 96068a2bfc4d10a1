/*
 * Shows one job position's details, fetched by the "id" extra of the launching intent, and lets
 * the user apply, bookmark, report, navigate to the company or open the HR profile. initView wires
 * the click listeners and the welfare grid, then starts getInfo. Its success callback fills the
 * views and stores the ids, coordinates, address and bookmark flag that the later clicks read, so
 * those clicks depend on getInfo having succeeded first. Applying, bookmarking and reporting also
 * require a saved token.
 */
package com.talromex.soldier.ui.job.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.jobZhaopininfoBeam;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.HRInformationActivity;
import com.talromex.soldier.ui.dialog.TousuDialog;
import com.talromex.soldier.util.MapNaviUtils;
import com.talromex.soldier.util.SPUtils;
import com.vondear.rxtool.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class JobZHiweiInfoActiivty extends MyActivity implements View.OnClickListener {
    /**
     * Bookmark flag. getInfo normalises the server value to "0" or "1", and ifLike flips it after
     * each successful toggle.
     */
    private String is_book = "";
    /**
     * Welfare labels for the four-column grid. The adapter is given this list, and getInfo appends
     * to it.
     */
    private List<String> welfare_name = new ArrayList<>();
    LayoutInflater mInflater;
    /**
     * Company id sent with the apply request; it stays null until getInfo succeeds.
     */
    private String company_id1;
    private MyAdapter myAdapter;
    /**
     * Company coordinates parsed in getInfo. They stay 0.0 when the server sends either value
     * empty.
     */
    private double lng;
    private double lat;
    /**
     * Display address passed as the destination name when navigation opens.
     */
    private String adds;
    /**
     * Used together with position_id by the report dialog.
     */
    String company_id;
    String position_id;
    /**
     * Forwarded to the HR screen; it is null until getInfo succeeds.
     */
    private String hr_user_id;
    @BindView(R.id.rela_adds)
    RelativeLayout rela_adds;
    @BindView(R.id.like)
    ImageView like;
    @BindView(R.id.postion_details_monty)
    TextView postion_details_monty;
    @BindView(R.id.postion_details_education)
    TextView postion_details_education;
    @BindView(R.id.postion_details_time)
    TextView postion_details_time;
    @BindView(R.id.postion_details_people)
    TextView postion_details_people;
    @BindView(R.id.postion_details_name)
    TextView postion_details_name;
    @BindView(R.id.postion_details_head_image)
    CircleImageView postion_details_head_image;
    @BindView(R.id.postion_deails_post)
    TextView postion_deails_post;
    @BindView(R.id.postion_details_responsibility)
    TextView postion_details_responsibility;
    @BindView(R.id.postion_details_job_specification)
    TextView postion_details_job_specification;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.postion_details_company_image)
    ImageView postion_details_company_image;
    @BindView(R.id.postion_details_company_name)
    TextView postion_details_company_name;
    @BindView(R.id.postion_details_company_prospect)
    TextView postion_details_company_prospect;
    @BindView(R.id.postion_details_company_postion)
    TextView postion_details_company_postion;
    @BindView(R.id.postion_details_copmpany_dismount)
    Button postion_details_copmpany_dismount;
    @BindView(R.id.postion_details_data)
    TextView postion_details_data;
    @BindView(R.id.postion_deails_name)
    TextView postion_deails_name;
    @BindView(R.id.iv_tousu)
    ImageView iv_tousu;
    @BindView(R.id.rl_company_detail)
    RelativeLayout mGoCompanyDetail;
    @BindView(R.id.rl_hr)
    RelativeLayout mRlHr;

    @Override
    protected int getLayoutId() {
        return R.layout.job_zhiweiinfo_actiivty;
    }

    @Override
    protected int getTitleId() {
        return R.id.postion_details_title;
    }

    @Override
    protected void initView() {
        rela_adds.setOnClickListener(this);
        like.setOnClickListener(this);
        mInflater = LayoutInflater.from(this);
        iv_tousu.setOnClickListener(this);
        mRlHr.setOnClickListener(this);

        myAdapter = new MyAdapter(this, welfare_name);
        recycler.setAdapter(myAdapter);
        // Four columns per row, filled top to bottom.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        getInfo();
    }

    @Override
    protected void initData() {
        // Applying needs a saved token. Without one, only an error toast is shown and no request
        // is sent.
        postion_details_copmpany_dismount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(SPUtils.getToken())) {
                    getAdd();
                } else {
                    RxToast.error("请先登录");
                }

            }
        });

    }

    /**
     * Applies to the position from the intent's "id" extra, using company_id1 from getInfo. On
     * success the button is greyed out and disabled so it cannot be sent again from this screen.
     * An unsuccessful response shows the server's message instead.
     */
    public void getAdd() {
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getaddDeliver(SPUtils.getInstance().getString("token"), getIntent().getStringExtra("id"), company_id1)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        showComplete();
                        if (baseBean.isSuccess()) {
                            RxToast.success("投递成功");
                            postion_details_copmpany_dismount.setText("15天内不能重复投递");
                            postion_details_copmpany_dismount.setBackgroundColor(Color.parseColor("#ffcccccc"));
                            postion_details_copmpany_dismount.setEnabled(false);


                        } else {
                            RxToast.error(baseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        RxToast.error("请求失败");
                    }
                });

    }
    /**
     * Stop-recruiting badge, shown only when the position status is not "1".
     */
    @BindView(R.id.image_stoprecruiting)
    ImageView mImageViewStop;

    /**
     * Loads the position for the intent's "id" and sets up the whole screen from the response. An
     * unsuccessful response is only logged, which leaves the views and fields at their defaults.
     */
    public void getInfo() {
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getzhaopinInfo(SPUtils.getInstance().getString("token"), getIntent().getStringExtra("id"))
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<jobZhaopininfoBeam>() {
                    @Override
                    public void accept(jobZhaopininfoBeam beam) throws Exception {
                        showComplete();
                        if (beam.isSuccess()) {
                            company_id1 = beam.getData().getCompany_id();
                            Log.i("dsalkdmsakd", "accept: 2");
                            // Status "1" hides the stop badge and shows the posting time. Within
                            // it, is_deliver "1" disables the apply button, and any other value
                            // labels it for applying. Any other status shows the badge, hides the
                            // time and disables applying.
                            if (beam.getData().getPosition_status().equals("1")) {
                                if (beam.getData().getIs_deliver().equals("1")) {
                                    mImageViewStop.setVisibility(View.GONE);
                                    postion_details_data.setVisibility(View.VISIBLE);
                                    postion_details_data.setText(beam.getData().getShow_time());
                                    postion_details_copmpany_dismount.setText("十五天内不能重复投递");
                                    postion_details_copmpany_dismount.setEnabled(false);
                                    postion_details_copmpany_dismount.setBackgroundColor(Color.parseColor("#ffcccccc"));
                                } else {
                                    mImageViewStop.setVisibility(View.GONE);
                                    postion_details_data.setVisibility(View.VISIBLE);
                                    postion_details_data.setText(beam.getData().getShow_time());
                                    postion_details_copmpany_dismount.setText("立即投递");
                                }
                            } else {
                                mImageViewStop.setVisibility(View.VISIBLE);
                                postion_details_data.setVisibility(View.GONE);
                                postion_details_copmpany_dismount.setText("已停止投递");
                                postion_details_copmpany_dismount.setBackgroundColor(Color.parseColor("#ffcccccc"));
                                postion_details_copmpany_dismount.setEnabled(false);
                            }


                            // Coordinates arrive as strings, and both must be non-empty. Listed
                            // punctuation, including full-width marks, is stripped before parsing,
                            // so "30.5，" becomes 30.5. If Double.valueOf still throws, RxJava
                            // sends that exception to the error callback, and the rest of the
                            // screen stays unfilled.
                            if (!beam.getData().getCompany_latitude().equals("") && !beam.getData().getCompany_longitude().equals("")) {
                                String regEx = "[`~!@#$%^&*()+=|{}:;\\\\[\\\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？'°]";// 要过滤掉的字符
                                Pattern p = Pattern.compile(regEx);
                                String result = p.matcher(beam.getData().getCompany_latitude()).replaceAll("").trim();
                                String result1 = p.matcher(beam.getData().getCompany_longitude()).replaceAll("").trim();
                                lat = Double.valueOf(result);
                                lng = Double.valueOf(result1);

                            }

                            Log.e("oaishoeg", beam.getData().getHr_user_id());
                            hr_user_id = beam.getData().getHr_user_id();
                            position_id = beam.getData().getPosition_id();
                            company_id = beam.getData().getCompany_id();
                            // Labels are appended to the adapter's list, and the notify call below
                            // redraws the grid.
                            welfare_name.addAll(beam.getData().getWelfare_name());
                            myAdapter.notifyDataSetChanged();

                            adds = beam.getData().getShow_loaction();
                            Log.i("dlasknmdkasmd", "accept: " + beam.getData().getUser_pic());
                            // Image paths come relative and are prefixed with
                            // HttpConstants.imageurl before Glide loads them.
                            Glide.with(JobZHiweiInfoActiivty.this).load(HttpConstants.imageurl + beam.getData().getUser_pic()).into(postion_details_head_image);
                            Glide.with(JobZHiweiInfoActiivty.this).load(HttpConstants.imageurl + beam.getData().getCompany_logo()).into(postion_details_company_image);
                            postion_deails_name.setText(beam.getData().getPosition_name());
                            postion_details_data.setText(beam.getData().getShow_time());
                            postion_details_monty.setText(beam.getData().getSalary_name());
                            postion_details_education.setText(beam.getData().getSchooling_name());
                            postion_details_time.setText(beam.getData().getWork_age_limit_name());

                            // Only these three rank names are shown, and any other value leaves
                            // the field's text as it was.
                            if (beam.getData().getRank_name().equals("自主择业干部")) {
                                postion_details_people.setText("自主择业干部");
                            } else if (beam.getData().getRank_name().equals("退役士兵")) {
                                postion_details_people.setText("退役士兵");
                            } else if (beam.getData().getRank_name().equals("退役士官")) {
                                postion_details_people.setText("退役士官");
                            }

                            postion_details_name.setText(beam.getData().getUser_name());
                            postion_deails_post.setText(beam.getData().getCompany_name() + "/" + beam.getData().getUser_position());

                            Log.d("sssss", "accept: " + beam.getData().getResponsibility());
                            postion_details_responsibility.setText(beam.getData().getResponsibility());
                            postion_details_job_specification.setText(beam.getData().getJob_specification());


                            postion_details_company_name.setText(beam.getData().getCompany_name());
                            // Company type, size and sector are joined with "|".
                            postion_details_company_prospect.setText(beam.getData().getCompany_type_name() + "|" + beam.getData().getPerson_num_name() + "|" + beam.getData().getCompany_sector_name());
                            postion_details_company_postion.setText(beam.getData().getShow_loaction());
                            is_book = beam.getData().getIs_book();
                            // Normalises the flag so ifLike only ever sees "0" or "1": "0" stays
                            // and shows like_f, and any other value becomes "1" and shows like_t.
                            if (is_book.equals("0")) {
                                is_book = "0";
                                like.setImageResource(R.mipmap.like_f);
                            } else {
                                is_book = "1";
                                like.setImageResource(R.mipmap.like_t);
                            }
                        } else {
                            Log.i("saldkaskdm", "accept: 1");
                        }
                        // Registered only once a successful response arrives, so taps before that
                        // do nothing. The click reads the company id from this response.
                        if (beam.isSuccess()) {
                            mGoCompanyDetail.setOnClickListener(v -> {
                                Intent intent = new Intent(JobZHiweiInfoActiivty.this, BoosinfoActivity.class);
                                intent.putExtra("id", beam.getData().getCompany_id());
                                startActivity(intent);
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached on network errors and on any exception thrown inside the success
                        // callback. It hides the loader and shows a failure toast.
                        showComplete();
                        RxToast.error("请求失败");
                        Log.i("dashbdsad", "accept: " + throwable.getMessage());
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Handles the four views registered in initView. The apply button and the company row have
        // their own listeners.
        switch (v.getId()) {
            case R.id.iv_tousu:
                if (!TextUtils.isEmpty(SPUtils.getToken())) {
                    // Reports this position with the position_id and company_id stored by getInfo.
                    new TousuDialog.Builder(this).setid(position_id,company_id).show();
                } else {
                    RxToast.error("请先登录");
                }
                break;
            case R.id.like:
                if (TextUtils.isEmpty(SPUtils.getToken())) {
                    RxToast.error("请先登陆");
                } else {
                    ifLike();
                }
                break;
            case R.id.rela_adds:

                // Navigation only opens when the map app checked here is installed. The
                // destination is lat, lng and adds from getInfo.
                if (MapNaviUtils.isGdMapInstalled()) {
                    //高德导航
                    MapNaviUtils.openGaoDeNavi(JobZHiweiInfoActiivty.this, 0, 0, null, lat, lng, adds);
                } else {
                    RxToast.success("请先下载安装高德地图");
                }

                break;
            case R.id.rl_hr:
                // The HR screen receives hr_user_id under the extra "hr_user_id"; the value is
                // null if getInfo has not succeeded.
                Intent intent = new Intent(this, HRInformationActivity.class);
                intent.putExtra("hr_user_id",hr_user_id);
                Log.e("hr_user_idaaa",hr_user_id+"====");
                startActivity(intent);
                break;
        }
    }


    /**
     * Sends one bookmark request for the intent's position id. The call carries no on or off
     * value, so is_book and the icon are flipped locally only when the reply succeeds. For
     * example, "0" with a successful reply becomes "1" and shows like_t. An unsuccessful reply
     * shows the server's message and leaves both unchanged.
     */
    public void ifLike() {
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getbookPosition(SPUtils.getInstance().getString("token"), getIntent().getStringExtra("id")).compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                showComplete();
                if (baseBean.isSuccess()) {
                    if (is_book.equals("0")) {
                        is_book = "1";
                        like.setImageResource(R.mipmap.like_t);
                    } else {
                        is_book = "0";
                        like.setImageResource(R.mipmap.like_f);
                    }
                } else {
                    Toast.makeText(JobZHiweiInfoActiivty.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors hide the loader and are only logged, so the icon and the flag stay as
                // they were.
                showComplete();
                Log.i("dashbdsad", "accept: " + throwable.getMessage());
            }
        });
    }

    /**
     * Grid adapter that shows each welfare label as one text cell. It reads the list reference it
     * was given, so changes to that list appear after a notify call.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.Mywang> {
        Context context;
        List<String> list;


        public MyAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;

        }

        @Override
        public MyAdapter.Mywang onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the parent for its layout params but not attached, since RecyclerView
            // attaches the view itself.
            return new MyAdapter.Mywang(LayoutInflater.from(context).inflate(R.layout.item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.Mywang holder, int position) {
            holder.tv_title.setText(list.get(position));
            Log.i("dsakjndjasnd", "onBindViewHolder: " + list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds the cell's text view, which is found once per inflated cell rather than on every
         * bind.
         */
        class Mywang extends RecyclerView.ViewHolder {
            TextView tv_title;

            public Mywang(View itemView) {
                super(itemView);
                tv_title = (TextView) itemView.findViewById(R.id.tvtext);
            }
        }
    }


}
