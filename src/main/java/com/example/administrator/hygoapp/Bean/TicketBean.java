/*
 * Write-only ticket choice: four setters and no getters, so the values are read back only by
 * serialization; count and price are Strings too.
 */
package com.example.administrator.hygoapp.Bean;

//下单时提交的票种，用 Gson 转成 JSON
public class TicketBean {

    private String ticketId;
    private String selectNum;
    private String ticketPrice;
    private String ticketTypeName;

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setSelectNum(String selectNum) {
        this.selectNum = selectNum;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }
}
