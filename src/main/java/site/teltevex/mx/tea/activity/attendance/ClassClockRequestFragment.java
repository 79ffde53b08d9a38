/*
 * Shows a clock-in screen. A handler refreshes the four clock buttons' labels with the current
 * time every second. Meanwhile the view setup checks the fine-location permission and, once it is
 * granted, picks a location provider, starts updates and queries today's record and the clock
 * rule. Location fixes store latitude and longitude and enable the buttons, and a delayed message
 * also enables them after 10 seconds. A click sends a clock request with a type code from 0 to 3
 * and, on success, queries the record again, whose start and end signs replace the buttons with
 * time, state and place panels.
 */
package site.teltevex.mx.tea.activity.attendance;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.activity.mgr.ClockManager;
import site.teltevex.mx.tea.model.ClockRecord;
import site.teltevex.mx.tea.model.ClockRule;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.util.DateUtil;

/**
 * Acts as its own LocationListener and as the callback for the day's ClockRecord query, so
 * location fixes and record replies both arrive in the methods below.
 */
public class ClassClockRequestFragment extends BaseFragment implements LocationListener, Callback<BaseResp<ClockRecord>> {
  /**
   * Passed to requestPermissions and matched in onRequestPermissionsResult; replies carrying any
   * other code are ignored there.
   */
  private static final int PERMISSION_REQUEST = 0x110;

  /**
   * Filled by ClassClockRequestFragment_ViewBinding and set back to null by its unbind, so code
   * that can run after that must check them first, as onLocationChanged does.
   */
  @BindView(R.id.tv_check_in_time) TextView tvCheckInTime;
  @BindView(R.id.tv_check_out_time) TextView tvCheckOutTime;
  @BindView(R.id.ll_check_in) ViewGroup llCheckIn;
  @BindView(R.id.ll_check_out) ViewGroup llCheckOut;
  @BindView(R.id.ll_check_in_info) ViewGroup llCheckInInfo;
  @BindView(R.id.ll_check_out_info) ViewGroup llCheckOutInfo;
  @BindView(R.id.btn_check_in) TextView checkIn;
  @BindView(R.id.btn_check_out) TextView checkOut;
  @BindView(R.id.btn_check_in_field) TextView checkInField;
  @BindView(R.id.btn_check_out_field) TextView checkOutField;

  @BindView(R.id.tv_start_create_time) TextView tvStartCreateTime;
  @BindView(R.id.tv_end_create_time) TextView tvEndCreateTime;
  @BindView(R.id.tv_start_state) TextView tvStartState;
  @BindView(R.id.tv_end_state) TextView tvEndState;
  @BindView(R.id.tv_start_location) TextView tvStartLocation;
  @BindView(R.id.tv_end_location) TextView tvEndLocation;

  /**
   * Created in initLocation, so it stays null until permission is held; onDestroyView checks this
   * before removing updates.
   */
  private LocationManager locationManager;
  /**
   * GPS if enabled, else network, else left null, which turns the update-start message into a
   * no-op.
   */
  private String locationProvider;
  /**
   * Sent with every clock request alongside the coordinates.
   */
  private String location = "";
  private String remark = "";
  /**
   * Last fix from onLocationChanged; both stay 0.0 until a fix arrives, and those are the values a
   * click sends if the 10-second enable fired first.
   */
  private double latitude;
  private double longitude;

  /**
   * Message codes for mHandler: a self-repeating label refresh, a one-shot start of location
   * updates, and a one-shot enabling of the buttons.
   */
  private static final int MSG_AUTO_REFRESH_VIEW = 0;
  private static final int MSG_AUTO_UPDATE_LOCATION = 1;
  private static final int MSG_ENABLE_CLOCK = 2;

