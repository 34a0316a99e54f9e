/*
 * Supplies ready-made composable lambdas for the search screen's slots. They are kept as vals on
 * one object, so each is created once and passed around as a value. Receiver types decide where
 * each fits: RowScope lambdas go into Row-based slots such as button content, the LazyItemScope
 * one into a lazy list item, and the plain ones into any icon slot. Most Icon lambdas take their
 * tint from LocalAppColors, so their color follows the theme provided above the call site, while
 * the Image lambdas keep the vector's own colors. One vector, SelectCityIcon, is built here from
 * path data and cached in a file-level variable on first read.
 */
package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ButtonDefaults
import app.theme.LocalAppColors
import app.ui2.BottomSheetIndicator
import icons.MediumButtonIcon
import icons2.CrossIcon
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import icons2.UserIcon
import icons2.MapEarthIcon
import icons2.LongArrowBackIcon
import icons2.LocationIcon
import icons2.CalendarIcon
import icons2.FilterFunnelIcon

/**
 * Backing store for SelectCityIcon: null until its getter first runs, then holding the single
 * built ImageVector; only that getter writes it.
 */
private var selectCityIconCache: ImageVector? = null

// Built once on first use, then served from the cache.
private val SelectCityIcon: ImageVector
    get() {
        // A non-null cache returns at once, so the builder and all four paths below are assembled
        // only on the first read, and every later read yields the same instance.
        selectCityIconCache?.let { return it }
        // Default size 20 by 18 dp equals the 20 by 18 viewport, so at default size one path unit
        // is one dp; path coordinates are in viewport units with the origin at the top left and y
        // growing downward.
        val icon = ImageVector.Builder(
            name = "SelectCity",
            defaultWidth = 20.0.dp,
            defaultHeight = 18.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 18.0f
        ).apply {
            // All four paths use the same opaque fill and no stroke, so the stroke settings have
            // no visible effect. When drawn through an Icon with a specified tint, as
            // selectCityIcon does, the tint's color filter replaces this fill color, so changing
            // it alone will not change what users see there.
            path(
                fill = SolidColor(Color(0xFF344054)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // A single closed outline built from straight and cubic segments; under the
                // even-odd rule any region it encloses twice would be left unfilled.
                moveTo(5.524f, 2.393f)
                curveTo(5.722f, 2.313f, 5.944f, 2.313f, 6.143f, 2.393f)
                lineTo(10.0f, 3.936f)
                lineTo(12.191f, 3.06f)
                lineTo(12.809f, 4.607f)
                lineTo(10.309f, 5.607f)
                curveTo(10.111f, 5.687f, 9.889f, 5.687f, 9.69f, 5.607f)
                lineTo(5.833f, 4.064f)
                lineTo(2.5f, 5.398f)
                verticalLineTo(15.269f)
                lineTo(5.524f, 14.06f)
                curveTo(5.722f, 13.98f, 5.944f, 13.98f, 6.143f, 14.06f)
                lineTo(10.0f, 15.602f)
                lineTo(13.857f, 14.06f)
                curveTo(14.056f, 13.98f, 14.278f, 13.98f, 14.476f, 14.06f)
                lineTo(17.5f, 15.269f)
                verticalLineTo(5.398f)
                lineTo(15.524f, 4.607f)
                lineTo(16.143f, 3.06f)
                lineTo(18.643f, 4.06f)
                curveTo(18.959f, 4.186f, 19.167f, 4.493f, 19.167f, 4.833f)
                verticalLineTo(16.5f)
                curveTo(19.167f, 16.777f, 19.029f, 17.035f, 18.801f, 17.19f)
                curveTo(18.572f, 17.345f, 18.281f, 17.376f, 18.024f, 17.274f)
                lineTo(14.167f, 15.731f)
                lineTo(10.309f, 17.274f)
                curveTo(10.111f, 17.353f, 9.889f, 17.353f, 9.69f, 17.274f)
                lineTo(5.833f, 15.731f)
                lineTo(1.976f, 17.274f)
                curveTo(1.719f, 17.376f, 1.428f, 17.345f, 1.199f, 17.19f)
                curveTo(0.97f, 17.035f, 0.833f, 16.777f, 0.833f, 16.5f)
                verticalLineTo(4.833f)
                curveTo(0.833f, 4.493f, 1.041f, 4.186f, 1.357f, 4.06f)
                lineTo(5.524f, 2.393f)
                close()
            }
            // Kept as its own path so its area is filled independently: the even-odd rule only
            // cuts holes where subpaths of the same path overlap, so merging paths could punch
            // unexpected gaps.
            path(
                fill = SolidColor(Color(0xFF344054)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(11.667f, 11.083f)
                curveTo(11.667f, 9.933f, 12.599f, 9.0f, 13.75f, 9.0f)
                horizontalLineTo(18.333f)
                verticalLineTo(10.667f)
                horizontalLineTo(13.75f)
                curveTo(13.52f, 10.667f, 13.333f, 10.853f, 13.333f, 11.083f)
                curveTo(13.333f, 12.234f, 12.401f, 13.167f, 11.25f, 13.167f)
                curveTo(11.02f, 13.167f, 10.833f, 13.353f, 10.833f, 13.583f)
                verticalLineTo(16.5f)
                horizontalLineTo(9.167f)
                verticalLineTo(13.583f)
                curveTo(9.167f, 12.433f, 10.099f, 11.5f, 11.25f, 11.5f)
                curveTo(11.48f, 11.5f, 11.667f, 11.314f, 11.667f, 11.083f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF344054)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(7.083f, 7.125f)
                verticalLineTo(4.0f)
                horizontalLineTo(8.75f)
                verticalLineTo(7.125f)
                curveTo(8.75f, 8.161f, 7.91f, 9.0f, 6.875f, 9.0f)
                curveTo(6.76f, 9.0f, 6.667f, 9.093f, 6.667f, 9.208f)
                verticalLineTo(10.25f)
                curveTo(6.667f, 11.401f, 5.734f, 12.333f, 4.583f, 12.333f)
                horizontalLineTo(1.667f)
                verticalLineTo(10.667f)
                horizontalLineTo(4.583f)
                curveTo(4.813f, 10.667f, 5.0f, 10.48f, 5.0f, 10.25f)
                verticalLineTo(9.208f)
                curveTo(5.0f, 8.173f, 5.839f, 7.333f, 6.875f, 7.333f)
                curveTo(6.99f, 7.333f, 7.083f, 7.24f, 7.083f, 7.125f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF344054)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This last path holds three subpaths, started at each moveTo and ended by close.
                // Because they share one path under the even-odd rule, any area where they overlap
                // an even number of times is left clear, so they must stay together and in this
                // form for the shape to render as it does.
                moveTo(14.167f, 2.333f)
                curveTo(13.706f, 2.333f, 13.333f, 2.706f, 13.333f, 3.167f)
                curveTo(13.333f, 3.167f, 13.333f, 3.166f, 13.333f, 3.167f)
                curveTo(13.333f, 3.167f, 13.335f, 3.197f, 13.359f, 3.265f)
                curveTo(13.384f, 3.337f, 13.425f, 3.428f, 13.486f, 3.537f)
                curveTo(13.61f, 3.756f, 13.786f, 3.999f, 13.979f, 4.235f)
                curveTo(14.042f, 4.312f, 14.105f, 4.386f, 14.167f, 4.457f)
                curveTo(14.228f, 4.386f, 14.292f, 4.312f, 14.355f, 4.235f)
                curveTo(14.547f, 3.999f, 14.723f, 3.756f, 14.847f, 3.537f)
                curveTo(14.908f, 3.428f, 14.95f, 3.337f, 14.974f, 3.265f)
                curveTo(14.998f, 3.197f, 15.0f, 3.166f, 15.0f, 3.166f)
                curveTo(15.0f, 3.165f, 15.0f, 3.166f, 15.0f, 3.166f)
                curveTo(15.0f, 2.706f, 14.627f, 2.333f, 14.167f, 2.333f)
                close()
                moveTo(14.167f, 5.667f)
                curveTo(13.593f, 6.272f, 13.593f, 6.271f, 13.593f, 6.271f)
                lineTo(13.591f, 6.269f)
                lineTo(13.586f, 6.264f)
                lineTo(13.569f, 6.248f)
                curveTo(13.555f, 6.234f, 13.535f, 6.215f, 13.51f, 6.19f)
                curveTo(13.46f, 6.141f, 13.389f, 6.07f, 13.306f, 5.983f)
                curveTo(13.139f, 5.81f, 12.915f, 5.566f, 12.688f, 5.289f)
                curveTo(12.464f, 5.015f, 12.223f, 4.69f, 12.034f, 4.354f)
                curveTo(11.858f, 4.041f, 11.667f, 3.616f, 11.667f, 3.167f)
                curveTo(11.667f, 1.786f, 12.786f, 0.667f, 14.167f, 0.667f)
                curveTo(15.547f, 0.667f, 16.667f, 1.786f, 16.667f, 3.167f)
                curveTo(16.667f, 3.616f, 16.475f, 4.041f, 16.299f, 4.354f)
                curveTo(16.11f, 4.69f, 15.869f, 5.015f, 15.645f, 5.289f)
                curveTo(15.419f, 5.566f, 15.194f, 5.81f, 15.028f, 5.983f)
                curveTo(14.944f, 6.07f, 14.874f, 6.141f, 14.824f, 6.19f)
                curveTo(14.799f, 6.215f, 14.779f, 6.234f, 14.764f, 6.248f)
                lineTo(14.748f, 6.264f)
                lineTo(14.743f, 6.269f)
                lineTo(14.741f, 6.271f)
                lineTo(14.74f, 6.271f)
                curveTo(14.74f, 6.271f, 14.74f, 6.272f, 14.167f, 5.667f)
                close()
                moveTo(14.167f, 5.667f)
                lineTo(14.74f, 6.271f)
                curveTo(14.419f, 6.576f, 13.915f, 6.576f, 13.593f, 6.271f)
                lineTo(14.167f, 5.667f)
                close()
            }
        }.build()
        // The result is stored before returning so the next read takes the early return above
        // instead of rebuilding.
        selectCityIconCache = icon
        return icon
    }

/**
 * Each val is initialized once, when the object is first accessed, so every caller gets the same
 * lambda instance. The first entry places a cross icon, a fixed 4 dp gap and a string resource
 * label in the caller's Row; unlike emptyStateIcon it uses a literal gap rather than
 * ButtonDefaults.iconSpacing.
 */
object SearchComposableLambdas {
    // Buttons
    val mediumButtonWithIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = CrossIcon.CrossIcon,
            contentDescription = null
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(id = 2131888175)
        )
    }

    /**
     * Meant as lazy list item content: the full-width Box with centered alignment keeps
     * BottomSheetIndicator horizontally centered across the whole item width, whatever width the
     * indicator itself takes.
     */
    val itemRow: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            BottomSheetIndicator()
        }
    }

    /**
     * Size is pinned to ButtonDefaults.mediumIconSize rather than the icon's own default size.
     */
    val searchIconButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = MediumButtonIcon.getIcon(),
            contentDescription = null,
            modifier = Modifier.size(ButtonDefaults.mediumIconSize)
        )
    }
    /**
     * Image, unlike Icon, applies no tint by default, so SnackBarSuccessIcon is drawn in the
     * colors stored in its vector; with a null description, accessibility services treat it as
     * decorative.
     */
    val iconTextButton: @Composable () -> Unit = {
        Image(
            imageVector = SnackBarSuccessIcon,
            contentDescription = null
        )
    }
    /**
     * Icon and label are spaced by ButtonDefaults.iconSpacing and share the Row supplied by the
     * caller.
     */
    val emptyStateIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = MapEarthIcon.getMapEarthIcon,
            contentDescription = null,
            modifier = Modifier.size(ButtonDefaults.mediumIconSize)
        )
        Spacer(Modifier.width(ButtonDefaults.iconSpacing))
        Text(
            text = stringResource(id = 2131888192)
        )
    }
    /**
     * Same untinted Image pattern as iconTextButton; having no receiver, it fits any composable
     * slot, not just Row content.
     */
    val emptyStateIllustration: @Composable () -> Unit = {
        Image(
            imageVector = ErrorIcon,
            contentDescription = null
        )
    }

    /**
     * The tint is read from LocalAppColors at composition, so the icon follows whichever app
     * colors are provided above the call site and updates when they change; the null description
     * marks it decorative, leaving any label to the enclosing control.
     */
    val listIcon: @Composable () -> Unit = {
        Icon(
            imageVector = LocationIcon.getLocationIcon,
            contentDescription = null,
            tint = LocalAppColors.current.iconTint
        )
    }
    /**
     * Same tinted, decorative pattern as listIcon, with the vector taken from a property on
     * LongArrowBackIcon.
     */
    val mapIcon: @Composable () -> Unit = {
        Icon(
            imageVector = LongArrowBackIcon.getLongArrowBackIcon,
            contentDescription = null,
            tint = LocalAppColors.current.iconTint
        )
    }
    /**
     * Same tinted pattern; the vector comes from a function call made each time this lambda
     * composes.
     */
    val calendarIcon: @Composable () -> Unit = {
        Icon(
            imageVector = CalendarIcon.getCalendarIcon(),
            contentDescription = null,
            tint = LocalAppColors.current.iconTint
        )
    }
    /**
     * Same tinted pattern, with the vector obtained by calling UserIcon.getUserIcon on each
     * composition.
     */
    val topBarIcon: @Composable () -> Unit = {
        Icon(
            imageVector = UserIcon.getUserIcon(),
            contentDescription = null,
            tint = LocalAppColors.current.iconTint
        )
    }
    /**
     * Reading SelectCityIcon builds the vector during the first composition that uses it and
     * returns the cached one after that; the theme tint here overrides the fill color set in the
     * path data.
     */
    val selectCityIcon: @Composable () -> Unit = {
        Icon(
            imageVector = SelectCityIcon,
            contentDescription = null,
            tint = LocalAppColors.current.iconTint
        )
    }
    /**
     * Same tinted, decorative pattern, with the vector read from FilterFunnelIcon.filterFunnel.
     */
    val filterIcon: @Composable () -> Unit = {
        Icon(
            imageVector = FilterFunnelIcon.filterFunnel,
            contentDescription = null,
            tint = LocalAppColors.current.iconTint
        )
    }
}
