/*
 * Draws labelled icon rows and a titled group of them: ratingsTooltip shows a section name, then
 * one icon-and-caption row per item, framed by fixed spacing and closed with a divider.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.pdp.PdpSection
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.GlideImage

@Composable
fun infoText(modifier:Modifier, title: String, icon: String){
    Row(
        modifier = modifier.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // The icon string is used directly as the image model, so an item with a null icon loads
        // from an empty string.
        GlideImage(model = icon, modifier = Modifier.size(26.dp))

        Text( text= title,
            color = LocalOtgColors.current.textTertiary,
            style =LocalTypography.current.captionSm)
    }
}



@Composable
fun ratingsTooltip(modifier: Modifier,rating: PdpSection) {
    // The spacers and the divider sit outside the column and are placed by the caller's container;
    // only the column gets the horizontal padding.
    Spacer(modifier = Modifier.height(20.dp))
    Column(modifier  =modifier.padding(horizontal = 6.dp)) {
        // A null name shows as empty text.
        Text( text= rating.name ?: "",
            color = LocalOtgColors.current.textPrimary,
            style =LocalTypography.current.headerSm)
        Spacer(modifier = Modifier.height(6.dp))
        // A null item list draws no rows, and null names or icons become empty strings.
        rating.items?.forEach { item ->
            infoText(Modifier.padding(horizontal = 6.dp), item.name ?: "", item.icon ?: "")
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
    // The divider reuses the caller's modifier without the column's padding.
    Divider(modifier = modifier)
}
