/*
 * Shows received messages as a horizontal category menu above a paged, pull-to-refresh list. init
 * builds both adapters before initMenu selects the first category, because initMenu notifies
 * rv_menu's adapter and starts the first page-1 query. queryData posts the selected category and
 * page number; on success mPageNum becomes that page, and queryData_success replaces the rows for
 * page 1 or appends them for later pages. Tapping a row asks the server to mark it read and opens
 * a screen chosen by its business type; the set-read link only marks it read. Two event-bus events
 * start a refresh on the main thread.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.activity.dayoff_approve.DayOffApproveActivity;
import site.teltevex.mx.tea.activity.web.WebActivity;
import site.teltevex.mx.tea.constant.EnvConst;
import site.teltevex.mx.tea.constant.EventConst;
import site.teltevex.mx.tea.model.EventBusModel;
import site.teltevex.mx.tea.model.MsgMenu;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.MsgResp;
import site.teltevex.mx.tea.model.net.PageResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class MsgRecvListFragment extends BaseFragment
{
	@BindView(R.id.iv_type_filter)
	ImageView iv_type_filter;
	@BindView(R.id.rv_menu)
	RecyclerView rv_menu;
	@BindView(R.id.rv_data)
	RecyclerView rv_data;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	/**
	 * The adapters hold these same list objects, so rows change by editing these lists and then
	 * notifying the adapter.
	 */
	List<MsgMenu> menuList;
	List<MsgResp> dataList;

	/**
	 * Sent as pageSize in every list query.
	 */
	private final int pageSize = 10;

	/**
	 * Reset to 1 on a category change and otherwise set only when a page's response succeeds.
	 */
	private int mPageNum = 1;

	/**
	 * Stays -1 until initMenu selects 0; queryData sends nothing while it is out of range.
	 */
	private int menuIndex = -1;         // 菜单选项index

	/**
	 * One flag for the list request and one for the set-read request. While a request is pending,
	 * another of the same kind returns without sending.
	 */
	private boolean isQuerying;
	private boolean isSettingRead;

	@Override
	public int getLayoutId ()
	{
		return R.layout.msg_recv_list;
	}

	@Override
	public void onViewCreated (View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		init();
	}

	/**
	 * 初始化
	 */
	private void init ()
	{
		menuList = new ArrayList<>();
		initRecyclerView_menu();

		dataList = new ArrayList<>();
		initRecyclerView_data();

		initRefreshLayout();

		// This must run after both adapters exist, because it notifies rv_menu's adapter and its
		// query fills dataList.
		initMenu();
	}

	/**
	 * recycler menu
	 */
	private void initRecyclerView_menu ()
	{
		MsgRecvListMenuAdapter adapter = new MsgRecvListMenuAdapter();
		adapter.setDataList(menuList);
		// The clicked position picks the menu entry and is passed on to onItemClick.
		adapter.setOnPositionClickListener((view, position) ->
		{
			MsgMenu menu = menuList.get(position);
			onItemClick(position, menu);
		});
		rv_menu.setAdapter(adapter);
		rv_menu.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
	}

	private void onItemClick (int position, MsgMenu menu)
	{
		Log.i(TAG, "onItemClick: " + menu.getName());
		// Tapping the selected category again does nothing. Otherwise the old entry is unchecked
		// before menuIndex moves, so only one entry stays checked.
		if (position == menuIndex)
			return;
		// 修改上一条的选中状态并刷新
		menuList.get(menuIndex).setChecked(false);
		rv_menu.getAdapter().notifyItemChanged(menuIndex);
		menuIndex = position;
		// 修改本条的选中状态并刷新
		menuList.get(menuIndex).setChecked(true);
		rv_menu.getAdapter().notifyItemChanged(menuIndex);
		// 清除列表空白布局
		dataList.clear();
		((MsgRecvListDataAdapter) rv_data.getAdapter()).setShowEmptyLayout(false);
		// The rows are cleared and the empty placeholder hidden, so the list shows blank rather
		// than "empty" while the new category loads.
		rv_data.getAdapter().notifyDataSetChanged();
		// 查询数据
		mPageNum = 1;
		// If a query is already in flight this call returns at once; that query's callback then
		// sees the changed menu and requests page 1 for the new category.
		queryData(mPageNum);
	}

	/**
	 * recycler data
	 */
	private void initRecyclerView_data ()
	{
		dataList = new ArrayList<>();
		MsgRecvListDataAdapter adapter = new MsgRecvListDataAdapter();
		adapter.setEmptyLayout(R.layout.msg_recv_list_data_item_empty);
		adapter.setDataList(dataList);
		adapter.setOnPositionClickListener((view, position) ->
		{
			MsgResp item = dataList.get(position);
			// The link only marks the row read; a tap elsewhere on the row marks it read and opens
			// the detail screen without waiting for the server's reply.
			if (view.getId() == R.id.tv_set_read)
			{
				// 设置已读
				onItemClick_setRead(position);
			}
			else
			{
				onItemClick_setRead(position);
				onItemClick_showDetail(item);
			}
		});
		rv_data.setAdapter(adapter);
		rv_data.setLayoutManager(new LinearLayoutManager(mContext));
	}

	/**
	 * 设置已读
	 */
	private void onItemClick_setRead (int position)
	{
		Log.i(TAG, "onItemClick_setRead: position= " + position);
		querySetRead(position);
	}

	/**
	 * 请求设置已读
	 */
	private void querySetRead (final int position)
	{
		// While one set-read request is pending, a second tap is dropped and not retried, even if
		// it is on another row.
		if (isSettingRead) return;
		isSettingRead = true;

		JSONObject jsonObject = new JSONObject();
		// The message id is read by position when the request is sent; the callback later uses
		// that same position.
		jsonObject.put("announcementId",dataList.get(position).getId());
		String jsonStr = jsonObject.toJSONString();
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
		RetrofitQuery.getIRetrofit().msg_setRead(requestBody)
				.enqueue(new Callback<BaseResp<Object>>()
				{
					@Override
					public void onResponse (Call<BaseResp<Object>> call, Response<BaseResp<Object>> response)
					{
						// The flag is cleared before any early return, so a later tap can send
						// again even if the view is gone.
						isSettingRead = false;
						// A null view means the fragment's view was destroyed, so nothing below
						// may touch views.
						if (getView() == null) return;
						BaseResp<Object> resp = response.body();
						// Retrofit leaves the body null for a non-2xx reply, and the user then
						// gets a retry toast.
						if (resp == null)
						{
							showToast("网络不稳定, 请重试");
							return;
						}
						if (!resp.success)
						{
							showToast(resp.message);
							return;
						}
						querySetRead_success(position);
					}

					@Override
					public void onFailure (Call<BaseResp<Object>> call, Throwable t)
					{
						// On failure there is no toast, and the row stays unread.
						isSettingRead = false;
					}
				});
	}

	/**
	 * 请求设置已读成功回调
	 */
	private void querySetRead_success (int position)
	{
		// The list may have been cleared or reloaded while the request was pending, so an index
		// past its end is skipped.
		if (dataList.size() > position)
		{
			dataList.get(position).setReadFlag("1");
			rv_data.getAdapter().notifyItemChanged(position);
		}
	}

	/**
	 * 展示详情
	 */
	private void onItemClick_showDetail (MsgResp item)
	{
		Log.i(TAG, "onItemClick_showDetail: ");
		// approve_leave opens the leave approval for busId, questionnaire opens a web page at
		// QUESTION_URL plus busId, and any other value, null included, opens MsgRecvDetailActivity
		// with the whole item.
		if ("approve_leave".equals(item.getBusType()))
		{
			// 请假审批
			DayOffApproveActivity.start(mContext, item.getBusId());
		}
		else if ("questionnaire".equals(item.getBusType()))
		{
			// 问卷调查
			String url = EnvConst.QUESTION_URL + item.getBusId();
			Log.i(TAG, "onItemClick_showDetail: questionnaire url= " + url);
			WebActivity.start(mContext, url, "问卷调查");
		}
		else
		{
			// 消息详情
			MsgRecvDetailActivity.start(mContext, item);
		}
	}

	/**
	 * 刷新布局
	 */
	private void initRefreshLayout ()
	{
		// 下拉刷新
		refreshLayout.setOnRefreshListener((refreshLayout) ->
		{
			// Pull-to-refresh always asks for page 1; mPageNum moves back to 1 only if that
			// request succeeds.
			queryData(1);
		});
		// 上拉加载
		refreshLayout.setOnLoadMoreListener((refreshLayout) ->
		{
			// The next page is asked for; mPageNum moves only when it arrives, so a dropped or failed
			// load-more skips no page.
			queryData(mPageNum + 1);
		});
	}

	/**
	 * 消息Menu
	 */
	private void initMenu ()
	{
		// Type 0 means all categories, and queryData leaves msgCategory out for it; types 1 to 5
		// are the categories the data adapter shows as badges.
		menuList.add(new MsgMenu(0, "全部"));
		menuList.add(new MsgMenu(1, "通知"));
		menuList.add(new MsgMenu(2, "公告"));
		menuList.add(new MsgMenu(3, "新闻"));
		menuList.add(new MsgMenu(4, "问卷"));
		menuList.add(new MsgMenu(5, "告知单"));
		// 默认选中
		menuIndex = 0;
		menuList.get(0).setChecked(true);
		rv_menu.getAdapter().notifyDataSetChanged();
		// 查询数据
		mPageNum = 1;
		queryData(mPageNum);
	}

	/**
	 * 消息列表
	 */
	private void queryData (int pageNum)
	{
		// A second query is dropped while one is in flight. The in-flight callback still ends any
		// refresh or load-more gesture that is running.
		if (isQuerying) return;
		if (menuIndex < 0 || menuIndex >= menuList.size()) return;
		MsgMenu selectMenu = menuList.get(menuIndex);
		isQuerying = true;

		JSONObject jsonObject = new JSONObject();
		// For example, category 3 and page 2 send msgCategory 3, pageNo 2 and pageSize 10; for
		// category 0 only pageNo and pageSize are sent.
		if (selectMenu.getType() != 0)
			jsonObject.put("msgCategory", selectMenu.getType());
		jsonObject.put("pageNo", pageNum);
		jsonObject.put("pageSize", pageSize);
		String jsonStr = jsonObject.toJSONString();
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
		RetrofitQuery.getIRetrofit().msg_getMsgList(requestBody)
				.enqueue(new Callback<BaseResp<PageResp<MsgResp>>>()
				{
					@Override
					public void onResponse (Call<BaseResp<PageResp<MsgResp>>> call, Response<BaseResp<PageResp<MsgResp>>> response)
					{
						Log.i(TAG, "onResponse: ");
						// The flag is cleared first so the page-1 requery below is not dropped by
						// the in-flight check.
						isQuerying = false;
						// Stops before touching views once the fragment's view is gone.
						if (getView() == null) return;
						// Another category was picked while this list was loading: that one is
						// loaded in its place.
						if (selectMenu != menuList.get(menuIndex))
						{
							queryData(1);
							return;
						}
						hideLoadingDialog();
						BaseResp<PageResp<MsgResp>> resp = response.body();
						if (resp == null)
						{
							showToast("网络不稳定, 请重试");
							// Both finish calls are made because the callback does not know
							// whether a refresh or a load-more gesture started the request.
							refreshLayout.finishRefresh();
							refreshLayout.finishLoadMore();
							return;
						}
						if (!resp.success)
						{
							showToast(resp.message);
						}
						else
						{
							// This is set before queryData_success, which reads it to choose
							// between replacing and appending.
							mPageNum = pageNum;
							queryData_success(resp.getResult());
						}
						refreshLayout.finishRefresh();
						refreshLayout.finishLoadMore();
					}

					@Override
					public void onFailure (Call<BaseResp<PageResp<MsgResp>>> call, Throwable t)
					{
						Log.i(TAG, "onFailure: ");
						isQuerying = false;
						if (getView() == null) return;
						// The same category check as in onResponse, so a failure for an outdated
						// category shows no toast and reloads the current one.
						if (selectMenu != menuList.get(menuIndex))
						{
							queryData(1);
							return;
						}
						hideLoadingDialog();
						showToast("网络不稳定, 请重试");
						refreshLayout.finishRefresh();
						refreshLayout.finishLoadMore();
					}
				});
	}

	/**
	 * 消息列表请求成功回调
	 */
	private void queryData_success (PageResp<MsgResp> result)
	{
		// 是否需要加载更多
		if (mPageNum < result.getPages())
			refreshLayout.setEnableLoadMore(true);
		else
			refreshLayout.setEnableLoadMore(false);
		// 添加至List
		if (mPageNum == 1)
			dataList.clear();
		// For example, with pages 3, loading page 2 keeps load-more enabled and loading page 3
		// turns it off; page 1 clears the old rows before these are added.
		dataList.addAll(result.getRecords());
		// 刷新数据
		if (rv_data != null && rv_data.getAdapter() != null)
		{
			((MsgRecvListDataAdapter) rv_data.getAdapter()).setShowEmptyLayout(true);
			// The empty placeholder is enabled only after a successful response, so an empty
			// result shows it and a pending load does not.
			rv_data.getAdapter().notifyDataSetChanged();
		}
	}

	@Override
	public void dispatchEvent (EventBusModel event)
	{
		// Any other event type is ignored.
		switch (event.getEventType())
		{
			case EventConst.MSG_HAS_SIGNED:
				onEvent_msgHasSigned();
				break;
			case EventConst.REFRESH_MSG_LIST:
				onEvent_refreshMsgList();
				break;
		}
	}

	// 签收消息成功
	private void onEvent_msgHasSigned ()
	{
		Log.i(TAG, "onEvent_msgHasSigned: ");
		// The refresh is posted to the main looper whatever thread delivered the event;
		// autoRefresh runs the refresh listener, which queries page 1.
		new Handler(Looper.getMainLooper()).post(() ->
		{
			refreshLayout.autoRefresh();
		});
	}

	// 刷新消息列表
	private void onEvent_refreshMsgList ()
	{
		Log.i(TAG, "onEvent_refreshMsgList: ");
		// Same path as onEvent_msgHasSigned: a posted autoRefresh that reloads page 1 of the
		// selected category.
		new Handler(Looper.getMainLooper()).post(() ->
		{
			refreshLayout.autoRefresh();
		});
	}
}
