// Stand-in for RongCloud IM (imlib): conversation types.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM;

        public int getValue() {
            return ordinal();
        }

        public static ConversationType setValue(int value) {
            return values()[value];
        }

        /** The conversation URI's path segment, e.g. "private". */
        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
