/*
 * Data holder for a paged result: an int total plus a list of RowsBean, where each row keeps one
 * order's values through plain getters and setters. Nothing is computed or checked. Counts, prices
 * and times are stored exactly as set, several numeric-looking values are kept as Strings, and
 * reference fields are null until set.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class MyOrderBean {


    /**
     * Not derived from rows. A total of 25 with 10 rows is stored as is, so loops must use
     * rows.size().
     */
    private int total;
    /**
     * getRows returns this same list object, so changes made through the returned list change the
     * bean.
     */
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
     * One order row. The three long fields default to 0 and totalTicketNum to 0, while every
     * String field defaults to null.
     */
    public static class RowsBean {

        /**
         * nowDate, start_time and end_time are plain longs with no unit fixed here. The class
         * never compares them, so any ordering check between them happens elsewhere.
         */
        private long nowDate;
        private String order_id;
        private String user_name;
        private String phone_num;
        private String address;
        private String city;
        private String province;
        /**
         * count_price, ticket_price and ticket_num are Strings, so any arithmetic needs parsing
         * first. Nothing here checks that count_price equals ticket_price times ticket_num; for
         * example, "10", "3" and a count_price of "25" are stored unchanged.
         */
        private String count_price;
        private String ticket_type_name;
        private String ticket_price;
        private String ticket_num;
        /**
         * An int held apart from the String ticket_num. The two are never synchronized, so each
         * must be set on its own.
         */
        private int totalTicketNum;
        private String head;
        /**
         * A String rather than a boolean, so tests on it compare text, and a null value must be
         * handled before calling equals on it.
         */
        private String isPost;
        /**
         * Independent of order_id; both are Strings with separate setters, and neither is derived
         * from the other.
         */
        private String orderNum;
        private long end_time;
        private long start_time;


        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }


        public long getNowDate() {
            return nowDate;
        }

        public void setNowDate(long nowDate) {
            this.nowDate = nowDate;
        }

        public String getTicket_num() {
            return ticket_num;
        }

        public void setTicket_num(String ticket_num) {
            this.ticket_num = ticket_num;
        }


        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTicket_price() {
            return ticket_price;
        }

        public void setTicket_price(String ticket_price) {
            this.ticket_price = ticket_price;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getTotalTicketNum() {
            return totalTicketNum;
        }

        public void setTotalTicketNum(int totalTicketNum) {
            this.totalTicketNum = totalTicketNum;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }


        public String getTicket_type_name() {
            return ticket_type_name;
        }

        public void setTicket_type_name(String ticket_type_name) {
            this.ticket_type_name = ticket_type_name;
        }


        public String getCount_price() {
            return count_price;
        }

        public void setCount_price(String count_price) {
            this.count_price = count_price;
        }


        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getIsPost() {
            return isPost;
        }

        public void setIsPost(String isPost) {
            this.isPost = isPost;
        }


    }
}
