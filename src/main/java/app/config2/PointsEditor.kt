/*
 * Renders an editor for a list of text points under a forced right-to-left layout. It hands the
 * body to PointsEditorContent along with the add and remove callbacks and a text state owned here.
 * PointRow draws a single point as a bordered chip with a remove icon.
 */
package app.config2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.icons.RemoveIcon
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.clickable

@Composable
fun PointsEditor(
        modifier: Modifier,
        points: List<String>,
        onAddPoint: (point: String) -> Unit,
        onRemovePoint: (point: String) -> Unit,
) {
    // Remembered at this level, so the typed text survives recompositions of the content but
    // resets to empty when PointsEditor leaves composition.
    val inputState = remember { mutableStateOf("") }

    // Overrides layout direction for everything inside, so rows start from the right edge whatever
    // the device locale is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The passed modifier is applied to the content.
        PointsEditorContent(
            modifier = modifier,
            onAddPoint = onAddPoint,
            inputState = inputState,
            points = points,
            onRemovePoint = onRemovePoint,
        )
    }

}

@Composable
fun PointRow(point: String, onRemove: () -> Unit) {
    Row(
        modifier = Modifier
            .border(1.dp, LocalOtgColors.current.rowBackground(), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = point, style = LocalTypography.current.captionXs)
        // Only this 16dp icon carries the click handler, so tapping the text or the chip does
        // nothing; onRemove takes no argument, so the caller decides which point it removes.
        Icon(
            imageVector = RemoveIcon,
            contentDescription = "\u062d\u0630\u0641",
            modifier = Modifier
                .size(16.dp)
                .clickable { onRemove() },
            tint = Color(0xFF9E9E9E),
        )
    }
}
