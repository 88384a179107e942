package app.jobs.filter

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatImageView
import app.filter.adapter.FilterItemAdapter
import app.startup.Logger
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.joblisting.FilterItem
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Observable

/**
 * ViewModel for filter items.
 * Handles item rendering, selection, date picking, and text formatting.
 */
class FilterItemViewModel(
    private val context: Context,
    private val item: FilterItem,
    private val position: Int,
    private val adapter: FilterItemAdapter
) : Observable() {

    /**
     * Handle item click - toggle selection.
     * For walk-in date ranges, the last item opens the date picker.
     */
    fun onItemClick(view: View) {
        val ivCheckBox = view.findViewById<AppCompatImageView>(R.id.ivCheckBox)

        // In the walk-in date category, the last row is the date entry rather than a normal
        // checkbox option.
        if (adapter.catKey.equals("walkInDateRanges", true)) {
            if(position == adapter.itemCount - 1) {
                // Show date picker
                if (item.name.equals("Select Date   \ud83d\udcc5", true)) {
                    showDatePicker()
                } else {
                    adapter.onItemDeselected(position)
                }
            } else {
                // Toggle selection
                ivCheckBox.isSelected = !ivCheckBox.isSelected
                adapter.onItemClick(position)
            }
        } else {
            // Toggle selection
            ivCheckBox.isSelected = !ivCheckBox.isSelected
            adapter.onItemClick(position)
        }
    }

    /**
     * Get job count text with proper formatting.
     * Shows "[count] jobs" or "0 jobs" if count is 0 or null.
     */
    fun getJobsText(): String {
        // A null, zero or non-integer count falls back to "0" plus the jobs label. Otherwise the
        // count is grouped, so 12000 becomes "12,000" plus the label.
        return if(item.count != null && item.count != 0 && isNumeric(item.count.toString())) {
            formatSalary(item.count.toString()) + " " + context.getString(R.string.jobs)
        } else {
            "0 " + context.getString(R.string.jobs)
        }
    }

    /**
     * Get count visibility.
     * Returns GONE if count is 0, VISIBLE otherwise.
     */
    fun getCountVisibility(): Int {
        // A null count stays visible; only an exact 0 hides the count.
        return if (item.count == null || item.count != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Format salary string with comma separators.
     * E.g., "100000" -> "100,000"
     */
    fun formatSalary(salary: String): String {
        val formatter = NumberFormat.getNumberInstance(Locale.US)
        // Throws NumberFormatException on non-integer text, so callers check isNumeric first.
        return formatter.format(salary.toInt())
    }

    /**
     * Get display text for the item with proper formatting.
     * Handles salary ranges and job freshness text formatting.
     */
    fun getDisplayText(): String {
        // Range separators "~" become "-" before splitting, so "100000~200000" shows as
        // "100,000-200,000".
        var text = if (item.name.isNullOrEmpty()) "" else Regex("~").replace(item.name!!, "-")

        if (adapter.catKey
                .equals("salaryRanges", true)
        ) {
            val parts = text.split("-")
            // Only the first two parts are kept. Non-numeric parts are shown as they are.
            if(parts.size > 1) {
                val part0 = if(isNumeric(parts[0])) formatSalary(parts[0]) else parts[0]
                val part1 = if(isNumeric(parts[1])) formatSalary(parts[1]) else parts[1]
                text = part0 + "-" + part1
            }
        } else if (adapter.catKey
                .equals("jobFreshness", true)
        ) {
            // Freshness values get the "last" and "days" labels around them; "7" becomes last + "
            // 7 " + days.
            text = context.getString(R.string.last) + " " + text + " " + context.getString(R.string.days)
        }

        return text
    }

    /**
     * Show date picker dialog for walk-in date ranges filter.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            context,
            DatePickerDialog.OnDateSetListener { _: DatePicker?, selectedYear: Int,
                                                 selectedMonth: Int, selectedDay: Int ->
                // Set selected date
                calendar.set(Calendar.YEAR, selectedYear)
                // Months are zero-based both from the picker and in Calendar, so the value passes
                // through unchanged.
                calendar.set(Calendar.MONTH, selectedMonth)
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay)

                // Log selected date
                val selectedDate = calendar.time.toString()
                Logger.error("Selected Date: ", selectedDate)

                // Format for adapter
                val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(calendar.time)
                // The adapter receives the date as yyyy-MM-dd in the default locale.
                adapter.onDateSelected(position, formattedDate)
            },
            year,
            month,
            day
        )

        // Set minimum date to today
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000

        datePickerDialog.show()
    }

    /**
     * Values beyond the Int range also throw NumberFormatException, so they count as non-numeric
     * and are shown raw.
     */
    fun isNumeric(string: String): Boolean =
         try {
            string.toInt()
            true
        } catch (e: NumberFormatException) {
            false
        }
}
