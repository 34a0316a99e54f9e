/*
 * Renders a close icon button that calls the given onDismiss callback when tapped.
 */
package app.housing.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

@Composable
fun DismissButtonContent(onDismiss: () -> Unit) {
    IconButton(onClick = onDismiss) {
        // A null contentDescription leaves the icon without a spoken label for accessibility
        // services.
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}
