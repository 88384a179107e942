// Stand-in for the Truecaller SDK's com.truecaller.android.sdk.oAuth.TcOAuthCallback (truecaller-sdk
// is not served by any registry).
package com.truecaller.android.sdk.oAuth;

public interface TcOAuthCallback {
    void onSuccess(TcOAuthData tcOAuthData);

    void onFailure(TcOAuthError tcOAuthError);
}
