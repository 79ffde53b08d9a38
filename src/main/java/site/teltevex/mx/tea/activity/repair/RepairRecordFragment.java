/*
 * Pages through the user's repair records, ten at a time, into a pull-to-refresh list. Pull-down
 * asks for page 1 and load-more asks for the page after mPageNum, and both go through queryData.
 * queryData sends a JSON body and allows one request at a time. A successful reply records the
 * requested page, replaces the list for page 1 or appends otherwise, and leaves load-more on only
 * while pages remain. RepairActivity calls refresh to trigger a reload.
 */
package site.teltevex.mx.tea.activity.repair;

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
import site.teltevex.mx.tea.model.net.PageResp;
import site.teltevex.mx.tea.model.net.RepairItemResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class RepairRecordFragment extends BaseFragment {

    @BindView(R.id.recyclerView)    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)   SmartRefreshLayout refreshLayout;

    /**
     * One list instance, shared with the adapter, that is filled in place so the adapter always
     * sees the current rows.
     */
    private List<RepairItemResp> dataList;
    private final int pageSize = 10;
    /**
     * The last page that loaded successfully, counted from 1. It does not change when a request
     * fails or the server reports an error.
     */
    private int mPageNum = 1;
    /**
     * True from the moment a request is sent until its callback runs. Retrofit on Android delivers
     * callbacks on the main thread, so this flag is only read and written there.
     */
    private boolean isQuerying;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    // 初始化
    private void init() {
        initRecyclerView();
        initRefreshLayout();

        // Loads the first page directly when the view is created, without playing the refresh
        // animation.
        mPageNum = 1;
        queryData(mPageNum);
    }

    // 初始化RecyclerView
    private void initRecyclerView() {
        dataList = new ArrayList<>();
        RepairRecordAdapter adapter = new RepairRecordAdapter();
        adapter.setDataList(dataList);
        recyclerView.setAdapter( adapter );
        recyclerView.setLayoutManager( new LinearLayoutManager(mContext) );
    }

    // 初始化刷新布局
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> queryData(1));
        // Load-more asks for the next page; mPageNum moves only when the asked-for page arrives.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> queryData(mPageNum + 1));
    }



    private void queryData(int pageNo) {
        // A call made while another request is in flight is dropped, not queued. A pull during a
        // running load-more therefore only waits for that request's callback to stop the spinners.
        if (isQuerying) { return; }
        isQuerying = true;

        JSONObject object = new JSONObject();
        // For the second page the body carries pageNo 2 and pageSize 10.
        object.put("pageNo", pageNo);
        object.put("pageSize",pageSize);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), object.toJSONString() );
        RetrofitQuery.getIRetrofit().user_equipmentRepairRecord(requestBody)
        .enqueue(new Callback<BaseResp<PageResp<RepairItemResp>>>() {
            @Override
            public void onResponse(Call<BaseResp<PageResp<RepairItemResp>>> call, Response<BaseResp<PageResp<RepairItemResp>>> response) {
                // Cleared before the view check, so a reply that arrives after the view is gone
                // still lets later queries run.
                isQuerying = false;
                // Once the fragment's view is destroyed its bound views are released, so the reply
                // is discarded instead of touching refreshLayout.
                if (getView() == null) return;
                BaseResp<PageResp<RepairItemResp>> resp = response.body();
                // Retrofit's body() is null for a non-2xx status or an empty body, and both are
                // treated like a network failure.
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }

                // A server-side failure shows the server's message and leaves the list and
                // mPageNum unchanged.
                if (!resp.success) { showToast( resp.message ); }
                else {
                    PageResp<RepairItemResp> resp_result = resp.getResult();
                    // Set before queryData_success, which reads it both to choose between clearing
                    // and appending and to decide whether more pages exist.
                    mPageNum = pageNo;
                    queryData_success(resp_result);
                }

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<BaseResp<PageResp<RepairItemResp>>> call, Throwable t) {
                isQuerying = false;
                if (getView() == null) return;
                showToast("网络不稳定, 请重试");
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    // 查询成功, 处理数据
    private void queryData_success(PageResp<RepairItemResp> resp_result) {
        // For example, with 3 pages in total: after page 2 loads, 2 < 3 keeps load-more enabled;
        // after page 3 loads it is switched off.
        if (mPageNum < resp_result.getPages()) {
            refreshLayout.setEnableLoadMore(true);
        }
        else { refreshLayout.setEnableLoadMore(false); }

        // Page 1 replaces the rows, so a pull-to-refresh does not duplicate them; any later page
        // appends to the end.
        if (mPageNum == 1) { dataList.clear(); }
        dataList.addAll( resp_result.getRecords() );
        // The list is already updated at this point; the adapter is notified only if one is
        // attached.
        if ( recyclerView != null  &&  recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }


    // 快速重新加载
    public void refresh() { refreshLayout.autoRefresh(); }


    /**
     * The returned layout must contain the recyclerView and refreshLayout ids that the binding
     * looks up.
     */
    @Override
    public int getLayoutId() { return R.layout.repair_record; }

}
