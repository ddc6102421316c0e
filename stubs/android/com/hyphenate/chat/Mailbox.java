// 替身的一部分：发给某个用户的东西（聊天消息、群事件）先按用户排队，等他登录并注册了监听再一次取走。调用方自己加锁。
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Mailbox<T> {
    private final Map<String, List<T>> pending = new HashMap<>();

    void put(String user, T item) {
        pending.computeIfAbsent(user, u -> new ArrayList<>()).add(item);
    }

    /** what waits for the signed-in user, once, if anyone listens; else null */
    List<T> take(boolean listening) {
        return listening ? pending.remove(EMClient.getInstance().getCurrentUser()) : null;
    }
}
