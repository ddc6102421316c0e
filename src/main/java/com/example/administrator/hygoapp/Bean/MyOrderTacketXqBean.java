/*
 * Getter-only holder for four payment parameters: prepay id, nonce, timestamp and sign, all kept
 * as Strings, the timestamp included.
 */
package com.example.administrator.hygoapp.Bean;

//微信支付参数
public class MyOrderTacketXqBean {

    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    private String sign;

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
