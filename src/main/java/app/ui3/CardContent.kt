/*
 * Lays out one card's children inside a ConstraintLayout: the image, title, favourite and close
 * buttons, a details line, the prices with an optional discount badge, tag icons, and a footer.
 * The footer is either a label row or a rating bar. When Card calls this under right-to-left
 * direction, start is the right edge, so the image sits on the right and the text runs to its
 * left. Nearly every position hangs off titleRef, the image or oldPrice, so moving one of these
 * shifts the others. A nonzero discountPercent drives the struck-through old price, the badge and
 * which amount the main price shows.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import common.RemoteImage
import common.visibleIf
import components.RatingBar
import components.TagIcons
import format.formatMoney
import format.formatNumber
import format.toMoney
import icons.LabelIcon
import modifiers.strikeThrough
import theme.AppTheme

/**
 * The opt-in is needed for LocalMinimumInteractiveComponentEnforcement, which Material 3 marks as
 * experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ConstraintLayoutScope.CardContent(
    imageUrl: String?,
    title: String,
    address: String?,
    rating: Float,
    capacity: Int,
    roomCount: Int,
    ratingCount: Int,
    showFirstTag: Boolean,
    showSecondTag: Boolean,
    showThirdTag: Boolean,
    showFourthTag: Boolean,
    price: Int,
    discountedPrice: Int,
    discountPercent: Int,
    showIconLabel: Boolean,
    isFavorite: Boolean,
    onFavoriteIconClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // One reference is created for each constrained child, eleven in all. footer is used by
    // whichever branch of the showIconLabel check runs.
    val (image, titleRef, favorite, close, details, oldPrice, discountBadge, tags, priceLabel, priceRef, footer) =
        createRefs()

    RemoteImage(
        url = imageUrl,
        modifier = Modifier
            .clip(AppTheme.shapes.large)
            .aspectRatio(1f)
            .constrainAs(image) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        contentScale = ContentScale.Crop,
        placeholder = painterResource(2131165600),
        error = painterResource(2131165599)
    )

    // With enforcement off, the IconButton is not padded out to the minimum touch size, so it
    // stays close to its icon and to the title it aligns with.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.constrainAs(close) {
                top.linkTo(titleRef.top)
                end.linkTo(parent.end)
            }
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }

    // fillToConstraints stretches the title across the gap from the image end to the favourite
    // button. Long titles are then cut to one line with an ellipsis rather than pushing the
    // buttons aside.
    Text(
        text = title,
        modifier = Modifier.constrainAs(titleRef) {
            top.linkTo(image.top)
            start.linkTo(image.end)
            end.linkTo(favorite.start)
            width = Dimension.fillToConstraints
        },
        color = AppTheme.colors.onSurface,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.titleMedium
    )

    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        IconButton(
            onClick = onFavoriteIconClick,
            modifier = Modifier.constrainAs(favorite) {
                top.linkTo(titleRef.top)
                bottom.linkTo(titleRef.bottom)
                end.linkTo(close.start)
            }
        ) {
            Icon(
                imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
                contentDescription = null
            )
        }
    }

    // With zero or a negative room count, a different string resource with no number argument is
    // used.
    val roomsText = if (roomCount > 0) {
        stringResource(2131887678, formatNumber(roomCount))
    } else {
        stringResource(2131887679)
    }
    val capacityText = stringResource(2131887689, formatNumber(capacity))
    // Address (when present), capacity and rooms joined with an Arabic comma.
    val detailsText = remember(address, roomsText, roomCount, capacityText) {
        // A blank address becomes null and listOfNotNull drops it. With address null and both
        // other texts present, the result is "capacity، rooms".
        listOfNotNull(if (address.isNullOrBlank()) null else address, capacityText, roomsText)
            .joinToString("\u060c ")
    }
    Text(
        text = detailsText,
        modifier = Modifier.constrainAs(details) {
            top.linkTo(titleRef.bottom)
            start.linkTo(titleRef.start)
        },
        color = AppTheme.colors.onSurfaceVariant,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.bodySmall
    )

    // The old price is tied to discountPercent, not to whether price and discountedPrice differ.
    Text(
        text = formatMoney(toMoney(price)),
        modifier = Modifier
            .visibleIf(discountPercent != 0)
            .strikeThrough(AppTheme.colors.primary)
            .constrainAs(oldPrice) {
                top.linkTo(details.bottom)
                start.linkTo(titleRef.start)
            },
        color = AppTheme.colors.onSurfaceVariant,
        style = AppTheme.typography.caption
    )

    // The guideline sits halfway across the layout, measured from start. The footer begins there.
    val guideline = createGuidelineFromStart(0.5f)

    // background comes before padding, so the horizontal 4 dp is padding inside the coloured pill.
    Text(
        text = stringResource(2131887680, formatNumber(discountPercent)),
        modifier = Modifier
            .visibleIf(discountPercent != 0)
            .background(AppTheme.colors.primary, AppTheme.shapes.small)
            .clip(AppTheme.shapes.small)
            .padding(horizontal = 4.dp)
            .constrainAs(discountBadge) {
                top.linkTo(oldPrice.top)
                bottom.linkTo(oldPrice.bottom)
                start.linkTo(oldPrice.end)
            },
        color = AppTheme.colors.surface,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.labelSmall
    )

    // The tags are linked to the image's top and start, so they are placed over the image's
    // corner.
    TagIcons(
        Modifier.constrainAs(tags) {
            top.linkTo(image.top)
            start.linkTo(image.start)
        },
        showFirstTag,
        showSecondTag,
        showThirdTag,
        showFourthTag,
        false
    )

    Text(
        text = stringResource(2131887516),
        modifier = Modifier.constrainAs(priceLabel) {
            top.linkTo(oldPrice.bottom)
            start.linkTo(titleRef.start)
        },
        color = AppTheme.colors.onSurfaceVariant,
        style = AppTheme.typography.bodySmall
    )

    // The shown amount is discountedPrice whenever discountPercent is nonzero and price otherwise.
    // It is aligned on start with the old price above it.
    Text(
        text = stringResource(
            2131887685,
            formatMoney(if (discountPercent != 0) toMoney(discountedPrice) else toMoney(price))
        ),
        modifier = Modifier.constrainAs(priceRef) {
            top.linkTo(priceLabel.bottom)
            start.linkTo(oldPrice.start)
        },
        color = AppTheme.colors.onSurface,
        style = AppTheme.typography.titleLarge
    )

    // Both footer variants share the same constraints. They sit level with the old price and run
    // from the guideline to the discount badge's start.
    if (showIconLabel) {
        Row(
            modifier = Modifier.constrainAs(footer) {
                top.linkTo(oldPrice.top)
                start.linkTo(guideline)
                end.linkTo(discountBadge.start)
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = LabelIcon, contentDescription = null, modifier = Modifier.size(12.dp))
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringResource(2131887373),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.labelMedium
            )
        }
    } else {
        RatingBar(
            Modifier.constrainAs(footer) {
                top.linkTo(oldPrice.top)
                start.linkTo(guideline)
                end.linkTo(discountBadge.start)
            },
            rating,
            ratingCount
        )
    }
}
