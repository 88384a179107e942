// Stand-in for Play Integrity's IntegrityTokenRequest (com.google.android.play:integrity is not
// served by any registry).
package com.google.android.play.core.integrity;

/**
 * Keeps only a nonce; the library's request also carries a cloud project number.
 */
public final class IntegrityTokenRequest {
    private final String nonce;

    private IntegrityTokenRequest(String nonce) {
        this.nonce = nonce;
    }

    public String nonce() {
        return nonce;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String nonce;

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public IntegrityTokenRequest build() {
            return new IntegrityTokenRequest(nonce);
        }
    }
}
