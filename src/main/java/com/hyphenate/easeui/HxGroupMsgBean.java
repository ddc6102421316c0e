/*
 * Record of one request to join a group, kept in public fields.
 */
package com.hyphenate.easeui;

import com.melrono.annotation.Database;

//入群申请
public class HxGroupMsgBean {
    @Database(autoincrement = true, keyPrimary = true)
    public int id;
    //申请人的环信账号
    public String uid;
    public String groupId;
    public String groupName;
    //收到申请的群主
    public String groupUser;
    public String userName;
    public String userImg;
    public String reson;
}
