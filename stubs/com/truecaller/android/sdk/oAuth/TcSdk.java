// Stand-in for the Truecaller SDK's com.truecaller.android.sdk.oAuth.TcSdk (truecaller-sdk is not
// served by any registry). A sign-in service is not rebuilt: it answers as on a device with no
// Truecaller account, so the OAuth flow is never usable and a request for a code fails.
package com.truecaller.android.sdk.oAuth;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

public class TcSdk {
    public static final int SHARE_PROFILE_REQUEST_CODE = 100;

    private static TcSdk instance;
    private final TcSdkOptions options;

    private TcSdk(TcSdkOptions options) {
        this.options = options;
    }

    public static synchronized void init(TcSdkOptions options) {
        instance = new TcSdk(options);
    }

    public static synchronized TcSdk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TcSdk is not initialised: call TcSdk.init() first");
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    /** No Truecaller app with an account is present. */
    public boolean isOAuthFlowUsable() {
        return false;
    }

    public void setOAuthState(String state) {
        // The state is echoed back only by a consent screen, which never opens here.
    }

    public void setOAuthScopes(String[] scopes) {
        // Scopes matter only to a consent screen, which never opens here.
    }

    public void setCodeChallenge(String codeChallenge) {
        // The challenge matters only to a consent screen, which never opens here.
    }

    public void getAuthorizationCode(FragmentActivity activity) {
        options.callback.onFailure(new TcOAuthError(TcOAuthError.TRUECALLER_APP_NOT_INSTALLED,
                "Truecaller app is not installed or has no account"));
    }

    /** True when the result belonged to the consent screen; none is ever opened here. */
    public boolean onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
