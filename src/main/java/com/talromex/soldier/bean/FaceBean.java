/*
 * Holds a recognition reply with a success flag, a message and a nested name-and-number pair.
 * There are getters only, so every field keeps its Java default (false or null) unless something
 * outside this class writes it.
 */
package com.talromex.soldier.bean;

/** Recognition reply for the face side of an ID card. */
public class FaceBean {
    private boolean success;
    private String message;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String num;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }
    }
}
