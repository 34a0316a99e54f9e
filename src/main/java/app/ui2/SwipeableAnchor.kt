/*
 * Defines the three positions a swipeable sheet can rest at, each carrying one float. Equality and
 * hashing go by that float rather than identity, so new instances match entries in a set such as
 * SwipeableState.allStates, and anchors rebuilt by fromBundle equal the ones saved.
 */
package app.ui2

import androidx.compose.ui.unit.Dp

sealed class SwipeableAnchor {

    /**
     * @param height The height of the collapsed layout.
     */
    class CollapsedAnchor(
        val height: Float = 0.0f,
    ) : SwipeableAnchor() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CollapsedAnchor) return false
            if (Dp(height) != Dp(other.height)) return false
            return true
        }

        override fun hashCode(): Int {
            return height.hashCode()
        }

        override fun toString(): String {
            return "Collapsed(height=${Dp(height)})"
        }
    }

    class ExpandedAnchor(
        val maxValue: Float = 1.0f,
    ) : SwipeableAnchor() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpandedAnchor) return false
            // compareTo is used instead of ==, so NaN matches NaN and 0.0f differs from -0.0f, in
            // step with Float.hashCode below.
            if (maxValue.compareTo(other.maxValue) != 0) return false
            return true
        }

        override fun hashCode(): Int {
            return maxValue.hashCode()
        }

        override fun toString(): String {
            return "Expanded(maxValue=$maxValue)"
        }
    }

    /**
     * The default 0.5f passes SwipeableState's check against the default Expanded maxValue of
     * 1.0f, since 0.5 <= 1.0.
     */
    class HalfExpandedAnchor(
        val peakValue: Float = 0.5f,
    ) : SwipeableAnchor() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HalfExpandedAnchor) return false
            if (peakValue.compareTo(other.peakValue) != 0) return false
            return true
        }

        override fun hashCode(): Int {
            return peakValue.hashCode()
        }

        override fun toString(): String {
            return "HalfExpanded(peakValue=$peakValue)"
        }
    }
}
