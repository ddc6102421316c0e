// 替身：环信 EaseUI 的会话列表：每行是对方（或群）的头像、名字、最后一条消息和未读数；行视图用代码搭建。
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.HxUserMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.HxUserDAO;

import java.util.List;

public class EaseConversationList extends ListView {
    private List<EMConversation> conversations;
    private BaseAdapter adapter;

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示调用方持有的会话列表，列表内容变化后调用 refresh()
     */
    public void init(List<EMConversation> conversationList) {
        conversations = conversationList;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return conversations.size();
            }

            @Override
            public EMConversation getItem(int position) {
                return conversations.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(getItem(position));
            }
        };
        setAdapter(adapter);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    private View row(EMConversation conversation) {
        Context context = getContext();
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(12 * dp, 8 * dp, 12 * dp, 8 * dp);
        HxUserMessage user = HxUserDAO.getHxUser(context, conversation.conversationId());
        ImageView avatar = new ImageView(context);
        Glide.with(context).load(user.image).apply(RequestOptions.placeholderOf(R.drawable.me_touxiang)).into(avatar);
        row.addView(avatar, new LinearLayout.LayoutParams(48 * dp, 48 * dp));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(12 * dp, 0, 12 * dp, 0);
        TextView name = new TextView(context);
        name.setTextSize(16);
        name.setTextColor(Color.BLACK);
        name.setText(TextUtils.isEmpty(user.name) ? conversation.conversationId() : user.name);
        texts.addView(name);
        // No time of the last message is shown, unlike the rows in EaseUI's conversation list.
        EMMessage last = conversation.getLastMessage();
        TextView content = new TextView(context);
        content.setSingleLine(true);
        content.setEllipsize(TextUtils.TruncateAt.END);
        // 有人@我的群，最后一条消息标红
        content.setTextColor(EaseAtMessageHelper.get().hasAtMeMsg(conversation.conversationId()) ? Color.RED : Color.GRAY);
        // Image messages show only a gallery icon with no text, where EaseUI shows a short text
        // digest for them.
        if (last != null && last.getType() == EMMessage.Type.IMAGE) {
            content.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_gallery, 0, 0, 0);
        } else if (last != null) {
            content.setText(last.getBody());
        }
        texts.addView(content);
        row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        int unread = conversation.getUnreadMsgCount();
        if (unread > 0) {
            TextView count = new TextView(context);
            count.setText(String.valueOf(unread));
            count.setTextColor(Color.WHITE);
            count.setBackgroundColor(Color.RED);
            count.setPadding(6 * dp, 0, 6 * dp, 0);
            row.addView(count);
        }
        return row;
    }
}
