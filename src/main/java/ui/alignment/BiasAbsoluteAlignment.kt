/*
 * Places content horizontally by a bias that is not mirrored in right-to-left layouts, and always
 * against the top edge, because the vertical bias is fixed at -1.
 */
package ui.alignment

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class BiasAbsoluteAlignment(
    val horizontalBias: Float,
) : Alignment {
    /**
     * x is half the free width times (1 + bias): 100 free pixels with bias 0.5 give 50 * 1.5 = 75;
     * y is half the free height times 0, so always 0.
     */
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val centerX = (space.width - size.width).toFloat() / 2f
        val centerY = (space.height - size.height).toFloat() / 2f
        val resolvedHorizontalBias = horizontalBias
        return IntOffset(
            Math.round(centerX * (1 + resolvedHorizontalBias)),
            Math.round(centerY * (1 + -1f))
        )
    }

    /**
     * Only horizontalBias can differ, as the vertical term is the same constant on both sides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAbsoluteAlignment) return false

        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        if ((-1f).compareTo(-1f) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + (-1f).hashCode()
        return result
    }

    override fun toString(): String {
        return "BiasAbsoluteAlignment(horizontalBias=$horizontalBias, verticalBias=-1.0)"
    }
}
