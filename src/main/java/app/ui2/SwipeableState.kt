package app.ui2

import android.os.Bundle
import androidx.compose.animation.core.AnimationSpec
import androidx.core.os.bundleOf

/**
 * Construction throws IllegalStateException unless allStates holds a Collapsed and an Expanded
 * anchor and contains initialValue. A HalfExpanded peakValue must also not exceed the Expanded
 * maxValue.
 */
class SwipeableState(
    val allStates: Set<SwipeableAnchor>,
    val isEnabled: Boolean,
    initialValue: SwipeableAnchor,
    animationSpec: AnimationSpec<Float>,
    confirmStateChange: (SwipeableAnchor) -> Boolean,
) : BaseSwipeableState<SwipeableAnchor>(
    initialValue = initialValue,
    animationSpec = animationSpec,
    confirmStateChange = confirmStateChange,
) {
    init {
        if (!(allStates.any { it is SwipeableAnchor.CollapsedAnchor }))
            throw IllegalStateException("allStates must include Collapsed state")
        if (!(allStates.any { it is SwipeableAnchor.ExpandedAnchor }))
            throw IllegalStateException("allStates must include Expanded state")
        if (!(allStates.contains(initialValue)))
            throw IllegalStateException("initialValue must be included in allStates.")
        // With no HalfExpanded anchor the peak counts as 0, so the check passes for any Expanded
        // maxValue of 0 or more. Peak 0.5 with max 1.0 passes; peak 0.8 with max 0.6 throws.
        val expandedPeak =
            allStates.firstOfTypeOrNull<SwipeableAnchor.HalfExpandedAnchor>()?.peakValue
                ?: 0.0f
        if (!(expandedPeak <= allStates.firstOfType<SwipeableAnchor.ExpandedAnchor>().maxValue))
            throw IllegalStateException("peakValue of HalfExpanded must not be greater than maxValue of Expanded")
    }

    val nestedScrollConnection = SwipeNestedScrollConnection(this)

    /** Animates to the half expanded state if it is among the anchors, otherwise to the expanded state. */
    suspend fun expand() {
        // The test reads the current anchors map, not allStates, so HalfExpanded is chosen only
        // when it is laid out as an anchor right now.
        val state =
            if (anchors.values.any { anchor -> anchor is SwipeableAnchor.HalfExpandedAnchor }) {
                allStates.firstOfType<SwipeableAnchor.HalfExpandedAnchor>()
            } else {
                allStates.firstOfType<SwipeableAnchor.ExpandedAnchor>()
            }
        animateTo(state)
    }

    /**
     * first cannot throw here because init guarantees a Collapsed anchor.
     */
    suspend fun collapse() = animateTo(allStates.first { it is SwipeableAnchor.CollapsedAnchor })

    fun isVisible() = value !is SwipeableAnchor.CollapsedAnchor

    companion object {

        /**
         * The type codes must match those in restore. Only the single float is stored, which is
         * enough to rebuild an equal anchor.
         */
        fun toBundle(sheetValue: SwipeableAnchor): Bundle = when (sheetValue) {
            is SwipeableAnchor.CollapsedAnchor -> bundleOf("type" to 1, "value" to sheetValue.height)
            is SwipeableAnchor.ExpandedAnchor -> bundleOf("type" to 2, "value" to sheetValue.maxValue)
            is SwipeableAnchor.HalfExpandedAnchor -> bundleOf("type" to 3, "value" to sheetValue.peakValue)
        }

        fun fromBundle(value: Bundle): SwipeableAnchor {
            // getInt yields 0 for a missing key, so a bundle without "type" throws.
            return when (val type = value.getInt("type")) {
                1 -> SwipeableAnchor.CollapsedAnchor(value.getFloat("value"))
                2 -> SwipeableAnchor.ExpandedAnchor(value.getFloat("value"))
                3 -> SwipeableAnchor.HalfExpandedAnchor(value.getFloat("value"))
                else -> throw IllegalStateException("unexpected type: $type")
            }
        }
    }
}

/** Returns the first element of type [T], or null; the set must not be empty. */
private inline fun <reified T : SwipeableAnchor> Set<SwipeableAnchor>.firstOfTypeOrNull(): T? {
    // An empty set throws here instead of returning null.
    if (isEmpty()) throw IllegalStateException("set is empty")
    return firstOrNull { it is T } as T?
}

private inline fun <reified T : SwipeableAnchor> Set<SwipeableAnchor>.firstOfType(): T =
    firstOfTypeOrNull<T>() ?: throw IllegalStateException("no item with requested type")
