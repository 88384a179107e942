// Stand-in for the Singular SDK's com.singular.sdk.SingularLinkHandler (singular_sdk is not served
// by any registry).
package com.singular.sdk;

public interface SingularLinkHandler {
    void onResolved(SingularLinkParams params);
}
