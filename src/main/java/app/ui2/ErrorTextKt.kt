/*
 * Shows an animated error message in a box of fixed 20dp height. Because the box keeps its size,
 * content laid out below it does not shift when the message appears or disappears.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography

@Composable
fun ErrorText(errorText: String) {
    Box(
        modifier = Modifier
            .padding(start = 4.dp)
            .height(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Any non-empty string shows the message. An empty string hides it with the exit
        // animation, so callers clear the error by passing an empty string.
        AnimatedVisibility(visible = errorText.isNotEmpty()) {
            Text(
                text = errorText,
                style = LocalTypography.current.bodySm,
                color = LocalAppColors.current.error
            )
        }
    }
}
