// Stand-in for RongCloud IM (push): push setup and the conversation types of push notifications.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {

    public enum ConversationType { PRIVATE, GROUP, SYSTEM }

    /** The stand-in has no third-party push channels to configure. */
    public static void setPushConfig(PushConfig pushConfig) {
    }
}
