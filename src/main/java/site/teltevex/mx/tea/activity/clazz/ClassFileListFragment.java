/*
 * Shows one level of a class's file tree as a paged list and lets the user add folders or upload
 * files into it. Each level is its own fragment instance whose arguments carry the class id, the
 * directory id and its title; a null directory id means the root. Opening a folder pushes a new
 * instance onto the back stack in fl_content, and opening a file starts ClassFileOperateActivity.
 * Pages of ten come from class_getFileList through pull-to-refresh and load-more, and both adding
 * paths end in class_createFile followed by a reload of page 1.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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

/**
 * 班级文件 列表
 *
 */
public class ClassFileListFragment extends BaseFragment {

    /**
     * Argument keys written by getInstance and read back by initParam.
     */
    private static final String PARAM_CLASS_ID = "class_id";
    private static final String PARAM_DIR_ID = "dir_id";
    private static final String PARAM_DIR_NAME = "dir_name";
    /**
     * Request code that onActivityResult matches to recognise the picked-file result.
     */
    private static final int REQUEST_PICK_FILE = 106;

    private String mClassId;
    private String mDirId;
    private String mDirName;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Same list object the adapter reads; queryData_success fills it in place and then notifies
     * the adapter.
     */
    private List<ClassFileResp> dataList;

    /**
     * Values go through the arguments Bundle, which Android restores when it re-creates the
     * fragment, unlike constructor parameters.
     */
    public static ClassFileListFragment getInstance(String classId, String dirId, String dirName){
        ClassFileListFragment fragment = new ClassFileListFragment();

        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CLASS_ID, classId);
        bundle.putString(PARAM_DIR_ID, dirId);
        bundle.putString(PARAM_DIR_NAME, dirName);
        fragment.setArguments(bundle);

