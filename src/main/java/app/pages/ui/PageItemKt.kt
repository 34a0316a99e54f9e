/*
 * Renders one page entry as a card and supplies a circular bookmark badge drawable for the View
 * system. PageItemCard forces right-to-left layout and places a cover, title, info line, progress
 * duration, monthly badge, reading-time pair and a footer in one ConstraintLayout. Each child is
 * positioned only through links to the other children's refs. The caller owns all state: values
 * arrive as parameters and clicks leave through the three callbacks, and the card keeps nothing
 * but one remembered string. PageBadgeDrawable picks its circle and icon colors from its
 * isHighlighted flag every time it draws.
 */
package app.pages.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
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
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import app.R
import app.common.NetworkImage
import app.common.activeState
import app.common.dpToPxInt
import app.components.FeatureIcon
import app.components.ProgressIndicator
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.OtgTheme
import app.ui.colorIndicator
import app.util2.formatDuration
import app.util2.formatNumber
import app.util2.toDuration
import icons.RateIcon

/**
 * Stateless card whose clicks are reported only through onFavoriteIconClick, onCloseClick and
 * onClick. The title and info lines are each cut to one line with an ellipsis. Several parameters
 * (progress, targetPages, bookmarked) feed more than one child, so changing their meaning affects
 * the duration text, the badge and the reading-time value together.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PageItemCard(
    modifier: Modifier,
    coverUrl: String?,
    title: String,
    subtitle: String?,
    progressFraction: Float,
    currentPage: Int,
    totalPages: Int,
    progressColor: Int,
    isChecked: Boolean,
    isEnabled: Boolean,
    isSelected: Boolean,
    progress: Int,
    targetPages: Int,
    bookmarked: Int,
    showIcon: Boolean,
    showNote: Boolean,
    isHighlighted: Boolean,
    onFavoriteIconClick: () -> Unit,
    onCloseClick: () -> Unit,
    onClick: () -> Unit,
) {

    // Every start/end link below is mirrored by this override, so start means the right edge
    // whatever the device locale is. The favorite button therefore sits on the right and the close
    // button on the left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        val colors = LocalOtgColors.current
        val shapes = LocalOtgShapes.current

        // The clip comes before background, so the background is drawn in the large rounded shape.
        // The click area covers the whole card; the two IconButtons inside take their own clicks.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .clip(shapes.large)
                .background(colors.background)
                .clickable { onClick() },
        ) {
            // One ref per child, destructured by position, so adding a child means adding a name
            // in the matching slot.
            val (coverRef, titleRef, favoriteRef, closeRef, infoRef, progressRef, badgeRef, featureRef, labelRef, durationRef, footerRef) = createRefs()

            // Cover
            NetworkImage(
                model = coverUrl,
                modifier = Modifier
                    .clip(OtgTheme.shapes.large)
                    .aspectRatio(1f)
                    .constrainAs(coverRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.cover_placeholder),
                error = painterResource(R.drawable.cover_error),
            )

            // Turns off Material 3's minimum touch-target sizing, so the button takes only its
            // icon's size and does not push the title row apart.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                IconButton(
                    onClick = onCloseClick,
                    modifier = Modifier.constrainAs(closeRef) {
                        top.linkTo(titleRef.top)
                        end.linkTo(parent.end)
                    },
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }

            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(coverRef.bottom)
                    // The title starts after the favorite button, and the favorite button is
                    // centered vertically on the title, so the two refs depend on each other.
                    start.linkTo(favoriteRef.end)
                },
                color = OtgTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = OtgTheme.typography.titleMedium,
            )

            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                IconButton(
                    onClick = onFavoriteIconClick,
                    modifier = Modifier.constrainAs(favoriteRef) {
                        top.linkTo(titleRef.top)
                        bottom.linkTo(titleRef.bottom)
                        start.linkTo(parent.start)
                    },
                ) {
                    // The icon choice depends only on isHighlighted; the card never changes it
                    // itself, so the caller must pass a new value after onFavoriteIconClick for
                    // the icon to switch.
                    Icon(
                        if (isHighlighted) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = null,
                    )
                }
            }

            // A zero or negative totalPages shows the no_pages string instead of a count.
            val Total_page = if (totalPages > 0) {
                stringResource(R.string.Total_pages, formatNumber(totalPages))
            } else {
                stringResource(R.string.no_pages)
            }
            val numberPage = stringResource(R.string.page_number, formatNumber(currentPage))
            // Builds the info line by dropping a null or blank subtitle and joining the rest with
            // an Arabic comma and a space. For example, a null subtitle gives only the page-number
            // text and the total-pages text joined by one separator. The remembered result is
            // rebuilt only when one of the keys changes.
            val lines = remember(subtitle, Total_page, totalPages, numberPage) {
                listOf(
                    if (subtitle.isNullOrBlank()) null else subtitle,
                    numberPage,
                    Total_page
                ).filterNotNull().joinToString("، ")
            }
            Text(
                text = lines,
                modifier = Modifier.constrainAs(infoRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(titleRef.start)
                },
                color = OtgTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = OtgTheme.typography.bodySmall,
            )

            // Shows progress run through toDuration and formatDuration. Both this text and the
            // badge below use bookmarked != 0 for their activeState argument.
            Text(
                text = formatDuration(toDuration(progress)),
                modifier = colorIndicator(OtgTheme.colors.accent, Modifier.activeState(bookmarked != 0))
                    .constrainAs(progressRef) {
                        top.linkTo(infoRef.bottom)
                        start.linkTo(titleRef.start)
                    },
                color = OtgTheme.colors.textSecondary,
                style = OtgTheme.typography.labelLarge,
            )

            // A vertical guideline at half the card's width; the footer starts there.
            val badgeGuideline = createGuidelineFromStart(0.5f)

            // Badge sits to the end of the progress text with a 4dp gap and is centered on it
            // vertically. Background is applied before clip, both with the small shape, and
            // padding comes after, so the 4dp horizontal padding lies inside the colored area.
            Text(
                text = stringResource(R.string.pages_this_month, formatNumber(bookmarked)),
                modifier = Modifier
                    .activeState(bookmarked != 0)
                    .background(OtgTheme.colors.accent, OtgTheme.shapes.small)
                    .clip(OtgTheme.shapes.small)
                    .padding(horizontal = 4.dp)
                    .constrainAs(badgeRef) {
                        top.linkTo(progressRef.top)
                        bottom.linkTo(progressRef.bottom)
                        start.linkTo(progressRef.end, 4.dp)
                    },
                color = OtgTheme.colors.background,
                textAlign = TextAlign.Center,
                style = OtgTheme.typography.labelSmall,
            )

            // Pinned to the cover's top-end corner, which is the top-left under RTL. The arguments
            // are positional, so their order must match FeatureIcon's parameter list.
            FeatureIcon(
                Modifier.constrainAs(featureRef) {
                    top.linkTo(coverRef.top)
                    end.linkTo(coverRef.end)
                },
                showNote,
                isChecked,
                isEnabled,
                isSelected,
                false
            )

            Text(
                text = stringResource(R.string.reading_time_label),
                modifier = Modifier.constrainAs(labelRef) {
                    top.linkTo(progressRef.bottom)
                    start.linkTo(titleRef.start)
                },
                color = OtgTheme.colors.textSecondary,
                style = OtgTheme.typography.bodySmall,
            )

            // The value shown depends on bookmarked: when it is nonzero, targetPages is formatted;
            // when it is zero, progress is formatted, the same value as the progress text above.
            Text(
                text = stringResource(
                    R.string.duration_format,
                    formatDuration(if (bookmarked != 0) toDuration(targetPages) else toDuration(progress))
                ),
                modifier = Modifier.constrainAs(durationRef) {
                    top.linkTo(labelRef.top)
                    start.linkTo(labelRef.end, 4.dp)
                    bottom.linkTo(progressRef.bottom)
                },
                color = OtgTheme.colors.textPrimary,
                style = OtgTheme.typography.bodyMedium,
            )

            // Both branches constrain the same footerRef with identical links, so the footer
            // occupies one slot whichever branch runs.
            if (showIcon) {

                Row(
                    modifier = Modifier.constrainAs(footerRef) {
                        top.linkTo(badgeRef.bottom)
                        start.linkTo(badgeGuideline)
                        end.linkTo(progressRef.end)
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(RateIcon.icon(), contentDescription = null, modifier = Modifier.size(12.dp))
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.lbl_rate),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = OtgTheme.typography.labelMedium,
                    )
                }
            } else {
                // progressFraction and progressColor are used only here, so they have no effect
                // while showIcon is true.
                ProgressIndicator(
                    Modifier.constrainAs(footerRef) {
                        top.linkTo(badgeRef.bottom)
                        start.linkTo(badgeGuideline)
                        end.linkTo(progressRef.end)
                    },
                    progressFraction,
                    progressColor
                )
            }
        }
    }
}

/**
 * Circular badge with a centered bookmark icon. It draws inside whatever bounds it is given and
 * uses the 40dp intrinsic size only when a container asks for one.
 */
