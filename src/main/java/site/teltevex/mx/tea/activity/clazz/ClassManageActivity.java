/*
 * Lists the user's classes and sends each tap to the class detail, file, member or invite screen.
 * The list is a local copy of AccountManager's class list, filled in onCreate and handed by
 * reference to ClassManageAdapter. The screen refreshes by clearing and refilling that copy, then
 * calling notifyDataSetChanged. The join and create screens are started for a result. When either
 * returns RESULT_OK, the copy is reloaded from AccountManager, which the join screen updates
 * before it finishes.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.model.ClassInfo;

/**
 * 班級管理页
 */
public class ClassManageActivity extends BaseActivity {


    private static final String TAG = "ClassMainFragment";


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * This list is shared with the adapter by reference. It must be changed in place, never
     * reassigned, or the adapter keeps showing the old list.
     */
    private List<ClassInfo> dataList;

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.class_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        // initData must run first: it creates dataList, and the adapter keeps whatever reference
        // it is given, so a null list here would leave the adapter reporting zero rows.
        initData();
        initRecyclerView();
    }

    private void initData() {
        dataList = new ArrayList<>();
        //班级列表
        List<ClassInfo> classInfoList =
                AccountManager.getInstance().getClassInfoList();
        // Items are copied into a separate ArrayList, so clearing dataList later does not empty
        // the list that AccountManager returns.
        dataList.addAll(classInfoList);
    }

    private void initRecyclerView() {
        ClassManageAdapter adapter = new ClassManageAdapter();
        adapter.setDataList(dataList);
        // The adapter reports only a position. The item is looked up in dataList, the same list
        // the adapter bound, so the index refers to the same class.
        adapter.setOnPositionClickListener((view, position) -> {
            ClassInfo info = dataList.get(position);
            onItemClick(view, info);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void onItemClick(View view, ClassInfo info) {
        // The clicked view's id picks the target screen; a click from a view with any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.rl_main:
                //班级详情
                showClassDetailActivity(info);
                break;
            case R.id.tv_class_file:
                //班级文件
                showClassFileActivity(info);
                break;
            case R.id.tv_class_member:
                //班级成员, 教员管理页
                showClassContactActivity(info);
                break;
            case R.id.tv_class_invite:
                //邀请新成员
                showClassInviteActivity(info);
                break;
        }
    }


    private void showClassDetailActivity(ClassInfo info) {
        Log.i(TAG, "showClassDetailActivity: ");
        ClassDetailActivity.start(mContext, info);
    }

    private void showClassFileActivity(ClassInfo info) {
        Log.i(TAG, "showClassFileActivity: ");

        Intent intent = new Intent(mContext,
                ClassFileActivity.class);
        // The file screen receives only the class id, while the other screens receive the whole
        // ClassInfo through their start helpers.
        intent.putExtra(ClassFileActivity.PARAM_CLASS_ID, info.getId());
        startActivity(intent);
    }

    private void showClassContactActivity(ClassInfo info) {
        Log.i(TAG, "showClassContactActivity: ");

        ClassContactActivity.start(mContext, info);
    }

    private void showClassInviteActivity(ClassInfo info) {
        Log.i(TAG, "showClassContactActivity: ");

        ClassInviteActivity.start(mContext, info);
    }


    @OnClick(R.id.tv_join_class)
    void onClick_joinClass() {
        Intent intent = new Intent(mContext, ClassJoinActivity.class);
        // Started for a result so that onActivityResult can reload the list after a successful
        // join.
        startActivityForResult(intent, REQUEST_JOIN_CLASS);
    }

    @OnClick(R.id.tv_create_class)
    void onClick_createClass() {
        Intent intent = new Intent(
                mContext, ClassCreateActivity.class);
        startActivityForResult(intent, REQUEST_CREATE_CLASS);
    }

    /**
     * 请求加入班级
     */
    private static final int REQUEST_JOIN_CLASS = 101;
    /**
     * 请求创建班级
     */
    private static final int REQUEST_CREATE_CLASS = 102;

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        // Both request codes reload the list in the same way. Any other request code, or any
        // result other than RESULT_OK, leaves the list unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        //加入或创建班级之后
        if (requestCode == REQUEST_JOIN_CLASS &&
                resultCode == Activity.RESULT_OK) {
            //刷新班级列表
            dataList.clear();
            List<ClassInfo> classInfoList = AccountManager.getInstance().getClassInfoList();
            dataList.addAll(classInfoList);

            // getAdapter() is not null here, because initRecyclerView set the adapter during
            // onCreate.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (requestCode == REQUEST_CREATE_CLASS &&
                resultCode == Activity.RESULT_OK) {
            //刷新班级列表
            dataList.clear();
            List<ClassInfo> classInfoList = AccountManager.getInstance().getClassInfoList();
            dataList.addAll(classInfoList);

            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