  /**
   * Built without an explicit Looper, so messages run on the looper of the thread that creates the
   * fragment; returning false lets Handler's own handleMessage run as well.
   */
  private Handler mHandler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_AUTO_REFRESH_VIEW:
          //每秒刷新一次时间
          CharSequence sequence = DateFormat.format("HH:mm:ss", System.currentTimeMillis());
          checkIn.setText(String.format("上班打卡\n%s", sequence));
          checkOut.setText(String.format("下班打卡\n%s", sequence));
          checkInField.setText(String.format("外勤打卡\n%s", sequence));
          checkOutField.setText(String.format("外勤打卡\n%s", sequence));
          // Re-posting itself keeps the tick going until onDestroyView removes all messages; at
          // 09:05:07, for example, each button shows its label above "09:05:07".
          mHandler.sendEmptyMessageDelayed(MSG_AUTO_REFRESH_VIEW, 1000);
          break;

        case MSG_AUTO_UPDATE_LOCATION:
          //开始监听地理位置更新
          if (locationProvider != null) {
            // Asks for fixes at most every 5000 ms and only after at least 1 m of movement,
            // delivered to onLocationChanged.
            locationManager.requestLocationUpdates(locationProvider, 5000, 1, ClassClockRequestFragment.this);
          }
          break;

