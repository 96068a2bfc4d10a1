/* Stand-in for com.lxj.xpopup (XPopup library), written for this app: only the members it calls. */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {

    void onSelect(int position, String text);
}
