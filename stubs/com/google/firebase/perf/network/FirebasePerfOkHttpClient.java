// Stand-in for firebase-perf's com.google.firebase.perf.network.FirebasePerfOkHttpClient
// (firebase-perf is not served by any registry): it passes each call through to OkHttp unchanged
// and measures nothing.
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
