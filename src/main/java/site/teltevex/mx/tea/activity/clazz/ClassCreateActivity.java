/*
 * Lets the user create a class. On start it fills the name field from the signed-in account and
 * fetches the creation parameters from the server: the school name, a grade list and a subject
 * list. Those lists feed two option pickers that are built lazily, and each choice is stored as an
 * index into its list. On submit the handler validates the form, turns the indexes back into ids
 * and posts them as a JSON body. After success it refreshes the account's class list, returns
 * RESULT_OK, updates the cached nick name and posts an event for MineMainFragment.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.activity.mine.MineMainFragment;
import site.teltevex.mx.tea.constant.EventConst;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.manager.CommonRequestManager;
import site.teltevex.mx.tea.model.EventBusModel;
import site.teltevex.mx.tea.model.UserInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.ClassCreateParamResp;
import site.teltevex.mx.tea.model.net.CourseCategoryResp;
import site.teltevex.mx.tea.model.net.DepartResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class ClassCreateActivity extends BaseActivity {
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.tv_grade_name)
    TextView tv_grade_name;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.et_class_name)
    EditText et_class_name;

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    /**
     * Both lists stay null until queryCreateParam_success runs. Each picker handler checks for
     * null or empty before it opens.
     */
    private List<DepartResp> mGradeList;
    private List<CourseCategoryResp> mSubjectList;
    /**
     * Each picker is built on its first tap and reused after that. Every show calls setPicker
     * again with the current list.
     */
    private OptionsPickerView<DepartResp> gradePicker;
    private OptionsPickerView<CourseCategoryResp> subjectPicker;
    /**
     * These hold the chosen row in mGradeList or mSubjectList. The value -1 means nothing is
     * picked yet, and onClick rejects the form in that case.
     */
    private int mGradeIndex = -1;
    private int mSubjectIndex = -1;

    /**
     * One flag guards both requests. It is set before enqueue and cleared in every callback
     * branch, so a call made while another is pending returns with no request. For example,
     * tapping submit while the parameter query is still loading does nothing.
     */
    private boolean isQuerying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // A signed-in account is needed, because the returned UserInfo is used directly.
        UserInfo info = AccountManager.getInstance().getUserInfo();
        et_user_name.setText(info.getNickName());

        // Until this response arrives, both picker taps show a toast instead of a list.
        queryCreateParam();
    }

    private void queryCreateParam() {
        if (isQuerying) {
            return;
        }
        isQuerying = true;

        showLoadingDialog();
        Call<BaseResp<ClassCreateParamResp>> call = RetrofitQuery.getIRetrofit().class_getCreateParam();
        call.enqueue(new Callback<BaseResp<ClassCreateParamResp>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResp<ClassCreateParamResp>> call, @NonNull Response<BaseResp<ClassCreateParamResp>> response) {
                Log.i(TAG, "onResponse: ");
                // The flag is cleared and the dialog hidden before the body checks, so both are
                // released even on the early returns below.
                isQuerying = false;
                hideLoadingDialog();

                // Retrofit returns a null body for a non-2xx status, because that content goes to
                // errorBody instead.
                BaseResp<ClassCreateParamResp> body = response.body();
                if (body == null) {
                    showToast("\u7f51\u7edc\u4e0d\u7a33\u5b9a, \u8bf7\u91cd\u8bd5");
                    return;
                }

                // When the server reports failure, its message is shown and the screen stays open
                // with empty lists.
                if (!body.success) {
                    showToast(body.message);
                    return;
                }

                queryCreateParam_success(body.getResult());
            }

            @Override
            public void onFailure(@NonNull Call<BaseResp<ClassCreateParamResp>> call, @NonNull Throwable t) {
                Log.i(TAG, "onFailure: ");
                isQuerying = false;
                hideLoadingDialog();

                showToast("\u7f51\u7edc\u4e0d\u7a33\u5b9a, \u8bf7\u91cd\u8bd5");

                showToast("\u83b7\u53d6\u521b\u5efa\u4fe1\u606f\u5931\u8d25");
                // A transport failure closes the screen, since nothing can be picked without the
                // parameter lists.
                finish();
            }
        });
    }

    /**
     * The lists are replaced wholesale. A picker that is already built receives the new list
     * through setPicker on its next tap.
     */
    private void queryCreateParam_success(ClassCreateParamResp result) {
        Log.i(TAG, "queryCreateParam_success: ");
        String tenantName = result.getTenantName();
        tv_school_name.setText(tenantName);

        mGradeList = result.getDepartList();
        mSubjectList = result.getCourseCategoryList();
    }

    @OnClick(R.id.tv_grade_name)
    void onClick_pickGrade() {
        if (mGradeList == null
                || mGradeList.isEmpty()) {
            showToast("\u6ca1\u6709\u53ef\u9009\u62e9\u7684\u5b66\u79d1, \u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
            return;
        }

        if (gradePicker == null) {
            // The picker has one level, so only options1, the chosen row, is used. The text shown
            // comes from getLabel.
            gradePicker = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
                Log.i(TAG, "onClick_pickGrade: options1= " + options1);

                mGradeIndex = options1;
                tv_grade_name.setText(mGradeList.get(options1).getLabel());
            })
                    .setTitleText("\u6240\u5c5e\u5e74\u7ea7")
                    .setTitleSize(17)
                    .setSubCalSize(15)
                    .setOutSideCancelable(false)
                    .setTitleColor(ContextCompat.getColor(mContext, android.R.color.black))
                    .setCancelText(getString(android.R.string.cancel))
                    .setCancelColor(ContextCompat.getColor(mContext, R.color.baseBlue))
                    .setSubmitText(getString(android.R.string.ok))
                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.baseBlue))
                    .setTitleBgColor(ContextCompat.getColor(mContext, android.R.color.white))
                    .setBgColor(ContextCompat.getColor(mContext, android.R.color.white))
                    .setContentTextSize(17)
                    .setTextColorCenter(ContextCompat.getColor(mContext, android.R.color.black))
                    .setLineSpacingMultiplier(1.8f)
                    .setDividerColor(ContextCompat.getColor(mContext, android.R.color.transparent))
                    .isRestoreItem(true)
                    .setSelectOptions(0)
                    .build();
        }

        // Setting the list on every tap keeps the picker in step with mGradeList even if the list
        // changed after the picker was built.
        gradePicker.setPicker(mGradeList);
        gradePicker.show();
    }

    @OnClick(R.id.tv_subject_name)
    void onClick_pickSubject() {
        if (mSubjectList == null
                || mSubjectList.isEmpty()) {
            showToast("\u6ca1\u6709\u53ef\u9009\u62e9\u7684\u5b66\u79d1, \u8bf7\u8054\u7cfb\u7ba1\u7406\u5458");
            return;
        }

        if (subjectPicker == null) {
            // This works like the grade picker, but the shown text comes from getName instead of
            // getLabel.
            subjectPicker = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
                Log.i(TAG, "onClick_pickSubject: options1= " + options1);

                mSubjectIndex = options1;
                tv_subject_name.setText(mSubjectList.get(options1).getName());
            })
                    .setTitleText("\u4efb\u6559\u5b66\u79d1")
                    .setTitleSize(17)
                    .setSubCalSize(15)
                    .setOutSideCancelable(false)
                    .setTitleColor(ContextCompat.getColor(mContext, android.R.color.black))
                    .setCancelText(getString(android.R.string.cancel))
                    .setCancelColor(ContextCompat.getColor(mContext, R.color.baseBlue))
                    .setSubmitText(getString(android.R.string.ok))
                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.baseBlue))
                    .setTitleBgColor(ContextCompat.getColor(mContext, android.R.color.white))
                    .setBgColor(ContextCompat.getColor(mContext, android.R.color.white))
                    .setContentTextSize(17)
                    .setTextColorCenter(ContextCompat.getColor(mContext, android.R.color.black))
                    .setLineSpacingMultiplier(1.8f)
                    .setDividerColor(ContextCompat.getColor(mContext, android.R.color.transparent))
                    .isRestoreItem(true)
                    .setSelectOptions(0)
                    .build();
        }

        subjectPicker.setPicker(mSubjectList);
        subjectPicker.show();
    }

    @OnClick(R.id.btn_submit)
    void onClick() {
        // Checks run in this order: name, grade, subject, class name. The first failure shows a
        // toast and stops. TextUtils.isEmpty only rejects null or zero length, so text made of
        // spaces passes.
        if (TextUtils.isEmpty(et_user_name.getText())) {
            showToast("\u8bf7\u8f93\u5165\u59d3\u540d");
            return;
        }

        if (mGradeIndex == -1) {
            showToast("\u8bf7\u9009\u62e9\u5e74\u7ea7");
            return;
        }

        if (mSubjectIndex == -1) {
            showToast("\u8bf7\u9009\u62e9\u5b66\u79d1");
            return;
        }

        if (TextUtils.isEmpty(et_class_name.getText())) {
            showToast("\u8bf7\u8f93\u5165\u73ed\u7ea7\u540d\u6b21");
            return;
        }

        // The indexes were set by the pickers from these same lists, so for example mGradeIndex 2
        // maps to the id of the third grade.
        String departId = mGradeList.get(mGradeIndex).getId();
        String courseCategory = mSubjectList.get(mSubjectIndex).getId();
        String className = et_class_name.getText().toString();
        String nickName = et_user_name.getText().toString();

        queryCreateClass(departId, courseCategory, className, nickName);
    }

    /**
     * The isQuerying guard shared with the parameter query keeps a second tap from sending a
     * duplicate create request.
     */
    private void queryCreateClass(String departId, String courseCategory, String className, String nickName) {
        if (isQuerying) {
            return;
        }
        isQuerying = true;

        showLoadingDialog();

        // This builds a body like
        // {"departId":"…","courseCategory":"…","className":"…","nickName":"…"}, using the server's
        // field names as keys.
        JSONObject object = new JSONObject();
        object.put("departId", departId);
        object.put("courseCategory", courseCategory);
        object.put("className", className);
        object.put("nickName", nickName);
        String content = object.toJSONString();
        // The media type carries no charset, so OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);

        Call<BaseResp<Object>> call = RetrofitQuery.getIRetrofit().class_createClass(body);
        call.enqueue(new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResp<Object>> call, @NonNull Response<BaseResp<Object>> response) {
                Log.i(TAG, "onResponse: ");
                isQuerying = false;
                hideLoadingDialog();

                // On either failure the form stays filled in, so the user can submit again.
                BaseResp<Object> body = response.body();
                if (body == null) {
                    showToast("\u7f51\u7edc\u4e0d\u7a33\u5b9a, \u8bf7\u91cd\u8bd5");
                    return;
                }

                if (!body.success) {
                    showToast(body.message);
                    return;
                }

                // The nick name from the submit is carried on, so the local account cache can be
                // updated after success.
                queryCreateClass_success(nickName);
            }

            @Override
            public void onFailure(@NonNull Call<BaseResp<Object>> call, @NonNull Throwable t) {
                Log.i(TAG, "onFailure: ");
                isQuerying = false;
                hideLoadingDialog();

                showToast("\u7f51\u7edc\u4e0d\u7a33\u5b9a, \u8bf7\u91cd\u8bd5");
            }
        });
    }

    /**
     * The class list is re-queried here. The loading dialog is shown again because the create
     * callback already hid it.
     */
    private void queryCreateClass_success(String nickName) {
        showLoadingDialog();
        CommonRequestManager.getInstance().queryUserClassList((success, resultMsg, data) -> {
            hideLoadingDialog();
            // The stored class list is replaced only when the refresh succeeds. The steps below
            // run either way, since the class was already created.
            if (success) {
                AccountManager.getInstance().setClassInfoList(data);
            }

            showToast("\u521b\u5efa\u6210\u529f");

            // RESULT_OK tells an activity that started this one for a result that a class was
            // added.
            setResult(RESULT_OK);
            finish();
            // The cached nick name is updated to the submitted value. Then USER_INFO_CHANGED is
            // posted for MineMainFragment with no payload.
            AccountManager.getInstance().getUserInfo().setNickName(nickName);

            EventBusModel model = new EventBusModel(MineMainFragment.class, EventConst.USER_INFO_CHANGED, null);
            EventBus.getDefault().post(model);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.class_create;
    }
}
