/*
 * Holds one group member's chat account name, display name and image; only getters exist, and
 * nothing here assigns the fields.
 */
package com.hyphenate.easeui;

//群成员
public class ChatFlockBean {

    private String hxUserName;
    private String userName;
    private String img;

    public String getHxUserName() {
        return hxUserName;
    }

    public String getUserName() {
        return userName;
    }

    public String getImg() {
        return img;
    }
}
