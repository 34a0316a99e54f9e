/*
 * Copies a marketing discount code to the clipboard and confirms it with a toast.
 */
package ir.cyvimex.booking

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.common.ToastUtils
import app.marketing.MarketingMessage
import app.common.result.Result2

internal class BookingShowMessageAction(
    private val clipboardManager: ClipboardManager,
    private val uiState: Result2<MarketingMessage>,
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        // Invoke this only while the held result is Ok, since the cast throws otherwise. A null
        // discountCode copies an empty string.
        clipboardManager.setText(
            AnnotatedString((uiState as Result2.Ok).data.discountCode ?: "")
        )
        with(ToastUtils) { fragment.showToast(R.string.copiedToClipboard) }
    }
}
