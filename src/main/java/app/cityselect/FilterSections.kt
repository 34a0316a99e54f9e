/*
 * Builds the sections of a search-filter sheet as Compose functions, each drawing a header row
 * (icon, 8dp gap, heading text) followed by its controls. The sections hold none of the filter
 * state themselves: they read the current selections passed in (id or key sets, counts, prices, a
 * SearchFilterState) and report every tap through callbacks, so a change only shows after the
 * caller updates its state and recomposes. Small shared pieces (checkbox and switch rows,
 * fixed-size chips, a show-more toggle, a clearable price field) are reused across sections so
 * rows look and behave alike. Several icons are built as vectors on first use and kept in shared
 * cache variables for later compositions. The only local state is a remembered expand flag in the
 * amenities and tags sections.
 */
package app.cityselect

import app.R
import app.format.formatNumber
import app.icons.BedroomIcon
import app.icons.EmptyInstantIcon
import app.icons.EmptyNightlyIcon
import app.icons.amenitiesIconCache
import app.icons.bedIconCache
import app.icons.bookmarkTagIconCache
import app.icons.decreaseMoneyIconCache
import app.icons.doorRoomIconCache
import app.icons.emptyPrimeIconCache
import app.icons.increaseMoneyIconCache
import app.icons.ruleIconCache
import app.icons.walletIconCache
import app.model.RawSearchFilterEntity.FilterGroup
import app.model.RawSearchFilterEntity.FilterGroup.FilterItem
import app.theme.LocalAppColors
import app.theme.LocalAppShapes
import app.theme.LocalTypography
import app.ui2.AppCheckbox
import app.ui2.AppRangeSlider
import app.ui2.AppSwitch
import app.ui2.ArrowIconType
import app.ui2.ArrowTextButton
import app.ui2.ClearableField
import app.ui2.GridLayout
import app.ui2.NetworkImage
import app.ui2.visibleIf
import app.vectors.CategoryIcon
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Shared edge length for header icons, network item icons and switch-row icons. The sub-heading
 * icons in the rooms section use 18dp instead. Every vector built in this file also declares 24dp
 * defaults on a 24-unit viewport, so at this size no scaling happens.
 */
val iconSize = 24.dp

/**
 * Draws the amenities header and the amenity groups. Only the first entry of rawAmenitiesGroups is
 * always shown; every later group is wrapped in AnimatedVisibility driven by a remembered flag
 * that the trailing expandToggle flips. Each checkbox reports only the item id through
 * onAmenityCheckedChange, never the new checked value, so the caller must toggle that id in its
 * own set and pass the new selectedIds back before any box changes. With an empty list only the
 * header and the toggle appear.
 */
@Composable
fun ColumnScope.amenitiesSection(
    rawAmenitiesGroups: List<FilterGroup>,
    selectedIds: Set<Long>,
    onAmenityCheckedChange: (Long) -> Unit
) {
    // Header row with the icon and heading centred vertically; the same arrangement opens every
    // section below.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The shared cache is read first and the vector is built only when it is null; also stores
        // the result back, so the path building below runs once, on the first composition that
        // needs this icon, and later compositions reuse the same ImageVector. Because the 24-unit
        // viewport matches the 24dp default size, path coordinates map one to one onto dp.
        val amenitiesIcon = amenitiesIconCache ?: ImageVector.Builder(
            name = "Amenities",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // Solid fill with stroke set to null, so the stroke width, cap, join and miter values
            // have no visible effect. The black fill does not decide the colour on screen: Icon
            // draws the vector tinted with the current content colour by default.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(3.8f, 17.46f)
                horizontalLineTo(20.21f)
                curveTo(20.71f, 17.46f, 21.11f, 17.06f, 21.11f, 16.56f)
                curveTo(21.11f, 14.13f, 20.16f, 11.84f, 18.44f, 10.12f)
                curveTo(16.94f, 8.62f, 15.0f, 7.7f, 12.91f, 7.5f)
                verticalLineTo(4.7f)
                horizontalLineTo(14.74f)
                curveTo(15.24f, 4.7f, 15.64f, 4.3f, 15.64f, 3.8f)
                curveTo(15.64f, 3.3f, 15.24f, 2.9f, 14.74f, 2.9f)
                horizontalLineTo(9.27f)
                curveTo(8.77f, 2.9f, 8.37f, 3.3f, 8.37f, 3.8f)
                curveTo(8.37f, 4.3f, 8.77f, 4.7f, 9.27f, 4.7f)
                horizontalLineTo(11.1f)
                verticalLineTo(7.5f)
                curveTo(9.01f, 7.7f, 7.07f, 8.62f, 5.57f, 10.12f)
                curveTo(3.85f, 11.84f, 2.9f, 14.12f, 2.9f, 16.56f)
                curveTo(2.9f, 17.06f, 3.3f, 17.46f, 3.8f, 17.46f)
                close()
                // A new moveTo opens a further contour inside the same path, filled together with
                // the first one under the NonZero rule.
                moveTo(6.84f, 11.4f)
                curveTo(8.22f, 10.02f, 10.05f, 9.26f, 12.0f, 9.26f)
                curveTo(13.95f, 9.26f, 15.78f, 10.02f, 17.16f, 11.4f)
                curveTo(18.33f, 12.56f, 19.05f, 14.05f, 19.24f, 15.66f)
                horizontalLineTo(4.76f)
                curveTo(4.96f, 14.05f, 5.68f, 12.56f, 6.84f, 11.4f)
                close()
            }
            // Second path of the same icon, with identical paint settings; both paths end up in
            // one vector and are drawn in order.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(20.21f, 19.3f)
                horizontalLineTo(3.8f)
                curveTo(3.3f, 19.3f, 2.9f, 19.7f, 2.9f, 20.2f)
                curveTo(2.9f, 20.7f, 3.3f, 21.1f, 3.8f, 21.1f)
                horizontalLineTo(20.21f)
                curveTo(20.71f, 21.1f, 21.11f, 20.7f, 21.11f, 20.2f)
                curveTo(21.11f, 19.7f, 20.71f, 19.3f, 20.21f, 19.3f)
                close()
            }
        }.build().also { amenitiesIconCache = it }
        // Drawn at iconSize; the size modifier, not the vector's defaults, sets the on-screen
        // size.
        Icon(amenitiesIcon, contentDescription = "amenities icon", modifier = Modifier.size(iconSize))
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.filter_amenities),
            color = LocalAppColors.current.primary,
            style = LocalTypography.current.heading
        )
    }
    // 24dp between the heading and the first group, the same gap the rooms, price, rules and tags
    // headers use.
    Spacer(Modifier.height(24.dp))

    // Remembered expand flag, starting false. It lives only while this section stays in the
    // composition, so groups beyond the first collapse again if the section is removed and added
    // back. Both the AnimatedVisibility wrappers and expandToggle read it, which keeps the
    // toggle's label and the visible groups in step.
    val checkedAll = remember { mutableStateOf(false) }
    // The index alone decides visibility: with three groups, group 0 is always composed while
    // groups 1 and 2 appear and disappear together when the flag changes.
    rawAmenitiesGroups.forEachIndexed { index, group ->
        if (index == 0) {
            // The first group is placed straight into this ColumnScope, so it lays out like any
            // other child of the parent Column.
            checkboxGroup(
                group = group,
                selectedIds = selectedIds,
                onItemToggle = onAmenityCheckedChange
            )
        } else {
            // Because this function has a ColumnScope receiver, the ColumnScope overload of
            // AnimatedVisibility is chosen, whose default enter and exit animations fade while
            // expanding and shrinking vertically.
            AnimatedVisibility(visible = checkedAll.value) {
                checkboxGroup(
                    group = group,
                    selectedIds = selectedIds,
                    onItemToggle = onAmenityCheckedChange
                )
            }
        }
    }
    // Shown even when there is only one group, in which case flipping it changes the label and
    // arrow but reveals nothing. The lambda stores the already negated value that expandToggle
    // reports.
    expandToggle(
        expanded = checkedAll.value,
        onToggle = { checkedAll.value = it },
    )
}

