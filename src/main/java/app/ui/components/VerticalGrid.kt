package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

/**
 * Lays its children out in rows of [columns] equal-width cells, left to right in the layout
 * direction, each row as tall as its tallest cell (the calendar's month grid: seven weekdays).
 */
@Composable
fun VerticalGrid(columns: Int, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val cellWidth = constraints.maxWidth / columns
        val cellConstraints = Constraints.fixedWidth(cellWidth)
        val placeables = measurables.map { it.measure(cellConstraints) }
        val rows = placeables.chunked(columns)
        val rowHeights = rows.map { row -> row.maxOf { it.height } }
        val height = rowHeights.sum().coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(constraints.maxWidth, height) {
            var y = 0
            rows.forEachIndexed { rowIndex, row ->
                row.forEachIndexed { column, placeable -> placeable.placeRelative(column * cellWidth, y) }
                y += rowHeights[rowIndex]
            }
        }
    }
}
