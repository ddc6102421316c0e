/*
 * A page of people: a total and rows with user id, name, avatar, distance text and two boolean
 * flags. All values are read-only, and unset flags read false.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class ActTabXqPeopleBean {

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
        private String userName;
        private String img;
        private String distance;
        private boolean isClubType;
        private boolean company;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getImg() {
            return img;
        }

        public String getDistance() {
            return distance;
        }

        /**
         * The getter has the same name as its field, isClubType, while the company flag uses the
         * usual isCompany form.
         */
        public boolean isClubType() {
            return isClubType;
        }

        public boolean isCompany() {
            return company;
        }
    }
}