// Rooms & Beds Section
@Composable
fun ColumnScope.roomCountSection(
    bedRoomCount: Int,
    bedCount: Int,
    onBedRoomCountChange: (Int) -> Unit,
    onBedCountChange: (Int) -> Unit
) {
    // Choices 0 through 8. Since the range starts at 0, forEachIndexed yields an index equal to
    // the value, and the code uses the index both to pick the label case and as the count it
    // reports.
    val count = 0..8
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same build-once cache pattern as the amenities icon, storing into doorRoomIconCache; the
        // paths below only run while that cache is still null.
        val doorRoomIcon = doorRoomIconCache ?: ImageVector.Builder(
            name = "DoorRoom",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // Fill only, no stroke, so the stroke parameters have no visible effect; the black
            // colour is replaced by the Icon tint.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(19.68f, 3.32f)
                curveTo(19.15f, 2.79f, 18.45f, 2.5f, 17.7f, 2.5f)
                horizontalLineTo(4.4f)
                curveTo(4.4f, 2.5f, 4.37f, 2.5f, 4.36f, 2.5f)
                curveTo(4.32f, 2.5f, 4.29f, 2.52f, 4.25f, 2.52f)
                curveTo(4.15f, 2.54f, 4.06f, 2.57f, 3.97f, 2.62f)
                curveTo(3.95f, 2.63f, 3.93f, 2.62f, 3.91f, 2.64f)
                curveTo(3.87f, 2.67f, 3.83f, 2.7f, 3.8f, 2.74f)
                curveTo(3.79f, 2.75f, 3.77f, 2.76f, 3.76f, 2.77f)
                curveTo(3.69f, 2.84f, 3.64f, 2.93f, 3.59f, 3.02f)
                curveTo(3.59f, 3.04f, 3.57f, 3.06f, 3.56f, 3.08f)
                curveTo(3.52f, 3.18f, 3.5f, 3.28f, 3.5f, 3.39f)
                verticalLineTo(17.37f)
                curveTo(3.5f, 17.91f, 3.66f, 18.44f, 3.95f, 18.89f)
                curveTo(4.25f, 19.35f, 4.66f, 19.7f, 5.16f, 19.92f)
                lineTo(9.91f, 22.04f)
                curveTo(10.27f, 22.2f, 10.66f, 22.28f, 11.05f, 22.28f)
                curveTo(11.12f, 22.28f, 11.2f, 22.28f, 11.27f, 22.28f)
                curveTo(11.73f, 22.24f, 12.19f, 22.09f, 12.58f, 21.83f)
                curveTo(12.97f, 21.58f, 13.29f, 21.22f, 13.51f, 20.82f)
                curveTo(13.73f, 20.41f, 13.85f, 19.95f, 13.85f, 19.48f)
                verticalLineTo(19.43f)
                horizontalLineTo(17.7f)
                curveTo(18.45f, 19.43f, 19.15f, 19.14f, 19.68f, 18.61f)
                curveTo(20.2f, 18.09f, 20.5f, 17.36f, 20.5f, 16.63f)
                verticalLineTo(5.31f)
                curveTo(20.5f, 4.56f, 20.21f, 3.86f, 19.68f, 3.33f)
                verticalLineTo(3.32f)
                close()
                // Further moveTo calls start extra contours that belong to this same filled path
                // rather than new paths.
                moveTo(12.05f, 19.49f)
                curveTo(12.05f, 19.66f, 12.01f, 19.82f, 11.93f, 19.97f)
                curveTo(11.85f, 20.12f, 11.74f, 20.24f, 11.6f, 20.33f)
                curveTo(11.46f, 20.42f, 11.3f, 20.48f, 11.13f, 20.49f)
                curveTo(10.96f, 20.51f, 10.8f, 20.48f, 10.65f, 20.41f)
                lineTo(5.9f, 18.29f)
                curveTo(5.72f, 18.21f, 5.57f, 18.08f, 5.47f, 17.92f)
                curveTo(5.36f, 17.76f, 5.31f, 17.57f, 5.31f, 17.37f)
                verticalLineTo(4.79f)
                lineTo(11.47f, 7.54f)
                curveTo(11.65f, 7.62f, 11.8f, 7.75f, 11.9f, 7.91f)
                curveTo(12.01f, 8.08f, 12.06f, 8.27f, 12.06f, 8.46f)
                verticalLineTo(19.5f)
                lineTo(12.05f, 19.49f)
                close()
                moveTo(18.7f, 16.63f)
                curveTo(18.7f, 16.9f, 18.59f, 17.16f, 18.41f, 17.34f)
                curveTo(18.22f, 17.53f, 17.97f, 17.63f, 17.7f, 17.63f)
                horizontalLineTo(13.85f)
                verticalLineTo(8.45f)
                curveTo(13.85f, 7.91f, 13.69f, 7.38f, 13.4f, 6.92f)
                curveTo(13.1f, 6.46f, 12.68f, 6.11f, 12.19f, 5.88f)
                lineTo(8.63f, 4.29f)
                horizontalLineTo(17.7f)
                curveTo(17.97f, 4.29f, 18.22f, 4.39f, 18.41f, 4.58f)
                curveTo(18.6f, 4.77f, 18.7f, 5.02f, 18.7f, 5.29f)
                verticalLineTo(16.62f)
                verticalLineTo(16.63f)
                close()
            }
            // Separate path drawn after the first one, with the same fill settings and no stroke.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(10.77f, 12.35f)
                lineTo(9.7f, 11.87f)
                curveTo(9.24f, 11.66f, 8.71f, 11.87f, 8.51f, 12.32f)
                curveTo(8.31f, 12.77f, 8.51f, 13.31f, 8.96f, 13.51f)
                lineTo(10.03f, 13.99f)
                curveTo(10.15f, 14.04f, 10.27f, 14.07f, 10.4f, 14.07f)
                curveTo(10.74f, 14.07f, 11.07f, 13.87f, 11.22f, 13.54f)
                curveTo(11.42f, 13.09f, 11.22f, 12.55f, 10.77f, 12.35f)
                close()
            }
        }.build().also { doorRoomIconCache = it }
        // The header icon uses the section title as its content description, so it is announced
        // with the same text as the heading beside it.
        Icon(
            doorRoomIcon,
            contentDescription = stringResource(R.string.filter_rooms),
            modifier = Modifier.size(iconSize)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(R.string.filter_rooms),
            style = LocalTypography.current.heading,
            color = LocalAppColors.current.primary
        )
    }
    Spacer(Modifier.height(24.dp))
    // Sub-heading rows are indented 8dp on both sides and use an 18dp icon with body text, one
    // level below the 24dp heading.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            BedroomIcon,
            contentDescription = stringResource(R.string.filter_bedrooms),
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(R.string.filter_bedrooms),
            style = LocalTypography.current.body,
            color = LocalAppColors.current.primary
        )
    }
    Spacer(Modifier.height(8.dp))
    // Nine chips of 56dp plus their padding are wider than most screens, so the row scrolls
    // horizontally. Each chip row calls rememberScrollState separately, so the bedroom and bed
    // rows keep independent scroll positions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Labels by index: 0 shows the "any" string, 8 shows the count-or-more format with the
        // number 8 passed through formatNumber, and 1 to 7 show the formatted number alone. The
        // when compares the index with count.first and count.last, which are the values 0 and 8 of
        // the range.
        count.forEachIndexed { index, value ->
            val label = when (index) {
                count.first -> stringResource(R.string.filter_any)
                count.last -> stringResource(R.string.filter_count_or_more, formatNumber(value))
                else -> formatNumber(value)
            }
            // A chip is selected only when bedRoomCount equals its index, so 0 marks the "any"
            // chip and 8 the last chip; a count outside 0..8, such as 9, leaves every chip
            // unselected.
            val isRoomSelected = bedRoomCount == index
            // The padding is applied before the fixed size inside selectableChip, so it adds space
            // outside each chip. With spacedBy(4.dp), neighbouring chips end up 12dp apart (4dp
            // arrangement plus the next chip's 8dp start padding); the first chip starts 8dp from
            // the row edge, and only the last chip also gets 8dp at its end. A tap reports the
            // chip's index as the new bedroom count.
            selectableChip(
                modifier = if (index == count.last) Modifier.padding(horizontal = 8.dp)
                else Modifier.padding(start = 8.dp),
                label = label,
                selected = isRoomSelected,
                onClick = { onBedRoomCountChange(index) }
            )
        }
    }
    Spacer(Modifier.height(24.dp))
    // Bed sub-heading with the same 8dp indent and 18dp icon as the bedroom sub-heading above.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Build-once cache pattern again, storing into bedIconCache. The vector declares 24dp
        // defaults but is shown at 18dp; Icon scales it to the size modifier.
        val bedIcon = bedIconCache ?: ImageVector.Builder(
            name = "Bed",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // Single filled path with several contours; stroke is null as in the other icons.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(21.08f, 11.71f)
                curveTo(20.7481f, 11.3844f, 20.3205f, 11.1741f, 19.86f, 11.11f)
                verticalLineTo(6.0f)
                curveTo(19.8602f, 5.7729f, 19.8153f, 5.5481f, 19.7277f, 5.3387f)
                curveTo(19.6401f, 5.1292f, 19.5118f, 4.9393f, 19.35f, 4.78f)
                curveTo(19.1917f, 4.6168f, 19.002f, 4.4875f, 18.7923f, 4.3999f)
                curveTo(18.5826f, 4.3122f, 18.3573f, 4.268f, 18.13f, 4.27f)
                horizontalLineTo(5.87f)
                curveTo(5.6427f, 4.268f, 5.4174f, 4.3122f, 5.2077f, 4.3999f)
                curveTo(4.998f, 4.4875f, 4.8083f, 4.6168f, 4.65f, 4.78f)
                curveTo(4.4883f, 4.9393f, 4.3599f, 5.1292f, 4.2723f, 5.3387f)
                curveTo(4.1848f, 5.5481f, 4.1398f, 5.7729f, 4.14f, 6.0f)
                verticalLineTo(11.08f)
                curveTo(3.6267f, 11.1461f, 3.1556f, 11.3987f, 2.8163f, 11.7896f)
                curveTo(2.4771f, 12.1805f, 2.2933f, 12.6824f, 2.3f, 13.2f)
                verticalLineTo(19.6f)
                curveTo(2.3f, 19.7326f, 2.3527f, 19.8597f, 2.4465f, 19.9535f)
                curveTo(2.5402f, 20.0473f, 2.6674f, 20.1f, 2.8f, 20.1f)
                curveTo(2.9326f, 20.1f, 3.0598f, 20.0473f, 3.1536f, 19.9535f)
                curveTo(3.2473f, 19.8597f, 3.3f, 19.7326f, 3.3f, 19.6f)
                verticalLineTo(17.6f)
                horizontalLineTo(20.7f)
                verticalLineTo(19.6f)
                curveTo(20.7f, 19.7326f, 20.7527f, 19.8597f, 20.8465f, 19.9535f)
                curveTo(20.9402f, 20.0473f, 21.0674f, 20.1f, 21.2f, 20.1f)
                curveTo(21.3326f, 20.1f, 21.4598f, 20.0473f, 21.5536f, 19.9535f)
                curveTo(21.6473f, 19.8597f, 21.7f, 19.7326f, 21.7f, 19.6f)
                verticalLineTo(13.23f)
                curveTo(21.7025f, 12.6612f, 21.4796f, 12.1147f, 21.08f, 11.71f)
                close()
                moveTo(5.35f, 5.51f)
                curveTo(5.4902f, 5.3762f, 5.6762f, 5.3011f, 5.87f, 5.3f)
                horizontalLineTo(18.13f)
                curveTo(18.3238f, 5.3011f, 18.5098f, 5.3762f, 18.65f, 5.51f)
                curveTo(18.7821f, 5.6513f, 18.8569f, 5.8366f, 18.86f, 6.03f)
                verticalLineTo(11.08f)
                horizontalLineTo(16.18f)
                verticalLineTo(9.32f)
                curveTo(16.1797f, 9.1469f, 16.145f, 8.9755f, 16.0781f, 8.8159f)
                curveTo(16.0111f, 8.6563f, 15.9132f, 8.5115f, 15.79f, 8.39f)
                curveTo(15.6691f, 8.2658f, 15.5245f, 8.1673f, 15.3647f, 8.1003f)
                curveTo(15.2049f, 8.0333f, 15.0333f, 7.9992f, 14.86f, 8.0f)
                horizontalLineTo(9.14f)
                curveTo(8.9668f, 7.9992f, 8.7951f, 8.0333f, 8.6353f, 8.1003f)
                curveTo(8.4755f, 8.1673f, 8.3309f, 8.2658f, 8.21f, 8.39f)
                curveTo(8.0868f, 8.5115f, 7.9889f, 8.6563f, 7.9219f, 8.8159f)
                curveTo(7.855f, 8.9755f, 7.8204f, 9.1469f, 7.82f, 9.32f)
                verticalLineTo(11.08f)
                horizontalLineTo(5.14f)
                verticalLineTo(6.0f)
                curveTo(5.1503f, 5.817f, 5.2246f, 5.6436f, 5.35f, 5.51f)
                close()
                moveTo(15.18f, 11.08f)
                horizontalLineTo(8.82f)
                verticalLineTo(9.32f)
                curveTo(8.8191f, 9.2345f, 8.8514f, 9.1521f, 8.91f, 9.09f)
                curveTo(8.9405f, 9.0605f, 8.9765f, 9.0373f, 9.016f, 9.0219f)
                curveTo(9.0555f, 9.0064f, 9.0976f, 8.999f, 9.14f, 9.0f)
                horizontalLineTo(14.86f)
                curveTo(14.9024f, 8.999f, 14.9446f, 9.0064f, 14.984f, 9.0219f)
                curveTo(15.0235f, 9.0373f, 15.0596f, 9.0605f, 15.09f, 9.09f)
                curveTo(15.1487f, 9.1521f, 15.1809f, 9.2345f, 15.18f, 9.32f)
                verticalLineTo(11.08f)
                close()
                moveTo(3.3f, 13.23f)
                curveTo(3.3001f, 12.9272f, 3.4185f, 12.6366f, 3.63f, 12.42f)
                curveTo(3.7355f, 12.3121f, 3.8615f, 12.2264f, 4.0006f, 12.168f)
                curveTo(4.1397f, 12.1096f, 4.2891f, 12.0797f, 4.44f, 12.08f)
                horizontalLineTo(19.56f)
                curveTo(19.7109f, 12.0797f, 19.8603f, 12.1096f, 19.9994f, 12.168f)
                curveTo(20.1385f, 12.2264f, 20.2645f, 12.3121f, 20.37f, 12.42f)
                curveTo(20.5815f, 12.6366f, 20.6999f, 12.9272f, 20.7f, 13.23f)
                verticalLineTo(16.63f)
                horizontalLineTo(3.3f)
                verticalLineTo(13.23f)
                close()
            }
        }.build().also { bedIconCache = it }
        Icon(
            bedIcon,
            contentDescription = stringResource(R.string.filter_beds),
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(R.string.filter_beds),
            style = LocalTypography.current.body,
            color = LocalAppColors.current.primary
        )
    }
    Spacer(Modifier.height(8.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same labels, padding and selection rule as the bedroom chips; only the compared count
        // and the callback differ, so the two loops have to be edited together to stay alike.
        count.forEachIndexed { index, value ->
            val label = when (index) {
                count.first -> stringResource(R.string.filter_any)
                count.last -> stringResource(R.string.filter_count_or_more, formatNumber(value))
                else -> formatNumber(value)
            }
            // bedCount is matched against the index in the same way: 0 means any, 8 the last chip,
            // other values select nothing.
            val isBedSelected = bedCount == index
            selectableChip(
                modifier = if (index == count.last) Modifier.padding(horizontal = 8.dp)
                else Modifier.padding(start = 8.dp),
                label = label,
                selected = isBedSelected,
                onClick = { onBedCountChange(index) }
            )
        }
    }
}