class PageBadgeDrawable(val context: Context) : Drawable() {
    /**
     * mutate() gives this instance its own drawable state, so the setTint calls in draw do not
     * recolor other users of the same resource. The !! throws if the resource cannot be loaded.
     */
    val icon: Drawable = ContextCompat.getDrawable(context, R.drawable.iconset_bookmark)!!.apply {
        mutate()
        val sizePx = 16.dpToPxInt()
        // Width is 16dp and height keeps a 19:26 ratio. For example, at 3x density the width is
        // 48px and the height is 48*26/19 = 65.68, truncated to 65px.
        setBounds(0, 0, sizePx, (sizePx * (26f / 19f)).toInt())
    }

    val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * Read on every draw call to pick colors. Setting it does not redraw by itself, so the owner
     * must trigger a redraw.
     */
    var isHighlighted: Boolean = false

    /**
     * Colors are swapped by the flag: when highlighted, the circle uses colorPrimary and the icon
     * uses page_badge_bg; otherwise the circle uses page_badge_bg and the icon uses icon_bg_color.
     */
    override fun draw(canvas: Canvas) {
        circlePaint.color = ContextCompat.getColor(
            context,
            if (isHighlighted) R.color.colorPrimary else R.color.page_badge_bg
        )

        // A 0 to 360 degree arc drawn with useCenter fills the whole oval inside bounds, which is
        // a circle only when the bounds are square.
        canvas.drawArc(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            0f, 360f, true,
            circlePaint
        )

        val iconColor = ContextCompat.getColor(
            context,
            if (isHighlighted) R.color.page_badge_bg else R.color.icon_bg_color
        )
        icon.setTint(iconColor)

        // Saving and restoring in finally keeps both translations from leaking into later drawing
        // on the same canvas, even if icon.draw throws.
        val save = canvas.save()
        try {
            canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
            // Centers the icon within bounds. For example, with 120px bounds and a 48x65 icon, the
            // offset is (120-48)/2 = 36 and (120-65)/2 = 27.5.
            canvas.translate(
                (bounds.width() - icon.bounds.width()) / 2f,
                (bounds.height() - icon.bounds.height()) / 2f
            )
            icon.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Reported as translucent because the circle leaves the corners of the bounds undrawn.
     */
    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * The intrinsic size is square, so the circle stays round when a container uses it unchanged.
     */
    override fun getIntrinsicWidth(): Int = 40.dpToPxInt()

    override fun getIntrinsicHeight(): Int = 40.dpToPxInt()
}
