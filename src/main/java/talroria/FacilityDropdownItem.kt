/*
 * Draws a facility's name as a dropdown row label in bodyMd typography, cut off with an ellipsis
 * when it is too long for the row.
 */
package talroria

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.model.distance.CityFacility
import app.theme.LocalAppTypography

private class FacilityDropdownItem(
    private val facility: CityFacility,
) {
    @Composable
    operator fun RowScope.invoke() {
        // A null name is shown as empty text instead of failing.
        val name: String = facility.name ?: ""
        Text(text = name, style = LocalAppTypography.current.bodyMd, overflow = TextOverflow.Ellipsis)
    }
}
