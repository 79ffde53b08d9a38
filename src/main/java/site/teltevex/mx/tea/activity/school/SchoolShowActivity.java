/*
 * Shows a two-column grid of school camera entries, loaded page by page, with pull-to-refresh and
 * load-more. Tapping an entry opens SchoolLivePlayActivity with that entry's play stream.
 * queryData posts a JSON page request. On success, its callback records the page in mPageNum and
 * passes the result to queryData_success. That method toggles load-more, shows the device total
 * once, and either replaces or appends rows in dataList, which the adapter reads directly. The
 * refresh and load-more indicators are finished on every response and failure path.
 */
package site.teltevex.mx.tea.activity.school;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.PageResp;
import site.teltevex.mx.tea.model.net.SchoolLiveResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

/**
 * 学校监控-列表
 *
 * @Title: SchoolShowActivity
 */
public class SchoolShowActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list instance is handed to the adapter, so rows are changed in place and the
     * reference must never be replaced.
     */
    private List<SchoolLiveResp> dataList;

    @BindView(R.id.tv_device_count)
    TextView tvDeviceCount;

    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;

    @Override
    public int getLayoutId() {
        return R.layout.school_show;
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        Log.i(TAG, "onClick_back: ");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // 学校校名
        tvSchoolName.setText(AccountManager.getInstance().getUserInfo().getLoginTenantName());
        initRecyclerView();
        initRefreshLayout();

        mPageNum = 1;
        queryData(mPageNum);
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        SchoolShowAdapter adapter = new SchoolShowAdapter();
        adapter.setDataList(dataList);
        // The position is looked up in dataList at click time, so it has to match the list's
        // current contents.
        adapter.setOnPositionClickListener((view, position) -> onItemClick(dataList.get(position)));
        recyclerView.setAdapter(adapter);
        // A span count of 2 gives two cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    /**
     * 点击item
     */
    private void onItemClick(SchoolLiveResp liveResp) {
        // If the entry has no play stream, the play screen receives null and finishes at once.
        String url = liveResp.getPlayStream();
        Log.i(TAG, "onItemClick: url= " + url);
        SchoolLivePlayActivity.start(mContext, url);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh asks for page 1, so queryData_success clears the old rows.
            queryData(1);
        });
        // The counter advances only when the next page arrives, so queryData_success compares the
        // page just loaded against the page count, and a failed or dropped request asks again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> queryData(mPageNum + 1));
    }

    /**
     * This holds the last page that loaded successfully, not the page in flight.
     */
    private int mPageNum = 1;
    /**
     * Each request asks for 10 rows.
     */
    private final int pageSize = 10;
    /**
     * Only one request runs at a time. A gesture made while one is in flight is dropped, and the
     * in-flight callback's finishRefresh and finishLoadMore also end that gesture's indicator.
     */
    private boolean isQuerying;

    private void queryData(int pageNo) {
        if (isQuerying) {
            return;
        }
        isQuerying = true;
        JSONObject queryObj = new JSONObject();
        // Loading page 2 sends pageNo 2 and pageSize 10.
        queryObj.put("pageNo", pageNo);
        queryObj.put("pageSize", pageSize);
        String text = queryObj.toJSONString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), text);
        RetrofitQuery.getIRetrofit().school_liveList(requestBody).enqueue(new Callback<BaseResp<PageResp<SchoolLiveResp>>>() {
            @Override
            public void onResponse(Call<BaseResp<PageResp<SchoolLiveResp>>> call, Response<BaseResp<PageResp<SchoolLiveResp>>> response) {
                // The flag is cleared before the destroyed check, so it cannot stay set and block
                // later queries.
                isQuerying = false;
                // Once the activity is destroyed, the views are not touched.
                if (isDestroyed()) return;
                BaseResp<PageResp<SchoolLiveResp>> resp = response.body();
                // Retrofit gives a null body for non-2xx responses, which are handled here like a
                // network failure.
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }
                // On a server-side failure, mPageNum and the list are left unchanged, so the same
                // page can be asked for again.
                if (!resp.success) {
                    showToast(resp.message);
                } else {
                    // This must be set before queryData_success, which reads mPageNum to decide
                    // whether to clear the list and whether to allow load-more.
                    mPageNum = pageNo;
                    queryData_success(resp.getResult());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<BaseResp<PageResp<SchoolLiveResp>>> call, Throwable t) {
                isQuerying = false;
                if (isDestroyed()) return;
                showToast("网络不稳定, 请重试");
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void queryData_success(PageResp<SchoolLiveResp> result) {
        // With 3 pages, loading page 2 gives 2 < 3, so load-more stays on; loading page 3 turns it
        // off. A result with 0 pages also turns it off.
        if (mPageNum < result.getPages()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

        // The total is written only while the view is INVISIBLE, so it is set once; later
        // refreshes keep the first total.
        if (tvDeviceCount.getVisibility() == View.INVISIBLE) {
            tvDeviceCount.setVisibility(View.VISIBLE);
            tvDeviceCount.setText("共" + result.getTotal() + "台设备");
        }

        // Page 1, from the first load or a refresh, replaces the rows; any other page appends to
        // them.
        if (mPageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(result.getRecords());
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            // The whole data set is redrawn because rows may have been both cleared and added.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
