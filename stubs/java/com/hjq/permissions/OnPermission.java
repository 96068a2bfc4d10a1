/* Stand-in for com.hjq.permissions (XXPermissions library), written for this app: only the members it calls. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** all: every asked permission is granted */
    void hasPermission(List<String> granted, boolean all);

    /** quick: a denied permission was refused for good, so Android shows no dialog any more */
    void noPermission(List<String> denied, boolean quick);
}
