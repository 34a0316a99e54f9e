/*
 * Renders one tappable district row with its faName centred, then a full-width divider; a tap
 * reports that same item through onSelect.
 */
package app.cityDistrict

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.filters.FilterItem
import app.theme.LocalAppColors
import app.theme.LocalTypography

// Selectable district row followed by a divider
@Composable
fun DistrictItemList(item: FilterItem, onSelect: (FilterItem) -> Unit) {
    val textStyle = LocalTypography.current.buttonMd
    // Modifier order matters here. The background is drawn behind the 10dp vertical padding, and
    // the 20dp height applies inside it, so the text block is 40dp tall. Clickable comes last, so
    // only the inner 20dp strip takes taps.
    Text(
        text = item.faName,
        modifier = Modifier
            .background(LocalAppColors.current.backgroundColor, RectangleShape)
            .padding(vertical = 10.dp)
            .height(20.dp)
            .fillMaxWidth()
            .clickable { onSelect(item) },
        textAlign = TextAlign.Center,
        style = textStyle
    )
    // The divider adds 1dp below each row.
    Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp)
}
