/*
 * Holds one bound visibility flag for a loading indicator, hidden initially.
 */
package app.nationality

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt

class LoadingViewModel(private val context: Context) {
    val visibility = ObservableInt(View.GONE)
}
