/*
 * Holds candidates for matching: a total, rows of users with id, name, avatar, gender, distance,
 * area and signature, plus the ids of users who like the viewer.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class NearMatchingUserBean {

    private int total;
    private List<RowsBean> rows;
    //喜欢我的用户 id
    private List<Integer> likeMe;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public List<Integer> getLikeMe() {
        return likeMe;
    }

    public static class RowsBean {

        private int userId;
        private String userName;
        private String img;
        private int gender;
        private String distance;
        private String area;
        private String signature;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getImg() {
            return img;
        }

        public int getGender() {
            return gender;
        }

        public String getDistance() {
            return distance;
        }

        public String getArea() {
            return area;
        }

        public String getSignature() {
            return signature;
        }
    }
}
