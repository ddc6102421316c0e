// 替身：环信 EaseUI 的聊天页 EaseChatFragment：显示参数 chatType/userId 指定的会话，把输入的文字和选的图片经聊天替身发出去；视图用代码搭建。
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.AtUserPage;
import com.hyphenate.easeui.HxUserMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.HxUserDAO;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    private static final int CHATTYPE_GROUP = 2;
    private static final int ITEM_PICTURE = 2;
    private static final int REQUEST_CODE_LOCAL = 3;
    private static final int REQUEST_CODE_AT = 15;

    private EaseChatFragmentHelper chatFragmentHelper;
    private int chatType;
    private String toChatUsername;
    private final List<EMMessage> messages = new ArrayList<>();
    private final List<String> atUsers = new ArrayList<>();
    private BaseAdapter adapter;
    private EditText input;

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        int dp = (int) getResources().getDisplayMetrics().density;
        Bundle args = getArguments();
        chatType = args.getInt("chatType", 1);
        toChatUsername = args.getString("userId");

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        // 标题栏：名字，群聊再加一个进入群详情的按钮
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(12 * dp, 8 * dp, 12 * dp, 8 * dp);
        TextView title = new TextView(context);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        String name = args.getString("name");
        if (TextUtils.isEmpty(name)) {
            name = HxUserDAO.getHxUser(context, toChatUsername).name;
        }
        title.setText(TextUtils.isEmpty(name) ? toChatUsername : name);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Any chatType other than 2 is handled as a one-to-one chat here, including 3, which
        // EaseUI uses for chat rooms.
        if (chatType == CHATTYPE_GROUP) {
            ImageView details = new ImageView(context);
            details.setImageResource(R.mipmap.gengduo);
            details.setContentDescription("群详情");
            details.setOnClickListener(v -> {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails(EMClient.getInstance().groupManager().getGroup(toChatUsername));
                }
            });
            titleBar.addView(details, new LinearLayout.LayoutParams(32 * dp, 32 * dp));
        }
        root.addView(titleBar);

        ListView listView = new ListView(context);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return messages.size();
            }

            @Override
            public EMMessage getItem(int position) {
                return messages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(getItem(position), dp);
            }
        };
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // 输入栏：选图片、输入框、发送
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView picture = new ImageView(context);
        picture.setImageResource(android.R.drawable.ic_menu_gallery);
        picture.setContentDescription("图片");
        picture.setOnClickListener(v -> {
            if (chatFragmentHelper == null || !chatFragmentHelper.onExtendMenuItemClick(ITEM_PICTURE, v)) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_LOCAL);
            }
        });
        inputBar.addView(picture, new LinearLayout.LayoutParams(48 * dp, 48 * dp));
        input = new EditText(context);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 群聊里输入@：选择要@的群成员，群号交给 AtUserPage
                if (chatType == CHATTYPE_GROUP && count == 1 && s.charAt(start) == '@') {
                    getActivity().getSharedPreferences("share_date", Context.MODE_PRIVATE).edit().putString("groupId", toChatUsername).apply();
                    startActivityForResult(new Intent(getActivity(), AtUserPage.class), REQUEST_CODE_AT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView send = new ImageView(context);
        send.setImageResource(android.R.drawable.ic_menu_send);
        send.setContentDescription("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!TextUtils.isEmpty(text.trim())) {
                input.setText("");
                sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
            }
        });
        inputBar.addView(send, new LinearLayout.LayoutParams(48 * dp, 48 * dp));
        root.addView(inputBar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername);
        refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_AT && resultCode == 3) {
            input.getText().insert(input.getSelectionStart(), data.getStringExtra("userName"));
            atUsers.add(data.getStringExtra("hxUserName"));
        } else if (requestCode == REQUEST_CODE_LOCAL && resultCode == Activity.RESULT_OK && data.getData() != null) {
            sendMessage(EMMessage.createImageSendMessage(data.getData().toString(), false, toChatUsername));
        }
    }

    /**
     * 带上发送人（和群）的名字、头像等扩展属性后发送
     */
    private void sendMessage(EMMessage message) {
        Context context = getContext();
        HxUserMessage me = HxUserDAO.getHxUser(context, EMClient.getInstance().getCurrentUser());
        // The sender, group and @ attributes are set by this stub itself before
        // onSetMessageAttributes runs; EaseUI's fragment leaves extension attributes to that
        // helper callback.
        message.setAttribute("hxUserName", me.hxName);
        message.setAttribute("userIcon", orEmpty(me.image));
        message.setAttribute("userName", orEmpty(me.name));
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            HxUserMessage group = HxUserDAO.getHxUser(context, toChatUsername);
            message.setAttribute("groupId", toChatUsername);
            message.setAttribute("groupName", orEmpty(group.name != null ? group.name : getArguments().getString("name")));
            message.setAttribute("groupIcon", orEmpty(group.image));
            if (!atUsers.isEmpty()) {
                message.setAttribute(EaseAtMessageHelper.AT_LIST, TextUtils.join(",", atUsers));
                atUsers.clear();
            }
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private void refresh() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        messages.clear();
        if (conversation != null) {
            // Shows every message the conversation holds in memory at once; EaseUI loads them a
            // page at a time and fetches older ones on pull-down.
            messages.addAll(conversation.getAllMessages());
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
    }

    // 一条消息：头像、名字和文字或图片；自己发的靠右
    private View row(EMMessage message, int dp) {
        // Rows are always built here from text or image, and onSetCustomChatRowProvider is never
        // called, unlike EaseUI, which asks the helper for custom rows.
        Context context = getContext();
        String from = message.getFrom();
        HxUserMessage user = HxUserDAO.getHxUser(context, from);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(8 * dp, 6 * dp, 8 * dp, 6 * dp);
        boolean mine = from != null && from.equals(EMClient.getInstance().getCurrentUser());
        row.setGravity(mine ? Gravity.END : Gravity.START);
        ImageView avatar = new ImageView(context);
        Glide.with(this).load(user.image).apply(RequestOptions.placeholderOf(R.drawable.me_touxiang)).into(avatar);
        avatar.setOnClickListener(v -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onAvatarClick(from);
            }
        });
        avatar.setOnLongClickListener(v -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onAvatarLongClick(from);
            }
            return true;
        });
        row.addView(avatar, new LinearLayout.LayoutParams(40 * dp, 40 * dp));

        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setPadding(8 * dp, 0, 8 * dp, 0);
        TextView name = new TextView(context);
        name.setTextColor(Color.GRAY);
        name.setText(TextUtils.isEmpty(user.name) ? from : user.name);
        bubble.addView(name);
        View content;
        if (message.getType() == EMMessage.Type.IMAGE) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setMaxHeight(160 * dp);
            image.setMaxWidth(160 * dp);
            Glide.with(this).load(message.getBody()).into(image);
            content = image;
        } else {
            TextView text = new TextView(context);
            text.setTextColor(Color.BLACK);
            text.setText(message.getBody());
            content = text;
        }
        content.setOnClickListener(v -> {
            if (chatFragmentHelper != null) {
                // The boolean from onMessageBubbleClick is ignored and nothing else happens on a
                // click; in EaseUI a false return lets the default handling run, such as opening
                // the image.
                chatFragmentHelper.onMessageBubbleClick(message);
            }
        });
        content.setOnLongClickListener(v -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onMessageBubbleLongClick(message);
            }
            return true;
        });
        bubble.addView(content);
        row.addView(bubble, mine ? 0 : 1);
        return row;
    }

    public interface EaseChatFragmentHelper {
        /**
         * 发送前设置消息的扩展属性
         */
        void onSetMessageAttributes(EMMessage message);

        /**
         * 进入群详情，group 可能为null
         */
        void onEnterToChatDetails(EMGroup group);

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
