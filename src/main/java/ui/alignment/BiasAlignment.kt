/*
 * Aligns content by biases where -1 puts it at the start or top, 0 centred and 1 at the end or
 * bottom. Each offset is half the leftover space times (1 + bias), rounded; the horizontal bias is
 * negated in right-to-left layouts, the vertical never. Horizontal and Vertical apply the same
 * rule to a single axis, and all three compare and hash only their bias floats.
 */
package ui.alignment

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Aligns content by a horizontal and a vertical bias; the horizontal bias is
 * mirrored in right-to-left layouts.
 */
class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment {
    /**
     * Horizontal-only bias alignment, mirrored in right-to-left layouts.
     */
    class Horizontal(val bias: Float) : Alignment.Horizontal {
        /**
         * Space 200 and size 50 give centerX 75; bias 1 yields 150 in left-to-right but 0 in
         * right-to-left, where it resolves to -1.
         */
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            val centerX = (space - size).toFloat() / 2f
            val resolvedBias = if (layoutDirection == LayoutDirection.Ltr) bias else -1 * bias
            return Math.round(centerX * (1 + resolvedBias))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Horizontal) return false

            // Float.compareTo, unlike ==, counts NaN equal to NaN and 0f unequal to -0f, which
            // keeps equals consistent with hashCode.
            if (bias.compareTo(other.bias) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }
    }

    /**
     * Vertical-only bias alignment.
     */
    class Vertical(val bias: Float) : Alignment.Vertical {
        override fun align(size: Int, space: Int): Int {
            val centerY = (space - size).toFloat() / 2f
            // Space 120, size 20 and bias -0.5 give 50 * 0.5 = 25 pixels from the top.
            return Math.round(centerY * (1 + bias))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vertical) return false

            if (bias.compareTo(other.bias) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Vertical(bias=$bias)"
        }
    }

    /**
     * When the content is larger than the space the leftover is negative, so bias 0 lets it
     * overhang both edges equally; Math.round sends halves upward, so 37.5 becomes 38.
     */
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val centerX = (space.width - size.width).toFloat() / 2f
        val centerY = (space.height - size.height).toFloat() / 2f
        val resolvedHorizontalBias = if (layoutDirection == LayoutDirection.Ltr) {
            horizontalBias
        } else {
            -1 * horizontalBias
        }
        return IntOffset(
            Math.round(centerX * (1 + resolvedHorizontalBias)),
            Math.round(centerY * (1 + verticalBias))
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAlignment) return false

        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        if (verticalBias.compareTo(other.verticalBias) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }
}
