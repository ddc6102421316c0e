/*
 * A page of notifications: a total and rows that each describe who acted (uid, name, avatar), the
 * related content (id, image, title, text), a refreshDate stored as a long and a del flag. There
 * are only getters, so unset strings read null, refreshDate reads 0 and del reads false.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class ActivityChatBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        //Follow、ThumbUp、Like 或其他
        private String notiType;
        /**
         * uid and tid are two separate ids kept side by side; which user each one names is not set
         * in this class.
         */
        private String uid;
        private String tid;
        private String userName;
        private String img;
        private String contentId;
        private String contentImg;
        private String title;
        private String content;
        private long refreshDate;
        private boolean del;

        public String getNotiType() {
            return notiType;
        }

        public String getUid() {
            return uid;
        }

        public String getTid() {
            return tid;
        }

        public String getUserName() {
            return userName;
        }

        public String getImg() {
            return img;
        }

        public String getContentId() {
            return contentId;
        }

        public String getContentImg() {
            return contentImg;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getRefreshDate() {
            return refreshDate;
        }

        public boolean isDel() {
            return del;
        }
    }
}
