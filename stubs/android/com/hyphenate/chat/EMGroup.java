// 替身：环信 Hyphenate SDK 的群组：群主、成员（不含群主）和屏蔽了群消息的成员。
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroup {
    final String groupName;
    final String owner;
    final List<String> members = new CopyOnWriteArrayList<>();
    final Set<String> blocked = Collections.synchronizedSet(new HashSet<String>());

    EMGroup(String groupName, String owner) {
        this.groupName = groupName;
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }

    public boolean isMsgBlocked() {
        return blocked.contains(EMClient.getInstance().getCurrentUser());
    }

    // 群主和全部成员
    List<String> everyone() {
        List<String> all = new ArrayList<>();
        all.add(owner);
        all.addAll(members);
        return all;
    }
}
