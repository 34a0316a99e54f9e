/*
 * Draws content inside a Box padded evenly on all sides, using a fixed 20.dp when compact and the
 * shared Dimens.defaultPadding otherwise.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SwipeableContent(
    compact: Boolean,
    content: @Composable () -> Unit,
) {
    val padding = if (compact) 20.dp else Dimens.defaultPadding
    Box(modifier = Modifier.padding(padding)) { content() }
}
