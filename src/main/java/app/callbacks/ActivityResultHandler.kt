/*
 * Contract for preparing and releasing against an Activity, and for taking activity results with a
 * Boolean answer.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent

interface ActivityResultHandler {
    fun prepare(activity: Activity)
    fun release(activity: Activity)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
