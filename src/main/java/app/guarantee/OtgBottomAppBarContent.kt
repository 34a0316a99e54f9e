/*
 * Wraps a click handler as a composable FlowRow lambda that draws one outlined button, with its
 * icon, gap and label taken from OtgSingletons.bottomAppBarComposable.
 */
package app.guarantee

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.OtgNormalOutlinedButton

class OtgBottomAppBarContent(
    private val onClick: () -> Unit
) : @Composable FlowRowScope.() -> Unit  {
    @Composable
    override fun FlowRowScope.invoke() = OtgNormalOutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(1.0f),
        content = OtgSingletons.bottomAppBarComposable
    )
}
