/*
 * Backs one row of the notification category filter sheet with data-binding observables that are
 * filled once, at construction, from a NotificationsFilterModel. When the row is tapped, onSelect
 * asks the shared adapter to clear the current selection. It then writes this row's name, key and
 * selected flag into the shared items list at its position. Finally it posts a
 * NotificationFilterEvent on the default EventBus and closes the bottom sheet.
 */
package solsarel

import android.content.Context
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import app.binding.BackgroundObservable

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnenia.seeker.views.model.notifications.NotificationFilterEvent
import com.valnenia.seeker.views.model.notifications.NotificationsFilterModel
import com.valnenia.seeker.views.utils.getCategoryDrawable

import org.greenrobot.eventbus.EventBus

import notifications.NotificationsFilterAdapter

class NotificationFilterItemViewModel(private val context: Context,
                                      private val item: NotificationsFilterModel?,
                                      private val position: Int,
                                      private val items: List<NotificationsFilterModel>,
                                      private val notificationsFilterAdapter: NotificationsFilterAdapter,
                                      private val dialog: BottomSheetDialog) {

    private val name: ObservableField<String> = ObservableField("")
    private val visibility = ObservableInt(View.GONE)
    private val icon = BackgroundObservable()

    /**
     * A null item leaves the defaults in place: an empty name, a hidden marker and no icon. The
     * icon is set only when getCategoryDrawable returns a drawable for the key.
     */
    init {
        item?.let {
            name.set(it.name)

            if (it.isSelection == true) {
                visibility.set(View.VISIBLE)
            } else {
                visibility.set(View.GONE)
            }

            val drawable = getCategoryDrawable(context, it.nameKey)
            drawable?.let {
                icon.setBackgroundDrawable(it)
            }
        }
    }

    fun getIcon(): BackgroundObservable {
        return icon
    }

    fun getVisibility(): ObservableInt {
        return visibility
    }

    fun getName(): ObservableField<String> {
        return name
    }

    /**
     * Requires a non-null item with a non-null isSelection, because both are force-unwrapped.
     * Tapping the row that is already selected posts nothing and only dismisses the sheet.
     */
    fun onSelect(view: View) {
        if (!item!!.isSelection!!) {
            notificationsFilterAdapter.clearSelection()
            items[position].name = item.name
            items[position].nameKey = item.nameKey
            items[position].isSelection = true
            visibility.set(View.VISIBLE)

            val event = NotificationFilterEvent(name.get(), item.nameKey, position)
            EventBus.getDefault().post(event)
        }
        dialog?.dismiss()
    }
}
