/*
 * Lists the chat groups of the user whose uid arrives in the fragment arguments, and routes a tap
 * on a group. setGroupData fetches the list from the server, caches each group's name, image and
 * chat id locally through HxUserDAO, and fills ChatGroupAdapter; it runs from initView and again
 * from onResume. onItemClick stores the tapped group's chat id in shared preferences. It then
 * opens the chat for the logged-in user's own groups, or the group detail screen for another
 * user's groups. The view binding made in onCreateView is released in onDestroyView.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFQun;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.ChatGroupAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.ChatGropuBena;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabQunFile.AcTitleQunXq;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.hyphenate.easeui.HxUserMessage;
import com.hyphenate.easeui.utils.HxUserDAO;

import java.util.List;

public class MeFQunActivity extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private ChatGroupAdapter adapter;

    /**
     * Owner of the listed groups, read in initView; onItemClick compares it with the logged-in uid
     * to choose the target screen.
     */
    private String uid;

    @Override
    public int getMyLayout() {
        return R.layout.activity_me_fqun;
    }

    @Override
    public void initView() {
        // The arguments must carry "uid"; if the fragment has no arguments, getArguments() is null
        // and this line throws.
        uid = this.getArguments().getString("uid");
        setMeFQunRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no data; setGroupData fills it later with setNewData.
        adapter = new ChatGroupAdapter(null);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    public void setMeFQunRefresh() {
        setGroupData();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setGroupData() {
        Request request = new Request("get", "https://www.server.example:18080/hgcms/chatGroup/listByUser");
        request.put("uid", uid);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<List<ChatGropuBena>>() {
            @Override
            public void onResponseListener(Request r, List<ChatGropuBena> gropuBenas) {
                // The reply can arrive after the view is destroyed and the bindings cleared, so
                // the callback stops here instead of touching the adapter or the context.
                if (getView() == null) {   //已离开本页，控件已解绑
                    return;
                }
                if (StringUtil.isNotNull(gropuBenas)) {
                    for (ChatGropuBena chatGropuBena : gropuBenas) {
                        HxUserMessage hxGroup = new HxUserMessage();
                        hxGroup.image = chatGropuBena.getChatGroupImg();
                        hxGroup.name = chatGropuBena.getGroupName();
                        hxGroup.hxName = chatGropuBena.getHxGroupId();
                        // Each group is written to the local chat-user store with hxName set to
                        // its chat group id, so chat screens can look up its name and image.
                        HxUserDAO.update(getContext(), hxGroup);
                    }
                    adapter.setNewData(gropuBenas);
                } else {
                    // A list that StringUtil.isNotNull rejects is reported as a network error, and
                    // the list already shown is left unchanged.
                    ToastUtil.showToast(getString(R.string.NetworkError));
                }
            }
        });
        request.start();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChatGroupAdapter baseQuickAdapter = (ChatGroupAdapter) adapter;
        ChatGropuBena item = baseQuickAdapter.getItem(position);
        SharedPreferencesUtils.setParam(getActivity(), "groupId", item.getHxGroupId());
        // The logged-in user's own groups open the chat through MeFQunActXq; anyone else's groups
        // open AcTitleQunXq, which needs both the server group id and the chat group id.
        if (uid.equals(UserManager.getInstance().getUser().getUid())) {

            Intent intent = new Intent(getActivity(), MeFQunActXq.class);
            Bundle bundle = new Bundle();
            bundle.putString("hxUserName", item.getHxGroupId());
            bundle.putString("GroupName", item.getGroupName());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), AcTitleQunXq.class);
            Bundle bundle = new Bundle();
            bundle.putString("chatGroupId", item.getChatGroupId());
            bundle.putString("hxGroupId", item.getHxGroupId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the list follows the server each time the fragment comes
        // back into view.
        setGroupData();
        adapter.notifyDataSetChanged();
    }
}
