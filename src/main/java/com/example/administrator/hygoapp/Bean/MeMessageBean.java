/*
 * Holds one user's profile: ids, names, avatar, signature, area, mail, gender, distance, friend,
 * follow, fan, group and thumbs-up figures, and follow, club and company flags.
 */
package com.example.administrator.hygoapp.Bean;

public class MeMessageBean {

    private String userId;
    private String hxUserName;
    private String userName;
    private String img;
    private String signature;
    private String area;
    private String mail;
    //1 男，2 女
    private int gender;
    /**
     * distance and the figures from friendNum to thumUpSum are Strings, so any arithmetic or
     * comparison needs parsing first, and a non-numeric value makes that parse fail.
     */
    private String distance;
    private String lv;
    private String friendNum;
    private String followNum;
    private String fansNum;
    private String chatGroupNum;
    private String thumUpSum;
    /**
     * Primitive flags, so they read false when unset.
     */
    private boolean userFollow;
    private boolean isClubType;
    private boolean company;
    private String adminId;
    private String clubId;

    public String getUserId() {
        return userId;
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

    public String getSignature() {
        return signature;
    }

    public String getArea() {
        return area;
    }

    public String getMail() {
        return mail;
    }

    public int getGender() {
        return gender;
    }

    public String getDistance() {
        return distance;
    }

    public String getLv() {
        return lv;
    }

    public String getFriendNum() {
        return friendNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getChatGroupNum() {
        return chatGroupNum;
    }

    public String getThumUpSum() {
        return thumUpSum;
    }

    public boolean isUserFollow() {
        return userFollow;
    }

    /**
     * getIsClubType and isClubType both return the same isClubType field, so either name gives the
     * same value.
     */
    public boolean getIsClubType() {
        return isClubType;
    }

    public boolean isClubType() {
        return isClubType;
    }

    public boolean isCompany() {
        return company;
    }

    public String getAdminId() {
        return adminId;
    }

    /**
     * clubId is a String here, as in LoginBean.
     */
    public String getClubId() {
        return clubId;
    }
}
