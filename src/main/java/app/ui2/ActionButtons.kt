/*
 * Draws two buttons of equal width in a padded row: a filled primary one that can be disabled, and
 * an outlined secondary one that is always clickable.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A sheet's two actions side by side: the main one ([text], [onAction]; off while not [enabled])
 * and a secondary one ([secondaryText], [onSecondaryAction]).
 */
@Composable
fun ActionButtons(
    modifier: Modifier = Modifier,
    text: String,
    secondaryText: String,
    enabled: Boolean,
    onAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    Row(
        modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both buttons take weight 1f, so they share the width left after the 12dp gap equally,
        // whatever the length of their labels.
        Button(onClick = onAction, enabled = enabled, modifier = Modifier.weight(1f)) { Text(text) }
        OutlinedButton(onClick = onSecondaryAction, modifier = Modifier.weight(1f)) { Text(secondaryText) }
    }
}
