/*
 * Backs one selectable title chip in a list of performance titles. The init block styles the chip
 * from the item's isSelection flag. A click on an unselected chip clears the adapter's selection,
 * marks this entry in the shared items list, restyles the chip, and then posts a
 * ProfilePerformanceTitleEvent carrying the entry and its position.
 */
package app.notifications.bindings

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import app.binding.BackgroundObservable

import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.notifications.ProfilePerformanceTitleEvent
import com.valnenia.seeker.views.model.notifications.ProfilePerformanceTitleModel
import com.valnenia.seeker.views.utils.resolveThemeAttr

import performance.PerformanceTitleAdapter

/**
 * context must be an AppCompatActivity, because the colour properties cast it during construction;
 * position indexes items.
 */
class ProfilePerformanceTitleViewModel(
    private val context: Context,
    private val item: ProfilePerformanceTitleModel?,
    private val position: Int,
    private val items: List<ProfilePerformanceTitleModel>,
    private val profilePerformanceTitleAdapter: PerformanceTitleAdapter
) {
    private val buttonVisibility = ObservableInt(View.GONE)
    val textColor: ObservableInt
    val buttonBackgroundColor = BackgroundObservable()
    val title = ObservableField<String>("")
    private var subtitle = ""
    private var description = ""
    private val selectedColor = resolveThemeAttr(context as AppCompatActivity, R.attr.textColorWhite)
    private val nonSelectedColor = resolveThemeAttr(context as AppCompatActivity, R.attr.textColorDark)

    init {
        // Assigned first, so a null item still gets the non-selected colour but no background.
        textColor = ObservableInt(nonSelectedColor)
        item?.run {
            title.set(name)
            if (isSelection == true) {
                textColor.set(selectedColor)
                buttonBackgroundColor.setBackgroundRes(R.drawable.button_accent_bg_default)
            } else {
                textColor.set(nonSelectedColor)
                buttonBackgroundColor.setBackgroundRes(R.drawable.stroke_button_bg_default)
            }
        }
    }

    fun onClick(view: View) {
        // Only an unselected chip reacts, so repeated taps on the selected chip post no further
        // events.
        if (item?.isSelection!!.not()) {
            // clearSelection runs before this entry is flagged, so it cannot clear the new
            // selection.
            profilePerformanceTitleAdapter.clearSelection()
            items[position].isSelection = true
            buttonBackgroundColor.setBackgroundRes(R.drawable.button_accent_bg_default)
            textColor.set(selectedColor)
            // The event carries the list entry at position together with that index.
            EventBus.getDefault().post(ProfilePerformanceTitleEvent(items[position], position))
        }
    }
}
