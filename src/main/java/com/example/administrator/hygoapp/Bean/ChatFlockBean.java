/*
 * One cell in a group member grid: either a member with ids, name and image, or an add or remove
 * control chosen by type.
 */
package com.example.administrator.hygoapp.Bean;

//群成员
public class ChatFlockBean {

    //1 添加成员，2 删除成员（群主才有的两个格子）
    public int type;
    //删除成员时是否选中
    public boolean delectFalg;
    private String userId;
    private String hxUserName;
    private String userName;
    private String img;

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
}
