/* Stand-in for com.hjq.bar (TitleBar library), written for this app: only the members it calls. */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
