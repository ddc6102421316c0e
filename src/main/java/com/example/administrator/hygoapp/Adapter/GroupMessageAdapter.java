/*
 * Lists pending group join requests kept locally by HxGroupDao and reads its static beans list
 * directly instead of holding a copy. Agreeing or refusing calls the Hyphenate group manager on a
 * new thread. On success, an accepted applicant is also reported to the backend, the stored notice
 * is deleted, and refresh() is posted to the main thread to reload the records, redraw the list
 * and stop the optional SwipeRefreshLayout spinner.
 */
package com.example.administrator.hygoapp.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.RetrofitInterface.BaseUrl;
import com.example.administrator.hygoapp.UserManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.HxGroupMsgBean;
import com.hyphenate.easeui.utils.HxGroupDao;
import com.hyphenate.exceptions.HyphenateException;
import com.melrono.net.Request;

/**
 * 群通知--入群申请列表（同意/拒绝）
 */
public class GroupMessageAdapter extends BaseAdapter {
    private Context mContext;
    private SwipeRefreshLayout refreshable;
    /**
     * Bound to the main looper so that work finished on the background thread in handle can post
     * its UI update back to the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public GroupMessageAdapter(Context context) {
        mContext = context;
    }

    /**
     * Optional; when it is set, refresh() stops its spinner after reloading.
     */
    public void setRefreshable(SwipeRefreshLayout refreshable) {
        this.refreshable = refreshable;
    }

    //重新读取本地保存的入群申请
    public void refresh() {
        // Reloads the stored requests for the logged-in user's uid before the redraw, because
        // getCount and getItem read HxGroupDao.beans.
        HxGroupDao.addBeans(mContext, UserManager.getInstance().getUser().getUid());
        notifyDataSetChanged();
        if (refreshable != null) {
            refreshable.setRefreshing(false);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be drawn before any records are loaded.
        return HxGroupDao.beans == null ? 0 : HxGroupDao.beans.size();
    }

    @Override
    public HxGroupMsgBean getItem(int position) {
        return HxGroupDao.beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions; the adapter does not report stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_message, parent, false);
        }
        // The bean is captured as final for each bind, so the buttons of a reused row act on the
        // request it shows now, not on the earlier one.
        final HxGroupMsgBean bean = getItem(position);
        ImageView img = convertView.findViewById(R.id.groupMsg_img);
        Glide.with(mContext).load(bean.userImg).apply(UtilityHelp.setRequestOptionsIcon()).into(img);
        ((TextView) convertView.findViewById(R.id.groupMsg_name)).setText(bean.userName);
        ((TextView) convertView.findViewById(R.id.groupMsg_reson)).setText(bean.reson);
        convertView.findViewById(R.id.groupMsg_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handle(bean, true);
            }
        });
        convertView.findViewById(R.id.groupMsg_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handle(bean, false);
            }
        });
        return convertView;
    }

    //同意或拒绝入群申请，成功后删除这条通知
    private void handle(final HxGroupMsgBean bean, final boolean agree) {
        // The Hyphenate calls and the local delete run on a new thread; only the list refresh goes
        // back to the main thread through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (agree) {
                        // Accepts the applicant stored in bean.uid into the Hyphenate group
                        // bean.groupId.
                        EMClient.getInstance().groupManager().acceptApplication(bean.uid, bean.groupId);
                        //群添加用户：告诉后台新成员
                        Request request = new Request(BaseUrl.changeGroupAddUser);
                        request.put("hxGroupId", bean.groupId);
                        request.put("hxUserName", bean.uid);
                        request.put("uuid", UserManager.getInstance().getUser().getUuid());
                        request.start();
                    } else {
                        EMClient.getInstance().groupManager().declineApplication(bean.uid, bean.groupId, "");
                    }
                    // Reached only when the Hyphenate call did not throw, so a failed accept or
                    // decline leaves the notice stored and the list unchanged.
                    HxGroupDao.delect(mContext, bean.id);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                } catch (HyphenateException e) {
                    // A failure is only logged; nothing is shown in the list.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
