/*
 * Lets the content's text pick up one of two body styles, depending on the flag.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.material3.ProvideTextStyle
import app.theme.LocalTypography

// true provides the app's body style, false Material's body style.
@Composable
fun ThemedContentWrapper(
    useMaterialTheme: Boolean,
    content: @Composable () -> Unit
) {
    val textStyle = if (useMaterialTheme) {
        LocalTypography.current.bodyXs
    } else {
        MaterialTheme.typography.bodyMedium
    }

    // The chosen style is merged into the current text style; text that sets its own style still
    // overrides it.
    ProvideTextStyle(value = textStyle) {
        content()
    }
}
