/*
 * Shows a rating page for one id: an average score as text, a row of five star images, three
 * progress bars and a list of single comments. initView starts getDate, then creates the list and
 * its RecyclerAdapter. The list and the adapter share one list object, so addAll followed by
 * notifyDataSetChanged is enough to show new rows. On success, getDate fills the list and takes
 * the star count and the three bar values from the first character of each score string. On
 * failure it shows the server message in a toast. The adapter sets each row's own stars with its
 * own setXingxing, which follows the same rule as the page's.
 */
package com.talromex.soldier.ui.job.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.CommentListBean;
import com.talromex.soldier.common.MyLazyFragment;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BoosFragmentfiv extends MyLazyFragment{
    /**
     * Null after the no-argument constructor until onCreate reads the "id" argument back.
     */
    String id;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.iv_for)
    ImageView iv_for;
    @BindView(R.id.iv_fiv)
    ImageView iv_fiv;
    /**
     * Each of the three bars gets a single digit, 0 to 9, taken from a different score field in
     * getDate.
     */
    @BindView(R.id.zhichang_progress)
    ProgressBar zhichang_progress;
    @BindView(R.id.huanjing_prigress)
    ProgressBar huanjing_prigress;
    @BindView(R.id.mianshi_prigress)
    ProgressBar mianshi_prigress;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private RecyclerAdapter recyclerAdapter;
    /**
     * Shared by reference with recyclerAdapter. getDate appends to it and never clears it, so each
     * call adds the fetched comments after any already shown.
     */
    private List<CommentListBean.DataBean.ListBean> list;

    /**
     * Leaves id null; onCreate then takes it from the arguments if any were set.
     */
    public BoosFragmentfiv() {
    }

    /**
     * The id is kept in this field and in the arguments, so a re-created page has it too. It is
     * sent as the second argument of getcommentlist.
     */
    public BoosFragmentfiv(String id) {
        this.id=id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills id only when the field is empty, so a value given to the constructor wins. A page
        // rebuilt through the no-argument constructor gets the id back from the "id" argument.
        if (id == null && getArguments() != null) {
            id = getArguments().getString("id");
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.boosfragment_for;
    }

    @Override
    protected void initView() {
        getDate();
        list=new ArrayList<>();
        recyclerAdapter=new RecyclerAdapter(getActivity(),list);
        recycler.setAdapter(recyclerAdapter);
        // A LinearLayoutManager with its default vertical orientation lays the comments out one
        // per row.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Left empty: the request is started from initView instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleId() {
        return 0;
    }
    public void getDate(){
        // Builds the service from HttpConstants.url and sends the token saved in SPUtils together
        // with id. The stream passes through RxHelper.rxSchedulerHelper before it is subscribed.
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
              .getcommentlist(SPUtils.getInstance().getString("token"),id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<CommentListBean>() {
                    @Override
                    public void accept(CommentListBean listBean) throws Exception {
                        if (listBean.isSuccess()){
                          // Appends without clearing, then redraws every row.
                          list.addAll(listBean.getData().getList());
                          recyclerAdapter.notifyDataSetChanged();
                          // The whole average string is shown as it comes, while the stars below
                          // use only its first character.
                          tv_sum.setText(listBean.getData().getAvg_all_score()+"");

                            // Example: "3.8" gives "3", so setXingxing lights three stars.
                            String stringa =listBean.getData().getAvg_all_score().substring(0,1);//取评分的第一位数字
                            Log.i("dsakjndasd", "accept: "+stringa);
                            // If the first character is not a digit, Integer.valueOf throws.
                            // RxJava then passes that exception to the error consumer below, which
                            // only logs it.
                            setXingxing(Integer.valueOf(stringa));//五角星数量

                            // Each bar gets the first digit of its own average; for example "4.2"
                            // sets progress 4.
                            zhichang_progress.setProgress(Integer.valueOf(listBean.getData().getAvg_comment_dis_score().substring(0,1)));
                            huanjing_prigress.setProgress(Integer.valueOf(listBean.getData().getAvg_comment_inv_score().substring(0,1)));
                            mianshi_prigress.setProgress(Integer.valueOf(listBean.getData().getAvg_comment_hr_score().substring(0,1)));
                        }else {
                            // The toast shows the getMsg() text of the response; the list and the
                            // stars are left unchanged.
                            Toast.makeText(mActivity, listBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse failures, and exceptions thrown in the success
                        // consumer, only reach this log; the views stay as they were.
                        Log.i("dsakjdnbasdasd", "accept: "+throwable.getMessage());
                    }
                });
    }
    /**
     * Sets the page's five stars from a count. 0 gives five xingxing_f images. 1 to 4 give that
     * many xingxing_t images from iv_one onward, followed by xingxing_f. Any other value, such as
     * 5 through 9, gives five xingxing_t images.
     */
    private void setXingxing(int postion) {
        if (postion==0){
            iv_one.setImageResource(R.mipmap.xingxing_f);
            iv_two.setImageResource(R.mipmap.xingxing_f);
            iv_three.setImageResource(R.mipmap.xingxing_f);
            iv_for.setImageResource(R.mipmap.xingxing_f);
            iv_fiv.setImageResource(R.mipmap.xingxing_f);
        }else if (postion==1){
            iv_one.setImageResource(R.mipmap.xingxing_t);
            iv_two.setImageResource(R.mipmap.xingxing_f);
            iv_three.setImageResource(R.mipmap.xingxing_f);
            iv_for.setImageResource(R.mipmap.xingxing_f);
            iv_fiv.setImageResource(R.mipmap.xingxing_f);

        }else if(postion==2){
            iv_one.setImageResource(R.mipmap.xingxing_t);
            iv_two.setImageResource(R.mipmap.xingxing_t);
            iv_three.setImageResource(R.mipmap.xingxing_f);
            iv_for.setImageResource(R.mipmap.xingxing_f);
            iv_fiv.setImageResource(R.mipmap.xingxing_f);

        }else if (postion==3){
            iv_one.setImageResource(R.mipmap.xingxing_t);
            iv_two.setImageResource(R.mipmap.xingxing_t);
            iv_three.setImageResource(R.mipmap.xingxing_t);
            iv_for.setImageResource(R.mipmap.xingxing_f);
            iv_fiv.setImageResource(R.mipmap.xingxing_f);

        }else if (postion==4){
            iv_one.setImageResource(R.mipmap.xingxing_t);
            iv_two.setImageResource(R.mipmap.xingxing_t);
            iv_three.setImageResource(R.mipmap.xingxing_t);
            iv_for.setImageResource(R.mipmap.xingxing_t);
            iv_fiv.setImageResource(R.mipmap.xingxing_f);

        }else {
            iv_one.setImageResource(R.mipmap.xingxing_t);
            iv_two.setImageResource(R.mipmap.xingxing_t);
            iv_three.setImageResource(R.mipmap.xingxing_t);
            iv_for.setImageResource(R.mipmap.xingxing_t);
            iv_fiv.setImageResource(R.mipmap.xingxing_t);
        }


    }
    /**
     * Adapter over the list owned by the fragment. It only reads the list and never changes it, so
     * rows appear when the fragment calls notifyDataSetChanged.
     */
    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.Mywang>{
        Context context;
        private List<CommentListBean.DataBean.ListBean> list;

        public RecyclerAdapter(Context context, List<CommentListBean.DataBean.ListBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public Mywang onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Mywang(LayoutInflater.from(context).inflate(R.layout.boos_fragmentfiv_item,parent,false));
        }

        @Override
        public void onBindViewHolder(Mywang holder, int position) {
            // The photo path is appended to HttpConstants.imageurl to make the address that Glide
            // loads into the round head image.
            Glide.with(context).load(HttpConstants.imageurl+list.get(position).getPhoto()).into(holder.image_head);
            // Appending "" turns a null name into the text "null" instead of failing.
            holder.tv_name.setText(list.get(position).getUser_name()+"");
            // A fixed label goes before the position name.
            holder.tv_type.setText("已面试："+list.get(position).getPosition_name());
                holder.tv_info.setText(list.get(position).getComment_content()+"");
                    // comment_time is read as seconds and multiplied by 1000, because Date takes
                    // milliseconds. A text that is not a number makes Long.valueOf throw here.
                    Long time = Long.valueOf(list.get(position).getComment_time());
                    // A new formatter is made on every bind. It uses the device's default locale
                    // and time zone and writes year, month and day with the pattern's literal
                    // characters between them.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    String format = simpleDateFormat.format(new Date(time * 1000));
                    holder.tv_time.setText(format+"");
            // Same first-character rule as the page stars: a comment score of "2.5" lights two
            // stars.
            setXingxing(holder,Integer.valueOf(list.get(position).getComment_avg_score().substring(0,1))); //设置星星
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
        /**
         * Looks up the row views once, when the holder is created, so binding only has to set
         * their content.
         */
        class Mywang extends RecyclerView.ViewHolder{
            CircleImageView image_head;//头像
           TextView tv_name;//名字
           TextView tv_type;//面试状态
           TextView tv_info;//评论
           TextView tv_time;//时间
            ImageView iv_one;
            ImageView iv_two;
            ImageView iv_three;
            ImageView iv_for;
            ImageView iv_fiv;

            public Mywang(View itemView) {
                super(itemView);
                image_head=itemView.findViewById(R.id.image_head);
                tv_name=itemView.findViewById(R.id.tv_name);
                tv_type=itemView.findViewById(R.id.tv_type);
                tv_info=itemView.findViewById(R.id.tv_info);
                tv_time=itemView.findViewById(R.id.tv_time);
                iv_one=itemView.findViewById(R.id.iv_one);
                iv_two=itemView.findViewById(R.id.iv_two);
                iv_three=itemView.findViewById(R.id.iv_three);
                iv_for=itemView.findViewById(R.id.iv_for);
                iv_fiv=itemView.findViewById(R.id.iv_fiv);
            }
        }
        /**
         * Same count-to-image rule as the fragment's setXingxing, but applied to one row's holder.
         * Every branch sets all five images, which matters because recycled holders keep the
         * images of the row they showed before.
         */
        private void setXingxing(Mywang holder, int postion) {
            if (postion==0){
                holder.iv_one.setImageResource(R.mipmap.xingxing_f);
                holder.iv_two.setImageResource(R.mipmap.xingxing_f);
                holder.iv_three.setImageResource(R.mipmap.xingxing_f);
                holder.iv_for.setImageResource(R.mipmap.xingxing_f);
                holder.iv_fiv.setImageResource(R.mipmap.xingxing_f);
            }else if (postion==1){
                holder.iv_one.setImageResource(R.mipmap.xingxing_t);
                holder.iv_two.setImageResource(R.mipmap.xingxing_f);
                holder.iv_three.setImageResource(R.mipmap.xingxing_f);
                holder.iv_for.setImageResource(R.mipmap.xingxing_f);
                holder.iv_fiv.setImageResource(R.mipmap.xingxing_f);

            }else if(postion==2){
                holder.iv_one.setImageResource(R.mipmap.xingxing_t);
                holder.iv_two.setImageResource(R.mipmap.xingxing_t);
                holder.iv_three.setImageResource(R.mipmap.xingxing_f);
                holder.iv_for.setImageResource(R.mipmap.xingxing_f);
                holder.iv_fiv.setImageResource(R.mipmap.xingxing_f);

            }else if (postion==3){
                holder.iv_one.setImageResource(R.mipmap.xingxing_t);
                holder.iv_two.setImageResource(R.mipmap.xingxing_t);
                holder.iv_three.setImageResource(R.mipmap.xingxing_t);
                holder.iv_for.setImageResource(R.mipmap.xingxing_f);
                holder.iv_fiv.setImageResource(R.mipmap.xingxing_f);

            }else if (postion==4){
                holder.iv_one.setImageResource(R.mipmap.xingxing_t);
                holder.iv_two.setImageResource(R.mipmap.xingxing_t);
                holder.iv_three.setImageResource(R.mipmap.xingxing_t);
                holder.iv_for.setImageResource(R.mipmap.xingxing_t);
                holder.iv_fiv.setImageResource(R.mipmap.xingxing_f);

            }else {
                holder.iv_one.setImageResource(R.mipmap.xingxing_t);
                holder.iv_two.setImageResource(R.mipmap.xingxing_t);
                holder.iv_three.setImageResource(R.mipmap.xingxing_t);
                holder.iv_for.setImageResource(R.mipmap.xingxing_t);
                holder.iv_fiv.setImageResource(R.mipmap.xingxing_t);
            }


        }

    }
}
