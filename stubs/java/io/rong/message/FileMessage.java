// Stand-in for RongCloud IM (message): a file message, named after its URI's last segment.
package io.rong.message;

import android.content.Context;
import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class FileMessage extends MessageContent {
    private Uri localPath;

    public static FileMessage obtain(Context context, Uri localPath) {
        FileMessage message = new FileMessage();
        message.localPath = localPath;
        return message;
    }

    public String getName() {
        return localPath.getLastPathSegment();
    }

    @Override
    public String toString() {
        return "[文件] " + getName();
    }
}
