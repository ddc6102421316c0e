/*
 * One ticket line of an order: name, price and count, each readable and settable.
 */
package com.example.administrator.hygoapp.Bean;

public class MyOrderItemBean {

    private String ticketName;
    /**
     * Price and count are Strings, so a line total needs both parsed, e.g. "25.5" and "2" give
     * 51.0.
     */
    private String ticketPrice;
    private String ticketNum;

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }
}
