/*
 * Draws a titled section as a column, with a non-scrolling two-column grid of fixed height under
 * the title. A second variant wraps that section in spacers, a show-more button and a divider. A
 * third composable, header, draws one item as an icon and its name in a row. Colours come from
 * LocalOtgColors and text styles from ThemeDefaults.LocalTypography, both read at composition
 * time, and the grid's cells come from GridItemsBuilder.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.model.pdp.PdpSection
import app.model.pdp.RoomDetailItem as PdpSectionItem
import app.theme.LocalOtgColors
import app.theme.ThemeDefaults
import app.ui2.ArrowIconType
import app.ui2.GlideImage
import app.ui2.IconTextButton

/** Composables for a PDP section: item row, section with its item grid, and the show-more block. */
object ListSections {

    @Composable
    fun header(modifier: Modifier, item: PdpSectionItem) {
        val type = ThemeDefaults.LocalTypography.current
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            GlideImage(
                model = item.icon,
                modifier = Modifier.size(24.dp),
            )
            // weight(1f) gives the name all the width left after the 24dp image and the 4dp gap. A
            // null name is shown as empty text.
            Text(
                text = item.name ?: "",
                modifier = Modifier.weight(1f),
                color = LocalOtgColors.current.textPrimary,
                style = type.bodySm,
            )
        }
    }

    @Composable
    fun section(modifier: Modifier, section: PdpSection) {
        val type = ThemeDefaults.LocalTypography.current
        Column(
            modifier = modifier
                .padding(horizontal = 6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = section.name.orEmpty(),
                color = LocalOtgColors.current.textPrimary,
                style = type.headerSm,
            )
            // A null or empty item list draws no grid at all, leaving only the section title.
            section.items?.takeIf { it.isNotEmpty() }?.let { items ->
                // Two items per row; an odd count adds one more row.
                val rows = items.size / 2
                val rowHeight = 30f
                // For example, 5 items give rows = 2, so the height is 2 * 30 + 30 = 90dp, with
                // the odd item on its own row; 4 items give exactly 60dp.
                val height = (rows * rowHeight) +
                        if (items.size % 2 == 0) 0f else rowHeight
                // The grid cannot scroll and its height comes from rowHeight, while
                // GridItemsBuilder receives the same 30 value, so the two have to change together.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .padding(vertical = 6.dp, horizontal = 8.dp)
                        .height(height.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    userScrollEnabled = false,
                    content = GridItemsBuilder(section, 30f),
                )
            }
        }
    }

    /**
     * Emits its children without a container of its own, so the caller's layout arranges them. The
     * same modifier goes to the section and the divider, each with fillMaxWidth added, and to the
     * button unchanged.
     */
    @Composable
    fun showMoreSection(
        modifier: Modifier,
        section: PdpSection,
        onShowMoreClick: () -> Unit,
    ) {
        val type = ThemeDefaults.LocalTypography.current
        Spacer(modifier = Modifier.height(20.dp))
        section(modifier.fillMaxWidth(), section)
        IconTextButton(
            modifier = modifier,
            text = stringResource(R.string.show_more),
            icon = ArrowIconType.Forward,
            color = LocalOtgColors.current.textPrimary,
            textStyle = type.buttonMd,
            onClick = onShowMoreClick,
        )
        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider(modifier = modifier.fillMaxWidth())
    }
}
