/*
 * Renders three label and value filter rows in a column, and draws a coloured marker square behind
 * them beside each row, with a vertical connector joining it to the next marker. Each row is
 * tagged through the shared AnchorState with its own ref. The drawBehind block asks that state for
 * each ref's bounds to place the markers, so the drawing depends on the rows having been laid out.
 * Marker placement mirrors for right-to-left layouts, and drawHighlight paints each marker.
 */
package search.compose.rooms

import anchors.AnchorRefs
import anchors.AnchorState
import anchors.anchorRoot
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import positioning.anchor

//region Utils
const val horizontalPadding = 16f
/**
 * Gap in dp between the marker column and the row text.
 */
const val itemSpacing = 12f
/**
 * Side length in dp of each marker square.
 */
const val labelSize = 11f
/**
 * In dp; drawHighlight uses it as the marker corner radius.
 */
const val borderWidth = 2f
//endregion

//region FilterSection
@Composable
fun FilterSection(
    modifier: Modifier,
    label1: String,
    value1: String,
    label2: String,
    value2: String,
    label3: String,
    value3: String
) {
    // Remembered so the same state survives recomposition; the rows are anchored to it and the
    // draw block reads bounds from it.
    val state = remember { AnchorState(null) }
    val (first, second, third) = remember { AnchorRefs(0) }
    // Each row's colour tints both its label text and its marker.
    val firstColor = colorResource(2131034370)
    val secondColor = colorResource(2131034355)
    val thirdColor = colorResource(2131034386)
    // Read during composition and captured by the draw block below.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    Column(
        modifier = modifier
            .anchorRoot(state)
            .drawBehind {
                val markerSize = labelSize.dp.toPx()
                // LTR example: 16dp padding minus the 11dp marker gives a left edge of 5dp, so the
                // marker spans 5 to 16dp. In RTL it spans width minus 16dp to width minus 5dp, the
                // mirror image.
                val markerLeft = if (isRtl) {
                    size.width - horizontalPadding.dp.toPx()
                } else {
                    horizontalPadding.dp.toPx() - markerSize
                }
                // Rows whose bounds are null are dropped, so connectors join only the markers that
                // remain.
                val markers = listOf(first to firstColor, second to secondColor, third to thirdColor)
                    .mapNotNull { (ref, color) ->
                        state.boundsOf(ref)?.let { bounds ->
                            val top = bounds.top + 8.dp.toPx()
                            // The marker top sits 8dp below the row top, the same as the label's
                            // top padding in FilterItem, which lines each marker up with its
                            // label.
                            Rect(markerLeft, top, markerLeft + markerSize, top + markerSize) to color
                        }
                    }
                markers.forEachIndexed { index, (rect, color) ->
                    // The connector runs down to the next marker; the last marker has none.
                    val lineLength = markers.getOrNull(index + 1)?.first?.let { it.top - rect.bottom } ?: 0f
                    // Example: a marker ending at 30px, with the next one starting at 90px, gets a
                    // 60px connector.
                    drawHighlight(color, rect, lineLength)
                }
            }
    ) {
        // Start padding of 28dp (16 + 12) keeps the text clear of the marker column, which ends
        // 16dp from the start edge.
        val itemModifier = Modifier
            .fillMaxWidth()
            .padding(start = (horizontalPadding + itemSpacing).dp)

        // Each row adds its own ref to the shared modifier, so the draw block can look up this
        // row's bounds by that ref.
        FilterItem(
            modifier = itemModifier.anchor(state, first),
            label = label1,
            value = value1,
            backgroundColor = firstColor
        )

        FilterItem(
            modifier = itemModifier.anchor(state, second),
            label = label2,
            value = value2,
            backgroundColor = secondColor
        )

        FilterItem(
            modifier = itemModifier.anchor(state, third),
            label = label3,
            value = value3,
            backgroundColor = thirdColor
        )

        // Bottom space after the last row.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
//endregion

//region FilterItem
@Composable
fun FilterItem(
    modifier: Modifier,
    label: String,
    value: String,
    backgroundColor: Color
) {
    // The label is drawn in the row colour above the value. Its 8dp top padding is what the marker
    // offset in FilterSection lines up with.
    Column(modifier = modifier) {
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = backgroundColor,
            style = MaterialTheme.typography.subtitle1
        )
        Text(
            text = value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp, bottom = 8.dp),
            style = MaterialTheme.typography.body2
        )
    }
}
//endregion

//region drawHighlight
fun DrawScope.drawHighlight(
    color: Color,
    rect: Rect,
    lineLength: Float
) {
    // The fill goes first at 40% alpha, so the full-opacity outline drawn next sits on top of its
    // edge.
    val fillRadius = borderWidth.dp.toPx()
    drawRoundRect(
        color = color.copy(alpha = 0.4f),
        topLeft = rect.topLeft,
        size = rect.size,
        cornerRadius = CornerRadius(fillRadius, fillRadius)
    )
    val outlineRadius = borderWidth.dp.toPx()
    drawRoundRect(
        color = color,
        topLeft = rect.topLeft,
        size = rect.size,
        cornerRadius = CornerRadius(outlineRadius, outlineRadius),
        style = Stroke(width = 2.dp.toPx())
    )
    // The connector starts at the marker's bottom centre and ends lineLength pixels further down;
    // when lineLength is 0 it has no length.
    drawLine(
        color = color,
        start = Offset(rect.width / 2f + rect.left, rect.bottom),
        end = Offset(rect.center.x, rect.bottom + lineLength),
        strokeWidth = 2.dp.toPx()
    )
}
//endregion
