/*
 * Shows the contact list of one class, passed in as a ClassInfo Parcelable by start(). init checks
 * the extra, shows the teacher count, builds the list and sends the contact query once. The query
 * sends the class id as departId, and a successful result replaces the whole list. Tapping a row
 * starts an IM chat with that contact through ImChatManager, using the contact's user id and name.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.manager.ImChatManager;
import site.teltevex.mx.tea.model.ClassInfo;
import site.teltevex.mx.tea.model.net.BaseListResp;
import site.teltevex.mx.tea.model.net.ContactRespModel;
import site.teltevex.mx.tea.net.RetrofitQuery;

/**
 * @description 班级管理-人员-通讯录界面
 * 
 */

public class ClassContactActivity extends BaseActivity {
    private static final String TAG = "ClassContactActivity";
    /**
     * Intent extra key shared by start and init.
     */
    private static final String PARAM_CLASS_INFO = "class_info";

    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ClassInfo mClassInfo;
    /**
     * Same list object as the adapter's; queryContactList_success replaces its contents in place
     * so the adapter keeps its reference.
     */
    List<ContactRespModel> dataList;

    /**
     * Set while a request is pending and cleared in both callbacks; a second call in that time
     * returns without sending anything.
     */
    private boolean isQuerying;

    /**
     * Puts the ClassInfo into the intent as a Parcelable extra; the caller's context starts the
     * activity.
     */
    public static void start(Context context, ClassInfo classInfo) {
        Intent intent = new Intent(context, ClassContactActivity.class);
        intent.putExtra(PARAM_CLASS_INFO, classInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.class_contact;
    }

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
        mClassInfo = getIntent().getParcelableExtra(PARAM_CLASS_INFO);
        // Without class info the activity shows a toast and closes before any views or requests
        // are set up.
        if(null == mClassInfo) {
            showToast("参数错误");
            finish();
            return;
        }
        // The teacher count from ClassInfo is placed between the fixed label text, for example 3
        // gives the label with 3 in it.
        tv_count.setText("教师: " + mClassInfo.getTeacherCount() + "人");
        initRecyclerView();
        queryContactList();
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        ClassContactAdapter adapter = new ClassContactAdapter();
        adapter.setDataList(dataList);
        adapter.setOnPositionClickListener((view, position) -> {
            // The position the adapter reports is an index into this same dataList.
            onItemClick(dataList.get(position));
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * The contact's user id becomes the chat target and the contact's name becomes the chat title.
     */
    private void onItemClick(ContactRespModel data) {
        String chatId = data.getUserId();
        String title = data.getUserName();
        ImChatManager.getInstance().startChat(mContext, chatId, title);
    }

    private void queryContactList() {
        if(isQuerying) {
            return;
        }

        isQuerying = true;

        JSONObject jsonObject = new JSONObject();
        // The class id is sent as departId, the only field in the request body.
        jsonObject.put("departId", mClassInfo.getId());
        String body = jsonObject.toJSONString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);

        RetrofitQuery.getIRetrofit().class_getContactList(requestBody).enqueue(new Callback<BaseListResp<ContactRespModel>>() {
            @Override
            public void onResponse(Call<BaseListResp<ContactRespModel>> call, Response<BaseListResp<ContactRespModel>> response) {
                Log.i(TAG, "onResponse: ");
                isQuerying = false;
                hideLoadingDialog();

                BaseListResp<ContactRespModel> resp = response.body();
                // Retrofit gives a null body when the HTTP call did not succeed or returned
                // nothing, and that case gets the same toast as a network failure.
                if(null == resp) {
                    showToast("网络不稳定, 请重试");
                    return;
                }
                if(!resp.success) {
                    showToast(resp.message);
                } else {
                    queryContactList_success(resp.getResult());
                }
            }

            @Override
            public void onFailure(Call<BaseListResp<ContactRespModel>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                isQuerying = false;
                hideLoadingDialog();
                showToast("网络不稳定, 请重试");
            }
        });
    }

    /**
     * Clearing first and then adding all rows makes every successful query replace the list
     * instead of adding to it.
     */
    private void queryContactList_success(List<ContactRespModel> list) {
        dataList.clear();
        dataList.addAll(list);
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
