/*
 * An Observable that holds a Context and exposes a click handler for layout binding.
 */
package viewcontrol

import android.content.Context
import android.view.View
import java.util.Observable

class ViewObservable
    (private val context: Context) : Observable() {

    fun onClick(view: View) {

    }
}
