/*
 * Fills the province header button's row with the name, cut to one line, and a down arrow turned
 * 180 degrees while `expanded` is true. Reading `expanded.value` here makes the row recompose when
 * the header toggles it.
 */
package app.province.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.filter.Province
import components.iconStyle
import app.icons.ArrowDown
import app.theme.AppColors
import theme.OtgTxt

class ProvinceTextButtonContent(
    val province: Province,
    val expanded: MutableState<Boolean>
) {
    @Composable
    fun invoke(scope: RowScope) {
        with(scope) {
            // A null name shows as empty. weight(1f) measures the 20dp icon first and gives the
            // name the rest, so long names are ellipsized instead of pushing the arrow out.
            Text(
                text = province.name ?: "",
                modifier = Modifier.weight(1f),
                style = OtgTxt.current.provinceTitle,
                color = AppColors.current.provinceTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The arrow points up while the city list is expanded
            Icon(
                imageVector = ArrowDown,
                contentDescription = null,
                modifier = Modifier.size(20.dp).iconStyle().rotate(if (expanded.value) 180.0F else 0.0F),
                tint = AppColors.current.provinceTitle
            )
        }
    }
}
