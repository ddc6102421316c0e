/*
 * Shows a feed of content cards in a swipe-refreshable list that switches between two modes: a
 * single-column list on adapter2, where child taps trigger like, collect, follow, report, share,
 * comment and profile actions, and a three-column staggered grid on meParticularsAdapter, where a
 * tap opens the detail screen. getHotData fills both adapters from one response, and LoadMoreData
 * appends to whichever adapter is attached. Each mode has its own header strip of pushed users,
 * fed by getTopHotData. Card actions patch the row only after the request succeeds. The comment
 * bottom sheet shares the contentId, fragmentXqAdapter and msgEditText fields with the comment
 * request methods.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.HotDoorAdapter;
import com.example.administrator.hygoapp.Adapter.MeParticularsAdapter;
import com.example.administrator.hygoapp.Adapter.NearFragmentAdapter2;
import com.example.administrator.hygoapp.Adapter.NearFragmentXqAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Bean.MeMessageBean;
import com.example.administrator.hygoapp.Bean.NearFDetailsTopBean;
import com.example.administrator.hygoapp.Bean.NearFragmentBean;
import com.example.administrator.hygoapp.Bean.NearFragmentXqBean;
import com.example.administrator.hygoapp.Bean.NearTabBean;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.MsgEditText;
import com.example.administrator.hygoapp.Helper.MyDialog;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser.NearMatchingUserAct;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.RecyclerViewLayout.TwoAdapter;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.ILoadFun;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.HomeDataEvent;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFHyFsGzQunAll;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.app.FastDialog;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.pedaily.yc.ycdialoglib.bottomLayout.BottomDialogFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements five callback interfaces, so this one instance receives child taps from both feed
 * adapters, load-more and pull-to-refresh events, manual loading through loadByManual, and share
 * results.
 */
public class NearFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ILoadFun, PlatformActionListener {

	/**
	 * Trigger characters for the comment box. When one of these is typed as a single new character
	 * at the end of the text, the @ user picker or the # topic picker opens.
	 */
	private static final String AT = "@";
	private static final String POUND_KEY = "#";

	private static final String TAG = "NearFragment";

	/**
	 * Main feed list. Its layout manager and adapter are swapped by the two header toggle images:
	 * a linear layout with adapter2 in list mode, and a three-column staggered grid with
	 * meParticularsAdapter in grid mode.
	 */
	@BindView(R.id.near_dataRecycler)
	RecyclerView nearDataRecycler;
	@BindView(R.id.near_swipeRefresh)
	SwipeRefreshLayout nearSwipeRefresh;
	@BindView(R.id.floating_btn)
	ImageView floatingBtn;

	/**
	 * Loading dialog created in initView; a non-null first-page feed response closes it.
	 */
	private Dialog dialog;
	/**
	 * Horizontal pushed-user strips: hotRv sits inside the list-mode header and hotRv2 inside the
	 * grid-mode header.
	 */
	private RecyclerView hotRv, hotRv2;
	Unbinder unbinder;
	private NearFragmentAdapter2 adapter2;
	private MeParticularsAdapter meParticularsAdapter;
	/**
	 * getTopHotData gives both strip adapters the same rows, so both modes show the same users.
	 */
	private HotDoorAdapter hotDoorAdapter, hotDoorAdapter2;
	/**
	 * isLazyLoad comes from the fragment arguments. isFirstLoadComplete turns true after the first
	 * feed response and then stops loadByManual from fetching again.
	 */
	private boolean isLazyLoad,isFirstLoadComplete;
	/**
	 * Created lazily on the first non-null feed response and given the same rows as the two feed
	 * adapters.
	 */
	private TwoAdapter twoAdapter;
	/**
	 * Gender prompt built in initData; getGender shows it when the stored gender is 0.
	 */
	private MyDialog dialogB;
	/**
	 * Radio buttons inside dialogB. getNearMatchingGender maps rbNan to gender 1 and rbNv to
	 * gender 2.
	 */
	private RadioButton rbNan, rbNv;

