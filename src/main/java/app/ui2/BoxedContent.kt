/*
 * Lays out content with a GridMeasurePolicy built from index; remember keeps the same policy until
 * index changes, which then builds a new one.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
fun BoxedContent(
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = remember(index) {
            GridMeasurePolicy(index)
        },
    )
}
