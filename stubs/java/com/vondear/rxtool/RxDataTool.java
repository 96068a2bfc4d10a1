/* Stand-in for com.vondear.rxtool (RxTool library), written for this app: only the members it calls. */
package com.vondear.rxtool;

import java.util.Collection;

public final class RxDataTool {

    private RxDataTool() {
    }

    /** null、空字符串、空集合都算空 */
    public static boolean isEmpty(Object object) {
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        return object == null;
    }
}
