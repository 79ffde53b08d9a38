/*
 * Shows the signed-in user's avatar, nickname and masked phone, read from the cached UserInfo in
 * AccountManager, and routes each edit. Tapping the avatar row offers a shoot or pick choice; both
 * start PickImageProxyActivity with cropping. The returned file path is uploaded through
 * CommonRequestManager, and the returned file id is then sent to the change-portrait endpoint. On
 * success the cached avatar path is updated, the host MineEditActivity is marked changed and the
 * avatar is reloaded. The name, account and password rows swap R.id.fl_content to their own
 * fragments on the back stack, and isQuerying lets only one network step run at a time.
 */
package site.teltevex.mx.tea.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.activity.pick.PickImageProxyActivity;
import site.teltevex.mx.tea.constant.EnvConst;
import site.teltevex.mx.tea.dialog.BottomMenuDialog;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.manager.CommonRequestManager;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.UserInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

/**
 * this page is for user to edit personal information
 */
public class MineEditListFragment extends BaseFragment
{
    private static final String TAG = "MineEditListFragment";

    @BindView(R.id.iv_portrait) ImageView iv_portrait;//用户头像
    @BindView(R.id.tv_name) TextView tv_name;//用户昵称
    @BindView(R.id.tv_account) TextView tv_account;//用户手机账号

    /**
     * Request code shared by the shoot and pick flows, so onActivityResult treats both results the
     * same way.
     */
    private static final int REQUEST_PICK_IMAGE = 300;
    /**
     * True from the moment an upload or change request starts until its callback runs; while it is
     * set, a new request is dropped without feedback.
     */
    private boolean isQuerying;

