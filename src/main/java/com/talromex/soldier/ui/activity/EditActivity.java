/*
 * Shows a form prefilled from intent extras that describe one position, lets the user edit it, and
 * on a tap of the release view sends every field back through a Retrofit service call. initView
 * reads the extras, binds the views and fills them. initData only attaches the click handler, so
 * it needs initView to have run first because it uses mEditRelease and the bound fields. The
 * request carries a stored token, the unchanged position id and the current text of the nine
 * fields. The outcome is reported with a toast in each case.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talromex.soldier.R;
import com.talromex.soldier.bean.CreatePositionBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

public class EditActivity extends MyActivity {
    private EditText mEditPositionName;
    private EditText mEditPositionType;
    private EditText mEditSalary;
    private EditText mEditWelfare;
    private EditText mEditSchooling;
    private EditText mEditWorkAgeLimit;
    private EditText mEditResponsibility;
    private EditText mEditJobSpecification;
    private EditText mEditRank;
    private TextView mEditRelease;
    /**
     * Never shown in the form; it is read once from the intent and sent back unchanged as the
     * request's second argument.
     */
    private String position_id;
    private String position_name;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing extra gives null, and setText(null) on a TextView shows empty text, so absent
        // values leave their fields blank rather than failing.
        position_id = intent.getStringExtra("position_id");
        position_name = intent.getStringExtra("position_name");
        mEditPositionName = ((EditText) findViewById(R.id.edit_position_name));
        String position_type = intent.getStringExtra("position_type");
        mEditPositionType = ((EditText) findViewById(R.id.edit_position_type));
        String salary = intent.getStringExtra("salary");
        mEditSalary = ((EditText) findViewById(R.id.edit_salary));
        String welfare = intent.getStringExtra("welfare");
        mEditWelfare = ((EditText) findViewById(R.id.edit_welfare));
        String schooling = intent.getStringExtra("schooling");
        mEditSchooling = ((EditText) findViewById(R.id.edit_schooling));
        String work_age_limit = intent.getStringExtra("work_age_limit");
        mEditWorkAgeLimit = ((EditText) findViewById(R.id.edit_work_age_limit));
        String responsibility = intent.getStringExtra("responsibility");
        mEditResponsibility = ((EditText) findViewById(R.id.edit_responsibility));
        String job_specification = intent.getStringExtra("job_specification");
        mEditJobSpecification = ((EditText) findViewById(R.id.edit_job_specification));
        String rank = intent.getStringExtra("rank");
        mEditRank = ((EditText) findViewById(R.id.edit_rank));
        mEditRelease = ((TextView) findViewById(R.id.edit_release));
        mEditPositionName.setText(position_name);
        Log.e("eghiege", position_name+"");
        mEditPositionType.setText(position_type);
        // Only the two long-text fields get manual Enter handling; the other fields keep the
        // default key behaviour.
        insertEnterOperator(mEditResponsibility);
        insertEnterOperator(mEditJobSpecification);
        mEditSalary.setText(salary);
        mEditWelfare.setText(welfare);
        mEditSchooling.setText(schooling);
        mEditWorkAgeLimit.setText(work_age_limit);
        mEditResponsibility.setText(responsibility);
        mEditJobSpecification.setText(job_specification);
        mEditRank.setText(rank);
    }

    //多行文本换行
    private void insertEnterOperator(final EditText edittext) {
        // Enter is consumed on both down and up, so the default Enter action never runs, and a
        // newline is inserted once, on release only. For example, with "HelloWorld" and the cursor
        // at 5, releasing Enter gives "Hello\nWorld".
        edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // With a range selected, the newline goes after the selection's end and
                        // the selected text stays in place.
                        int cursor = edittext.getSelectionEnd();
                        edittext.getEditableText().insert(cursor, "\n");
                    }
                    return true;
                }
                // Any other key falls through to the normal handling.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        mEditRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new service and request are built on every tap. The arguments are positional,
                // so their order (token, id, then name, type, salary, welfare, schooling, work age
                // limit, responsibility, job specification, rank) must match
                // getcreatePositionZSL's parameters.
                RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                        .getcreatePositionZSL(SPUtils.getInstance().getString("token"),
                                position_id,
                                mEditPositionName.getText().toString(),
                                mEditPositionType.getText().toString(),
                                mEditSalary.getText().toString(),
                                mEditWelfare.getText().toString(),
                                mEditSchooling.getText().toString(),
                                mEditWorkAgeLimit.getText().toString(),
                                mEditResponsibility.getText().toString(),
                                mEditJobSpecification.getText().toString(), mEditRank.getText().toString())
                        .compose(RxHelper.<CreatePositionBean>rxSchedulerHelper())
                        .subscribe(new Consumer<CreatePositionBean>() {
                            @Override
                            public void accept(CreatePositionBean createPositionBean) throws Exception {
                                // A reply the server marks as unsuccessful shows the server's own
                                // message. The form stays open with the user's input intact.
                                if (!createPositionBean.isSuccess()) {
                                    Toast.makeText(EditActivity.this, createPositionBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Toast.makeText(EditActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any error emitted by the call ends up here and shows only a
                                // fixed failure message; the throwable itself is not shown or
                                // logged.
                                Toast.makeText(EditActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    /**
     * Tells the base activity which view in activity_edit is the title.
     */
    @Override
    protected int getTitleId() {
        return R.id.edit_title;
    }
}
