/*
 * Browses one level of the bag file tree: it loads the entries under mDirId page by page from
 * bag_getFileList into a list shared with BagFileListAdapter. From there the user can open folders
 * and files, upload a file or create a folder. Opening a folder puts a new instance for it on the
 * back stack, and back pops levels until the root, whose directory ID is null, closes the
 * activity. Refresh and every successful addition ask for page 1, load-more asks for the next
 * page, and mPageNum moves only when a page arrives. Uploaded files and new folders both end in a
 * bag_createFile request.
 */
package site.teltevex.mx.tea.activity.bag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.activity.pick.PickFileActivity;
import site.teltevex.mx.tea.callback.CommonCallback;
import site.teltevex.mx.tea.dialog.BottomMenuDialog;
import site.teltevex.mx.tea.dialog.InputDialog;
import site.teltevex.mx.tea.manager.CommonRequestManager;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.ClassFileResp;
import site.teltevex.mx.tea.model.net.PageResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class BagFileListFragment extends BaseFragment {
    /**
     * Argument keys that initParam reads back.
     */
    private static final String PARAM_DIR_ID = "dir_id";
    private static final String PARAM_DIR_NAME = "dir_name";

    /**
     * 当前目录的ID
     */
    private String mDirId;

    /**
     * 当前目录的名称
     */
    private String mDirName;

    /**
     * Filled in by BagFileListFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The same list object the adapter reads; a new one is made each time init runs.
     */
    private List<ClassFileResp> dataList;

    /**
     * 根据指定的目录ID和名称获取实例
     */
    public static BagFileListFragment getInstance(String dirId, String dirName) {
        BagFileListFragment fragment = new BagFileListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_DIR_ID, dirId);
        bundle.putString(PARAM_DIR_NAME, dirName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null mDirId marks the root level, which has nothing to pop, so the activity is closed.
     * Deeper levels were added to the back stack in onItemClick, so popping returns to the parent
     * folder.
     */
    @OnClick(R.id.iv_back)
    void onClick_back() {
        if (mDirId == null) {
            getActivity().finish();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs on every view creation, including when this level comes back from the back
        // stack after a replace, so the list is rebuilt and page 1 is loaded again then too.
        init();
    }

    private void init() {
        // initParam must come first because queryData sends mDirId, and the list and adapter must
        // exist before a response writes into them.
        initParam();
        initRecyclerView();
        initRefreshLayout();

        mPageNum = 1;
        queryData(mPageNum);
    }

    private void initParam() {
        Bundle bundle = getArguments();
        // Without arguments, mDirId stays null, which stands for the root directory, and the title
        // keeps the text from the layout.
        if (bundle == null) {
            return;
        }

        mDirId = bundle.getString(PARAM_DIR_ID);
        mDirName = bundle.getString(PARAM_DIR_NAME);

        // An empty or missing name falls back to a fixed title.
        if (TextUtils.isEmpty(mDirName)) {
            tv_title.setText("资源");
        } else {
            tv_title.setText(mDirName);
        }
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();

        BagFileListAdapter adapter = new BagFileListAdapter();
        adapter.setDataList(dataList);
        adapter.setOnPositionClickListener((v, position) -> {
            // The adapter's position indexes this same list, since both hold the one object.
            ClassFileResp clickData = dataList.get(position);
            onItemClick(clickData);
        });
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void onItemClick(ClassFileResp clickData) {
        Log.i(TAG, "onItemClick: " + clickData.getName());
        if (clickData.getDirectoryFlag() == 1) {
            // 目录

            BagFileListFragment fragment = getInstance(clickData.getId(), clickData.getName());
            // Using replace with addToBackStack(null) lets back, through onClick_back, return to
            // this level.
            getFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, fragment)
                    .addToBackStack(null)
                    .commit();

        } else {
            // 文件
            BagFileOperateActivity.start(mContext, clickData);
        }
    }

    private void initRefreshLayout() {
        // A pull always starts over at page 1, and queryData_success then clears the list before
        // adding.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            queryData(mPageNum);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The next page is asked for; mPageNum moves to it only when it arrives.
            // queryData_success relies on mPageNum to decide between clearing and appending, and
            // whether more pages remain.
            queryData(mPageNum + 1);
        });
    }

    /**
     * Guards the list request. While one is running, a further list call returns at once and does
     * nothing; the running one ends the refresh and load-more indicators. Every response and
     * failure path clears it.
     */
    boolean isQuerying;

    /**
     * Guards the create request in the same way, apart from the list request.
     */
    boolean isCreating;

    private void queryData(int pageNo) {
        if (isQuerying) return;
        isQuerying = true;

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("parentId", mDirId);
        String jsonString = jsonObject.toJSONString();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);

        RetrofitQuery.getIRetrofit()
                .bag_getFileList(requestBody)
                .enqueue(new Callback<BaseResp<PageResp<ClassFileResp>>>() {
                    @Override
                    public void onResponse(Call<BaseResp<PageResp<ClassFileResp>>> call, Response<BaseResp<PageResp<ClassFileResp>>> response) {
                        // The guard is cleared before the view check, so it is released even when
                        // the view is gone.
                        isQuerying = false;
                        // Once the view is destroyed there is nothing to update.
                        if (getView() == null) return;

                        BaseResp<PageResp<ClassFileResp>> respBody = response.body();
                        if (respBody == null) {
                            showToast("网络不稳定, 请重试");
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }

                        if (!respBody.success) {
                            showToast(respBody.message);
                        } else {
                            // Example: with pages 1 and 2 loaded, load-more asks for page 3, and
                            // on success mPageNum becomes 3. A failure or an unsuccessful reply
                            // leaves it at 2, so the next load-more asks for 3 again.
                            mPageNum = pageNo;
                            queryData_success(respBody.getResult());
                        }

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<BaseResp<PageResp<ClassFileResp>>> call, Throwable t) {
                        isQuerying = false;
                        if (getView() == null) return;

                        showToast("网络不稳定, 请重试");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void queryData_success(PageResp<ClassFileResp> resp) {
        // Load-more stays on while pages remain: with 3 pages in all, pages 1 and 2 keep it on and
        // page 3 turns it off.
        if (mPageNum < resp.getPages()) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

        // Page 1 replaces the list and later pages append to it, so a refresh does not duplicate
        // entries.
        if (mPageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(resp.getRecords());
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            // A full refresh is used because both a clear and an append may have happened.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Identifies the file-pick result in onActivityResult.
     */
    private static final int REQUEST_PICK_FILE = 106;

    @OnClick(R.id.iv_add)
    void onClick_add() {
        // Offers two actions: pick a file to upload, or type a name for a new folder.
        BottomMenuDialog dialog = new BottomMenuDialog(mContext);
        dialog.addMenu("上传文件", v -> addFile_pick());
        dialog.addMenu("新建文件夹", v -> addDir_input());
        dialog.show(getFragmentManager(), "menu");
    }

    private void addFile_pick() {
        Log.i(TAG, "addFile_pick: ");
        Intent starIntent = new Intent(mContext, PickFileActivity.class);
        startActivityForResult(starIntent, REQUEST_PICK_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with this request code is handled here; any other result is left
        // to the superclass.
        if (requestCode == REQUEST_PICK_FILE) {
            if (resultCode == Activity.RESULT_OK) {
                String filePath = data.getStringExtra(PickFileActivity.RESULT_FILE_PATH);
                File targetFile = new File(filePath);
                showLoadingDialog();
                // The picked file is uploaded first, and its returned ID and name are then sent to
                // bag_createFile to add an entry under the current directory.
                CommonRequestManager.getInstance().requestUploadFile(4, targetFile, new CommonCallback<FileInfo>() {
                    @Override
                    public void onResult(boolean success, String message, FileInfo result) {
                        if (getView() == null) return;
                        hideLoadingDialog();
                        if (!success) {
                            showToast(message);
                            return;
                        }

                        queryAddDirOrFile(result.getId(), result.getFileName());
                    }
                });
            }
        }
    }

    private void addDir_input() {
        Log.i(TAG, "addDir_input: ");

        InputDialog dialog = new InputDialog();
        dialog.setTitle("新建文件夹");
        dialog.setContent("请输入文件夹名称");
        dialog.setHint("请输入");
        // A folder is created with a null fileId and the typed name, through the same request that
        // registers uploaded files.
        dialog.setRightClickListener((rv, tag, content) -> {
            queryAddDirOrFile(null, content);
        });
        dialog.show(getFragmentManager(), "input");
    }

    private void queryAddDirOrFile(String fileId, String fileName) {
        // A second create while one is running is dropped without any message.
        if (isCreating) return;
        isCreating = true;

        showLoadingDialog();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fileId", fileId);
        jsonObject.put("name", fileName);
        jsonObject.put("parentId", mDirId);
        String jsonString = jsonObject.toString();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);

        RetrofitQuery.getIRetrofit()
                .bag_createFile(requestBody)
                .enqueue(new Callback<BaseResp<Object>>() {
                    @Override
                    public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                        Log.i(TAG, "onResponse: ");
                        // Released before the view check, as in queryData.
                        isCreating = false;
                        if (getView() == null) return;
                        hideLoadingDialog();

                        BaseResp<Object> respBody = response.body();
                        if (respBody == null) {
                            showToast("网络不稳定, 请重试");
                            return;
                        }

                        if (!respBody.success) {
                            showToast(respBody.message);
                        } else {
                            queryAddDirOrFile_success();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResp<Object>> call, Throwable t) {
                        Log.i(TAG, "onFailure: ");
                        isCreating = false;
                        if (getView() == null) return;
                        hideLoadingDialog();
                        showToast("网络不稳定, 请重试");
                    }
                });
    }

    private void queryAddDirOrFile_success() {
        showToast("添加成功");
        // Restarts from page 1 so the new entry appears and the list is replaced, not appended. A
        // list request still running drops this reload.
        mPageNum = 1;
        queryData(mPageNum);
    }

    /**
     * Entries requested per page; mPageNum is the last page that loaded successfully.
     */
    private final int pageSize = 10;
    private int mPageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.bag_file_list;
    }
}
