/*
 * Screen that asks DownloadService to fetch one fixed document and then shows it in a
 * TbsReaderView placed inside the content layout. onCreate registers a broadcast receiver before
 * it starts the service, so the ready broadcast is caught whenever it arrives. The receiver then
 * passes the reported file and temp paths to the reader. onDestroy unregisters the receiver and
 * stops the reader.
 */
package site.teltevex.mx.tea;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tencent.smtt.sdk.TbsReaderView;

import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.constant.EnvConst;
import site.teltevex.mx.tea.service.DownloadService;

/**
 * Requests a document download from DownloadService and previews the downloaded file with TbsReaderView.
 */
public class DownloadFieldActivity extends BaseActivity implements TbsReaderView.ReaderCallback {


    @BindView(R.id.content)
    LinearLayout content;
    private TbsReaderView mTbsReaderView;
    private OpenFieldReceiver openFieldReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.act_download_field;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTbsReaderView = new TbsReaderView(this, this);
        content.addView(mTbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        openFieldReceiver = new OpenFieldReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadService.ACTION_FIELD_READY);
        // Registered as not exported, so broadcasts sent from other apps do not reach this
        // receiver.
        ContextCompat.registerReceiver(this, openFieldReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        Intent intent = new Intent();
        intent.setAction(DownloadService.ACTION_NEW_DOWNLOAD_TASK);
        intent.setPackage(getPackageName());
        intent.setClass(this, DownloadService.class);
        // The extras go to DownloadService under the keys url and field; the url is the file host
        // from EnvConst followed by a signed object path.
        intent.putExtra("url", EnvConst.BASE_FILE_URL + "/example-bucket/doc/test.docx?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=YOUR_CREDENTIAL&X-Amz-Date=YOUR_DATE&X-Amz-Expires=432000&X-Amz-SignedHeaders=host&X-Amz-Signature=YOUR_SIGNATURE");
        intent.putExtra("field", "test.docx");
        startService(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate; a download that finishes after this point
        // no longer reaches the reader.
        unregisterReceiver(openFieldReceiver);
        // The reader lets go of the file it opened.
        mTbsReaderView.onStop();
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }

    private class OpenFieldReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadService.ACTION_FIELD_READY.equals(intent.getAction())) {
                Bundle bundle = new Bundle();
                bundle.putString("filePath", intent.getStringExtra("filePath"));
                bundle.putString("tempPath", intent.getStringExtra("tempPath"));
                // preOpen checks whether the reader can handle the format given in the broadcast;
                // openFile is called only when it can, and otherwise the broadcast is ignored.
                if (mTbsReaderView.preOpen(intent.getStringExtra("format"), false)) {
                    mTbsReaderView.openFile(bundle);
                }
            }
        }
    }
}
