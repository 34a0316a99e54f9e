/*
 * Wraps content so it composes with high content alpha and the theme's content color from
 * LocalOtgColors, both provided together.
 */
package app.ui2

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.LocalOtgColors

class ThemeProvider(private val content: @Composable () -> Unit) {

    @Composable
    operator fun invoke() {
        // These pairs only take effect inside the provider below.
        val contentAlpha = LocalContentAlpha provides ContentAlpha.high
        val contentColor = LocalContentColor provides LocalOtgColors.current.contentColor

        CompositionLocalProvider(
            contentAlpha,
            contentColor,
        ) {
            content()
        }
    }
}
