/*
 * Stored profile of a chat user, keyed by an auto-incremented id and looked up by hxName.
 */
package com.hyphenate.easeui;

import com.melrono.annotation.Database;

public class HxUserMessage{
    @Database(autoincrement = true, keyPrimary = true)
    public int id;
    public String name;
    public String hxName;
    public String image;
    public String userId;

    @Override
    public String toString() {
        // userId is left out of this text.
        return "HxUserMessage{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", hxName='" + hxName + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
