/*
 * Holds a stored identity card behind a success flag and message: face and back images, card
 * number, name and end date, each a string. data is a separate object, so it can be null while
 * success is set; callers check it before reading the card.
 */
package com.talromex.soldier.bean;

/** Reply of common/getCardImages: the stored ID card. */
public class CardImagesBean {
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
        private String face;
        private String back;
        private String card_id;
        private String card_name;
        private String end_date;

        public String getFace() {
            return face;
        }

        public String getBack() {
            return back;
        }

        public String getCard_id() {
            return card_id;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getEnd_date() {
            return end_date;
        }
    }
}
