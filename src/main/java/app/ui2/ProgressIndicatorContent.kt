/*
 * Composable lambda that shows an 18dp BottomSheetIndicator while loading, and otherwise a 16 by 9
 * dp chevron icon rotated by the current progress value.
 */
package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import icons2.ChevronDownIcon

class ProgressIndicatorContent(
    private val loading: Boolean,
    private val progress: State<Float>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // progress.value is read only in the non-loading branch, so while loading, its changes
        // cause no recomposition here.
        if (loading) {
            BottomSheetIndicator(
                modifier = Modifier.size(18.dp)
            )
        } else Icon(
            imageVector = ChevronDownIcon.ChevronDownIcon,
            contentDescription = "",
            modifier = Modifier.size(16.dp, 9.dp)
                .rotate(progress.value),
            tint = LocalOtgColors.current.iconTint
        )
    }
}
