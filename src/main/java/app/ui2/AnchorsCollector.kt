/*
 * Reacts to each new map of swipe anchors (offset to value) by choosing a snap offset from the
 * state's current offset and thresholds, then animating the state to the value at that offset. If
 * no value sits at the chosen offset, or the state's confirm check rejects it, the state animates
 * back to its previous anchor.
 */
package app.ui2

import kotlinx.coroutines.flow.FlowCollector

class AnchorsCollector<T>(val state: BaseSwipeableState<T>, val threshold: Float) :
    FlowCollector<Map<Float, T>> {
    override suspend fun emit(value: Map<Float, T>) {
        // Throws if the state's current value has no key in the new map, so every emitted map must
        // contain the current value.
        val previousAnchor =
            findKeyByValue(state.currentValue, value)!!
        val swipeVelocityThresholdPx = state.velocityThreshold

        val offset = state.offset.value
        val lastAnchor = previousAnchor
        val anchors = value.keys
        val thresholds = state.thresholds
        val velocityThreshold = swipeVelocityThresholdPx

        val targetOffset = findSnapPoint(
            offset,
            lastAnchor,
            anchors,
            thresholds,
            threshold,
            velocityThreshold
        )
        // Null when the chosen offset is not a key of the emitted map, which sends control to the
        // rollback branch.
        val target = value[targetOffset]
        if (target != null && state.confirmValueChange(target)) {
            state.animateTo(target)
        } else {
            // If the user vetoed the state change, rollback to the previous state.
            state.animateInternal(previousAnchor, state.animationSpec)
        }

    }
}
