/*
 * Presents one generated summary in the options list, taking every visual from whether the shared
 * adapter's selectedPosition equals this row's position. A tap moves the adapter's selection to
 * this row, keeps the previous one in lastPosition, rebinds all rows and posts a RefreshEvent with
 * 0. The use button posts the AiSummaryData itself on the default EventBus and then finishes the
 * hosting activity.
 */
package app.aisummary2

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.aisummary.AiSummaryOptionsAdapter
import app.binding.BackgroundObservable
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.aiSummary.AiSummaryData
import com.valnenia.seeker.views.model.home.events.RefreshEvent
import org.greenrobot.eventbus.EventBus
import java.util.Observable

/**
 * One generated summary option. Tapping it selects it (the current summary on top loses the
 * selection); its use button hands the summary to the summary screen and closes the list.
 */
class AiSummaryItemViewModel(
    private val context: Context,
    private val data: AiSummaryData,
    private val adapter: AiSummaryOptionsAdapter,
    private val position: Int
) : Observable() {

    /**
     * Read once when this model is built, so a later change to selectedPosition shows only after a
     * new model is made for the row.
     */
    private val selected = adapter.selectedPosition == position

    fun getVisibility(): Int = if (selected) View.VISIBLE else View.GONE

    fun getTitle(): ObservableField<String> = ObservableField(data.summary.orEmpty())

    fun getIconVisibility(): ObservableInt = ObservableInt(if (selected) View.VISIBLE else View.GONE)

    fun getSecondaryBackground(): BackgroundObservable = BackgroundObservable().apply {
        setBackgroundRes(if (selected) R.drawable.base_edittext_focused_bg else R.drawable.base_edittext_normal_bg)
    }

    fun getPrimaryBackground(): BackgroundObservable = BackgroundObservable().apply {
        setBackgroundRes(R.drawable.button_accent_bg_default)
    }

    fun onDetailClick(view: View) {
        adapter.lastPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        // The previous and new positions are set before the full rebind, so every row sees the
        // updated selection.
        adapter.notifyDataSetChanged()
        EventBus.getDefault().post(RefreshEvent(0))
    }

    fun onActionClick(view: View) {
        EventBus.getDefault().post(data)
        (context as? Activity)?.finish()
    }
}
