/*
 * Looks up, saves and lists HxUserMessage rows in the default FastDatabase instance, matching rows
 * by hxName. getHxUser never returns null, and update writes a profile only when it is new or its
 * name or image changed.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.melrono.db.And;
import com.melrono.db.Condition;
import com.melrono.db.FastDatabase;
import com.hyphenate.easeui.HxUserMessage;

import java.util.List;

public class HxUserDAO {
    /**
     * 根据环信id查询数据库的数据
     *
     * @param context
     * @param hxName
     */
    public static HxUserMessage getHxUser(Context context, String hxName) {
        HxUserMessage hxUserMessage = null;
        List<HxUserMessage> list = FastDatabase.getDefaultInstance(context).setFilter(And.condition(Condition.equal("hxName", hxName))).get(HxUserMessage.class);
        if (list != null && list.size() > 0) {
            hxUserMessage = list.get(0);
        } else {
            // This fallback is not saved; it carries only hxName, with default values for the
            // rest.
            hxUserMessage = new HxUserMessage();
            hxUserMessage.hxName = hxName;
        }
        return hxUserMessage;
    }

    /**
     * 更新数据
     *
     * @param context
     * @param hxUserMessage
     */
    public static HxUserMessage update(Context context, HxUserMessage hxUserMessage) {
        List<HxUserMessage> list = FastDatabase.getDefaultInstance(context).setFilter(And.condition(Condition.equal("hxName", hxUserMessage.hxName))).get(HxUserMessage.class);
        if (list != null && list.size() > 0) {
            // This writes only when the name or image differs; either may be null, stored or new.
            if (!TextUtils.equals(list.get(0).name, hxUserMessage.name) || !TextUtils.equals(list.get(0).image, hxUserMessage.image)) {
                // Copying the stored id makes saveOrUpdate target the existing row.
                hxUserMessage.id = list.get(0).id;
                FastDatabase.getDefaultInstance(context).saveOrUpdate(hxUserMessage);
            }
        } else {
            // No row has this hxName yet, so the profile is saved as new.
            FastDatabase.getDefaultInstance(context).saveOrUpdate(hxUserMessage);
        }
        // The object passed in is returned, carrying the stored id when a changed row was written.
        return hxUserMessage;
    }


    public static List<HxUserMessage> list(Context context) {
        // Returns every stored row, with no filter.
        return FastDatabase.getDefaultInstance(context).get(HxUserMessage.class);
    }
}
