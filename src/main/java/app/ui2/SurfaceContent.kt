/*
 * Builds a top bar from two children measured by TopBarMeasurePolicy. The first is a row with a 4
 * dp spacer followed by the leading slot. The second is a flat material TopAppBar whose title is
 * trailing wrapped in ThemeProvider, whose actions are content, and which takes the caller's
 * modifier and colors. The whole layout fills the width, with 4 dp of top padding.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp

class SurfaceContent(
    val modifier: Modifier,
    val content: @Composable RowScope.() -> Unit,
    val containerColor: Color,
    val contentColor: Color,
    val leading: @Composable () -> Unit,
    val trailing: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The children reach TopBarMeasurePolicy in order: the row first, then the bar.
        Layout(
            content = {
                Row {
                    Spacer(modifier = Modifier.width(4.dp))

                    // Only leading gets high alpha here; the title gets its alpha and color from
                    // ThemeProvider.
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = leading)
                }

                TopAppBar(
                    title = { ThemeProvider(trailing)() },
                    modifier = modifier,
                    navigationIcon = null,
                    actions = content,
                    backgroundColor = containerColor,
                    contentColor = contentColor,
                    elevation = 0.dp,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            measurePolicy = TopBarMeasurePolicy,
        )
    }
}
