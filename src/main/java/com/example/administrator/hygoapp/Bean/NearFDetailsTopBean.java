/*
 * Holds the head of a post detail: the author, post text, media map, city, distance, post time,
 * and the like, comment, thumbs-up and collection state. Only those last four have setters, so
 * they are the part that can change after loading while the rest stays as received.
 */
package com.example.administrator.hygoapp.Bean;

public class NearFDetailsTopBean {

    /**
     * contentId is an int here, while NearFragmentBean's row keeps it as a String, so matching the
     * two needs a conversion, e.g. 42 against "42".
     */
    private int contentId;
    private String userId;
    private String userName;
    private String userImage;
    private String adminId;
    private boolean isClubType;
    private boolean company;
    private String content;
    private String tableName;
    private MapBean map;
    private String tbContentCity;
    //"-1" 表示未知
    private String distance;
    private long delivery;
    private int likeNum;
    private int commentNum;
    private boolean thumbUp;
    private boolean collection;

    public int getContentId() {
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

    public String getDistance() {
        return distance;
    }

    public long getDelivery() {
        return delivery;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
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

    /**
     * Same four fields as NearFragmentBean.RowsBean.MapBean, but a separate class, so a change to
     * one is not shared with the other.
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
