/*
 * Backs one article row in a list: it exposes the title for binding and, on tap, logs a
 * select-content analytics event with the row position before opening the article in a web view
 * titled with the latest-articles string. Nothing happens on tap when the article has no href.
 */
package app.home

import android.content.Context
import android.view.View
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.articles.LatestArticlesInfo
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.view.common.WebViewActivity
import java.util.Observable

class ArticleItemViewModel(
    private val context: Context,
    private val article: LatestArticlesInfo,
    private val position: Int
) : Observable() {
    /**
     * An absent or empty title yields "" so the bound text never receives null.
     */
    fun getArticleTitle(): String = if (article.title.isNullOrEmpty()) "" else article.title!!


    fun onArticleClick(view: View) {
        if (!article.href.isNullOrEmpty()) {
            val BASE_URL = "https://<host-address>${article.href}"
            val title = if (!article.title.isNullOrEmpty()) article.title!! else ""
            AnalyticsTrackingUtils.getInstance(context)
                .trackFirebaseSelectContent(
                    "upskill_screen",
                    "career_advice_articles",
                    position.toString()
                )
            WebViewActivity.openUrlWithTitle(context, BASE_URL, context.resources.getString(R.string.latest_articles))
        }
    }
}
