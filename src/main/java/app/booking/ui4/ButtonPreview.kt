/*
 * Provides one shared composable lambda that draws the filled Add icon at the Material3 button
 * icon size, without a content description, for use inside button content.
 */
package app.booking.ui4

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val previewLambda: @Composable () -> Unit = {
    ButtonPreviewContent()
}

@Composable
private fun ButtonPreviewContent() {
    Icon(Icons.Filled.Add, null, Modifier.size(ButtonDefaults.IconSize))
}
