/*
 * Offers place suggestions as the user types and returns the chosen one to the caller. Each
 * non-empty text change sends an AMap input-tips request with the district prefixed to the text,
 * limited to DEFAULT_CITY. onGetInputtips shows successful results in the list, and tapping a row
 * returns that Tip with result code 101 and finishes.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.talromex.soldier.R;
import com.talromex.soldier.ui.adapter.InputTipsAdapter;

import java.util.List;

public class InputTipsActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, Inputtips.InputtipsListener,
        AdapterView.OnItemClickListener {

    /**
     * The rCode that onGetInputtips treats as success. Any other value is shown in a toast as an
     * error code.
     */
    public static final int REQUEST_SUC = 1000;
    public static final int RESULT_CODE_INPUTTIPS = 101;
    /**
     * Static, so the city from the latest launch is shared by every instance. It is read from the
     * "DEFAULT_CITY" extra.
     */
    public static String DEFAULT_CITY = "";
    /**
     * Read from the "DISTRICT" extra and prepended to every query text.
     */
    public String district="";
    private InputTipsAdapter mIntipAdapter;
    private List<Tip> mCurrentTipList;
    private ListView mInputListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_tips);
        super.onCreate(savedInstanceState);
        DEFAULT_CITY = getIntent().getStringExtra("DEFAULT_CITY");
        district = getIntent().getStringExtra("DISTRICT");
        initSearchView();
        mInputListView = findViewById(R.id.inputtip_list);
        mInputListView.setOnItemClickListener(this);
    }

    /**
     * 设置搜索控件
     */
    private void initSearchView() {
        SearchView keywordSearchView = (SearchView) findViewById(R.id.keyWord);
        keywordSearchView.setOnQueryTextListener(this);
        // The search field starts expanded so typing can begin at once.
        keywordSearchView.setIconified(false);
        keywordSearchView.onActionViewExpanded();
        keywordSearchView.setIconifiedByDefault(true);
        keywordSearchView.setSubmitButtonEnabled(false);
    }

    /**
     * 输入提示结果的回调
     */

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == REQUEST_SUC) {// 正确返回
            mCurrentTipList = tipList; //得到输入提示的结果，并显示在界面上

            // Each successful response builds a new adapter, replacing the list's previous
            // contents.
            mIntipAdapter = new InputTipsAdapter(this, mCurrentTipList);
            mInputListView.setAdapter(mIntipAdapter);
            mIntipAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "错误码 :" + rCode, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 选择结果
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Rows are read back through getItemAtPosition. Taps before the first successful response
        // do nothing.
        if (mCurrentTipList != null) {
            Tip tip = (Tip) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("tip", tip);
            setResult(RESULT_CODE_INPUTTIPS, intent);
            finish();
        }
    }

    /**
     * 输入提示的查询
     */
    @Override
    public boolean onQueryTextChange(String s) {
        // Empty text sends no request, so the list keeps the last results.
        if (!TextUtils.isEmpty(s)) {

            InputtipsQuery inputquery = new InputtipsQuery(district +s,
                    DEFAULT_CITY); //第一个参数为查询文字，第二个参数为查询范围
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to SearchView's default handling; suggestions come only
        // from text changes.
        return false;
    }
}