/**
 * Fixed 56dp by 32dp pill whose colours swap on selection: selected uses a primary background with
 * background-coloured text, unselected the reverse, and the 1dp border is primary when selected
 * and textPrimary otherwise. The caller's modifier comes first, so any padding it carries lands
 * outside the fixed size. The whole surface is the click target and only calls onClick; what a
 * click means is decided by the caller.
 */
@Composable
fun selectableChip(
    modifier: Modifier,
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Background and text colours are mirror images of each other, so selected and unselected
    // chips invert the same two theme colours.
    val bgColor = if (selected) LocalAppColors.current.primary else LocalAppColors.current.background
    val textColor = if (selected) LocalAppColors.current.background else LocalAppColors.current.primary
    val borderColor = if (selected) LocalAppColors.current.primary else LocalAppColors.current.textPrimary

    // contentColor is what the label picks up, since the Text inside passes no colour of its own.
    Surface(
        onClick = onClick,
        modifier = modifier.size(56.dp, 32.dp),
        shape = CircleShape,
        color = bgColor,
        contentColor = textColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        // Centres the label inside the chip; the label is placed within the fixed size whatever
        // its length.
        Box(contentAlignment = Alignment.Center) {
            Text(text = label)
        }
    }
}

/**
 * Stateless toggle: it picks the show-less text and collapse arrow when expanded is true,
 * show-more and expand arrow when false, and on click reports the opposite of the value it was
 * given. It changes only after the caller stores that value and recomposes with it.
 */
@Composable
fun expandToggle(expanded: Boolean, onToggle: (Boolean) -> Unit) {
    // Both the string and the arrow type come from one when, so the label and arrow can never
    // disagree.
    val (textRes, arrowType) = when (expanded) {
        true -> stringResource(R.string.filter_show_less) to ArrowIconType.Collapse
        false -> stringResource(R.string.filter_show_more) to ArrowIconType.Expand
    }
    ArrowTextButton(
        modifier = Modifier.padding(horizontal = 8.dp),
        text = textRes,
        arrowType = arrowType,
        onClick = { onToggle(!expanded) }
    )
}

/**
 * Title, a 16dp gap, then one checkboxRow per item, each followed by a 16dp spacer including the
 * last. Checked state is just membership of item.itemId in selectedIds. The Boolean from the row
 * is dropped and onItemToggle gets only the id, so a click is a toggle request rather than a new
 * value.
 */
