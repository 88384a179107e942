/*
 * Caches one Flutter engine under the key "engine_id" and holds process-wide state flows and
 * fields. fetchEngine reports the cached engine through the callback. When no engine is cached, it
 * lets createEngine build one, start its default Dart entrypoint, cache it and report it. Any
 * exception reports null instead. Every callback runs synchronously before fetchEngine returns.
 */
package app.calratro

import app.startup.Logger
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.model.jobalert.JobAlertInfo
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import kotlin.Pair
import kotlin.Triple
import kotlinx.coroutines.flow.MutableStateFlow

object FlutterEngineHolder {
    /**
     * Emits to collectors only when a Triple unequal to the current value is set.
     */
    val jobAlertState: MutableStateFlow<Triple<Boolean, String, JobAlertInfo?>> =
        MutableStateFlow(Triple<Boolean, String, JobAlertInfo?>(false, "", null))
    val pairState: MutableStateFlow<Pair<Boolean, String?>> = MutableStateFlow(Pair<Boolean, String?>(false, null))
    var authToken: String? = null
    val tokenState: MutableStateFlow<String?> = MutableStateFlow<String?>(null)
    val sessionState: MutableStateFlow<String?> = MutableStateFlow<String?>(null)
    var timestamp: Long = 0

    private fun createEngine(callback: EngineCallback) {
        try {
            val engine = FlutterEngine(MSApplication.getInstance().applicationContext)
            // Starting the entrypoint before caching means later callers get an engine whose Dart
            // code is already running.
            engine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
            FlutterEngineCache.getInstance().put("engine_id", engine)
            callback.onEngineReady(engine)
        } catch (e: Exception) {
            clearFlutterEngineId()
            Logger.error("error", e.message.toString())
            callback.onEngineReady(null)
        }
    }

    // Hands out the cached engine, or creates and caches a new one when none exists.
    fun fetchEngine(callback: EngineCallback?) {
        try {
            if (!FlutterEngineCache.getInstance().contains("engine_id")) {
                callback?.let {
                    createEngine(it)
                    // With a null callback and no cached engine, nothing is created.
                    return
                }
            } else {
                callback?.onEngineReady(FlutterEngineCache.getInstance().get("engine_id"))
            }
        } catch (e: Exception) {
            clearFlutterEngineId()
            callback?.onEngineReady(null)
        }
    }
}
