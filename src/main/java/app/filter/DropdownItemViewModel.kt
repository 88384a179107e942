/*
 * Backs one row of a value picker. It formats the raw string for display and handles clicks
 * according to its type number. Types 8 and 9 only move the highlighted row in the shared
 * NumberSelectionAdapter and post an EventBus event. Every other type returns the value in an
 * Intent, to the listener if one is set, or else to the Activity, which is then finished.
 */
package app.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.startup.OnSelectionItemSelectedListener
import com.valnenia.seeker.views.utils.parseLongSafe
import com.valnenia.seeker.views.view.register.JalteRelActivity.AdapterEvent
import selection.NumberSelectionAdapter
import java.text.NumberFormat
import java.util.Locale
import java.util.Observable
import org.greenrobot.eventbus.EventBus

/**
 * View Model class representing the view of a selectable value item.
 */
class DropdownItemViewModel(private val context: Context, private val value: String, private val type: Int, private val adapter: NumberSelectionAdapter, private val position: Int, private val listener: OnSelectionItemSelectedListener?, private val requestCode: Int) : Observable()
{
    /**
     * Gets the text value of the item.
     *
     * @return The text value of the item.
     */
    val displayValue: String
        get() = if (type == 4) {
            // Only type 4 is grouped. For example, "1500000" becomes "1,500,000" under an English
            // default locale, while a parsed amount of zero or less shows the raw string
            // unchanged.
            val amount = value.parseLongSafe()
            if (amount > 0) {
                NumberFormat.getInstance(Locale.getDefault()).format(amount)
            } else {
                value
            }
        } else {
            value
        }

    /**
     * Called when an item is clicked.
     *
     * @param view The view that was clicked.
     */
    fun onClick(view: View) {
        val returnIntent = Intent()
        when (type) {
            9 -> {
                adapter.setSelectedData(value)
                // The old selected position is read before setSelectedPosition, so that both the
                // old row and the new row rebind; the check skips the refresh while nothing is
                // selected yet.
                if (adapter.getSelectedPosition() >= 0) {
                    adapter.notifyItemChanged(adapter.getSelectedPosition())
                }
                adapter.notifyItemChanged(position)
                adapter.setSelectedPosition(position)
                EventBus.getDefault().post(AdapterEvent.ON_MONTH_CLICK)
                // Returns before any Intent is delivered, so month and year picks stay on the
                // screen.
                return
            }
            8 -> {
                adapter.setSelectedData(value)
                if (adapter.getSelectedPosition() >= 0) {
                    adapter.notifyItemChanged(adapter.getSelectedPosition())
                }
                adapter.notifyItemChanged(position)
                adapter.setSelectedPosition(position)
                EventBus.getDefault().post(AdapterEvent.ON_YEAR_CLICK)
                return
            }
            7 -> {
                returnIntent.putExtra("result", value)
            }
            10 -> {
                returnIntent.putExtra("result", value)
            }
            else -> {
                // Percentage labels such as "40%-44.9%" stay strings. Anything else must parse as
                // an Int, or toInt throws NumberFormatException, so the result extra is an Int
                // here but a String for types 7 and 10.
                if (value.contains("%")) {
                    returnIntent.putExtra("result", value)
                } else {
                    returnIntent.putExtra("result", value.toInt())
                }
            }
        }

        returnIntent.putExtra("masterDataType", type.toString())
        if (listener != null) {
            listener.onResult(requestCode, Activity.RESULT_OK, returnIntent)
        } else {
            (context as Activity).setResult(Activity.RESULT_OK, returnIntent)
            (context as Activity).finish()
        }
    }

}
