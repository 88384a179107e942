// Stand-in for Play Integrity's IntegrityManager (com.google.android.play:integrity is not served
// by any registry). The attestation service is not rebuilt: every request fails as on a device
// without the Play Store (IntegrityServiceException, API_NOT_AVAILABLE), so no token is made up.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class IntegrityManager {
    public static final int API_NOT_AVAILABLE = -1;

    IntegrityManager() {
    }

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        return Tasks.forException(new IntegrityServiceException(API_NOT_AVAILABLE,
                "Integrity API error (" + API_NOT_AVAILABLE + "): Integrity API is not available."));
    }
}
