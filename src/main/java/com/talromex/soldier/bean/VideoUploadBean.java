/*
 * Holds an upload-init reply: a data object with videoId, uploadAuth and uploadAddress strings,
 * each with a getter and setter; there is no success field.
 */
package com.talromex.soldier.bean;

/** Reply of vod_upload_oss_init.php, read with fastjson, hence the setters. */
public class VideoUploadBean {
    /**
     * Null when parsing finds no data, so getData() must be checked before reading the three
     * strings.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All three are strings kept as given; nothing here decodes them.
         */
        private String videoId;
        private String uploadAuth;
        private String uploadAddress;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getUploadAuth() {
            return uploadAuth;
        }

        public void setUploadAuth(String uploadAuth) {
            this.uploadAuth = uploadAuth;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }

        public void setUploadAddress(String uploadAddress) {
            this.uploadAddress = uploadAddress;
        }
    }
}
