/*
 * Builds FlowRow content with one ActionButton per string in items, in list order. Each button
 * gets a remembered ClickDispatch built from onSelect and its own item.
 */
package app.config2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.booking.ui3.ClickDispatch

class OptionsFlowRowContent(
    @JvmField val onSelect: (String) -> Unit,
    @JvmField val items: List<String>,
) {
    // One action button per item; clicking it selects that item.
    val content: @Composable FlowRowScope.() -> Unit = {
        for (item in items) {
            // Keyed on onSelect and item, so the handler survives recomposition and is rebuilt
            // only when either changes.
            val onClick: () -> Unit = remember(onSelect, item) {
                ClickDispatch(onSelect, item, 1)
            }
            ActionButton(
                label = item,
                onClick = onClick,
            )
        }
    }
}
