/*
 * Builds a centered, non-cancelable dialog from the count_dialog layout with confirm and cancel
 * buttons. Two constructors, one taking a FragmentActivity and one an AppCompatActivity, apply the
 * same window settings and both buttons close the dialog. setId returns the Builder for chaining
 * and setOnClickListener stores a listener; neither value is read by the buttons shown here.
 */
package com.talromex.soldier.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.ivying.base.BaseDialogFragment;
import com.talromex.soldier.R;

public class infoCountDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {
        TextView tv_ok;
        TextView tv_ko;
        String id;

        /**
         * Set only through setOnClickListener; the buttons here do not call it, so it has no
         * effect on closing.
         */
        OnClickListener onClickListener;

        public void setOnClickListener(infoCountDialog.Builder.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }


        public interface OnClickListener {

            void getType(String s);
        }


        /**
         * Sets layout, toast animation, centered gravity and full width before looking up the
         * buttons, which need the content view already set.
         */
        public Builder(FragmentActivity context) {
            super(context);
            setContentView(R.layout.count_dialog);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the two buttons can close it, since back and outside taps are disabled.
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
                    // Confirm does the same thing as cancel and just closes the dialog.
                    dismiss();

                }
            });

        }

        /**
         * AppCompatActivity extends FragmentActivity, so Java picks this more specific overload
         * for AppCompatActivity arguments; its setup matches the other constructor line for line,
         * and a change to one must be repeated in the other.
         */
        public Builder(AppCompatActivity returnBack) {
            super(returnBack);
            setContentView(R.layout.count_dialog);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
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
                    dismiss();

                }
            });
        }


        /**
         * Returns the same Builder so it can be chained with the base builder calls.
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }


    }
}
