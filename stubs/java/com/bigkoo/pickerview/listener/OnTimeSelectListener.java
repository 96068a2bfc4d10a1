/* Stand-in for com.bigkoo.pickerview (Android-PickerView library), written for this app: only the members it calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
