package app.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Filled, shaped container. Content is placed at the top-start corner.
 */
@Composable
fun ContentBox(content: @Composable BoxScope.() -> Unit) {
    val colors = Q.f0_2.a_7.current
    val containerColor = colors.l()
    val cornerSize = Q.k3_2.a_7.current.b
    // The first padding is margin outside the background. The last 4dp insets the content inside
    // the filled shape.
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
