/*
 * Holds a page of friends: a total count and rows with each friend's ids, chat name, display name,
 * avatar, signature, and club and company flags.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class MeFriendlistBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String userId;
        private String hxUserName;
        private String userName;
        private String img;
        private String signature;
        /**
         * Field and getter share the name isClubType, while company's getter is isCompany; both
         * are primitive and read false when unset.
         */
        private boolean isClubType;
        private boolean company;
        /**
         * Kept as a String, as are both user ids.
         */
        private String adminId;

        public String getUserId() {
            return userId;
        }

        public String getHxUserName() {
            return hxUserName;
        }

        public String getUserName() {
            return userName;
        }

        public String getImg() {
            return img;
        }

        public String getSignature() {
            return signature;
        }

        public boolean isClubType() {
            return isClubType;
        }

        public boolean isCompany() {
            return company;
        }

        public String getAdminId() {
            return adminId;
        }
    }
}
