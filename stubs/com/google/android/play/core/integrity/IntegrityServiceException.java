// Stand-in for Play Integrity's IntegrityServiceException (com.google.android.play:integrity is
// not served by any registry).
package com.google.android.play.core.integrity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class IntegrityServiceException extends ApiException {
    private final int errorCode;

    IntegrityServiceException(int errorCode, String message) {
        super(new Status(errorCode, message));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
