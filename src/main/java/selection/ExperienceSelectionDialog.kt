package selection

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.config2.SessionStore
import app.profile3.BaseSheetFragment
import app.startup.PositionsListener
import com.valnenia.seeker.views.R

/**
 * Bottom sheet for the total experience: a years and a months picker over the ranges the number
 * pickers use elsewhere (years 0 to 50, months 0 to 11), opening on the given values. Done hands
 * the pair to the listener and closes the sheet.
 */
class ExperienceSelectionDialog : BaseSheetFragment() {

    private var years = 0
    private var months = 0
    private var listener: PositionsListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A sheet that the system re-creates (rotation, process restore) has no listener to hand
        // the pick to, so it closes.
        if (listener == null) dismiss()
        val context = requireContext()
        val yearRange = SessionStore.TimeRanges.expYearRange()
        val monthRange = SessionStore.TimeRanges.expMonthRange()
        val yearsPicker = NumberPicker(context).apply {
            minValue = yearRange.first
            maxValue = yearRange.last
            value = years.coerceIn(yearRange)
        }
        val monthsPicker = NumberPicker(context).apply {
            minValue = monthRange.first
            maxValue = monthRange.last
            value = months.coerceIn(monthRange)
        }
        val pickers = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            addView(column(context.getString(R.string.years), yearsPicker))
            addView(column(context.getString(R.string.css_title_exp_month), monthsPicker))
        }
        val done = Button(context).apply {
            text = context.getString(R.string.done)
            setOnClickListener {
                listener?.onPositionsChanged(yearsPicker.value, monthsPicker.value)
                dismiss()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(32, 32, 32, 32)
            addView(pickers)
            addView(done)
        }
    }

    private fun column(label: String, picker: NumberPicker): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(48, 0, 48, 0)
            addView(TextView(context).apply { text = label })
            addView(picker)
        }

    companion object {
        fun create(years: Int, months: Int, listener: PositionsListener): DialogFragment? {
            val dialog = ExperienceSelectionDialog()
            dialog.years = years
            dialog.months = months
            dialog.listener = listener
            return dialog
        }
    }
}
