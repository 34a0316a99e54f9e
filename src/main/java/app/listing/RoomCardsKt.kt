/*
 * Compose UI for room listing cards. RoomListItem builds a fixed 288×320dp card from two parts:
 * RoomInfoCard, an image header with overlays, and RoomSummaryCard, a text block. RoomSummaryCard
 * in turn uses RoomPriceDetails, a strip of badge images and PriceSection. PriceSection switches
 * between a plain price shown by RoomMetaInfo and a discounted one that adds DiscountPrice.
 * SeeMoreRow is a card of the same size with a single button. Data flows down as plain parameters,
 * clicks flow up through callbacks carrying a room id or strings, and the only state kept is the
 * lazily built vector behind RoomIsNotFavorite.
 */
package app.listing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.di.FormatUtils
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.theme.getColors
import app.ui2.ArrowIconType
import app.ui2.IconTextButton
import app.ui2.GlideImage
import app.ui2.ClickableModifier
import icons2.RoundedCornerStarIcon
import icons2.VideoIcon
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

/**
 * Shows a struck-through old price followed by a filled percentage tag at the row's end. The
 * percent sign is appended before localizeDigits runs, so for discountPercent "15" the tag text is
 * built from "15%".
 */
@Composable
fun DiscountPrice(
    modifier: Modifier = Modifier,
    price: String,
    discountPercent: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted Spacer takes all the width the two texts leave over, which keeps them at
        // the end edge however wide the row is.
        Spacer(Modifier.weight(1f))
        // Read here, in composition, because the drawWithContent lambda below is not a composable
        // scope and cannot read LocalOtgColors.current itself.
        val lineColor = LocalOtgColors.current.primary
        Text(
            text = price,
            // Strikes the old price through
            modifier = Modifier.drawWithContent {
                // The text is drawn first so the line is painted over the glyphs. The line spans
                // the full measured width at half the height, e.g. for a 40×16 px text it runs
                // from (0, 8) to (40, 8).
                drawContent()
                drawLine(
                    color = lineColor,
                    start = Offset(0f, size.height / 2),
                    end = Offset(size.width, size.height / 2),
                )
            },
            color = LocalOtgColors.current.textSecondary,
            style = LocalTypography.current.captionMd
        )
        Spacer(modifier.width(4.dp))
        // Padding comes after clip and background, so the 4dp and 2dp insets sit inside the
        // primary-colored fill instead of outside it.
        Text(
            text = FormatUtils.localizeDigits("$discountPercent%"),
            modifier = modifier
                .clip(LocalOtgShapes.current.small)
                .background(LocalOtgColors.current.primary)
                .padding(horizontal = 4.dp, vertical = 2.dp),
            color = LocalOtgColors.current.surface,
            style = LocalTypography.current.captionXs
        )
    }
}

/**
 * Lays out label, value and label in one row with 3dp gaps. Only the middle text comes from the
 * caller; the two outer labels are fixed string resources in the tertiary color.
 */
@Composable
fun RoomMetaInfo(
    modifier: Modifier = Modifier,
    text: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.origin_price_room),
            color = LocalOtgColors.current.textTertiary,
            style = LocalTypography.current.captionMd
        )
        Spacer(Modifier.width(3.dp))

        Text(
            text = text,
            style = LocalTypography.current.bodyMd
        )

        Spacer(Modifier.width(3.dp))
        Text(
            text = stringResource(R.string.guest_count),
            color = LocalOtgColors.current.textTertiary,
            style = LocalTypography.current.captionMd
        )
    }
}

/**
 * hasDiscount picks the layout. When true, price is the shown value and originalPrice appears
 * struck through with the percentage tag. When false, originalPrice is the shown value and
 * discountPercent is not used. Every string goes through localizeDigits before display, and the
 * nullable price and originalPrice are handed to it as they are.
 */
