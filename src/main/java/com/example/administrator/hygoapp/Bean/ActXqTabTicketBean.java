/*
 * A page of ticket types for an activity. Id, name, description and price are read-only, while the
 * remaining count, the maximum selectable count and the selected count have setters, so a ticket
 * picker can change them on the bean without any new data from the server.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class ActXqTabTicketBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int ticketId;
        private String ticketTypeName;
        private String ticketDesc;
        /**
         * The price is a double, so sums of several tickets can carry binary rounding such as 0.1
         * + 0.2 giving 0.30000000000000004.
         */
        private double ticketPrice;
        //剩余票数
        private int ticketSurplus;
        //可选的最大票数（本地）
        private int ticketCountNum;
        //已选票数（本地）
        private int selectNum;

        public int getTicketId() {
            return ticketId;
        }

        public String getTicketTypeName() {
            return ticketTypeName;
        }

        public String getTicketDesc() {
            return ticketDesc;
        }

        public double getTicketPrice() {
            return ticketPrice;
        }

        public int getTicketSurplus() {
            return ticketSurplus;
        }

        public void setTicketSurplus(int ticketSurplus) {
            this.ticketSurplus = ticketSurplus;
        }

        public int getTicketCountNum() {
            return ticketCountNum;
        }

        public void setTicketCountNum(int ticketCountNum) {
            this.ticketCountNum = ticketCountNum;
        }

        public int getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
        }
    }
}
