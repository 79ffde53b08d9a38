/*
 * Statistics tab for one sent message, whose MsgResp getInstance passes in through the arguments
 * bundle. onViewCreated reads it, fills the counts and the ring once, sets up the list and the
 * refresh layout, then loads page 1 of unread users. queryData, its callbacks and
 * queryData_success share the paging state. mPageNum is the last page that loaded, isQuerying lets
 * one request run at a time, and dataList is the same list the adapter shows. The remind button
 * posts the message id, guarded by isReminding.
 */
package site.teltevex.mx.tea.activity.msg_send;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.manager.ImChatManager;
import site.teltevex.mx.tea.model.ImUserInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.MsgResp;
import site.teltevex.mx.tea.model.net.PageResp;
import site.teltevex.mx.tea.net.RetrofitQuery;
import site.teltevex.mx.tea.view.CircularRingView;

/**
 * The statistics tab of a sent message: read and unread counts with the ring, the paged list of
 * users who have not read it, and a reminder to all of them.
 */
public class MsgSendDetailStatisticsFragment extends BaseFragment {

    private static final String PARAM_MSG = "msg";

    /**
     * The message goes through the arguments bundle, not a constructor, so it is still there when
     * the system recreates the fragment.
     */
    public static MsgSendDetailStatisticsFragment getInstance(MsgResp msg) {
        MsgSendDetailStatisticsFragment fragment = new MsgSendDetailStatisticsFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.circularRingView)
    CircularRingView circularRingView;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_read_count)
    TextView tv_read_count;
    @BindView(R.id.tv_unread_count)
    TextView tv_unread_count;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MsgResp msgResp;
    private List<ImUserInfo> dataList;
    /**
     * Number of unread users asked for per page.
     */
    private final int pageSize = 10;
    /**
     * The last page that loaded successfully. It starts at 1 and changes only in the success
     * branch of queryData.
     */
    private int mPageNum = 1;
    private boolean isQuerying;
    /**
     * True while a reminder request runs, so taps in between send nothing.
     */
    private boolean isReminding;

    @Override
    public int getLayoutId() {
        return R.layout.msg_send_detail_statistics;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            msgResp = arguments.getParcelable(PARAM_MSG);
        }
        // With no message, nothing is set up: the list stays unbound and no request is made.
        if (msgResp == null) {
            showToast("参数错误");
            return;
        }
        initCount();
        initRecyclerView();
        initRefreshLayout();
        queryData(1);
    }

    private void initCount() {
        int read = msgResp.getReadCount();
        int total = msgResp.getTotalCount();
        // A total of zero gives 0 rather than dividing by zero. For 3 read of 8: ratio 0.375, the
        // ring at 0.375, "38%", "已读 3" and 5 unread.
        float ratio = total == 0 ? 0 : (float) read / total;
        circularRingView.setRatio(ratio);
        tv_percent.setText(Math.round(ratio * 100) + "%");
        tv_read_count.setText("已读 " + read);
        // The unread count is total minus read, not a separate value from the server.
        tv_unread_count.setText(String.valueOf(total - read));
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        MsgSendDetailStatisticsAdapter adapter = new MsgSendDetailStatisticsAdapter();
        adapter.setDataList(dataList);
        // Only the chat icon reports clicks: it opens a private chat with that user.
        adapter.setOnPositionClickListener((view, position) -> {
            // The adapter was handed dataList itself, so the clicked position indexes the same
            // list this fragment fills.
            ImUserInfo user = dataList.get(position);
            ImChatManager.getInstance().startChat(mContext, user.getUserId(), user.getUserName());
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initRefreshLayout() {
        // Pull-to-refresh asks for page 1, whose arrival replaces the list.
        refreshLayout.setOnRefreshListener(refreshLayout -> queryData(1));
        // mPageNum moves only when a page arrives, so a dropped or failed load-more skips no page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> queryData(mPageNum + 1));
    }

    /**
     * 查询 未读人员
     */
    private void queryData(final int pageNo) {
        // A trigger that comes while a request runs is dropped, not queued.
        if (isQuerying) {
            return;
        }
        isQuerying = true;

        // The request body is {"announcementId": id, "pageNo": n, "pageSize": 10}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("announcementId", msgResp.getId());
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", pageSize);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());

        RetrofitQuery.getIRetrofit().msg_getUnreadList(requestBody).enqueue(new Callback<BaseResp<PageResp<ImUserInfo>>>() {
            @Override
            public void onResponse(Call<BaseResp<PageResp<ImUserInfo>>> call, Response<BaseResp<PageResp<ImUserInfo>>> response) {
                // Cleared before the view check so a reply that finds no view still frees the next
                // request.
                isQuerying = false;
                // A reply that arrives after the tab was switched away finds the views unbound.
                if (refreshLayout == null) {
                    return;
                }
                BaseResp<PageResp<ImUserInfo>> resp = response.body();
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                } else if (!resp.success) {
                    showToast(resp.message);
                } else {
                    // Set before queryData_success, which reads mPageNum to decide between
                    // replacing and appending.
                    mPageNum = pageNo;
                    queryData_success(resp.getResult());
                }
                // The refresh layout is not told which gesture started this request, so both
                // spinners are ended.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<BaseResp<PageResp<ImUserInfo>>> call, Throwable t) {
                isQuerying = false;
                // Same unbound-view check as in onResponse; the flag is cleared first for the same
                // reason.
                if (refreshLayout == null) {
                    return;
                }
                showToast("网络不稳定, 请重试");
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void queryData_success(PageResp<ImUserInfo> pageResp) {
        // Load-more stays on while pages remain: page 2 of 3 keeps it on, and page 3 of 3 turns it
        // off.
        refreshLayout.setEnableLoadMore(mPageNum < pageResp.getPages());
        // Page 1 replaces the list, whether from the first load or a refresh; every later page
        // appends.
        if (mPageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(pageResp.getRecords());
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 提醒 未读人员
     */
    @OnClick(R.id.tv_send_notification)
    void onClick_sendNotification() {
        // A tap while a reminder is still running is ignored.
        if (isReminding) {
            return;
        }
        isReminding = true;
        showLoadingDialog();

        JSONObject jsonObject = new JSONObject();
        // Only the message id is sent; the request names no users.
        jsonObject.put("announcementId", msgResp.getId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());

        RetrofitQuery.getIRetrofit().msg_sendUnreadNotification(requestBody).enqueue(new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                // Cleared in both callbacks so the button works again after any outcome.
                isReminding = false;
                hideLoadingDialog();
                BaseResp<Object> resp = response.body();
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                } else if (!resp.success) {
                    showToast(resp.message);
                } else {
                    showToast("提醒已发送");
                }
            }

            @Override
            public void onFailure(Call<BaseResp<Object>> call, Throwable t) {
                isReminding = false;
                hideLoadingDialog();
                showToast("网络不稳定, 请重试");
            }
        });
    }
}
