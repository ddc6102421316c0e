/*
 * Three-level data holder. The top-level object keeps one ContentBean and a list of TopicBean.
 * Each ContentBean keeps an int total and a list of RowsBean, and each RowsBean keeps its own
 * scalar values plus one MapBean. Every getter returns the stored field itself, so a list obtained
 * from a getter is the same object that was set: changes made through it show up in the bean. No
 * level computes, validates or links anything, and any nested object or list is null until its
 * setter is called.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class HotTopicTypeDataBean {


    /**
     * Null until set, so reading getContent().getRows() without a null check throws when no
     * content was set.
     */
    private ContentBean content;
    /**
     * The getter hands back this exact list, not a copy, so adding to or clearing the returned
     * list changes this bean's state.
     */
    private List<TopicBean> topic;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public List<TopicBean> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicBean> topic) {
        this.topic = topic;
    }

    /**
     * Pairs a count with a row list, but nothing keeps them equal. For example, total 40 with a
     * rows list of size 10 is stored as is, so total cannot replace rows.size() when iterating.
     */
    public static class ContentBean {

        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Plain holder for one row's values. The int, long, double and boolean fields default to
         * 0, 0L, 0.0 and false, and String and MapBean fields default to null.
         */
        public static class RowsBean {

            private String contentId;
            private String content;
            private String userId;
            /**
             * Two counts use different types: likeNum is an int, while commentNum is a String.
             * Doing arithmetic on commentNum needs parsing, which throws NumberFormatException on
             * non-numeric text.
             */
            private int likeNum;
            /**
             * timer and delivery are both plain longs; the class attaches no unit to either and
             * never compares them.
             */
            private long timer;
            private String commentNum;
            /**
             * A primitive double, so an unset value reads 0.0 and cannot be told apart from a
             * distance actually set to 0.
             */
            private double distance;
            private String userName;
            private String userImage;
            private String userLv;
            private String userVip;
            private String userPush;
            /**
             * Null until set, so getMap().getImg() needs a null check on the map first.
             */
            private MapBean map;
            private long delivery;
            private String tableName;
            /**
             * Two accessor pairs share this field: isClubType() with setClubType(), and
             * isIsClubType() with setIsClubType(). A write through either pair is seen by both
             * readers.
             */
            private boolean isClubType;
            private String adminId;
            /**
             * These four flags all default to false and are independent; setting one never changes
             * another.
             */
            private boolean collection;
            private boolean userFollow;
            private boolean thumbUp;
            private boolean company;
            private String tbContentCity;

            /**
             * Reads the same field as isIsClubType(). For example, after setIsClubType(true), this
             * returns true.
             */
            public boolean isClubType() {
                return isClubType;
            }

            /**
             * Writes the field shared with setIsClubType(), so the later of the two calls wins.
             */
            public void setClubType(boolean clubType) {
                isClubType = clubType;
            }

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public long getTimer() {
                return timer;
            }

            public void setTimer(long timer) {
                this.timer = timer;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserImage() {
                return userImage;
            }

            public void setUserImage(String userImage) {
                this.userImage = userImage;
            }

            public String getUserLv() {
                return userLv;
            }

            public void setUserLv(String userLv) {
                this.userLv = userLv;
            }

            public String getUserVip() {
                return userVip;
            }

            public void setUserVip(String userVip) {
                this.userVip = userVip;
            }

            public String getUserPush() {
                return userPush;
            }

            public void setUserPush(String userPush) {
                this.userPush = userPush;
            }

            public MapBean getMap() {
                return map;
            }

            public void setMap(MapBean map) {
                this.map = map;
            }

            public long getDelivery() {
                return delivery;
            }

            public void setDelivery(long delivery) {
                this.delivery = delivery;
            }

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            /**
             * Second reader of isClubType. After setClubType(false), this returns false even if
             * setIsClubType(true) was called earlier.
             */
            public boolean isIsClubType() {
                return isClubType;
            }

            public void setIsClubType(boolean isClubType) {
                this.isClubType = isClubType;
            }

            public String getAdminId() {
                return adminId;
            }

            public void setAdminId(String adminId) {
                this.adminId = adminId;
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

            public boolean isThumbUp() {
                return thumbUp;
            }

            public void setThumbUp(boolean thumbUp) {
                this.thumbUp = thumbUp;
            }

            public boolean isCompany() {
                return company;
            }

            public void setCompany(boolean company) {
                this.company = company;
            }

            public String getTbContentCity() {
                return tbContentCity;
            }

            public void setTbContentCity(String tbContentCity) {
                this.tbContentCity = tbContentCity;
            }

            /**
             * Holds four strings with underscore names. The getters and setters keep the same
             * underscores, for example getRefresh_date and getVideo_first_frame_url. No field is
             * parsed, so refresh_date and images stay as raw text.
             */
            public static class MapBean {

                private String refresh_date;
                private String img;
                private String images;
                private String video_first_frame_url;

                public String getImages() {
                    return images;
                }

                public void setImages(String images) {
                    this.images = images;
                }

                public String getVideo_first_frame_url() {
                    return video_first_frame_url;
                }

                public void setVideo_first_frame_url(String video_first_frame_url) {
                    this.video_first_frame_url = video_first_frame_url;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getRefresh_date() {
                    return refresh_date;
                }

                public void setRefresh_date(String refresh_date) {
                    this.refresh_date = refresh_date;
                }
            }
        }
    }

    /**
     * Holds one topic's values. The int fields read 0 until set and the String and Object fields
     * read null.
     */
    public static class TopicBean {

        /**
         * topicId and topid are separate int fields with their own accessors; setting one leaves
         * the other unchanged.
         */
        private int topicId;
        private String topic;
        /**
         * Declared as Object, so the stored value's runtime type must be checked before it is used
         * as, for example, a String.
         */
        private Object topicImg;
        /**
         * This total belongs to the topic alone and is independent of ContentBean's total.
         */
        private int total;
        private int pageView;
        private int topid;

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public Object getTopicImg() {
            return topicImg;
        }

        public void setTopicImg(Object topicImg) {
            this.topicImg = topicImg;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageView() {
            return pageView;
        }

        public void setPageView(int pageView) {
            this.pageView = pageView;
        }

        public int getTopid() {
            return topid;
        }

        public void setTopid(int topid) {
            this.topid = topid;
        }
    }
}
