/*
 * Builds a centered, non-cancelable confirm dialog that sends an approval request for one record.
 * The cancel button only closes it. Confirm calls getTongguo with the id set through setId, which
 * sends the saved token and that id to getSubstation. The result goes to the caller's
 * OnClickListener as "1" on success, the server message on a failed response, or "0" on a request
 * error, and the dialog then closes.
 */
package com.talromex.soldier.ui.dialog;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class TongguoDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {
        TextView tv_ok;
        TextView tv_ko;
        /**
         * Read when confirm is tapped, not at construction, so setId may be called after the
         * constructor; if it never is, null is sent.
         */
        String id ;

        /**
         * Both result paths call it without a null check, so setOnClickListener must be called
         * before the request finishes.
         */
        OnClickListener onClickListener;

        public void setOnClickListener(TongguoDialog.Builder.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }


        public interface OnClickListener {

            /**
             * Receives "1", the server's message text, or "0"; callers tell success from failure
             * by these values.
             */
            void getType(String s);
        }


        public Builder(FragmentActivity context) {
            super(context);
            setContentView(R.layout.tongguo_dialog);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Back and outside taps do not close it; only the two buttons or a finished request
            // do.
            setCancelable(false);
            tv_ok = (TextView) findViewById(R.id.tv_queding);
            tv_ko = (TextView) findViewById(R.id.tv_quxiao);
            tv_ko.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTongguo(id);
                }
            });

        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public void getTongguo(String mid) {
            Log.i("dskajndjasd", "getTongguo: " + mid);
            // The token comes from SPUtils under "token" at call time; RxHelper.rxSchedulerHelper
            // is applied before subscribing so both consumers receive the result.
            RetrofitUtils.getDefault(HttpConstants.url).create(MainService.class)
                    .getSubstation(SPUtils.getInstance().getString("token"), mid)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new Consumer<BaseBean>() {
                                   @Override
                                   public void accept(BaseBean baseBean) throws Exception {
                                       if (baseBean.isSuccess()){
                                           onClickListener.getType("1");
                                       }else {
                                         // A failed response passes the server's msg, which could
                                         // itself be "1" or "0" and so look like the other cases.
                                         onClickListener.getType(baseBean.getMsg());
                                       }
                                       Log.i("dskajdnmkasmd", "accept: " + baseBean.getMsg());

                                       dismiss();
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    onClickListener.getType("0");
                                    Log.i("Dsaljkndjaksd", "accept: " + throwable.getMessage());
                                    // The dialog closes on both outcomes, so one confirm tap sends
                                    // exactly one request.
                                    dismiss();
                                }
                            });
        }

    }
}
