/*
 * Draws one lazy-list row for the option at a given index: its name centered on the province
 * background with a divider below, and a tap sends that option to onChange.
 */
package app.cityselect

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.filters.FilterItem
import app.theme.LocalOtgColors
import app.theme.ThemeDefaults.LocalTypography

@Composable
fun LazyItemScope.OptionRowContent(values: List<FilterItem>, onChange: (FilterItem) -> Unit, tags: Int) {
    // The index must lie within the list, otherwise the lookup throws.
    val items = values[tags]
    // Modifier order matters: the background is outermost and covers the 10dp vertical padding,
    // while clickable is innermost and reacts only inside the 20dp-high content area, leaving a
    // 40dp-tall row.
    Text(
        text = items.faName,
        modifier = Modifier
            .background(LocalOtgColors.current.provinceBackground, RectangleShape)
            .padding(vertical = 10.dp)
            .height(20.dp)
            .fillMaxWidth()
            .clickable(onClick = { onChange(items) }),
        textAlign = TextAlign.Center,
        style = LocalTypography.current.bodyLg
    )
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth()
    )
}
