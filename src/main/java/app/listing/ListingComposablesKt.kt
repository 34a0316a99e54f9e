/*
 * Renders a room listing card. ListingCard maps a RoomStateModel onto the flat parameter list of
 * ListingDetails. ListingDetails draws an image area: ImageCarousel, an optional favorite button,
 * one FeatureIcon badge and an optional video chip. Below it sits a text section: the title, a
 * joined info line, either a "new" marker or CountLabel, feature icons, GuestCapacityInfo and, in
 * some cases, RoomCountSummary. FeatureIcon builds two of its vectors on first use and stores them
 * in cached fields so later compositions reuse them. Besides those cached vectors, the only state
 * is remembered lambdas, the card's interaction source and the pager state.
 */
package app.listing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.di.FormatUtils
import app.rooms.model.RoomStateModel
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import app.theme.LocalAppTypography
import app.theme.body
import app.theme.caption
import app.theme.subtitle
import app.theme.title
import app.ui2.Dimens
import app.ui2.GlideImage
import app.ui2.conditionalMeasure
import app.ui2.PagerDots
import app.ui2.ClickableModifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import effects.strikeThrough
import icons.InstantIcon
import icons.NightlyIcon
import icons.PlaceholderIcon
import icons.RateIcon
import icons.ReserveIcon
import icons2.IsNewIcon
import icons2.VideoIcon
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Draws a compact pill: a 16dp icon tinted with the given color, a 4dp gap, then a one-line
 * caption label. The caller's modifier is applied first, so its size and alignment wrap the
 * background and the inner padding.
 */
@Composable
fun IconWithLabel(icon: ImageVector, label: String, color: Color, modifier: Modifier) {
    val colors = LocalAppColors.current
    // Background comes before padding, so the 60%-opaque pill also covers the 8dp by 4dp inner
    // padding around the icon and label.
    Row(
        modifier.background(color = colors.surface.copy(alpha = 0.6f), shape = LocalOtgShapes.current.small)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description; the label next to it carries the meaning for
        // accessibility.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color
        )
        Spacer(modifier = Modifier.width(4.dp))
        // One line with ellipsis, so a long label is cut off within whatever width the caller
        // gives (45% of the image width when used from ListingDetails).
        Text(
            label,
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.caption
        )
    }
}

/**
 * Shows at most one badge, chosen by a fixed priority among the flags. When no flag is set, the
 * instant badge is still composed, passed through conditionalMeasure(skip = false).
 */
