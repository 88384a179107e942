package app.aisummary2

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import com.valnenia.seeker.views.model.profiebuilding.EmploymentModel
import java.util.Observable

/**
 * The choose-an-option screen of the AI profile summary: the current summary on top (selected with
 * its icon), the generated options below, and the button that keeps the choice.
 */
class AiViewModel(
    private val context: Context,
    private val employmentModel: EmploymentModel,
    profileSummary: String?
) : Observable() {

    /** The buttons under the list. */
    val visibility = ObservableInt(View.VISIBLE)

    /** The icon that marks the current summary as the choice. */
    val totalCount = ObservableInt(View.GONE)

    /** The keep-this button. */
    val selectedCount = ObservableInt(View.VISIBLE)

    val title = ObservableField(profileSummary.orEmpty())

    /** The keep-this button's background. */
    val item = BackgroundObservable()

    /** Keeps the choice: an option picked in the list has already been handed to the summary screen. */
    fun onClick(view: View) {
        (context as? Activity)?.finish()
    }
}
