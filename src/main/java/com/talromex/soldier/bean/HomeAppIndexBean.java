/*
 * Models a home-page reply: a nested record holding two banner lists and a news list. Both banner
 * lists reuse BannerBean, so main banners and activity banners share one shape of photo, type and
 * content.
 */
package com.talromex.soldier.bean;

import java.util.List;

/** Reply of company/home/appIndex: banners and news. */
public class HomeAppIndexBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Also serves as the base of JobHomeBean.DataBean, so any field added here appears in that
     * reply type too.
     */
    public static class DataBean {
        private List<BannerBean> banner;
        private List<BannerBean> activity_banner;
        private List<NewsBean> news;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<BannerBean> getActivity_banner() {
            return activity_banner;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public static class BannerBean {
            private String banner_photo;
            /**
             * banner_type is an opaque string here, and this class interprets neither it nor
             * banner_content.
             */
            private String banner_type;
            private String banner_content;

            public String getBanner_photo() {
                return banner_photo;
            }

            public String getBanner_type() {
                return banner_type;
            }

            public String getBanner_content() {
                return banner_content;
            }
        }

        public static class NewsBean {
            private String id;
            private String title;
            private String url;
            /**
             * type is kept as a string, so callers that branch on it must compare text, not
             * numbers.
             */
            private String type;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getType() {
                return type;
            }
        }
    }
}
