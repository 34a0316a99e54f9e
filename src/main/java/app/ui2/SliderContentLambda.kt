/*
 * Pairs a composable with a fixed RowScope and calls one with the other on invoke.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

internal class SliderContentLambda(
    private val theme: @Composable (RowScope) -> Unit,
    private val content: RowScope
) {
    @Composable
    operator fun invoke() {
        theme(content)
    }
}
