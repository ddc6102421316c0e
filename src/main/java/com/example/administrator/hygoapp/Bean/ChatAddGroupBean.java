/*
 * Mutable holder for five string values, each stored and returned unchanged by a plain getter and
 * setter pair with no checks. Any of them is null until its setter is called, and setting null is
 * accepted. Nothing ties the values to each other, so callers must fill in whichever ones they
 * later read.
 */
package com.example.administrator.hygoapp.Bean;

public class ChatAddGroupBean{

    private String groupBeanName;
    private String groupBeanImg;
    private String groupName;
    /**
     * The accessors getGrouopId and setGrouopId use this same spelling, so any code that reads or
     * writes the value by name has to match it exactly.
     */
    private String grouopId;
    private String reason;

    public String getGroupBeanName() {
        return groupBeanName;
    }

    public void setGroupBeanName(String groupBeanName) {
        this.groupBeanName = groupBeanName;
    }
    public String getGroupBeanImg() {
        return groupBeanImg;
    }

    public void setGroupBeanImg(String groupBeanImg) {
        this.groupBeanImg = groupBeanImg;
    }
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    public String getGrouopId() {
        return grouopId;
    }

    public void setGrouopId(String grouopId) {
        this.grouopId = grouopId;
    }
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


}
