// Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient (agentweb-core is not served by any
// registry): how links that other apps would open are treated.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT,
        ASK,
        DISALLOW
    }
}
