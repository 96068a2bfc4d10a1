/* Stand-in for com.lxj.xpopup (XPopup library), written for this app: only the members it calls. */
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public final class XPopup {

    private XPopup() {
    }

    public static class Builder {

        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public BottomPopupView asCustom(BottomPopupView popupView) {
            return popupView;
        }

        /** 底部的选择列表，点一项回调 onSelect(位置, 文字) 并关闭 */
        public AlertDialog asBottomList(String title, final String[] items, final OnSelectListener listener) {
            AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle(title)
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onSelect(which, items[which]);
                        }
                    })
                    .create();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            return dialog;
        }
    }
}
