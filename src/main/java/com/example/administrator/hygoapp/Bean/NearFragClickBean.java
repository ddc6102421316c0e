/*
 * Holds a list of users, each with an id, name, avatar and signature, with no total count.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class NearFragClickBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * All four fields are Strings with getters only, so rows are read exactly as filled.
         */
        private String userId;
        private String userName;
        private String img;
        private String signature;

        public String getUserId() {
            return userId;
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
    }
}
