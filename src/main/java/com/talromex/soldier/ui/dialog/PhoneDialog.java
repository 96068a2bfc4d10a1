/*
 * Shows a cancellable dialog with a phone number and, when confirmed, opens the system dialer with
 * that number filled in. The number has to be supplied through settype before the dial button is
 * tapped.
 */
package com.talromex.soldier.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ivying.base.BaseDialogFragment;
import com.talromex.soldier.R;

public class PhoneDialog {
    public static final class Builder extends BaseDialogFragment.Builder<com.talromex.soldier.ui.dialog.PhoneDialog.Builder>
    {
         private final TextView phone;
         private final TextView tv_ko;
         private final TextView tv_ok;
         /**
          * Holds the raw text given to settype, which may still carry the "拨打电话：" label that is
          * removed before dialling.
          */
         private String phone_id;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.phone_dialog);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setCancelable(true);
            phone = findViewById(R.id.tv_phone_id);
            tv_ko = findViewById(R.id.tv_ko);
            tv_ok = findViewById(R.id.tv_ok);
            tv_ko.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call. For example, "拨打电话：12345" becomes the URI "tel:12345".
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone_id.replace("拨打电话：", "")));
                    activity.startActivity(intent);
                }
            });
        }

        /**
         * Stores the text for dialling and also shows it unchanged, label included, in the dialog.
         * It returns the builder so the call can be chained.
         */
        public com.talromex.soldier.ui.dialog.PhoneDialog.Builder settype(String date) {
            phone_id=date;
            phone.setText(date);
            return this;
        }
    }
}
