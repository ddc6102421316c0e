/*
 * Generic reply made of a result code and a message, both Strings.
 */
package com.example.administrator.hygoapp.Bean;

public class ResultMessageBean {

    //"1" 表示成功
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
