package viewmodel

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ObservableInt
import java.util.Observable

/**
 * Backs the static content page: loads its URL into the web view and shows the progress until
 * the page has finished loading.
 */
class WebViewModel(private val context: Context) : Observable() {

    val visibility = ObservableInt(View.GONE)

    fun loadUrl(webView: WebView, url: String) {
        visibility.set(View.VISIBLE)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                visibility.set(View.GONE)
            }
        }
        webView.loadUrl(url)
    }
}
