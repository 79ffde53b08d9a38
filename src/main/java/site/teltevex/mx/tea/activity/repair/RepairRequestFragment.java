/*
 * Collects a repair request (area, facility, description and optional photos) and submits it. A
 * commit click checks the three text fields in order and stops at the first empty one with a
 * toast. Without photos the request goes straight to EquipmentRepairManager. With photos they are
 * uploaded first, and onResult sends the request with the returned file IDs. The submit ends in
 * onResponse or onFailure; an HTTP success moves the host RepairActivity to the record tab.
 */
package site.teltevex.mx.tea.activity.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.activity.mgr.EquipmentRepairManager;
import site.teltevex.mx.tea.callback.CommonCallback;
import site.teltevex.mx.tea.manager.CommonRequestManager;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.widget.PickPicView;

/**
 * The fragment serves as two callbacks: onResult receives the photo upload result, and onResponse
 * and onFailure receive the Retrofit reply to the submit.
 */
public class RepairRequestFragment extends BaseFragment implements CommonCallback<List<FileInfo>>, Callback<BaseResp> {

    @BindView(R.id.et_location)     EditText location;
    @BindView(R.id.et_device)       EditText device;
    @BindView(R.id.et_detail)       EditText detail;
    @BindView(R.id.tv_account)      TextView account;
    @BindView(R.id.pick_pic)        PickPicView pickPicView;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hands the picker this fragment; picked images come back through onActivityResult below.
        pickPicView.setFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing intent is ignored. Otherwise the path in the file_path
        // extra is added to the picker.
        if (resultCode != Activity.RESULT_OK  ||  data == null) { return; }
        String path = data.getStringExtra("file_path");
        pickPicView.addData(path);
    }


    @OnClick(R.id.btn_commit)
    void onClick(View view) {
        // TextUtils.isEmpty treats null and zero-length text as empty, so text made only of spaces
        // passes these checks.
        if ( TextUtils.isEmpty( location.getText() ) ) {
            showToast("请输入报修区域");
            return;
        }
        if ( TextUtils.isEmpty( device.getText() ) ) {
            showToast("请输入报修设施");
            return;
        }
        if ( TextUtils.isEmpty( detail.getText() ) ) {
            showToast("请输入情况说明");
            return;
        }

        if ( pickPicView.getFiles().isEmpty() ) { requestEquipmentRepair(); }
        else { uploadImages(); }
    }


    // 上传照片
    private void uploadImages() {
        // The loading dialog stays up through both the upload and the submit. Only a failed
        // upload, onResponse or onFailure hides it.
        showLoadingDialog();
        CommonRequestManager.getInstance().requestUploadFileList(0, pickPicView.getFiles(), this);
    }

    // 申请报修
    private void requestEquipmentRepair() {
        showLoadingDialog();
        // Passes null for the picture IDs because no photos were picked.
        EquipmentRepairManager.requsetEquipmentRepair(detail.getText().toString(), device.getText().toString(), null, location.getText().toString(), this);
    }


    @OnTextChanged(R.id.et_detail)
    void onTextChanged(CharSequence text, int start, int before, int count) {
        // For example, 37 characters displays "37/200". This only shows the length and does not
        // limit the input.
        account.setText( String.format("%d/200", text.length()) );
    }


    @Override
    public void onResult(boolean success, String message, List<FileInfo> fileList) {
        // Returns early once the view is gone, because the bound fields this method reads are
        // released along with it.
        if (getView() == null) return;
        if (success) {
            // File IDs are joined with commas in list order: IDs 5 and 9 produce "5,9".
            StringBuilder ids = new StringBuilder();
            for (int i = 0;  i < fileList.size();  i++) {
                if (i != 0) { ids.append(","); }
                ids.append( fileList.get(i).getId() );
            }
            EquipmentRepairManager.requsetEquipmentRepair(detail.getText().toString(), device.getText().toString(), ids.toString(), location.getText().toString(), this);
        }
        else {
            // A failed upload only closes the dialog; the repair request is not sent and the
            // message is not shown.
            hideLoadingDialog();
        }
    }

    @Override
    public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
        // A detached fragment has no host activity, so the reply is dropped and the dialog is left
        // as is.
        if (getActivity() == null) return;
        hideLoadingDialog();
        // isSuccessful checks only the HTTP status code; the BaseResp body and its success flag
        // are not read here.
        if (response.isSuccessful()) {   // 报修成功
            ((RepairActivity)getActivity()).goNextFragemt();
        }
    }

    @Override
    public void onFailure(Call<BaseResp> call, Throwable t) {
        // On a transport failure the dialog closes with no message, and the form keeps its
        // contents for another try.
        if (getActivity() == null) return;
        hideLoadingDialog();
    }


    @Override
    public int getLayoutId() {
        return R.layout.repair_request;
    }

}