@Composable
fun checkboxGroup(
    group: FilterGroup,
    selectedIds: Set<Long>,
    onItemToggle: (Long) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(group.title, style = LocalTypography.current.subtitle)
        Spacer(Modifier.height(16.dp))
        // An empty items list leaves only the title and its gap.
        group.items.forEach { item ->
            val checked = selectedIds.contains(item.itemId)
            checkboxRow(
                iconUrl = item.iconUrl,
                title = item.title,
                checked = checked,
                onCheckedChange = { onItemToggle(item.itemId) }
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * The whole row is clickable without a ripple and reports the negation of checked; the trailing
 * AppCheckbox receives the same callback and reports the value it passes itself. The row stores no
 * checked state, so it only flips when the caller passes a new checked value.
 */
@Composable
fun checkboxRow(
    iconUrl: String,
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Remembered interaction source handed to clickable together with indication = null, so taps
    // on the row give no visual feedback of their own.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clickable(interactionSource = interactionSource, indication = null) { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is the only weighted child, so it takes all width left after the checkbox; the 1.5
        // value has no effect on its own while no sibling is weighted. This keeps the checkbox at
        // the end and lets a long title ellipsize instead of pushing it out.
        Row(
            modifier = Modifier.weight(1.5f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Provides primary as the content colour for the image and title, so anything in this
            // block that reads LocalContentColor uses primary.
            CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.primary) {
                // The same placeholder drawable is given for loading and for error, so a failed
                // image looks the same as one still loading.
                NetworkImage(
                    url = iconUrl,
                    modifier = Modifier.size(iconSize),
                    placeholder = painterResource(R.drawable.ic_image_placeholder),
                    error = painterResource(R.drawable.ic_image_placeholder)
                )
                Spacer(Modifier.width(8.dp))
                // One line with ellipsis, and an 8dp end gap so the text never touches the
                // checkbox.
                Text(
                    title,
                    modifier = Modifier.padding(end = 8.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTypography.current.body
                )
            }
        }
        // Taps on the checkbox itself go straight to onCheckedChange with the value AppCheckbox
        // reports.
        AppCheckbox(checked = checked, onCheckedChange = onCheckedChange)
    }
}

// Price Range Section
@Composable
fun ColumnScope.priceRangeSection(
    minPrice: UInt,
    maxPrice: UInt,
    onMinPriceClear: () -> Unit,
    onMaxPriceClear: () -> Unit,
    onUpdatePrice: (min: UInt, max: UInt) -> Unit
) {
    // Bounds for the prices the slider reports. The same two numbers are also written as literals
    // for the fields' default values, for the slider's valueRange and in toSliderFraction, so
    // changing a bound means changing every one of those places.
    val minLimit = 100_000u
    val maxLimit = 15_000_000u
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Build-once cache pattern for the wallet header icon, stored into walletIconCache.
        val walletIcon = walletIconCache ?: ImageVector.Builder(
            name = "Wallet",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // First of two filled paths in this icon; stroke is null, so only the fill is drawn.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(5.66f, 4.7f)
                horizontalLineTo(17.32f)
                curveTo(17.82f, 4.7f, 18.22f, 4.3f, 18.22f, 3.8f)
                curveTo(18.22f, 3.3f, 17.82f, 2.9f, 17.32f, 2.9f)
                horizontalLineTo(5.66f)
                curveTo(5.16f, 2.9f, 4.76f, 3.3f, 4.76f, 3.8f)
                curveTo(4.76f, 4.3f, 5.16f, 4.7f, 5.66f, 4.7f)
                close()
            }
            // Second filled path of the wallet icon, drawn after the first with the same settings.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(19.68f, 10.75f)
                verticalLineTo(8.9f)
                curveTo(19.71f, 8.3f, 19.5f, 7.72f, 19.09f, 7.28f)
                curveTo(18.69f, 6.83f, 18.13f, 6.57f, 17.49f, 6.54f)
                horizontalLineTo(5.45f)
                curveTo(4.85f, 6.57f, 4.3f, 6.83f, 3.89f, 7.28f)
                curveTo(3.49f, 7.72f, 3.28f, 8.3f, 3.3f, 8.86f)
                verticalLineTo(18.74f)
                curveTo(3.27f, 19.34f, 3.48f, 19.92f, 3.89f, 20.36f)
                curveTo(4.3f, 20.8f, 4.85f, 21.07f, 5.49f, 21.1f)
                horizontalLineTo(17.53f)
                curveTo(18.13f, 21.07f, 18.68f, 20.81f, 19.09f, 20.36f)
                curveTo(19.49f, 19.92f, 19.7f, 19.34f, 19.68f, 18.78f)
                verticalLineTo(16.89f)
                curveTo(20.7f, 16.8f, 21.5f, 15.95f, 21.5f, 14.91f)
                verticalLineTo(12.72f)
                curveTo(21.5f, 11.68f, 20.69f, 10.83f, 19.68f, 10.74f)
                verticalLineTo(10.75f)
                close()
                moveTo(17.76f, 19.15f)
                curveTo(17.68f, 19.24f, 17.56f, 19.29f, 17.49f, 19.3f)
                horizontalLineTo(5.54f)
                curveTo(5.42f, 19.3f, 5.31f, 19.24f, 5.22f, 19.15f)
                curveTo(5.14f, 19.06f, 5.1f, 18.94f, 5.1f, 18.78f)
                verticalLineTo(8.82f)
                curveTo(5.1f, 8.7f, 5.14f, 8.58f, 5.22f, 8.49f)
                curveTo(5.3f, 8.4f, 5.42f, 8.35f, 5.49f, 8.34f)
                horizontalLineTo(17.44f)
                curveTo(17.56f, 8.34f, 17.68f, 8.4f, 17.76f, 8.49f)
                curveTo(17.84f, 8.58f, 17.88f, 8.7f, 17.88f, 8.86f)
                verticalLineTo(10.73f)
                horizontalLineTo(16.23f)
                curveTo(15.13f, 10.73f, 14.24f, 11.62f, 14.24f, 12.72f)
                verticalLineTo(14.91f)
                curveTo(14.24f, 16.01f, 15.13f, 16.9f, 16.23f, 16.9f)
                horizontalLineTo(17.88f)
                verticalLineTo(18.81f)
                curveTo(17.88f, 18.93f, 17.84f, 19.05f, 17.76f, 19.14f)
                verticalLineTo(19.15f)
                close()
                moveTo(19.7f, 14.91f)
                curveTo(19.7f, 15.02f, 19.61f, 15.1f, 19.51f, 15.1f)
                horizontalLineTo(16.23f)
                curveTo(16.12f, 15.1f, 16.04f, 15.01f, 16.04f, 14.91f)
                verticalLineTo(12.72f)
                curveTo(16.04f, 12.61f, 16.13f, 12.53f, 16.23f, 12.53f)
                horizontalLineTo(19.51f)
                curveTo(19.62f, 12.53f, 19.7f, 12.62f, 19.7f, 12.72f)
                verticalLineTo(14.91f)
                close()
            }
        }.build().also { walletIconCache = it }
        Icon(
            walletIcon,
            contentDescription = stringResource(R.string.filter_price),
            modifier = Modifier.size(iconSize)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(R.string.filter_price),
            style = LocalTypography.current.heading,
            color = LocalAppColors.current.primary
        )
    }
    Spacer(Modifier.height(24.dp))
    // The min and max fields share this row equally through weight(1f), with the separator text
    // and two 6dp spacers between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Build-once cache for the icon used in the minimum field, stored into
        // decreaseMoneyIconCache; building it draws nothing, it only prepares the vector that
        // priceStepButton receives.
        val decreaseMoneyIcon = decreaseMoneyIconCache ?: ImageVector.Builder(
            name = "DecreaseMoney",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // Fill-only path; the field decides the colour through its content colour, not this
            // black fill.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(11.83f, 12.74f)
                curveTo(9.86f, 11.75f, 6.5f, 11.75f, 4.53f, 12.74f)
                curveTo(3.41f, 13.3f, 2.8f, 14.1f, 2.8f, 14.98f)
                verticalLineTo(18.19f)
                curveTo(2.8f, 19.9f, 5.11f, 21.2f, 8.18f, 21.2f)
                curveTo(11.25f, 21.2f, 13.56f, 19.91f, 13.56f, 18.19f)
                verticalLineTo(14.98f)
                curveTo(13.56f, 14.1f, 12.95f, 13.3f, 11.83f, 12.74f)
                close()
                moveTo(5.07f, 13.81f)
                curveTo(5.88f, 13.4f, 7.01f, 13.17f, 8.18f, 13.17f)
                curveTo(9.35f, 13.17f, 10.48f, 13.4f, 11.29f, 13.81f)
                curveTo(11.96f, 14.15f, 12.36f, 14.58f, 12.36f, 14.98f)
                curveTo(12.36f, 15.38f, 11.96f, 15.81f, 11.29f, 16.15f)
                curveTo(9.67f, 16.96f, 6.69f, 16.97f, 5.07f, 16.15f)
                curveTo(4.4f, 15.81f, 4.0f, 15.38f, 4.0f, 14.98f)
                curveTo(4.0f, 14.58f, 4.4f, 14.15f, 5.07f, 13.81f)
                close()
                moveTo(8.18f, 20.0f)
                curveTo(5.79f, 20.0f, 4.0f, 19.05f, 4.0f, 18.19f)
                verticalLineTo(16.9f)
                curveTo(4.16f, 17.01f, 4.34f, 17.12f, 4.53f, 17.22f)
                curveTo(5.51f, 17.72f, 6.81f, 17.99f, 8.18f, 17.99f)
                curveTo(9.55f, 17.99f, 10.84f, 17.72f, 11.83f, 17.22f)
                curveTo(12.02f, 17.12f, 12.2f, 17.02f, 12.36f, 16.9f)
                verticalLineTo(18.19f)
                curveTo(12.36f, 19.04f, 10.57f, 20.0f, 8.18f, 20.0f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(21.2f, 8.37f)
                curveTo(21.2f, 8.04f, 20.93f, 7.77f, 20.6f, 7.77f)
                curveTo(20.27f, 7.77f, 20.0f, 8.04f, 20.0f, 8.37f)
                verticalLineTo(11.51f)
                lineTo(12.42f, 3.93f)
                curveTo(12.19f, 3.7f, 11.81f, 3.7f, 11.57f, 3.93f)
                lineTo(8.17f, 7.33f)
                lineTo(3.82f, 2.98f)
                curveTo(3.59f, 2.75f, 3.21f, 2.75f, 2.97f, 2.98f)
                curveTo(2.74f, 3.21f, 2.74f, 3.59f, 2.97f, 3.83f)
                lineTo(7.75f, 8.61f)
                curveTo(7.98f, 8.84f, 8.36f, 8.84f, 8.6f, 8.61f)
                lineTo(12.0f, 5.21f)
                lineTo(19.15f, 12.36f)
                horizontalLineTo(16.01f)
                curveTo(15.68f, 12.36f, 15.41f, 12.63f, 15.41f, 12.96f)
                curveTo(15.41f, 13.29f, 15.68f, 13.56f, 16.01f, 13.56f)
                horizontalLineTo(20.6f)
                curveTo(20.68f, 13.56f, 20.76f, 13.54f, 20.83f, 13.51f)
                curveTo(20.98f, 13.45f, 21.09f, 13.33f, 21.15f, 13.19f)
                curveTo(21.18f, 13.12f, 21.2f, 13.04f, 21.2f, 12.96f)
                verticalLineTo(8.37f)
                close()
            }
        }.build().also { decreaseMoneyIconCache = it }
        // The minimum field counts as changed whenever minPrice differs from 100 000, the lower
        // bound. Its clear action calls onMinPriceClear; resetting the value is left to that
        // callback.
        priceStepButton(
            modifier = Modifier.weight(1f),
            value = minPrice,
            defaultValue = 100_000u,
            icon = decreaseMoneyIcon,
            label = stringResource(R.string.filter_min_price),
            onClick = onMinPriceClear
        )
        Spacer(Modifier.width(6.dp))
        Text(
            stringResource(R.string.filter_price_separator),
            style = LocalTypography.current.caption,
            color = LocalAppColors.current.primary
        )
        Spacer(Modifier.width(6.dp))
        // Build-once cache for the maximum field's icon, stored into increaseMoneyIconCache. It is
        // built between the separator and the max field only because that is where the result is
        // used.
        val increaseMoneyIcon = increaseMoneyIconCache ?: ImageVector.Builder(
            name = "IncreaseMoney",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(17.56f, 12.74f)
                curveTo(15.59f, 11.75f, 12.23f, 11.75f, 10.26f, 12.74f)
                curveTo(9.14f, 13.3f, 8.53f, 14.1f, 8.53f, 14.98f)
                verticalLineTo(18.19f)
                curveTo(8.53f, 19.9f, 10.84f, 21.2f, 13.91f, 21.2f)
                curveTo(16.98f, 21.2f, 19.29f, 19.91f, 19.29f, 18.19f)
                verticalLineTo(14.98f)
                curveTo(19.29f, 14.1f, 18.68f, 13.3f, 17.56f, 12.74f)
                close()
                moveTo(10.8f, 13.81f)
                curveTo(11.61f, 13.4f, 12.74f, 13.17f, 13.91f, 13.17f)
                curveTo(15.08f, 13.17f, 16.21f, 13.4f, 17.02f, 13.81f)
                curveTo(17.69f, 14.15f, 18.09f, 14.58f, 18.09f, 14.98f)
                curveTo(18.09f, 15.38f, 17.69f, 15.81f, 17.02f, 16.15f)
                curveTo(15.4f, 16.96f, 12.42f, 16.97f, 10.8f, 16.15f)
                curveTo(10.13f, 15.81f, 9.73f, 15.38f, 9.73f, 14.98f)
                curveTo(9.73f, 14.58f, 10.13f, 14.15f, 10.8f, 13.81f)
                close()
                moveTo(13.91f, 20.0f)
                curveTo(11.52f, 20.0f, 9.73f, 19.05f, 9.73f, 18.19f)
                verticalLineTo(16.9f)
                curveTo(9.89f, 17.01f, 10.07f, 17.12f, 10.26f, 17.22f)
                curveTo(11.24f, 17.72f, 12.54f, 17.99f, 13.91f, 17.99f)
                curveTo(15.28f, 17.99f, 16.57f, 17.72f, 17.56f, 17.22f)
                curveTo(17.75f, 17.12f, 17.93f, 17.02f, 18.09f, 16.9f)
                verticalLineTo(18.19f)
                curveTo(18.09f, 19.04f, 16.3f, 20.0f, 13.91f, 20.0f)
                close()
            }
            // Second filled path of the maximum icon, with the same paint settings as the first.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(21.02f, 10.81f)
                lineTo(14.33f, 4.14f)
                curveTo(14.1f, 3.91f, 13.72f, 3.91f, 13.48f, 4.14f)
                lineTo(9.23f, 8.38f)
                lineTo(4.85f, 4.0f)
                horizontalLineTo(7.98f)
                curveTo(8.31f, 4.0f, 8.58f, 3.73f, 8.58f, 3.4f)
                curveTo(8.58f, 3.07f, 8.31f, 2.8f, 7.98f, 2.8f)
                horizontalLineTo(3.4f)
                curveTo(3.32f, 2.8f, 3.24f, 2.82f, 3.17f, 2.85f)
                curveTo(3.12f, 2.87f, 3.07f, 2.91f, 3.02f, 2.95f)
                curveTo(3.0f, 2.96f, 2.99f, 2.97f, 2.97f, 2.98f)
                curveTo(2.95f, 3.0f, 2.94f, 3.03f, 2.92f, 3.05f)
                curveTo(2.89f, 3.09f, 2.86f, 3.13f, 2.84f, 3.17f)
                curveTo(2.81f, 3.24f, 2.79f, 3.32f, 2.79f, 3.4f)
                verticalLineTo(7.99f)
                curveTo(2.79f, 8.32f, 3.06f, 8.59f, 3.39f, 8.59f)
                curveTo(3.72f, 8.59f, 3.99f, 8.32f, 3.99f, 7.99f)
                verticalLineTo(4.85f)
                lineTo(8.81f, 9.65f)
                curveTo(9.04f, 9.88f, 9.42f, 9.88f, 9.66f, 9.65f)
                lineTo(13.91f, 5.41f)
                lineTo(20.17f, 11.66f)
                curveTo(20.29f, 11.78f, 20.44f, 11.83f, 20.59f, 11.83f)
                curveTo(20.74f, 11.83f, 20.9f, 11.77f, 21.01f, 11.65f)
                curveTo(21.24f, 11.42f, 21.24f, 11.04f, 21.01f, 10.8f)
                lineTo(21.02f, 10.81f)
                close()
            }
        }.build().also { increaseMoneyIconCache = it }
        // The maximum field is active whenever maxPrice differs from 15 000 000, the upper bound.
        priceStepButton(
            modifier = Modifier.weight(1f),
            value = maxPrice,
            defaultValue = 15_000_000u,
            icon = increaseMoneyIcon,
            label = stringResource(R.string.filter_max_price),
            onClick = onMaxPriceClear
        )
    }
    Spacer(Modifier.height(8.dp))
    // Slider positions come from the prices rounded down to a 100 000 step and clamped. Example:
    // minPrice 2 345 678 becomes 2 300 000f, and a maxPrice of 20 000 000 becomes 15 000 000f.
    val startSfl = toSliderFraction(minPrice)
    val endSfl = toSliderFraction(maxPrice)
    // The range is built from the two positions as given; nothing here orders them, so it relies
    // on the rounded minPrice not exceeding the rounded maxPrice.
    val rangeSfl = startSfl..endSfl
    // On drag, both ends are truncated to UInt and clamped to the bounds before onUpdatePrice;
    // they are not rounded to the 100 000 step. For example, a start of 1 234 567.8f is reported
    // as 1 234 567, and on the next composition toSliderFraction places the thumb at 1 200 000.
    // Kotlin turns negative floats into 0 when converting to UInt, and coerceIn then raises that
    // to 100 000. Every whole number in this range is below 2^24, so a Float holds it exactly.
    AppRangeSlider(
        value = rangeSfl,
        onValueChange = { range ->
            onUpdatePrice(
                range.start.toUInt().coerceIn(minLimit, maxLimit),
                range.endInclusive.toUInt().coerceIn(minLimit, maxLimit)
            )
        },
        valueRange = 100_000u.toFloat()..15_000_000u.toFloat()
    )
}

