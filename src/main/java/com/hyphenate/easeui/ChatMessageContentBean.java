/*
 * Holds a message content number with two user id strings, stored under an auto-incremented
 * primary key.
 */
package com.hyphenate.easeui;

import com.melrono.annotation.Database;

public class ChatMessageContentBean {

        public int messageContent;
        public String hxUid;
        public String hxUserId;
        @Database(autoincrement = true, keyPrimary = true)
    public int id;
}
