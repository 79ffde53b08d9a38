/*
 * Handles push notification callbacks from the Rong push library: arrivals are only logged, while
 * a click on a system-conversation notification opens the splash screen and is reported as
 * handled.
 */
package site.teltevex.mx.tea.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import site.teltevex.mx.tea.activity.SplashActivity;

public class MyPushMessageReceiver extends PushMessageReceiver {
    private static final String TAG = "MyPushMessageReceiver";

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Returning false reports that this method did not take over the arrived notification.
        Log.i(TAG, "onNotificationMessageArrived: pushType= " + pushType + ",conversationType= " + pushNotificationMessage.getConversationType());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.i(TAG, "onNotificationMessageClicked: pushType= " + pushType + ",conversationType= " + pushNotificationMessage.getConversationType());

        // Only system-conversation clicks are taken over here; every other type returns false and
        // is left to the base receiver.
        if (pushNotificationMessage.getConversationType() == RongPushClient.ConversationType.SYSTEM){
            Intent intent = new Intent(context, SplashActivity.class);
            // The receiver's context is not an activity, so NEW_TASK is required to start one from
            // it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
