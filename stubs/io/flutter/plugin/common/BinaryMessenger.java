// Stand-in for the Flutter embedding's io.flutter.plugin.common.BinaryMessenger (flutter_embedding
// is not served by any registry). The Flutter engine is a host that runs no Dart here: messages
// travel as MethodCall objects instead of encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Sends a call towards Dart on the named channel; the reply, if any, goes to callback. */
    void send(String channel, MethodCall call, MethodChannel.Result callback);

    /** Registers the native handler of the named channel; null removes it. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
