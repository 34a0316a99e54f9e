/*
 * Installs a new anchor configuration on a SwipeableState (anchors, drag resistance, updater and
 * pixel threshold), then has updateAnchors reconcile the previous anchors map with the new one.
 */
package app.ui2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal suspend fun AnimateToAnchorCoroutine(
    swipeableState: SwipeableState,
    anchors: Map<Float, SwipeableAnchor>,
    dragInput: ResistanceConfig?,
    density: Density,
    onSettled: (SwipeableAnchor, SwipeableAnchor) -> SizeCalculator,
    thresholdDp: Dp,
) {
    // Read before the writes below, so oldAnchors holds the map from before this call.
    val oldAnchors = swipeableState.anchors
    swipeableState.anchorsState.value = anchors
    swipeableState.dragInputState.value = dragInput
    swipeableState.updaterState.value = MapLookupBlock(anchors, onSettled, density)
    with(density) {
        swipeableState.thresholdState.value = thresholdDp.toPx()
    }
    swipeableState.updateAnchors(
        oldAnchors = oldAnchors,
        newAnchors = anchors
    )
}
