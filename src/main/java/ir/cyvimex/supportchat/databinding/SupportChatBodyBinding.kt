/*
 * Wraps the support chat body: a frame root holding a web view and a progress view. bind casts the
 * given view to FrameLayout, so it must be the layout's root.
 */
package ir.cyvimex.supportchat.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ir.cyvimex.supportchat.R
import ir.cyvimex.widget.OtgWebView

/** View binding of res/layout/support_chat_body.xml. */
class SupportChatBodyBinding(
    private val root: FrameLayout,
    val webView: OtgWebView,
    val progressView: View,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * Both children are required; the first id absent from the tree throws
         * NullPointerException naming it, before any binding exists.
         */
        fun bind(view: View) = SupportChatBodyBinding(
            view as FrameLayout,
            view.findViewById(R.id.webView) ?: throw NullPointerException("Missing required view with ID: webView"),
            view.findViewById(R.id.progressView) ?: throw NullPointerException("Missing required view with ID: progressView"),
        )
    }
}
