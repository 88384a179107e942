// Stand-in for Play Integrity's IntegrityTokenResponse (com.google.android.play:integrity is not
// served by any registry).
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}
