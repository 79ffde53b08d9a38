/*
 * Runs a chain of other screens to get one image file and returns its absolute path under
 * RESULT_FILE_PATH. The caller's operate flag picks the source: PickSingleImageActivity, or the
 * camera after a CAMERA permission check. The flag may also add a crop step, whose output file
 * replaces the source path. Each step comes back through onActivityResult, which routes by request
 * code, and a non-OK result from any step finishes the screen with no result set. The temp file
 * fields carry the camera and crop output paths from the start of a step to the handling of its
 * result.
 */
package site.teltevex.mx.tea.activity.pick;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.manager.PermissionManager;
import site.teltevex.mx.tea.util.FileUtil;

public class PickImageProxyActivity extends BaseActivity {
    public static final String PARAM_OPERATE_FLAG = "operate_flag";
    public static final String RESULT_FILE_PATH = "file_path";
    private static final int REQUEST_IMAGE_SHOOT = 101;
    private static final int REQUEST_IMAGE_PICK = 102;
    private static final int REQUEST_IMAGE_CROP = 103;

    /**
     * These are bit flags meant to be ORed together, e.g. FLAG_OPERATE_PICK_EXISTS |
     * FLAG_OPERATE_CROP is 2 | 4 = 6, which means pick and then crop.
     */
    public static final int FLAG_OPERATE_SHOOT_NEW = 1 << 0;
    public static final int FLAG_OPERATE_PICK_EXISTS = 1 << 1;
    public static final int FLAG_OPERATE_CROP = 1 << 2;

    private int mOperateFlag;
    private File tempCameraOutFile;
    private File tempCropOutFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // A missing extra gives 0, which matches no branch, so nothing is started.
        mOperateFlag = getIntent().getIntExtra(PARAM_OPERATE_FLAG, 0);
        // Pick is tested first, so a flag with both the pick and shoot bits picks an existing
        // image and never opens the camera.
        if ((mOperateFlag & FLAG_OPERATE_PICK_EXISTS) != 0) {
            doPickExits();
        } else if ((mOperateFlag & FLAG_OPERATE_SHOOT_NEW) != 0) {
            doShootNew_control();
        }
    }

    private void doPickExits() {
        Intent intent = new Intent(mContext, PickSingleImageActivity.class);
        startActivityForResult(intent, REQUEST_IMAGE_PICK);
    }

    private void doShootNew_control() {
        // Runtime permission checks exist only from Android M on; older versions grant camera
        // access at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                doShootNew();
            } else {
                // The answer comes back in onRequestPermissionsResult, which either continues with
                // doShootNew or finishes.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            }
        } else {
            doShootNew();
        }
    }

    private void doShootNew() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name passed in is the current time in milliseconds plus .jpg, so each shot asks for
        // a new file.
        tempCameraOutFile = FileUtil.getSdcardCacheFile(System.currentTimeMillis() + ".jpg");
        Uri photoURI = FileProvider.getUriForFile(mContext, "site.teltevex.mx.tea.FileProvider", tempCameraOutFile);
        // EXTRA_OUTPUT makes the camera write the image to this content URI, which is why the
        // shoot handler ignores the result intent's data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(intent, REQUEST_IMAGE_SHOOT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant is checked, since CAMERA is the only permission requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            doShootNew();
        } else {
            showToast("请授予权限");
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE_SHOOT:
                if (resultCode == RESULT_OK) {
                    onActivityResult_imageShoot(data);
                }
                break;
            case REQUEST_IMAGE_PICK:
                if (resultCode == RESULT_OK) {
                    onActivityResult_imageSelect(data);
                }
                break;
            case REQUEST_IMAGE_CROP:
                if (resultCode == RESULT_OK) {
                    onActivityResult_imageCrop(data);
                }
                break;
        }
        // A cancelled step ends the chain and closes this screen.
        if (resultCode != RESULT_OK) {
            finish();
        }
    }

    private void onActivityResult_imageShoot(Intent data) {
        Log.i(TAG, "onActivityResult_imageShoot: ");
        // With the crop bit set, the camera file goes to the cropper through the same FileProvider
        // authority; otherwise its path becomes the result.
        if ((mOperateFlag & FLAG_OPERATE_CROP) != 0) {
            Uri imageFileUri = FileProvider.getUriForFile(mContext, "site.teltevex.mx.tea.FileProvider", tempCameraOutFile);
            cropImage(imageFileUri);
        } else {
            postResult(tempCameraOutFile.getAbsolutePath());
            finish();
        }
    }

    private void onActivityResult_imageSelect(Intent data) {
        Log.i(TAG, "onActivityResult_imageSelect: ");
        String filePath = data.getStringExtra(RESULT_FILE_PATH);
        if ((mOperateFlag & FLAG_OPERATE_CROP) != 0) {
            File file = new File(filePath);
            Uri imageFileUri = FileProvider.getUriForFile(mContext, "site.teltevex.mx.tea.FileProvider", file);
            cropImage(imageFileUri);
        } else {
            postResult(filePath);
            finish();
        }
    }

    private void cropImage(Uri imageFileUri) {
        Log.i(TAG, "cropImage: imageFileUri= " + imageFileUri);
        tempCropOutFile = FileUtil.getSdcardCacheFile(System.currentTimeMillis() + ".jpg");
        Uri photoURI = FileProvider.getUriForFile(mContext, "site.teltevex.mx.tea.FileProvider", tempCropOutFile);
        // The crop request asks for a square 210 by 210 pixel JPEG written to tempCropOutFile, and
        // the intent flags grant the crop app read and write access to the URIs.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(imageFileUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 210);
        intent.putExtra("outputY", 210);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        PermissionManager.grantUriPermissionByAction(mContext, photoURI, intent);
        startActivityForResult(intent, REQUEST_IMAGE_CROP);
    }

    private void onActivityResult_imageCrop(Intent data) {
        Log.i(TAG, "onActivityResult_imageCrop: ");
        // The cropped file, not the source image, becomes the result.
        postResult(tempCropOutFile.getAbsolutePath());
        finish();
    }

    private void postResult(String filePath) {
        // Sets the result but does not finish; each caller finishes right after.
        Intent intent = new Intent();
        intent.putExtra(RESULT_FILE_PATH, filePath);
        setResult(RESULT_OK, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty;
    }
}
