/*
 * Renders a PdpSection with Jetpack Compose as a heading over a list of icon-and-text rows.
 * drawHeader wraps drawItems in spacing and dividers. drawItems writes the section name, then one
 * drawItem per RoomDetailItem. drawItem loads the icon through GlideImage and stacks the formatted
 * name over an optional description. A null name renders as empty text, and a null item list
 * leaves only the heading.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Divider
import androidx.compose.material.Text
import app.model.pdp.PdpSection
import app.model.pdp.RoomDetailItem
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.GlideImage
import app.util.formatText

@Composable
fun drawItems(modifier: Modifier, item: PdpSection) {
        Column (modifier = modifier, horizontalAlignment = Alignment.Start) {
            // A null name still emits an empty Text, so the 12dp spacer below keeps the rows at
            // the same offset.
            Text(item.name ?: "", style = LocalTypography.current.headerNr)
            Spacer (modifier = Modifier.height(12.dp))
            Column (modifier = Modifier.padding(horizontal = 4.dp)) {
                // A null list skips the loop entirely; otherwise the spacer follows every row,
                // including the last, so the list ends with 16dp of trailing space.
                item.items?.forEach {
                    drawItem(item = it)
                    Spacer (modifier = Modifier.height(16.dp))
                }
            }
        }

}

@Composable
fun drawItem(modifier: Modifier = Modifier, item: RoomDetailItem) {
    Row (modifier = modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        GlideImage(model = item.icon, modifier = Modifier.size(26.dp))
        // weight(1f) gives the text column the width left after the 26dp icon and the 10dp gap, so
        // long text wraps instead of pushing the icon aside.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(item.name?.let { formatText(it) } ?: "", style = LocalTypography.current.headerSm)
            item.description?.let { description ->
                if (description.isNotBlank()) {
                    Text(
                        text = formatText(description),
                        color = LocalAppColors.current.descriptionColor,
                        style = LocalTypography.current.bodySm
                    )
                }
            }
        }
    }
}

@Composable
fun drawHeader(modifier: Modifier, item: PdpSection) {
    // This spacer and the closing Divider sit outside the Column and are emitted straight into the
    // caller's layout, so where they land depends on that layout.
    Spacer (modifier = Modifier.height(10.dp))
    Column(modifier = modifier) {
        Spacer (modifier = Modifier.height(20.dp))
        Divider(modifier = Modifier.fillMaxWidth())
        Spacer (modifier = Modifier.height(20.dp))
        drawItems(modifier = Modifier.padding(horizontal = 6.dp), item = item)
    }
    // This divider takes the caller's modifier, while the inner one always fills the width.
    Divider(modifier = modifier)
}
