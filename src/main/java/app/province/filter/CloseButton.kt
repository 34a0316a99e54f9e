/*
 * Draws a close icon with 16 dp padding and calls onClose when it is tapped.
 */
package app.province.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CloseButton(
    private val onClose: () -> Unit
) {
    @Composable
    fun invoke() {
        // Padding comes before clickable in the chain, so only the icon inside the 16 dp margin
        // reacts to taps.
        val modifier = Modifier.padding(16.dp)
        // The click lambda is rebuilt only when onClose changes, so clickable keeps a stable
        // instance.
        val onClickAction = remember(onClose) { { onClose() } }
        Icon(
            Icons.Filled.Close,
            null,
            modifier.clickable(onClick = onClickAction)
        )
    }
}
