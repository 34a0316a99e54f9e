/*
 * Draws a full-width tappable row with an image, a one-line title, a one-line subtitle and an
 * arrow, and calls click when tapped. The index argument is passed straight to painterResource, so
 * it must be a drawable resource id, not a list position. Constraint refs fit the title between
 * image and arrow and put the subtitle under the title.
 */
package app.menu.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun ClickableCard(
    index: Int,
    title: String,
    subtitle: String,
    click: () -> Unit
) {
    // The card is always laid out right to left, whatever the locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Modifier order matters: background is drawn before clip, so the surface colour stays
        // rectangular, while the ripple from clickable is clipped to the small shape. Padding
        // comes after clickable, so taps on the padding still trigger click.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface, RectangleShape)
                .clip(MaterialTheme.shapes.small)
                .clickable(onClick = click::invoke)
                .padding(8.dp)
        ) {
            // Each of the four refs belongs to exactly one child below, and constraints refer to
            // siblings through them.
            val (image, titleRef, subtitleRef, arrow) = createRefs()

            Image(
                painter = painterResource(index),
                contentDescription = null,
                modifier = Modifier.constrainAs(image) {
                    start.linkTo(parent.start)
                    // Centres the image on the title's row rather than on the whole card.
                    linkTo(top = titleRef.top, bottom = titleRef.bottom)
                }
            )

            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    // The title is stretched to the space between image and arrow, minus the 8dp
                    // gaps, so a long title is ellipsized instead of running under the arrow.
                    width = Dimension.fillToConstraints
                    top.linkTo(parent.top)
                    start.linkTo(image.end, 8.dp)
                    end.linkTo(arrow.start, 8.dp)
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1
            )

            Text(
                text = subtitle,
                modifier = Modifier.constrainAs(subtitleRef) {
                    width = Dimension.fillToConstraints
                    top.linkTo(titleRef.bottom, 4.dp)
                    bottom.linkTo(parent.bottom)
                    // Unlike the title, the subtitle starts at the card's edge, so it can run
                    // beneath the image.
                    start.linkTo(parent.start)
                    end.linkTo(arrow.start, 8.dp)
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )

            Icon(
                imageVector = Icons.Filled.KeyboardArrowLeft,
                contentDescription = null,
                modifier = Modifier.constrainAs(arrow) {
                    end.linkTo(parent.end)
                    // The arrow is centred on the full card height; with right-to-left layout, end
                    // is the left edge, where the left-pointing arrow sits.
                    linkTo(top = parent.top, bottom = parent.bottom)
                }
            )
        }
    }
}
