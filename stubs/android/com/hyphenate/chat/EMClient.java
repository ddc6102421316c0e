// 替身：环信 Hyphenate SDK 的 EMClient。没有聊天服务器，登录状态、会话和群组都保存在本进程内存里；任何密码都能登录。
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * The SDK logs in asynchronously and calls back on its own thread; here onConnected and the
     * callback run at once on the calling thread.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (!userName.equals(currentUser)) {
            // 换了用户：旧界面注册的群组和消息监听不再有效
            groupManager.listeners.clear();
            chatManager.listeners.clear();
        }
        currentUser = userName;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        // 旧界面注册的群组和消息监听随会话一起失效
        groupManager.listeners.clear();
        chatManager.listeners.clear();
        callback.onSuccess();
    }

    /**
     * 当前登录的环信用户名，未登录为null
     */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    // 监听回调在主线程执行（回调里直接刷新界面）
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
