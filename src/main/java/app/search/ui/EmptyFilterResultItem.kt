/*
 * Renders the empty-filter state as one button whose press asks the view model to clear filters,
 * and defines the button's 120×120 icon. The icon is built from vector paths the first time
 * FilterEmptyStateIcon is read. It is then stored in a private holder object and returned from
 * there on every later read. Paths are drawn in the order they are added, so the filled disc comes
 * first as a backdrop and the stroked outlines sit on top of it.
 */
package app.search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import app.compose2.Button
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Shows a standardized empty result message when filtering returns no items.
 */
@Composable
fun LazyItemScope.EmptyFilterResultItem(
    viewModel: SearchRoomsViewModel,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The only action offered on an empty result is sending SearchEvent.ClearFilters to
        // viewModel.
        Button(
            text = stringResource(app.R.string.search_filters_empty_hotels_title),
            icon = FilterEmptyStateIcon,
            description = stringResource(app.R.string.search_filters_empty_hotels_desc),
            onClick = { viewModel.onEvent(SearchEvent.ClearFilters) },
        )
    }
}


/**
 * A null holder value means the icon is not built yet. The builder result is stored through also
 * before it is returned, so later reads reuse one ImageVector instance. Viewport and default size
 * are both 120, so path coordinates map one-to-one to dp at the default size.
 */
