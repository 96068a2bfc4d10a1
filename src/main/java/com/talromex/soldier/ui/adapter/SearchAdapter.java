/*
 * Binds a list of search results to talent_item rows. Each row shows a photo loaded with Glide
 * from HttpConstants.imageurl plus the item's photo path, the name, a work-time|education|address
 * line, a sector|money line, a show time and a verification icon. A tap does not open details at
 * once. It first asks MainService.getCount with the stored token, and opens ResumeDetailsActvity
 * for that row's user_id only when the returned count is positive; otherwise it shows
 * infoCountDialog or a Toast. The constructor stores the caller's list itself, so the caller must
 * notify the adapter after changing it.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.ComCountBean;
import com.talromex.soldier.bean.SearchBean;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.activity.ResumeDetailsActvity;
import com.talromex.soldier.ui.dialog.infoCountDialog;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    /**
     * Must be an AppCompatActivity whenever rows can be tapped, because the click handler casts it
     * to build infoCountDialog; any other Context makes that cast throw ClassCastException.
     */
    public Context context;
    /**
     * Kept as the caller's own list rather than a copy; getItemCount reads its size, so it must be
     * non-null.
     */
    public List<SearchBean.DataBean> searchBeans;
    /**
     * Holds the last count returned by getCount and is shared by every row, being overwritten on
     * each successful response; -3 is only a starting value, since it is read only right after a
     * response sets it.
     */
    private int data2=-3;

    public SearchAdapter(Context context, List<SearchBean.DataBean> searchBeans) {
        this.context = context;
        this.searchBeans = searchBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.talent_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The photo path is appended directly to the image base URL, so getPhoto must return a
        // path relative to that base.
        Glide.with(context).load(HttpConstants.imageurl+searchBeans.get(position).getPhoto()).into(holder.mImageHead);
        holder.mTvName.setText(searchBeans.get(position).getName());
        // Fields are joined with a bare '|'; a getter that returns null shows up as the text null
        // through string concatenation instead of throwing.
        holder.mTvInfo.setText(searchBeans.get(position).getWork_time()+"|"+searchBeans.get(position).getEducation()+"|"+searchBeans.get(position).getAddress());
        holder.mPosition.setText(searchBeans.get(position).getResume_sector()+"|"+searchBeans.get(position).getResume_money());
        holder.mTvShowTime.setText(searchBeans.get(position).getShow_time());
        // String concatenation turns card_index into text whatever its type. A value of 0 gives
        // "0" and the no-verify icon, while any other value, for example 2, goes to the rank
        // check; a null card_index becomes "null" and also takes the rank branch.
        if(!("" + searchBeans.get(position).getCard_index()).equals("0")){
            // The rank must be non-null here and must match one of three exact strings. Any other
            // rank clears the icon, so a recycled row does not keep the icon it showed before.
            if (searchBeans.get(position).getRank().equals("退役士兵")) {
                holder.image_type.setImageResource(R.mipmap.icon_soldier);
                Log.e("weirenzhengadapter","士兵");
            } else if (searchBeans.get(position).getRank().equals("退役士官")) {
                holder.image_type.setImageResource(R.mipmap.icon_sergeant);
                Log.e("weirenzhengadapter","士官");
            } else if (searchBeans.get(position).getRank().equals("自主择业干部")) {
                Log.e("weirenzhengadapter","干部");
                holder.image_type.setImageResource(R.mipmap.icon_cadre);
            } else {
                holder.image_type.setImageDrawable(null);
            }
        }else if (("" + searchBeans.get(position).getCard_index()).equals("0")) {
            Log.e("weirenzhengadapter","未认证");
            holder.image_type.setImageResource(R.mipmap.icon_no_verify);
        }
        Log.i("Dsakjndjasd", "onBindViewHolder: "+searchBeans.get(position).getCard_index());
        // The listener captures the position given at bind time, so the adapter must be notified
        // whenever searchBeans changes, letting rows rebind with current positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new getCount request, authorised by the token stored under
                // "token" in SPUtils.
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                        .getCount(SPUtils.getInstance().getString("token"))
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new Consumer<ComCountBean>() {
                            @Override
                            public void accept(ComCountBean s) throws Exception {

                                // Only a successful response chooses between the dialog and the
                                // details screen; a failed one shows the server's message in a
                                // Toast instead.
                                if (s.isSuccess()) {
                                    data2 = s.getData();
                                    // A count of -1 and any other count of zero or below both show
                                    // infoCountDialog; only a count of 1 or more, for example 3,
                                    // opens the resume details.
                                    if (data2 == -1) {
                                        infoCountDialog.Builder builder = new infoCountDialog.Builder((AppCompatActivity) context);
                                        builder.show();
                                    } else if (data2 <= 0) {
                                        infoCountDialog.Builder builder = new infoCountDialog.Builder((AppCompatActivity) context);
                                        builder.show();
                                    } else {
                                        // searchBeans is read again when the response arrives, so
                                        // the user_id comes from whatever item sits at the
                                        // captured position at that moment.
                                        ResumeDetailsActvity.start(context, searchBeans.get(position).getUser_id());
                                    }
                                } else {
                                    Toast.makeText(context, s.getMsg(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network or parsing errors are only logged; the user sees no
                                // message and nothing opens.
                                Log.i("dashbdsad", "accept: " + throwable.getMessage());
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here.
        return searchBeans.size();
    }

    /**
     * Looks up the row views once per inflated layout, so onBindViewHolder only has to set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageHead;
        private TextView mTvName;
        private TextView mTvInfo;
        private TextView mPosition;
        private TextView mTvShowTime;
        private RelativeLayout rl;
        private ImageView image_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageHead = itemView.findViewById(R.id.image_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mPosition = itemView.findViewById(R.id.tv_zhiwei);
            mTvShowTime = itemView.findViewById(R.id.tv_showtime);
            image_type = itemView.findViewById(R.id.image_type);
            rl = itemView.findViewById(R.id.rl);
        }
    }
}
