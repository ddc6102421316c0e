// 替身：环信 EaseUI 的 @ 消息助手：记下哪些群里有人@了当前用户（消息扩展属性 em_at_list）。
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EaseAtMessageHelper {
    public static final String AT_LIST = "em_at_list";
    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();
    private final Set<String> atMeGroups = Collections.synchronizedSet(new HashSet<String>());

    public static EaseAtMessageHelper get() {
        return instance;
    }

    public void parseMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            Object atList = message.ext().get(AT_LIST);
            // Reads em_at_list only as a comma-separated string of user names; EaseUI also accepts
            // a JSON array there.
            if (atList != null && Arrays.asList(atList.toString().split(",")).contains(EMClient.getInstance().getCurrentUser())) {
                atMeGroups.add(message.getTo());
            }
        }
    }

    public boolean hasAtMeMsg(String groupId) {
        return atMeGroups.contains(groupId);
    }

    public void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }
}
