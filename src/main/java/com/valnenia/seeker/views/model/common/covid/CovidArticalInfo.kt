/*
 * Holds one article entry with a title, description, relative URL and article key. The companion
 * builds a fixed three-item list from numbered constants, where suffix n in every group belongs to
 * entry n.
 */
package com.valnenia.seeker.views.model.common.covid

import androidx.annotation.Keep

@Keep
data class CovidArticalInfo(
    var title: String?,
    var description: String?,
    var url: String?,
    var artical: String
) {
    companion object {
        private const val title1 =
            "Top Tips and Resources to Manage Your Career Amid Coronavirus"
        const val title2 =
            "Companies that are Hiring Amid Coronavirus Outbreak"
        const val title3 =
            "6 Tips to Search for a Job in an Uncertain Job Market"

        const val description1 =
            "If you are looking for resources on how to navigate in an uncertain job market and come"
        const val description2 =
            "Amid all the gloom surrounding the job market due to the pandemic, there's good news"
        const val description3 =
            "While experts recommend you stay put and avoid moving on to a new job, but if that's not an"

        /**
         * URLs begin with "/" and carry no scheme or host.
         */
        const val url1 =
            "/career-advice/top-tips-and-resources-to-manage-your-career-amid-coronavirus-8172.html"
        private const val url2 =
            "/career-advice/companies-that-are-hiring-amid-coronavirus-outbreak-8170.html"
        const val url3 =
            "/career-advice/6-tips-to-search-for-a-job-in-an-uncertain-job-market-8171.html"

        const val artical1 = "article_1"
        const val artical2 = "article_2"
        const val artical3 = "article_3"

        /**
         * Built once, when the companion is first used. List order follows suffixes 1 to 3.
         * Private constants such as title1 and url2 can be read here because the list sits in the
         * same companion.
         */
        val TEMP_DATA = listOf(
            CovidArticalInfo(title1, description1, url1, artical1),
            CovidArticalInfo(title2, description2, url2, artical2),
            CovidArticalInfo(title3, description3, url3, artical3)
        )
    }
}
