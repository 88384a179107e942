// Stand-in for the Flutter embedding's io.flutter.embedding.android.TransparencyMode
// (flutter_embedding is not served by any registry).
package io.flutter.embedding.android;

public enum TransparencyMode {
    opaque,
    transparent
}
