/*
 * Holds a page of feed posts: a total plus rows, where each row gives the author, text, media map,
 * city, distance, time, counts, and the viewer's thumbs-up, collection and follow state. Each row
 * is a MultiItemEntity, so a multi-type list adapter picks its layout from getItemType, which
 * reads tableName.
 */
package com.example.administrator.hygoapp.Bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NearFragmentBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * The setters on likeNum, commentNum, thumbUp, collection and userFollow let these be updated
     * in place, while the other fields stay as received.
     */
    public static class RowsBean implements MultiItemEntity {

        private String contentId;
        private String userId;
        private String userName;
        private String userImage;
        private String userLv;
        private String adminId;
        private boolean isClubType;
        private boolean company;
        private String content;
        //tb_img、tb_images 或 tb_video
        private String tableName;
        private MapBean map;
        private String tbContentCity;
        //-1 表示未知
        private double distance;
        private long timer;
        private int likeNum;
        /**
         * likeNum is an int but commentNum is a String, so raising the comment count means
         * parsing, adding and setting back, e.g. "9" becomes "10".
         */
        private String commentNum;
        private boolean thumbUp;
        private boolean collection;
        private boolean userFollow;

        public String getContentId() {
            return contentId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserLv() {
            return userLv;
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

        public String getTableName() {
            return tableName;
        }

        public MapBean getMap() {
            return map;
        }

        public String getTbContentCity() {
            return tbContentCity;
        }

        public double getDistance() {
            return distance;
        }

        public long getTimer() {
            return timer;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public boolean isThumbUp() {
            return thumbUp;
        }

        public void setThumbUp(boolean thumbUp) {
            this.thumbUp = thumbUp;
        }

        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }

        public boolean isUserFollow() {
            return userFollow;
        }

        public void setUserFollow(boolean userFollow) {
            this.userFollow = userFollow;
        }

        //单图 0、多图 1、视频 2
        @Override
        public int getItemType() {
            // Traced: "tb_images" gives 1, "tb_video" gives 2, and "tb_img", null or any other
            // value falls to 0; equals is called on the literal, so a null tableName does not
            // throw.
            return "tb_images".equals(tableName) ? 1 : "tb_video".equals(tableName) ? 2 : 0;
        }

        /**
         * Holds all four media fields at once; getItemType decides the row type from tableName,
         * not from which of these fields is filled.
         */
        public static class MapBean {

            private String img;
            //逗号分隔的图片
            private String images;
            private String video_first_frame_url;
            private String video_url;

            public String getImg() {
                return img;
            }

            public String getImages() {
                return images;
            }

            public String getVideo_first_frame_url() {
                return video_first_frame_url;
            }

            public String getVideo_url() {
                return video_url;
            }
        }
    }
}
