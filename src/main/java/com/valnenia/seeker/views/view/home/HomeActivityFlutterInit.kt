/*
 * Once a non-null Flutter engine is ready, passes it with the stored action to
 * sendNextL1PendingAction, using an empty string if the action is null; a null engine is ignored.
 */
package com.valnenia.seeker.views.view.home

import app.calratro.EngineCallback
import app.calratro.sendNextL1PendingAction
import io.flutter.embedding.engine.FlutterEngine
class HomeActivityFlutterInit(
    private val activity: HomeActivity,
    private val action: String?
) : EngineCallback {
    override fun onEngineReady(engine: FlutterEngine?) {
        if (engine != null) {
            activity.sendNextL1PendingAction(action ?: "", engine)
        }
    }
}
