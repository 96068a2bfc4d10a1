/*
 * Two-level picker. It fetches a tree of categories, lists the parents on the left and the
 * children of the selected parent on the right. Each item's type marks selection, 1 for selected
 * and 0 for not, so each list has one marked entry. The title bar's right button returns the
 * chosen child's name and index as the extras "value" and "id" with result code 2, while the left
 * button just finishes.
 */
package com.talromex.soldier.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.SectorListBean;
import com.talromex.soldier.common.MyActivity;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.SelectLeftAdapter;
import com.talromex.soldier.ui.adapter.SelectRightAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SelectZhiweiList extends MyActivity {

    @BindView(R.id.recycler_left)
    RecyclerView recycler_left;
    @BindView(R.id.recycler_right)
    RecyclerView recycler_right;
    @BindView(R.id.title)
    TitleBar title;
    /**
     * Both lists are shared with their adapters; each change is followed by notifyDataSetChanged
     * on the matching adapter.
     */
    private List<SectorListBean.DataBean> list_left;
    private List<SectorListBean.DataBean.ChidrenBean> list_right;
    private SelectLeftAdapter leftAdapter;
    private SelectRightAdapter rightAdapter;
    /**
     * Name and id of the chosen child; null until a child is tapped, and the right button checks
     * name.
     */
    private String name;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.select_activity;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        list_left = new ArrayList<>();
        list_right = new ArrayList<>();
        leftAdapter = new SelectLeftAdapter(this, list_left);
        recycler_left.setAdapter(leftAdapter);
        recycler_left.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter = new SelectRightAdapter(this, list_right);
        recycler_right.setAdapter(rightAdapter);
        recycler_right.setLayoutManager(new LinearLayoutManager(this));

        leftAdapter.setOnClickListener(new SelectLeftAdapter.OnClickListener() {
            @Override
            public void onclickitem(int pos) {
                // Single selection: every parent is set to type 0, then the tapped one is set to
                // 1.
                for (int i = 0; i < list_left.size(); i++) {
                    list_left.get(i).setType(0);
                }
                list_left.get(pos).setType(1);
                // The right list is replaced with the tapped parent's children; name and id are
                // not cleared here, so they still hold the last child tapped.
                list_right.clear();
                list_right.addAll(list_left.get(pos).getChidren());
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
            }
        });

        rightAdapter.setOnClickListener(new SelectRightAdapter.OnClickListener() {
            @Override
            public void onclickitem(int pos) {
                for (int i = 0; i < list_right.size(); i++) {
                    list_right.get(i).setType(0);
                }
                name = list_right.get(pos).getName();
                // The returned id is the child's index value.
                id = list_right.get(pos).getIndex();
                list_right.get(pos).setType(1);
                rightAdapter.notifyDataSetChanged();
            }
        });

        title.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Returning needs a chosen child; a null or empty name only shows a toast.
                if(name==null||name.equals("")){
                    Toast.makeText(SelectZhiweiList.this, "请选择", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("value",name);
                    intent.putExtra("id",id);
                    // The calling screen receives this data only if it checks for result code 2.
                    setResult(2,intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        getinfo();
    }

    /**
     * Shows the loading view and fetches the category tree. On success the first parent is marked
     * selected and its children fill the right list; an unsuccessful reply or an error shows the
     * empty view.
     */
    public void getinfo() {
        showLoading();
        RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class).getbackinfoss().compose(RxHelper.rxSchedulerHelper()).subscribe(new Consumer<SectorListBean>() {
            @Override
            public void accept(SectorListBean sectorListBean) throws Exception {
                if (sectorListBean.isSuccess()) {
                    showComplete();
                    list_left.clear();
                    list_left.addAll(sectorListBean.getData());
                    // Assumes the reply holds at least one parent, since index 0 is read without a
                    // check.
                    list_left.get(0).setType(1);
                    leftAdapter.notifyDataSetChanged();
                    list_right.clear();
                    list_right.addAll(list_left.get(0).getChidren());
                    rightAdapter.notifyDataSetChanged();
                } else {
                    showEmpty();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showEmpty();
            }
        });
    }


}
