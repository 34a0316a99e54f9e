/*
 * Wraps the close icon in an icon button whose click calls onCloseClick.
 */
package ui.dialog

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
fun DialogLambda(
    onCloseClick: () -> Unit,
) {
    IconButton(
        onClick = { onCloseClick() }
    ) {
        CloseIconLambda()
    }
}