@Composable
fun FeatureIcon(
    modifier: Modifier,
    showTitle: Boolean,
    showSubtitle: Boolean,
    showIcon: Boolean,
    showBadge: Boolean,
    enabled: Boolean,
) {
    // Priority order is showBadge, then showTitle, showSubtitle, showIcon. For example, showBadge
    // = true and showTitle = true yields only the transfer badge, and showTitle = false with
    // showSubtitle = true and showIcon = true yields only the prime badge.
    if (showBadge) {
        // The vector is built once and cached for later compositions.
        var icon = ReserveIcon.cached
        if (icon == null) {
            // A 24dp default size over a 24-unit viewport makes one path unit equal one dp at the
            // default size.
            icon = ImageVector.Builder(
                name = "Transfer",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false
            ).apply {
                // One filled path with no stroke, so the stroke settings have no visible effect;
                // the NonZero rule decides how overlapping sub-paths fill.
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
                    // Four sub-paths follow, each opened by moveTo and ended by close(); all
                    // coordinates stay inside the 24 by 24 viewport.
                    moveTo(20.5359f, 9.0573f)
                    horizontalLineTo(19.6149f)
                    lineTo(17.9343f, 3.9915f)
                    curveTo(17.8204f, 3.6385f, 17.4881f, 3.4f, 17.1272f, 3.4f)
                    horizontalLineTo(6.8632f)
                    curveTo(6.4929f, 3.4f, 6.1701f, 3.6385f, 6.0561f, 3.9915f)
                    lineTo(4.3755f, 9.0573f)
                    horizontalLineTo(3.4545f)
                    curveTo(2.9798f, 9.0573f, 2.6f, 9.4389f, 2.6f, 9.9159f)
                    curveTo(2.6f, 10.3929f, 2.9798f, 10.7745f, 3.4545f, 10.7745f)
                    horizontalLineTo(4.1382f)
                    verticalLineTo(17.9677f)
                    curveTo(4.1382f, 19.1983f, 5.1351f, 20.2f, 6.36f, 20.2f)
                    curveTo(7.5848f, 20.2f, 8.5818f, 19.1983f, 8.5818f, 17.9677f)
                    verticalLineTo(17.6242f)
                    horizontalLineTo(15.4182f)
                    verticalLineTo(17.9677f)
                    curveTo(15.4182f, 19.1983f, 16.4151f, 20.2f, 17.64f, 20.2f)
                    curveTo(18.8648f, 20.2f, 19.8618f, 19.1983f, 19.8618f, 17.9677f)
                    verticalLineTo(10.7745f)
                    horizontalLineTo(20.5454f)
                    curveTo(21.0202f, 10.7745f, 21.4f, 10.3929f, 21.4f, 9.9159f)
                    curveTo(21.4f, 9.4389f, 21.0202f, 9.0573f, 20.5454f, 9.0573f)
                    horizontalLineTo(20.5359f)
                    close()
                    moveTo(8.5723f, 14.7145f)
                    curveTo(7.8222f, 14.7145f, 7.205f, 14.0944f, 7.205f, 13.3407f)
                    curveTo(7.205f, 12.5871f, 7.8222f, 11.967f, 8.5723f, 11.967f)
                    curveTo(9.3224f, 11.967f, 9.9396f, 12.5871f, 9.9396f, 13.3407f)
                    curveTo(9.9396f, 14.0944f, 9.3224f, 14.7145f, 8.5723f, 14.7145f)
                    close()
                    moveTo(15.4087f, 14.7145f)
                    curveTo(14.6586f, 14.7145f, 14.0414f, 14.0944f, 14.0414f, 13.3407f)
                    curveTo(14.0414f, 12.5871f, 14.6586f, 11.967f, 15.4087f, 11.967f)
                    curveTo(16.1588f, 11.967f, 16.7759f, 12.5871f, 16.7759f, 13.3407f)
                    curveTo(16.7759f, 14.0944f, 16.1588f, 14.7145f, 15.4087f, 14.7145f)
                    close()
                    moveTo(6.1701f, 9.0573f)
                    lineTo(7.4804f, 5.1268f)
                    horizontalLineTo(16.5006f)
                    lineTo(17.8109f, 9.0573f)
                    horizontalLineTo(6.1701f)
                    close()
                }
            }.build()
            // The next pass through this branch finds the vector in ReserveIcon.cached and skips
            // the builder entirely.
            ReserveIcon.cached = icon
        }
        // The label comes from a string resource and the tint from color14 of the theme colors;
        // the caller's modifier is passed through unchanged.
        IconWithLabel(
            icon,
            stringResource(R.string.transfer_badge),
            LocalAppColors.current.color14, modifier
        )
    } else if (showTitle) {
        // NightlyIcon supplies a ready vector, so this branch builds nothing.
        IconWithLabel(
            NightlyIcon.icon,
            stringResource(R.string.nightly_badge), LocalAppColors.current.color16,
            modifier
        )
    } else if (showSubtitle) {
        // The vector is built once and cached for later compositions.
        var icon = PlaceholderIcon.cached
        if (icon == null) {
            // Same 24dp, 24-unit viewport setup as the transfer vector, with one filled path and
            // no stroke.
            icon = ImageVector.Builder(
                name = "Prime",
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
                    // A single sub-path, opened here and closed at the end, inside the 24 by 24
                    // viewport.
                    moveTo(13.54f, 9.8f)
                    curveTo(14.35f, 8.47f, 15.41f, 7.32f, 16.66f, 6.4f)
                    curveTo(17.25f, 6.1f, 17.93f, 6.03f, 18.57f, 6.22f)
                    curveTo(19.21f, 6.41f, 19.75f, 6.83f, 20.1f, 7.41f)
                    curveTo(20.43f, 7.99f, 20.52f, 8.68f, 20.36f, 9.33f)
                    curveTo(20.2f, 9.98f, 19.81f, 10.55f, 19.26f, 10.9f)
                    curveTo(17.83f, 11.5f, 16.3f, 11.83f, 14.76f, 11.88f)
                    verticalLineTo(12.1f)
                    curveTo(16.31f, 12.14f, 17.83f, 12.47f, 19.26f, 13.08f)
                    curveTo(19.81f, 13.44f, 20.21f, 14.0f, 20.36f, 14.65f)
                    curveTo(20.51f, 15.3f, 20.42f, 15.99f, 20.1f, 16.57f)
                    curveTo(19.75f, 17.15f, 19.2f, 17.57f, 18.57f, 17.76f)
                    curveTo(17.93f, 17.95f, 17.25f, 17.88f, 16.66f, 17.58f)
                    curveTo(15.42f, 16.66f, 14.36f, 15.51f, 13.54f, 14.18f)
                    lineTo(13.35f, 14.29f)
                    curveTo(14.08f, 15.65f, 14.55f, 17.14f, 14.74f, 18.68f)
                    curveTo(14.74f, 19.02f, 14.68f, 19.36f, 14.54f, 19.68f)
                    curveTo(14.41f, 19.99f, 14.22f, 20.28f, 13.97f, 20.51f)
                    curveTo(13.48f, 21.0f, 12.82f, 21.28f, 12.13f, 21.28f)
                    curveTo(11.44f, 21.28f, 10.78f, 21.0f, 10.29f, 20.51f)
                    curveTo(10.05f, 20.28f, 9.85f, 19.99f, 9.72f, 19.68f)
                    curveTo(9.59f, 19.37f, 9.52f, 19.03f, 9.52f, 18.68f)
                    curveTo(9.7f, 17.14f, 10.16f, 15.65f, 10.88f, 14.29f)
                    lineTo(10.69f, 14.18f)
                    curveTo(9.87f, 15.51f, 8.81f, 16.66f, 7.57f, 17.58f)
                    curveTo(7.27f, 17.77f, 6.94f, 17.9f, 6.59f, 17.96f)
                    curveTo(6.25f, 18.03f, 5.89f, 18.03f, 5.55f, 17.96f)
                    curveTo(5.2f, 17.88f, 4.88f, 17.74f, 4.58f, 17.53f)
                    curveTo(4.31f, 17.33f, 4.08f, 17.08f, 3.89f, 16.79f)
                    curveTo(3.72f, 16.48f, 3.61f, 16.13f, 3.56f, 15.78f)
                    curveTo(3.51f, 15.43f, 3.54f, 15.07f, 3.65f, 14.74f)
                    curveTo(3.74f, 14.37f, 3.92f, 14.02f, 4.16f, 13.73f)
                    curveTo(4.38f, 13.45f, 4.67f, 13.23f, 4.99f, 13.07f)
                    curveTo(6.42f, 12.46f, 7.95f, 12.13f, 9.49f, 12.09f)
                    verticalLineTo(11.87f)
                    curveTo(7.94f, 11.82f, 6.42f, 11.49f, 4.99f, 10.89f)
                    curveTo(4.43f, 10.54f, 4.04f, 9.97f, 3.88f, 9.32f)
                    curveTo(3.73f, 8.67f, 3.83f, 7.98f, 4.16f, 7.4f)
                    curveTo(4.51f, 6.82f, 5.06f, 6.4f, 5.69f, 6.21f)
                    curveTo(6.32f, 6.02f, 7.01f, 6.09f, 7.6f, 6.39f)
                    curveTo(8.84f, 7.31f, 9.9f, 8.46f, 10.72f, 9.79f)
                    lineTo(10.91f, 9.68f)
                    curveTo(10.18f, 8.32f, 9.71f, 6.83f, 9.52f, 5.29f)
                    curveTo(9.52f, 4.95f, 9.57f, 4.61f, 9.69f, 4.3f)
                    curveTo(9.81f, 3.99f, 10.0f, 3.7f, 10.23f, 3.46f)
                    curveTo(10.72f, 2.97f, 11.38f, 2.69f, 12.07f, 2.69f)
                    curveTo(12.76f, 2.69f, 13.42f, 2.97f, 13.91f, 3.46f)
                    curveTo(14.15f, 3.69f, 14.35f, 3.98f, 14.48f, 4.29f)
                    curveTo(14.61f, 4.6f, 14.68f, 4.94f, 14.68f, 5.29f)
                    curveTo(14.49f, 6.83f, 14.02f, 8.32f, 13.29f, 9.68f)
                    lineTo(13.51f, 9.79f)
                    lineTo(13.54f, 9.8f)
                    close()
                }
            }.build()
            // Cached the same way as the transfer vector; the builder runs only while
            // PlaceholderIcon.cached is still null.
            PlaceholderIcon.cached = icon
        }
        IconWithLabel(
            icon,
            stringResource(R.string.prime_badge), LocalAppColors.current.color13,
            modifier
        )
    } else if (showIcon) {
        // This is the last visible choice, reached only when showBadge, showTitle and showSubtitle
        // are all false.
        IconWithLabel(
            InstantIcon.icon,
            stringResource(R.string.instant_badge), LocalAppColors.current.color12,
            modifier
        )
    } else {
        // Hidden badge that still reserves its space.
        IconWithLabel(
            InstantIcon.icon,
            stringResource(R.string.instant_badge), LocalAppColors.current.color12,
            modifier.conditionalMeasure(skip = false)
        )
    }
}

