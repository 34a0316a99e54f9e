/*
 * Turns a plain dismiss callback into a composable close-icon button that calls the callback when
 * tapped.
 */
package app.housing.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import icons.IconResources

inline class DialogDismissLambda(val onDismiss: () -> Unit) {

    @Composable
    operator fun invoke() {
        IconButton(onClick = onDismiss, content = { Icon(IconResources.dismissIcon(), null) })
    }
}
