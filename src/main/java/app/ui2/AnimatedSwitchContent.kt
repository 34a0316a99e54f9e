/*
 * Picks between two composable slots for an AnimatedContent transition by its Boolean target,
 * giving each its own text style; only the true slot also gets onPrimary as its content color.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

class AnimatedSwitchContent(
    private val offContent: @Composable () -> Unit,
    private val onContent: @Composable () -> Unit
) {
    @Composable
    operator fun AnimatedContentScope.invoke(target: Boolean) {
        // The false branch leaves LocalContentColor untouched, so offContent inherits the caller's
        // color.
        if (target) {
            CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.colorScheme.onPrimary
            ) {
                ProvideTextStyle(MaterialTheme.typography.bodySmall, onContent)
            }
        } else {
            ProvideTextStyle(MaterialTheme.typography.labelLarge, offContent)
        }
    }
}
