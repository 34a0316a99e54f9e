/*
 * Stores a composable lambda and makes the holder callable like a function from other composables.
 */
package app.ui2

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable

// Shows the content with full content alpha
@Stable
class ContentWrapper(val content: @Composable () -> Unit) {
    /**
     * The provider scope ends with the content, so siblings drawn after it keep the surrounding
     * alpha.
     */
    @Composable
    operator fun invoke() =
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = content)
}
