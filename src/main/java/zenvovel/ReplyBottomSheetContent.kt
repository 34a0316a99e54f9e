/*
 * Passes every argument unchanged and in the same order to ConfirmDialog, adding no state or
 * layout of its own.
 */
package zenvovel

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import review.comment.Comment

@Composable
fun ReplyBottomSheetContent(
    modifier: Modifier,
    value: Comment,
    enabled: Boolean,
    isLoading: Boolean,
    onCancel: (String) -> Unit,
    onConfirm: () -> Unit
) {
    ConfirmDialog(modifier, value, enabled, isLoading, onCancel, onConfirm)
}