// Rounds the price down to a 100 000 step and keeps it within the slider bounds.
fun toSliderFraction(value: UInt): Float =
    ((value / 100_000u) * 100_000u).coerceIn(100_000u, 15_000_000u).toFloat()

/**
 * Wraps ClearableField to show one price bound. isActive and the text colour both depend on
 * whether value differs from defaultValue: textPrimary when changed, textSecondary otherwise. The
 * value is shown with toString, so 2 300 000 appears as the digits 2300000 without grouping. The
 * onClick parameter is passed on as onClear, so it fires on the field's clear action.
 */
@Composable
fun priceStepButton(
    modifier: Modifier,
    value: UInt,
    defaultValue: UInt,
    icon: ImageVector,
    label: String,
    onClick: () -> Unit
) {
    // Exact comparison: a minimum of 100 001 already counts as changed.
    val isChanged = value != defaultValue
    ClearableField(
        modifier = modifier,
        icon = icon,
        title = label,
        isActive = isChanged,
        content = {
            val contentColor = if (isChanged) {
                LocalAppColors.current.textPrimary
            } else {
                LocalAppColors.current.textSecondary
            }
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                LocalTextStyle provides LocalTypography.current.heading
            ) {
                // Takes the heading style and the chosen colour from the providers around it.
                Text(value.toString())
            }
        },
        onClear = onClick
    )
}

