package zenvovel

import K0.U1_2
import p0.x_2

@Suppress("UNUSED")
class ReplyBottomSheetEffect(
    val isReplySheetOpen: Boolean,
    val onFocusTargetConsumed: U1_2?,
    val sheetState: x_2
) {
    @Suppress("UNUSED")
    operator fun invoke() {
        // When open, the optional callback runs before sheetState.b(). A null callback is skipped.
        if (!isReplySheetOpen) {
            onFocusTargetConsumed?.b()
        } else {
            onFocusTargetConsumed?.a()
            sheetState.b()
        }
    }
}
