package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A sheet's two closing buttons side by side: the confirm button labelled [subtitle] and the clear
 * button labelled [actionText].
 */
@Composable
fun ConfirmButtons(
    subtitle: String,
    actionText: String,
    onConfirm: () -> Unit,
    onClear: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Button(onClick = onConfirm, modifier = Modifier.weight(1f)) { Text(subtitle) }
        OutlinedButton(onClick = onClear, modifier = Modifier.weight(1f)) { Text(actionText) }
    }
}