/**
 * Lays out one row: a prefixed, bold value on the left, a weighted spacer, then a struck-through
 * old value and a discount chip. The enabled flag decides which pair of numbers is shown.
 */
@Composable
fun GuestCapacityInfo(
    modifier: Modifier,
    personCapacity: Int,
    enabled: Boolean,
    extraPersonCapacity: Int,
    count: Int,
    columns: Int,
    rows: Int
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Any positive personCapacity counts as a discount; zero or negative gives false. The flag
        // is passed as skip to conditionalMeasure on both the old value and the chip.
        val hasDiscount = personCapacity > 0
        // Value choice: when enabled, rows is shown. Otherwise count is shown if there is a
        // discount, else extraPersonCapacity. Example: enabled = false, personCapacity = 10, count
        // = 450, extraPersonCapacity = 500 gives 450.
        val label = stringResource(
            R.string.beds,
            FormatUtils.localizeDigits(
                FormatUtils.formatLocalized(
                    if (enabled) {
                        rows
                    } else {
                        if (hasDiscount) {
                            count
                        } else {
                            extraPersonCapacity
                        }
                    }
                )
            )
        )

        val colors = LocalAppColors.current
        // The prefix and its space take the Text's tertiary color. The span overrides color, size
        // and weight for the label only, so the value appears bold at 15sp in the primary text
        // color.
        val priceText = buildAnnotatedString {
            append(stringResource(R.string.price_prefix))
            append(" ")
            withStyle(SpanStyle(color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)) {
                append(label)
            }
        }

        Text(
            text = priceText,
            color = colors.textTertiary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.subtitle
        )

        // The weighted spacer takes all leftover width, pushing the old value and chip to the
        // row's end edge.
        Spacer(modifier = Modifier.weight(1f))

        val discountShape = LocalOtgShapes.current.small
        val discountColor = LocalAppColors.current.primary
        // The old value follows enabled the same way. Example: enabled = false, personCapacity =
        // 0, extraPersonCapacity = 500 puts 500 both in the bold label and here.
        val oldPrice = if (enabled) {
            FormatUtils.localizeDigits(FormatUtils.formatLocalized(columns))
        } else {
            FormatUtils.localizeDigits(FormatUtils.formatLocalized(extraPersonCapacity))
        }
        // strikeThrough takes the discount color and wraps a fresh conditionalMeasure modifier
        // rather than the row's modifier.
        Text(
            text = oldPrice,
            modifier = strikeThrough(discountColor, Modifier.conditionalMeasure(skip = hasDiscount)),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.body
        )

        Spacer(modifier = Modifier.width(4.dp))
        // The chip shows personCapacity through the guest-capacity string. Background and clip
        // come before padding, so the colored shape includes the 8dp by 2dp padding, and the text
        // is drawn in the surface color on top.
        Text(
            text = stringResource(
                R.string.guest_capacity_with_value,
                FormatUtils.formatGroupedFromInt(personCapacity)
            ),
            modifier = Modifier.conditionalMeasure(skip = hasDiscount)
                .background(discountColor, discountShape)
                .clip(discountShape)
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = LocalAppColors.current.surface,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.caption
        )
    }
}

