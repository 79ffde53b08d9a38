// Stand-in for RongCloud IM (push): the push config (no options in the stand-in).
package io.rong.push.pushconfig;

public class PushConfig {

    public static class Builder {
        public PushConfig build() {
            return new PushConfig();
        }
    }
}
