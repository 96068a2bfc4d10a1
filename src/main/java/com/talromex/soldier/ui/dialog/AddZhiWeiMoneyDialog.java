/*
 * Builds a bottom dialog that shows classification items fetched from the server in a two-column
 * grid and reports the picked names and indexes as comma-terminated strings. The item list, grid
 * adapter, preselected values and requested type live in static fields, so every Builder shares
 * them, and each new Builder's constructor replaces the list and the adapter. Callers chain
 * settype, then getQingqiu to load the items, and setListen before the user commits. When the
 * requested type is 9, taps toggle items independently; for any other type a tap keeps only that
 * item selected. The commit button hands name and id to the listener, clears them and dismisses.
 */
package com.talromex.soldier.ui.dialog;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ivying.base.BaseDialogFragment;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.ClassifyListBeans;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.ui.adapter.PopucountrAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddZhiWeiMoneyDialog {
    private static PopucountrAdapter popucountrAdapter;
    /**
     * The constructor passes this same list object to the adapter, so clear or addAll followed by
     * notifyDataSetChanged is how new items reach the grid.
     */
    private static List<ClassifyListBeans.DataBean> list;
    /**
     * Names parsed from settype's value; null when that value was empty.
     */
    private static List<String> selectedValues;
    /**
     * Type of the last request, read by both click handlers to choose toggle or single-select
     * behaviour.
     */
    private static int types;

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {
        /**
         * Accumulated selection, each entry followed by a comma; because they start empty, the
         * preselection loop can append to them directly.
         */
        private String id = "";
        private String name = "";
        private String value;
        private int type;
        private final TextView tv_title;
        private List<String> name_list = new ArrayList<>();
        private List<String> id_list = new ArrayList<>();
        AddZhiWeiMoneyDialog.onClickListen onClickListen;

        public Builder setListen(AddZhiWeiMoneyDialog.onClickListen onClickListen) {
            this.onClickListen = onClickListen;
            return this;
        }

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.add_layout);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.BOTTOM);
            setWidth(-1);
            setCancelable(true);
            list = new ArrayList<>();
            RecyclerView recyclerView = findViewById(R.id.recycler);
            TextView tv_commit = findViewById(R.id.tv_commit);
            tv_title = findViewById(R.id.tv_title);
            popucountrAdapter = new PopucountrAdapter(getActivity(), null, 2, list);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            recyclerView.setAdapter(popucountrAdapter);
            popucountrAdapter.setOnClickListener(new PopucountrAdapter.OnClickListener() {
                @Override
                public void onclick(String id, String name, int position) {
                    // Type 9 flips this item between selected (1) and unselected (0) and leaves
                    // the others alone; name and id are rebuilt from these flags at commit time.
                    if (types == 9) {
                        if (list.get(position).getType() == 1) {
                            list.get(position).setType(0);
                        } else {
                            list.get(position).setType(1);
                        }
                        popucountrAdapter.notifyDataSetChanged();
                    } else {
                        // Single-select: the tapped item replaces any earlier selection, e.g. an
                        // item named X with id 7 gives name "X," and id "7,". All flags are
                        // cleared before this item is set, so only one item shows as picked.
                        Builder.this.name = name + ",";
                        Builder.this.id = id + ",";
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setType(0);
                        }
                        list.get(position).setType(1);
                        popucountrAdapter.notifyDataSetChanged();
                    }
                }
            });
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For other types, name and id are sent as the last tap or the preselection
                    // left them.
                    if (types == 9) {
                    // rebuild the selection from the current item states
                    name = "";
                    id = "";
                    for (int i = 0; i < list.size(); i++) {
                        Log.i("sadkjasndasdasd", "onClick: " + list.get(i).getName() + "  " + list.get(i).getType());
                        if (list.get(i).getType() == 1) {
                            name = name + list.get(i).getName() + ",";
                            id = id + list.get(i).getIndex() + ",";
                        }
                    }
                    }
                    // onClickListen is called without a null check, so setListen must have been
                    // called before this button is tapped.
                    onClickListen.onclickType(name, id);
                    // Cleared so a later commit on the same Builder starts from an empty
                    // selection.
                    name = "";
                    id = "";
                    dismiss();
                }
            });
        }

        /**
         * value holds comma-separated names to preselect. It must not be null. An empty value
         * clears selectedValues.
         */
        public Builder settype(int type, String value) {
            this.type = type;
            this.value = value;
            if (!value.equals("")) {
                // split drops trailing empty strings, so "A,B," gives [A, B]; Arrays.asList
                // returns a fixed-size list backed by that array.
                selectedValues = Arrays.asList(value.split(","));
            } else {
                selectedValues = null;
            }
            return this;
        }

        public Builder setTitle(String title) {
            tv_title.setText(title);
            return this;
        }

        /**
         * Uses the type stored by settype, so settype must come first; without it the request is
         * made for type 0.
         */
        public Builder getQingqiu() {
            getgetClassif(type);
            return this;
        }

        public void getgetClassif(int type) {
            // Stored statically before the request, so the click handlers already see the mode
            // while the response is pending.
            types = type;
            // The type is sent as its decimal string. Errors go to the empty handler, which leaves
            // the grid as it was.
            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                    .getClassif(type + "")
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<ClassifyListBeans>() {
                        @Override
                        public void accept(ClassifyListBeans classifyListBeans) throws Exception {
                            // Cleared before adding, so repeated loads do not stack items.
                            list.clear();
                            if (selectedValues != null) {
                                // Example: selectedValues [A, B] and data holding A with index 3
                                // and B with index 5 give name "A,B," and id "3,5,", appended in
                                // selectedValues order. A name listed twice in value is appended
                                // twice.
                                for (int i = 0; i < selectedValues.size(); i++) {
                                    for (int j = 0; j < classifyListBeans.getData().size(); j++) {
                                        // An item is preselected if its name equals a value, and
                                        // each match appends to name and id.
                                        if (classifyListBeans.getData().get(j).getName().equals(selectedValues.get(i))) {
                                            classifyListBeans.getData().get(j).setType(1);
                                            name = name + classifyListBeans.getData().get(j).getName() + ",";
                                            id = id + classifyListBeans.getData().get(j).getIndex() + ",";
                                        }
                                    }

                                }
                            }
                            list.addAll(classifyListBeans.getData());

                            popucountrAdapter.notifyDataSetChanged();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });

        }
    }

    /**
     * Receives the selected names as type and their indexes as id, each comma-terminated or empty.
     */
    public interface onClickListen {
        void onclickType(String type, String id);
    }
}
