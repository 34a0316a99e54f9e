/*
 * Wraps the caller's content in a panel filled with the theme's surface colour and clipped to the
 * theme's medium shape. The outer padding (16dp at the sides, 12dp top, 4dp bottom) comes before
 * background, so it spaces the panel from its neighbours; the 4dp padding after background insets
 * the content inside the panel.
 */
package app.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ContentBox(content: @Composable BoxScope.() -> Unit) {
    val colors = MaterialTheme.colors
    val containerColor = colors.surface
    val cornerSize = MaterialTheme.shapes.medium
    Box(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 4.dp)
            .background(
                color = containerColor,
                shape = cornerSize
            )
            .padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
