/*
 * Lays out nine cells in a seven-column BoxedContent inside a 350dp box. It records each cell's
 * position in its parent, a cell width and the grid height. Cell 2 is 30dp tall and the others
 * 10dp. Both heights are converted to pixels inside composition, with the density that layout
 * uses, so the assertions compare pixels with pixels.
 */
package app

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui2.BoxedContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** BoxedContent's grid, as the month calendar lays out its day cells under seven weekday labels. */
@RunWith(AndroidJUnit4::class)
class BoxedContentTest {

    @Test
    fun cellsFillTheColumnsRowByRowAndARowIsAsTallAsItsTallestCell() {
        // One slot per cell, filled by onGloballyPositioned after layout. A slot that stays null
        // fails its assertion.
        val positions = arrayOfNulls<Offset>(9)
        var gridHeight = 0
        var cellWidth = 0
        var tallPx = 0
        var shortPx = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val density = LocalDensity.current
            // Rounding with the same density as layout keeps these values equal to the measured
            // heights.
            tallPx = with(density) { 30.dp.roundToPx() }
            shortPx = with(density) { 10.dp.roundToPx() }
            Box(Modifier.requiredWidth(350.dp)) {
                BoxedContent(7, Modifier.onGloballyPositioned { gridHeight = it.size.height }) {
                    repeat(9) { i ->
                        // The third cell is taller, so the first row takes its height.
                        Box(
                            Modifier
                                .height(if (i == 2) 30.dp else 10.dp)
                                .onGloballyPositioned {
                                    positions[i] = it.positionInParent()
                                    // Every cell overwrites this value. The assertions use it as
                                    // the width of every column, so they hold only if all cells
                                    // are equally wide.
                                    cellWidth = it.size.width
                                }
                        )
                    }
                }
            }
        }
        ShadowLooper.idleMainLooper()

        assertEquals(Offset(0f, 0f), positions[0])
        // Cell 6 closes the first row, six cell widths from the left edge.
        assertEquals(Offset(6f * cellWidth, 0f), positions[6])
        // Cells 7 and 8 wrap to the second row, below the tallest cell of the first.
        assertEquals(Offset(0f, tallPx.toFloat()), positions[7])
        assertEquals(Offset(cellWidth.toFloat(), tallPx.toFloat()), positions[8])
        // Two rows, the first as tall as the 30dp cell and the second 10dp, so the grid is tallPx
        // + shortPx high.
        assertEquals(tallPx + shortPx, gridHeight)
    }
}
