package gallery

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

/**
 * Callback for text layout result to track line count and overflow status.
 *
 * @param threshold Line count above which the text counts as overflowing
 * @param lineCountState State to update with the text's line count
 * @param isOverflowing State to update with overflow status
 */
class ScrollWidthCallback(
    private val threshold: Int,
    private val lineCountState: MutableIntState,
    private val isOverflowing: MutableState<Boolean>
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        lineCountState.intValue = result.lineCount
        // Overflow is strictly above threshold: with threshold 3, three lines are not overflowing
        // and four are.
        isOverflowing.value = result.lineCount > threshold
    }
}
