package app.cylerel

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * A counter's two buttons: [increment] (+) and [decrement] (-), each disabled when its bound is
 * reached ([canIncrement], [canDecrement]).
 */
@Composable
fun cyleRel(
    increment: () -> Unit,
    decrement: () -> Unit,
    canIncrement: Boolean,
    canDecrement: Boolean,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = increment, enabled = canIncrement) {
            Icon(Icons.Filled.Add, contentDescription = null)
        }
        IconButton(onClick = decrement, enabled = canDecrement) {
            Icon(Icons.Filled.Remove, contentDescription = null)
        }
    }
}
