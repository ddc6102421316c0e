/*
 * A page of group search results: a total and a list of rows. Each row carries two group ids, an
 * image, a name, a distance text and the current and maximum member counts. There are only
 * getters, so unset ints read 0 and unset strings read null.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class ActQunBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String chatGroupId;
        private String hxGroupId;
        private String chatGroupImg;
        private String groupName;
        private String distance;
        private int currentTotal;
        /**
         * Together with currentTotal this gives the fill level of the group, for example 12 of 50.
         */
        private int totalPeople;

        public String getChatGroupId() {
            return chatGroupId;
        }

        public String getHxGroupId() {
            return hxGroupId;
        }

        public String getChatGroupImg() {
            return chatGroupImg;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getDistance() {
            return distance;
        }

        public int getCurrentTotal() {
            return currentTotal;
        }

        public int getTotalPeople() {
            return totalPeople;
        }
    }
}
