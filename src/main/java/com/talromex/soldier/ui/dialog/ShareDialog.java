/*
 * Shows a share dialog whose content has two clickable rows and a back text that dismisses it.
 * Callers attach their own click handlers to the rows through the listener setters.
 */
package com.talromex.soldier.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talromex.soldier.R;
import com.vondear.rxui.view.dialog.RxDialog;

public class ShareDialog extends RxDialog {
    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public ShareDialog(Context context) {
        super(context);
        initview();
    }

    public ShareDialog(Context context, float widthRatio, int themeResId) {
        super(context, widthRatio, themeResId);
        initview();
    }

    /**
     * Both listener setters act on the view held in the field at call time, so they must run after
     * the views are built, which each constructor already does.
     */
    public void setWXListener(View.OnClickListener onClickListener){
        ll_wx.setOnClickListener(onClickListener);
    }
    public void setWXPYQListener(View.OnClickListener onClickListener){
        ll_wxpyq.setOnClickListener(onClickListener);
    }

    public LinearLayout getLl_wx() {
        return ll_wx;
    }

    /**
     * Replacing a row view only changes the field. The inflated layout is not touched, so
     * listeners set afterwards go to the new view object.
     */
    public void setLl_wx(LinearLayout ll_wx) {
        this.ll_wx = ll_wx;
    }

    public LinearLayout getLl_wxpyq() {
        return ll_wxpyq;
    }

    public void setLl_wxpyq(LinearLayout ll_wxpyq) {
        this.ll_wxpyq = ll_wxpyq;
    }

    LinearLayout ll_wx;
    LinearLayout ll_wxpyq;

    private void initview() {
        // The views are inflated with mContext from RxDialog and set as the content, so every
        // constructor leaves both row fields non-null.
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_dialog, null);
        ll_wx=view.findViewById(R.id.ll_wx);
        ll_wxpyq=view.findViewById(R.id.ll_wxpyq);
        TextView tv_back=view.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(view);
    }
}
