// Stand-in for the Flutter embedding's io.flutter.embedding.engine.dart.DartExecutor
// (flutter_embedding is not served by any registry). The engine is a host that runs no Dart: it
// keeps the native handler of each channel, answers calls sent towards Dart as not implemented
// (no Dart handler exists), and handleMessageFromDart hands a MethodCall to the handler that the
// project registered, so each handler can be driven.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private boolean executingDart;
    private String isolateServiceId;

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        if (executingDart) {
            return;
        }
        executingDart = true;
        isolateServiceId = "isolates/" + entrypoint.dartEntrypointFunctionName;
    }

    /** The id of the running isolate: null until executeDartEntrypoint starts it. */
    public String getIsolateServiceId() {
        return isolateServiceId;
    }

    public boolean isExecutingDart() {
        return executingDart;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        if (callback != null) {
            callback.notImplemented();
        }
    }

    @Override
    public synchronized void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers a call that Dart would send on the channel to the native handler registered there. */
    public void handleMessageFromDart(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(call, reply);
        }
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }
}
