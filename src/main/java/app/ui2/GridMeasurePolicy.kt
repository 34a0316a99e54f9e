/*
 * Measures children into fixed-width columns and works out each row's height. The placeables and
 * row heights then go to GridLayoutMeasure for placement.
 */
package app.ui2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * BoxedContent's grid: the children fill [columns] equal columns row by row, and each row is as
 * tall as its tallest child. GridLayoutMeasure places them.
 */
class GridMeasurePolicy(private val columns: Int) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Integer division drops the remainder: 100px over 3 columns gives 33px cells. A columns
        // value of zero throws here.
        val cellWidth = constraints.maxWidth / columns
        val cellConstraints = Constraints(
            minWidth = cellWidth, maxWidth = cellWidth, minHeight = 0, maxHeight = constraints.maxHeight
        )
        val placeables = ArrayList(measurables.map { it.measure(cellConstraints) })
        val rowHeights = ArrayList<Int>()
        placeables.forEachIndexed { index, placeable ->
            val row = index / columns
            // index / columns gives the row, so index 4 with 3 columns lands in row 1. The row's
            // first child adds its height entry, and later children raise it to the tallest.
            if (row == rowHeights.size) rowHeights.add(placeable.height)
            else rowHeights[row] = maxOf(rowHeights[row], placeable.height)
        }
        // The summed heights are clamped to the constraints, so a grid taller than maxHeight
        // reports the smaller height.
        val height = rowHeights.sum().coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(constraints.maxWidth, height) {
            GridLayoutMeasure(columns, cellWidth, placeables, rowHeights).invoke(this)
        }
    }
}
