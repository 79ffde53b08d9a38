/*
 * Adds a file-sending entry to the chat input extension: a click opens a file picker, and the
 * picked file is sent as a file message to the current conversation. onClick stores the
 * conversation type, target id and context in fields, and onActivityResult reads them back when
 * the picker returns, so onClick must run before a result arrives. The picked path becomes a
 * content URI through a FileProvider and is wrapped in a message sent through the IM client.
 */
package site.teltevex.mx.tea.manager.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.nbsp.materialfilepicker.filter.CompositeFilter;
import com.nbsp.materialfilepicker.filter.FileFilter;
import com.nbsp.materialfilepicker.filter.HiddenFilter;
import com.nbsp.materialfilepicker.filter.PatternFilter;
import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import site.teltevex.mx.tea.R;

/**
 * 文件发送插件
 */
public class FilePlugin implements IPluginModule {
    private static final String TAG = "FilePlugin";

    /**
     * Request code handed to the extension; onActivityResult handles only results that carry it.
     */
    private static final int REQUEST_FILE = 11;

    /**
     * Set in onClick and read in onActivityResult, which gets no conversation details of its own.
     */
    private Context mContext;

    private String mTargetId;

    private Conversation.ConversationType mConversationType;
    @Override
    public Drawable obtainDrawable(Context context) {
        // Uses the image-selector drawable as this plugin's icon.
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_image_selector);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        mConversationType = extension.getConversationType();
        mContext = extension.getContext();
        mTargetId  = extension.getTargetId();

        CompositeFilter filter = getFilter();
        Intent intent = new Intent(currentFragment.getContext(), FilePickerActivity.class);
        // Extras read by the picker activity: its title, the file filter, and whether it can be
        // closed.
        intent.putExtra("arg_title","选择文件");
        intent.putExtra("arg_filter",filter);
        intent.putExtra("arg_closeable",true);

        extension.startActivityForPluginResult(intent,REQUEST_FILE,this);
    }

    /**
     * Hides hidden files. The ".*" pattern matches every name, so beyond hidden files nothing is
     * excluded by name.
     */
    private CompositeFilter getFilter() {
        List<FileFilter> filters = new ArrayList<>();
        filters.add(new HiddenFilter());
        Pattern pattern = Pattern.compile(".*"); //符合所有条件的文件
        filters.add(new PatternFilter(pattern,false));

        return new CompositeFilter(filters);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult: "+requestCode + "--->"+ resultCode);
        // A cancelled or failed pick is ignored with no message.
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == REQUEST_FILE){
                String path = data.getStringExtra("result_file_path");

                Log.i(TAG, "获取到的文件路径:"+path+"---->接受人id:" +mTargetId);
                // A null or empty path shows a short toast and sends nothing.
                if (TextUtils.isEmpty(path)) {
                    Toast.makeText(mContext,"文件为空", Toast.LENGTH_SHORT).show();
                    return;
                }


                // getUriForFile throws IllegalArgumentException if this authority has no declared
                // provider or the file lies outside the provider's configured roots.
                Uri uri = FileProvider.getUriForFile(mContext, "site.teltevex.mx.tea.FileProvider", new File(path));
                Log.i(TAG, "onActivityResult: "+uri.toString());
                FileMessage msg = FileMessage.obtain(mContext, uri);
                Message message = Message.obtain(mTargetId, mConversationType, msg);
                // Push content and push data are null. All three send callbacks are empty, so a
                // failed send gives no feedback here.
                RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        }
    }

    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }
}
