/*
 * Reads and writes locally stored group-chat member records through FastDatabase. getGroupMsg
 * finds one record by uid, groupId and groupUser, and update uses that lookup to replace or add a
 * record. list returns a user's records in reverse of the query's order, and delect removes one
 * record by id. addBeans caches list's result in the shared static beans field.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.melrono.db.And;
import com.melrono.db.Condition;
import com.melrono.db.FastDatabase;
import com.hyphenate.easeui.HxGroupMsgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 操作群聊人的信息
 */
public class HxGroupDao {
    /**
     * Shared by all callers; it stays null until addBeans runs, and update or delect do not
     * refresh it.
     */
    public static List<HxGroupMsgBean> beans;

    /**
     * 将所有群信息添加到成员变量
     *
     * @param context
     * @param userId
     */
    public static void addBeans(Context context, String userId) {
        beans = list(context, userId);
    }

    /**
     * 根据uid、groupId、groupUser准确的查询当前群聊中人的信息
     *
     * @param context
     * @param userId
     * @param groupId
     * @param groupUser
     * @return
     */
    public static HxGroupMsgBean getGroupMsg(Context context, String userId, String groupId, String groupUser) {
        HxGroupMsgBean groupMsgBean = new HxGroupMsgBean();
        // Queries the database instance opened for userId, not the default one.
        List<HxGroupMsgBean> list = FastDatabase.getInstance(context, userId).setFilter(And
                .condition(Condition.equal("uid", userId))
                .and(Condition.equal("groupId", groupId))
                .and(Condition.equal("groupUser", groupUser))).get(HxGroupMsgBean.class);
        if (list != null && list.size() > 0) {
            // Only the first match is used; with none, the fresh bean is returned, and update
            // treats an id of 0 as not found.
            groupMsgBean = list.get(0);
        }
        return groupMsgBean;
    }

    /**
     * 根据uid、groupId、groupUser更新或添加
     *
     * @param context
     * @param hxGroupMsgBean
     */
    public static boolean update(Context context, HxGroupMsgBean hxGroupMsgBean, String userId) {
        boolean isAdd = false;
        // The lookup opens the database under the bean's uid, while the save below uses the userId
        // argument and delect uses the default instance.
        HxGroupMsgBean groupMsg = getGroupMsg(context, hxGroupMsgBean.uid, hxGroupMsgBean.groupId, hxGroupMsgBean.groupUser);
        if (groupMsg.id != 0) {
            // The old row is deleted before saving, so the record is replaced rather than merged.
            delect(context, groupMsg.id);
            FastDatabase.getInstance(context, userId).saveOrUpdate(hxGroupMsgBean);
        } else {
            isAdd = true;
            FastDatabase.getInstance(context, userId).saveOrUpdate(hxGroupMsgBean);
        }
        // True only when no matching record was found before saving.
        return isAdd;
    }

    /**
     * 根据当前人查询上次登录显示的群聊列表
     *
     * @param context
     * @param userId
     * @return
     */
    public static List<HxGroupMsgBean> list(Context context, String userId) {
        List<HxGroupMsgBean> list = new ArrayList<>();
        List<HxGroupMsgBean> hxGroupMsgBeans = FastDatabase.getDefaultInstance(context)
                .setFilter(And.condition(Condition.equal("groupUser", userId))).get(HxGroupMsgBean.class);
        boolean isNotNull = false;
        if (hxGroupMsgBeans != null && hxGroupMsgBeans.size() > 0)
            isNotNull = true;
        if (isNotNull) {
            // Copies back to front, so a query result [A, B, C] comes back as [C, B, A]; a null or
            // empty result gives an empty list, never null.
            for (int i = hxGroupMsgBeans.size() - 1; i > -1; i--) {
                list.add(hxGroupMsgBeans.get(i));
            }
        }
        return list;
    }

    /**
     * 根据id删除本地保存的一个群聊信息
     *
     * @param context
     * @param id
     */
    public static void delect(Context context, int id) {
        HxGroupMsgBean groupMsgBean = FastDatabase.getDefaultInstance(context)
                .setFilter(And.condition(Condition.equal("id", id))).getFirst(HxGroupMsgBean.class);
        // An id with no row is a no-op.
        if (groupMsgBean != null)
            FastDatabase.getDefaultInstance(context).delete(groupMsgBean);
    }
}
