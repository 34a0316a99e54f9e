/*
 * Draws a horizontal row of star indicators showing a fractional value. Each star is an outline
 * plus a solid copy clipped from the left to that star's share of filledCount. createStarPath
 * supplies the rounded star geometry for both layers, and an optional onClick reports which star
 * was tapped.
 */
package app.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/**
 * dotGap sets the square size of each star in dp. dotSizeX and dotSizeY are used as horizontal and
 * vertical padding around it. color defaults to the accent from LocalAppColors at the call site.
 */
@Composable
fun drawLoadingDots(
    modifier: Modifier = Modifier,
    filledCount: Float,
    dotCount: Int = 5,
    color: Color = LocalAppColors.current.accent,
    dotGap: Float,
    dotSizeX: Float = 0f,
    dotSizeY: Float = 0f,
    cornerRadius: Float = 4f,
    onClick: ((Int) -> Unit)? = null,
) {
    // Keep left-to-right order regardless of locale
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(modifier = modifier) {
            // Indices start at 1 so that star n is full once filledCount reaches n. A dotCount of
            // 0 or less gives an empty range and draws nothing.
            for (index in 1..dotCount) {
                // Gives each star a fill fraction between 0 and 1. With filledCount 2.5, stars 1
                // and 2 get 1, star 3 gets 0.5, and stars 4 and 5 get 0. A negative filledCount
                // leaves every star empty.
                val fill = when {
                    filledCount >= index -> 1f
                    filledCount > index - 1 -> filledCount - (index - 1)
                    else -> 0f
                }
                // The padding sits outside the size, so each slot takes dotGap plus twice the
                // padding on each axis. The Canvases fill only the dotGap square.
                Box(
                    modifier = Modifier
                        .padding(horizontal = dotSizeX.dp, vertical = dotSizeY.dp)
                        .size(dotGap.dp)
                        .then(
                            if (onClick != null) {
                                // The callback receives the 1-based index, the same numbering the
                                // fill rule uses.
                                Modifier.clickable { onClick(index) }
                            } else {
                                Modifier
                            },
                        ),
                ) {
                    // Outline
                    Canvas(modifier = Modifier.matchParentSize()) {
                        // A default-width stroke. The corner effect rounds its joins by
                        // cornerRadius pixels, on top of the curves already in the path.
                        drawPath(
                            path = createStarPath(size),
                            color = color,
                            style = Stroke(pathEffect = PathEffect.cornerPathEffect(cornerRadius)),
                        )
                    }
                    // Filled part, clipped to the fill fraction
                    Canvas(modifier = Modifier.matchParentSize()) {
                        // Keeps only the left part of the solid star. A fill of 0.5 on a 40 px
                        // wide star keeps x from 0 to 20, and a fill of 0 hides it entirely.
                        clipRect(right = size.width * fill) {
                            drawPath(path = createStarPath(size), color = color)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Creates a five-pointed star [Path] centered in the given [size].
 *
 * @param size The bounding size of the star.
 * @return A closed path with rounded vertices.
 */
fun createStarPath(size: Size): Path {
    val path = Path()
    val centerX = size.width / 2f
    val centerY = size.height / 2f
    // The radius comes from the width only, so on a non-square size the star fits the width and is
    // centered vertically.
    val outerRadius = size.width / 2f
    val innerRadius = outerRadius * 0.45f

    // Ten vertices alternating between outer and inner radius, starting at the top
    val starPoints = buildList {
        // Each step adds 36 degrees, starting at -90, so vertex 0 is the top point. Even indices
        // use the outer radius and odd ones the inner. For width 40 the outer radius is 20, the
        // inner is 9, and vertex 0 is at (20, 0).
        repeat(10) { i ->
            val angle = Math.PI * i / 5 - Math.PI / 2
            val radius = if (i % 2 == 0) outerRadius else innerRadius
            val x = (Math.cos(angle) * radius + centerX).toFloat()
            val y = (Math.sin(angle) * radius + centerY).toFloat()
            add(Offset(x, y))
        }
    }

    // Start midway between the last and the first vertex
    path.moveTo(
        x = (starPoints[0].x + starPoints[9].x) / 2f,
        y = (starPoints[0].y + starPoints[9].y) / 2f,
    )

    // Each quadratic uses a vertex as its control point and ends at the midpoint toward the next
    // vertex, so every vertex is rounded rather than sharp. The last pass ends at the midpoint of
    // vertices 9 and 0, which is the start point.
    for (i in 0 until 10) {
        val currentPoint = starPoints[i]
        val nextPoint = starPoints[(i + 1) % 10]

        path.quadraticTo(
            x1 = currentPoint.x,
            y1 = currentPoint.y,
            x2 = (currentPoint.x + nextPoint.x) / 2f,
            y2 = (currentPoint.y + nextPoint.y) / 2f,
        )
    }

    // The path is already back at its start, so close() only marks the contour closed.
    path.close()
    return path
}