val FilterEmptyStateIcon: ImageVector
    get() = FilterEmptyStateIconHolder.lazyValue ?: ImageVector.Builder(
        name = "FilterEmptyState", defaultWidth = 120f.dp, defaultHeight = 120f.dp, viewportWidth = 120f, viewportHeight = 120f
    ).apply {
        // Filled disc of radius 52 centred at (60, 60). The relative move goes to (8, 60), the
        // first arc goes to (112, 60) and the second returns to (8, 60), giving two half circles
        // that stop 8 units from each side.
        addPath(
            pathData = listOf(
                PathNode.MoveTo(x = 60f, y = 60f),
                PathNode.RelativeMoveTo(dx = -52f, dy = 0f),
                PathNode.RelativeArcTo(horizontalEllipseRadius = 52f, verticalEllipseRadius = 52f, theta = 0f, isMoreThanHalf = true, isPositiveArc = true, arcStartDx = 104f, arcStartDy = 0f),
                PathNode.RelativeArcTo(horizontalEllipseRadius = 52f, verticalEllipseRadius = 52f, theta = 0f, isMoreThanHalf = true, isPositiveArc = true, arcStartDx = -104f, arcStartDy = 0f),
            ),
            fill = SolidColor(Color(4294243576L)),
        )
        // Small dot around (60, 68.156). Its four cubic curves pass through (60, 70.688), (62.531,
        // 68.156), (60, 65.625) and (57.469, 68.156), giving a radius of about 2.53. The fill
        // Color(0) has zero alpha, so only the stroke shows. No strokeLineWidth is passed, so the
        // builder default applies.
        addPath(
            pathData = listOf(
                PathNode.MoveTo(x = 60f, y = 70.688f),
                PathNode.CurveTo(x1 = 61.398f, y1 = 70.688f, x2 = 62.531f, y2 = 69.554f, x3 = 62.531f, y3 = 68.156f),
                PathNode.CurveTo(x1 = 62.531f, y1 = 66.758f, x2 = 61.398f, y2 = 65.625f, x3 = 60f, y3 = 65.625f),
                PathNode.CurveTo(x1 = 58.602f, y1 = 65.625f, x2 = 57.469f, y2 = 66.758f, x3 = 57.469f, y3 = 68.156f),
                PathNode.CurveTo(x1 = 57.469f, y1 = 69.554f, x2 = 58.602f, y2 = 70.688f, x3 = 60f, y3 = 70.688f),
                PathNode.Close,
            ),
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(4293934680L)),
        )
        // Open stroked outline built with PathBuilder instead of a node list; .nodes turns it into
        // the same List<PathNode> that addPath takes. It starts at (69.042, 41.47), climbs over
        // the top near y = 6.586 and comes down the left side to x = 60.005.
        addPath(
            pathData = androidx.compose.ui.graphics.vector.PathBuilder().moveTo(x = 69.042f, y = 41.47f).apply {
                curveTo(x1 = 70.577f, y1 = 39.755f, x2 = 72.459f, y2 = 37.474f, x3 = 74.201f, y3 = 34.784f)
                curveTo(x1 = 76.001f, y1 = 31.805f, x2 = 76.929f, y2 = 28.366f, x3 = 76.875f, y3 = 24.872f)
                curveTo(x1 = 76.875f, y1 = 14.459f, x2 = 68.881f, y2 = 6.077f, x3 = 59.206f, y3 = 6.586f)
                curveTo(x1 = 50.438f, y1 = 7.005f, x2 = 43.385f, y2 = 14.817f, x3 = 43.137f, y3 = 24.337f)
                curveTo(x1 = 43.027f, y1 = 28.008f, x2 = 43.955f, y2 = 31.634f, x3 = 45.811f, y3 = 34.786f)
                curveTo(x1 = 49.244f, y1 = 40.066f, x2 = 52.681f, y2 = 43.43f, x3 = 56.679f, y3 = 47.304f)
                curveTo(x1 = 58.648f, y1 = 49.212f, x2 = 60.005f, y2 = 51.834f, x3 = 60.005f, y3 = 54.577f)
                // Ends at (60.005, 58.786), just above the dot whose top edge is at y = 65.625,
                // which leaves a gap of about 6.8.
                verticalLineTo(58.786f)
            }.nodes,
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(4293934680L)),
            strokeLineWidth = 2.4f,
            strokeLineCap = StrokeCap.Round,
        )
        // Ring around (60, 24.375) with a horizontal radius of 10.739 and a vertical radius of
        // about 11.33. The last curve stops at x = 60.002, so HorizontalTo(60) closes that 0.002
        // gap before Close.
        addPath(
            pathData = listOf(
                PathNode.MoveTo(x = 60f, y = 35.709f),
                PathNode.CurveTo(x1 = 54.066f, y1 = 35.709f, x2 = 49.261f, y2 = 30.637f, x3 = 49.261f, y3 = 24.375f),
                PathNode.CurveTo(x1 = 49.261f, y1 = 18.112f, x2 = 54.066f, y2 = 13.04f, x3 = 60f, y3 = 13.04f),
                PathNode.CurveTo(x1 = 65.934f, y1 = 13.04f, x2 = 70.739f, y2 = 18.112f, x3 = 70.739f, y3 = 24.375f),
                PathNode.CurveTo(x1 = 70.739f, y1 = 30.637f, x2 = 65.937f, y2 = 35.709f, x3 = 60.002f, y3 = 35.709f),
                PathNode.HorizontalTo(x = 60f),
                PathNode.Close,
            ),
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(4293934680L)),
            strokeLineWidth = 2.4f,
            strokeLineCap = StrokeCap.Round,
        )
        // Open curve from (36.652, 75.445) down to (39.905, 104.063). It sets a round line join
        // but no width, so the builder default width and cap apply.
        addPath(
            pathData = listOf(
                PathNode.MoveTo(x = 36.652f, y = 75.445f),
                PathNode.CurveTo(x1 = 32.273f, y1 = 75.938f, x2 = 30.415f, y2 = 80.878f, x3 = 33.762f, y3 = 83.66f),
                PathNode.CurveTo(x1 = 37.106f, y1 = 86.442f, x2 = 32.895f, y2 = 88.521f, x3 = 38.923f, y3 = 92.646f),
                PathNode.CurveTo(x1 = 43.474f, y1 = 95.761f, x2 = 39.905f, y2 = 104.063f, x3 = 39.905f, y3 = 104.063f),
            ),
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(4292269790L)),
            strokeLineJoin = StrokeJoin.Round,
        )
        // Open curve that rises from (65.574, 104.062) to a peak at (70.057, 98.14) and drops back
        // to (70.13, 104.062).
        addPath(
            pathData = listOf(
                PathNode.MoveTo(x = 65.574f, y = 104.062f),
                PathNode.CurveTo(x1 = 65.574f, y1 = 104.062f, x2 = 66.609f, y2 = 102.051f, x3 = 70.057f, y3 = 98.14f),
                PathNode.CurveTo(x1 = 70.547f, y1 = 101.679f, x2 = 70.13f, y2 = 104.062f, x3 = 70.13f, y3 = 104.062f),
            ),
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(4292269790L)),
            strokeLineWidth = 2.4f,
            strokeLineCap = StrokeCap.Round,
        )
        // Single open curve from (100.312, 101.231) to (92.423, 99.188). It ends 0.5 left of the
        // point (92.923, 99.29) that the long outline below passes through.
        addPath(
            pathData = listOf(
                PathNode.MoveTo(x = 100.312f, y = 101.231f),
                PathNode.CurveTo(x1 = 97.322f, y1 = 101.231f, x2 = 94.957f, y2 = 99.682f, x3 = 92.423f, y3 = 99.188f),
            ),
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(4292269790L)),
            strokeLineWidth = 2.4f,
            strokeLineCap = StrokeCap.Round,
        )
        // Long open outline with its own stroke colour. It starts at (32.644, 26.372) and ends at
        // (85.798, 39.23) without Close, and its fill is transparent, so the gap between its ends
        // is never filled.
        addPath(
            pathData = androidx.compose.ui.graphics.vector.PathBuilder().moveTo(x = 32.644f, y = 26.372f).apply {
                curveTo(x1 = 32.048f, y1 = 26.587f, x2 = 31.345f, y2 = 27.075f, x3 = 30.506f, y3 = 27.703f)
                curveTo(x1 = 26.841f, y1 = 30.457f, x2 = 23.442f, y2 = 31.584f, x3 = 20.241f, y3 = 27.115f)
                curveTo(x1 = 19.362f, y1 = 25.896f, x2 = 18.387f, y2 = 26.109f, x3 = 17.184f, y3 = 26.981f)
                curveTo(x1 = 16.027f, y1 = 27.837f, x2 = 15.731f, y2 = 28.659f, x3 = 16.069f, y3 = 30.009f)
                curveTo(x1 = 17.538f, y1 = 35.941f, x2 = 18.375f, y2 = 42.171f, x3 = 23.313f, y3 = 46.551f)
                curveTo(x1 = 24.532f, y1 = 47.62f, x2 = 25.144f, y2 = 49.066f, x3 = 24.314f, y3 = 50.06f)
                curveTo(x1 = 18.944f, y1 = 56.543f, x2 = 24.412f, y2 = 59.529f, x3 = 28.432f, y3 = 62.737f)
                curveTo(x1 = 30.708f, y1 = 64.544f, x2 = 32.25f, y2 = 66.037f, x3 = 32.573f, y3 = 69.349f)
                // Passes through (36.652, 75.457), 0.012 below the start of the curve added in the
                // fifth addPath.
                curveTo(x1 = 32.77f, y1 = 71.346f, x2 = 33.45f, y2 = 76.123f, x3 = 36.652f, y3 = 75.457f)
                curveTo(x1 = 43.495f, y1 = 74.027f, x2 = 44.576f, y2 = 78.879f, x3 = 47.458f, y3 = 82.828f)
                curveTo(x1 = 51.323f, y1 = 88.137f, x2 = 57.237f, y2 = 92.536f, x3 = 63.616f, y3 = 92.201f)
                curveTo(x1 = 68.838f, y1 = 91.94f, x2 = 72.441f, y2 = 88.512f, x3 = 76.446f, y3 = 95.885f)
                curveTo(x1 = 78.591f, y1 = 99.858f, x2 = 87.251f, y2 = 98.123f, x3 = 92.923f, y3 = 99.29f)
                curveTo(x1 = 96.593f, y1 = 100.041f, x2 = 94.486f, y2 = 95.323f, x3 = 96.56f, y3 = 94.165f)
                curveTo(x1 = 96.907f, y1 = 93.965f, x2 = 97.233f, y2 = 93.712f, x3 = 97.554f, y3 = 93.48f)
                curveTo(x1 = 99.133f, y1 = 92.353f, x2 = 100.551f, y2 = 87.799f, x3 = 100.277f, y3 = 85.973f)
                curveTo(x1 = 100.026f, y1 = 84.342f, x2 = 99.07f, y2 = 83.805f, x3 = 97.882f, y3 = 82.936f)
                curveTo(x1 = 94.228f, y1 = 80.311f, x2 = 89.904f, y2 = 77.648f, x3 = 95.088f, y3 = 72.483f)
                curveTo(x1 = 96.105f, y1 = 71.465f, x2 = 96.576f, y2 = 69.276f, x3 = 94.955f, y3 = 68.899f)
                curveTo(x1 = 89.295f, y1 = 67.619f, x2 = 91.88f, y2 = 62.909f, x3 = 90.888f, y3 = 59.782f)
                curveTo(x1 = 89.454f, y1 = 55.249f, x2 = 93.316f, y2 = 51.525f, x3 = 93.485f, y3 = 45.895f)
                curveTo(x1 = 94.523f, y1 = 41.051f, x2 = 88.615f, y2 = 41.444f, x3 = 85.798f, y3 = 39.23f)
            }.nodes,
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(4287466902L)),
            strokeLineWidth = 2.4f,
            strokeLineCap = StrokeCap.Round,
        )
        // Ring of radius 6 centred at (18, 94), drawn as four quarter curves from (18, 100)
        // through (24, 94), (18, 88) and (12, 94).
        addPath(
            pathData = listOf(
                PathNode.MoveTo(x = 18f, y = 100f),
                PathNode.CurveTo(x1 = 21.314f, y1 = 100f, x2 = 24f, y2 = 97.314f, x3 = 24f, y3 = 94f),
                PathNode.CurveTo(x1 = 24f, y1 = 90.686f, x2 = 21.314f, y2 = 88f, x3 = 18f, y3 = 88f),
                PathNode.CurveTo(x1 = 14.686f, y1 = 88f, x2 = 12f, y2 = 90.686f, x3 = 12f, y3 = 94f),
                PathNode.CurveTo(x1 = 12f, y1 = 97.314f, x2 = 14.686f, y2 = 100f, x3 = 18f, y3 = 100f),
                PathNode.Close,
            ),
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(4292269790L)),
            strokeLineWidth = 2.4f,
            strokeLineCap = StrokeCap.Round,
        )
        // Together with the next path, this forms one diagonal of an X inside the square from (94,
        // 14) to (106, 26); the two strokes cross at (100, 20).
        addPath(
            pathData = listOf(
                PathNode.MoveTo(x = 94f, y = 14f),
                PathNode.LineTo(x = 106f, y = 26f),
            ),
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(4292269790L)),
            strokeLineWidth = 2.4f,
            strokeLineCap = StrokeCap.Round,
        )
        addPath(
            pathData = listOf(
                PathNode.MoveTo(x = 106f, y = 14f),
                PathNode.LineTo(x = 94f, y = 26f),
            ),
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(4292269790L)),
            strokeLineWidth = 2.4f,
            strokeLineCap = StrokeCap.Round,
        )
        // Horizontal stroke along y = 12 from x = 12 to x = 28, 16 units long.
        addPath(
            pathData = listOf(
                PathNode.MoveTo(x = 12f, y = 12f),
                PathNode.HorizontalTo(x = 28f),
            ),
            fill = SolidColor(Color(0)),
            stroke = SolidColor(Color(4292269790L)),
            strokeLineWidth = 2.4f,
            strokeLineCap = StrokeCap.Round,
        )
    }.build().also { FilterEmptyStateIconHolder.lazyValue = it }

/**
 * Holds the built icon for the getter above. Because it is private, the cache can only be set from
 * this file.
 */
private object FilterEmptyStateIconHolder {
    var lazyValue: ImageVector? = null
}
