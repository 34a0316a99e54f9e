/*
 * Renders a PdpSection as a heading followed by rows that pair an image with a line of text.
 * drawSectionWithSpacing puts 20dp above and below the section and ends with a full-width divider.
 * drawSection writes the name and one drawLabeledRow per item, using the item's icon as the image
 * model and its name as the text.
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
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.GlideImage

@Composable
fun drawSection(modifier: Modifier, item: PdpSection) {
        Column (modifier = modifier) {
            Text(text = item.name ?: "", style = LocalTypography.current.headerNr)
            Spacer (modifier = Modifier.height(12.dp))
            Column (modifier = Modifier.padding(horizontal = 4.dp)) {
                item.items?.forEach {
                    // A null icon or name becomes an empty string, so the row is still drawn, with
                    // an empty string passed as the image model.
                    drawLabeledRow(label = it.icon ?: "", value = it.name ?: "")
                    Spacer (modifier = Modifier.height(16.dp))
                }
            }
        }
}

@Composable
fun drawLabeledRow(modifier: Modifier = Modifier, label: String, value: String) {
        // Top alignment keeps the icon level with the first line when the text wraps, unlike
        // drawItem's vertically centred row.
        Row (modifier = modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            GlideImage(model = label, modifier = Modifier.size(26.dp))
            Text(value, color =  LocalAppColors.current.descriptionColor, style = LocalTypography.current.bodySm)
        }
}

@Composable
fun drawSectionWithSpacing(modifier: Modifier, item: PdpSection) {
        Column (modifier = modifier) {
            Spacer (modifier = Modifier.height(20.dp))
            // The 6dp horizontal padding applies only to the section, so the spacers and the
            // divider still span the full width.
            drawSection(modifier = Modifier.padding(horizontal = 6.dp), item = item)
            Spacer (modifier = Modifier.height(20.dp))
            Divider(modifier = Modifier.fillMaxWidth())
        }
}
