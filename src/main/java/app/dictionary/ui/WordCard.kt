/*
 * Lays out one section of an entry: its name, description and hostId as stacked text, then one
 * InfoRow per item, each preceded by a BackgroundBox. Nullable fields of the section and its items
 * become empty strings, and description, hostId and item texts pass through toPersianDigits before
 * display. InfoRow pairs an icon with a label colored from a hex string and a secondary value
 * beneath it.
 */
package app.dictionary.ui

import app.common.text.toPersianDigits
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.di.FormatUtils
import app.model.pdp.PdpSection
import app.theme.LocalOtgColors
import app.theme.ThemeDefaults
import app.ui2.BackgroundBox
import app.ui2.GlideImage

@Composable
fun InfoRow(
    modifier: Modifier,
    imageUrl: String,
    colorHex: String,
    label: String,
    value: String
) {
    // The 24 dp icon and the text column sit 10 dp apart, and weight(1f) gives the column all
    // remaining width.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        GlideImage(model = imageUrl, modifier = Modifier.size(24.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Falls back to the theme color when the hex string can't be parsed.
            val labelColor = try {
                // parseColor reads forms such as #RRGGBB or #AARRGGBB. IndexOutOfBoundsException
                // is caught alongside IllegalArgumentException because a too-short string can
                // raise it.
                Color(android.graphics.Color.parseColor(colorHex))
            } catch (e: IllegalArgumentException) {
                LocalOtgColors.current.textSecondary
            } catch (e: IndexOutOfBoundsException) {
                LocalOtgColors.current.textSecondary
            }
            Text(
                text = label,
                color = labelColor,
                style = ThemeDefaults.LocalTypography.current.headerXs,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = value,
                color = LocalOtgColors.current.textSecondary,
                style = ThemeDefaults.LocalTypography.current.captionSm,
            )
        }
    }
}

/**
 * Texts come first in fixed order (name, description, hostId), then the item rows in list order.
 */
@Composable
fun EntryBody(modifier: Modifier, section: PdpSection) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Column {
            Text(
                text = section.name ?: "",
                color = LocalOtgColors.current.textPrimary,
                style = ThemeDefaults.LocalTypography.current.headerSm,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = section.description?.toPersianDigits() ?: "",
                color = LocalOtgColors.current.textPrimary,
                style = ThemeDefaults.LocalTypography.current.headerXs,
            )
            Spacer(modifier = Modifier.height(2.dp))
            // hostId is turned into a string before digit conversion. A null hostId still gives an
            // empty Text that keeps its line and the 2 dp gap above.
            Text(
                text = section.hostId?.toString()?.toPersianDigits() ?: "",
                color = LocalOtgColors.current.textSecondary,
                style = ThemeDefaults.LocalTypography.current.captionSm,
                textAlign = TextAlign.Justify,
            )

            // A null items list adds no rows. Each item adds a BackgroundBox followed by an
            // InfoRow, both with 6 dp vertical padding.
            section.items?.forEach { item ->
                BackgroundBox(Modifier.padding(vertical = 6.dp))
                // Null item fields become empty strings so InfoRow always receives non-null
                // arguments.
                InfoRow(
                    modifier = Modifier.padding(vertical = 6.dp),
                    imageUrl = item.icon ?: "",
                    colorHex = item.textColor ?: "",
                    label = item.title?.toPersianDigits() ?: "",
                    value = item.description?.toPersianDigits() ?: "",
                )
            }
        }
    }
}
