package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.talromex.soldier.R;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.util.SPUtils;

/**
 * Address picker. Tapping the field opens InputTipsActivity; the chosen place's coordinates go to
 * SPUtils "mer_lng"/"mer_lat" and its address returns to the caller as "dizhi" with result code 3.
 */
public class ActivityDDXZ extends MyActivity {

    private static final int RESULT_CODE_ADDRESS = 3;
    private static final int REQUEST_TIPS = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ddxz;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        TextView tvAddress = findViewById(R.id.tv_address);
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityDDXZ.this, InputTipsActivity.class);
                intent.putExtra("DEFAULT_CITY", SPUtils.getInstance().getString("city_name"));
                // InputTipsActivity puts the district in front of the typed text, so none is sent.
                intent.putExtra("DISTRICT", "");
                startActivityForResult(intent, REQUEST_TIPS);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != InputTipsActivity.RESULT_CODE_INPUTTIPS || data == null) {
            return;
        }
        Tip tip = data.getParcelableExtra("tip");
        LatLonPoint point = tip.getPoint();
        if (point == null) {
            toast("请选择具体地址");
            return;
        }
        // e.g. district "北京市朝阳区", address "建国路88号", name "SOHO现代城".
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{tip.getDistrict(), tip.getAddress(), tip.getName()}) {
            if (part != null) address.append(part);
        }
        SPUtils.getInstance().put("mer_lng", String.valueOf(point.getLongitude()));
        SPUtils.getInstance().put("mer_lat", String.valueOf(point.getLatitude()));
        Intent intent = new Intent();
        intent.putExtra("dizhi", address.toString());
        setResult(RESULT_CODE_ADDRESS, intent);
        finish();
    }
}