        // Fallback so the buttons become usable even if no fix has arrived within 10 seconds.
        case MSG_ENABLE_CLOCK:
          checkIn.setEnabled(true);
          checkOut.setEnabled(true);
          checkInField.setEnabled(true);
          checkOutField.setEnabled(true);
          break;
      }
      return false;
    }
  });

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Starts the one-second label refresh before the permission check, so the time shows even
    // while the permission prompt is open.
    mHandler.sendEmptyMessage(MSG_AUTO_REFRESH_VIEW);
    checkPermission();
  }

  @Override
  public int getLayoutId() {
    return R.layout.frag_clock_request;
  }

  /**
   * Runs only while fine-location permission is held, either straight from checkPermission or
   * after the user grants it.
   */
  private void initLocation() {
    //获取地理位置管理器
    locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
    //获取所有可用的位置提供器
    List<String> providers = locationManager.getProviders(true);

    // getProviders(true) lists only enabled providers, so GPS wins when it is switched on and
    // network is the fallback.
    if (providers.contains(LocationManager.GPS_PROVIDER)) {
      //如果是Gps
      locationProvider = LocationManager.GPS_PROVIDER;
    } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
      //如果是Network
      locationProvider = LocationManager.NETWORK_PROVIDER;
    } else {
      Toast.makeText(getContext(), "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
    }

    // Queries the records from today's start; the reply comes back to this fragment's onResponse
    // and then onClockRecord.
    ClockManager.searchClock(DateUtil.getTodayZeroPointTimestamps(), this);

    //打卡规则
    ClockManager.getClockRule(new Callback<BaseResp<ClockRule>>() {
      @Override
      public void onResponse(Call<BaseResp<ClockRule>> call, Response<BaseResp<ClockRule>> response) {
        // The reply can arrive after the view is gone; without this check the bound TextViews
        // could be null.
        if (getView() == null) return;
        if (response.isSuccessful() && response.body() != null && response.body().result != null) {
          long startTime = response.body().result.startTime;
          long endTime = response.body().result.endTime;
          // startTime and endTime are read as epoch milliseconds and shown as hour:minute in the
          // device time zone, so a rule starting at nine shows "09:00".
          SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
          String start = format.format(new Date(startTime));
          String end = format.format(new Date(endTime));
          tvCheckInTime.setText("上班时间: " + start);
          tvCheckOutTime.setText("下班时间: " + end);
        }
      }

      // A failed rule request leaves the two time labels unchanged.
      @Override
      public void onFailure(Call<BaseResp<ClockRule>> call, Throwable t) {

      }
    });

    //立即自动更新地理位置
    mHandler.sendEmptyMessage(MSG_AUTO_UPDATE_LOCATION);
    //10秒钟之后解禁打卡按钮
    mHandler.sendEmptyMessageDelayed(MSG_ENABLE_CLOCK, 10 * 1000);
  }

  /**
   * Checks only ACCESS_FINE_LOCATION; calling the fragment's own requestPermissions routes the
   * answer to onRequestPermissionsResult below.
   */
  private void checkPermission() {
    int checkPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
      List<String> permissions = new ArrayList<>();
      permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
      requestPermissions(permissions.toArray(new String[permissions.size()]), PERMISSION_REQUEST);
    } else {
      //已获得权限，可以进行相应操作
      initLocation();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case PERMISSION_REQUEST:
        // Walks the two arrays in step, so permissions[i] pairs with grantResults[i].
        for (int i = 0; i < permissions.length; i++) {
          if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            //用户未授权则退出
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
              Toast.makeText(getContext(), "未授予定位权限无法使用", Toast.LENGTH_SHORT).show();
              // A denial closes the host activity, so initLocation never runs without the
              // permission.
              getActivity().finish();
              return;
            }
            initLocation();
          }
        }
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops the one-second refresh loop, any pending enable or location-start message, and the
    // location updates; onViewCreated starts them again.
    mHandler.removeCallbacksAndMessages(null);
    if (locationManager != null) {
      locationManager.removeUpdates(this);
    }
  }

  @Override
  public void onLocationChanged(Location location) {
    // Fixes can still arrive after the bindings are cleared; checkIn is null then, and touching
    // the buttons would throw.
    if (checkIn == null) {
      return;
    }

    // A fix enables the buttons at once, ahead of the 10-second fallback, and records the
    // coordinates the next click sends.
    if (location != null) {
      //立即解禁打卡按钮
      checkIn.setEnabled(true);
      checkOut.setEnabled(true);
      checkInField.setEnabled(true);
      checkOutField.setEnabled(true);
      latitude = location.getLatitude();
      longitude = location.getLongitude();
    }
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }

  @Override
  public void onProviderEnabled(String provider) {
  }

  @Override
  public void onProviderDisabled(String provider) {
  }

  /**
   * Each button sends requsetClock with a type code: 0 check-in, 1 check-out, 2 field check-in, 3
   * field check-out. onClockRecord reads the same codes back, 0 and 2 for the start sign and 1 and
   * 3 for the end sign.
   */
  @OnClick({R.id.btn_check_in, R.id.btn_check_out, R.id.btn_check_in_field, R.id.btn_check_out_field})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_check_in:
        //上班
        ClockManager.requsetClock(latitude, longitude, location, remark, 0, new Callback<BaseResp>() {
          @Override
          public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
            // On success the day's records are queried again so the panels show the new sign; an
            // unsuccessful reply or failed call changes nothing on screen.
            if (response.isSuccessful()) {
              ClockManager.searchClock(DateUtil.getTodayZeroPointTimestamps(), ClassClockRequestFragment.this);
            }
          }

          @Override
          public void onFailure(Call<BaseResp> call, Throwable t) {
          }
        });
        break;

      case R.id.btn_check_out:
        //下班
        ClockManager.requsetClock(latitude, longitude, location, remark, 1, new Callback<BaseResp>() {
          @Override
          public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
            if (response.isSuccessful()) {
              ClockManager.searchClock(DateUtil.getTodayZeroPointTimestamps(), ClassClockRequestFragment.this);
            }
          }

          @Override
          public void onFailure(Call<BaseResp> call, Throwable t) {
          }
        });
        break;

      case R.id.btn_check_in_field:
        //外勤-上班打卡
        ClockManager.requsetClock(latitude, longitude, location, remark, 2, new Callback<BaseResp>() {
          @Override
          public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
            if (response.isSuccessful()) {
              ClockManager.searchClock(DateUtil.getTodayZeroPointTimestamps(), ClassClockRequestFragment.this);
            }
          }

          @Override
          public void onFailure(Call<BaseResp> call, Throwable t) {
          }
        });
        break;

      case R.id.btn_check_out_field:
        //外勤-下班打卡
        ClockManager.requsetClock(latitude, longitude, location, remark, 3, new Callback<BaseResp>() {
          @Override
          public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
            if (response.isSuccessful()) {
              ClockManager.searchClock(DateUtil.getTodayZeroPointTimestamps(), ClassClockRequestFragment.this);
            }
          }

          @Override
          public void onFailure(Call<BaseResp> call, Throwable t) {
          }
        });
        break;
    }
  }

  @Override
  public void onResponse(Call<BaseResp<ClockRecord>> call, Response<BaseResp<ClockRecord>> response) {
    // Guards against late replies the same way as the clock-rule callback.
    if (getView() == null) return;
    if (response.isSuccessful() && response.body() != null && response.body().result != null) {
      onClockRecord(response.body().result);
    }
  }

  /**
   * Fills the start panel first and the end panel second; the end branch reads llCheckIn's
   * visibility, so this order matters.
   */
  private void onClockRecord(ClockRecord rsp) {
    // A start sign with a type means check-in is recorded, so the button row is hidden and the
    // info panel shown.
    if (rsp.startSign != null && rsp.startSign.type != null) {
      llCheckIn.setVisibility(View.GONE);
      llCheckInInfo.setVisibility(View.VISIBLE);
      // An all-digit createTime is taken as epoch milliseconds and rewritten in place as
      // hour:minute. A value such as "09:01" fails the pattern because of the colon and is shown
      // unchanged, as is an empty string.
      if (rsp.startSign.createTime.matches("[0-9]+")) {
        long time = Long.parseLong(rsp.startSign.createTime);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        rsp.startSign.createTime = timeFormat.format(new Date(time));
      }
      tvStartCreateTime.setText("打卡时间" + rsp.startSign.createTime);
      // Type 0 shows the regular badge and 2 the field badge; any other code leaves the state view
      // as it was.
      switch (rsp.startSign.type) {
        case 0:
          tvStartState.setText("正常");
          tvStartState.setTextColor(ContextCompat.getColor(getContext(), R.color.baseColor));
          tvStartState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_clock_regular));
          break;

        case 2:
          tvStartState.setText("外勤");
          tvStartState.setTextColor(ContextCompat.getColor(getContext(), R.color.clockFieldColor));
          tvStartState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_clock_field));
          break;
      }

      // An empty or null place hides the location line instead of showing a blank one.
      if (TextUtils.isEmpty(rsp.startSign.location)) {
        tvStartLocation.setVisibility(View.GONE);
      } else {
        tvStartLocation.setText(rsp.startSign.location);
      }
    }

    if (rsp.endSign != null) {
      // No end type yet means no check-out is recorded; the check-out row appears only when the
      // check-in row is hidden, that is, after check-in, as set by the start block above.
      if (rsp.endSign.type == null) {
        llCheckOut.setVisibility(llCheckIn.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
      } else {
        llCheckOut.setVisibility(View.GONE);
        llCheckOutInfo.setVisibility(View.VISIBLE);
        if (rsp.endSign.createTime.matches("[0-9]+")) {
          long time = Long.parseLong(rsp.endSign.createTime);
          SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
          rsp.endSign.createTime = timeFormat.format(new Date(time));
        }
        tvEndCreateTime.setText("打卡时间" + rsp.endSign.createTime);
        // Type 1 shows the regular badge and 3 the field badge; other codes leave the view
        // untouched.
        switch (rsp.endSign.type) {
          case 1:
            tvEndState.setText("正常");
            tvEndState.setTextColor(ContextCompat.getColor(getContext(), R.color.baseColor));
            tvEndState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_clock_regular));
            break;

          case 3:
            tvEndState.setText("外勤");
            tvEndState.setTextColor(ContextCompat.getColor(getContext(), R.color.clockFieldColor));
            tvEndState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_clock_field));
            break;
        }

        if (TextUtils.isEmpty(rsp.endSign.location)) {
          tvEndLocation.setVisibility(View.GONE);
        } else {
          tvEndLocation.setText(rsp.endSign.location);
        }
      }
    }
  }

  /**
   * A failed record query leaves the panels as they were.
   */
  @Override
  public void onFailure(Call<BaseResp<ClockRecord>> call, Throwable t) {
  }
}
