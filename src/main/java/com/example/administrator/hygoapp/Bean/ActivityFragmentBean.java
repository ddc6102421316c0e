/*
 * Holds a page of activity listings: a total plus rows, where each row carries an activity's text,
 * images, timing, place, and ticket and join flags.
 */
package com.example.administrator.hygoapp.Bean;

import java.io.Serializable;
import java.util.List;

public class ActivityFragmentBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Only the row type is Serializable, so a single activity can go through Java serialization
     * while the outer page wrapper cannot.
     */
    public static class RowsBean implements Serializable {

        private String activityId;
        //发起人
        private String userId;
        //活动标题
        private String head;
        private String content;
        //发起人头像
        private String img;
        //逗号分隔的图片
        private String imgs;
        /**
         * Kept apart from imgs, so the banner needs no splitting of the comma list.
         */
        private String bannerImg;
        /**
         * nowDate is stored in the same long form as startTime and endTime, so the three compare
         * directly.
         */
        private long nowDate;
        private long startTime;
        private long endTime;
        /**
         * Place is split into province, city and area names, plus a separate address string.
         */
        private String provincesName;
        private String cityName;
        private String areaName;
        private String address;
        /**
         * Both flags are primitive booleans, so they read false when not filled.
         */
        private boolean ticket;
        private boolean join;
        private String isLink;
        private int isMyUrl;
        //1 邀请函领取，2 邮寄，3 两者皆可
        private String activityIspost;

        public String getActivityId() {
            return activityId;
        }

        public String getUserId() {
            return userId;
        }

        public String getHead() {
            return head;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getImgs() {
            return imgs;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public long getNowDate() {
            return nowDate;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getProvincesName() {
            return provincesName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }

        public boolean isTicket() {
            return ticket;
        }

        public boolean isJoin() {
            return join;
        }

        public String getIsLink() {
            return isLink;
        }

        public int getIsMyUrl() {
            return isMyUrl;
        }

        public String getActivityIspost() {
            return activityIspost;
        }
    }
}
