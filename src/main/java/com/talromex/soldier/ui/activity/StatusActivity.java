/*
 * Lets the user pick one of three role tiles, shows the picked tile as selected and moves on to
 * the next screen. initData restores the selected look from the stored "user_type" and shows the
 * third tile only when the stored "jumpweb" int is not zero. A tap on either of the first two
 * tiles goes through setType, which opens MainActivity directly, sends the user to LoginActivity
 * when the stored token is empty, or posts the choice to the server. Choice "2" ends in boosinfo,
 * whose server check picks HomePageActivity or InformationActivity. The third tile opens a
 * WebViewActivity instead.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.dialog.InitYinsiDialog;
import com.talromex.soldier.ui.job.activity.MainActivity;
import com.talromex.soldier.ui.main.HomePageActivity;
import com.talromex.soldier.util.SPUtils;

public class StatusActivity extends MyActivity implements View.OnClickListener {
    /**
     * The six view fields below are assigned by StatusActivity_ViewBinding from the ids in their
     * annotations, and cleared to null by its unbind.
     */
    @BindView(R.id.tv_junren)
    TextView tvJunren;
    @BindView(R.id.linear_junren)
    RelativeLayout linearJunren;
    @BindView(R.id.tv_boos)
    TextView tvBoos;
    @BindView(R.id.linear_boos)
    RelativeLayout linearBoos;
    @BindView(R.id.tv_chuangye)
    TextView tv_chuangye;
    @BindView(R.id.linear_chuangye)
    RelativeLayout linear_chuangye;

    @Override
    protected int getLayoutId() {
        return R.layout.status_layout;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        // All three tiles share this activity as their listener, and onClick tells them apart by
        // view id.
        linearJunren.setOnClickListener(this);
        linearBoos.setOnClickListener(this);
        linear_chuangye.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // InitYinsiDialog is shown only while the stored "starpage" string equals the empty
        // string.
        if (SPUtils.getInstance().getString("starpage").equals("")) {
            new InitYinsiDialog.Builder(this).show();
        }
        Log.i("Asdkjnasjnd", "initData: " + SPUtils.getInstance().getString("user_type"));
        // Only "1" and "2" restore a selected look, on the first and second tile. Any other stored
        // value leaves both tiles as the layout draws them, and the third tile is never restored
        // here.
        if (SPUtils.getInstance().getString("user_type").equals("1")) {
            linearJunren.setBackgroundResource(R.mipmap.jiuye_t);
            tvJunren.setBackgroundResource(R.drawable.fang_yuanjiao_chun_yuan);
            tvJunren.setTextColor(Color.parseColor("#ffffff"));
        } else if (SPUtils.getInstance().getString("user_type").equals("2")) {
            linearBoos.setBackgroundResource(R.mipmap.zhaoren_t);
            tvBoos.setBackgroundResource(R.drawable.fang_yuanjiao_chun_yuan);
            tvBoos.setTextColor(Color.parseColor("#ffffff"));
        }
        Log.d("sssddd", "initData: "+SPUtils.getInstance().getInt("jumpweb"));
        // A stored 0 hides the third tile and any other value shows it, so onClick's third case
        // can only fire when "jumpweb" is non-zero.
        if (SPUtils.getInstance().getInt("jumpweb")==0){
            linear_chuangye.setVisibility(View.GONE);
        }else {
            linear_chuangye.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        // Each case gives its own tile the "_t" image, the fang_yuanjiao_chun_yuan background and
        // white text, and resets the other two to the "_f" image, fang_yuanjiao_hei and #040404
        // text. This keeps exactly one tile looking selected after any tap.
        switch (view.getId()) {
            case R.id.linear_junren:
                linearJunren.setBackgroundResource(R.mipmap.jiuye_t);
                tvJunren.setBackgroundResource(R.drawable.fang_yuanjiao_chun_yuan);
                tvJunren.setTextColor(Color.parseColor("#ffffff"));
                //招人
                linearBoos.setBackgroundResource(R.mipmap.zhaoren_f);
                tvBoos.setBackgroundResource(R.drawable.fang_yuanjiao_hei);
                tvBoos.setTextColor(Color.parseColor("#040404"));

                linear_chuangye.setBackgroundResource(R.mipmap.chuangye_f);
                tv_chuangye.setBackgroundResource(R.drawable.fang_yuanjiao_hei);
                tv_chuangye.setTextColor(Color.parseColor("#040404"));
                // The highlight changes before setType runs, so if setType's request later fails
                // the tile still looks selected even though no choice was saved.
                setType(SPUtils.getInstance().getString("token"), "1");

                break;
            case R.id.linear_boos:
                linearBoos.setBackgroundResource(R.mipmap.zhaoren_t);
                tvBoos.setBackgroundResource(R.drawable.fang_yuanjiao_chun_yuan);
                tvBoos.setTextColor(Color.parseColor("#ffffff"));
                //就业
                linearJunren.setBackgroundResource(R.mipmap.jiuye_f);
                tvJunren.setBackgroundResource(R.drawable.fang_yuanjiao_hei);
                tvJunren.setTextColor(Color.parseColor("#040404"));

                linear_chuangye.setBackgroundResource(R.mipmap.chuangye_f);
                tv_chuangye.setBackgroundResource(R.drawable.fang_yuanjiao_hei);
                tv_chuangye.setTextColor(Color.parseColor("#040404"));
                setType(SPUtils.getInstance().getString("token"), "2");
                break;
            case R.id.linear_chuangye:
                linear_chuangye.setBackgroundResource(R.mipmap.chuangye_t);
                tv_chuangye.setBackgroundResource(R.drawable.fang_yuanjiao_chun_yuan);
                tv_chuangye.setTextColor(Color.parseColor("#ffffff"));
                //招人
                linearBoos.setBackgroundResource(R.mipmap.zhaoren_f);
                tvBoos.setBackgroundResource(R.drawable.fang_yuanjiao_hei);
                tvBoos.setTextColor(Color.parseColor("#040404"));
                //就业
                linearJunren.setBackgroundResource(R.mipmap.jiuye_f);
                tvJunren.setTextColor(Color.parseColor("#040404"));
                tvJunren.setBackgroundResource(R.drawable.fang_yuanjiao_hei);
                // This case never calls setType and never writes "user_type". It only opens
                // WebViewActivity with a title, a "chuangye" value of "11" and a fixed url.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "我要创业");
                intent.putExtra("chuangye", "11");
                intent.putExtra("url", "http://web.venture.example/#/");
                startActivity(intent);

                break;
        }
    }

    /**
     * 切换类型
     *
     * @param token
     * @param type
     */
    public void setType(String token, String type) {
        // When the launching Intent carries a "star" extra, the token is ignored: type "1" opens
        // MainActivity and any other type goes straight to boosinfo with no getUserType call.
        if (getIntent().getStringExtra("star") != null) {
            if (type.equals("1")) {
                Intent intent = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("type", "1");
                startActivity(intent);
            } else {
                boosinfo();
            }

        } else {
            // Without "star", type "1" still opens MainActivity locally without saving "user_type"
            // or finishing. Only other types reach the token check and the server.
            if (type.equals("1")) {
                Intent intent = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("type", "1");
                startActivity(intent);
            } else {
                // An empty token sends the user to LoginActivity, with the requested type passed
                // along as the "type" extra.
                if (token.equals("")) {
                    Intent intent = new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else {
                    // The loading indicator opens here, and both callbacks call showComplete
                    // first, so it closes whether the request succeeds or errors. Example: no
                    // "star", token "abc", second tile tapped: getUserType("abc","2") succeeds,
                    // then boosinfo runs.
                    showLoading();
                    RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getUserType(token, type).
                            compose(RxHelper.rxSchedulerHelper())
                            .subscribe(bean -> {
                                showComplete();
                                // When the response is not successful, the server's message is
                                // shown as a toast and the screen stays open with the tile still
                                // highlighted.
                                if (bean.isSuccess()) {

                                    // For type "2", saving "user_type" is left to boosinfo, which
                                    // writes it only after its own server check succeeds.
                                    if (type.equals("2")) {
                                        boosinfo();
                                    } else {

                                        // Any other type saves "1" and finishes, so pressing back
                                        // from MainActivity does not return here.
                                        SPUtils.getInstance().put("user_type", "1");
                                        Intent intent = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("type", "1");
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                }


                            }, e -> {
                                // A network error only closes the loading indicator: no message,
                                // no navigation, nothing saved.
                                showComplete();
                            });
                }
            }
        }

    }

    /**
     * Queries getBoosinfo with the stored token. Success saves "user_type" as "2", opens
     * HomePageActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes. A failed response or an error
     * opens InformationActivity instead.
     */
    public void boosinfo() {
        Log.i("askljdnkajlsmnd", "boosinfo");
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getBoosinfo(SPUtils.getInstance().getString("token"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(bean -> {
                    showComplete();
                    if (bean.isSuccess()) {
                        //老板
                        SPUtils.getInstance().put("user_type", "2");
                        startActivity(new Intent(this, HomePageActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finish();
                    } else {
                        // This path does not call finish, so this screen stays underneath
                        // InformationActivity. The error callback behaves the same way.
                        startActivity(new Intent(this, InformationActivity.class));
                    }
                }, e -> {
                    showComplete();
                    startActivity(new Intent(this, InformationActivity.class));
                    Log.i("Dalskmdkasd", "accept: " + e.getMessage());
                });
    }
}
