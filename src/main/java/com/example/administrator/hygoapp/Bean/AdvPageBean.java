/*
 * Holds the start-page ad reply: a result string plus an activity with the ad link, the picture
 * and the seconds to display it.
 */
package com.example.administrator.hygoapp.Bean;

public class AdvPageBean {

    private String result;
    private ActivityBean activity;

    public String getResult() {
        return result;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public static class ActivityBean {

        //广告链接，"none" 表示没有广告
        private String adUrl;
        //启动页广告图片和显示秒数
        private String picUrl;
        /**
         * An int, so it reads 0 when not filled.
         */
        private int displaySecond;

        public String getAdUrl() {
            return adUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getDisplaySecond() {
            return displaySecond;
        }
    }
}
