// 替身：环信 Hyphenate SDK 的 EMGroupManager。群组存在内存里；发给某个用户的群事件先排队，等他登录并注册了监听再在主线程送达。
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();
    final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Mailbox<Event> pending = new Mailbox<>();

    private interface Event {
        void on(EMGroupChangeListener listener);
    }

    // 群由业务服务器建好（真实环境里服务器调用环信接口建群），本地没有时按群号向业务服务器查群名和群主
    private static final String directory = System.getProperty("hyphenate.groups", "https://api.example:18080/hgcms/chatGroup/");

    /**
     * Unlike the SDK, whose getGroup reads only the local cache, this stub may block the calling
     * thread on an HTTP request to the business server when the group is not in memory.
     */
    public EMGroup getGroup(String groupId) {
        if (groupId == null) {
            return null;
        }
        if (!groups.containsKey(groupId)) {
            load("getByHxGroupId?hxGroupId=" + groupId);
        }
        return groups.get(groupId);
    }

    // 在后台线程读服务器的群（ChatGropuBena 的 JSON，单个或数组），等它读完
    private void load(final String query) {
        Thread thread = new Thread(() -> {
            try (Scanner in = new Scanner(new URL(directory + query).openStream(), "UTF-8").useDelimiter("\\A")) {
                String body = in.hasNext() ? in.next().trim() : "";
                JSONArray array = body.startsWith("[") ? new JSONArray(body) : new JSONArray().put(new JSONObject(body));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject g = array.getJSONObject(i);
                    if (!groups.containsKey(g.optString("hxGroupId"))) {
                        groups.put(g.getString("hxGroupId"), new EMGroup(g.optString("groupName"), "hg_" + g.getString("groupHostId")));
                    }
                }
            } catch (Exception ignored) {
                // 服务器上没有这个群
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException ignored) {
        }
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new HyphenateException("group not found: " + groupId);
        }
        return group;
    }

    /**
     * The cursor is a plain decimal offset into the member list, for example "20" after a first
     * page of 20 out of 45, and it becomes empty at the end; the SDK's cursor is an opaque token
     * from the chat server.
     */
    public EMCursorResult<String> fetchGroupMembers(String groupId, String cursor, int pageSize) throws HyphenateException {
        List<String> members = new ArrayList<>(getGroupFromServer(groupId).members);
        int from = TextUtils.isEmpty(cursor) ? 0 : Integer.parseInt(cursor);
        int to = Math.min(members.size(), from + pageSize);
        EMCursorResult<String> result = new EMCursorResult<>();
        result.data = new ArrayList<>(members.subList(from, to));
        result.cursor = to < members.size() ? String.valueOf(to) : "";
        return result;
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        load("listByUser?uid=" + EMClient.getInstance().getCurrentUser().replace("hg_", ""));
        List<EMGroup> joined = new ArrayList<>();
        for (EMGroup group : groups.values()) {
            if (group.everyone().contains(EMClient.getInstance().getCurrentUser())) {
                joined.add(group);
            }
        }
        return joined;
    }

    /**
     * Empty body: the SDK loads the groups from its local database into memory here, while this
     * stub keeps groups only in memory.
     */
    public void loadAllGroups() {
        // 群组一直在内存里，无需加载
    }

    public void destroyGroup(String groupId) throws HyphenateException {
        EMGroup group = owned(groupId);
        groups.remove(groupId);
        for (String member : group.members) {
            tell(member, l -> l.onGroupDestroyed(groupId, group.groupName));
        }
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        EMGroup group = getGroupFromServer(groupId);
        String me = EMClient.getInstance().getCurrentUser();
        if (!group.members.remove(me)) {
            throw new HyphenateException(me + " can't leave group " + groupId);
        }
        tellServer("delUser", groupId, me);
        for (String user : group.everyone()) {
            tell(user, l -> l.onMemberExited(groupId, me));
        }
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        getGroupFromServer(groupId).blocked.add(EMClient.getInstance().getCurrentUser());
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        getGroupFromServer(groupId).blocked.remove(EMClient.getInstance().getCurrentUser());
    }

    /**
     * This stub does not check who the caller is, whereas in the SDK only the group owner or an
     * admin may add members this way.
     */
    public void addUsersToGroup(String groupId, String[] newMembers) throws HyphenateException {
        EMGroup group = getGroupFromServer(groupId);
        for (String member : newMembers) {
            if (member.isEmpty() || group.everyone().contains(member)) {
                continue;
            }
            for (String user : group.everyone()) {
                tell(user, l -> l.onMemberJoined(groupId, member));
            }
            group.members.add(member);
            tellServer("addUser", groupId, member);
        }
    }

    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        EMGroup group = owned(groupId);
        if (!group.members.remove(username)) {
            throw new HyphenateException(username + " is not a member of " + groupId);
        }
        tellServer("delUser", groupId, username);
        tell(username, l -> l.onUserRemoved(groupId, group.groupName));
    }

    /**
     * 申请入群：群主收到 onRequestToJoinReceived
     */
    public void applyJoinToGroup(String groupId, String reason) throws HyphenateException {
        EMGroup group = getGroupFromServer(groupId);
        String me = EMClient.getInstance().getCurrentUser();
        tell(group.owner, l -> l.onRequestToJoinReceived(groupId, group.groupName, me, reason));
    }

    /**
     * 群主同意入群申请
     */
    public void acceptApplication(String username, String groupId) throws HyphenateException {
        EMGroup group = owned(groupId);
        if (!group.everyone().contains(username)) {
            group.members.add(username);
        }
        tell(username, l -> l.onRequestToJoinAccepted(groupId, group.groupName, group.owner));
    }

    /**
     * 群主拒绝入群申请
     */
    public void declineApplication(String username, String groupId, String reason) throws HyphenateException {
        EMGroup group = owned(groupId);
        tell(username, l -> l.onRequestToJoinDeclined(groupId, group.groupName, group.owner, reason));
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
        deliver();
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    // 只有群主能做的操作
    private EMGroup owned(String groupId) throws HyphenateException {
        EMGroup group = getGroupFromServer(groupId);
        if (!group.owner.equals(EMClient.getInstance().getCurrentUser())) {
            throw new HyphenateException("only the owner may do this in group " + groupId);
        }
        return group;
    }

    // 群成员的变化告诉业务服务器（真实环境里环信服务器回调它，两边的群成员一致）；同意入群申请由应用自己告诉它
    private static void tellServer(String change, String groupId, String user) {
        try {
            new URL(directory + change + "?hxGroupId=" + groupId + "&hxUserName=" + user).openStream().close();
        } catch (IOException ignored) {
            // 业务服务器不可达
        }
    }

    private synchronized void tell(String user, Event event) {
        pending.put(user, event);
        deliver();
    }

    private synchronized void deliver() {
        List<Event> events = pending.take(!listeners.isEmpty());
        if (events == null) {
            return;
        }
        EMClient.post(() -> {
            for (Event event : events) {
                for (EMGroupChangeListener listener : listeners) {
                    event.on(listener);
                }
            }
        });
    }
}
