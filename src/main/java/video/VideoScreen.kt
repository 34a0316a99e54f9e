/*
 * Shows a page built from baseUrl with path /video, passing the video URL and title as query
 * parameters, inside a remembered OtgWebView. Back presses first close a visible full-screen
 * custom view. The web view and its FullscreenChromeClient survive recomposition and are destroyed
 * when they leave composition. With no activity, nothing is shown and no back handler is
 * registered.
 */
package video

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.BaseActivity
import app.common.result.UrlBuilder
import ir.cyvimex.widget.OtgWebView
import timber.log.Timber

@SuppressLint("SourceLockedOrientationActivity")
@Composable
fun VideoScreen(
    title: String?,
    videoUrl: String,
    baseUrl: String,
    activity: BaseActivity?,
    onBackPressed: () -> Unit,
) {
    val url = UrlBuilder(baseUrl).apply {
        path = "/video"
        // A null title is sent as an empty string, so the title parameter is always present.
        queryParams = listOf("videoUrl" to videoUrl, "title" to (title ?: ""))
    }.build()
    Timber.d("load: $url")
    run {
        if (activity == null) return@run
        val webview = remember(activity) { OtgWebView(activity.baseContext) }
        val chromeClient = remember(webview) { FullscreenChromeClient(webview, activity) }
        // Destroys the web view when the screen leaves composition, or when a change of activity
        // creates a new one.
        DisposableEffect(webview) {
            onDispose { webview.destroy() }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // The factory only configures the remembered view; update reloads url after invalidate
            // each time the AndroidView updates.
            AndroidView(
                factory = {
                    webview.apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        webChromeClient = chromeClient
                    }
                },
                modifier = Modifier.fillMaxSize().scrollable(rememberScrollState(), Orientation.Vertical),
                update = {
                    it.invalidate()
                    it.loadUrl(url)
                },
            )
        }
        BackHandler {
            // A custom view that is still attached but GONE falls through to onBackPressed.
            if (chromeClient.customView != null && chromeClient.customView?.visibility == View.VISIBLE) webview.webChromeClient?.onHideCustomView()
            else onBackPressed()
        }
    }
}
