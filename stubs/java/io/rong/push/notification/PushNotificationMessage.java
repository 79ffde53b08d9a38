// Stand-in for RongCloud IM (push): a push notification, carried as the "message" extra of the push broadcasts.
package io.rong.push.notification;

import io.rong.push.RongPushClient;

import java.io.Serializable;

public class PushNotificationMessage implements Serializable {
    private final RongPushClient.ConversationType conversationType;

    public PushNotificationMessage(RongPushClient.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }
}
