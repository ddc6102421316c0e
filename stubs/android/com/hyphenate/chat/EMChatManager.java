// 替身：环信 Hyphenate SDK 的 EMChatManager。每个用户的会话存在内存里；发送时消息同时存进发送方和接收方（群聊为每个未屏蔽的成员）的会话，
// 并为接收方排队，等他登录并注册了消息监听再在主线程送达（如聊天服务在登录时送达离线消息）。
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    final CopyOnWriteArrayList<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Mailbox<EMMessage> pending = new Mailbox<>();

    /**
     * The SDK sends asynchronously, but here the message goes into every store and queue at once
     * on the calling thread.
     */
    public void sendMessage(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        message.from = me;
        message.msgTime = System.currentTimeMillis();
        boolean isGroup = message.chatType == EMMessage.ChatType.GroupChat;
        conversation(me, message.to, isGroup).add(message, false);
        if (isGroup) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(message.to);
            if (group != null) {
                for (String user : group.everyone()) {
                    if (!user.equals(me) && !group.blocked.contains(user)) {
                        conversation(user, message.to, true).add(message, true);
                        receive(user, message);
                    }
                }
            }
        } else if (!message.to.equals(me)) {
            conversation(message.to, me, false).add(message, true);
            receive(message.to, message);
        }
    }

    /**
     * 当前用户的全部会话（调用方在这个Map上同步）
     */
    public Map<String, EMConversation> getAllConversations() {
        return store(EMClient.getInstance().getCurrentUser());
    }

    public EMConversation getConversation(String id) {
        return getAllConversations().get(id);
    }

    /**
     * deleteMessages is ignored; the conversation only leaves this map, whereas the SDK with true
     * also deletes its messages from the local database.
     */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        return getAllConversations().remove(id) != null;
    }

    public void loadAllConversations() {
        // 会话一直在内存里，无需加载
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.addIfAbsent(listener);
        deliver();
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    private synchronized void receive(String user, EMMessage message) {
        pending.put(user, message);
        deliver();
    }

    private synchronized void deliver() {
        List<EMMessage> messages = pending.take(!listeners.isEmpty());
        if (messages == null) {
            return;
        }
        EMClient.post(() -> {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(messages);
            }
        });
    }

    private synchronized Map<String, EMConversation> store(String user) {
        Map<String, EMConversation> map = stores.get(user);
        if (map == null) {
            map = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
            stores.put(user, map);
        }
        return map;
    }

    private EMConversation conversation(String user, String id, boolean isGroup) {
        Map<String, EMConversation> map = store(user);
        synchronized (map) {
            EMConversation conversation = map.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id, isGroup);
                map.put(id, conversation);
            }
            return conversation;
        }
    }
}
