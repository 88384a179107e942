package com.valnenia.seeker.views;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;

/** What the Dart pages send to native code: a method call on the app's channel of the cached engine. */
public final class FromDart {
    private static final MethodChannel.Result IGNORED = new MethodChannel.Result() {
        @Override public void success(Object result) { }
        @Override public void error(String code, String message, Object details) { }
        @Override public void notImplemented() { }
    };

    private FromDart() { }

    /** Sends the method with its arguments under "specific", given as name, value, name, value... */
    public static void call(String method, Object... specific) {
        HashMap<String, Object> values = new HashMap<>();
        for (int i = 0; i < specific.length; i += 2) values.put((String) specific[i], specific[i + 1]);
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("specific", values);
        FlutterEngineCache.getInstance().get("engine_id").getDartExecutor()
                .handleMessageFromDart("seeker_flutter_app.sendMessage", new MethodCall(method, arguments), IGNORED);
    }
}
