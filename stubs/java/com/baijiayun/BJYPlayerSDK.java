// Stand-in for the BaiJia Cloud player SDK (com.baijiayun) entry point, set up in MxApplication.
package com.baijiayun;

import android.content.Context;

public class BJYPlayerSDK {

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder setCustomDomain(String customDomain) {
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            return this;
        }

        /**
         * The stand-in player fetches nothing, so there is no domain or key to set up.
         */
        public void build() {
        }
    }
}
