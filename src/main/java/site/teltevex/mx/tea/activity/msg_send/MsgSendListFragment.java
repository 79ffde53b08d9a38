/*
 * Shows a horizontal row of message categories above a paged, pull-to-refresh list of messages
 * loaded from the server for the chosen category. init builds both lists and their adapters, then
 * initMenu selects the first category and loads page 1. Menu clicks, pull-to-refresh, load-more
 * and the refresh-list event all end in queryData, which lets only one request run at a time
 * through isQuerying. Its callback checks that the category is still current and updates mPageNum,
 * then queryData_success fills dataList and decides whether load-more stays enabled.
 */
package site.teltevex.mx.tea.activity.msg_send;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import site.teltevex.mx.tea.constant.EventConst;
import site.teltevex.mx.tea.model.EventBusModel;
import site.teltevex.mx.tea.model.MsgMenu;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.MsgResp;
import site.teltevex.mx.tea.model.net.PageResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class MsgSendListFragment extends BaseFragment {
    /**
     * These fields are assigned by MsgSendListFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.iv_type_filter)      ImageView           iv_type_filter;
    @BindView(R.id.rv_menu)             RecyclerView        rv_menu;
    @BindView(R.id.rv_data)             RecyclerView        rv_data;
    @BindView(R.id.refreshLayout)       SmartRefreshLayout  refreshLayout;

    // state
    private boolean isQuerying;

    // menu
    List<MsgMenu> menuList;
    /**
     * Position in menuList of the selected category; it is -1 until initMenu sets it to 0, and
     * queryData does nothing while it is out of range.
     */
    private int menuIndex = -1;

    // data
    final private int pageSize = 10;
    /**
     * Shared by reference with MsgSendListDataAdapter, so each clear or fill must be followed by a
     * notify call on rv_data's adapter.
     */
    List<MsgResp> dataList;
    /**
     * 1-based number of the last page loaded; load-more asks for the one after it.
     */
    private int mPageNum = 1;


    @Override
    public int getLayoutId() {
        return R.layout.msg_send_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs each time the view is created and starts over with new lists and page 1.
        init();
    }

    private void init() {
        // menu
        menuList = new ArrayList<>();
        // The adapters are attached while the lists are still empty, so initMenu must notify
        // rv_menu's adapter for the tabs to appear.
        initRecyclerView_menu();

        // data
        dataList = new ArrayList<>();
        initRecyclerView_data();
        initRefreshLayout();

        // init data
        initMenu();
    }

    // menu
    private void initRecyclerView_menu() {
        MsgSendListMenuAdapter adapter = new MsgSendListMenuAdapter();
        adapter.setDataList(menuList);
        // The click position indexes menuList directly, because the adapter holds the same list.
        adapter.setOnPositionClickListener( (view, position) -> onItemClick(position, menuList.get(position)) );
        rv_menu.setAdapter(adapter);
        rv_menu.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
    }

    /**
     * A click on the tab that is already selected is ignored; otherwise the check mark moves, the
     * shown list is emptied and page 1 of the new category is loaded, rebinding only the old and
     * new tabs.
     */
    private void onItemClick(int clickMenuIndex, MsgMenu menu) {
        Log.i(TAG, "onItemClick: " + menu.getName());
        if (clickMenuIndex == menuIndex)
            return;
        // menu
        menuList.get(menuIndex).setChecked(false);
        rv_menu.getAdapter().notifyItemChanged(menuIndex);

        menuIndex = clickMenuIndex;
        menuList.get(menuIndex).setChecked(true);
        rv_menu.getAdapter().notifyItemChanged(menuIndex);

        // data
        dataList.clear();
        rv_data.getAdapter().notifyDataSetChanged();
        mPageNum = 1;
        // If a request is still running, this call is dropped by isQuerying, and that request's
        // callback then sees the changed category and loads page 1 for it.
        queryData(mPageNum);
    }

    // data
    private void initRecyclerView_data() {
        dataList = new ArrayList<>();
        MsgSendListDataAdapter adapter = new MsgSendListDataAdapter();
        adapter.setDataList(dataList);
        adapter.setOnPositionClickListener( (view, position) -> onItemClick(dataList.get(position)) );
        rv_data.setAdapter(adapter);
        rv_data.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void onItemClick(MsgResp msgResp) {
        MsgSendDetailActivity.start(mContext, msgResp);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Page 1 makes queryData_success replace the list instead of appending to it.
            queryData(1);
        });
        // mPageNum moves only when the page arrives, so a dropped or failed load-more skips no page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            queryData(mPageNum + 1);
        });
    }

    private void initMenu() {
        menuList.add(new MsgMenu(0, "全部"));
        menuList.add(new MsgMenu(1, "通知"));
        menuList.add(new MsgMenu(2, "公告"));
        menuList.add(new MsgMenu(3, "新闻"));
        menuList.add(new MsgMenu(4, "问卷"));
        menuList.add(new MsgMenu(5, "告知单"));
        // Selecting index 0 makes the first load unfiltered.
        menuIndex = 0;
        menuList.get(menuIndex).setChecked(true);
        // A full rebind, since all six tabs were added after the adapter was attached.
        rv_menu.getAdapter().notifyDataSetChanged();

        mPageNum = 1;
        queryData(mPageNum);
    }

    /**
     * 查询数据
     */
    private void queryData(int pageNum) {
        // A call made while a request is in flight is dropped, not queued.
        if (isQuerying) return;
        if (menuIndex < 0 || menuIndex >= menuList.size()) return;
        // The chosen MsgMenu is captured so the callbacks can compare it with the current
        // selection by identity; menuList is filled only once, so its entries stay the same
        // objects.
        final MsgMenu msgMenu = menuList.get(menuIndex);

        isQuerying = true;

        // parameters build
        JSONObject parameters = new JSONObject();
        // type 0 means all categories, so no filter is sent
        if (msgMenu.getType() != 0)
            parameters.put("msgCategory", msgMenu.getType());

        parameters.put("pageNo", pageNum);
        parameters.put("pageSize", pageSize);

        String jsonStr = parameters.toJSONString();
        // For the third category's first page the body holds msgCategory 2, pageNo 1 and pageSize
        // 10.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        Call<BaseResp<PageResp<MsgResp>>> call = RetrofitQuery.getIRetrofit().msg_getPubMsgList(requestBody);
        // Retrofit delivers these callbacks on Android's main thread, so they may touch views.
        call.enqueue(new Callback<BaseResp<PageResp<MsgResp>>>() {
            @Override
            public void onResponse(Call<BaseResp<PageResp<MsgResp>>> call, Response<BaseResp<PageResp<MsgResp>>> response) {
                Log.i(TAG, "onResponse: ");
                // Cleared before any early return, so a later query is never blocked by this one.
                isQuerying = false;
                // The view is gone, so the result is discarded.
                if (getView() == null) return;
                // Another category was picked while this list was loading: that one is loaded in
                // its place.
                if (msgMenu != menuList.get(menuIndex)) {
                    queryData(1);
                    return;
                }
                hideLoadingDialog();
                BaseResp<PageResp<MsgResp>> baseResp = response.body();
                // Retrofit gives a null body for a non-2xx status; both indicators are still
                // stopped so neither keeps spinning.
                if (baseResp == null) {
                    showToast("网络不稳定, 请重试");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }
                // On a server-reported failure mPageNum and the list stay as they were, so the
                // same page can be asked for again.
                if (!baseResp.success)
                    showToast(baseResp.message);
                else {
                    // mPageNum must be set before queryData_success, which reads it: a page-1
                    // result clears the list, while a later page is appended.
                    mPageNum = pageNum;
                    queryData_success(baseResp.getResult());
                }
                // Both indicators are stopped, whichever one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<BaseResp<PageResp<MsgResp>>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                isQuerying = false;
                if (getView() == null) return;
                if (msgMenu != menuList.get(menuIndex)) {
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
     * Example: with 3 pages in all, loading page 2 keeps load-more on since 2 < 3, while page 3
     * turns it off.
     */
    private void queryData_success(PageResp<MsgResp>result) {
        // result
        if (mPageNum < result.getPages())
            refreshLayout.setEnableLoadMore(true);
        else
            refreshLayout.setEnableLoadMore(false);

        // result.list
        if (mPageNum == 1)
            dataList.clear();
        dataList.addAll(result.getRecords());

        // Guards the case where unbind has already set rv_data to null.
        if (rv_data != null && rv_data.getAdapter() != null)
            rv_data.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void dispatchEvent(EventBusModel eventBusModel) {
        int eventType = eventBusModel.getEventType();
        // 23: refresh message list
        if (eventType == EventConst.REFRESH_MSG_LIST)
            onEvent_refreshMsgList();
    }

    private void onEvent_refreshMsgList() {
        Log.i(TAG, "onEvent_refreshMsgList: ");
        // Posted to the main thread because autoRefresh touches views and the event may arrive on
        // another thread; autoRefresh runs the refresh listener, which asks for page 1.
        new Handler(Looper.getMainLooper()).post(() -> {
            refreshLayout.autoRefresh();
        });
    }


}
