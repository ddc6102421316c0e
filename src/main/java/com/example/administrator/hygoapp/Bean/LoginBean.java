/*
 * Holds the login reply: a result and message, then the user's ids, chat name, profile data, and
 * club and company markers.
 */
package com.example.administrator.hygoapp.Bean;

//登录返回的用户信息，UserManager 保存的当前用户
public class LoginBean {

    private String result;
    private String message;
    private String uid;
    private String uuid;
    private String hxUserName;
    private String userName;
    private String img;
    private String userPhone;
    /**
     * gender is the only field with a setter, so it alone can change after loading.
     */
    private int gender;
    /**
     * Unlike the boolean club and company flags in the other beans, these markers are a String and
     * an int here, so checks must use these types.
     */
    private String isCompany;
    private int isClubType;
    private String clubId;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getHxUserName() {
        return hxUserName;
    }

    public String getUserName() {
        return userName;
    }

    public String getImg() {
        return img;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIsCompany() {
        return isCompany;
    }

    public int getIsClubType() {
        return isClubType;
    }

    public String getClubId() {
        return clubId;
    }
}
