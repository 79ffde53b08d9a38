/*
 * Leave-request form: name, start and end time, leave type, details and optional picked images.
 * Start and end default to today 09:00 and 18:00 and are replaced by the picked millisecond
 * values. Commit checks the name and the type. With no images it sends the request at once;
 * otherwise it uploads the files first, and onResult joins the returned ids with commas and sends
 * the request with them. The fragment is the callback both for the upload (CommonCallback) and for
 * the request (Retrofit Callback). The loading dialog shown before either call is hidden in
 * onResponse, in onFailure, or on a failed upload, and a successful HTTP response moves the host
 * DayOffActivity on to its next fragment.
 */
package site.teltevex.mx.tea.activity.dayoff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.activity.mgr.LeaveInfoManager;
import site.teltevex.mx.tea.callback.CommonCallback;
import site.teltevex.mx.tea.manager.CommonRequestManager;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.util.DateUtil;
import site.teltevex.mx.tea.util.InputMethodUtil;
import site.teltevex.mx.tea.widget.PickPicView;

public class DayOffRequestFragment extends BaseFragment implements CommonCallback<List<FileInfo>>, Callback<BaseResp> {

    @BindView(R.id.et_off_study_person)
    EditText person;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_off_study_type)
    TextView tvOffStudyType;

    @BindView(R.id.et_detail)
    EditText etOffStudyInfo;
    @BindView(R.id.tv_account)
    TextView tvOffStudyCount;

    @BindView(R.id.pick_pic)
    PickPicView pickPicView;

    private TimePickerView mStartDatePickerView;
    private TimePickerView mEndDatePickerView;
    private OptionsPickerView mTypePickerView;

    /**
     * Order matters: onOptionsSelect maps index 0 to type 1 and index 1 to type 2, so inserting an
     * entry would shift those codes.
     */
    private List<String> types = new ArrayList<String>(){
        {
            add("事假");
            add("病假");
        }
    };

    //上传时间需要毫秒
    private long startTime;
    /**
     * Milliseconds since the epoch, like startTime; set to today 18:00 in onViewCreated and
     * replaced by the end picker.
     */
    private long endTime;
    //0:未指定 1:事假 2:病假
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.dayoff_request;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onActivityResult hands any returned file_path to this view, and getFiles on it decides
        // at commit time whether an upload comes first.
        pickPicView.setFragment(this);
        tvStartTime.setText(DateUtil.date2VerySimpleString(new Date()) + " 09:00");
        // Today at the labels' times: the labels have no year to parse back.
        startTime = todayAt(9);
        tvEndTime.setText(DateUtil.date2VerySimpleString(new Date()) + " 18:00");
        endTime = todayAt(18);
    }

    /**
     * Builds today's date at the given hour in the device's time zone; for example todayAt(9)
     * gives today 09:00:00.000. Minutes and seconds are set to 0 by the six-value set call, but
     * that call leaves the current milliseconds in place, hence the separate MILLISECOND reset.
     */
    private static long todayAt(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), hour, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.ll_off_study_type})
    void onClick(View v) {
        //对输入法的隐藏
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the clicked view's window token before any picker opens
        // over the form.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.tv_start_time:
                InputMethodUtil.closeInputMethod(getContext(), v);
                // Built on the first tap and kept for later taps; the listener writes both the
                // label and startTime, so the two stay in step.
                if (mStartDatePickerView == null) {
                    mStartDatePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvStartTime.setText(DateUtil.date2SimpleString(date));
                            startTime = date.getTime();
                        }
                    }).setType(new boolean[]{true, true, true, true, true, false})
                            .setCancelText(getString(android.R.string.cancel))
                            .setSubmitText(getString(android.R.string.ok))
                            .setContentTextSize(17)
                            .setTitleSize(17)
                            .setTitleText("请假时间")
                            .setOutSideCancelable(false)
                            .isCyclic(true)
                            .setTitleColor(ContextCompat.getColor(getContext(), android.R.color.black))
                            .setSubmitColor(ContextCompat.getColor(getContext(), R.color.baseBlue))
                            .setCancelColor(ContextCompat.getColor(getContext(), R.color.baseBlue))
                            .setTitleBgColor(ContextCompat.getColor(getContext(), android.R.color.white))
                            .setBgColor(ContextCompat.getColor(getContext(), android.R.color.white))
                            .setLabel("年", "月", "日", "时", "分", null)
                            .isCenterLabel(false)
                            .isDialog(false)//是否显示为对话框样式
                            .build();
                }
                // Guards against showing the same picker twice when the field is tapped again
                // while it is open.
                if (!mStartDatePickerView.isShowing()) {
                    mStartDatePickerView.show();
                }
                break;
            case R.id.tv_end_time:
                InputMethodUtil.closeInputMethod(getContext(), v);
                // Same setup as the start picker, but this one writes tvEndTime and endTime.
                if (mEndDatePickerView == null) {
                    mEndDatePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvEndTime.setText(DateUtil.date2SimpleString(date));
                            endTime = date.getTime();
                        }
                    }).setType(new boolean[]{true, true, true, true, true, false})
                            .setCancelText(getString(android.R.string.cancel))
                            .setSubmitText(getString(android.R.string.ok))
                            .setContentTextSize(17)
                            .setTitleSize(17)
                            .setTitleText("请假时间")
                            .setOutSideCancelable(false)
                            .isCyclic(true)
                            .setTitleColor(ContextCompat.getColor(getContext(), android.R.color.black))
                            .setSubmitColor(ContextCompat.getColor(getContext(), R.color.baseBlue))
                            .setCancelColor(ContextCompat.getColor(getContext(), R.color.baseBlue))
                            .setTitleBgColor(ContextCompat.getColor(getContext(), android.R.color.white))
                            .setBgColor(ContextCompat.getColor(getContext(), android.R.color.white))
                            .setLabel("年", "月", "日", "时", "分", null)
                            .isCenterLabel(false)
                            .isDialog(false)//是否显示为对话框样式
                            .build();
                }
                if (!mEndDatePickerView.isShowing()) {
                    mEndDatePickerView.show();
                }
                break;
            case R.id.ll_off_study_type:
                if (mTypePickerView == null) {
                    mTypePickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options, int options2, int options3, View v) {
                            // options is the selected index into types; only the first column is
                            // used, options2 and options3 are ignored.
                            tvOffStudyType.setText(types.get(options));
                            switch (options) {
                                case 0:
                                    type = 1;
                                    break;
                                case 1:
                                    type = 2;
                                    break;
                                default:
                                    type = 0;
                                    break;
                            }
                        }
                    }).setTitleText("请假类型")
                            .setTitleSize(17)
                            .setSubCalSize(15)
                            .setOutSideCancelable(false)
                            .setTitleColor(ContextCompat.getColor(getContext(), android.R.color.black))
                            .setCancelText(getString(android.R.string.cancel))
                            .setCancelColor(ContextCompat.getColor(getContext(), R.color.baseBlue))
                            .setSubmitText(getString(android.R.string.ok))
                            .setSubmitColor(ContextCompat.getColor(getContext(), R.color.baseBlue))
                            .setTitleBgColor(ContextCompat.getColor(getContext(), android.R.color.white))
                            .setBgColor(ContextCompat.getColor(getContext(), android.R.color.white))
                            .setContentTextSize(17)
                            .setTextColorCenter(ContextCompat.getColor(getContext(), android.R.color.black))
                            .setLineSpacingMultiplier(1.8f)
                            .setDividerColor(ContextCompat.getColor(getContext(), android.R.color.transparent))
                            .isRestoreItem(true)
                            .setSelectOptions(0)
                            .build();
                    // The item list is set once, right after building, inside the null check.
                    mTypePickerView.setPicker(types);
                }
                if (!mTypePickerView.isShowing()) {
                    mTypePickerView.show();
                }
                break;
        }
    }

    @OnClick(R.id.btn_commit)
    void onClick_commit() {
        // Only the name and the type are checked; the times, details and images are sent as they
        // are.
        if (TextUtils.isEmpty(person.getText().toString())) {
            showToast("请输入请假人姓名");
            return;
        }
        if (type == 0) {
            showToast("请选择请假类型");
            return;
        }
        // No images means one network call with null attachment ids; otherwise the upload runs
        // first and the request is sent from onResult.
        if (pickPicView.getFiles().isEmpty()) {
            requestDayOff();
        } else {
            uploadImages();
        }
    }

    private void uploadImages() {
        showLoadingDialog();
        // This fragment is the upload callback, so the result arrives in onResult below.
        CommonRequestManager.getInstance().requestUploadFileList(5, pickPicView.getFiles(), this);
    }

    private void requestDayOff() {
        showLoadingDialog();
        // No attachments here, so the file-id argument is null; the reply comes to onResponse or
        // onFailure.
        LeaveInfoManager.requsetLeaveInfo(person.getText().toString(), type, startTime, endTime,
                etOffStudyInfo.getText().toString(), null, this);
    }

    private List<String> imagePaths = new ArrayList<>();

    /**
     * Holds the uploaded file ids joined by commas; it lives as long as the fragment and is
     * emptied at the start of each successful upload result.
     */
    private StringBuilder fileIds = new StringBuilder("");

    @OnTextChanged(value = R.id.et_detail, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text, int start, int before, int count){
        // Shows the current length out of 200, e.g. 37 characters gives "37/200"; it only displays
        // the count and does not cut the text.
        tvOffStudyCount.setText(String.format("%d/200", text.length()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries an Intent adds a picture; a cancelled pick leaves the
        // list as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra("file_path");
            pickPicView.addData(path);
        }
    }

    @Override
    public void onResult(boolean success, String message, List<FileInfo> data) {
        // Stops if the view was destroyed while the upload ran, because the form fields are read
        // below.
        if (getView() == null) return;
        if (success) {
            // Start from an empty id list on every upload
            fileIds.setLength(0);
            // The separator goes before every id except the first; for ids 12, 7 and 30 the result
            // is "12,7,30".
            for (int i = 0; i < data.size(); i++) {
                if (i != 0) {
                    fileIds.append(",");
                }
                fileIds.append(data.get(i).getId());
            }
            // The form fields are read again here, so any edits made while the upload ran are
            // sent.
            LeaveInfoManager.requsetLeaveInfo(person.getText().toString(), type, startTime, endTime,
                    etOffStudyInfo.getText().toString(), fileIds.toString(), this);
        } else {
            // A failed upload only hides the dialog; no leave request is sent and the form stays
            // filled for another try.
            hideLoadingDialog();
        }
    }

    @Override
    public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
        // getActivity is null once the fragment is detached, and the calls below need it.
        if (getActivity() == null) return;
        hideLoadingDialog();
        // Only the HTTP status decides here and the body is not read; the cast needs the host
        // activity to be a DayOffActivity.
        if (response.isSuccessful()) {
            ((DayOffActivity)getActivity()).goNextFragemt();
        }
    }

    @Override
    public void onFailure(Call<BaseResp> call, Throwable t) {
        if (getActivity() == null) return;
        hideLoadingDialog();
        // The dialog is hidden first, so the user can submit again after the toast.
        showToast("网络不稳定, 请重试");
    }

}