    @Override
    public int getLayoutId()
    {
        return R.layout.mine_edit_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init()
    {
        Log.i(TAG, "init: ");
        //init account info
        UserInfo info = AccountManager.getInstance().getUserInfo();
        String phone = info.getPhone();
        String name = info.getNickName();
        // Only an 11-character phone is masked: the first 3 and last 4 characters are kept, so
        // "12345678901" becomes "123****8901"; any other length shows empty text.
        if (phone.length() == 11)
        {
            tv_account.setText(phone.substring(0, 3) + "****" + phone.substring(3+4));
        }
        else
        {
            tv_account.setText("");
        }

        //init name
        if (name != null)
        {
            // A null nickname takes the placeholder branch with a different text color; an empty
            // string still lands here and shows as blank.
            tv_name.setText(name);
            tv_name.setTextColor(0xFF868B90);
        }
        else
        {
            tv_name.setText("姓名未设置");
            tv_name.setTextColor(0xFFFD4528);
        }

        init_portrait();
    }

    private void init_portrait()
    {
        String url = AccountManager.getInstance().getUserInfo().getAvatarPath();
        // The stored avatar path goes through NetUrlManager.ensureUrlPath before loading;
        // init_portrait reads the cache each time, so calling it again after an update shows the
        // new image.
        String urlFinal = NetUrlManager.ensureUrlPath(url);
        // circleCrop draws the avatar round, and the error drawable is shown when the load fails.
        RequestOptions options = new RequestOptions().circleCrop().error(R.mipmap.img_portrait_tea_30);
        // Glide.with(this) ties the request to this fragment's lifecycle, so a load still pending
        // when the fragment is destroyed is dropped.
        Glide.with(this).load(urlFinal).apply(options).into(iv_portrait);
    }

    @OnClick(R.id.iv_back)
    void onClick_back()
    {
        Log.i(TAG, "onClick_back: ");
        // Closes the whole host activity rather than popping the back stack, because this list is
        // the screen the other edit fragments return to.
        getActivity().finish();
    }

    @OnClick(R.id.ll_portrait)
    void onClick_changePortrait()
    {
        Log.i(TAG, "onClick_changePortrait: ");
        // Both menu entries start the same proxy activity with the same request code; they differ
        // only in the operate flag.
        final BottomMenuDialog dialog = new BottomMenuDialog(getActivity());
        dialog.addMenu("拍摄", view -> selectImage_shootNew());
        dialog.addMenu("相册选取", view -> selectImage_pickExists());
        dialog.show(getFragmentManager(), "dialog");
    }

    private void selectImage_shootNew()
    {
        Intent intent = new Intent(mContext, PickImageProxyActivity.class);
        // The flags are combined with bitwise OR, so the proxy takes a new photo and then crops
        // it.
        intent.putExtra(PickImageProxyActivity.PARAM_OPERATE_FLAG,
                PickImageProxyActivity.FLAG_OPERATE_SHOOT_NEW | PickImageProxyActivity.FLAG_OPERATE_CROP);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void selectImage_pickExists()
    {
        Intent intent = new Intent(mContext, PickImageProxyActivity.class);
        intent.putExtra(PickImageProxyActivity.PARAM_OPERATE_FLAG,
                PickImageProxyActivity.FLAG_OPERATE_PICK_EXISTS | PickImageProxyActivity.FLAG_OPERATE_CROP);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; the cropped file path comes from
        // the RESULT_FILE_PATH extra.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK)
        {
            String filePath = data.getStringExtra(PickImageProxyActivity.RESULT_FILE_PATH);
            queryUploadFile(filePath);
        }
    }

    private void queryUploadFile(String filePath)
    {
        if (isQuerying)
        {
            return;
        }
        isQuerying = true;
        showLoadingDialog();
        // Step one uploads the file as a portrait type; the callback gets a success flag, a
        // message and the FileInfo of the stored file.
        CommonRequestManager.getInstance().requestUploadFile(CommonRequestManager.FILE_TYPE_PORTRAIT, new File(filePath), (success, msg, fileInfo) ->
        {
            // The flag is cleared before the chained call so that queryChangePortrait's own guard
            // does not reject step two.
            isQuerying = false;
            hideLoadingDialog();
            // A failed upload ends silently here; the msg from the callback is not shown.
            if (!success)
            {
                return;
            }
            //2, query change portrait
            queryChangePortrait(fileInfo);
        });
    }

    private void queryChangePortrait(FileInfo fileInfo)
    {
        if (isQuerying)
        {
            return;
        }
        isQuerying = true;
        showLoadingDialog();

        String portraitId = fileInfo.getId();
        // Only the file id goes to the server, while this full URL, built from
        // EnvConst.BASE_FILE_URL and the returned path, is cached locally once the change
        // succeeds.
        String portraitUrl = EnvConst.BASE_FILE_URL + fileInfo.getPath();
        JsonObject data = new JsonObject();
        // Request body is {"headImgFileId": "<id>"}, sent as application/json.
        data.addProperty("headImgFileId", portraitId);
        String json = data.toString();
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        final Call<BaseResp<Object>> call = RetrofitQuery.getIRetrofit().user_changePortrait(body);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so views and toasts can be touched here.
        call.enqueue(new Callback<BaseResp<Object>>()
        {
            @Override
            public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response)
            {
                Log.i(TAG, "onResponse: ");
                isQuerying = false;
                hideLoadingDialog();
                BaseResp resp = response.body();
                // body() is null for non-2xx responses or a missing body; both get the same retry
                // toast as a network failure.
                if (resp == null)
                {
                    showToast("网络不稳定, 请重试");
                    return;
                }
                // A parsed response with success false shows the server's own message.
                if (!resp.success)
                {
                    showToast(resp.message);
                }
                else
                {
                    queryChangePortrait_success(portraitUrl);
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

    private void queryChangePortrait_success(String portraitUrl)
    {
        showToast("修改成功");
        // Updating the shared UserInfo lets any screen reading AccountManager see the new avatar
        // without a refetch.
        AccountManager.getInstance().getUserInfo().setAvatarPath(portraitUrl);
        ((MineEditActivity)getActivity()).setChanged();
        // Reloads the avatar from the path cached just above.
        init_portrait();
    }

    @OnClick(R.id.ll_name)
    void onClick_changeName()
    {
        Log.i(TAG, "onClick_changeName: ");
        MineEditNameFragment fragment = new MineEditNameFragment();
        // replace plus addToBackStack(null) lets the pushed fragment pop back to this list, and
        // the list's view is rebuilt, so onViewCreated runs init again and shows updated values.
        getFragmentManager().beginTransaction()
                            .replace(R.id.fl_content, fragment)
                            .addToBackStack(null)
                            .commit();
    }

    @OnClick(R.id.ll_account)
    void onClick_changeAccount()
    {
        Log.i(TAG, "onClick_changeAccount: ");
        MineAccountInfoFragment fragment = new MineAccountInfoFragment();
        // Same back-stack transaction as the name row, here opening the account info screen.
        getFragmentManager().beginTransaction()
                            .replace(R.id.fl_content, fragment)
                            .addToBackStack(null)
                            .commit();

    }

    @OnClick(R.id.ll_change_pwd)
    void onClick_changePwd()
    {
        Log.i(TAG, "onClick_changePwd: ");
        // Opens the password screen the same way; it pops itself after a successful change or
        // reset.
        MineEditPwdFragment fragment = new MineEditPwdFragment();
        getFragmentManager().beginTransaction()
                            .replace(R.id.fl_content, fragment)
                            .addToBackStack(null)
                            .commit();
    }

}
