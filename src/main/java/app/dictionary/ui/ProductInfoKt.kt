/*
 * Shows a titled block for a product section: the section name as a header, then one drawItem call
 * per entry, framed by spacers and closed by a divider that uses the caller's modifier without the
 * extra padding.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.pdp.PdpSection
import app.theme.LocalTypography
import app.theme.LocalOtgColors

@Composable
fun ProductInfo(
    modifier: Modifier,
    detail: PdpSection,
) {
    val itemModifier = modifier.padding(horizontal = 6.dp)
    Spacer(modifier = Modifier.height(20.dp))
    Column(
        modifier = itemModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null name still renders an empty header Text, which keeps its line height and the gap
        // below it.
        Text(
            text = detail.name ?: "",
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.headerSm
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Null items draw nothing; each item gets its own 6 dp padding on top of the column's 6 dp
        // inset.
        detail.items?.forEach {
            item ->
                drawItem(
                    modifier = Modifier.padding(horizontal = 6.dp),
                    item = item,
                )
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
    Divider(modifier = modifier)
}
