/*
 * Fills the profile tab from the cached account and routes its menu taps to other screens. init
 * reads the nickname, role code and avatar path, writes the name and a fixed role label, and loads
 * the avatar as a circle. It runs when the view is created. It runs again when the edit screen
 * returns RESULT_OK or a USER_INFO_CHANGED event arrives, and each time it overwrites what the
 * views showed.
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

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.bag.BagActivity;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.activity.collection.CollectionActivity;
import site.teltevex.mx.tea.activity.msg_receive.MsgRecvTypeSystemActivity;
import site.teltevex.mx.tea.activity.setting.SettingActivity;
import site.teltevex.mx.tea.constant.EventConst;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.EventBusModel;
import site.teltevex.mx.tea.model.UserInfo;

/**
 * Profile tab. It shows name and portrait from the cached account and refreshes after an edit or a
 * USER_INFO_CHANGED event.
 */
public class MineMainFragment extends BaseFragment {
  private static final String TAG = "MineMainFragment";
  @BindView(R.id.iv_portrait) ImageView iv_portrait;
  @BindView(R.id.tv_name) TextView tv_name;
  @BindView(R.id.tv_role) TextView tv_role;

  /**
   * Request code that lets onActivityResult tell the edit screen's result apart from others.
   */
  private final int REQUEST_EDIT_USER_INFO = 100;

  @Override
  public int getLayoutId() {
    return R.layout.mine_main;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    init();
  }

  private void init() {
    Log.i(TAG, "init: ");
    // Assumes a cached user. init reads it fresh on every call rather than keeping a copy.
    UserInfo userInfo = AccountManager.getInstance().getUserInfo();

    //get
    String nickName = userInfo.getNickName();
    String roleCode = userInfo.getRoleCode();
    String avatarPath = userInfo.getAvatarPath();
    avatarPath = NetUrlManager.ensureUrlPath(avatarPath);

    //set name
    if (nickName != null) {
      tv_name.setText(nickName);
    } else {
      tv_name.setText("姓名未设置");
    }

    //set role
    tv_role.setText("教师");

    //set portrait
    RequestOptions options = new RequestOptions()
        .circleCrop()
        .error(NetUrlManager.getDefaultPortraitRes(roleCode));
    Glide.with(this)
        .load(avatarPath)
        .apply(options)
        .into(iv_portrait);

    Log.i(TAG, "init: avatarPath= " + avatarPath);
    Log.i(TAG, "init: nickName= " + nickName);
    Log.i(TAG, "init: roleCode= " + roleCode);
  }

  @OnClick(R.id.tv_edit)
  void onClick_edit() {
    Intent intent = new Intent(getContext(), MineEditActivity.class);
    // Started for a result so that returning with RESULT_OK re-runs init and shows the edited
    // data. The other menu entries start plain activities.
    startActivityForResult(intent, REQUEST_EDIT_USER_INFO);
  }

  @OnClick(R.id.tv_collection)
  void onClick_collection() {
    Intent intent = new Intent(mContext, CollectionActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.tv_bag)
  void onClick_bag() {
    Intent intent = new Intent(mContext, BagActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.ll_system_msg)
  void onClick_notification() {
    //系统通知二级界面
    Intent intent = new Intent(mContext, MsgRecvTypeSystemActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.ll_setting)
  void onClick_setting() {
    Intent intent = new Intent(getContext(), SettingActivity.class);
    startActivity(intent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Other request codes and cancelled edits leave the views as they are.
    if (requestCode == REQUEST_EDIT_USER_INFO) {
      if (resultCode == Activity.RESULT_OK) {
        init();
      }
    }
  }

  @Override
  protected void dispatchEvent(EventBusModel model) {
    super.dispatchEvent(model);
    // USER_INFO_CHANGED also triggers a full reload from the cached account.
    if (model.getEventType() == EventConst.USER_INFO_CHANGED) {
      init();
    }
  }
}
