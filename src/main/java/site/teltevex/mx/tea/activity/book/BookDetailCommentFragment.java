/*
 * Shows a paged list of comments for one chapter, whose id is passed in the fragment arguments by
 * getInstance. After the view is created, init reads the id, then initView sets up the list and
 * refresh layout and asks for page 1. queryData sends the page number, page size and chapter id to
 * the comment-list call and uses the isQuerying flag to drop any request made while one is still
 * pending. On success the page that arrived becomes mPageNum, and queryData_success updates the
 * load-more switch, the total count and the list. Pull-to-refresh asks for page 1, load-more asks
 * for the page after mPageNum, and refresh() starts the same refresh from outside.
 */
package site.teltevex.mx.tea.activity.book;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import site.teltevex.mx.tea.model.net.CommentResp;
import site.teltevex.mx.tea.model.net.PageResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

/**
 * @description  教材详情-评论Fragment
 * 
 */

public class BookDetailCommentFragment extends BaseFragment {
    private static final String TAG = "BookDetailCommentFragme";
    /**
     * Argument key written by getInstance and read back by init.
     */
    private static final String PARAM_CHAPTER_ID = "chapter_id";

    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The same list object is handed to the adapter in initRecyclerView and is only changed in
     * place, so the adapter always sees the current rows; it stays null if init stops on a missing
     * chapter id.
     */
    private List<CommentResp> dataList;

    private String mChapterId;
    private final int pageSize = 10;
    /**
     * One-based number of the last page that loaded successfully; load-more asks for the page
     * after it.
     */
    private int mPageNum = 1;
    /**
     * Set when a request starts and cleared in both callbacks; while it is set, a refresh or
     * load-more gesture sends nothing, and the pending callback ends both animations.
     */
    private boolean isQuerying;

    /**
     * Putting the id in the arguments Bundle lets it come back when the system recreates the
     * fragment.
     */
    public static BookDetailCommentFragment getInstance(String chapter_id) {
        BookDetailCommentFragment fragment = new BookDetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CHAPTER_ID, chapter_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_detail_comment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * With no arguments or no chapter id, a toast is shown and nothing else is set up: no adapter,
     * no listeners, no request.
     */
    private void init() {
        Bundle bundle = getArguments();
        if(null != bundle) {
            mChapterId = bundle.getString(PARAM_CHAPTER_ID);
        }
        if(null == mChapterId) {
            showToast("参数错误");
            return;
        }
        initView();
    }

    private void initView() {
        initRecyclerView();
        initRefreshLayout();
        // Starts from page 1 so that queryData_success clears the list before it adds the first
        // rows.
        mPageNum = 1;
        queryData(mPageNum);
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        BookDetailCommentAdapter adapter = new BookDetailCommentAdapter();
        adapter.setDataList(dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh always reloads page 1, which replaces the list rather than adding to it.
            queryData(1);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number advances only when the next page arrives, so a failed or dropped
            // request asks for the same page again.
            queryData(mPageNum + 1);
        });
    }

    private void queryData(final int pageNo) {
        if(isQuerying) {
            return;
        }
        isQuerying = true;

        // The request body is a JSON object with pageNo, pageSize (always 10) and chapterId.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("chapterId", mChapterId);
        String body = jsonObject.toJSONString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);

        RetrofitQuery.getIRetrofit().book_getCommentList(requestBody).enqueue(new Callback<BaseResp<PageResp<CommentResp>>>() {
            @Override
            public void onResponse(Call<BaseResp<PageResp<CommentResp>>> call, Response<BaseResp<PageResp<CommentResp>>> response) {
                // The flag is cleared before the view check, so a response that arrives after the
                // view is destroyed does not block later queries.
                isQuerying = false;
                // A null view means the bound views can no longer be used, so the response is
                // dropped.
                if(getView() == null) return;

                BaseResp<PageResp<CommentResp>> resp = response.body();
                if(null == resp) {
                    showToast("网络不稳定, 请重试");
                    // Both finish calls are made because either gesture may have started the
                    // request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }

                if(!resp.success) {
                    showToast(resp.message);
                } else {
                    // Set before queryData_success, which uses it to decide whether to clear the
                    // list and whether more pages remain.
                    mPageNum = pageNo;
                    queryData_success(resp.getResult());
                }

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<BaseResp<PageResp<CommentResp>>> call, Throwable t) {
                isQuerying = false;
                if(getView() == null) return;
                showToast("网络不稳定, 请重试");
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Example with getPages() = 3: after page 2 arrives, 2 < 3 keeps load-more on; after page 3 it
     * is turned off. Page 1 clears the old rows first, so a refresh replaces the list.
     */
    private void queryData_success(PageResp<CommentResp> pageResp) {
        // 是否还有更多
        if(mPageNum < pageResp.getPages()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            // 没有更多了
            refreshLayout.setEnableLoadMore(false);
        }

        tv_comment_count.setText(String.valueOf(pageResp.getTotal()));

        if(mPageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(pageResp.getRecords());

        if(null != recyclerView && null != recyclerView.getAdapter()) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Plays the refresh animation and fires the refresh listener, which loads page 1; if init
     * stopped early, no listener was set and no request is sent.
     */
    public void refresh() {
        refreshLayout.autoRefresh();
    }
}
