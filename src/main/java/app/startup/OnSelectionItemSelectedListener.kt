package app.startup

import android.content.Intent

/**
 * Receives the item picked in a selection list, in the form of an activity result.
 */
interface OnSelectionItemSelectedListener {
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?)
}
