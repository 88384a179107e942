/*
 * A fun interface, so a lambda can receive the engine; the engine is null after a failure.
 */
package app.calratro

import io.flutter.embedding.engine.FlutterEngine

fun interface EngineCallback {
    fun onEngineReady(engine: FlutterEngine?)
}
