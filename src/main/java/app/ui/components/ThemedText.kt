/*
 * Shows a small 22dp progress indicator with a 2dp stroke, tinted with the current
 * LocalContentColor; the size is applied after the caller's modifier.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("FunctionName")
@Composable
fun ThemedText(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(22.dp),
        color = LocalContentColor.current,
        strokeWidth = 2.dp
    )
}