/**
 * Same row pattern as checkboxRow, but with a vector icon and AppSwitch instead of a network image
 * and checkbox: the whole row toggles by reporting !checked without a ripple, and the switch
 * reports its own value through the same callback. The title doubles as the icon's content
 * description.
 */
@Composable
fun iconSwitchRow(
    icon: ImageVector,
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clickable(interactionSource = interactionSource, indication = null) { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unweighted inner row; SpaceBetween on the outer row keeps the switch at the far end.
        Row {
            // Primary becomes the content colour here, which Icon uses as its default tint.
            CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.primary) {
                Icon(icon, contentDescription = title, modifier = Modifier.size(iconSize))
                Spacer(Modifier.width(6.dp))
                Text(title, style = LocalTypography.current.label)
            }
        }
        AppSwitch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Header plus up to three switches read from state.filter. The instant and prime rows appear only
 * when state.showInstant and state.showPrime are true; the nightly row is always shown. A null
 * filter shows every switch off. Each switch passes its Boolean straight to its callback, so the
 * caller sets the flag to that value rather than toggling it.
 */
@Composable
fun ColumnScope.featureSwitches(
    state: SearchFilterState,
    onInstanceSwitchChecked: (Boolean) -> Unit,
    onPrimeSwitchChecked: (Boolean) -> Unit,
    onNightlySwitchChecked: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            CategoryIcon,
            contentDescription = stringResource(R.string.filter_features),
            modifier = Modifier.size(iconSize)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(R.string.filter_features),
            style = LocalTypography.current.heading,
            color = LocalAppColors.current.primary
        )
    }
    Spacer(Modifier.height(8.dp))
    // Read once so all three rows use the same filter; the ?: false fallbacks cover a null filter.
    val filter = state.filter
    // Each optional row brings its own 16dp top spacer, so a hidden row leaves no gap; with the
    // 8dp under the header, the first visible switch always sits 24dp below the header row.
    if (state.showInstant) {
        Spacer(Modifier.height(16.dp))
        iconSwitchRow(
            EmptyInstantIcon,
            stringResource(R.string.filter_instant_booking),
            filter?.instant ?: false,
            onInstanceSwitchChecked
        )
    }
    if (state.showPrime) {
        Spacer(Modifier.height(16.dp))
        // Build-once cache for the prime icon, stored into emptyPrimeIconCache. It sits inside the
        // showPrime branch, so the vector is built only once a prime row has been shown; until
        // then the cache is not filled here.
        val emptyPrimeIcon = emptyPrimeIconCache ?: ImageVector.Builder(
            name = "EmptyPrime",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // One filled path with two contours; stroke is null as elsewhere.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12.13f, 21.2f)
                curveTo(11.33f, 21.2f, 10.58f, 20.88f, 10.01f, 20.31f)
                curveTo(9.74f, 20.05f, 9.51f, 19.71f, 9.36f, 19.35f)
                curveTo(9.21f, 18.98f, 9.13f, 18.59f, 9.13f, 18.19f)
                curveTo(9.19f, 17.69f, 9.27f, 17.21f, 9.38f, 16.73f)
                curveTo(9.04f, 17.06f, 8.67f, 17.36f, 8.29f, 17.65f)
                curveTo(7.91f, 17.9f, 7.53f, 18.04f, 7.13f, 18.11f)
                curveTo(6.75f, 18.19f, 6.34f, 18.19f, 5.94f, 18.11f)
                curveTo(5.53f, 18.02f, 5.16f, 17.85f, 4.82f, 17.61f)
                curveTo(4.51f, 17.37f, 4.25f, 17.09f, 4.04f, 16.77f)
                curveTo(3.82f, 16.37f, 3.7f, 15.99f, 3.64f, 15.58f)
                curveTo(3.58f, 15.17f, 3.62f, 14.75f, 3.75f, 14.35f)
                curveTo(3.84f, 13.96f, 4.05f, 13.55f, 4.34f, 13.21f)
                curveTo(4.59f, 12.9f, 4.93f, 12.63f, 5.3f, 12.45f)
                curveTo(5.73f, 12.27f, 6.16f, 12.11f, 6.6f, 11.98f)
                curveTo(6.17f, 11.85f, 5.75f, 11.7f, 5.33f, 11.53f)
                curveTo(5.3f, 11.52f, 5.27f, 11.5f, 5.24f, 11.48f)
                curveTo(4.59f, 11.07f, 4.13f, 10.42f, 3.95f, 9.66f)
                curveTo(3.77f, 8.9f, 3.89f, 8.11f, 4.28f, 7.44f)
                curveTo(4.69f, 6.77f, 5.31f, 6.28f, 6.05f, 6.07f)
                curveTo(6.79f, 5.85f, 7.57f, 5.93f, 8.26f, 6.28f)
                curveTo(8.29f, 6.3f, 8.32f, 6.31f, 8.34f, 6.33f)
                curveTo(8.71f, 6.61f, 9.07f, 6.9f, 9.4f, 7.22f)
                curveTo(9.29f, 6.77f, 9.21f, 6.32f, 9.15f, 5.86f)
                curveTo(9.14f, 5.4f, 9.2f, 5.02f, 9.35f, 4.65f)
                curveTo(9.5f, 4.28f, 9.71f, 3.95f, 9.98f, 3.67f)
                curveTo(11.12f, 2.52f, 13.09f, 2.52f, 14.23f, 3.67f)
                curveTo(14.5f, 3.93f, 14.73f, 4.27f, 14.88f, 4.63f)
                curveTo(15.03f, 5.0f, 15.11f, 5.39f, 15.11f, 5.79f)
                curveTo(15.05f, 6.29f, 14.96f, 6.78f, 14.85f, 7.25f)
                curveTo(15.2f, 6.92f, 15.57f, 6.61f, 15.96f, 6.32f)
                curveTo(16.73f, 5.92f, 17.52f, 5.85f, 18.25f, 6.06f)
                curveTo(18.98f, 6.27f, 19.61f, 6.76f, 20.01f, 7.42f)
                curveTo(20.4f, 8.11f, 20.5f, 8.9f, 20.32f, 9.65f)
                curveTo(20.14f, 10.4f, 19.69f, 11.05f, 19.04f, 11.47f)
                curveTo(19.01f, 11.49f, 18.98f, 11.51f, 18.95f, 11.52f)
                curveTo(18.53f, 11.69f, 18.11f, 11.84f, 17.68f, 11.97f)
                curveTo(18.11f, 12.1f, 18.53f, 12.25f, 18.95f, 12.43f)
                curveTo(18.98f, 12.44f, 19.01f, 12.46f, 19.04f, 12.48f)
                curveTo(19.68f, 12.9f, 20.14f, 13.54f, 20.32f, 14.3f)
                curveTo(20.5f, 15.05f, 20.39f, 15.84f, 20.02f, 16.51f)
                curveTo(19.61f, 17.19f, 18.98f, 17.68f, 18.25f, 17.89f)
                curveTo(17.51f, 18.11f, 16.73f, 18.03f, 16.04f, 17.68f)
                curveTo(15.63f, 17.38f, 15.25f, 17.06f, 14.89f, 16.73f)
                curveTo(15.0f, 17.18f, 15.08f, 17.63f, 15.14f, 18.09f)
                curveTo(15.14f, 18.56f, 15.07f, 18.95f, 14.92f, 19.32f)
                curveTo(14.77f, 19.69f, 14.54f, 20.02f, 14.26f, 20.29f)
                curveTo(13.7f, 20.85f, 12.94f, 21.17f, 12.14f, 21.17f)
                lineTo(12.13f, 21.2f)
                close()
                moveTo(10.81f, 13.43f)
                curveTo(10.91f, 13.43f, 11.02f, 13.46f, 11.12f, 13.51f)
                lineTo(11.29f, 13.61f)
                curveTo(11.56f, 13.77f, 11.66f, 14.12f, 11.51f, 14.4f)
                curveTo(10.88f, 15.6f, 10.48f, 16.9f, 10.32f, 18.25f)
                curveTo(10.32f, 18.42f, 10.37f, 18.65f, 10.46f, 18.87f)
                curveTo(10.55f, 19.08f, 10.68f, 19.28f, 10.85f, 19.44f)
                curveTo(11.55f, 20.15f, 12.72f, 20.14f, 13.41f, 19.44f)
                curveTo(13.58f, 19.27f, 13.72f, 19.08f, 13.81f, 18.86f)
                curveTo(13.9f, 18.64f, 13.95f, 18.41f, 13.95f, 18.17f)
                curveTo(13.79f, 16.88f, 13.38f, 15.59f, 12.74f, 14.39f)
                curveTo(12.59f, 14.11f, 12.69f, 13.76f, 12.96f, 13.59f)
                lineTo(13.13f, 13.49f)
                curveTo(13.41f, 13.32f, 13.78f, 13.41f, 13.95f, 13.69f)
                curveTo(14.67f, 14.86f, 15.58f, 15.86f, 16.68f, 16.66f)
                curveTo(17.01f, 16.82f, 17.48f, 16.86f, 17.92f, 16.73f)
                curveTo(18.37f, 16.6f, 18.75f, 16.3f, 18.99f, 15.9f)
                curveTo(19.21f, 15.51f, 19.27f, 15.03f, 19.16f, 14.57f)
                curveTo(19.05f, 14.13f, 18.8f, 13.75f, 18.44f, 13.5f)
                curveTo(17.2f, 12.98f, 15.89f, 12.7f, 14.55f, 12.67f)
                curveTo(14.22f, 12.67f, 13.97f, 12.4f, 13.97f, 12.07f)
                verticalLineTo(11.86f)
                curveTo(13.97f, 11.54f, 14.23f, 11.27f, 14.55f, 11.26f)
                curveTo(15.89f, 11.22f, 17.2f, 10.94f, 18.45f, 10.42f)
                curveTo(18.81f, 10.17f, 19.07f, 9.8f, 19.17f, 9.36f)
                curveTo(19.28f, 8.9f, 19.21f, 8.42f, 18.99f, 8.02f)
                curveTo(18.75f, 7.63f, 18.37f, 7.33f, 17.93f, 7.2f)
                curveTo(17.48f, 7.07f, 17.02f, 7.11f, 16.6f, 7.32f)
                curveTo(15.59f, 8.07f, 14.68f, 9.07f, 13.96f, 10.24f)
                curveTo(13.79f, 10.51f, 13.45f, 10.6f, 13.17f, 10.46f)
                lineTo(12.97f, 10.36f)
                curveTo(12.83f, 10.29f, 12.72f, 10.16f, 12.67f, 10.01f)
                curveTo(12.62f, 9.86f, 12.64f, 9.69f, 12.71f, 9.55f)
                curveTo(13.35f, 8.35f, 13.76f, 7.05f, 13.92f, 5.7f)
                curveTo(13.92f, 5.53f, 13.87f, 5.3f, 13.78f, 5.08f)
                curveTo(13.69f, 4.87f, 13.56f, 4.67f, 13.39f, 4.51f)
                curveTo(12.69f, 3.8f, 11.52f, 3.81f, 10.83f, 4.51f)
                curveTo(10.67f, 4.67f, 10.55f, 4.86f, 10.46f, 5.08f)
                curveTo(10.37f, 5.3f, 10.34f, 5.53f, 10.34f, 5.76f)
                curveTo(10.5f, 7.05f, 10.91f, 8.35f, 11.55f, 9.55f)
                curveTo(11.7f, 9.83f, 11.6f, 10.18f, 11.33f, 10.35f)
                lineTo(11.16f, 10.45f)
                curveTo(10.88f, 10.62f, 10.51f, 10.53f, 10.34f, 10.25f)
                curveTo(9.63f, 9.1f, 8.73f, 8.11f, 7.66f, 7.3f)
                curveTo(7.26f, 7.11f, 6.8f, 7.07f, 6.38f, 7.2f)
                curveTo(5.93f, 7.33f, 5.55f, 7.63f, 5.31f, 8.03f)
                curveTo(5.08f, 8.42f, 5.01f, 8.9f, 5.12f, 9.36f)
                curveTo(5.22f, 9.8f, 5.48f, 10.18f, 5.84f, 10.42f)
                curveTo(7.08f, 10.93f, 8.4f, 11.22f, 9.74f, 11.26f)
                curveTo(10.06f, 11.26f, 10.32f, 11.54f, 10.32f, 11.86f)
                verticalLineTo(12.07f)
                curveTo(10.32f, 12.4f, 10.06f, 12.66f, 9.74f, 12.67f)
                curveTo(8.38f, 12.7f, 7.05f, 12.99f, 5.8f, 13.53f)
                curveTo(5.61f, 13.62f, 5.42f, 13.78f, 5.27f, 13.96f)
                curveTo(5.09f, 14.17f, 4.97f, 14.41f, 4.91f, 14.66f)
                curveTo(4.83f, 14.93f, 4.8f, 15.17f, 4.84f, 15.4f)
                curveTo(4.87f, 15.66f, 4.95f, 15.9f, 5.08f, 16.13f)
                curveTo(5.19f, 16.29f, 5.36f, 16.47f, 5.55f, 16.62f)
                curveTo(5.74f, 16.76f, 5.97f, 16.86f, 6.21f, 16.91f)
                curveTo(6.44f, 16.96f, 6.68f, 16.96f, 6.92f, 16.91f)
                curveTo(7.18f, 16.86f, 7.42f, 16.77f, 7.63f, 16.63f)
                curveTo(8.68f, 15.85f, 9.6f, 14.84f, 10.32f, 13.68f)
                curveTo(10.43f, 13.5f, 10.63f, 13.4f, 10.83f, 13.4f)
                lineTo(10.81f, 13.43f)
                close()
            }
        }.build().also { emptyPrimeIconCache = it }
        iconSwitchRow(
            emptyPrimeIcon,
            stringResource(R.string.filter_prime_rooms),
            filter?.prime ?: false,
            onPrimeSwitchChecked
        )
    }
    // The nightly switch is outside any condition, so it is present whatever the show flags are.
    Spacer(Modifier.height(16.dp))
    iconSwitchRow(
        EmptyNightlyIcon,
        stringResource(R.string.filter_nightly_rate),
        filter?.nightly ?: false,
        onNightlySwitchChecked
    )
}

