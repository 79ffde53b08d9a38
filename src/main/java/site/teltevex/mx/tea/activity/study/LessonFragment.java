/*
 * Lists lessons under a horizontal category strip, in a paged vertical list with pull-to-refresh
 * and load-more. On view creation it fetches the categories, prepends a recommended entry with no
 * category id, selects it and requests page 1. Tapping a tab clears the list and restarts at page
 * 1, and tapping a lesson opens its detail screen by course id. Both requests share the isQuerying
 * flag, so only one runs at a time and a request started while another runs is dropped. mPageNum
 * holds the last page loaded successfully: page 1 replaces the list, later pages append.
 */
package site.teltevex.mx.tea.activity.study;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import site.teltevex.mx.tea.activity.book.BookDetailActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.model.ClassInfo;
import site.teltevex.mx.tea.model.net.BaseListResp;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.LessonDataResp;
import site.teltevex.mx.tea.model.net.LessonMenuResp;
import site.teltevex.mx.tea.model.net.PageResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class LessonFragment extends BaseFragment {
    private static final String TAG = "LessonFragment";
    @BindView(R.id.iv_type_filter)
    ImageView iv_type_filter;
    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    List<LessonMenuResp> menuList;
    /**
     * Stays -1 until the categories arrive; queryData refuses to run while it is outside the menu
     * list.
     */
    private int menuIndex = -1;
    List<LessonDataResp> dataList;

    /**
     * Set while either request (menu or lessons) is in flight, and cleared in every callback
     * before the getView() check, so a reply that comes after the view is gone still frees the
     * flag.
     */
    private boolean isQuerying;

    @Override
    public int getLayoutId() {
        return R.layout.lesson_main;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Each list exists before its adapter is built, because each adapter holds the list reference
     * it is given. queryMenu runs last so that its callback finds both adapters set.
     */
    private void init() {
        menuList = new ArrayList<>();
        initRecyclerView_menu();
        dataList = new ArrayList<>();
        initRecyclerView_data();
        initRefreshLayout();
        queryMenu();
    }

    private void initRecyclerView_menu() {
        LessonMenuAdapter adapter = new LessonMenuAdapter();
        adapter.setDataList(menuList);
        adapter.setOnPositionClickListener((view, position) -> {
            onItemClick(position, menuList.get(position));
        });
        rv_menu.setAdapter(adapter);
        rv_menu.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL,
                false));
    }

    /**
     * Tapping the current tab does nothing. Otherwise the old and the new tab are redrawn to move
     * the highlight, the list is emptied at once, and page 1 of the new category is asked for. If
     * a lesson request is still running, this call is dropped and the running request's callback
     * asks for the new tab instead.
     */
    private void onItemClick(int position, LessonMenuResp itemData) {
        Log.i(TAG, "onItemClick: " + itemData.getName());
        if (position == menuIndex) return;
        menuList.get(menuIndex).setChecked(false);
        rv_menu.getAdapter().notifyItemChanged(menuIndex);

        menuIndex = position;
        menuList.get(menuIndex).setChecked(true);
        rv_menu.getAdapter().notifyItemChanged(menuIndex);

        dataList.clear();
        rv_data.getAdapter().notifyDataSetChanged();

        mPageNum = 1;
        queryData(mPageNum);
    }

    private void initRecyclerView_data() {
        dataList = new ArrayList<>();
        LessonDataAdapter adapter = new LessonDataAdapter();
        adapter.setDataList(dataList);
        adapter.setOnPositionClickListener((view, position) -> {
            onItemClick(dataList.get(position));
        });
        rv_data.setAdapter(adapter);
        rv_data.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void onItemClick(LessonDataResp itemData) {
        BookDetailActivity.start(mContext, itemData.getCourseId());
    }

    /**
     * Refresh always asks for page 1 and load-more for the page after the last one loaded;
     * mPageNum only moves when a reply succeeds, so a failed load-more asks for the same page
     * again on retry.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            queryData(1);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            queryData(mPageNum + 1);
        });
    }

    /**
     * Called only from init; success builds the menu and chains into the first lesson request.
     */
    private void queryMenu() {
        if (isQuerying) return;
        isQuerying = true;
        RetrofitQuery.getIRetrofit().course_getCategoryList()
                .enqueue(new Callback<BaseListResp<LessonMenuResp>>() {
                    @Override
                    public void onResponse(Call<BaseListResp<LessonMenuResp>> call,
                                           Response<BaseListResp<LessonMenuResp>> response) {
                        isQuerying = false;
                        // A reply that arrives after the view is destroyed stops here, since the
                        // calls below need live views.
                        if (getView() == null) return;
                        BaseListResp<LessonMenuResp> resp = response.body();
                        if (resp == null) {
                            showToast("网络不稳定, 请重试");
                            return;
                        }
                        if (!resp.success) {
                            showToast(resp.message);
                        } else {
                            queryMenu_success(resp.getResult());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseListResp<LessonMenuResp>> call, Throwable t) {
                        Log.i(TAG, "onFailure: ");
                        isQuerying = false;
                        if (getView() == null) return;
                        showToast("网络不稳定, 请重试");
                    }
                });
    }

    /**
     * Example: a reply with 3 categories gives 4 tabs, and index 0 is the recommended entry, whose
     * null category id later becomes the recommend flag in queryData.
     */
    private void queryMenu_success(List<LessonMenuResp> result) {
        menuList.clear();
        menuList.add(new LessonMenuResp(null, "推荐"));
        menuList.addAll(result);
        menuIndex = 0;
        menuList.get(menuIndex).setChecked(true);
        rv_menu.getAdapter().notifyDataSetChanged();

        mPageNum = 1;
        queryData(mPageNum);
    }

    /**
     * Every exit path finishes both the refresh and the load-more indicators, so the spinner stops
     * even when nothing is sent. Nothing is sent without a joined class, while another request
     * runs, or before a tab is selected.
     */
    private void queryData(int pageNum) {
        List<ClassInfo> classInfoList = AccountManager.getInstance().getClassInfoList();
        if (classInfoList == null || classInfoList.isEmpty()) {
            showToast("请先加入一个班级");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        if (isQuerying || menuIndex < 0 || menuIndex >= menuList.size()) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }

        LessonMenuResp menuResp = menuList.get(menuIndex);
        isQuerying = true;
        showLoadingDialog();
        JSONObject jsonObject = new JSONObject();
        // The leading tab has no category id, so it asks for recommended lessons instead of one
        // category.
        if(menuResp.getCourseCategoryId() == null) {
            jsonObject.put("recommend", 1);
        } else {
            jsonObject.put("courseCategoryId", menuResp.getCourseCategoryId());
        }
        jsonObject.put("pageNo", pageNum);
        jsonObject.put("pageSize", pageSize);
        // Only the first class in the account's list supplies the parentId.
        jsonObject.put("parentId", classInfoList.get(0).getParentId());
        String json = jsonObject.toJSONString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitQuery.getIRetrofit().course_getCourseList(body)
                .enqueue(new Callback<BaseResp<PageResp<LessonDataResp>>>() {
                    @Override
                    public void onResponse(Call<BaseResp<PageResp<LessonDataResp>>> call,
                                           Response<BaseResp<PageResp<LessonDataResp>>> response) {
                        Log.i(TAG, "onResponse: ");
                        isQuerying = false;
                        if (getView() == null) return;
                        hideLoadingDialog();
                        // A tab tapped while this request ran was dropped: its first page is
                        // asked for now, and this reply for the old tab is not shown.
                        if (menuResp != menuList.get(menuIndex)) {
                            queryData(1);
                            return;
                        }
                        BaseResp<PageResp<LessonDataResp>> resp = response.body();
                        if (resp == null) {
                            showToast("网络不稳定, 请重试");
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        if (!resp.success) {
                            showToast(resp.message);
                        } else {
                            // The page number is committed only on success, so queryData_success
                            // sees the page just loaded: 1 clears the list, anything higher
                            // appends.
                            mPageNum = pageNum;
                            queryData_success(resp.getResult());
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<BaseResp<PageResp<LessonDataResp>>> call, Throwable t) {
                        Log.i(TAG, "onFailure: ");
                        isQuerying = false;
                        if (getView() == null) return;
                        hideLoadingDialog();
                        showToast("网络不稳定, 请重试");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private final int pageSize = 10;
    private int mPageNum = 1;

    private void queryData_success(PageResp<LessonDataResp> result) {
        // Load-more stays enabled while pages remain: with 3 pages, loading page 2 leaves it on
        // and page 3 turns it off. A reply with 0 pages also turns it off, since 1 < 0 is false.
        if (mPageNum < result.getPages()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        // 加载第一页时清空数据
        if(mPageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(result.getRecords());
        if (rv_data == null || rv_data.getAdapter() == null) {
            return;
        }
        rv_data.getAdapter().notifyDataSetChanged();
    }
}
