/*
 * Holds a list of users reduced to an id, a name and an avatar, with getters only and no total
 * count.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class NearTabBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String userId;
        private String userName;
        private String img;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getImg() {
            return img;
        }
    }
}
