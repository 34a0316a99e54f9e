/*
 * Renders one of three slot contents chosen by the integer content code. 0 gives an icon button
 * with the back arrow, 1 gives an icon button whose content is DialogComposables.closeDialogStyle,
 * and any other value wraps action in the theme's contentStyle text style. Because action is
 * loosely typed and cast in each branch, its real type must match the code.
 */
package zenvovel

import androidx.compose.material.IconButton
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import app.theme.LocalTypography
import app.ui.compose.DialogComposables
import app.util.ClearAndDoneText

@Suppress("UNUSED")
class ReplySheetSlot(
    val action: Function<*>,
    val content: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (content) {
            0 -> {
                val onClick = action as () -> Unit
                // Keying remember on onClick keeps the same ActionWrapper across recompositions
                // until the callback changes.
                IconButton(
                    onClick = remember(onClick) { ActionWrapper(onClick, 0) },
                    content = ReplyComposables.iconLambda
                )
            }
            1 -> {
                val onClick = action as () -> Unit
                IconButton(
                    onClick = remember(onClick) { ActionWrapper(onClick, 1) },
                    content = DialogComposables.closeDialogStyle
                )
            }
            else -> {
                // In this branch action must be a ComposableLambda, which is handed to
                // ClearAndDoneText, and the resulting lambda is remembered under a fixed key.
                ProvideTextStyle(
                    value = LocalTypography.current.contentStyle,
                    content = rememberComposableLambda(
                        744900382,
                        true,
                        ClearAndDoneText(action as ComposableLambda, 0)
                    ) as @Composable () -> Unit
                )
            }
        }
    }
}
