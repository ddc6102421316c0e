/*
 * Lists the current user's activity notifications from the server in pages of 10, with
 * pull-to-refresh and load-more. initView builds the adapter with no data and fetches the first
 * page. LoadMoreData appends later pages, using the adapter's item count to work out the offset.
 * Row taps open a user page for Follow and Like notices and for avatar taps, and a content page
 * for other notices.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.ActivityChatAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.ActivityChatBean;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentTabXq;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragmentXq;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

public class ChatFragmentNotif extends BaseFragment implements
		BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,
		SwipeRefreshLayout.OnRefreshListener {

	@BindView(R.id.acitvityChat_rv)
	RecyclerView acitvityChatRv;
	@BindView(R.id.acitvityChat_zwt)
	TextView acitvityChatZwt;
	private ActivityChatAdapter chatAdapter;
	Unbinder unbinder;

	@Override
	public void initData() {

	}

	@Override
	public int getMyLayout() {
		return R.layout.activity_chat_fragment_notif;
	}

	@Override
	public void initView() {
		acitvityChatRv.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Starts with no data; the first response fills it through setNewData.
		chatAdapter = new ActivityChatAdapter(null);
		acitvityChatRv.setAdapter(chatAdapter);
		chatAdapter.setOnItemChildClickListener(this);
		// Registers this fragment for load-more requests on the RecyclerView.
		chatAdapter.setOnLoadMoreListener(this, acitvityChatRv);
		getActivityChatData();
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

    /*
     * 活动相关通知列表
     */

	public void getActivityChatData() {
		Request request = new Request("https://www.server.example:18080/hgcms/messages/getMessages");
		request.add("uid", UserManager.getInstance().getUser().getUid());
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		// Always asks for the first page (offset 0, 10 rows), so a pull-to-refresh replaces the
		// list rather than extending it.
		request.put("offset", 0 + "");
		request.put("limit", 10 + "");
		request.setListener(new SimpleListener<ActivityChatBean>() {
			@Override
			public void onResponseListener(Request r, ActivityChatBean activityChatBean) {
				// Responses that arrive after the view is gone are ignored, since the bound views
				// have already been unbound.
				if (getView() == null) {   //已离开本页，控件已解绑
					return;
				}
				// A total of 0 shows the empty-state text and leaves the adapter's current rows
				// untouched.
				if (activityChatBean.getTotal() > 0) {
					chatAdapter.setNewData(activityChatBean.getRows());
				} else {
					acitvityChatZwt.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onErrorListener(Request r, String error) {
				super.onErrorListener(r, error);
				ToastUtil.showToast(error);
			}
		});
		request.start();
	}

	/**
	 * 点击通知跳转到内容详情页，点赞（Like）和关注（Follow）通知跳转到用户页
	 * isDel:该消息的删除状态（true为删除）
	 * 点击头像跳转到用户页
	 */

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// The adapter argument is cast and stored back into chatAdapter before the row is read.
		chatAdapter = (ActivityChatAdapter) adapter;
		ActivityChatBean.RowsBean rowsBean = chatAdapter.getItem(position);
		switch (view.getId()) {
			case R.id.activityChat_layout:
				// Deleted notices only show a toast.
				if (!rowsBean.isDel()) {
					// Follow and Like notices open the user page with the row's uid; any other
					// type opens the content page by contentId.
					if (rowsBean.getNotiType().equals("Follow") || rowsBean.getNotiType().equals("Like")) {
						//被点赞或者被关注
						Intent intent = new Intent(getActivity(), NearFragmentTabXq.class);
						intent.putExtra("userId", rowsBean.getUid());
						startActivity(intent);
					} else {
						Intent intent = new Intent(getActivity(), NearFragmentXq.class);
						intent.putExtra("contentId", rowsBean.getContentId());
						startActivity(intent);
					}
				} else {
					ToastUtil.showToast(getString(R.string.informationDeleteD));
				}
				break;
			case R.id.activityChat_icon:
				Intent intent = new Intent(getActivity(), NearFragmentTabXq.class);
				// An avatar tap opens the user page with the row's tid, not its uid.
				intent.putExtra("userId", rowsBean.getTid());
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onRefresh() {
		getActivityChatData();
	}

	@Override
	public void onLoadMoreRequested() {
		LoadMoreData();
	}

	private void LoadMoreData() {
		// The offset is the item count minus one; e.g. a count of 11 requests 10 rows starting at
		// offset 10.
		int offset = chatAdapter.getItemCount() - 1;
		Request request = new Request("https://www.server.example:18080/hgcms/messages/getMessages");
		request.put("uid", UserManager.getInstance().getUser().getUid());
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.put("offset", offset + "");
		request.put("limit", 10 + "");
		request.setListener(new SimpleListener<ActivityChatBean>() {
			@Override
			public void onResponseListener(Request r, ActivityChatBean activityChatBean) {
				if (activityChatBean != null) {
					chatAdapter.addData(activityChatBean.getRows());
				}
				// A null body or an empty page ends load-more; otherwise the adapter is told this
				// page is done so it can request the next one.
				if (activityChatBean == null || activityChatBean.getRows().isEmpty()) {
					chatAdapter.loadMoreEnd();
				} else {
					chatAdapter.loadMoreComplete();
				}
			}
		});
		request.start();
	}
}
