/*
 * Builds the app's main action button inside a horizontally centred column. A single content
 * lambda, showing either the title or an indicator, is shared by the filled and outlined variants;
 * isOutlined only chooses which Material 3 button wraps it. The optional text button below calls
 * onSecondaryClick, which does nothing by default.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-width round button (filled, or outlined) that shows a progress indicator instead of its
 * title while loading and takes no click then (nor while not enabled); with a secondaryTitle, a text
 * button below it.
 */
@Composable
fun PrimaryButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryTitle: String? = null,
    isOutlined: Boolean = false,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    onSecondaryClick: () -> Unit = {},
) {
    // Padding comes after fillMaxWidth, so the 16dp side insets fall inside the full width the
    // column takes.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Declared once so that both branches draw the same content. For example, isLoading = true
        // shows a 20dp indicator in either variant.
        val content: @Composable () -> Unit = {
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(text = title)
            }
        }
        val shape = RoundedCornerShape(50)
        if (isOutlined) {
            // enabled is isEnabled && !isLoading. While loading it is false even when isEnabled is
            // true, so a second onClick cannot start while the first is still running.
            OutlinedButton(onClick = onClick, enabled = isEnabled && !isLoading, shape = shape, modifier = Modifier.fillMaxWidth()) { content() }
        } else {
            Button(onClick = onClick, enabled = isEnabled && !isLoading, shape = shape, modifier = Modifier.fillMaxWidth()) { content() }
        }
        // When secondaryTitle is null, nothing is added, and the column holds only the main
        // button.
        if (secondaryTitle != null) {
            TextButton(onClick = onSecondaryClick) { Text(text = secondaryTitle) }
        }
    }
}