        return fragment;
    }

    @OnClick(R.id.iv_back)
    void onClick_back(){
        // A null directory id marks the root level, where back leaves the activity; deeper levels
        // were added with addToBackStack, so popping returns to the parent folder.
        if(mDirId == null){
            getActivity().finish();
        }else{
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.class_file_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * initParam must run before the first query because queryData sends mClassId and mDirId.
     */
    private void init() {
        initParam();
        initRecyclerView();
        initRefreshLayout();

        mPageNum = 1;
        queryData(1);
    }

    private void initParam() {
        Bundle arguments = getArguments();
        // Without arguments the ids stay null and the title is left unchanged.
        if(arguments == null) return;

        mClassId = arguments.getString(PARAM_CLASS_ID);
        mDirId = arguments.getString(PARAM_DIR_ID);
        mDirName = arguments.getString(PARAM_DIR_NAME);
        if(TextUtils.isEmpty(mDirName)){
            tv_title.setText("班级文件");
        }else{
            tv_title.setText(mDirName);
        }
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        ClassFileListAdapter adapter = new ClassFileListAdapter();
        adapter.setDataList(dataList);
        // Position comes from the adapter's row tag and indexes the same dataList the adapter
        // displays.
        adapter.setOnPositionClickListener((view, position) -> {
            ClassFileResp response = dataList.get(position);
            onItemClick(response);
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void onItemClick(ClassFileResp response) {
        Log.i(TAG, "onItemClick: " + response.getName());
        if(response.getDirectoryFlag() == 1){
            // The child gets the same class id plus this entry's id and name as its directory, so
            // it lists the folder's contents under the folder's title.
            ClassFileListFragment fragment = ClassFileListFragment.getInstance(mClassId, response.getId(), response.getName());
            getFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, fragment)
                    .addToBackStack(null)
                    .commit();
        }else{
            ClassFileOperateActivity.start(mContext, response);
        }
    }

    private void initRefreshLayout() {
        // Refresh restarts at page 1. Load-more asks for the next page; mPageNum moves to it only
        // when it arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageNum = 1;
            queryData(mPageNum);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            queryData(mPageNum + 1);
        });
    }

    /**
     * One flag guards listing and another creating, so only one of each runs at a time. Every
     * callback path resets its flag.
     */
    boolean isQuerying = false;
    boolean isCreating = false;
    private final int pageSize = 10;
    private int mPageNum = 1;
    /**
     * 获取班级文件夹/文件
     * @param pageNo
     */
    private void queryData(int pageNo){
        // A call made while another list request is in flight is dropped, not queued; the running
        // one ends both indicators.
        if(isQuerying) return;
        isQuerying = true;

        // At the root mDirId is null; fastjson leaves null values out of toJSONString by default,
        // so parentId is then absent from the body.
        JSONObject requestObject = new JSONObject();
        requestObject.put("pageNo", pageNo);
        requestObject.put("pageSize", pageSize);
        requestObject.put("departId", mClassId);
        requestObject.put("parentId", mDirId);
        String jsonData = requestObject.toJSONString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonData);

        RetrofitQuery.getIRetrofit().class_getFileList(requestBody).enqueue(new Callback<BaseResp<PageResp<ClassFileResp>>>() {
            @Override
            public void onResponse(Call<BaseResp<PageResp<ClassFileResp>>> call, Response<BaseResp<PageResp<ClassFileResp>>> response) {
                // The flag is cleared before the view check so a response arriving after the view
                // is destroyed still unblocks later queries.
                isQuerying = false;
                if(getView() == null) return;
                BaseResp<PageResp<ClassFileResp>> netResp = response.body();
                if(netResp == null){
                    showToast("网络不稳定, 请重试");
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }

                // On a server-side failure mPageNum is not advanced, so the next load-more asks
                // for the same page again.
                if(! netResp.success){
                    showToast(netResp.message);
                }else{
                    PageResp<ClassFileResp> netData = netResp.getResult();
                    // The page counter moves only on success: load-more from page 2 requests 3,
                    // and mPageNum becomes 3 here before queryData_success reads it.
                    mPageNum = pageNo;
                    queryData_success(netData);
                }

                // Both indicators are ended whichever gesture started the request, since one
                // request serves refresh and load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<BaseResp<PageResp<ClassFileResp>>> call, Throwable t) {
                isQuerying = false;
                if(getView() == null) return;
                showToast("网络不稳定, 请重试");
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }

    private void queryData_success(PageResp<ClassFileResp> netData) {
        // Load-more stays enabled only while pages remain: with getPages() of 3, pages 1 and 2
        // enable it and page 3 disables it.
        if(mPageNum < netData.getPages()){
            refreshLayout.setEnableLoadMore(true);
        }else{
            refreshLayout.setEnableLoadMore(false);
        }
        // Page 1 replaces the list, covering both the first load and a refresh; later pages
        // append.
        if(mPageNum == 1){
            dataList.clear();
        }
        dataList.addAll(netData.getRecords());

        if(recyclerView != null && recyclerView.getAdapter() != null){
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_add)
    void onClick_add(){
        // Both menu entries end in queryAddDirOrFile: one after uploading a picked file, the other
        // after a folder name is typed.
        BottomMenuDialog dialog = new BottomMenuDialog(mContext);
        dialog.addMenu("上传文件", v -> addFile_pick());
        dialog.addMenu("新建文件夹", v -> addDir_input());
        dialog.show(getFragmentManager(),"menu");
    }

    private void addFile_pick(){
        Log.i(TAG, "addFile_pick: ");
        Intent intent  = new Intent(mContext, PickFileActivity.class);
        startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_PICK_FILE){
            if(resultCode == Activity.RESULT_OK){
                // The picked path is read from the result extra and wrapped in a File for upload.
                String filePath = data.getStringExtra(PickFileActivity.RESULT_FILE_PATH);
                File pickFile = new File(filePath);

                showLoadingDialog();
                // The upload passes 4 as its first argument. On success the returned file id and
                // name are registered in the current directory by queryAddDirOrFile, which shows
                // its own loading dialog after this one is hidden.
                CommonRequestManager.getInstance().requestUploadFile(4, pickFile, new CommonCallback<FileInfo>() {
                    @Override
                    public void onResult(boolean success, String msg, FileInfo result) {
                        // If the view is gone the callback returns before hiding the dialog or
                        // creating the entry.
                        if(getView() == null) return;
                        hideLoadingDialog();
                        if(!success){
                            showToast(msg);
                            return;
                        }

                        queryAddDirOrFile(result.getId(), result.getFileName());
                    }
                });

            }
        }
    }

    private void addDir_input(){
        Log.i(TAG, "addDir_input: ");
        InputDialog dialog = new InputDialog();
        dialog.setTitle("新建文件夹");
        dialog.setContent("请输入文件夹名称");
        dialog.setHint("请输入");
        // A folder is created with a null fileId; only the typed name and the current directory
        // identify it.
        dialog.setRightClickListener((flag, type, name) -> queryAddDirOrFile(null, name));
        dialog.show(getFragmentManager(), "input");
    }

    /**
     * 创建文件夹 / 添加文件
     * @param fileId
     * @param name
     */
    private void queryAddDirOrFile(String fileId, String name){
        // A second create is skipped while one is running; a list load does not block it.
        if(isCreating) return;
        isCreating = true;
        showLoadingDialog();

        JSONObject requestObject = new JSONObject();
        requestObject.put("departId", mClassId);
        requestObject.put("fileId", fileId);  //如果是文件夹, 为空
        requestObject.put("name", name);
        requestObject.put("parentId", mDirId);
        String jsonData = requestObject.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonData);

        RetrofitQuery.getIRetrofit().class_createFile(requestBody).enqueue(new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                Log.i(TAG, "onResponse: ");
                // As in queryData, the flag is cleared before the view check so it never stays
                // set.
                isCreating = false;
                if(getView() == null) return;
                hideLoadingDialog();

                BaseResp<Object> netResp = response.body();
                // A missing body only shows a toast; nothing is reloaded.
                if(netResp == null){
                    showToast("网络不稳定, 请重试");
                    return;
                }

                if(!netResp.success){
                    showToast(netResp.message);
                }else{
                    queryAddDirOrFile_success();
                }
            }

            @Override
            public void onFailure(Call<BaseResp<Object>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                isCreating = false;
                if(getView() == null) return;
                hideLoadingDialog();

                showToast("网络不稳定, 请重试");
            }
        });
    }

    /**
     * 创建文件夹 / 添加文件成功
     */
    private void queryAddDirOrFile_success() {
        showToast("添加成功");
        // Reloads page 1 so the new entry appears. A list load still running drops this reload.
        mPageNum = 1;
        queryData(mPageNum);
    }

}
