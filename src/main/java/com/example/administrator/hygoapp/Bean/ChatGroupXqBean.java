/*
 * Mutable holder for a chat group's values together with its host's id, name and image, with one
 * getter and setter per field and no checks. Compared with ChatGropuBena, the ids here are int and
 * refreshTime is a long, so the same values differ in type between the two classes. Numeric fields
 * read 0 until set, and reference fields read null.
 */
package com.example.administrator.hygoapp.Bean;

public class ChatGroupXqBean {

    /**
     * Stored as int, while ChatGropuBena keeps groupHostId as a String; converting between the two
     * needs parsing, which fails on non-numeric text.
     */
    private int groupHostId;
    private String groupHostName;
    private String groupHostImg;
    private int chatGroupId;
    private String hxGroupId;
    private String chatGroupImg;
    private int activityId;
    /**
     * A primitive long, so an unset value reads 0 rather than null. The class attaches no unit to
     * it and does no arithmetic on it.
     */
    private long refreshTime;
    /**
     * Neither setter checks the other field, so currentTotal can be set above totalPeople, for
     * example 12 against 10, and is stored as given.
     */
    private int totalPeople;
    private int currentTotal;
    private String groupName;
    private String groupDesc;
    /**
     * Held as Object, so whatever was set is returned without conversion, and callers must check
     * its runtime type.
     */
    private Object distance;

    public int getGroupHostId() {
        return groupHostId;
    }

    public void setGroupHostId(int groupHostId) {
        this.groupHostId = groupHostId;
    }

    public String getGroupHostName() {
        return groupHostName;
    }

    public void setGroupHostName(String groupHostName) {
        this.groupHostName = groupHostName;
    }

    public String getGroupHostImg() {
        return groupHostImg;
    }

    public void setGroupHostImg(String groupHostImg) {
        this.groupHostImg = groupHostImg;
    }

    public int getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(int chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getHxGroupId() {
        return hxGroupId;
    }

    public void setHxGroupId(String hxGroupId) {
        this.hxGroupId = hxGroupId;
    }

    public String getChatGroupImg() {
        return chatGroupImg;
    }

    public void setChatGroupImg(String chatGroupImg) {
        this.chatGroupImg = chatGroupImg;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public int getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(int totalPeople) {
        this.totalPeople = totalPeople;
    }

    public int getCurrentTotal() {
        return currentTotal;
    }

    public void setCurrentTotal(int currentTotal) {
        this.currentTotal = currentTotal;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public Object getDistance() {
        return distance;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

}