/**
 * Bordered card for one room type: a network icon and a checkbox on top, the title below.
 * Selection changes the border from textSecondary to primary and the icon colour from textPrimary
 * to primary. Clicking the card reports !selected while the checkbox reports its own value, both
 * through onRoomTypeClick; nothing is stored here.
 */
@Composable
fun roomTypeOption(
    modifier: Modifier,
    title: String,
    iconUrl: String,
    selected: Boolean,
    onRoomTypeClick: (Boolean) -> Unit
) {
    val borderColor = if (selected) LocalAppColors.current.primary else LocalAppColors.current.textSecondary
    // Elevation 0 leaves only the 1dp border to mark the card's edge; its shape comes from the
    // theme's medium shape.
    Surface(
        onClick = { onRoomTypeClick(!selected) },
        modifier = modifier,
        shape = LocalAppShapes.current.medium,
        border = BorderStroke(1.dp, borderColor),
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(6.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // This colour is provided around NetworkImage only, not around the title.
                val iconColor = if (selected) LocalAppColors.current.primary else LocalAppColors.current.textPrimary
                CompositionLocalProvider(LocalContentColor provides iconColor) {
                    NetworkImage(url = iconUrl, modifier = Modifier.size(iconSize))
                }
                // The 2dp top padding moves the checkbox down slightly relative to the top-aligned
                // icon.
                AppCheckbox(
                    checked = selected,
                    onCheckedChange = { onRoomTypeClick(it) },
                    modifier = Modifier.padding(top = 2.dp)
                )
            }
            Spacer(Modifier.height(4.dp))
            // Both texts are laid out so the option keeps its size when the style changes.
            Box {
                // The subtitle style is used when selected and bodyRegular otherwise; both copies
                // use primary colour and a single ellipsized line.
                Text(
                    text = title,
                    modifier = Modifier.visibleIf(selected),
                    color = LocalAppColors.current.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTypography.current.subtitle
                )
                Text(
                    text = title,
                    modifier = Modifier.visibleIf(!selected),
                    color = LocalAppColors.current.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTypography.current.bodyRegular
                )
            }
        }
    }
}

// Room Types Section
@Composable
fun ColumnScope.roomTypesSection(
    roomTypes: List<FilterItem>,
    selectedIds: Set<Long>,
    onRoomTypeClick: (Long) -> Unit
) {
    // Header row for room types, reusing the same category icon as the features header with a
    // different title.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            CategoryIcon,
            contentDescription = stringResource(R.string.filter_room_type),
            modifier = Modifier.size(iconSize)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(R.string.filter_room_type),
            style = LocalTypography.current.heading,
            color = LocalAppColors.current.primary
        )
    }
    Spacer(Modifier.height(16.dp))
    // Three columns, filled in list order. Each option gets a bare Modifier and no size of its
    // own.
    GridLayout(columns = 3, modifier = Modifier.fillMaxWidth()) {
        // The option's Boolean is dropped and only type.itemId is reported, so the caller toggles
        // membership in selectedIds. An empty roomTypes list leaves the grid empty under the
        // header.
        roomTypes.forEach { type ->
            roomTypeOption(
                modifier = Modifier,
                title = type.title,
                iconUrl = type.iconUrl,
                selected = selectedIds.contains(type.itemId),
                onRoomTypeClick = { onRoomTypeClick(type.itemId) }
            )
        }
    }
}

/**
 * Header followed by every rule as a checkboxRow, all always visible with no expand toggle.
 * Checked state is membership of rule.itemId in selectedIds, and onRuleCheckedChange receives only
 * that id, so it works as a toggle request.
 */
