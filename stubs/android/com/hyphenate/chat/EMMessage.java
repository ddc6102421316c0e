// 替身：环信 Hyphenate SDK 的消息（文字、图片两种），扩展属性放在 ext() 里。
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum Type {TXT, IMAGE}

    public enum ChatType {Chat, GroupChat}

    final Type type;
    final String body;
    final String to;
    String from;
    long msgTime;
    ChatType chatType = ChatType.Chat;
    private final Map<String, Object> ext = new HashMap<>();

    private EMMessage(Type type, String body, String to) {
        this.type = type;
        this.body = body;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, content, username);
    }

    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        // The sendOriginalImage flag is ignored and only the path is kept as the body; in the SDK
        // this flag chooses whether the full-size image is sent.
        return new EMMessage(Type.IMAGE, filePath, username);
    }

    public void setAttribute(String attribute, String value) {
        ext.put(attribute, value);
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Type getType() {
        return type;
    }

    /**
     * 文字消息的内容，图片消息的图片地址
     */
    public String getBody() {
        // Returns a plain string, unlike the SDK, whose getBody gives an EMMessageBody object.
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
