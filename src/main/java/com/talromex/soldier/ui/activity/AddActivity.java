/*
 * Runs a form for creating or editing a job position and sends it to the server. When started with
 * a "position_id" extra, initRequest loads that position and fills both the visible labels and the
 * matching id fields. The position type comes back from SelectZhiweiList through onActivityResult.
 * The other choice fields are picked in an AddZhiWeiMoneyDialog, whose callback uses qita_type to
 * decide which id field to write. The three rank views set type to 3, 2 or 1. btn_next checks the
 * fields in order and then passes the ids, texts and rank to getUpdate.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.bean.PositionDetailsBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.dialog.AddZhiWeiMoneyDialog;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

/**
 * Each choice field keeps two values in step: the label shown in its view and a server id kept in
 * a *_id string. Only the ids, the free-text fields and type are sent on save, so code that
 * changes a label must also change its id.
 */
public class AddActivity extends MyActivity implements View.OnClickListener{

    /**
     * These fields are filled by AddActivity_ViewBinding, which assigns them directly, so they
     * cannot be private.
     */
    @BindView(R.id.tv_zhiwei_type)
    TextView tv_zhiwei_type;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.et_hyly)
    TextView et_hyly;
    @BindView(R.id.et_gsxz)
    TextView et_gsxz;
    @BindView(R.id.et_gsrs)
    TextView et_gsrs;

    @BindView(R.id.tv_ganbu)
    TextView tv_ganbu;
    @BindView(R.id.tv_shiguan)
    TextView tv_shiguan;
    @BindView(R.id.tv_shibing)
    TextView tv_shibing;
    @BindView(R.id.ed_info)
    EditText ed_info;
    @BindView(R.id.ed_renzhiyaoqiu)
    EditText ed_renzhiyaoqiu;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.et_lxr)
    EditText et_lxr;
    /**
     * Stays null when the activity is opened without the extra; no load request is made then, and
     * getUpdate sends null as the id.
     */
    private String position_id;

    /**
     * Each id stays null until a server load, a dialog pick or a list result sets it, and
     * getUpdate sends whatever it holds at that moment.
     */
    String tv_zhiwei_id;
    String tv_money_id;
    String et_hyly_id;
    String et_gsxz_id;
    String et_gsrs_id;
    /**
     * Rank chosen on the form: 0 means none, which btn_next rejects; 1 is tv_shibing, 2
     * tv_shiguan, 3 tv_ganbu.
     */
    int type = 0;
    /**
     * Tells the shared dialog callback which id field to write: 1 salary, 2 schooling, 3 welfare,
     * 4 work age. It is read when the user confirms, so onClick must set it before opening each
     * dialog.
     */
    int qita_type = 0;
    private String editetxt_ = "";
    private String editetxt2_ = "";

    @Override
    protected int getLayoutId() {
        return R.layout.addzhiwei_activity;
    }

    @Override
    protected void initView() {
        tv_zhiwei_type.setOnClickListener(this);
        tv_money.setOnClickListener(this);
        et_hyly.setOnClickListener(this);
        et_gsxz.setOnClickListener(this);
        et_gsrs.setOnClickListener(this);
        tv_ganbu.setOnClickListener(this);
        tv_shiguan.setOnClickListener(this);
        tv_shibing.setOnClickListener(this);
        btn_next.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The load runs only when an id was passed, so a fresh form starts with its layout
        // defaults.
        position_id = getIntent().getStringExtra("position_id");
        if (position_id != null){
            initRequest();
        }
        insertEnterOperator(ed_info);
        insertEnterOperator(ed_renzhiyaoqiu);

    }


    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    /**
     * Sends the stored token and position_id. rxSchedulerHelper handles the threading, so both
     * callbacks can touch views directly.
     */
    private void initRequest() {
        RetrofitUtils.getDefault(HttpConstants.url).
                create(MainService.class)
                .getPosBaseInfoZSL(SPUtils.getInstance().getString("token"), position_id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<PositionDetailsBean>() {
                    @Override
                    public void accept(PositionDetailsBean bean) throws Exception {
                        // A failure response is shown and its cmd goes to isToken. The method
                        // still goes on to read getData().
                        if (!bean.isSuccess()) {
                            Toast.makeText(AddActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            isToken(bean.getCmd(), AddActivity.this);
                        }
                        if (bean.getData().getPosition_name() == null){
                            et_lxr.setHint("请输入职位名称");
                        }
                        et_lxr.setText(bean.getData().getPosition_name());
                        if (bean.getData().getPosition_type_name() == null){
                            tv_zhiwei_type.setHint("请选择职位类型");
                        }else {
                            tv_zhiwei_type.setText(bean.getData().getPosition_type_name());
                            tv_zhiwei_id = bean.getData().getPosition_type();
                        }
                        Log.e("zhiweileixing", bean.getData().getPosition_type_name()+"==");

                        if (bean.getData().getSalary_name() ==null||bean.getData().getSalary_name().equals("")){
                            tv_money.setHint("请选择薪资范围");
                        }else {
                            tv_money.setText(bean.getData().getSalary_name());
                            tv_money_id = bean.getData().getSalary();

                        }
                        if (bean.getData().getWelfare_name() ==null||bean.getData().getWelfare_name().equals("")){
                            et_gsxz.setHint("请选择福利待遇");
                        }else {
                            // Each welfare name is followed by a comma, so ["A","B"] becomes
                            // "A,B,". Unlike dialog picks, this label keeps its trailing comma.
                            // welfareNames is a field, so a second load would append to the first.
                            for (int i = 0; i < bean.getData().getWelfare_name().size(); i++) {
                                welfareNames += (String) bean.getData().getWelfare_name().get(i) + ",";
                            }
                            et_gsxz.setText(welfareNames);
                            et_gsxz_id = bean.getData().getWelfare();
                        }
                        if (bean.getData().getSchooling_name() == null||bean.getData().getSchooling_name().equals("")){
                            et_hyly.setHint("请选择学历");
                        }else {
                            et_hyly.setText(bean.getData().getSchooling_name());
                            et_hyly_id = bean.getData().getSchooling();
                        }
                        if (bean.getData().getWork_age_limit_name() == null||bean.getData().getWork_age_limit_name().equals("")){
                            et_gsrs.setHint("请选择工作年限");
                        }else {
                            et_gsrs.setText(bean.getData().getWork_age_limit_name());
                            et_gsrs_id = bean.getData().getWork_age_limit();
                        }

                        // Only the strings "1", "2" and "3" set a rank and highlight one view. Any
                        // other value leaves type at 0 and the backgrounds unchanged.
                        if (bean.getData().getRank().equals("3")){

                            type = 3;
                            tv_ganbu.setBackgroundResource(R.drawable.bcakgroud);
                            tv_shiguan.setBackgroundResource(R.drawable.bcakgroud_hui);
                            tv_shibing.setBackgroundResource(R.drawable.bcakgroud_hui);

                        }else if (bean.getData().getRank().equals("2")){

                            type = 2;
                            tv_shiguan.setBackgroundResource(R.drawable.bcakgroud);
                            tv_ganbu.setBackgroundResource(R.drawable.bcakgroud_hui);
                            tv_shibing.setBackgroundResource(R.drawable.bcakgroud_hui);

                        }else if (bean.getData().getRank().equals("1")){

                            type = 1;
                            tv_shibing.setBackgroundResource(R.drawable.bcakgroud);
                            tv_shiguan.setBackgroundResource(R.drawable.bcakgroud_hui);
                            tv_ganbu.setBackgroundResource(R.drawable.bcakgroud_hui);

                        }
                        ed_info.setText(bean.getData().getResponsibility());
                        ed_renzhiyaoqiu.setText(bean.getData().getJob_specification());
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load closes the form instead of leaving it half filled.
                        Toast.makeText(AddActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Holds the comma-joined welfare labels built by initRequest. It starts empty and is only ever
     * appended to.
     */
    private String welfareNames = "";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zhiwei_type:
                // Uses request code 1, but onActivityResult only checks the result code.
                Intent intent = new Intent(this, SelectZhiweiList.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_money:
                qita_type = 1;
                // Each choice field passes its own settype code (3 salary, 2 schooling, 1 work
                // age, 9 welfare) and its current label, and the dialog writes its result back
                // into the given view.
                getdialog("薪资范围（月薪,单位：千元）", tv_money, 3, tv_money.getText().toString());
                break;

            case R.id.et_hyly:
                qita_type = 2;
                getdialog("学历要求", et_hyly, 2, et_hyly.getText().toString());
                break;
            case R.id.et_gsrs:
                qita_type = 4;
                getdialog("工作年限", et_gsrs, 1, et_gsrs.getText().toString());
                break;
            case R.id.et_gsxz:
                qita_type = 3;
                getdialog("福利待遇", et_gsxz, 9, et_gsxz.getText().toString());
                break;
            case R.id.tv_ganbu:
                type = 3;
                tv_ganbu.setBackgroundResource(R.drawable.bcakgroud);
                tv_shiguan.setBackgroundResource(R.drawable.bcakgroud_hui);
                tv_shibing.setBackgroundResource(R.drawable.bcakgroud_hui);
                break;
            case R.id.tv_shiguan:
                type = 2;
                tv_shiguan.setBackgroundResource(R.drawable.bcakgroud);
                tv_ganbu.setBackgroundResource(R.drawable.bcakgroud_hui);
                tv_shibing.setBackgroundResource(R.drawable.bcakgroud_hui);
                break;
            case R.id.tv_shibing:
                tv_shibing.setBackgroundResource(R.drawable.bcakgroud);
                tv_shiguan.setBackgroundResource(R.drawable.bcakgroud_hui);
                tv_ganbu.setBackgroundResource(R.drawable.bcakgroud_hui);
                type = 1;
                break;
            case R.id.btn_next:
                Log.i("Asdjansjdn", "onClick: " + editetxt_);
                // Checks run in screen order and stop at the first failure, which is shown as a
                // toast. A choice field counts as unset when its label equals the placeholder that
                // getdialog writes for an empty pick.
                if (et_lxr.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入职位名称", Toast.LENGTH_SHORT).show();
                } else if (tv_zhiwei_type.getText().toString().equals("请选择")) {
                    Toast.makeText(this, "请选择职位类型", Toast.LENGTH_SHORT).show();
                } else if (tv_money.getText().toString().equals("请选择")) {
                    Toast.makeText(this, "请选择薪资范围", Toast.LENGTH_SHORT).show();
                } else if (et_gsxz.getText().toString().equals("请选择")) {
                    Toast.makeText(this, "请选择福利待遇", Toast.LENGTH_SHORT).show();
                } else if (et_hyly.getText().toString().equals("请选择")) {
                    Toast.makeText(this, "请选择学历要求", Toast.LENGTH_SHORT).show();
                } else if (et_gsrs.getText().toString().equals("请选择")) {
                    Toast.makeText(this, "请选择工作年限", Toast.LENGTH_SHORT).show();
                } else if (type == 0) {
                    Toast.makeText(this, "请选择服役职位要求", Toast.LENGTH_SHORT).show();
                } else if (ed_info.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入岗位职责", Toast.LENGTH_SHORT).show();
                } else if (ed_renzhiyaoqiu.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入任职要求", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("sssss", "onClick: "+ed_info.getText().toString());
                // The rank goes out as a string, so type 2 is sent as "2".
                getUpdate(SPUtils.getInstance().getString("token"), et_lxr.getText().toString(),tv_zhiwei_id,tv_money_id,et_gsxz_id,et_hyly_id,et_gsrs_id,ed_info.getText().toString(),ed_renzhiyaoqiu.getText().toString(),type+"");
                }

                break;
        }
    }

    /**
     * Saves the form. On a success response the activity finishes. On a failure response isToken
     * gets the server's cmd and the message is shown. A network error is logged and shown.
     */
    public void getUpdate(String token, String position_name, String position_type, String salary, String welfare,
                          String schooling, String work_age_limit, String responsibility, String job_specification, String service) {
        // showLoading is paired with showComplete in both the success and the error callback, so
        // the loading state ends either way.
        showLoading();
        Log.i("dslajndkasmds", "onActivityResult: " + position_id + "    " + position_name + "   " + position_type + "    " + salary + "    " + welfare + "    " + schooling + "    " + work_age_limit + "   " + responsibility + "   " + job_specification + "   " + service);
        RetrofitUtils.getDefault(HttpConstants.url).
                create(MainService.class)
                .getAddcreate(token, position_id, position_name, position_type, salary, welfare, schooling, work_age_limit, responsibility, job_specification, service)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        showComplete();
                        if (bean.isSuccess()) {
                            Toast.makeText(AddActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            isToken(bean.getCmd(), AddActivity.this);
                            Toast.makeText(AddActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showComplete();
                        Log.i("daksjdasnd", "accept: " + throwable.getMessage());
                        Toast.makeText(AddActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The parameter type hides the rank field of the same name, so opening a dialog never changes
     * the chosen rank.
     */
    public void getdialog(String title, TextView textView, int type, String name) {
        new AddZhiWeiMoneyDialog.Builder(AddActivity.this).settype(type,name).getQingqiu().setTitle(title).setListen(new AddZhiWeiMoneyDialog.onClickListen() {

            @Override
            public void onclickType(String data_name, String data_id) {

                // drop the trailing separator from the selected ids
                if (qita_type == 1){
                    // For example "3,5," becomes "3,5". An empty pick stores "" rather than
                    // leaving the earlier id.
                    tv_money_id = data_id.length() == 0 ? "" : data_id.substring(0, data_id.length() - 1);

                }else if (qita_type ==2){
                    et_hyly_id = data_id.length() == 0 ? "" : data_id.substring(0, data_id.length() - 1);

                }else if (qita_type ==3){
                    et_gsxz_id = data_id.length() == 0 ? "" : data_id.substring(0, data_id.length() - 1);

                }else if (qita_type ==4){
                    et_gsrs_id = data_id.length() == 0 ? "" : data_id.substring(0, data_id.length() - 1);

                }

                Log.i("askjdnasd", "onclickType: " + data_name);
                Log.i("askjdnasd", "onclickType: " + data_id);
                // The label loses its last character the same way, e.g. "A,B," shows as "A,B". An
                // empty pick shows the placeholder, which btn_next then rejects.
                if (!data_name.equals("")) {
                    textView.setText(data_name.substring(0, data_name.length() - 1));
                } else {
                    textView.setText("请选择");
                }
            }

        }).show();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 2 is treated as a position type pick, with the label in "value" and
        // the id in "id".
        if (resultCode == 2) {
            tv_zhiwei_type.setText(data.getStringExtra("value"));
            tv_zhiwei_id = data.getStringExtra("id");
            Log.i("dslajndkasmds", "onActivityResult: " + tv_zhiwei_id + "    " + tv_zhiwei_type);
        }
    }

    private void insertEnterOperator(final EditText editText) {
        // 回车键在光标处插入换行
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {// 修改回车键功能
                    // The same key also delivers ACTION_DOWN here, so inserting only on release
                    // gives exactly one newline per press.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // 获取EditText光标所在位置
                        int index = editText.getSelectionEnd();
                        // Inserts at the selection end without replacing the selection. With a
                        // range selected, the newline goes after it.
                        editText.getEditableText().insert(index, "\n");
                    }
                    return true; // 消费回车键的按下和抬起事件
                }
                return false;
            }
        });
    }
}
