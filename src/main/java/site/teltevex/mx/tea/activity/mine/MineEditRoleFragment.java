/*
 * Lets the user switch the account role between the two codes "patriarch" and "student" and sends
 * the choice to the server. When the view is created, the row matching the cached role takes
 * focus. A later focus gain on a row while it is pressed starts query_changeRole, which posts the
 * code as JSON, shows a loading dialog and handles the reply. On success the cached user's role is
 * updated, the host activity is marked changed and the fragment leaves the back stack.
 */
package site.teltevex.mx.tea.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.gson.JsonObject;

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

public class MineEditRoleFragment extends BaseFragment {
  private static final String TAG = "MineEditRoleFragment";
  private boolean isQuerying;
  @BindView(R.id.rl_par) RelativeLayout rl_par;
  @BindView(R.id.rl_stu) RelativeLayout rl_stu;

  @Override
  public int getLayoutId() {
    return R.layout.mine_edit_role;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Assumes a cached user. A role other than the two codes leaves both rows unfocused.
    UserInfo userInfo = AccountManager.getInstance().getUserInfo();
    String userRole = userInfo.getRoleCode();
    if("patriarch".equals(userRole)){
      rl_par.requestFocus();
    }else if("student".equals(userRole)){
      rl_stu.requestFocus();
    }
  }

  @OnClick(R.id.iv_back)
  void onClick_back() {
    Log.i(TAG, "onClick_back: ");
    getFragmentManager().popBackStack();
  }

  @OnFocusChange(R.id.rl_par)
  void onFocusChange_parent(View v, boolean hasFocus) {
    // The isPressed check keeps the requestFocus call in onViewCreated from sending a request,
    // because that view was not pressed.
    if (v.isPressed() && hasFocus) {
      //设定role为家长
      query_changeRole("patriarch");
    }
  }

  @OnFocusChange(R.id.rl_stu)
  void onFocusChange_student(View v, boolean hasFocus) {
    if (v.isPressed() && hasFocus) {
      //role为学生
      query_changeRole("student");
    }
  }

  private void query_changeRole(final String roleCode) {
    isQuerying = true;
    showLoadingDialog();

    //请求体
    JsonObject jo = new JsonObject();
    jo.addProperty("roleCode", roleCode);
    String bodyString = jo.toString();
    // The body is a single JSON object, for example {"roleCode":"student"}.
    RequestBody body = RequestBody.create(MediaType.parse("application/json"), bodyString);

    RetrofitQuery.getIRetrofit()
        .user_changeRole(body)
        .enqueue(new Callback<BaseResp<Object>>() {
          @Override
          public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
            Log.i(TAG, "onResponse: ");
            isQuerying = false;
            hideLoadingDialog();
            // The user may have left this screen before the reply came.
            if (getActivity() == null) {
              return;
            }
            BaseResp<Object> resp = response.body();
            // body() is null for a non-success HTTP status, so that case gets the same retry
            // message as a network failure.
            if (resp == null) {
              showToast("网络不稳定, 请重试");
              return;
            }
            if (!resp.success) {
              showToast(resp.message);
              return;
            }
            query_changeRole_success(roleCode);
          }

          @Override
          public void onFailure(Call<BaseResp<Object>> call, Throwable t) {
            Log.i(TAG, "onFailure: ");
            isQuerying = false;
            hideLoadingDialog();
            if (getActivity() == null) {
              return;
            }
            showToast("网络不稳定, 请重试");
          }
        });
  }

  /**
   * Updates the cached role only after the server has confirmed the change. The cast below
   * requires the host to be MineEditActivity, or it throws ClassCastException.
   */
  private void query_changeRole_success(String roleCode) {
    showToast("修改成功");
    UserInfo userInfo = AccountManager.getInstance().getUserInfo();
    userInfo.setRoleCode(roleCode);
    ((MineEditActivity) getActivity()).setChanged();
    getFragmentManager().popBackStack();
  }
}
