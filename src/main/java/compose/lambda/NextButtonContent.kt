/*
 * Composable lambda holding the label of the advance button.
 */
package compose.lambda

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val NextButtonContent = @Composable {
    Text(
        "Next"
    )
}
