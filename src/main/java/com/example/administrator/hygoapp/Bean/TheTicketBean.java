/*
 * Order reply with an int result, a message and a sign payload; the result is an int here, unlike
 * ResultMessageBean's String.
 */
package com.example.administrator.hygoapp.Bean;

public class TheTicketBean {

    //1 表示成功
    private int result;
    private String message;
    //支付宝订单信息，或微信支付参数的 JSON
    private String sign;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getSign() {
        return sign;
    }
}
