/*
 * Backs one job-type option in the search filter. It formats the item's name for display, and on
 * click it logs an analytics event and posts a FilterSrpEvent on the default EventBus. A name
 * equal to the localized more-options string posts onClickMore naming the jobTypes filter. Any
 * other name posts onClick with that name under jobTypes.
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

class JobTypeFilterViewModel : Observable() {

    /**
     * These lateinit fields must be set before use. getCallback and getSelected throw
     * UninitializedPropertyAccessException otherwise; onItemClick takes the context from its view.
     */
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
            // A null item, or a null or empty name, gives an empty string. Otherwise each tilde
            // becomes a hyphen and the ends are trimmed, so "Full~Time " becomes "Full-Time".
            var text = if (item!!.name.isNullOrEmpty()) "" else Regex("~").replace(item!!.name!!, "-").trim()
            if(text.isNotEmpty()) {
                text = text.trim()
            }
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
        context = view.context
        // The string resource is resolved with the view's context, so the comparison follows the
        // current locale. A null item never matches and posts onClick with a null jobTypes value.
        if (item?.name == context.getString(R.string.more_options_)) {
            AnalyticsTrackingUtils.getInstance(context)
                .trackFirebaseSelectContent("search_screen", "open_filter_job_type", "open_filter_more_options")
            val bundle = Bundle()
            bundle.putString("FilterKey", "jobTypes")
            val event = FilterSrpEvent("onClickMore", bundle)
            EventBus.getDefault().post(event)
        } else {
            AnalyticsTrackingUtils.getInstance(context)
                .trackFirebaseSelectContent("search_screen", "open_filter_job_type", "open_filter_selection")
            val bundle = Bundle()
            bundle.putString("jobTypes", item?.name)
            val event = FilterSrpEvent("onClick", bundle)
            EventBus.getDefault().post(event)
        }
    }
}
