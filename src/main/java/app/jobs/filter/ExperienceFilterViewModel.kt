/*
 * Backs one experience-range option in the search filter. It formats the option's name with a year
 * label, and on click it logs analytics and posts a FilterSrpEvent on the default EventBus. The
 * more-options entry posts onClickMore naming experienceRanges. Any other entry posts onClick with
 * its raw name under experienceRanges.
 */
package app.jobs.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import app.binding.BackgroundObservable
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.FilterSrpEvent
import com.valnenia.seeker.views.model.joblisting.FilterItem
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import org.greenrobot.eventbus.EventBus
import java.util.Observable

class ExperienceFilterViewModel : Observable() {

    private lateinit var context: Context
    private lateinit var callback: BackgroundObservable
    private lateinit var selected: ObservableBoolean
    private var position: Int = 0
    private var item: FilterItem? = null

    fun getPosition(): Int {
        return position
    }

    fun getDisplayName(): String {
        return if (item != null) {
            // The name is trimmed before each tilde becomes a hyphen, so " 2~5 " becomes "2-5".
            var text = if (item!!.name.isNullOrEmpty()) "" else
                Regex("~").replace(item!!.name!!.trim(), "-")
            // Every text except the more-options string gets a space and the year label appended,
            // so "2-5" becomes "2-5" followed by the year text. An empty name yields just a space
            // and that label.
            text = if (text != context.getString(R.string.more_options_)
            ) text + " " + context.getString(R.string.year)
            else  context.getString(R.string.more_options_)
            text
        } else {
            ""
        }
    }

    fun getCallback(): BackgroundObservable {
        return callback
    }

    fun getSelected(): ObservableBoolean {
        return selected
    }

    fun onItemClick(view: View) {
        // Matching uses the raw name, not the formatted text, so a null item posts onClick with a
        // null experienceRanges value.
        if (item?.name == context.getString(R.string.more_options_)) {
            AnalyticsTrackingUtils.getInstance(context)
                .trackFirebaseSelectContent("search_screen", "open_filter_experience", "open_filter_more_options")
            val bundle = Bundle()
            bundle.putString("FilterKey", "experienceRanges")
            val event = FilterSrpEvent("onClickMore", bundle)
            EventBus.getDefault().post(event)
        } else {
            AnalyticsTrackingUtils.getInstance(context)
                .trackFirebaseSelectContent("search_screen", "open_filter_experience", "open_filter_selection")
            val bundle = Bundle()
            bundle.putString("experienceRanges", item?.name)
            val event = FilterSrpEvent("onClick", bundle)
            EventBus.getDefault().post(event)
        }
    }
}
