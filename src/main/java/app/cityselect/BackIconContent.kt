/*
 * Icon button showing OtgIconLambda that runs the given callback when tapped.
 */
package app.cityselect

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun BackIconContent(variant: () -> Unit) {
    IconButton(
        onClick = variant,
        content = OtgIconLambda
    )
}
