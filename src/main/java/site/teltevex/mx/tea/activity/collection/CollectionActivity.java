/*
 * Shows the user's collected lessons as a paged list with pull-to-refresh and load-more. init sets
 * up the list and requests page 1. Refresh requests page 1 again, and load-more requests mPageNum
 * + 1. queryData posts a JSON page request through RetrofitQuery; on success it commits the page
 * number and passes the result to queryData_success, which replaces or appends rows and turns
 * load-more on or off. The isQuerying flag allows only one request at a time.
 */
package site.teltevex.mx.tea.activity.collection;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import site.teltevex.mx.tea.activity.book.BookDetailActivity;
import site.teltevex.mx.tea.activity.study.LessonDataAdapter;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.LessonDataResp;
import site.teltevex.mx.tea.model.net.PageResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * True while a request is in flight; queryData returns at once while it is set, so a refresh
     * or load-more triggered during a request sends nothing.
     */
    private boolean isQuerying;
    private final int pageSize = 10;

    /**
     * The last page loaded; page numbers start at 1. Page 1 replaces the list and later pages
     * append to it.
     */
    private int mPageNum = 1;
    /**
     * The adapter is given this same list object, so queryData_success changes it in place and
     * then calls notifyDataSetChanged instead of handing over a new list.
     */
    List<LessonDataResp> dataList;

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }


    private void init() {
        initRecyclerView();
        initRefreshLayout();

        mPageNum = 1;
        queryData(mPageNum);
    }


    private void initRecyclerView() {
        dataList = new ArrayList<>();

        LessonDataAdapter adapter = new LessonDataAdapter();
        adapter.setDataList(dataList);
        // The position is looked up in dataList at click time, so it reflects the list after any
        // later reload.
        adapter.setOnPositionClickListener((v, position) -> onItemClick(dataList.get(position)));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

    }

    private void onItemClick(LessonDataResp item) {
        BookDetailActivity.start(mContext, item.getCourseId());
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            queryData(1);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one that loaded successfully; mPageNum changes only
            // on success, so a failed load-more asks for the same page next time.
            queryData(mPageNum + 1);
        });
    }


    private void queryData(int pageNum) {
        if (isQuerying) return;
        isQuerying = true;
        showLoadingDialog();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNo", pageNum);
        jsonObject.put("pageSize", pageSize);
        String jsonStr = jsonObject.toJSONString();

        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);

        RetrofitQuery.getIRetrofit().course_getCollectList(jsonBody).enqueue(new Callback<BaseResp<PageResp<LessonDataResp>>>() {
            @Override
            public void onResponse(Call<BaseResp<PageResp<LessonDataResp>>> call, Response<BaseResp<PageResp<LessonDataResp>>> response) {
                Log.i(TAG, "onResponse: ");
                // Reset before the destroyed check so the flag is cleared even when the activity
                // is gone.
                isQuerying = false;
                if (isDestroyed()) return;
                hideLoadingDialog();

                BaseResp<PageResp<LessonDataResp>> baseResp = response.body();
                // Retrofit gives a null body for a non-2xx status, so that case shows a toast and
                // stops both indicators without touching the list.
                if (baseResp == null) {
                    showToast("网络不稳定, 请重试");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }

                if (!baseResp.success) {
                    showToast(baseResp.message);
                } else {
                    // Set before queryData_success because that method reads mPageNum to choose
                    // between replacing and appending.
                    mPageNum = pageNum;
                    queryData_success(baseResp.getResult());
                }

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<BaseResp<PageResp<LessonDataResp>>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                isQuerying = false;
                if (isDestroyed()) return;
                hideLoadingDialog();
                showToast("网络不稳定, 请重试");

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void queryData_success(PageResp<LessonDataResp> pageResp) {
        // Example: with getPages() = 3, pages 1 and 2 leave load-more enabled and page 3 disables
        // it; a result reporting 0 pages disables it at page 1.
        if (mPageNum < pageResp.getPages()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

        // Page 1, from either the first load or a refresh, clears the list first so a refresh does
        // not duplicate rows.
        if (mPageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(pageResp.getRecords());

        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.collection_main;
    }

}
