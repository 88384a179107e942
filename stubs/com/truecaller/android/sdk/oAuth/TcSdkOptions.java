// Stand-in for the Truecaller SDK's com.truecaller.android.sdk.oAuth.TcSdkOptions (truecaller-sdk
// is not served by any registry).
package com.truecaller.android.sdk.oAuth;

import android.content.Context;

public class TcSdkOptions {
    public static final int OPTION_VERIFY_ONLY_TC_USERS = 2;

    final Context context;
    final TcOAuthCallback callback;
    final int sdkOptions;

    private TcSdkOptions(Builder builder) {
        context = builder.context;
        callback = builder.callback;
        sdkOptions = builder.sdkOptions;
    }

    public static class Builder {
        private final Context context;
        private final TcOAuthCallback callback;
        private int sdkOptions = OPTION_VERIFY_ONLY_TC_USERS;

        public Builder(Context context, TcOAuthCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public Builder sdkOptions(int sdkOptions) {
            this.sdkOptions = sdkOptions;
            return this;
        }

        public TcSdkOptions build() {
            return new TcSdkOptions(this);
        }
    }
}
