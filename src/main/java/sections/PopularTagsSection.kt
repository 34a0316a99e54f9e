/*
 * Draws a home section of tag chips: a heading block on backgroundColor, then a horizontal row of
 * chips. isLargeCenter switches the title style and the alignment of title and subtitle together.
 * Every chip is tinted from titleColor and reports its link through onTagSelected, so the caller
 * decides what a tag opens.
 */
package sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import home.screen.HomeScreenItemEntity.LinkEntity

/**
 * A home section of popular tags or cities: its title (centred and larger for the LargeCenter
 * style), its subtitle when there is one, and a row of the links, each with its title and count.
 * A link's click goes to [onTagSelected].
 */
@Composable
fun PopularTagsSection(
    modifier: Modifier,
    title: String,
    subTitle: String?,
    tags: List<LinkEntity>,
    titleColor: Color,
    subTitleColor: Color,
    backgroundColor: Color,
    isLargeCenter: Boolean,
    onTagSelected: (LinkEntity) -> Unit,
) {
    Column(modifier.background(backgroundColor), verticalArrangement = Arrangement.Center) {
        // The same alignment serves title and subtitle, so both are centred or both start-aligned.
        val align = if (isLargeCenter) TextAlign.Center else TextAlign.Start
        Text(
            title,
            Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            color = titleColor,
            style = if (isLargeCenter) LocalTypography.current.headerMd else LocalTypography.current.headerSm,
            textAlign = align,
        )
        // A null, empty or blank subtitle is left out with no gap kept for it; the 12dp spacer
        // below still comes after the title.
        if (!subTitle.isNullOrBlank()) {
            Text(
                subTitle,
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                color = subTitleColor,
                style = LocalTypography.current.bodySm,
                textAlign = align,
            )
        }
        Spacer(Modifier.height(12.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip's background is titleColor at 12% alpha, so the chip's tint always follows
            // the title colour.
            items(tags) { tag ->
                Column(
                    Modifier
                        .background(titleColor.copy(alpha = 0.12f), LocalOtgShapes.current.normal)
                        .clickable { onTagSelected(tag) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(tag.title.orEmpty(), color = titleColor, style = LocalTypography.current.buttonSm)
                    // The count line is left out when count is null; otherwise the count is passed
                    // as a Double to FormatUtils.formatNumber with true, 0 and 0 as the other
                    // arguments.
                    tag.count?.let {
                        Text(app.di.FormatUtils.formatNumber(it.toDouble(), true, 0, 0), color = titleColor, style = LocalTypography.current.bodyXs)
                    }
                }
            }
        }
    }
}
