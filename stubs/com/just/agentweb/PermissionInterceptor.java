// Stand-in for AgentWeb's com.just.agentweb.PermissionInterceptor (agentweb-core is not served by
// any registry): true stops a page's permission request.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
