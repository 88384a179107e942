/*
 * Flutter plugin that, when attached, creates a ForegroundHandler from the application context and
 * passes it to e on a k_2 built from the engine messenger and a fixed channel name. On detach it
 * passes null to the same e and drops both references, so a later attach builds fresh ones.
 */
package dev.sytetia.workmanager

import android.content.Context
import handler.ForegroundHandler
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import to.k_2
import to.o_2

class WorkmanagerPlugin : FlutterPlugin {
    private var channel: k_2? = null
    private var foregroundHandler: ForegroundHandler? = null

    companion object {
        // Always null
        @JvmStatic
        fun getFallback(): o_2? {
            return null
        }
    }

    private fun setupChannels(context: Context, messenger: BinaryMessenger) {
        val handler = ForegroundHandler(context)
        foregroundHandler = handler
        channel = k_2(messenger, "example.sample.workmanager/foreground_channel_work_manager").also {
            it.e(handler)
        }
    }

    private fun teardownChannels() {
        // The safe call means detaching without a prior attach does nothing here.
        channel?.e(null)
        channel = null
        foregroundHandler = null
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        setupChannels(binding.applicationContext, binding.binaryMessenger)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        teardownChannels()
    }
}
