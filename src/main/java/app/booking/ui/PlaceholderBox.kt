/*
 * Draws either a bottom-sheet indicator or a rotatable chevron icon in the theme's icon color.
 * showIcon picks which one is drawn.
 */
package app.booking.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui2.BottomSheetIndicator
import icons2.ChevronDownIcon

private class PlaceholderBox(
    private val showIcon: Boolean,
    private val aspectRatio: State<Float>,
) {
    @Composable
    operator fun invoke() {
        if (showIcon) {
            // When showIcon is true, an 18 dp indicator is drawn and aspectRatio is never read.
            BottomSheetIndicator(modifier = Modifier.size(18.dp))
        } else {
            Icon(
                ChevronDownIcon.ChevronDownIcon,
                "",
                modifier = Modifier.size(16.dp, 9.dp).rotate(aspectRatio.value),
                tint = LocalAppColors.current.iconColor,
            )
        }
    }
}
