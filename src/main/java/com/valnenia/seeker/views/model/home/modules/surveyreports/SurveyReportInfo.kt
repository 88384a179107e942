/*
 * Describes one survey report card: its title, description, drawable icon id, page URL, background
 * colour string and button label, all mutable and defaulting to empty or zero. The companion
 * object fixes the text, colours, drawables and URLs of two reports and builds them into
 * TEMP_DATA.
 */
package com.valnenia.seeker.views.model.home.modules.surveyreports

import androidx.annotation.Keep

import com.valnenia.seeker.views.R

@Keep
data class SurveyReportInfo(
    var title: String = "",
    var description: String = "",
    var icon: Int = 0,
    var pageUrl: String = "",
    var bgcolor: String = "",
    var btnText: String = ""
){
    /**
     * Every constant ending in 1 feeds the second report, and the private ones can be used only
     * inside this class.
     */
    companion object {
        const val t = "Northwind Employment Index"
        const val t1 = "Northwind Salary Index"
        const val desc = "The Northwind Employment Index is a broad and comprehensive " +
                "monthly analysis of online job posting activity conducted by Northwind."
        const val desc1 = "Know whether you earn more or less than your peers, without violating privacy with Northwind Career Benchmarking."
        const val bgCol = "#6c54da"
        private const val bgCol1 = "#4a2189"
        const val btnTxt = "Learn more"
        private const val btnTxt1 = "Compare Your Salary"
        const val img = R.drawable.ic_reports_index
        const val img1 = R.drawable.ic_reports_linechart
        private const val pageUrl = "https://www.jobportal.example/employment-index/"
        const val pageUrl1 = "https://my.jobportal.example/salary-check.html"
        /**
         * Arguments are positional, so their order must follow the constructor: title,
         * description, icon, pageUrl, bgcolor, btnText.
         */
        val TEMP_DATA = listOf(
            SurveyReportInfo(
                t,
                desc,
                img,
                pageUrl,
                bgCol,
                btnTxt
            ),
            SurveyReportInfo(
                t1,
                desc1,
                img1,
                pageUrl1,
                bgCol1,
                btnTxt1
            )
        )
    }
}
