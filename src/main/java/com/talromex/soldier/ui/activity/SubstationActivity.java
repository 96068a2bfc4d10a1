/*
 * Form that submits a contact, a phone number and an address together with region ids. Picking an
 * address in ActivityDDXZ fills the address text and a static map preview, then getId converts the
 * stored coordinates into province, city and district ids kept in fields. An optional "name" extra
 * prefills the form and an id. Submitting checks the three text fields, then getSubstation sends
 * everything with the stored token; success opens ShenHeInfoActivityu with type "4" and finishes.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;

public class SubstationActivity extends MyActivity implements View.OnClickListener {
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.et_lxr)
    EditText et_lxr;
    @BindView(R.id.et_lxdh)
    EditText et_lxdh;
    @BindView(R.id.et_xxdz)
    EditText et_xxdz;
    @BindView(R.id.fl_dz)
    RelativeLayout fl_dz;
    @BindView(R.id.iv_jtdt)
    ImageView iv_jtdt;

    /**
     * These four start as empty strings and are sent as they are on submit. Region ids change only
     * through getId or the prefill extras; id changes only through the prefill extras.
     */
    String province = "";
    String city = "";
    String district = "";
    String id="";

    @Override
    protected int getLayoutId() {
        return R.layout.substation_actiivty;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        btn_next.setOnClickListener(this);
        fl_dz.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Only a non-null, non-empty "name" extra triggers the copy. The other extras are then
        // read without checks, so any that are absent leave null in the fields.
        if (getIntent().getStringExtra("name") != null) {
            if (!getIntent().getStringExtra("name").equals("")) {
                et_lxr.setText(getIntent().getStringExtra("name"));
                et_lxdh.setText(getIntent().getStringExtra("phone"));
                et_xxdz.setText(getIntent().getStringExtra("address"));
                province = getIntent().getStringExtra("province");
                city = getIntent().getStringExtra("city");
                district = getIntent().getStringExtra("district");
                id = getIntent().getStringExtra("id");
                Log.i("sakljdnlasmd", "initData: 2");
            }
        } else {
            Log.i("sakljdnlasmd", "initData: 1");
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_dz:
                Intent ddxz = new Intent(this, ActivityDDXZ.class);
                // The request code 1 is never checked in onActivityResult, which looks only at the
                // result code.
                startActivityForResult(ddxz, 1);
                break;
            case R.id.btn_next:
                // The checks run in order: the first empty field gets a toast and nothing is sent.
                // Region ids are not checked, so a submit without a picked address sends whatever
                // they hold.
                if (et_lxr.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
                } else if (et_lxdh.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                } else if (et_xxdz.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                } else {
                    getSubstation(SPUtils.getInstance().getString("token"), id, et_lxr.getText().toString(),
                            et_lxdh.getText().toString(), province, city, district, et_xxdz.getText().toString());
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 3 marks a picked address. The address text comes from the "dizhi" extra, but
        // the coordinates come from the stored "mer_lng" and "mer_lat", not from the returned
        // Intent.
        if (resultCode == 3) {
            et_xxdz.setText(data.getStringExtra("dizhi"));

            // Puts longitude first, then latitude, in both location and marker, with zoom 13 and
            // size 750*300. Example: lng "116.4", lat "39.9" gives
            // "?location=116.4,39.9&zoom=13&size=750*300&markers=mid,,A:116.4,39.9".
            String url = HttpConstants.staticmap + "?location=" + SPUtils.getInstance().getString("mer_lng") +
                    "," + SPUtils.getInstance().getString("mer_lat") + "&zoom=13&size=750*300&markers=mid,,A:" +
                    SPUtils.getInstance().getString("mer_lng") + "," + SPUtils.getInstance().getString("mer_lat") +
                    "&key=YOUR_AMAP_KEY";
            Glide.with(this).load(url).into(iv_jtdt);

            // getId takes longitude first, and passes the pair to the service call as getID(lat,
            // lng).
            getId(SPUtils.getInstance().getString("mer_lng"), SPUtils.getInstance().getString("mer_lat"));
        }

    }

    //获取行政区域id
    public void getId(String lng, String lat) {
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getID(lat, lng)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(bean -> {
                    showComplete();
                    if (bean.isSuccess()) {
                        // On success all three region ids are replaced. A failed response or an
                        // error keeps the previous values and shows a toast.
                        province = bean.getData().getProvince_id();
                        city = bean.getData().getCity_id();
                        district = bean.getData().getCounty_id();
                    } else {
                        Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    showComplete();
                    Log.i("daskjdnasjndjmsad", "accept: " + e.getMessage());
                    Toast.makeText(this, "请稍候重试", Toast.LENGTH_SHORT).show();
                });
    }

    //提交分站信息
    public void getSubstation(String token, String id, String contac, String phone, String province,
                              String city, String district, String address) {
        showLoading();
        // Logs every submitted value, including the contact name and phone number.
        Log.i("sadijasndmaswd", "getSubstation: " + id +
                "   " + contac + "   " + phone +
                "   " + province + "   " + city +
                "   " + district + "   " + address);
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).
                getsetSubstation(token, id, contac, phone, province, city, district, address)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(bean -> {
            showComplete();
            if (bean.isSuccess()) {
                Intent intent = new Intent(this, ShenHeInfoActivityu.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                // Finishing removes the form from the back stack, so pressing back from the next
                // screen does not reopen it.
                finish();
            } else {
                // On a failed response the server message goes to the inherited isToken together
                // with this activity, and then appears as a toast.
                isToken(bean.getMsg(), this);
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, e -> {
            showComplete();
            Log.i("daskjndkjsad", "accept: " + e.getMessage());
            Toast.makeText(this, "请稍候重试", Toast.LENGTH_SHORT).show();
        });


    }
}