@Composable
fun ColumnScope.rulesSection(
    rawRules: List<FilterItem>,
    selectedIds: Set<Long>,
    onRuleCheckedChange: (Long) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Build-once cache for the rules icon, stored into ruleIconCache.
        val ruleIcon = ruleIconCache ?: ImageVector.Builder(
            name = "Rule",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // Single filled path whose extra moveTo calls add contours to the same shape.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(21.36f, 13.34f)
                lineTo(18.74f, 5.02f)
                lineTo(19.31f, 4.82f)
                curveTo(19.78f, 4.65f, 20.02f, 4.14f, 19.85f, 3.67f)
                curveTo(19.68f, 3.2f, 19.17f, 2.96f, 18.7f, 3.13f)
                lineTo(12.9f, 5.2f)
                verticalLineTo(3.38f)
                curveTo(12.9f, 2.88f, 12.5f, 2.48f, 12.0f, 2.48f)
                curveTo(11.5f, 2.48f, 11.1f, 2.88f, 11.1f, 3.38f)
                verticalLineTo(5.85f)
                lineTo(4.7f, 8.14f)
                curveTo(4.23f, 8.31f, 3.99f, 8.82f, 4.16f, 9.29f)
                curveTo(4.29f, 9.66f, 4.64f, 9.89f, 5.01f, 9.89f)
                curveTo(5.11f, 9.89f, 5.21f, 9.87f, 5.31f, 9.84f)
                lineTo(5.74f, 9.68f)
                lineTo(2.67f, 16.98f)
                curveTo(2.62f, 17.09f, 2.6f, 17.21f, 2.6f, 17.33f)
                curveTo(2.6f, 18.46f, 3.04f, 19.51f, 3.83f, 20.31f)
                curveTo(4.62f, 21.11f, 5.68f, 21.55f, 6.8f, 21.55f)
                curveTo(7.92f, 21.55f, 8.99f, 21.1f, 9.77f, 20.32f)
                curveTo(10.56f, 19.53f, 11.0f, 18.47f, 11.0f, 17.34f)
                curveTo(11.0f, 17.25f, 10.99f, 17.16f, 10.96f, 17.07f)
                lineTo(8.34f, 8.76f)
                lineTo(16.12f, 5.98f)
                lineTo(13.05f, 13.29f)
                curveTo(13.0f, 13.4f, 12.98f, 13.52f, 12.98f, 13.64f)
                curveTo(12.98f, 14.75f, 13.43f, 15.83f, 14.21f, 16.62f)
                curveTo(15.0f, 17.42f, 16.06f, 17.85f, 17.18f, 17.85f)
                curveTo(18.3f, 17.85f, 19.36f, 17.41f, 20.16f, 16.62f)
                curveTo(20.94f, 15.83f, 21.39f, 14.75f, 21.39f, 13.64f)
                curveTo(21.39f, 13.55f, 21.38f, 13.46f, 21.35f, 13.37f)
                lineTo(21.36f, 13.34f)
                close()
                moveTo(8.51f, 19.02f)
                curveTo(7.61f, 19.93f, 6.01f, 19.93f, 5.11f, 19.02f)
                curveTo(4.7f, 18.61f, 4.45f, 18.06f, 4.41f, 17.48f)
                lineTo(7.16f, 10.94f)
                lineTo(9.21f, 17.44f)
                curveTo(9.18f, 18.04f, 8.93f, 18.59f, 8.51f, 19.02f)
                close()
                moveTo(18.9f, 15.32f)
                curveTo(17.99f, 16.23f, 16.41f, 16.23f, 15.5f, 15.32f)
                curveTo(15.09f, 14.91f, 14.84f, 14.36f, 14.8f, 13.78f)
                lineTo(17.55f, 7.24f)
                lineTo(19.6f, 13.74f)
                curveTo(19.57f, 14.33f, 19.32f, 14.9f, 18.9f, 15.32f)
                close()
            }
        }.build().also { ruleIconCache = it }
        Icon(
            ruleIcon,
            contentDescription = stringResource(R.string.filter_rules),
            modifier = Modifier.size(iconSize)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(R.string.filter_rules),
            style = LocalTypography.current.heading,
            color = LocalAppColors.current.primary
        )
    }
    Spacer(Modifier.height(24.dp))
    // Each rule row, the last one included, is followed by a 16dp spacer.
    for (rule in rawRules) {
        val contains = selectedIds.contains(rule.itemId)
        checkboxRow(rule.iconUrl, rule.title, contains, { onRuleCheckedChange(rule.itemId) })
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Tags are keyed by tag.key strings rather than numeric ids, so selectedIds holds keys and
 * onTagCheckedChange receives the key. Tags whose key is "nightly" are left out entirely; of the
 * rest, the first three are always visible and later ones are revealed through a remembered flag
 * and the trailing expandToggle.
 */
@Composable
fun ColumnScope.tagsSection(
    rawTags: List<FilterItem>,
    selectedIds: Set<String>,
    onTagCheckedChange: (String?) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Build-once cache for the tags icon, stored into bookmarkTagIconCache.
        val bookmarkTagIcon = bookmarkTagIconCache ?: ImageVector.Builder(
            name = "BookmarkTag",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // First of two filled paths; stroke is null, so only fills are drawn.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(14.39f, 21.7f)
                curveTo(13.6f, 21.7f, 12.85f, 21.39f, 12.29f, 20.83f)
                lineTo(3.36f, 11.91f)
                curveTo(3.19f, 11.74f, 3.1f, 11.51f, 3.1f, 11.27f)
                verticalLineTo(5.04f)
                curveTo(3.1f, 4.53f, 3.31f, 4.03f, 3.67f, 3.67f)
                curveTo(4.03f, 3.31f, 4.53f, 3.1f, 5.04f, 3.1f)
                horizontalLineTo(11.27f)
                curveTo(11.51f, 3.1f, 11.74f, 3.2f, 11.91f, 3.36f)
                lineTo(20.83f, 12.28f)
                curveTo(21.38f, 12.83f, 21.7f, 13.6f, 21.7f, 14.38f)
                curveTo(21.7f, 15.16f, 21.39f, 15.92f, 20.83f, 16.49f)
                lineTo(16.5f, 20.82f)
                curveTo(15.94f, 21.38f, 15.19f, 21.69f, 14.4f, 21.69f)
                lineTo(14.39f, 21.7f)
                close()
                moveTo(4.9f, 10.9f)
                lineTo(13.56f, 19.56f)
                curveTo(14.0f, 20.0f, 14.78f, 20.0f, 15.22f, 19.56f)
                lineTo(19.55f, 15.23f)
                curveTo(19.77f, 15.01f, 19.89f, 14.71f, 19.89f, 14.4f)
                curveTo(19.89f, 14.09f, 19.76f, 13.79f, 19.55f, 13.57f)
                lineTo(10.9f, 4.9f)
                horizontalLineTo(5.04f)
                curveTo(5.04f, 4.9f, 4.97f, 4.91f, 4.94f, 4.94f)
                curveTo(4.91f, 4.97f, 4.9f, 5.0f, 4.9f, 5.04f)
                verticalLineTo(10.9f)
                close()
            }
            // Second filled path of the tags icon, drawn on top of the first with the same
            // settings.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(8.81f, 10.21f)
                curveTo(9.5832f, 10.21f, 10.21f, 9.5832f, 10.21f, 8.81f)
                curveTo(10.21f, 8.0368f, 9.5832f, 7.41f, 8.81f, 7.41f)
                curveTo(8.0368f, 7.41f, 7.41f, 8.0368f, 7.41f, 8.81f)
                curveTo(7.41f, 9.5832f, 8.0368f, 10.21f, 8.81f, 10.21f)
                close()
            }
        }.build().also { bookmarkTagIconCache = it }
        Icon(
            bookmarkTagIcon,
            contentDescription = stringResource(R.string.filter_tags),
            modifier = Modifier.size(iconSize)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(R.string.filter_tags),
            style = LocalTypography.current.heading,
            color = LocalAppColors.current.primary
        )
    }
    Spacer(Modifier.height(24.dp))
    // Starts collapsed and resets when the section leaves composition; the hidden rows and the
    // toggle share it.
    val showMore = remember { mutableStateOf(false) }
    // Filtering happens before indexing, so positions count only the remaining tags. Example: keys
    // a, nightly, b, c, d give indices 0 to 3 for a, b, c and d; a, b and c are always shown, d
    // only when expanded.
    rawTags.filter { it.key != "nightly" }.forEachIndexed { index, tag ->
        when (index) {
            in 0..2 -> {
                // Membership is checked by key, matching the String set this section receives.
                val checked = selectedIds.contains(tag.key)
                checkboxRow(tag.iconUrl, tag.title, checked, { onTagCheckedChange(tag.key) })
                // Always-visible rows keep their 16dp spacer even when one of them is the last
                // tag, for example when only two tags remain.
                Spacer(Modifier.height(16.dp))
            }

            else -> {
                // Each hidden tag gets its own AnimatedVisibility, all reading the same flag, so
                // they expand and collapse together.
                AnimatedVisibility(visible = showMore.value) {
                    // The Column keeps the row and its optional spacer in one animated block.
                    Column {
                        checkboxRow(
                            tag.iconUrl,
                            tag.title,
                            selectedIds.contains(tag.key),
                            { onTagCheckedChange(tag.key) }
                        )
                        // Skips the spacer after the final remaining tag by comparing the index
                        // with the filtered count minus one; with four remaining tags, index 3
                        // gets no spacer. The count repeats the predicate used by the filter
                        // above, so the two must stay identical.
                        if (index != rawTags.count { it.key != "nightly" } - 1) {
                            Spacer(Modifier.height(16.dp))
                        }
                    }
                }
            }
        }
    }
    // Shown however many tags there are; with three or fewer remaining tags it only changes its
    // own label and arrow.
    expandToggle(
        expanded = showMore.value,
        onToggle = { showMore.value = it }
    )
}
