/*
 * Adds a 16dp-tall Spacer with no width set, giving vertical spacing between siblings in a
 * column-like layout.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object Spacer16Lambda {
    @Composable
    operator fun invoke() {
        Spacer(Modifier.height(16.dp))
    }
}
