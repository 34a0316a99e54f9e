/*
 * Lays out a host section of a room page. showHostSection puts showHostHeader between two 20 dp
 * spacers and closes it with a divider. showHostHeader shows the section name above a horizontally
 * scrolling row with one showTitleSubtitle cell per item. Each cell stacks a 40 dp image over a
 * title in the primary color and a subtitle in the secondary color. A null name, item list or item
 * field falls back to an empty value instead of dropping the element.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.pdp.PdpSection
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.theme.cardTitle
import app.ui2.GlideImage

/**
 * Section title followed by a horizontal row of the section's items.
 */
@Composable
fun showHostHeader(modifier: Modifier, hostData: PdpSection) {
    // The caller's modifier gets 6 dp of horizontal padding and the inner row adds 24 dp more, so
    // the items start 30 dp in from the column's edge.
    Column(modifier = modifier.padding(horizontal = 6.dp)) {
        Text(
            text = hostData.name ?: "",
            color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.headerSm
        )
        // SpaceBetween only spreads the cells out when together they are narrower than the row;
        // wider content simply scrolls.
        LazyRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A null item list gives an empty row, and a null name, description or icon on an item
            // becomes an empty string.
            items(hostData.items.orEmpty()) { item ->
                showTitleSubtitle(Modifier, item.name.orEmpty(), item.description.orEmpty(), item.icon.orEmpty())
            }
        }
    }
}

/**
 * [showHostHeader] between two spacers, closed by a divider.
 */
@Composable
fun showHostSection(modifier: Modifier, hostData: PdpSection) {
    Spacer(Modifier.height(20.dp))
    showHostHeader(modifier, hostData)
    Spacer(Modifier.height(20.dp))
    // The caller's modifier is applied to both the header and the divider.
    HorizontalDivider(modifier)
}

/**
 * Centered icon with a title and a subtitle below it.
 */
@Composable
fun showTitleSubtitle(modifier: Modifier, title: String, subtitle: String, imageUrl: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 40 dp size keeps every cell's icon the same size whatever the source image's
        // dimensions.
        GlideImage(imageUrl, Modifier.size(40.dp))
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.cardTitle
        )
        Text(
            text = subtitle,
            color = LocalAppColors.current.textSecondary,
            style = LocalTypography.current.captionSm
        )
    }
}
