package picker

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/**
 * Picks a number within range: the value's label between a step down and a step up. Each step
 * stays inside the range, and its button is disabled at the range's end.
 */
@Composable
fun NumberPicker(
    modifier: Modifier,
    label: (Int) -> String,
    value: Int,
    onValueChange: (Int) -> Unit,
    range: IntRange,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onValueChange(value - 1) }, enabled = value > range.first) {
            Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
        }
        Text(label(value), modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
        IconButton(onClick = { onValueChange(value + 1) }, enabled = value < range.last) {
            Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
