/*
 * Holds one page of club results: a total count and the rows of that page, each row naming a club
 * with its owner, its image and its city.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class ActivityClubBean {

    /**
     * Kept apart from rows, so it need not equal rows.size().
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String clubId;
        private String userId;
        private String clubName;
        private String img;
        private String city;

        public String getClubId() {
            return clubId;
        }

        public String getUserId() {
            return userId;
        }

        public String getClubName() {
            return clubName;
        }

        public String getImg() {
            return img;
        }

        public String getCity() {
            return city;
        }
    }
}
