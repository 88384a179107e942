/*
 * Builder collects the starting month and year, the allowed ranges and which wheels to show, and
 * build turns them into two NumberPicker wheels inside an AlertDialog. The month wheel's values
 * stay month indexes while its labels come from the locale's short month names. show only displays
 * the built dialog, and the positive button reads both wheels when it is tapped.
 */
package com.valnenia.seeker.views.view.customviews.monthpicker

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.DateFormatSymbols

/**
 * Month and year picker: a month wheel and a year wheel in a dialog. OK reports the chosen month
 * (0 = January) and year to the listener; Cancel reports nothing.
 */
class MonthPickerDialog private constructor(private val dialog: AlertDialog) {

    fun interface OnDateSetListener {
        fun onDateSet(selectedMonth: Int, selectedYear: Int)
    }

    fun show() = dialog.show()

    class Builder(
        private val context: Context,
        private val listener: OnDateSetListener,
        private var year: Int,
        private var month: Int
    ) {
        // Defaults allow years 1900 to 2100 and all twelve months; both wheels are shown unless a
        // flag below is set.
        private var minYear = 1900
        private var maxYear = 2100
        private var minMonth = 0
        private var maxMonth = 11
        private var yearOnly = false
        private var monthOnly = false

        fun setActivatedMonth(activatedMonth: Int) = apply { month = activatedMonth }

        // Same as setActivatedMonth; likewise setSelectedYear below.
        fun setSelectedMonth(selectedMonth: Int) = setActivatedMonth(selectedMonth)

        fun setActivatedYear(activatedYear: Int) = apply { year = activatedYear }

        fun setSelectedYear(selectedYear: Int) = setActivatedYear(selectedYear)

        fun setMinYear(minYear: Int) = apply { this.minYear = minYear }

        fun setMaxYear(maxYear: Int) = apply { this.maxYear = maxYear }

        // Changes only the lower bound; the upper month stays as it was.
        fun setMinMonth(minMonth: Int) = apply { this.minMonth = minMonth }

        fun setMonthRange(minMonth: Int, maxMonth: Int) = apply {
            this.minMonth = minMonth
            this.maxMonth = maxMonth
        }

        // Setting both this and showMonthOnly leaves the dialog with no wheel.
        fun showYearOnly() = apply { yearOnly = true }

        fun showMonthOnly() = apply { monthOnly = true }

        fun build(): MonthPickerDialog {
            val months = DateFormatSymbols.getInstance().shortMonths
            val monthPicker = NumberPicker(context).apply {
                minValue = minMonth
                maxValue = maxMonth
                // Labels are taken from the same indexes as the values: with the range 3..5 the
                // wheel shows the fourth to sixth short month names, and value 4 shows the fifth.
                displayedValues = months.copyOfRange(minMonth, maxMonth + 1)
                // A starting month outside the range lands on the nearest allowed month.
                value = month.coerceIn(minMonth, maxMonth)
            }
            val yearPicker = NumberPicker(context).apply {
                minValue = minYear
                // A max below the min collapses the wheel to the single year minYear.
                maxValue = maxOf(minYear, maxYear)
                value = year.coerceIn(minValue, maxValue)
            }
            val wheels = LinearLayout(context).apply {
                gravity = Gravity.CENTER
                if (!yearOnly) addView(monthPicker)
                if (!monthOnly) addView(yearPicker)
            }
            // OK reports both wheels' values even when one is hidden, so the hidden wheel reports
            // its starting value.
            val dialog = AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    listener.onDateSet(monthPicker.value, yearPicker.value)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
            return MonthPickerDialog(dialog)
        }
    }
}
