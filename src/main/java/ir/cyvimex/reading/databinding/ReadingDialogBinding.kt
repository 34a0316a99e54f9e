/*
 * Wraps the reading dialog's inflated root and four child views found by ID, so callers read
 * fields instead of searching the tree; bind must run on that root first.
 */
package ir.cyvimex.reading.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgWebView

/** View binding of res/layout/reading_dialog.xml. */
class ReadingDialogBinding(
    private val root: View,
    val webView: OtgWebView,
    val termsContainer: NestedScrollView,
    val text: TextView,
    val progress: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * Searches the root and its descendants; a missing ID throws a NullPointerException naming
         * it, and a view of the wrong type throws a ClassCastException.
         */
        fun bind(view: View) = ReadingDialogBinding(
            view,
            view.findViewById(R.id.webView) ?: throw NullPointerException("Missing required view with ID: webView"),
            view.findViewById(R.id.termsContainer) ?: throw NullPointerException("Missing required view with ID: termsContainer"),
            view.findViewById(R.id.text) ?: throw NullPointerException("Missing required view with ID: text"),
            view.findViewById(R.id.progress) ?: throw NullPointerException("Missing required view with ID: progress"),
        )
    }
}
