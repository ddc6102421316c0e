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

        public String getAdUrl() {
            return adUrl;
        }
    }
}
