/*
 * Adds a 12dp-tall Spacer with no width, which separates neighbours only when it is placed in a
 * vertical layout.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object Spacer12Lambda {
    @Composable
    operator fun invoke() {
        Spacer(Modifier.height(12.dp))
    }
}