@Composable
fun PriceSection(
    hasDiscount: Boolean,
    price: String?,
    originalPrice: String?,
    discountPercent: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (hasDiscount) {
            RoomMetaInfo(
                text = FormatUtils.localizeDigits(price)
            )
            DiscountPrice(
                price = FormatUtils.localizeDigits(originalPrice),
                discountPercent = FormatUtils.localizeDigits(discountPercent)
            )
        } else {
            RoomMetaInfo(
                text = FormatUtils.localizeDigits(originalPrice)
            )
            // Fills the rest of the row so the lone RoomMetaInfo stays at the start edge, as it
            // does in the discounted layout.
            Spacer(Modifier.weight(1f))
        }
    }
}


/**
 * Puts every badge into one rounded, surface-colored chip as a 16dp icon followed by its label.
 * Because padding(4.dp) wraps height(24.dp), the chip's outer height is 4 + 24 + 4 = 32dp.
 */
@Composable
fun BadgeRow(
    badgeCodes: ArrayList<BadgeItem>
) {
    Row(
        modifier = Modifier
            .clip(LocalOtgShapes.current.small)
            .background(LocalOtgColors.current.surface)
            .padding(4.dp)
            .height(24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty list still yields an empty padded chip, which is why RoomInfoCard checks
        // isNullOrEmpty before calling this.
        badgeCodes.forEachIndexed { index, badge ->
            GlideImage(
                model = badge.icon,
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // " + " is appended to every label but the last: for badges A, B, C the three texts
            // are "A + ", "B + " and "C".
            Text(
                text = badge.label + if (index + 1 < badgeCodes.size) " + " else "",
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = LocalTypography.current.bodyNr,
            )
        }
    }
}



/**
 * Builds a card header: a 216dp-high image with 12dp rounded top corners. It is overlaid with a
 * top row holding badges and a favorite icon, and with an optional video chip in the bottom-end
 * corner. The title parameter is used as the image model. Both icon states call
 * onFavoriteIconClick with roomId; nothing here flips isFavorite, so the icon changes only when
 * the caller recomposes with a new value.
 */
@Composable
fun RoomInfoCard(
    title: String,
    roomId: Long,
    badgeCodes: ArrayList<BadgeItem>?,
    isFavorite: Boolean,
    videoUrl: String?,
    onFavoriteIconClick: (Long) -> Unit,
    openVideo: (String) -> Unit
) {
    // Clip comes after the size modifiers, so everything drawn in the Box, including the full-size
    // image, is cut to the rounded top corners.
    Box(
        modifier = Modifier
            .height(216.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
    ) {
        GlideImage(
            model = title,
            modifier = Modifier.fillMaxSize()
        )
        // With badges present, SpaceBetween pushes them and the icon to opposite edges. Without
        // badges, SpaceBetween places the lone icon at the start edge.
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            if (!badgeCodes.isNullOrEmpty()) {
                BadgeRow(badgeCodes = badgeCodes)
            }
            // The filled state uses a drawable resource tinted primary, and the empty state uses
            // the cached RoomIsNotFavorite vector tinted surface. Both share the same clip,
            // padding, size and click, so the tap target is identical in either state.
            if (isFavorite) {
                Icon(
                    painter = painterResource(2131165414),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .padding(2.dp)
                        .size(22.dp)
                        .clickable { onFavoriteIconClick(roomId) },
                    tint = LocalOtgColors.current.primary,
                )
            } else {
                Icon(
                    imageVector = RoomIsNotFavorite,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .padding(2.dp)
                        .size(22.dp)
                        .clickable { onFavoriteIconClick(roomId) },
                    tint = LocalOtgColors.current.surface,
                )
            }
        }
        // A blank URL hides the chip just as null does. videoUrl is a parameter, so it is
        // smart-cast to a non-null String inside the clickable lambda, and openVideo only ever
        // receives a non-blank value.
        if (!videoUrl.isNullOrBlank()) {
            // The outer 4dp padding separates the chip from the corner, the background takes the
            // small shape, and the inner 4dp padding surrounds the icon and label. Clickable comes
            // last, so its hit area is the region inside that inner padding.
            Row(
                modifier = Modifier
                    .padding(4.dp)
                    .align(Alignment.BottomEnd)
                    .background(
                        LocalOtgColors.current.surface.copy(alpha = 0.8f),
                        LocalOtgShapes.current.small
                    )
                    .padding(4.dp)
                    .clickable { openVideo(videoUrl) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    imageVector = VideoIcon,
                    contentDescription = null,
                    modifier = Modifier.size(10.dp, 13.dp)
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.show_video),
                    color = LocalOtgColors.current.textPrimary,
                    style = LocalTypography.current.captionSm
                )
            }
        }
    }
}

/**
 * Builds one caption row. The left side joins three strings, and the right side depends on
 * isFavorite. When isFavorite is true, the right side shows a star and a fixed resource label.
 * Otherwise it shows an optional star with a rating and an optional discount count. Here
 * isFavorite chooses content; it draws no toggle.
 */
@Composable
fun RoomPriceDetails(
    title: String,
    subtitle: String,
    guests: Int,
    isFavorite: Boolean,
    price: Double?,
    discountCount: Int?,
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // subtitle fills the format argument of number_offer_discounted.
        val offerText =
            stringResource(R.string.number_offer_discounted, subtitle)

        // Zero or negative guest counts choose without_guest. Positive counts are formatted by
        // formatLocalized and inserted into number_guest.
        val guestText =
            if (guests > 0)
                stringResource(R.string.number_guest, FormatUtils.formatLocalized(guests))
            else
                stringResource(R.string.without_guest)

        // The three parts are joined with " • ": title "A", offer "B" and guest "C" give "A • B •
        // C".
        Text(
            text = title + " • " + offerText + " • " + guestText,
            style = LocalTypography.current.captionMd.copy(
                color = getColors().textSecondary,
                fontWeight = FontWeight.Normal
            )
        )

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In this branch neither price nor discountCount is displayed.
            if (isFavorite) {
                Icon(
                    imageVector = RoundedCornerStarIcon.getRoundedCornerStarIcon(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .padding(end = 2.dp),
                    tint = getColors().textPrimary,
                )
                Text(
                    text = stringResource(2131887373),
                    style = LocalTypography.current.captionMd.copy(
                        color = getColors().textPrimary,
                        fontWeight = FontWeight.Medium
                    )
                )
            } else {
                // price is shown as a rating next to a star. Null becomes 0.0, and only values
                // above zero show the star and number. For example, 4.25 goes to formatNumber with
                // arguments false, 1, 0 and the result then goes through localizeDigits.
                val rate = price ?: 0.0

                if (rate > 0.0) {
                    Icon(
                        imageVector = RoundedCornerStarIcon.getRoundedCornerStarIcon(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp)
                            .padding(end = 2.dp),
                        tint = getColors().textPrimary,
                    )
                    Text(
                        text = FormatUtils.localizeDigits(FormatUtils.formatNumber(rate, false, 1, 0)),
                        style = LocalTypography.current.captionMd.copy(
                            color = getColors().textPrimary,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    // The gap follows only a shown rating, so the discount text has no leading
                    // space when the rating is hidden.
                    Spacer(modifier = Modifier.width(4.dp))
                }

                // Null maps to 0 and fails this test, so the !! below runs only on a non-null
                // count of at least 1.
                if ((discountCount ?: 0) > 0) {

                    // Limited to one line with an ellipsis, so a long localized phrase cannot wrap
                    // and push the caption row taller.
                    Text(
                        text = stringResource(
                            R.string.some_discount,
                            FormatUtils.formatLocalized(discountCount!!)
                        ),
                        color = getColors().textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.captionSm
                    )

                }
            }
        }
    }
}


/**
 * Builds the text column under the image: name, caption row, badge-image strip and price row,
 * spread evenly over the remaining height. cityFaName and totalPersonCapacity are digit-localized
 * here and passed positionally as the title and subtitle of RoomPriceDetails. price2 becomes the
 * price of PriceSection.
 */
@Composable
fun RoomSummaryCard(
    roomName: String,
    cityFaName: String,
    totalPersonCapacity: String,
    guests: Int,
    isFavorite: Boolean,
    price: Double?,
    discountCount: Int?,
    badges: List<String>,
    hasDiscount: Boolean,
    price2: String?,
    originalPrice: String?,
    discountPercent: String,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {

        // Room name
        Text(
            text = roomName,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.bodySm
        )

        RoomPriceDetails(
            FormatUtils.localizeDigits(cityFaName),
            FormatUtils.localizeDigits(totalPersonCapacity),
            guests = guests,
            isFavorite = isFavorite,
            price = price,
            discountCount = discountCount
        )

        Spacer(modifier = Modifier.height(2.dp))

        // Each badge string is a GlideImage model drawn at 22dp with 4dp on each side. The strip
        // scrolls horizontally when the badges exceed the card width, and an empty list draws
        // nothing.
        LazyRow {
            items(badges) { badge ->
                GlideImage(
                    model = badge,
                    modifier = Modifier
                        .padding(start = 4.dp, end = 4.dp)
                        .size(22.dp)
                )
            }
        }

        // The price row is last in the SpaceEvenly column, so it sits near the bottom of the 100dp
        // left for this card.
        PriceSection(
            hasDiscount = hasDiscount,
            price = price2,
            originalPrice = originalPrice,
            discountPercent = discountPercent
        )

    }
}

/**
 * Builds a full listing card with a fixed 288×320dp size, clipped to the large shape and filled
 * with the surface color. A tap anywhere on it reports roomId through onRoomItemClick, while the
 * favorite icon and the video chip inside report their own callbacks.
 */
@Composable
fun RoomListItem(
    roomId: Long,
    roomName: String,
    imageUrl: String,
    cityFaName: String,
    totalPersonCapacity: String,
    guests: Int,
    isFavorite: Boolean,
    hasDiscount: Boolean,
    price: Double?,
    discountCount: Int?,
    badges: List<String>,
    hasFooter: Boolean,
    price2: String?,
    originalPrice: String?,
    discountPercent: String,
    footer: String? = null,
    badgeItems: ArrayList<BadgeItem>?,
    onRoomItemClick: (Long) -> Unit,
    onFavoriteIconClick: (Long) -> Unit,
    onLastItemClick: ((String, String) -> Unit)? = null,
    ) {
    Column(
        modifier = Modifier
            .size(288.dp, 320.dp)
            .clip(LocalOtgShapes.current.large)
            .background(LocalOtgColors.current.surface)
            .ClickableModifier { onRoomItemClick(roomId) },
        verticalArrangement = Arrangement.Top
    ) {
        // The header takes a fixed 216dp. With the 4dp spacer below, that leaves 320 − 216 − 4 =
        // 100dp for RoomSummaryCard, which fills whatever is left.
        RoomInfoCard(
            title = imageUrl,
            badgeCodes = badgeItems,
            isFavorite = hasDiscount,
            videoUrl = footer,
            roomId = roomId,
            onFavoriteIconClick = onFavoriteIconClick,
            openVideo = { url -> onLastItemClick?.invoke(roomName, url) }
        )
        Spacer(modifier = Modifier.height(4.dp))
        RoomSummaryCard(
            roomName = roomName,
            cityFaName = cityFaName,
            totalPersonCapacity = totalPersonCapacity,
            guests = guests,
            isFavorite = isFavorite,
            price = price,
            discountCount = discountCount,
            badges = badges,
            hasDiscount = hasFooter,
            price2 = price2,
            originalPrice = originalPrice,
            discountPercent = discountPercent
        )
    }
}


/**
 * Builds a card with the same 288×320dp size as RoomListItem, so it lines up as a final cell
 * beside them. It holds a centered title and an outlined button. The button passes subtitle, not
 * title, to onLastItemClick.
 */
@Composable
fun SeeMoreRow(title: String, subtitle: String, onLastItemClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .size(288.dp, 320.dp)
            .clip(LocalOtgShapes.current.large)
            .padding(1.dp)
            .border(1.dp, LocalOtgColors.current.border, LocalOtgShapes.current.medium)
            .background(LocalOtgColors.current.surface),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = title,
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.headerXs,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The border is applied after the padding, so it outlines the inner area and the padding
        // stays outside the outline.
        IconTextButton(
            modifier = Modifier
                .padding(start = 10.dp, top = 6.dp, end = 14.dp, bottom = 6.dp)
                .border(1.dp, LocalOtgColors.current.primary, LocalOtgShapes.current.medium),
            text = stringResource(R.string.all_prices),
            icon = ArrowIconType.Forward,
            color = LocalOtgColors.current.primary,
            onClick = {
                onLastItemClick(subtitle)
            }
        )
    }
}

/**
 * Backing field for RoomIsNotFavorite. It is null until the first read and afterwards holds the
 * built vector for as long as the file-level variable lives.
 */
private var roomIsNotFavoriteIcon: ImageVector? = null

// Built on first use, then served from the cache
private val RoomIsNotFavorite: ImageVector
    get() {
        // On a hit the stored instance is returned at once, so every later read shares one
        // ImageVector and the paths are not rebuilt.
        roomIsNotFavoriteIcon?.let { return it }
        // The 20×20 viewport equals the 20dp default size, so one path unit is 1dp. The Icon in
        // RoomInfoCard draws the vector at 22dp, scaling these coordinates.
        return ImageVector.Builder(
            name = "RoomIsNotFavorite",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            group {
                // This path is drawn first with a translucent fill. fillAlpha 0.48 is applied on
                // top of the alpha already carried by the fill color.
                path(
                    fill = SolidColor(Color(0x4824287A)),
                    fillAlpha = 0.48f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(9.9999f, 6.275f)
                    lineTo(10.7999f, 5.2833f)
                    curveTo(11.2916f, 4.5666f, 11.9916f, 4.0583f, 12.7916f, 3.85f)
                    curveTo(13.5916f, 3.6416f, 14.4333f, 3.75f, 15.1666f, 4.1583f)
                    curveTo(15.7249f, 4.4917f, 16.1916f, 4.9833f, 16.5166f, 5.5833f)
                    curveTo(16.8416f, 6.1833f, 17.0083f, 6.8667f, 16.9999f, 7.5583f)
                    curveTo(16.9999f, 8.125f, 16.8833f, 8.6833f, 16.6666f, 9.2f)
                    curveTo(16.4499f, 9.7167f, 16.1249f, 10.1666f, 15.7333f, 10.5333f)
                    lineTo(10.3916f, 16.0666f)
                    curveTo(10.3416f, 16.125f, 10.2833f, 16.1666f, 10.2166f, 16.2f)
                    curveTo(10.1499f, 16.2333f, 10.0749f, 16.25f, 10.0083f, 16.25f)
                    curveTo(9.9416f, 16.25f, 9.8666f, 16.2333f, 9.7999f, 16.2f)
                    curveTo(9.7333f, 16.1666f, 9.6749f, 16.125f, 9.6249f, 16.0666f)
                    lineTo(4.2833f, 10.5333f)
                    curveTo(3.8833f, 10.1666f, 3.5666f, 9.7167f, 3.3499f, 9.2f)
                    curveTo(3.1333f, 8.6833f, 3.0166f, 8.125f, 3.0166f, 7.5583f)
                    curveTo(3.0166f, 6.8667f, 3.1833f, 6.1833f, 3.4999f, 5.5833f)
                    curveTo(3.8166f, 4.9833f, 4.2916f, 4.4917f, 4.8499f, 4.1583f)
                    curveTo(5.5833f, 3.75f, 6.4249f, 3.6416f, 7.2249f, 3.85f)
                    curveTo(8.0249f, 4.0583f, 8.7333f, 4.5583f, 9.2166f, 5.275f)
                    lineTo(10.0166f, 6.2667f)
                    lineTo(9.9999f, 6.275f)
                    close()
                }
                // This path is drawn second in opaque white, so it covers the first path wherever
                // they overlap. It consists of two closed subpaths, the second starting at a new
                // moveTo after the first close().
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    moveTo(10.0f, 16.9833f)
                    curveTo(9.8083f, 16.9833f, 9.6333f, 16.9416f, 9.4583f, 16.8583f)
                    curveTo(9.3f, 16.7833f, 9.15f, 16.675f, 9.0333f, 16.5333f)
                    lineTo(3.7333f, 11.0666f)
                    curveTo(3.2917f, 10.6666f, 2.9083f, 10.1166f, 2.6417f, 9.5083f)
                    curveTo(2.3833f, 8.9083f, 2.25f, 8.2416f, 2.25f, 7.575f)
                    curveTo(2.25f, 6.7583f, 2.4417f, 5.95f, 2.825f, 5.2417f)
                    curveTo(3.2167f, 4.525f, 3.775f, 3.9333f, 4.45f, 3.525f)
                    curveTo(5.375f, 3.0166f, 6.4167f, 2.8833f, 7.4f, 3.1333f)
                    curveTo(8.375f, 3.3833f, 9.2417f, 3.9917f, 9.8333f, 4.8667f)
                    lineTo(9.9917f, 5.0666f)
                    lineTo(10.1917f, 4.825f)
                    curveTo(10.75f, 4.0083f, 11.6083f, 3.3916f, 12.5917f, 3.1416f)
                    curveTo(13.575f, 2.8916f, 14.6167f, 3.025f, 15.5167f, 3.5166f)
                    curveTo(16.2167f, 3.9333f, 16.775f, 4.525f, 17.1667f, 5.2417f)
                    curveTo(17.55f, 5.95f, 17.75f, 6.7583f, 17.7417f, 7.575f)
                    curveTo(17.7417f, 8.2333f, 17.6083f, 8.9f, 17.35f, 9.5f)
                    curveTo(17.0917f, 10.1083f, 16.7f, 10.6583f, 16.225f, 11.0916f)
                    lineTo(10.925f, 16.5583f)
                    curveTo(10.8333f, 16.6666f, 10.6833f, 16.775f, 10.5167f, 16.85f)
                    curveTo(10.3583f, 16.925f, 10.1667f, 16.9666f, 9.9833f, 16.9666f)
                    lineTo(10.0f, 16.9833f)
                    close()
                    moveTo(6.425f, 4.55f)
                    curveTo(6.0083f, 4.55f, 5.6f, 4.6583f, 5.2167f, 4.8667f)
                    curveTo(4.8f, 5.1167f, 4.4333f, 5.5083f, 4.175f, 5.9833f)
                    curveTo(3.9167f, 6.4667f, 3.775f, 7.0167f, 3.7833f, 7.5833f)
                    curveTo(3.7833f, 8.0416f, 3.875f, 8.5f, 4.05f, 8.9166f)
                    curveTo(4.225f, 9.325f, 4.4833f, 9.6917f, 4.8f, 9.9833f)
                    lineTo(10.0f, 15.35f)
                    lineTo(15.1667f, 10.0166f)
                    curveTo(15.5167f, 9.7f, 15.775f, 9.3333f, 15.95f, 8.9166f)
                    curveTo(16.125f, 8.5f, 16.2167f, 8.0416f, 16.2167f, 7.5917f)
                    curveTo(16.2167f, 7.025f, 16.0833f, 6.475f, 15.825f, 5.9917f)
                    curveTo(15.5667f, 5.5167f, 15.2f, 5.125f, 14.7583f, 4.8667f)
                    curveTo(14.225f, 4.575f, 13.5833f, 4.4917f, 12.975f, 4.6417f)
                    curveTo(12.3583f, 4.8f, 11.8083f, 5.1916f, 11.425f, 5.75f)
                    lineTo(10.5917f, 6.7833f)
                    curveTo(10.45f, 6.9667f, 10.225f, 7.0666f, 9.9917f, 7.0666f)
                    curveTo(9.7583f, 7.0666f, 9.5417f, 6.9583f, 9.3917f, 6.7833f)
                    lineTo(8.6f, 5.7916f)
                    curveTo(8.1833f, 5.1833f, 7.6333f, 4.7916f, 7.0167f, 4.6333f)
                    curveTo(6.8167f, 4.5833f, 6.6167f, 4.5583f, 6.4167f, 4.5583f)
                    lineTo(6.425f, 4.55f)
                    close()
                }
            }
        }.build().also { roomIsNotFavoriteIcon = it }
    }
