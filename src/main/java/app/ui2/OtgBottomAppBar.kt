package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/**
 * The app's bottom bar: a row of actions on the surface colour, 8dp in from each edge.
 */
@Composable
fun OtgBottomAppBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    BottomAppBar(
        modifier = modifier,
        backgroundColor = LocalAppColors.current.surface,
        contentPadding = PaddingValues(8.dp),
        content = content,
    )
}
