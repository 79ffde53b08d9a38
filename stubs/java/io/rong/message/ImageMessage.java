// Stand-in for RongCloud IM (message): an image message, sent by ImagePlugin.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    public static ImageMessage obtain(Uri localUri) {
        return new ImageMessage();
    }

    @Override
    public String toString() {
        return "[图片]";
    }
}
