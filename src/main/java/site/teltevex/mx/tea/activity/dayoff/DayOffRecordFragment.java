/*
 * Shows the user's day-off records as a paged list with pull-to-refresh and load-more. init wires
 * an adapter over dataList and loads page 1. queryData posts a JSON body with pageNo and pageSize
 * through Retrofit. On success it records the page in mPageNum, and queryData_success either
 * replaces the rows (page 1) or appends them, then turns load-more on or off. The isQuerying flag
 * lets only one request run at a time; both callbacks clear it before anything else, and each path
 * ends by finishing both the refresh and the load-more indicators.
 */
package site.teltevex.mx.tea.activity.dayoff;

import android.os.Bundle;
import android.view.View;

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
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.DayoffItemResp;
import site.teltevex.mx.tea.model.net.PageResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class DayOffRecordFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The list handed to the adapter; queryData_success changes this same object in place and then
     * notifies the adapter, so it must not be reassigned after initRecyclerView.
     */
    private List<DayoffItemResp> dataList;
    private final int pageSize = 10;
    /**
     * Number of the last page that arrived successfully; starts at 1 and changes only in
     * onResponse.
     */
    private int mPageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.dayoff_record;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        initRecyclerView();
        initRefreshLayout();
        // Reset before the first load so load-more, if enabled, asks for page 2.
        mPageNum = 1;
        queryData(mPageNum);
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        DayOffRecordAdapter adapter = new DayOffRecordAdapter();
        adapter.setDataList(dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initRefreshLayout() {
        // Pull-to-refresh always asks for page 1; on success mPageNum becomes 1 and
        // queryData_success clears the list, so the refreshed page replaces the old rows.
        refreshLayout.setOnRefreshListener(layout -> queryData(1));
        // Load-more asks for the page after mPageNum, which moves only when the asked-for page
        // arrives, so a failed or dropped load-more skips no page.
        refreshLayout.setOnLoadMoreListener(layout -> queryData(mPageNum + 1));
    }

    /**
     * True while a request is in flight; a refresh or load-more started meanwhile is dropped at
     * the top of queryData.
     */
    private boolean isQuerying;
    private void queryData(int pageNo) {
        if (isQuerying) return;
        isQuerying = true;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", pageSize);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        RetrofitQuery.getIRetrofit().user_dayOffRecord(body).enqueue(new Callback<BaseResp<PageResp<DayoffItemResp>>>() {
            @Override
            public void onResponse(Call<BaseResp<PageResp<DayoffItemResp>>> call, Response<BaseResp<PageResp<DayoffItemResp>>> response) {
                // Cleared before the view check, so a response that lands after the view is gone
                // still lets the next query run.
                isQuerying = false;
                // The view, and with it refreshLayout and recyclerView, may be gone once the
                // fragment's view is destroyed; nothing below may touch them then.
                if (getView() == null) return;
                BaseResp<PageResp<DayoffItemResp>> baseResp = response.body();
                // Retrofit gives a null body for a non-2xx response or an empty one; this is
                // handled like a network failure.
                if (baseResp == null) {
                    showToast("网络不稳定, 请重试");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }
                if (!baseResp.success) {
                    showToast(baseResp.message);
                } else {
                    PageResp<DayoffItemResp> pageResp = baseResp.getResult();
                    // Set only on success and before queryData_success, which reads mPageNum both
                    // to gate load-more and to decide whether to clear.
                    mPageNum = pageNo;
                    queryData_success(pageResp);
                }
                // Both indicators are finished whichever one started the request, since the
                // callback does not know which.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<BaseResp<PageResp<DayoffItemResp>>> call, Throwable t) {
                isQuerying = false;
                if (getView() == null) return;
                showToast("网络不稳定, 请重试");
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void queryData_success(PageResp<DayoffItemResp> pageResp) {
        // With 3 pages in all, page 2 keeps load-more on (2 < 3) and page 3 turns it off; if the
        // server reports 0 pages, 1 < 0 fails and load-more stays off.
        if (mPageNum < pageResp.getPages()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        // Page 1 means a fresh load or refresh, so old rows are dropped before the new ones are
        // added.
        if (mPageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(pageResp.getRecords());
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Lets a caller reload from outside; autoRefresh fires the refresh listener, which queries
     * page 1.
     */
    public void refresh() {
        refreshLayout.autoRefresh();
    }
}
