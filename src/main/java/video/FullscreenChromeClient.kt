/*
 * Hands full-screen custom views from the OtgWebView to the activity. onShowCustomView hides the
 * web view and lays the given view over the decor view, and onHideCustomView hides that view and
 * brings the web view back.
 */
package video

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import app.ui.BaseActivity
import ir.cyvimex.widget.OtgWebView

internal class FullscreenChromeClient(
    private val webView: OtgWebView,
    private val activity: BaseActivity
) : WebChromeClient() {
    /**
     * Stays set after hiding, with only its visibility changed to GONE; VideoScreen's back handler
     * checks that visibility.
     */
    var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    override fun onHideCustomView() {
        customView?.visibility = View.GONE
        webView.visibility = View.VISIBLE
        // Tells the WebView the custom view is gone, then drops the callback so it is called only
        // once.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        webView.visibility = View.GONE
        // remove the previously shown custom view before adding the new one
        if (customView != null) {
            (activity.window?.decorView as FrameLayout).removeView(customView)
        }
        customView = view
        customViewCallback = callback
        (activity.window?.decorView as FrameLayout).addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        customView?.visibility = View.VISIBLE
    }
}
