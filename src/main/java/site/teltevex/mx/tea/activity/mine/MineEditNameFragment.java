/*
 * Lets the user change the nickname. init fills the field from the cached UserInfo; commit rejects
 * empty text, then posts the new name as JSON to user_changeName. On success the cached nickname
 * is updated, the host MineEditActivity is marked changed and the fragment pops back to the list.
 * isQuerying drops a second submit while a request is running.
 */
package site.teltevex.mx.tea.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.model.UserInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class MineEditNameFragment extends BaseFragment
{
  private static final String TAG = "MineEditNameFragment";

  @BindView(R.id.et_name) EditText et_name;

  private boolean isQuerying;

  @Override
  public int getLayoutId()
  {
    return R.layout.mine_edit_name;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    init();

  }

  private void init()
  {
    //init name
    UserInfo info = AccountManager.getInstance().getUserInfo();
    String name = info.getNickName();
    // A null nickname leaves the field empty, since TextView treats null text as empty.
    et_name.setText(name);
  }

  @OnClick(R.id.iv_back)
  void onClick_back()
  {
    Log.i(TAG, "onClick_back: ");
    // Pops back to the list fragment, which was left on the back stack when this one was added.
    getFragmentManager().popBackStack();
  }

  @OnClick(R.id.tv_commit)
  void onClick_commit()
  {
    //save
    String nickname = et_name.getText().toString();
    // Only zero length is rejected; a name made only of spaces passes on to the request.
    if (nickname.isEmpty())
    {
      showToast("昵称不能为空");
      return;
    }
    query_changeName(nickname);
  }

  private void query_changeName(String nickname)
  {
    if (isQuerying)
    {
      return;
    }
    isQuerying = true;
    showLoadingDialog();
    JSONObject data = new JSONObject();
    // Body is {"nickName": "<text>"}, built with fastjson and sent as application/json.
    data.put("nickName", nickname);
    String json = data.toJSONString();
    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

    final Call<BaseResp<Object>> call = RetrofitQuery.getIRetrofit().user_changeName(body);
    call.enqueue(new Callback<BaseResp<Object>>()
    {
      @Override
      public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response)
      {
        Log.i(TAG, "onResponse: ");
        isQuerying = false;
        hideLoadingDialog();
        BaseResp resp = response.body();
        if (resp == null)
        {
          showToast("网络不稳定, 请重试");
          return;
        }
        if (!resp.success)
        {
          showToast(resp.message);
        }
        else
        {
          // The nickname parameter is captured by the callback, so the cached value is the one
          // that was sent, even if the field changed meanwhile.
          query_changeName_success(nickname);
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

  private void query_changeName_success(String nickname)
  {
    showToast("修改成功");
    // Updating the shared UserInfo before popping lets the list fragment's init show the new name
    // when its view is rebuilt.
    AccountManager.getInstance().getUserInfo().setNickName(nickname);
    ((MineEditActivity)getActivity()).setChanged();
    getFragmentManager().popBackStack();
  }

}