/**
 * Shows a 12dp rate icon, the weight formatted as a number and, optionally, a count label, all
 * centered vertically.
 */
@Composable
fun CountLabel(modifier: Modifier = Modifier, weight: Float, count: Int) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = RateIcon.icon,
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
        Spacer(modifier = Modifier.width(1.dp))
        // Keyed on weight, so formatting and digit localization rerun only when weight changes,
        // not on every recomposition.
        val text = remember(weight) { FormatUtils.localizeDigits(FormatUtils.formatNumber(weight.toDouble(), false, 1, 12)) }
        Text(
            text = text,
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.headerSm
        )
        // Zero or negative counts hide both the count text and its 2dp spacer, so the row ends
        // right after the number.
        if (count > 0) {
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = stringResource(
                    R.string.default_count_label,
                    FormatUtils.formatGroupedFromInt(count)
                ),
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.captionSm
            )
        }
    }
}

/**
 * Adapts a RoomStateModel to ListingDetails: it derives badge flags from the model's badge
 * strings, defaults nullable fields and wraps the video callback. Both optional callbacks default
 * to null, which hides the favorite button and makes the room summary unclickable.
 */
@Composable
fun ListingCard(
    modifier: Modifier,
    model: RoomStateModel,
    enabled: Boolean = false,
    onVideo: (() -> Unit)? = null,
    onVirtualTour: (() -> Unit)? = null,
    openVideo: ((String, String) -> Unit)? = null,
    onClick: () -> Unit
) {
    // ListingDetails takes an ImmutableList, so the model's feature icon list is copied into one
    // here.
    val roomFeatureIcons = model.roomFeatureIcons.toImmutableList()
    // A null city title becomes an empty string, which ListingDetails treats as blank and leaves
    // out of the info line.
    val subtitle = model.cityTitle ?: ""
    val tags = model.badges
    // The badge strings are matched exactly. "nightly" reaches FeatureIcon as showTitle through
    // isPrime, and "airport-shuttle" reaches it as showBadge.
    val isNightly = tags.contains("nightly")
    val hasAirportShuttle = tags.contains("airport-shuttle")
    val commentsCount = model.commentsCount
    // Keyed on openVideo, so the wrapper changes only when the callback does. If openVideo is
    // null, tapping the video chip does nothing.
    val videoClick: (String, String) -> Unit = remember(openVideo) {
        { title, url -> openVideo?.invoke(title, url) }
    }
    // A no-op remembered once, so the same instance is passed on every recomposition.
    val virtualTourClick: (String) -> Unit = remember { {} }
    // totalNights defaults to 0, which turns off the room summary and GuestCapacityInfo's enabled
    // mode. price.value feeds both padding and index. tag is null, so the virtual-tour link never
    // appears from this card.
    ListingDetails(
        modifier = modifier,
        imageUrls = model.galleryImages,
        roomFeatureIcons = roomFeatureIcons,
        enabled = enabled,
        title = model.title,
        subtitle = subtitle,
        weight = model.score,
        count = model.personCapacity,
        size = model.personCounts,
        columns = model.bedrooms,
        rows = model.commentsCount,
        showHeader = model.isPrimeRoom,
        showFooter = model.isInstant,
        padding = model.price.value,
        spacing = model.totalNights ?: 0,
        index = model.price.value,
        count2 = model.totalPrice.value,
        selectedIndex = model.discountedPrice.value,
        discount = model.discount,
        isNew = model.isNew,
        isPrime = isNightly,
        showBadge = hasAirportShuttle,
        commentsCount = commentsCount,
        label = model.videoUrl,
        tag = null,
        showTag = model.isFavorite,
        onFavoriteClick = onVideo,
        onLongClick = onVirtualTour,
        openVideo = videoClick,
        onClick = onClick,
        onVirtualTourClick = virtualTourClick
    )
}

