// 替身：环信 Hyphenate SDK 的会话：一个用户与对方（或群）之间的消息和未读数。
package com.hyphenate.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMConversation {
    private final String id;
    private final boolean group;
    private final List<EMMessage> messages = new CopyOnWriteArrayList<>();
    private volatile int unread;

    EMConversation(String id, boolean group) {
        this.id = id;
        this.group = group;
    }

    synchronized void add(EMMessage message, boolean isUnread) {
        messages.add(message);
        if (isUnread) {
            unread++;
        }
    }

    public String conversationId() {
        return id;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public boolean isGroup() {
        return group;
    }

    public int getUnreadMsgCount() {
        return unread;
    }

    /**
     * Only the counter is reset here, while the SDK also marks each message in the conversation as
     * read.
     */
    public void markAllMessagesAsRead() {
        unread = 0;
    }
}
