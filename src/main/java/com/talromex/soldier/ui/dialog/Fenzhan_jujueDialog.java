/*
 * Shows a centred dialog with a text field. Its commit button sends the stored id and the typed
 * text to the getSubstation endpoint, together with the saved token. The result reaches the caller
 * through OnClickListener as a string, and the dialog closes after every response or error.
 * Callers set the id with setTextid and the listener with setOnClickListener before the user
 * commits.
 */
package com.talromex.soldier.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ivying.base.BaseDialogFragment;
import com.talromex.soldier.R;
import com.talromex.soldier.bean.BaseBean;
import com.talromex.soldier.helper.RxHelper;
import com.talromex.soldier.interfaces.HttpConstants;
import com.talromex.soldier.interfaces.MainService;
import com.talromex.soldier.net.RetrofitUtils;
import com.talromex.soldier.util.SPUtils;

import io.reactivex.functions.Consumer;

public class Fenzhan_jujueDialog {
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {
        TextView tv_commit;
        EditText ed_info;
        /**
         * Sent as it is, so it is null if setTextid was never called.
         */
        String id;
        Builder.OnClickListener onClickListener;

        /**
         * Returns void, so it cannot sit in a Builder chain. The listener is called without a null
         * check on every outcome, so it must be set before commit.
         */
        public void setOnClickListener(Builder.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.weitongguo_dialog);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            setWidth(-1);
            setCancelable(true);
            ed_info = findViewById(R.id.ed_info);
            tv_commit = findViewById(R.id.tv_commit);
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read when the button is tapped, and each tap starts a new
                    // request.
                    getdtat(id,ed_info.getText().toString());
                }
            });
        }

        public Builder setTextid(String id) {
            this.id = id;
            return this;
        }

        public void getdtat(String id,String info) {
            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                    .getSubstation(SPUtils.getInstance().getString("token"),id,info)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<BaseBean>() {
                        @Override
                        public void accept(BaseBean baseBeans) throws Exception {
                            // Outcome codes: "1" on success, the server's message on failure, and
                            // "0" when the request itself errors.
                            if (baseBeans.isSuccess()) {
                                onClickListener.onclick("1");
                            } else {
                                onClickListener.onclick(baseBeans.getMsg());
                            }
                            dismiss();

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onClickListener.onclick("0");
                            dismiss();

                        }
                    });
        }
        public interface OnClickListener{
            void onclick(String msg);
        }

    }
}
