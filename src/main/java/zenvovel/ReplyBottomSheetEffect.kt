package zenvovel

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusRequester

@Suppress("UNUSED")
class ReplyBottomSheetEffect(
    val isReplySheetOpen: Boolean,
    val onFocusTargetConsumed: SoftwareKeyboardController?,
    val sheetState: FocusRequester
) {
    @Suppress("UNUSED")
    operator fun invoke() {
        // When open, the optional callback runs before sheetState.requestFocus(). A null callback is skipped.
        if (!isReplySheetOpen) {
            onFocusTargetConsumed?.hide()
        } else {
            onFocusTargetConsumed?.show()
            sheetState.requestFocus()
        }
    }
}
