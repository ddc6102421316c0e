/*
 * Holds a list of comments on a post, each with the commenter, text, time, a quoted earlier
 * comment, a like count and the viewer's thumbs-up state.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class NearFragmentXqBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String commentId;
        /**
         * contentId is a String here, so it matches NearFragmentBean's String contentId directly,
         * not the int in NearFDetailsTopBean.
         */
        private String contentId;
        private String userId;
        private String name;
        private String img;
        private String adminId;
        private boolean isClubType;
        private boolean company;
        private String content;
        private long addTime;
        //被回复的评论
        private UpCommentsBean upComments;
        /**
         * clickNum and thumbUp are the only fields with setters, so these two can change after
         * loading while the other fields stay as received.
         */
        private int clickNum;
        private boolean thumbUp;

        public String getCommentId() {
            return commentId;
        }

        public String getContentId() {
            return contentId;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getAdminId() {
            return adminId;
        }

        public boolean isClubType() {
            return isClubType;
        }

        public boolean isCompany() {
            return company;
        }

        public String getContent() {
            return content;
        }

        public long getAddTime() {
            return addTime;
        }

        public UpCommentsBean getUpComments() {
            return upComments;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public boolean isThumbUp() {
            return thumbUp;
        }

        public void setThumbUp(boolean thumbUp) {
            this.thumbUp = thumbUp;
        }

        /**
         * Carries only the quoted comment's name and content.
         */
        public static class UpCommentsBean {

            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
