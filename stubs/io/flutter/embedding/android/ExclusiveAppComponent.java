// Stand-in for the Flutter embedding's io.flutter.embedding.android.ExclusiveAppComponent
// (flutter_embedding is not served by any registry): a host that gives the engine up when another
// host attaches to it.
package io.flutter.embedding.android;

public interface ExclusiveAppComponent<T> {
    void detachFromFlutterEngine();

    T getAppComponent();
}
