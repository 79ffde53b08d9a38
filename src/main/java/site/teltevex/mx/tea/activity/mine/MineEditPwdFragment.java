/*
 * Change-password screen. One shared text watcher enables commit only while both the old and new
 * password fields hold text, and the toggle icon switches the new-password field between masked
 * and plain, using the icon's tag as state. Commit posts both passwords as JSON to user_changePwd
 * and pops back on success; no cached account data is touched. The forgot-password link starts
 * ForgetPwdActivity for a result, and a RESULT_OK from it also closes this screen. isQuerying
 * drops a second commit while a request is running.
 */
package site.teltevex.mx.tea.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.activity.login.ForgetPwdActivity;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class MineEditPwdFragment extends BaseFragment
{
    private static final String TAG = "MineEditPwdFragment";

    @BindView(R.id.et_pwd) EditText et_pwd;
    @BindView(R.id.et_pwd_new) EditText et_pwd_new;
    @BindView(R.id.iv_toggle_pwd) ImageView iv_toggle_pwd;
    @BindView(R.id.tv_commit) TextView tv_commit;

    private boolean isQuerying;

    @Override
    public int getLayoutId()
    {
        return R.layout.mine_edit_pwd;
    }

    @OnClick(R.id.iv_back)
    void onClick_back()
    {
        Log.i(TAG, "onClick_back: ");
        getFragmentManager().popBackStack();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The button state is recalculated only on text changes, so before the first edit the
        // commit button keeps whatever enabled state the layout gives it.
        initTextWatcher();
    }

    private void initTextWatcher()
    {
        TextWatcher watcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Both fields are checked whichever one changed: old "abc" with new "" disables
                // commit, and typing one character into the new field enables it.
                if (et_pwd.getText().length() == 0 || et_pwd_new.getText().length() == 0)
                {
                    tv_commit.setEnabled(false);
                }
                else
                {
                    tv_commit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {    }
        };

        // The same watcher instance is attached to both fields so a single rule decides the button
        // state.
        et_pwd.addTextChangedListener(watcher);
        et_pwd_new.addTextChangedListener(watcher);
    }

    @OnClick(R.id.iv_toggle_pwd)
    void onClick_togglePwd()
    {
        // A null tag means the field is masked; the "clear" tag marks plain text. Only the
        // new-password field is switched, and the old-password field keeps its layout setting.
        if (iv_toggle_pwd.getTag() == null) // currently hidden, show plain text
        {
            et_pwd_new.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_toggle_pwd.setTag("clear");
            iv_toggle_pwd.setImageResource(R.mipmap.ic_pwd_clear);
        }
        else
        {
            et_pwd_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_toggle_pwd.setTag(null);
            iv_toggle_pwd.setImageResource(R.mipmap.ic_pwd_secret);
        }
    }

    @OnClick(R.id.tv_commit)
    void onClick_commit()
    {
        //save
        queryEditPwd();
    }

    private void queryEditPwd()
    {
        Log.i(TAG, "queryEditPwd: ");
        if (isQuerying)
        {
            return;
        }
        isQuerying = true;
        showLoadingDialog();

        JsonObject data = new JsonObject();
        // Both values are read as typed at send time, with no trimming or length check here; the
        // watcher only guarantees neither is empty.
        data.addProperty("oldPassword", et_pwd.getText().toString());
        data.addProperty("password", et_pwd_new.getText().toString());
        String json = data.toString();
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        final Call<BaseResp<Object>> call = RetrofitQuery.getIRetrofit().user_changePwd(body);
        call.enqueue(new Callback<BaseResp<Object>>()
        {
            @Override
            public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response)
            {
                Log.i(TAG, "onResponse: ");
                isQuerying = false;
                hideLoadingDialog();
                BaseResp resp = response.body();
                // A null body, from a non-2xx status or no content, gets the same retry toast as a
                // network failure.
                if (resp == null)
                {
                    showToast("网络不稳定, 请重试");
                    return;
                }
                // With success false the server's message is shown and the screen stays open so
                // the user can correct the input.
                if (!resp.success)
                {
                    showToast(resp.message);
                }
                else
                {
                    queryEditPwd_success();
                }
            }

            @Override
            public void onFailure(Call<BaseResp<Object>> call, Throwable t)
            {
                Log.i(TAG, "onFailure: ");
                isQuerying = false;
                hideLoadingDialog();
                showToast("网络不稳定, 请重试");
            }
        });
    }

    private void queryEditPwd_success()
    {
        showToast("修改成功");
        // Pops back to the list; the password is not stored locally, so nothing else needs
        // updating.
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.tv_forget_pwd)
    void onClick_forgetPwd()
    {
        Intent intent = new Intent(mContext, ForgetPwdActivity.class);
        // Started for a result so onActivityResult can close this screen after a reset.
        startActivityForResult(intent, REQUEST_RESET_PWD);
    }

    /**
     * Request code matched in onActivityResult to recognise the return from ForgetPwdActivity.
     */
    public static final int REQUEST_RESET_PWD = 105;//修改密码

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reset pops this screen; cancelling ForgetPwdActivity leaves the user
        // here with the fields unchanged.
        if (requestCode == REQUEST_RESET_PWD && resultCode == Activity.RESULT_OK)
        {
            getFragmentManager().popBackStack();
        }
    }
}
