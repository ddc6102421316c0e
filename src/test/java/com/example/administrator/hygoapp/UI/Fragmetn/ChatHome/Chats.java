/*
 * Shared helpers for chat tests. The backend calls create a group and read its membership through
 * the chat SDK. The view helpers walk view trees by type, text or content description. The row and
 * chat helpers wait until the list row or the chat fragment actually exists, so a test can query
 * views straight after triggering a load.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.hygoapp.Bean.LoginBean;
import com.example.administrator.hygoapp.Harness;
import com.example.administrator.hygoapp.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** 聊天测试共用：后台建的群、列表的行、按说明文字找按钮 */
public final class Chats {
    private Chats() {
    }

    /** 后台为群主建一个群（如建群页所做），返回它的环信群号 */
    public static String group(LoginBean owner, String name) throws Exception {
        // The name is URL-encoded because it goes into a form body and may hold non-ASCII text
        // such as 登山队.
        Harness.post(Harness.API + "chatGroupSelf/add", "uid=" + owner.getUid() + "&groupName=" + URLEncoder.encode(name, "UTF-8"));
        // The add call's answer is not used. Instead the group id is looked up by name in the
        // owner's list, and if two groups share that name, the first one listed wins.
        for (JsonElement g : new JsonParser().parse(Harness.post(Harness.API + "chatGroup/listByUser", "uid=" + owner.getUid())).getAsJsonArray()) {
            JsonObject o = g.getAsJsonObject();
            if (o.get("groupName").getAsString().equals(name)) return o.get("hxGroupId").getAsString();
        }
        throw new AssertionError("no group " + name);
    }

    /** 群成员（不含群主），以当前聊天用户查看 */
    public static List<String> members(String group) throws Exception {
        // Fetches one page of up to 100 members, starting from an empty cursor.
        return new ArrayList<>(EMClient.getInstance().groupManager().fetchGroupMembers(group, "", 100).getData());
    }

    /** 聊天页查过好友关系后放进来的聊天界面 */
    public static Fragment chat(ChatFragmentXq page) throws Exception {
        // Both the fragment and its view must exist, because a fragment that has been added but
        // not yet created has a null view.
        Harness.waitUntil(() -> page.getSupportFragmentManager().findFragmentById(R.id.container) != null
                && page.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
        return page.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static View row(RecyclerView list, int position) throws Exception {
        // A holder exists only for an adapter position that is laid out, so this waits until the
        // row has been bound.
        Harness.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View row(ListView list, int position) throws Exception {
        // ListView children are only the rows currently shown, so position counts from the first
        // visible child.
        Harness.waitUntil(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** 视图树里第一个这种视图（聊天界面的视图是代码搭的，没有 id） */
    public static <T extends View> T first(View root, Class<T> type) {
        // Searches depth-first in pre-order, checking the root before its children, and returns
        // null when nothing matches.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** 视图树里所有文字，以 | 分开 */
    public static String text(View root) {
        // Example: a row with TextViews showing "Tom" and "3" yields "Tom|3|". An empty TextView
        // still adds "|", and a non-text leaf adds nothing.
        if (root instanceof TextView) return ((TextView) root).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) s.append(text(((ViewGroup) root).getChildAt(i)));
        return s.toString();
    }

    public static View described(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is by content description, and found.get(0) throws IndexOutOfBoundsException
        // when no view matches.
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }
}
