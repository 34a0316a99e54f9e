/*
 * Provides a placement block that places nothing, used when a layout has no children.
 */
package app.map.cluster

import androidx.compose.ui.layout.Placeable

object EmptyLayoutBlock : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Nothing to place
    }

}
