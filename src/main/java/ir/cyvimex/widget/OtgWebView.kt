/*
 * Focusable WebView with JavaScript and DOM storage turned on. It reports through loadListener
 * when a loaded page's content becomes visible.
 */
package ir.cyvimex.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

class OtgWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs, 0) {

    /**
     * Invoked on every onPageCommitVisible callback, so it can run once per navigation.
     */
    var loadListener: (() -> Unit)? = null

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView, url: String) {
                super.onPageCommitVisible(view, url)
                loadListener?.invoke()
            }
        }
    }
}
