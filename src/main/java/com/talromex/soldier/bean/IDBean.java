/*
 * Wraps a success flag, a message and a nested record carrying one card index string. data is null
 * unless populated, so check it first.
 */
package com.talromex.soldier.bean;

/** Reply of identity_card/submitCard. */
public class IDBean {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String card_index;

        public String getCard_index() {
            return card_index;
        }
    }
}
