/*
 * Shows the members of one group chat so the user can pick one to mention. onCreate reads the
 * group id from the "share_date" preferences, sets up the list and starts getChatFlockData. That
 * method, on a background thread, joins the owner and all fetched member ids into one comma string
 * and hands it to getData. getData posts that string to the server and fills the adapter with the
 * returned users. Tapping a row's hot_rv_top view returns that user to the caller and closes the
 * page.
 */
package com.hyphenate.easeui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

/**
 * 群聊@用户页
 */
public class AtUserPage extends AppCompatActivity {
    /**
     * Starts with no data; it is filled only by a non-null getData response.
     */
    private ChatFlockAdapter chatFlockAdapter;
    /**
     * Read once in onCreate; the group lookup and every member page fetch use it.
     */
    private String groupId;
    private static final String TAG = "AtUserPage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_at_user_page);

        SharedPreferences share_date = getSharedPreferences("share_date", MODE_PRIVATE);
        // With no saved id the literal "groupIdNull" is used, and the later group lookup is made
        // with that string.
        groupId = share_date.getString("groupId", "groupIdNull");
        Log.i(TAG, "onCreate: " + groupId);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.chatFlock_rv);
        ImageView return_img = (ImageView) findViewById(R.id.chatFlock_return);
        return_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created empty; getData replaces its list once the server answers.
        chatFlockAdapter = new ChatFlockAdapter(null);
        //设置适配器
        recyclerView.setAdapter(chatFlockAdapter);
        chatFlockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                chatFlockAdapter = (ChatFlockAdapter) adapter;
                ChatFlockBean item = chatFlockAdapter.getItem(position);

                // Only the child view registered in ChatFlockAdapter.convert reaches this
                // listener, and only that id returns a result.
                if (view.getId() == R.id.hot_rv_top) {
                    Intent intent = new Intent();
                    // A trailing space is added to the display name, so "Li" comes back as "Li ".
                    intent.putExtra("userName", item.getUserName() + " ");
                    intent.putExtra("hxUserName", item.getHxUserName());

                    // The caller receives result code 3 together with both names.
                    setResult(3, intent);

                    finish();
                }
            }
        });
        getChatFlockData();
    }

    /**
     * 获取群聊用户列表
     */
    public void getChatFlockData() {
        // The group and member calls block, so they run off the main thread.
        new Thread(() -> {
            EMCursorResult<String> result = new EMCursorResult<String>();
            final int pageSize = 100;
            EMGroup group = null;

            //获取群信息
            try {
                group = EMClient.getInstance().groupManager().getGroupFromServer(groupId);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            // A failed or empty group lookup ends the work, leaving the list empty.
            if (group == null) {
                return;
            }
            String owner = group.getOwner();
            // The owner goes first, and each id, the owner included, is followed by a comma, so
            // owner a with members b and c gives "a,b,c,".
            StringBuffer buffer = new StringBuffer();
            buffer.append(owner);
            buffer.append(",");
            // Each pass asks for the next page with the cursor from the previous result. Paging
            // stops when the cursor is empty or a page holds fewer than 100 ids: with 250 members
            // the pages hold 100, 100 and 50, and the third ends the loop.
            do {
                try {
                    //获取群聊成员，每页100个
                    result = EMClient.getInstance().groupManager().fetchGroupMembers(groupId,
                            result != null ? result.getCursor() : groupId, pageSize);
                    List<String> data = result.getData();
                    for (String member : data) {
                        buffer.append(member);
                        buffer.append(",");
                    }

                } catch (HyphenateException e) {
                    e.printStackTrace();
                    // A page that can't be fetched ends it: no partial list is sent and the page
                    // isn't asked for again.
                    return;
                }

            } while (!TextUtils.isEmpty(result.getCursor()) && result.getData().size() == pageSize);

            // Still on the background thread, so the request is started from there.
            getData(buffer.toString());
        }).start();
    }

    /**
     * hxIds is sent as the "hxids" parameter.
     */
    public void getData(String hxIds) {
        Request request = new Request("https://chat.example:18080/hgcms/chatGroupUser/listByUser");
        request.put("hxids", hxIds);
        request.setListener(new SimpleListener<List<ChatFlockBean>>() {
            @Override
            public void onResponseListener(Request request, List<ChatFlockBean> response) {
                // A null response leaves the current list unchanged; otherwise the whole list is
                // replaced.
                if (response != null) {
                    chatFlockAdapter.setNewData(response);
                }
            }

            @Override
            public void onErrorListener(Request request, String errorMsg) {
                // Errors go only to the base listener, and the list stays as it was.
                super.onErrorListener(request, errorMsg);
            }
        });
        request.start();
    }
}
