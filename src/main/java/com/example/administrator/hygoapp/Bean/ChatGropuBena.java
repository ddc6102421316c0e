/*
 * Mutable holder for one chat group's values, with a getter and setter per field and no validation
 * or derived state. Unlike ChatGroupXqBean, which holds chatGroupId and groupHostId as int and
 * refreshTime as long, this class keeps both ids as String and refreshTime as Object. Moving
 * values between the two classes therefore needs explicit conversion. The int fields read 0 until
 * set, and every reference field reads null until set.
 */
package com.example.administrator.hygoapp.Bean;

public class ChatGropuBena {

    private String chatGroupId;
    private String hxGroupId;
    private String chatGroupImg;
    /**
     * As an int, this reads 0 both when never set and when set to 0, so 0 cannot be used to tell
     * the two apart.
     */
    private int activityId;
    /**
     * Declared as Object, so any value is held without a type. Readers must check its runtime type
     * before casting, and null is returned until it is set.
     */
    private Object refreshTime;
    /**
     * Nothing ties currentTotal to totalPeople; either setter accepts any int, including negatives
     * or a current count above the total.
     */
    private int totalPeople;
    private int currentTotal;
    private String groupName;
    private String groupDesc;
    /**
     * Also an Object, so its runtime type must be checked before the value is used as a number.
     */
    private Object distance;
    private String groupHostId;

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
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

    public Object getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(Object refreshTime) {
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

    public String getGroupHostId() {
        return groupHostId;
    }

    public void setGroupHostId(String groupHostId) {
        this.groupHostId = groupHostId;
    }
}