/**
 * Builds the full card: a 4:3 image box with overlays, then a padded text column. Every flag and
 * number arrives as a separate parameter and is routed to the child composables that use it.
 */
@Composable
fun ListingDetails(
    modifier: Modifier,
    imageUrls: List<String>,
    roomFeatureIcons: ImmutableList<String>,
    enabled: Boolean = false,
    title: String,
    subtitle: String,
    weight: Float,
    count: Int,
    size: Int,
    columns: Int,
    rows: Int,
    showHeader: Boolean,
    showFooter: Boolean,
    padding: Int,
    spacing: Int,
    index: Int,
    count2: Int,
    selectedIndex: Int,
    discount: Int,
    isNew: Boolean,
    isPrime: Boolean,
    showBadge: Boolean,
    commentsCount: Int,
    label: String?,
    tag: String?,
    showTag: Boolean,
    onFavoriteClick: (() -> Unit)?,
    onLongClick: (() -> Unit)? = null,
    openVideo: (String, String) -> Unit,
    onClick: () -> Unit,
    onVirtualTourClick: (String) -> Unit
) {
    // Remembered so the same interaction source survives recomposition. Combined with indication =
    // null below, tapping the card shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on onClick, so the wrapper is rebuilt only when a different callback arrives.
    val cardClick = remember(onClick) { { onClick() } }
    Column(
        modifier = modifier
            .clip(LocalOtgShapes.current.large)
            .background(LocalAppColors.current.surface)
            .clickable(interactionSource = interactionSource, indication = null, onClick = cardClick)
    ) {
        // An aspect ratio of 1.3333334 is width over height, so a 360dp-wide card gets a
        // 270dp-tall image box.
        Box(
            modifier = Modifier.fillMaxWidth()
                .aspectRatio(1.3333334f)
                .clip(LocalOtgShapes.current.large)
        ) {
            // When enabled, only the first URL is passed, so ImageCarousel gets one image and
            // shows no pager or dots.
            ImageCarousel(
                Modifier.fillMaxSize(),
                if (enabled) imageUrls.take(1) else imageUrls.toList()
            )
            // The favorite button appears only when a callback is supplied; ListingCard passes
            // onVideo here.
            if (onFavoriteClick != null) {
                IconButton(
                    onClick = onFavoriteClick,
                    modifier = Modifier.padding(top = 6.dp, end = 12.dp)
                        .size(Dimens.iconButtonSize)
                        .align(Alignment.TopEnd)
                ) {
                    // The heart is red when showTag is true (the model's favorite flag from
                    // ListingCard) and white otherwise.
                    Icon(
                        imageVector = Icons.Filled.Favorite,
                        contentDescription = null,
                        tint = if (showTag) Color.Red else Color.White
                    )
                }
            }
            // Flags are renamed on the way in: isPrime becomes showTitle, showHeader becomes
            // showSubtitle and showFooter becomes showIcon. The badge width is capped at 45% of
            // the image width.
            FeatureIcon(
                modifier = Modifier.padding(10.dp)
                    .align(Alignment.TopStart)
                    .fillMaxWidth(0.45f),
                showTitle = isPrime,
                showSubtitle = showHeader,
                showIcon = showFooter,
                showBadge = showBadge,
                enabled = false
            )
            // The video chip appears only for a non-null, non-blank label; an empty or
            // whitespace-only URL hides it.
            if (label != null && !label.isBlank()) {
                // Keyed on openVideo, title and label, so the chip always passes the current title
                // and URL to openVideo.
                val videoClick = remember(openVideo, title, label) { { openVideo(title, label) } }
                Row(
                    modifier = Modifier.padding(4.dp)
                        .align(Alignment.BottomEnd)
                        .background(
                            LocalAppColors.current.surface.copy(alpha = 0.8f),
                            LocalOtgShapes.current.medium
                        )
                        .padding(4.dp)
                        .clickable(onClick = videoClick),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        imageVector = VideoIcon,
                        contentDescription = null,
                        modifier = Modifier.sizeIn(minHeight = 10.dp)
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = stringResource(R.string.watch_video),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.captionSm
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Text section inset 8dp on each side; the title below is limited to one line with
        // ellipsis.
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.title
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // A positive bedroom count is formatted into the bedrooms string; zero or negative
                // shows the no-bedroom string instead.
                val roomsText = if (columns > 0) {
                    stringResource(R.string.bedrooms_with_value, FormatUtils.formatGroupedFromInt(columns))
                } else {
                    stringResource(R.string.no_bedroom)
                }
                val capacityText = stringResource(
                    R.string.capacity_with_value,
                    FormatUtils.formatGroupedFromInt(count)
                )
                // Joins subtitle, capacity and rooms text with a separator from a Unicode escape
                // followed by a space. Example: subtitle blank, count 4, columns 0 gives the
                // capacity text, then the separator, then the no-bedroom text.
                val info = remember(subtitle, columns, capacityText) {
                    // A blank subtitle becomes null, so listOfNotNull drops it and no leading
                    // separator appears.
                    listOfNotNull(if (!subtitle.isBlank()) subtitle else null, capacityText, roomsText)
                        .joinToString("\u060c ")
                }
                Text(
                    text = info,
                    color = LocalAppColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.body
                )
                Spacer(modifier = Modifier.weight(1f))
                // The new marker takes precedence, so a new listing never shows its rating here,
                // even with a score.
                if (isNew) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = IsNewIcon,
                            contentDescription = null,
                            modifier = Modifier.size(ButtonDefaults.IconSize)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(R.string.new_label),
                            style = LocalAppTypography.current.headerSm
                        )
                    }
                } else if (weight != 0f || rows != 0) {
                    // Shown when either value is non-zero. Example: weight 0 with rows 3 still
                    // shows the icon, a formatted zero and the count.
                    CountLabel(weight = weight, count = rows)
                }
            }
            // The whole row, including the virtual-tour link, appears only when there are feature
            // icons.
            if (roomFeatureIcons.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (tag != null && !tag.isBlank()) {
                        // Keyed on tag and callback so the link passes the current tag when
                        // tapped.
                        val tourClick = remember(tag, onVirtualTourClick) { { onVirtualTourClick(tag) } }
                        Text(
                            text = stringResource(R.string.virtual_tour),
                            modifier = Modifier.ClickableModifier(tourClick),
                            color = LocalAppColors.current.link,
                            style = LocalAppTypography.current.headerSm
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // Feature icons load by URL at 16dp each in a horizontally scrollable row
                    // after the weighted spacer.
                    LazyRow {
                        items(roomFeatureIcons) { iconUrl ->
                            GlideImage(model = iconUrl, modifier = Modifier.size(16.dp))
                        }
                    }
                }
            }
            // Requires both spacing and commentsCount to be non-zero. From ListingCard, a null
            // totalNights gives spacing 0 and hides the summary.
            val showRoomSummary = spacing != 0 && commentsCount != 0
            // Parameter routing: discount becomes personCapacity, padding becomes
            // extraPersonCapacity, selectedIndex becomes count, and index and count2 become
            // columns and rows.
            GuestCapacityInfo(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                personCapacity = discount,
                enabled = showRoomSummary,
                extraPersonCapacity = padding,
                count = selectedIndex,
                columns = index,
                rows = count2
            )
            if (showRoomSummary) {
                Spacer(modifier = Modifier.height(8.dp))
                // Placed below the capacity row only under the same condition that switches
                // GuestCapacityInfo to its enabled values.
                RoomCountSummary(count = size, total = commentsCount, padding = spacing, onClick = onLongClick)
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Shows a swipeable pager with page dots when there are two or more URLs, and otherwise a single
 * cropped image. Both paths show placeholder and error drawables while loading or on failure.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ImageCarousel(
    modifier: Modifier,
    imageUrls: List<String>
) {
    if (imageUrls.size > 1) {
        Box(modifier = modifier) {
            // The pager state is remembered inside the Box and shared with PagerDots, so the dots
            // follow the current page.
            val pagerState = rememberPagerState()
            HorizontalPager(count = imageUrls.size, modifier = modifier, state = pagerState) { page ->
                GlideImage(
                    model = imageUrls[page],
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(R.drawable.placeholder_image),
                    error = painterResource(R.drawable.error_image)
                )
            }
            // PagerDots reads its color from the content color, overridden here to the theme's
            // surface color.
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.surface) {
                PagerDots(
                    pagerState = pagerState,
                    modifier = Modifier.padding(bottom = 8.dp).align(Alignment.BottomCenter)
                )
            }
        }
    } else {
        // With an empty list, the placeholder painter itself becomes the image model; with exactly
        // one URL, that URL is loaded.
        GlideImage(
            model = imageUrls.firstOrNull() ?: painterResource(R.drawable.placeholder_image),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.placeholder_image),
            error = painterResource(R.drawable.error_image)
        )
    }
}

/**
 * Shows a rounded box with the padding value in the beds string and a navigation string built from
 * total and count. The box responds to taps only when a callback is supplied.
 */
@Composable
fun RoomCountSummary(count: Int, total: Int, padding: Int, onClick: (() -> Unit)?) {
    Row(
        modifier = Modifier
            .clip(LocalOtgShapes.current.small)
            .background(LocalAppColors.current.boxBackground)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reuses the beds string used by GuestCapacityInfo, filled with padding after formatting
        // and digit localization.
        Text(
            stringResource(
                R.string.beds,
                FormatUtils.localizeDigits(FormatUtils.formatLocalized(padding))
            ),
            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
            style = LocalAppTypography.current.captionMd
        )

        // The navigation string receives total first and count second, each formatted with
        // grouping.
        Text(
            stringResource(
                R.string.rooms_page_navigation,
                FormatUtils.formatGroupedFromInt(total),
                FormatUtils.formatGroupedFromInt(count)
            ),
            modifier = Modifier.padding(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            style = LocalAppTypography.current.body
        )
    }
}
