/*
 * Draws a home section of rooms: a header over a horizontal strip of fixed-width cards, all taken
 * from one HomeScreenItemEntity. The header gets the section's title (empty when null) and its
 * subtitle. Each card is one entry of section.links and reports itself through onClick, so the
 * caller decides where a tap leads.
 */
package sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.listing.SectionHeader
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.ui2.GlideImage
import home.screen.HomeScreenItemEntity
import home.screen.HomeScreenItemEntity.LinkEntity

/**
 * A home section of popular rooms: its title (in [titleColor]) and subtitle, then a row of its
 * links, each a card with the link's image, title and summary; a card's click hands its link to
 * [onClick].
 */
@Composable
fun PopularRoomsSection(
    modifier: Modifier,
    section: HomeScreenItemEntity,
    titleColor: Color,
    onClick: (LinkEntity) -> Unit,
) {
    Column(modifier) {
        SectionHeader(Modifier.padding(horizontal = 20.dp), section.title.orEmpty(), section.subTitle, titleColor = titleColor)
        Spacer(Modifier.height(8.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A null link list gives an empty strip, so the header still shows with no cards.
            items(section.links.orEmpty()) { link ->
                Column(Modifier.width(180.dp).clickable { onClick(link) }) {
                    // The mobile image URL is used when it is non-null and imageUrl is the
                    // fallback; a blank mobile URL is still used as it is.
                    GlideImage(
                        model = link.mobileImageUrl ?: link.imageUrl,
                        modifier = Modifier.fillMaxWidth().height(120.dp).clip(LocalOtgShapes.current.normal),
                    )
                    // Long titles are cut to one line with an ellipsis so every card keeps the
                    // same height.
                    Text(
                        link.title.orEmpty(),
                        style = LocalTypography.current.buttonSm,
                        color = LocalAppColors.current.textPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The summary line is left out when the summary is null; when present it is
                    // held to one line.
                    link.summary?.let {
                        Text(it, style = LocalTypography.current.bodySm, color = LocalAppColors.current.textSecondary, maxLines = 1)
                    }
                }
            }
        }
    }
}