	/**
	 * Stores the lazy flag in the arguments under "isLazyLoad", and initView reads it back from
	 * there. Unlike constructor fields, fragment arguments are restored when Android re-creates
	 * the fragment.
	 */
	public static NearFragment getInstance(boolean isLazy) {
		NearFragment fragment = new NearFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isLazyLoad", isLazy);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void initData() {
		// isLazyLoad is assigned from the arguments in initView, so this check sees the passed
		// value only if initView has already run.
		if (isLazyLoad) {
			HotRefresh();
		}
		// Builds the gender dialog once per initData call. button1 only cancels it; button2
		// cancels it and then submits the chosen gender.
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.near_macthing_user_dialog, null);
		dialogB = new MyDialog(getActivity(), view, R.style.dialog);
		view.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogB.cancel();
			}
		});
		view.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogB.cancel();
				// getNearMatchingGender refuses with a toast, and sends nothing, when neither
				// radio button is checked.
				getNearMatchingGender();
			}
		});
		rbNan = view.findViewById(R.id.nearMatching_nan);
		rbNv = view.findViewById(R.id.nearMatching_nv);
	}

	@Override
	public int getMyLayout() {
		return R.layout.activity_near_fragment;
	}


	@Override
	public void initView() {
		// The loading dialog is created before any fetch, so the feed response handler has
		// something to close.
		dialog = LodingDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loading));
		// The first fetch starts here, but its response handlers use adapter2,
		// meParticularsAdapter, hotDoorAdapter and hotDoorAdapter2, which are created further down
		// in this method. Those adapters must exist by the time a response is handled.
		isLazyLoad = getArguments().getBoolean("isLazyLoad");
		HotRefresh();
		// List mode is the starting layout: one column backed by adapter2, which starts empty
		// because it is built with null data until setNewData fills it.
		nearDataRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter2 = new NearFragmentAdapter2(null);
		nearDataRecycler.setAdapter(adapter2);
		adapter2.setOnItemChildClickListener(this);
		adapter2.setEnableLoadMore(true);

		// Grid-mode adapter, built now but attached only when the list header's toggle is tapped.
		// getHotData gives it the same rows as adapter2.
		meParticularsAdapter = new MeParticularsAdapter(null);
		meParticularsAdapter.setOnItemChildClickListener(this);
		meParticularsAdapter.setEnableLoadMore(true);
		// Load-more is bound to the same recycler for both adapters, so either mode's footer ends
		// up in onLoadMoreRequested.
		meParticularsAdapter.setOnLoadMoreListener(this, nearDataRecycler);
		meParticularsAdapter.openLoadAnimation(546);
		// Grid mode inflates its own copy of the header layout, because one View instance cannot
		// sit in two parents. This copy holds hotRv2 and a second toggle image.
		View inflate2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_hot_top_rv, (ViewGroup) nearDataRecycler.getParent(), false);
		meParticularsAdapter.addHeaderView(inflate2);
		hotRv2 = (RecyclerView) inflate2.findViewById(R.id.hot_rv);
		// Horizontal orientation makes the pushed-user strip scroll sideways inside the vertical
		// feed.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		hotRv2.setLayoutManager(linearLayoutManager);
		hotDoorAdapter2 = new HotDoorAdapter(null);
		hotDoorAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				hotDoorAdapter2 = (HotDoorAdapter) adapter;
				final NearTabBean.RowsBean nearTabBean = hotDoorAdapter2.getItem(position);
				int id = view.getId();


			}
		});
		hotRv2.setAdapter(hotDoorAdapter2);
		// Toggle in the grid header: it switches back to a linear layout with adapter2, restores
		// the list icon, and refetches both the strip and the feed's first page.
		final ImageView imgCut2 = inflate2.findViewById(R.id.img_cut);
		imgCut2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nearDataRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
				nearDataRecycler.setAdapter(adapter2);
				imgCut2.setImageResource(R.mipmap.near_rightimg_lin);
				getTopHotData();
				getHotData();
			}
		});
		// Pull-to-refresh lands in onRefresh, which reloads only the feed's first page.
		nearSwipeRefresh.setOnRefreshListener(this);
		adapter2.setOnLoadMoreListener(this, nearDataRecycler);
		// Must run before imgCut is looked up below. getHotViewData is what assigns the inflate
		// field, so reading inflate earlier would dereference null.
		getHotViewData();

		// Toggle in the list header: it switches to a three-column vertical staggered grid backed
		// by meParticularsAdapter, swaps the icon, and refetches the strip and the first page.
		final ImageView imgCut = (ImageView) inflate.findViewById(R.id.img_cut);
		imgCut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nearDataRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
				nearDataRecycler.setAdapter(meParticularsAdapter);
				imgCut.setImageResource(R.mipmap.near_rightimg);
				getTopHotData();
				getHotData();
			}
		});


	}

	/**
	 * Refetches the pushed-user strip and the first page of the feed as two separate requests.
	 */
	public void HotRefresh() {
		getTopHotData();
		getHotData();
	}

	/**
	 * 调用一次加载一次，如果已经加载过不再加载
	 */
	@Override
	public void loadByManual() {
		// isFirstLoadComplete is set only inside the getHotData response handler, so each call
		// made before that first response arrives starts another fetch.
		if (!isFirstLoadComplete) {
			HotRefresh();
		}
	}

	@OnClick({R.id.floating_btn})
	@Override
	public void onClick(View v) {
		// Company accounts (getIsCompany() equal to "1") only get a toast. Every other account
		// goes through getGender, which either prompts for a gender or opens the matching screen.
		switch (v.getId()) {
			case R.id.floating_btn:
				if (UserManager.getInstance().getUser().getIsCompany().equals("1")) {
					ToastUtil.showToast(getString(R.string.matchGf));
				} else {
					getGender();
				}
				break;
		}
	}

	/**
	 * EventBus delivers this on the main thread, so adapter2 can be changed directly. A "load"
	 * event refetches everything. Independently of that, a non-null row bean is matched to one
	 * list row by content id, and that row is either removed or has its counts and flags
	 * overwritten.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(HomeDataEvent event) {
		// This is adapter2's own backing list, so the removal and the field updates below change
		// the adapter's data in place.
		List<NearFragmentBean.RowsBean> list = adapter2.getData();
		NearFDetailsTopBean updateBean = event.getRowsBean();
		if (event.getLoad().equals("load")) {
			HotRefresh();
		}
		if (updateBean != null) {
			for (NearFragmentBean.RowsBean rowsBean : list) {
				// Row ids are strings and the event's id is an int, so the row id is parsed; this
				// requires numeric content ids. The method returns right after the first match,
				// which also keeps the for-each loop from continuing over a list it has just
				// removed from.
				if (Integer.parseInt(rowsBean.getContentId()) == updateBean.getContentId()) {
					//获得修改了的bean，开始刷新
					if (event.isDel()) {
						list.remove(rowsBean);
					} else {
						rowsBean.setLikeNum(updateBean.getLikeNum());
						rowsBean.setCollection(updateBean.isCollection());
						// The row keeps its comment count as a string, so the event's int count is
						// converted by concatenating it with an empty string.
						rowsBean.setCommentNum("" + updateBean.getCommentNum());
						rowsBean.setThumbUp(updateBean.isThumbUp());
					}
					// Uses a full data-set notify rather than an item notify, because a removal
					// shifts every later position.
					adapter2.notifyDataSetChanged();
					return;
				}
			}
		}
	}

	/**
	 * Fetches up to 100 pushed users from offset 0 and puts the same rows into both header strips.
	 */
	public void getTopHotData() {
		Request request = new Request("get", "https://api.example:18080/hgcms/user/pushUsers");
		request.put("offset", "0");
		request.put("limit", "100");
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<NearTabBean>() {
			@Override
			public void onResponseListener(Request request, NearTabBean nearTabBean) {
				hotDoorAdapter.setNewData(nearTabBean.getRows());
				hotDoorAdapter2.setNewData(nearTabBean.getRows());
			}
		});
		request.start();
	}

	/**
	 * Loads the first page (offset 0, 10 rows) and replaces the rows of adapter2,
	 * meParticularsAdapter and twoAdapter with it, so switching modes shows the same content. The
	 * refresh spinner is turned on before the request is built.
	 */
	public void getHotData() {
		nearSwipeRefresh.setRefreshing(true);
		Request request = new Request("get", "https://api.example:18080/hgcms/content/getContentsByHot");
		request.put("offset", "0");
		request.put("limit", "10");
		request.put("uuid", UserManager.getInstance().getUser().getUuid());

		// Missing coordinates read back as "0". Both values are sent only when
		// StringUtil.isNotNull accepts both, and the value stored under "log" goes out as lng.
		String lat = (String) SharedPreferencesUtils.getParam(getContext(), "lat", "0");
		String log = (String) SharedPreferencesUtils.getParam(getContext(), "log", "0");
		if(StringUtil.isNotNull(lat)&&StringUtil.isNotNull(log)){
			request.put("lat", lat);
			request.put("lng", log);
		}
		// uid is added, and the listener attached and the request started, only when a user object
		// is present.
		if (UserManager.getInstance().getUser() != null) {
			request.put("uid", UserManager.getInstance().getUser().getUid());

			request.setListener(new SimpleListener<NearFragmentBean>() {

				@Override
				public void onResponseListener(Request r, NearFragmentBean nearFragmentBean) {
					// A null body keeps the old rows and shows a failure toast. In either case the
					// spinner stops and the first load counts as complete, which makes later
					// loadByManual calls do nothing.
					if (nearFragmentBean != null) {
						LodingDialogUtils.closeDialog(dialog);
						adapter2.setNewData(nearFragmentBean.getRows());
						meParticularsAdapter.setNewData(nearFragmentBean.getRows());
						// twoAdapter is created on the first non-null response and reused
						// afterwards, receiving every later first page.
						if (twoAdapter == null) {
							twoAdapter = new TwoAdapter(null);
						}
						twoAdapter.setNewData(nearFragmentBean.getRows());
					} else {
						ToastUtil.showToast(getString(R.string.OperationFailed));
					}

					nearSwipeRefresh.setRefreshing(false);
					isFirstLoadComplete=true;
				}

				@Override
				public void onErrorListener(Request r, String error) {
					super.onErrorListener(r, error);
				}
			});
			request.start();
		}
	}


	/**
	 * The offset is always adapter2's item count less 2, even in grid mode. For example, with 12
	 * items the request asks for 10 rows starting at offset 10.
	 */
	private void LoadMoreData() {
		int itemCount = adapter2.getItemCount() - 2;

		Request request = new Request("get", "https://api.example:18080/hgcms/content/getContentsByHot");
		request.put("offset", itemCount + "");
		request.put("limit", "10");

		String lat = (String) SharedPreferencesUtils.getParam(getContext(), "lat", "0");
		String log = (String) SharedPreferencesUtils.getParam(getContext(), "log", "0");
		// Same coordinate rule as getHotData: both values must pass StringUtil.isNotNull before
		// lat and lng are sent.
		if(StringUtil.isNotNull(lat)&&StringUtil.isNotNull(lat)&&StringUtil.isNotNull(log)){
			request.put("lat", lat);
			request.put("lng", log);
		}
		request.put("uid", UserManager.getInstance().getUser().getUid());
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<NearFragmentBean>() {

			@Override
			public void onResponseListener(Request r, NearFragmentBean nearFragmentBean) {
				//列表和宫格共用同一份数据，加到屏上的那个
				BaseQuickAdapter shown = (BaseQuickAdapter) nearDataRecycler.getAdapter();
				if (nearFragmentBean != null) {
					shown.addData(nearFragmentBean.getRows());
				}
				// A null body or an empty page ends paging, so the footer stops asking. Any
				// returned rows call loadMoreComplete, which lets the next scroll to the bottom
				// request again.
				if (nearFragmentBean == null || nearFragmentBean.getRows().isEmpty() ){
					shown.loadMoreEnd();
				}else {
					shown.loadMoreComplete();
				}
			}

			@Override
			public void onErrorListener(Request r, String error) {
				super.onErrorListener(r, error);
				((BaseQuickAdapter) nearDataRecycler.getAdapter()).loadMoreEnd();   //加载失败，不再转圈；下拉刷新可重新加载
			}
		});
		request.start();

	}


	/**
	 * Pull-to-refresh replaces the feed's first page only. The pushed-user strip is left as it is.
	 */
	@Override
	public void onRefresh() {
		getHotData();

	}

	/**
	 * Called by whichever feed adapter is attached when its load-more footer comes into view.
	 */
	@Override
	public void onLoadMoreRequested() {
		LoadMoreData();
	}


	/**
	 * Content id of the card last touched in list mode. The report sheet, the share link, the
	 * comment list and top-level comment posting all read this field instead of taking a
	 * parameter, so they act on that card.
	 */
	private String contentId;

	/**
	 * Shared child-tap handler for both feed adapters. In list mode it dispatches on the tapped
	 * child's view id; in grid mode any child tap opens the detail screen for that row.
	 */
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


		if (adapter instanceof NearFragmentAdapter2) {

			final NearFragmentAdapter2 myAdapter = (NearFragmentAdapter2) adapter;
			// contentId is updated before the switch, so the report, share and comment branches
			// below all refer to this card.
			NearFragmentBean.RowsBean item = myAdapter.getItem(position);

			//拿到contentid 去请求 评论列表
			contentId = item.getContentId();
			// A new bottom sheet is made on every tap, but only the two comment branches show it.
			BottomDialogFragment dialog = new BottomDialogFragment();
			// These lookups search inside the tapped child view, so each one finds something only
			// when that child has, or contains, the matching id. Each branch uses only the view
			// that matches its own case.
			ImageView clickView = view.findViewById(R.id.home_data_dzT);
			ImageView collectionView = view.findViewById(R.id.home_data_sc);
			ImageView plView = view.findViewById(R.id.home_data_plImg);
			ImageView view1 = view.findViewById(R.id.home_data_image);
			switch (view.getId()) {
				case R.id.home_data_fenx://分享
					setReport(item);
					break;
				case R.id.home_data_sc://收藏
					// Toggles on the current flag: a collected row sends the remove request, any
					// other row sends the add request. The button animation starts at once, before
					// the server answers.
					if (item.isCollection()) {
						getCollectionF(item, position, myAdapter);
						UtilityHelp.setBtnAnimtroin(collectionView);
					}else {
						getCollectionT(item,position,myAdapter);
						UtilityHelp.setBtnAnimtroin(collectionView);
					}
					break;
				case R.id.home_data_dzT://点赞
					if (item.isThumbUp()) {
						clickNo(item, position, myAdapter);
						UtilityHelp.setBtnAnimtroin(clickView);
					} else {
						// Only the like path, not the unlike path, checks isFastClick. A repeat
						// that comes too fast shows a toast and sends nothing.
						if (UtilityHelp.isFastClick()) {
							ToastUtil.showToast(getString(R.string.repeatClick));
						} else {
							clickOk(item, position, myAdapter);
							UtilityHelp.setBtnAnimtroin(clickView);
						}
					}
					break;
				case R.id.home_data_plImg:
					// The comment icon passes itself so it animates. The comment-area branch below
					// opens the same sheet with a null view, so nothing animates there.
					getCommetnLayout(dialog, plView, item.getCommentNum());
					break;
				case R.id.home_data_GuanText://关注
					//判断当前用户是否为关注用户
					boolean userFollow = item.isUserFollow();
					if (userFollow) {
						//把关注取消
						setGzFalse(item, position, myAdapter);
					} else {
						//把关注设置上
						setGzTrue(item, position, myAdapter);
					}

					break;
				case R.id.home_data_plLayOut://评论弹窗
					getCommetnLayout(dialog, null, item.getCommentNum());
					break;
				case R.id.home_data_icon://头像
					clickIcon(item, position);
					break;
			}
		} else if (adapter instanceof MeParticularsAdapter) {
			// Grid mode passes the content id under "contentId" (as a Serializable) and the grid
			// position under "tag" to the detail screen.
			MeParticularsAdapter myAdapter = (MeParticularsAdapter) adapter;
			NearFragmentBean.RowsBean item = myAdapter.getItem(position);
			Intent intent = new Intent(getContext(), NearFragmentXq.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("contentId", item.getContentId());
			bundle.putInt("tag", position);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	/**
	 * 点赞
	 *
	 * @param rowsBean
	 * @param position
	 */
	public void clickOk(NearFragmentBean.RowsBean rowsBean, int position, final NearFragmentAdapter2 myAdapter) {
		// Sends the like request. On a true result it re-reads the row at position from the
		// adapter, sets the flag, raises likeNum by one, and refreshes position + 1, because
		// adapter2's header occupies adapter position 0. For example, the row at data position 2
		// is redrawn at adapter position 3.
		Request request = new Request("get", "https://api.example:18080/hgcms/thumbUp/click/" + rowsBean.getContentId());
		request.put("uid", UserManager.getInstance().getUser().getUid());
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<Boolean>() {

			@Override
			public void onResponseListener(Request request, Boolean b) {
				if (b) {
					NearFragmentBean.RowsBean item = myAdapter.getItem(position);
					item.setThumbUp(true);
					item.setLikeNum(item.getLikeNum() + 1);
					myAdapter.notifyItemChanged(position + 1);
				} else {
					ToastUtil.showToast(getString(R.string.OperationFailed));
				}

			}
		});
		request.start();

	}

	/**
	 * 取消赞
	 *
	 * @param rowsBean
	 * @param position
	 */
	public void clickNo(NearFragmentBean.RowsBean rowsBean, int position, final NearFragmentAdapter2 myAdapter) {
		// Mirror of clickOk for the cancel request: on a true result it clears the flag, lowers
		// likeNum by one, and redraws position + 1 to step over the header.
		Request request = new Request("get", "https://api.example:18080/hgcms/thumbUp/cancel/" + rowsBean.getContentId());
		request.put("uid", UserManager.getInstance().getUser().getUid());
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<Boolean>() {

			@Override
			public void onResponseListener(Request request, Boolean b) {
				if (b) {
					NearFragmentBean.RowsBean item = myAdapter.getItem(position);
					item.setThumbUp(false);
					item.setLikeNum(item.getLikeNum() - 1);
					myAdapter.notifyItemChanged(position + 1);
				} else {
					ToastUtil.showToast(getString(R.string.OperationFailed));
				}

			}

		});
		request.start();

	}

	/**
	 * 关注
	 *
	 * @param rowsBean
	 * @param position
	 * @param myAdapter
	 */
	private void setGzTrue(NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
		// Follows the card's author, sending the author's user id as fid. A result of "1" marks
		// this row as followed and redraws it at position + 1; any other result only shows a
		// toast. Other rows by the same author keep their old flag until the next reload.
		Request request = new Request("https://api.example:18080/hgcms/follow/add");
		request.put("uid", UserManager.getInstance().getUser().getUid());
		request.put("fid", rowsBean.getUserId());
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<ResultMessageBean>() {

			@Override
			public void onResponseListener(Request request, ResultMessageBean resultMessageBean) {

				if (resultMessageBean.getResult().equals("1")) {
					//去刷新Adapter里面的值
					NearFragmentBean.RowsBean item = myAdapter.getItem(position);
					item.setUserFollow(true);
					myAdapter.notifyItemChanged(position + 1);
				} else {
					ToastUtil.showToast(getString(R.string.OperationFailed));
				}

			}
		});
		request.start();
	}

	/**
	 * 取消关注
	 *
	 * @param rowsBean
	 * @param position
	 * @param myAdapter
	 */
	private void setGzFalse(NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
		// Unfollow counterpart of setGzTrue: the same fid and result check, but it clears the
		// follow flag on success.
		Request request = new Request("https://api.example:18080/hgcms/follow/del");
		request.put("uid", UserManager.getInstance().getUser().getUid());
		request.put("fid", rowsBean.getUserId());
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<ResultMessageBean>() {

			@Override
			public void onResponseListener(Request request, ResultMessageBean resultMessageBean) {

				if (resultMessageBean.getResult().equals("1")) {
					//去刷新Adapter里面的值
					NearFragmentBean.RowsBean item = myAdapter.getItem(position);
					item.setUserFollow(false);
					myAdapter.notifyItemChanged(position + 1);
				} else {
					ToastUtil.showToast(getString(R.string.OperationFailed));
				}

			}
		});
		request.start();
	}

	private void getCollectionT(NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
		// Adds the card's content to the user's collection. A result of "1" sets the row's
		// collection flag and redraws it one position down to skip the header.
		Request request = new Request("https://api.example:18080/hgcms/collection/add");
		request.put("uid", UserManager.getInstance().getUser().getUid());
		request.put("contentId",rowsBean.getContentId());
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<ResultMessageBean>() {

			@Override
			public void onResponseListener(Request request, ResultMessageBean resultMessageBean) {

				if (resultMessageBean.getResult().equals("1")) {
					//去刷新Adapter里面的值
					NearFragmentBean.RowsBean item = myAdapter.getItem(position);
					item.setCollection(true);
					myAdapter.notifyItemChanged(position + 1);
				} else {
					ToastUtil.showToast(getString(R.string.OperationFailed));
				}

			}
		});
		request.start();
	}

	private void getCollectionF(NearFragmentBean.RowsBean rowsBean, final int position, final NearFragmentAdapter2 myAdapter) {
		// Removes the content from the collection. A result of "1" clears the flag and redraws the
		// row at position + 1.
		Request request = new Request("https://api.example:18080/hgcms/collection/del");
		request.put("uid", UserManager.getInstance().getUser().getUid());
		request.put("contentId",rowsBean.getContentId());
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<ResultMessageBean>() {

			@Override
			public void onResponseListener(Request request, ResultMessageBean resultMessageBean) {

				if (resultMessageBean.getResult().equals("1")) {
					//去刷新Adapter里面的值
					NearFragmentBean.RowsBean item = myAdapter.getItem(position);
					item.setCollection(false);
					myAdapter.notifyItemChanged(position + 1);
				} else {
					ToastUtil.showToast(getString(R.string.OperationFailed));
				}

			}
		});
		request.start();
	}

	/**
	 * Opens an action sheet with four entries. The index of the chosen entry selects the action in
	 * the switch below, and the cancel button closes the sheet.
	 */
	private void setReport(final NearFragmentBean.RowsBean item) {
		new AlertView(getString(R.string.moreReport), null, getString(R.string.moreCancel), null, new String[]{getString(R.string.ljMessage), getString(R.string.nrbdMessage), getString(R.string.moreShare), getString(R.string.moreBlockList)}, getContext(),
				AlertView.Style.ActionSheet, new OnItemClickListener() {
			public void onItemClick(Object o, int position) {
				switch (position){
					// Entries 0 and 1 file a report whose reason is that entry's own label text,
					// against the contentId field set when this card was tapped.
					case 0:
						//乱发广告
						setReportMessage(getString(R.string.ljMessage),contentId);
						break;
					case 1:
						//内容不和谐
						setReportMessage(getString(R.string.nrbdMessage),contentId);
						break;
					// The share image is chosen in order: the single img, then the first entry of
					// the comma-separated images, then the video's first frame, and otherwise a
					// fixed fallback image.
					case 2:
						//分享
						if (item.getMap().getImg() != null) {
							showShare(item.getUserName(), item.getContent(), item.getMap().getImg());
						} else if (item.getMap().getImages() != null) {
							// For example, images "a,b,c" shares "a"; a value without a comma
							// shares itself in full.
							String[] arr = item.getMap().getImages().split(",");
							showShare(item.getUserName(), item.getContent(), arr[0]);
						} else if (item.getMap().getVideo_first_frame_url() != null) {
							showShare(item.getUserName(), item.getContent(), item.getMap().getVideo_first_frame_url());
						} else {
							showShare(item.getUserName(), item.getContent(), "http://cdn.example/576877256574687167.png");
						}
						break;
					case 3:
						break;

				}

			}
		}).setCancelable(true).show();

	}
	/**
	 * Files a report with target set to the content id, targetType "content", and the reason text
	 * as content. The server's message is shown as a toast whatever the result.
	 */
	public void setReportMessage( String content,String contentId) {
		Request request=new Request("https://api.example:18080/hgcms/notifyReport/add");
		request.put("uid",UserManager.getInstance().getUser().getUid());
		request.put("target",contentId);
		request.put("targetType","content");
		request.put("content",content);
		request.put("uuid",UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<ResultMessageBean>() {
			@Override
			public void onResponseListener(Request request, ResultMessageBean resultMessageBean) {
				if(resultMessageBean.getResult().equals("1")){
					ToastUtil.showToast(resultMessageBean.getMessage());
				}else {
					ToastUtil.showToast(resultMessageBean.getMessage());
				}

			}
		});
		request.start();
	}

	/**
	 * 点击头像跳转个人详情页
	 *
	 * @param rowsBean
	 * @param position
	 */
	public void clickIcon(NearFragmentBean.RowsBean rowsBean, int position) {
		// Opens the author's profile screen with the user id and the card's data position under
		// "tag".
		Intent gotoIcon = new Intent(getContext(), NearFragmentTabXq.class);
		gotoIcon.putExtra("userId", rowsBean.getUserId());
		gotoIcon.putExtra("tag", position);
		startActivity(gotoIcon);
	}

	/**
	 * Adapter and list of the comment sheet. Each call to getCommetnLayout replaces both, and
	 * getPlData writes into whichever adapter was built last.
	 */
	private NearFragmentXqAdapter fragmentXqAdapter;
	private RecyclerView recyclerView;

	/**
	 * Inflates the list-mode header into the inflate field, adds it to adapter2, and sets up the
	 * horizontal strip. initView then looks up the list toggle inside this header.
	 */
	public void getHotViewData() {
		inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_hot_top_rv, (ViewGroup) nearDataRecycler.getParent(), false);
		adapter2.addHeaderView(inflate);
		hotRv = (RecyclerView) inflate.findViewById(R.id.hot_rv);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		hotRv.setLayoutManager(linearLayoutManager);
		hotDoorAdapter = new HotDoorAdapter(null);
		hotDoorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				hotDoorAdapter = (HotDoorAdapter) adapter;
				final NearTabBean.RowsBean nearTabBean = hotDoorAdapter.getItem(position);
				// Strip item 0 opens the article screen. Every later item opens the tapped user's
				// profile with its strip position as "tag".
				if (position == 0) {
					startActivity(new Intent(getActivity(), NearArticleAct.class));
				} else {
					Intent gotoIcon = new Intent(getContext(), NearFragmentTabXq.class);
					gotoIcon.putExtra("userId", nearTabBean.getUserId());
					gotoIcon.putExtra("tag", position);
					startActivity(gotoIcon);
				}
			}
		});
		hotRv.setAdapter(hotDoorAdapter);


	}

	/**
	 * 获取评论列表
	 */
	public void getPlData() {
		// Loads up to 500 comments from offset 0 for the contentId field and replaces the sheet's
		// rows. Every caller runs from inside an open comment sheet, so fragmentXqAdapter has been
		// built by then.
		Request request = new Request("get", "https://api.example:18080/hgcms/comment/list");
		request.put("offset", "0");
		request.put("limit", "500");
		request.put("contentId", contentId);
		request.put("uid", UserManager.getInstance().getUser().getUid());
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<NearFragmentXqBean>() {
			@Override
			public void onResponseListener(Request request, NearFragmentXqBean nearFragmentXqBean) {
				// A non-empty list simply replaces the rows. An empty list also installs the
				// no-data layout as the empty view of the sheet's list.
				if (nearFragmentXqBean.getRows().size() > 0) {
					fragmentXqAdapter.setNewData(nearFragmentXqBean.getRows());
				} else {
					fragmentXqAdapter.setNewData(nearFragmentXqBean.getRows());   //最后一条评论删掉后清空旧的行
					fragmentXqAdapter.setEmptyView(R.layout.adapter_no_data_layout, recyclerView);
				}
			}

			@Override
			public void onErrorListener(Request r, String error) {
				ToastUtil.showToast(error);

			}
		});
		request.start();
	}

	/**
	 * Comment input of the open sheet. onActivityResult inserts the picked @ name into it.
	 */
	private MsgEditText msgEditText;

	/**
	 * 点击发布评论
	 *
	 * @param content
	 */
	public void getCommetn(MsgEditText content) {
		// Hides the cursor. If there is text, it posts it and clears the box right away, before
		// the server answers; empty input only shows a toast.
		content.setCursorVisible(false);
		if (content.length() > 0) {
			setCommentRequst(content.getText().toString());
			content.setText("");
		} else {
			ToastUtil.showToast(getString(R.string.Noblankcommentallowed));
		}

	}

	/**
	 * 请求接口公共方法
	 *
	 * @param commentText
	 */
	public void setCommentRequst(String commentText) {
		// Posts a top-level comment (empty parentId) on the contentId field. A result of "1"
		// reloads the whole comment list so the new comment appears; otherwise the server message
		// is shown.
		Request request = new Request("https://api.example:18080/hgcms/comment/add");
		request.put("uid", UserManager.getInstance().getUser().getUid());
		request.put("contentId", contentId);
		request.put("content", commentText);
		request.put("parentId", "");
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<ResultMessageBean>() {
			@Override
			public void onResponseListener(Request request, ResultMessageBean resultMessgaeBean) {
				if (resultMessgaeBean.getResult().equals("1")) {
					//设置评论成功在请求一次接口即可
					getPlData();
				} else {
					ToastUtil.showToast(resultMessgaeBean.getMessage().toString());
				}
			}

			@Override
			public void onErrorListener(Request r, String error) {
				super.onErrorListener(r, error);
			}
		});
		request.start();
	}


	/**
	 * Builds the one-click share panel with the author name in the title and the content as text.
	 * setCallback(this) sends the platform results to onComplete, onError and onCancel below.
	 */
	public void showShare(String userName, String content, String img) {
		final OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setText(content);
		oks.setTitle(userName + "的动态\n快来一起看看吧");
		// The shared page link carries the contentId field as a query parameter, so it points at
		// the card that was last tapped.
		oks.setUrl("https://api.example:18080/hgcms/index.html?contentId=" + contentId + "?");
		oks.setImageUrl(img);
		oks.setTitleUrl("http://sharesdk.cn");
		oks.setCallback(this);
		oks.show(getActivity());
	}

	/**
	 * Reply input of the small reply sheet, read when its send button is tapped.
	 */
	private EditText comment;

	/**
	 * Shows the comment sheet at the screen height divided by 1.5, truncated to an int; for
	 * example, 1920 px gives 1280. bindView runs once the sheet's view exists: it wires the input,
	 * a new comment adapter and list, and the send button, then starts getPlData, and after that
	 * attaches the long-press and tap listeners.
	 */
	public void getCommetnLayout(BottomDialogFragment dialog, ImageView plView, String commentNum) {
		// plView is null when the sheet is opened from the comment area, so only the icon path
		// animates.
		if (plView != null) {
			UtilityHelp.setBtnAnimtroin(plView);
		}
		dialog.setFragmentManager(getFragmentManager())
				.setViewListener(new BottomDialogFragment.ViewListener() {
					@Override
					public void bindView(View v) {
						msgEditText = v.findViewById(R.id.nearFragment_edittext);
						TextView plImg = v.findViewById(R.id.nearFragment_pl);

						recyclerView = v.findViewById(R.id.home_dataXq_recycler);

						TextView contentNum = v.findViewById(R.id.contentNum);
						// Shows the card's comment count as it was when the sheet opened; adding
						// or deleting comments here does not update it.
						contentNum.setText(commentNum);
						ImageView content_black = v.findViewById(R.id.content_return);
						content_black.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismissDialogFragment();
							}
						});

						recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
						// A new adapter for every sheet replaces the field, so later getPlData
						// calls fill this sheet's list.
						fragmentXqAdapter = new NearFragmentXqAdapter(null);
						recyclerView.setAdapter(fragmentXqAdapter);
						//评论文本框监听
						msgEditText.addTextChangedListener(new TextWatcher() {
							@Override
							public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
							}

							@Override
							public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
								// count == 1 means one character was just inserted. The check
								// reads the last character of the whole text, so it fires when the
								// text ends in @. For example, typing @ after "hi " opens the user
								// picker with request code 2.
								if (count == 1 && charSequence.charAt(charSequence.length() - 1) == AT.charAt(0)) {
									// 进入@选择界面
									Intent intent = new Intent(getActivity(), MeFHyFsGzQunAll.class);
									intent.putExtra("uid", UserManager.getInstance().getUser().getUid());
									intent.putExtra("at", AT);
									intent.putExtra("type", 1);
									startActivityForResult(intent, 2);
								}
								// Typing # at the end opens the topic picker with the same request
								// code 2. onActivityResult acts only on result code 3.
								if (count == 1 && charSequence.charAt(charSequence.length() - 1) == POUND_KEY.charAt(0)){
									// 进入#选择界面
									Intent intent = new Intent(getActivity(), NearPoundKeyAct.class);
									startActivityForResult(intent,2);
								}
							}

							@Override
							public void afterTextChanged(Editable editable) {
								msgEditText.removeTextChangedListener(this);
								msgEditText.addTextChangedListener(this);
							}
						});
						// The send button posts whatever is in this sheet's input through
						// getCommetn.
						plImg.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								getCommetn(msgEditText);
							}
						});
						// Loads comments for the contentId field as soon as the sheet's views are
						// ready.
						getPlData();
						//长按自己的评论：删除
						fragmentXqAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
							@Override
							public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
								final NearFragmentXqBean.RowsBean item = ((NearFragmentXqAdapter) adapter).getItem(position);
								// Only the comment's author (uid equal to the row's userId) gets
								// the delete menu, and that long press is consumed. For anyone
								// else it returns false and the press is not consumed.
								if (UserManager.getInstance().getUser().getUid().equals(item.getUserId())) {
									FastDialog.showListDialog(new String[]{getString(R.string.delete)})
											.show(getFragmentManager(), new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											setCommentDel(item.getCommentId());
										}
									});
									return true;
								}
								return false;
							}
						});
						fragmentXqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
							@Override
							public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
								fragmentXqAdapter = (NearFragmentXqAdapter) adapter;
								final NearFragmentXqBean.RowsBean item = fragmentXqAdapter.getItem(position);

								switch (view.getId()) {
									case R.id.nearFragmentXq_icon://点击头像进入详情
										Intent intent = new Intent(getActivity(), NearFragmentTabXq.class);
										intent.putExtra("userId", item.getUserId());
										startActivity(intent);
										break;
									case R.id.near_comment_layout://点击评论
										// A user cannot reply to their own comment and gets a
										// toast instead. Others get a small reply sheet at the
										// screen height divided by 12 (1920 gives 160), whose send
										// button posts a reply with this comment's id as parentId.
										if (item.getUserId().equals(UserManager.getInstance().getUser().getUid())) {
											ToastUtil.showToast(getString(R.string.Youcantcommentyourowncomment));
										} else {

											BottomDialogFragment dialogFragment = new BottomDialogFragment();
											dialogFragment.setFragmentManager(getFragmentManager())
													.setViewListener(new BottomDialogFragment.ViewListener() {
														@Override
														public void bindView(View v) {
															comment = v.findViewById(R.id.near_comment_edittext);
															comment.setHint(getString(R.string.replycomment) + item.getName());
															TextView commentImg = v.findViewById(R.id.near_comment_pl);
															commentImg.setOnClickListener(new View.OnClickListener() {
																@Override
																public void onClick(View v) {
																	// The reply uses the comment row's own content id
																	// and the current text of the reply field.
																	setSecondaryComment(item.getContentId(), comment.getText().toString(), item.getCommentId(), dialogFragment);
																}
															});
														}
													}).setLayoutRes(R.layout.near_twocomment_layout).setDimAmount(0.2f).setTag("BottomDialog").setCancelOutside(true).setHeight(new Double(UtilityHelp.getScreenHeight(getContext()) / 12).intValue()).show();
										}
										break;
									case R.id.secondaryComment_click://点击点赞
										// Toggles the comment like on the row's flag. No header is
										// added to this adapter, so its callbacks redraw position
										// directly, without adding one.
										if (item.isThumbUp()) {
											commentClickFalse(fragmentXqAdapter, position, item);
										} else {
											commentClickTure(fragmentXqAdapter, position, item);
										}

										break;
								}

							}
						});

                    }
                }).setLayoutRes(R.layout.near_dialog_bottom_layout).setDimAmount(0.5f).setTag("BottomDialog").setCancelOutside(true).setHeight(new Double(UtilityHelp.getScreenHeight(getContext()) / 1.5).intValue()).show();
	}

	/**
	 * Both pickers use request code 2. Only result code 3 does anything: it adds an @ span with
	 * the returned userName into the comment input.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 2:
				if (resultCode == 3) {
					// @成功后展示
					msgEditText.addAtSpan(null, data.getStringExtra("userName"));
				}

				break;
		}
	}

	/**
	 * 评论点赞
	 *
	 * @param myAdapter
	 * @param position
	 * @param item
	 */
	public void commentClickTure(final NearFragmentXqAdapter myAdapter, final int position, final NearFragmentXqBean.RowsBean item) {
		// Likes a comment, sending commentId and uid through add and uuid through put. On a true
		// result it raises clickNum by one and redraws the row at its own position.
		Request request = new Request("https://api.example:18080/hgcms/comment/click");
		request.add("commentId", item.getCommentId());
		request.add("uid", UserManager.getInstance().getUser().getUid());
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<Boolean>() {

			@Override
			public void onResponseListener(Request request, Boolean b) {
				if (b) {
					NearFragmentXqBean.RowsBean item = myAdapter.getItem(position);
					item.setThumbUp(true);
					item.setClickNum(item.getClickNum() + 1);
					myAdapter.notifyItemChanged(position);
				} else {
					ToastUtil.showToast(getString(R.string.OperationFailed));
				}

			}
		});
		request.start();
	}

	/**
	 * 评论取消点赞
	 *
	 * @param myAdapter
	 * @param position
	 * @param item
	 */
	public void commentClickFalse(final NearFragmentXqAdapter myAdapter, final int position, final NearFragmentXqBean.RowsBean item) {
		// Cancels a comment like. On a true result it clears the flag, lowers clickNum by one, and
		// redraws the same position.
		Request request = new Request("https://api.example:18080/hgcms/comment/cancel");
		request.add("commentId", item.getCommentId());
		request.add("uid", UserManager.getInstance().getUser().getUid());
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<Boolean>() {

			@Override
			public void onResponseListener(Request request, Boolean b) {
				if (b) {
					NearFragmentXqBean.RowsBean item = myAdapter.getItem(position);
					item.setThumbUp(false);
					item.setClickNum(item.getClickNum() - 1);
					myAdapter.notifyItemChanged(position);
				} else {
					ToastUtil.showToast(getString(R.string.OperationFailed));
				}

			}
		});
		request.start();
	}

	/**
	 * Posts a reply under parentId. A result of "1" closes the reply sheet, shows the server
	 * message, and reloads the comment list; any other result shows only the message. A network
	 * error shows the error text.
	 */
	public void setSecondaryComment(String contentId, String content, String parentId, final BottomDialogFragment dialogFragment) {
		Request request = new Request("https://api.example:18080/hgcms/comment/add");
		request.add("uid", UserManager.getInstance().getUser().getUid());
		request.add("contentId", contentId);
		request.add("content", content);
		request.add("parentId", parentId);
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<ResultMessageBean>() {
			@Override
			public void onResponseListener(Request r, ResultMessageBean resultMessgaeBean) {
				if (resultMessgaeBean.getResult().equals("1")) {
					//设置评论成功在请求一次接口即可
					dialogFragment.dismissDialogFragment();
					ToastUtil.showToast(resultMessgaeBean.getMessage());
					getPlData();
				} else {
					ToastUtil.showToast(resultMessgaeBean.getMessage());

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
	 * Deletes a comment by id. Success reloads the list, and if that was the last comment,
	 * getPlData's empty branch clears the old rows and shows the no-data view.
	 */
	public void setCommentDel(String commentId) {
		Request request = new Request("https://api.example:18080/hgcms/comment/deletePL");
		request.add("commentId", commentId);
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<ResultMessageBean>() {
			@Override
			public void onResponseListener(Request r, ResultMessageBean resultMessageBean) {
				if (resultMessageBean.getResult().equals("1")) {
					getPlData();
				} else {
					ToastUtil.showToast(resultMessageBean.getMessage());
				}
			}

			@Override
			public void onErrorListener(Request r, String error) {
				super.onErrorListener(r, error);
			}
		});
		request.start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	/**
	 * 分享
	 * @param platform
	 * @param i
	 * @param hashMap
	 */
	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

	}

	/**
	 * Posts to the main looper so the toast and the log line run on the UI thread, whatever thread
	 * the share SDK calls from.
	 */
	@Override
	public void onError(Platform platform, int i, final Throwable throwable) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ToastUtil.showToast(throwable.getMessage());
				Log.i(TAG, "onError: "+throwable.getMessage());
			}
		});
	}

	@Override
	public void onCancel(Platform platform, int i) {

	}

	/**
	 * The list-mode header view, assigned in getHotViewData and read by initView to find the list
	 * toggle.
	 */
	private View inflate;
	/**
	 * Times of the first and second tap of a possible double tap, in milliseconds since the epoch.
	 */
	public long startTime = 0; //记录开始时间
	public long endTime = 0; //记录结束时间

	/**
	 * true while waiting for the first tap of a pair; false once the first tap has been recorded.
	 */
	public boolean doubleFlag = true;//判断是否双击的标志位

	//双击定位事件检测
	public void onTvTitleDoubleClick(View view) {
		// Two calls within 350 ms scroll the feed to the top. The flag alternates, so a slow
		// second tap just ends the pair. For example, taps at 1000 and 1200 ms scroll (a 200 ms
		// gap), while taps at 1000 and 1500 ms do not, and the third tap then starts a new pair.
		if (doubleFlag) {//如果是第一次点击
			startTime = System.currentTimeMillis();//记录双击的第一次时间
			doubleFlag = false;
		} else {
			if (!doubleFlag) {//第二次点击
				endTime = System.currentTimeMillis();//记录双击的第二次时间
				doubleFlag = true;
				if (endTime - startTime < 350) {//判断两次点击的时间差
					nearDataRecycler.scrollToPosition(0);
				}
			}
		}
	}

	/**
	 * Video playback follows the fragment: it resumes with onResume, pauses with onPause, and all
	 * players are released in onStop and again in onDestroyView.
	 */
	@Override
	public void onResume() {
		super.onResume();
		GSYVideoManager.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		GSYVideoManager.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		GSYVideoManager.releaseAllVideos();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the ButterKnife bindings made in onCreateView before the videos are released.
		unbinder.unbind();
		GSYVideoManager.releaseAllVideos();
	}

	/**
	 * 提交附近匹配 性别
	 */
	public void getNearMatchingGender() {
		// rbNan sends gender 1 and rbNv sends gender 2; with neither checked, a toast is shown and
		// no request is sent.
		Request request = new Request("https://api.example:18080/hgcms/user/updateUserGender");
		if (rbNan.isChecked()) {
			request.put("gender", 1);
		} else if (rbNv.isChecked()) {
			request.put("gender", 2);
		} else {
			ToastUtil.showToast(getString(R.string.selectGender));
			return;
		}
		request.put("uid", UserManager.getInstance().getUser().getUid());
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<ResultMessageBean>() {
			@Override
			public void onResponseListener(Request r, ResultMessageBean resultMessageBean) {
				if (resultMessageBean.getResult().equals("1")) {
					ToastUtil.showToast(resultMessageBean.getMessage());
					Intent intent = new Intent(getActivity(), NearMatchingUserAct.class);
					// The gender extra is read from the radio buttons again when the response
					// arrives and is passed as a string, "1" or "2".
					if (rbNan.isChecked()) {
						intent.putExtra("gender", "1");
					} else if (rbNv.isChecked()) {
						intent.putExtra("gender", "2");
					}
					startActivity(intent);
				} else {
					ToastUtil.showToast(resultMessageBean.getMessage());
				}
			}
		});
		request.start();
	}

	/**
	 * 取用户详细信息
	 */
	public void getGender() {
		// Reads the current user's own profile by userId. A null body does nothing.
		Request request = new Request("https://api.example:18080/hgcms/user/getUser");
		request.put("userId", UserManager.getInstance().getUser().getUid());
		request.put("uid", "0");
		request.put("uuid", UserManager.getInstance().getUser().getUuid());
		request.setListener(new SimpleListener<MeMessageBean>() {
			@Override
			public void onResponseListener(Request r, MeMessageBean meMessageBean) {
				if (meMessageBean != null) {
					int gender = meMessageBean.getGender();
					// A stored gender of 0 opens the gender prompt dialogB. Any other value goes
					// straight to the matching screen, passed as its string form, such as "2".
					if (gender == 0) {
						dialogB.show();
					} else {
						Intent intent = new Intent(getActivity(), NearMatchingUserAct.class);
						intent.putExtra("gender", String.valueOf(gender));
						startActivity(intent);
					}
				}
			}

			@Override
			public void onErrorListener(Request r, String error) {
				super.onErrorListener(r, error);
			}
		});
		request.start();
	}
}
