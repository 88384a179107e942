// Stand-in for the Truecaller SDK's com.truecaller.android.sdk.oAuth.TcOAuthError (truecaller-sdk
// is not served by any registry).
package com.truecaller.android.sdk.oAuth;

public class TcOAuthError {
    public static final int TRUECALLER_APP_NOT_INSTALLED = 15;

    private final int errorCode;
    private final String errorMessage;

    public TcOAuthError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
