/*
 * Draws an overlay that paints a color everywhere except a padded hole around a target rectangle,
 * places caller content next to that hole, and consumes every touch. The state-based entry points
 * do nothing while the state is hidden, and the bound-based ones take a raw Rect. All of them end
 * in showTouchSuspender. There, the measure policy computes the highlight rectangle and the
 * content position and stores the rectangle in a local variable. The draw modifier then reads that
 * variable to cut the hole, so drawing depends on measurement having run first.
 */
package showcase

import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun showShowcase(
    state: ShowcaseState,
    primary: Pair<String, () -> Unit>?,
    secondary: Pair<String, () -> Unit>?,
) {
    // When hidden, nothing is composed, so the touch blocker goes away as well.
    if (state.visible) {
        showShowcaseBound(state.bound, primary, secondary)
    }
}

@Composable
fun showShowcaseText(
    state: ShowcaseState,
    text: String,
    primary: Pair<String, () -> Unit>?,
    secondary: Pair<String, () -> Unit>? = null
) {
    if (state.visible) {
        showShowcaseTextBound(state.bound, text, primary, secondary)
    }
}

@Composable
fun showShowcaseBound(
    targetBound: Rect,
    primary: Pair<String, () -> Unit>?,
    secondary: Pair<String, () -> Unit>?,
) {
    showTouchSuspender(targetBound) {
        ShowcaseContent(secondary, primary)
    }
}

@Composable
fun showShowcaseTextBound(
    targetBound: Rect,
    text: String,
    primary: Pair<String, () -> Unit>?,
    secondary: Pair<String, () -> Unit>?,
) {
    showTouchSuspender(targetBound) {
        ShowcaseButtons(text, secondary, primary)
    }
}

@Composable
fun showTouchSuspender(
    targetBound: Rect,
    color: Color = MaterialTheme.colors.primary,
    shape: Shape = MaterialTheme.shapes.small,
    content: @Composable () -> Unit
) {
    // Rect.Zero, which is ShowcaseState's default bound, draws nothing and blocks no touches.
    if (targetBound == Rect.Zero) return

    // The padding is converted to pixels for the current density and grows the target on every
    // side.
    val padding = with(LocalDensity.current) { 16.dp.toPx() }
    // Written by the measure policy, read while drawing.
    var highlightBound = Rect.Zero
    Layout(
        content = {
            CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.colors.onSecondary,
                LocalTextStyle provides MaterialTheme.typography.subtitle1,
                content = content
            )
        },
        modifier = Modifier
            .pointerInput("touch suspender") {
                // Swallow every touch so nothing underneath reacts.
                awaitPointerEventScope {
                    // This loops while the modifier stays attached, and consuming each change
                    // keeps other handlers from acting on it.
                    while (true) {
                        awaitPointerEvent().changes.forEach { it.consume() }
                    }
                }
            }
            .drawWithContent {
                val hole = Path().apply {
                    // The outline is built at the origin with the highlight's size and then moved
                    // to its top-left corner.
                    addOutline(shape.createOutline(highlightBound.size, layoutDirection, this@drawWithContent))
                    translate(highlightBound.topLeft)
                }
                // A Difference clip fills everything outside the hole, so the target stays
                // visible.
                clipPath(hole, ClipOp.Difference) {
                    drawRect(color)
                }
                // Content is drawn after the fill so the text and buttons sit on top of it.
                drawContent()
            }
    ) { measurables, constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Loose constraints let each child keep its natural size instead of stretching to the
        // minimum.
        val placeables = measurables.map { it.measure(looseConstraints) }
        val contentWidth = placeables.maxOfOrNull { it.width } ?: 0
        // Children stack vertically, so their heights add up, while the width is the widest child.
        val contentHeight = placeables.sumOf { it.height }
        // For example, a target from (100,200) to (300,260) with 48 px of padding becomes (52,152)
        // to (348,308).
        highlightBound = targetBound.inflate(padding)
        // Content goes below the target when it fits, otherwise above it.
        val top = if (highlightBound.bottom + contentHeight <= constraints.maxHeight) {
            highlightBound.bottom
        } else {
            // For example, with a highlight bottom of 1900, content 150 tall and maxHeight 2000,
            // 2050 exceeds 2000, so the content ends at the highlight top.
            highlightBound.top - contentHeight
        }
        // This centers the content horizontally, and integer division drops an odd pixel.
        val left = (constraints.maxWidth - contentWidth) / 2
        // The layout claims the full maximum size so the fill covers the whole area.
        layout(constraints.maxWidth, constraints.maxHeight) {
            // Children are placed one under another in the order given.
            var y = top.roundToInt()
            placeables.forEach {
                it.place(left, y)
                y += it.height
            }
        }
    }
}
