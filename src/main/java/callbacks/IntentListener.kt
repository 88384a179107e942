/*
 * Contract for handing an Intent result back to whoever implements it.
 */
package callbacks

import android.content.Intent

interface IntentListener {
    fun onIntentResult(intent: Intent)
}
